/*
 * Wires the views of a ReferenceDialog to its fields and releases them again. bind looks up each
 * view by resource id in the given source, casts it to the field's declared type and stores it on
 * the target, and unbind sets the same fields back to null. The two methods cover the same
 * twenty-six fields, so a field added to one must also be added to the other. bind has to run
 * after the target's layout is in place, because every lookup searches that layout.
 */
package com.lge.puricaremini.View.Dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lge.puricaremini.R;

/**
 * Typed on T so it can bind ReferenceDialog or any subclass of it. The fields it writes are
 * package-private in ReferenceDialog, which is why this binder sits in the same package.
 */
public class ReferenceDialog$$ViewBinder<T extends ReferenceDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first fetches a view that must exist and then casts it. The quoted text
   * names the field in the error raised when the id is absent or the view has the wrong type. If a
   * lookup fails partway, the fields handled before it stay assigned and the rest stay untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids and field names differ in spelling in places, such as text_nomal_value to textNomalValue
    // and text_normal_value_step06 to textNormalValue_step06. Both sides must stay exactly as
    // written, because each names a real resource or field.
    view = finder.findRequiredView(source, R.id.text_good_value, "field 'textGoodValue'");
    target.textGoodValue = finder.castView(view, R.id.text_good_value, "field 'textGoodValue'");
    view = finder.findRequiredView(source, R.id.text_nomal_value, "field 'textNomalValue'");
    target.textNomalValue = finder.castView(view, R.id.text_nomal_value, "field 'textNomalValue'");
    view = finder.findRequiredView(source, R.id.text_bad_value, "field 'textBadValue'");
    target.textBadValue = finder.castView(view, R.id.text_bad_value, "field 'textBadValue'");
    view = finder.findRequiredView(source, R.id.text_verybad_value, "field 'textVeryBadValue'");
    target.textVeryBadValue = finder.castView(view, R.id.text_verybad_value, "field 'textVeryBadValue'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_title_02, "field 'textTitle_02'");
    target.textTitle_02 = finder.castView(view, R.id.text_title_02, "field 'textTitle_02'");
    view = finder.findRequiredView(source, R.id.image_level_1, "field 'imageViewLevel1'");
    target.imageViewLevel1 = finder.castView(view, R.id.image_level_1, "field 'imageViewLevel1'");
    view = finder.findRequiredView(source, R.id.image_level_2, "field 'imageViewLevel2'");
    target.imageViewLevel2 = finder.castView(view, R.id.image_level_2, "field 'imageViewLevel2'");
    view = finder.findRequiredView(source, R.id.image_level_3, "field 'imageViewLevel3'");
    target.imageViewLevel3 = finder.castView(view, R.id.image_level_3, "field 'imageViewLevel3'");
    view = finder.findRequiredView(source, R.id.image_level_4, "field 'imageViewLevel4'");
    target.imageViewLevel4 = finder.castView(view, R.id.image_level_4, "field 'imageViewLevel4'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    view = finder.findRequiredView(source, R.id.rl_title_2, "field 'rl_title_2'");
    // No cast here, because the field is declared as plain View, so any view type under this id is
    // accepted.
    target.rl_title_2 = view;
    view = finder.findRequiredView(source, R.id.ll_standard_4step, "field 'llstandard4Step'");
    target.llstandard4Step = finder.castView(view, R.id.ll_standard_4step, "field 'llstandard4Step'");
    view = finder.findRequiredView(source, R.id.ll_standard_6step, "field 'llstandard6Step'");
    target.llstandard6Step = finder.castView(view, R.id.ll_standard_6step, "field 'llstandard6Step'");
    // The 6-step labels and images are bound unconditionally, even when the dialog shows only the
    // 4-step scale. The layout must therefore contain both groups, or binding fails.
    view = finder.findRequiredView(source, R.id.text_good_value_step06, "field 'textGoodValue_step06'");
    target.textGoodValue_step06 = finder.castView(view, R.id.text_good_value_step06, "field 'textGoodValue_step06'");
    view = finder.findRequiredView(source, R.id.text_normal_value_step06, "field 'textNormalValue_step06'");
    target.textNormalValue_step06 = finder.castView(view, R.id.text_normal_value_step06, "field 'textNormalValue_step06'");
    view = finder.findRequiredView(source, R.id.text_bad_value_step06, "field 'textBadValue_step06'");
    target.textBadValue_step06 = finder.castView(view, R.id.text_bad_value_step06, "field 'textBadValue_step06'");
    view = finder.findRequiredView(source, R.id.text_verybad_value_step06, "field 'textVerybadValue_step06'");
    target.textVerybadValue_step06 = finder.castView(view, R.id.text_verybad_value_step06, "field 'textVerybadValue_step06'");
    view = finder.findRequiredView(source, R.id.text_verypoor_value_step06, "field 'textVeryPoorValue_step06'");
    target.textVeryPoorValue_step06 = finder.castView(view, R.id.text_verypoor_value_step06, "field 'textVeryPoorValue_step06'");
    view = finder.findRequiredView(source, R.id.text_severe_value_step06, "field 'textSevereValue_step06'");
    target.textSevereValue_step06 = finder.castView(view, R.id.text_severe_value_step06, "field 'textSevereValue_step06'");
    view = finder.findRequiredView(source, R.id.image_level_1_step06, "field 'imageViewLevel1_step06'");
    target.imageViewLevel1_step06 = finder.castView(view, R.id.image_level_1_step06, "field 'imageViewLevel1_step06'");
    view = finder.findRequiredView(source, R.id.image_level_2_step06, "field 'imageViewLevel2_step06'");
    target.imageViewLevel2_step06 = finder.castView(view, R.id.image_level_2_step06, "field 'imageViewLevel2_step06'");
    view = finder.findRequiredView(source, R.id.image_level_3_step06, "field 'imageViewLevel3_step06'");
    target.imageViewLevel3_step06 = finder.castView(view, R.id.image_level_3_step06, "field 'imageViewLevel3_step06'");
    view = finder.findRequiredView(source, R.id.image_level_4_step06, "field 'imageViewLevel4_step06'");
    target.imageViewLevel4_step06 = finder.castView(view, R.id.image_level_4_step06, "field 'imageViewLevel4_step06'");
    view = finder.findRequiredView(source, R.id.image_level_5_step06, "field 'imageViewLevel5_step06'");
    target.imageViewLevel5_step06 = finder.castView(view, R.id.image_level_5_step06, "field 'imageViewLevel5_step06'");
    view = finder.findRequiredView(source, R.id.image_level_6_step06, "field 'imageViewLevel6_step06'");
    target.imageViewLevel6_step06 = finder.castView(view, R.id.image_level_6_step06, "field 'imageViewLevel6_step06'");
  }

  /**
   * Clears every field that bind set, dropping the dialog's references to its views. After this,
   * any use of those fields meets null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.textGoodValue = null;
    target.textNomalValue = null;
    target.textBadValue = null;
    target.textVeryBadValue = null;
    target.textTitle = null;
    target.textTitle_02 = null;
    target.imageViewLevel1 = null;
    target.imageViewLevel2 = null;
    target.imageViewLevel3 = null;
    target.imageViewLevel4 = null;
    target.rl_title = null;
    target.rl_title_2 = null;
    target.llstandard4Step = null;
    target.llstandard6Step = null;
    target.textGoodValue_step06 = null;
    target.textNormalValue_step06 = null;
    target.textBadValue_step06 = null;
    target.textVerybadValue_step06 = null;
    target.textVeryPoorValue_step06 = null;
    target.textSevereValue_step06 = null;
    target.imageViewLevel1_step06 = null;
    target.imageViewLevel2_step06 = null;
    target.imageViewLevel3_step06 = null;
    target.imageViewLevel4_step06 = null;
    target.imageViewLevel5_step06 = null;
    target.imageViewLevel6_step06 = null;
  }
}
