/*
 * Shows a titled action bar over a WebView that loads a licence page bundled with the app; the
 * back arrow closes the screen.
 */
package com.lge.puricaremini.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lge.puricaremini.Application.BaseActivity;
import com.lge.puricaremini.R;

/**
 * Shows the open-source licences page from the app's assets.
 */
public class OpenSourceLicenseActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView imageViewBack;
    @Bind(R.id.ll_action_bar)
    LinearLayout llActionBar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.wb_oss)
    WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_source_license);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the layout
        // that was just inflated.
        ButterKnife.bind(this);
        llActionBar.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.str_open_source_license));
        webView.loadUrl("file:///android_asset/open_source_license.html");
    }

    @OnClick(R.id.iv_back)
    void onActionBarBack(View view) {
        finish();
    }
}
