/*
 * Binds the welcome screen's start button and language label to WelcomeActivity, forwarding their
 * clicks through debouncing listeners to startOnClick and languageOnClick. The guide layout is
 * bound with no listener. unbind nulls the same three fields.
 */
package com.lge.puricaremini.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lge.puricaremini.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_button, "field 'btnStart' and method 'startOnClick'");
    target.btnStart = finder.castView(view, R.id.start_button, "field 'btnStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startOnClick(p0);
      }
    });
    // The language control is a TextView held in btnLanguage; castView raises an error naming the
    // field if the view's type does not match.
    view = finder.findRequiredView(source, R.id.text_language, "field 'btnLanguage' and method 'languageOnClick'");
    target.btnLanguage = finder.castView(view, R.id.text_language, "field 'btnLanguage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.languageOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_guide_layout, "field 'linearGuidView'");
    target.linearGuidView = finder.castView(view, R.id.ll_guide_layout, "field 'linearGuidView'");
  }

  @Override public void unbind(T target) {
    target.btnStart = null;
    target.btnLanguage = null;
    target.linearGuidView = null;
  }
}
