/*
 * Binds the views of a ReferenceDialog layout to that dialog's fields and later releases them. The
 * constructor looks up each view by resource id inside the given source view and stores it on the
 * target. unbind clears the same fields so the dialog no longer holds the views. The fields form
 * two sets: a four-step set and a six-step set, each with its own container layout, label texts,
 * value texts and level images. Construction comes first, and unbind may run only once; a second
 * call throws.
 */
package com.lge.puricaremini.View.Dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lge.puricaremini.R;

public class ReferenceDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled. The constructor sets it and unbind clears it, and unbind
   * treats null here as the sign of a repeated call.
   */
  private ReferenceDialog target;

  /**
   * Every lookup is required. A missing id or a view of the wrong type makes the ButterKnife
   * helper throw, and the quoted field name goes into that error message. A layout change that
   * drops or retypes one of these ids therefore fails at construction instead of leaving a field
   * null.
   */
  public ReferenceDialog_ViewBinding(ReferenceDialog target, View source) {
    this.target = target;

    // Four-step block: four label texts, four colour images, four value texts, two titles and four
    // level images, each fetched and cast to the type its field expects.
    target.textViewGood = Utils.findRequiredViewAsType(source, R.id.text_good, "field 'textViewGood'", TextView.class);
    target.textViewNormal = Utils.findRequiredViewAsType(source, R.id.text_normal, "field 'textViewNormal'", TextView.class);
    target.textViewBad = Utils.findRequiredViewAsType(source, R.id.text_bad, "field 'textViewBad'", TextView.class);
    target.textViewVeryBad = Utils.findRequiredViewAsType(source, R.id.text_very_bad, "field 'textViewVeryBad'", TextView.class);
    target.imageViewGoodColor = Utils.findRequiredViewAsType(source, R.id.image_good_color, "field 'imageViewGoodColor'", ImageView.class);
    target.imageViewNormalColor = Utils.findRequiredViewAsType(source, R.id.image_normal_color, "field 'imageViewNormalColor'", ImageView.class);
    target.imageViewBadColor = Utils.findRequiredViewAsType(source, R.id.image_bad_color, "field 'imageViewBadColor'", ImageView.class);
    target.imageViewVeryBadColor = Utils.findRequiredViewAsType(source, R.id.image_very_bad_color, "field 'imageViewVeryBadColor'", ImageView.class);
    target.textGoodValue = Utils.findRequiredViewAsType(source, R.id.text_good_value, "field 'textGoodValue'", TextView.class);
    target.textNomalValue = Utils.findRequiredViewAsType(source, R.id.text_nomal_value, "field 'textNomalValue'", TextView.class);
    target.textBadValue = Utils.findRequiredViewAsType(source, R.id.text_bad_value, "field 'textBadValue'", TextView.class);
    target.textVeryBadValue = Utils.findRequiredViewAsType(source, R.id.text_verybad_value, "field 'textVeryBadValue'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textTitle_02 = Utils.findRequiredViewAsType(source, R.id.text_title_02, "field 'textTitle_02'", TextView.class);
    target.imageViewLevel1 = Utils.findRequiredViewAsType(source, R.id.image_level_1, "field 'imageViewLevel1'", ImageView.class);
    target.imageViewLevel2 = Utils.findRequiredViewAsType(source, R.id.image_level_2, "field 'imageViewLevel2'", ImageView.class);
    target.imageViewLevel3 = Utils.findRequiredViewAsType(source, R.id.image_level_3, "field 'imageViewLevel3'", ImageView.class);
    target.imageViewLevel4 = Utils.findRequiredViewAsType(source, R.id.image_level_4, "field 'imageViewLevel4'", ImageView.class);
    // Only rl_title is cast, to RelativeLayout. rl_title_2 on the next line goes through
    // findRequiredView with no type, so any view at that id is accepted.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_title_2 = Utils.findRequiredView(source, R.id.rl_title_2, "field 'rl_title_2'");
    // The two container layouts, one for the four-step set and one for the six-step set; both ids
    // are required, so the layout must contain both.
    target.llstandard4Step = Utils.findRequiredViewAsType(source, R.id.ll_standard_4step, "field 'llstandard4Step'", LinearLayout.class);
    target.llstandard6Step = Utils.findRequiredViewAsType(source, R.id.ll_standard_6step, "field 'llstandard6Step'", LinearLayout.class);
    // Six-step block: six label texts, six value texts and six level images, in that order.
    target.textViewGoodStep6 = Utils.findRequiredViewAsType(source, R.id.text_good_step06, "field 'textViewGoodStep6'", TextView.class);
    target.textViewNormalStep6 = Utils.findRequiredViewAsType(source, R.id.text_normal_step06, "field 'textViewNormalStep6'", TextView.class);
    target.textViewBadStep6 = Utils.findRequiredViewAsType(source, R.id.text_bad_step06, "field 'textViewBadStep6'", TextView.class);
    target.textViewVeryBadStep6 = Utils.findRequiredViewAsType(source, R.id.text_very_bad_step06, "field 'textViewVeryBadStep6'", TextView.class);
    target.textViewVeryPoorStep6 = Utils.findRequiredViewAsType(source, R.id.text_very_poor_step06, "field 'textViewVeryPoorStep6'", TextView.class);
    target.textViewSevereStep6 = Utils.findRequiredViewAsType(source, R.id.text_severe_step06, "field 'textViewSevereStep6'", TextView.class);
    target.textGoodValue_step06 = Utils.findRequiredViewAsType(source, R.id.text_good_value_step06, "field 'textGoodValue_step06'", TextView.class);
    target.textNormalValue_step06 = Utils.findRequiredViewAsType(source, R.id.text_normal_value_step06, "field 'textNormalValue_step06'", TextView.class);
    target.textBadValue_step06 = Utils.findRequiredViewAsType(source, R.id.text_bad_value_step06, "field 'textBadValue_step06'", TextView.class);
    target.textVerybadValue_step06 = Utils.findRequiredViewAsType(source, R.id.text_verybad_value_step06, "field 'textVerybadValue_step06'", TextView.class);
    target.textVeryPoorValue_step06 = Utils.findRequiredViewAsType(source, R.id.text_verypoor_value_step06, "field 'textVeryPoorValue_step06'", TextView.class);
    target.textSevereValue_step06 = Utils.findRequiredViewAsType(source, R.id.text_severe_value_step06, "field 'textSevereValue_step06'", TextView.class);
    target.imageViewLevel1_step06 = Utils.findRequiredViewAsType(source, R.id.image_level_1_step06, "field 'imageViewLevel1_step06'", ImageView.class);
    target.imageViewLevel2_step06 = Utils.findRequiredViewAsType(source, R.id.image_level_2_step06, "field 'imageViewLevel2_step06'", ImageView.class);
    target.imageViewLevel3_step06 = Utils.findRequiredViewAsType(source, R.id.image_level_3_step06, "field 'imageViewLevel3_step06'", ImageView.class);
    target.imageViewLevel4_step06 = Utils.findRequiredViewAsType(source, R.id.image_level_4_step06, "field 'imageViewLevel4_step06'", ImageView.class);
    target.imageViewLevel5_step06 = Utils.findRequiredViewAsType(source, R.id.image_level_5_step06, "field 'imageViewLevel5_step06'", ImageView.class);
    target.imageViewLevel6_step06 = Utils.findRequiredViewAsType(source, R.id.image_level_6_step06, "field 'imageViewLevel6_step06'", ImageView.class);
  }

  /**
   * Copies the target into a local before clearing the field. The rest of the method can still
   * reach the dialog, while any later call sees null and throws.
   */
  @Override
  public void unbind() {
    ReferenceDialog target = this.target;
    // Without this check a second call would fail with a null pointer on the first field write;
    // the explicit error reports the double release instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the forty fields set in the constructor, in the same order. This binding
    // attaches no listeners, so clearing fields is the whole release. A view added to the
    // constructor needs a matching null here.
    target.textViewGood = null;
    target.textViewNormal = null;
    target.textViewBad = null;
    target.textViewVeryBad = null;
    target.imageViewGoodColor = null;
    target.imageViewNormalColor = null;
    target.imageViewBadColor = null;
    target.imageViewVeryBadColor = null;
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
    target.textViewGoodStep6 = null;
    target.textViewNormalStep6 = null;
    target.textViewBadStep6 = null;
    target.textViewVeryBadStep6 = null;
    target.textViewVeryPoorStep6 = null;
    target.textViewSevereStep6 = null;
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
