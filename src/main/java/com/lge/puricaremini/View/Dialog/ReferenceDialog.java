/*
 * Shows a dimmed popup that explains a graded reference scale and marks one step of it. Each
 * constructor styles the window, inflates the layout and binds the view fields. It then picks a
 * 6-step scale for the countries "IN" and "CN" or a 4-step scale elsewhere, collects that scale's
 * level images in step order, and makes the one at position visible. The two-argument constructor
 * hides the range labels, while the three-argument one fills them with number ranges chosen by
 * level and, on the 4-step scale, by language. The OK button and the back key close the dialog.
 */
package com.lge.puricaremini.View.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lge.puricaremini.R;
import com.lge.puricaremini.Utils.JLog;
import com.lge.puricaremini.Utils.LocaleManager;

import java.util.ArrayList;

/**
 * Acts as its own click listener, which is registered only on the OK button.
 */
public class ReferenceDialog extends Dialog implements android.view.View.OnClickListener{

    /**
     * Range labels of the 4-step scale, from the lowest step to the highest. Only the
     * three-argument constructor gives them text.
     */
    @Bind(R.id.text_good_value)
    TextView textGoodValue;
    @Bind(R.id.text_nomal_value)
    TextView textNomalValue;
    @Bind(R.id.text_bad_value)
    TextView textBadValue;
    @Bind(R.id.text_verybad_value)
    TextView textVeryBadValue;
    /**
     * The constructors always set textTitle, and the two-argument constructor hides textTitle_02.
     */
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_title_02)
    TextView textTitle_02;

    /**
     * Level images of the 4-step scale, indexed by position 0 to 3 in this order.
     */
    @Bind(R.id.image_level_1)
    ImageView imageViewLevel1;
    @Bind(R.id.image_level_2)
    ImageView imageViewLevel2;
    @Bind(R.id.image_level_3)
    ImageView imageViewLevel3;
    @Bind(R.id.image_level_4)
    ImageView imageViewLevel4;

    @Bind(R.id.rl_title)
    RelativeLayout rl_title;
    @Bind(R.id.rl_title_2)
    View rl_title_2;

    //그룬접 6단계 적용
    @Bind(R.id.ll_standard_4step)
    LinearLayout llstandard4Step;
    /**
     * Container of the 6-step scale. Each constructor makes exactly one of this and
     * llstandard4Step visible and sets the other to GONE.
     */
    @Bind(R.id.ll_standard_6step)
    LinearLayout llstandard6Step;

    /**
     * Range labels of the 6-step scale, lowest step first.
     */
    @Bind(R.id.text_good_value_step06)
    TextView textGoodValue_step06;
    @Bind(R.id.text_normal_value_step06)
    TextView textNormalValue_step06;
    @Bind(R.id.text_bad_value_step06)
    TextView textBadValue_step06;
    @Bind(R.id.text_verybad_value_step06)
    TextView textVerybadValue_step06;
    @Bind(R.id.text_verypoor_value_step06)
    TextView textVeryPoorValue_step06;
    @Bind(R.id.text_severe_value_step06)
    TextView textSevereValue_step06;

    /**
     * Level images of the 6-step scale, indexed by position 0 to 5 in this order.
     */
    @Bind(R.id.image_level_1_step06)
    ImageView imageViewLevel1_step06;
    @Bind(R.id.image_level_2_step06)
    ImageView imageViewLevel2_step06;
    @Bind(R.id.image_level_3_step06)
    ImageView imageViewLevel3_step06;
    @Bind(R.id.image_level_4_step06)
    ImageView imageViewLevel4_step06;
    @Bind(R.id.image_level_5_step06)
    ImageView imageViewLevel5_step06;
    @Bind(R.id.image_level_6_step06)
    ImageView imageViewLevel6_step06;

    /**
     * Holds the level images of the scale in use, in step order, so it has four or six entries
     * after construction, and position indexes into it.
     */
    ArrayList<ImageView> arrayImageView = new ArrayList<ImageView>();

    private ArrayList< ImageView> arrImageView= new ArrayList<ImageView>();

    /**
     * position must be 0 to 3 on the 4-step scale or 0 to 5 on the 6-step scale. Any other value
     * makes the list lookup throw IndexOutOfBoundsException before the dialog can be shown.
     */
    public ReferenceDialog(@NonNull Context context, int position) {
        super(context);
        // Android requires window features to be requested before setContentView, so this call
        // must stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The fresh LayoutParams carries only the dim flag and amount, and setAttributes applies
        // it to the window.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = (WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lpWindow.dimAmount = 0.6f; //dim효과 정도 조정
        getWindow().setBackgroundDrawableResource(R.drawable.round_pupup);
        getWindow().setAttributes(lpWindow);
        setContentView(R.layout.view_reference_level1);
        this.findViewById(R.id.btn_ok).setOnClickListener(this);

        // Binding searches the content view set above, so it must follow setContentView. Before
        // this call, every @Bind field is null.
        ButterKnife.bind(this);

        // India and China use the 6-step scale, others the 4-step scale
        if ( LocaleManager.getCountry(context).equals("IN")||LocaleManager.getCountry(context).equals("CN")) {

            llstandard4Step.setVisibility(View.GONE);
            llstandard6Step.setVisibility(View.VISIBLE);

            // This constructor has no level to choose ranges from, so every range label is hidden
            // and only the images and title show.
            textGoodValue_step06.setVisibility(View.GONE);
            textNormalValue_step06.setVisibility(View.GONE);
            textBadValue_step06.setVisibility(View.GONE);
            textVerybadValue_step06.setVisibility(View.GONE);
            textVeryPoorValue_step06.setVisibility(View.GONE);
            textSevereValue_step06.setVisibility(View.GONE);

            arrayImageView.add(imageViewLevel1_step06);
            arrayImageView.add(imageViewLevel2_step06);
            arrayImageView.add(imageViewLevel3_step06);
            arrayImageView.add(imageViewLevel4_step06);
            arrayImageView.add(imageViewLevel5_step06);
            arrayImageView.add(imageViewLevel6_step06);

            // For example, position 2 makes imageViewLevel3_step06 visible. This code hides no
            // other image, so their visibility comes from the layout.
            arrayImageView.get(position).setVisibility(View.VISIBLE);

            textTitle.setText( getContext().getString(R.string.str_reference_title_02));
            textTitle_02.setVisibility(View.GONE);

        } else {

            llstandard4Step.setVisibility(View.VISIBLE);
            llstandard6Step.setVisibility(View.GONE);

            textGoodValue.setVisibility(View.GONE);
            textNomalValue.setVisibility(View.GONE);
            textBadValue.setVisibility(View.GONE);
            textVeryBadValue.setVisibility(View.GONE);

            arrayImageView.add(imageViewLevel1);
            arrayImageView.add(imageViewLevel2);
            arrayImageView.add(imageViewLevel3);
            arrayImageView.add(imageViewLevel4);

            arrayImageView.get(position).setVisibility(View.VISIBLE);

            // Both scales get the same title in this constructor.
            textTitle.setText( getContext().getString(R.string.str_reference_title_02));
            textTitle_02.setVisibility(View.GONE);

        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Lets the back key close the dialog, in addition to the OK button.
        setCancelable(true);
    }


    /**
     * level chooses the range texts and the title, and position marks an image with the same
     * bounds as in the other constructor.
     */
    public ReferenceDialog(@NonNull Context context, int level, int position) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = (WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lpWindow.dimAmount = 0.6f; //dim효과 정도 조정
        getWindow().setBackgroundDrawableResource(R.drawable.round_pupup);
        getWindow().setAttributes(lpWindow);
        setContentView(R.layout.view_reference_level1);
        this.findViewById(R.id.btn_ok).setOnClickListener(this);

        ButterKnife.bind(this);

        JLog.d("ReferenceDialog", "@@@@@@@@@@@@@@ maxCount level  : " + level);

        if ( LocaleManager.getCountry(context).equals("IN")||LocaleManager.getCountry(context).equals("CN")) {

            llstandard4Step.setVisibility(View.GONE);
            llstandard6Step.setVisibility(View.VISIBLE);

            // Level 3 uses the wider ranges, and any other level uses the first set. For example,
            // level 1 here shows 0~35, 36~75, 76~115, 116~150, 151~250 and 251~.
            if(level != 3 ) {
                textGoodValue_step06.setText("0~35");

                textNormalValue_step06.setText("36~75");
                textBadValue_step06.setText("76~115");
                textVerybadValue_step06.setText("116~150");
                textVeryPoorValue_step06.setText("151~250");
                textSevereValue_step06.setText("251~");
            }
            else if( level == 3)  {
                textGoodValue_step06.setText("0~50");

                textNormalValue_step06.setText("51~150");
                textBadValue_step06.setText("151~250");
                textVerybadValue_step06.setText("251~350");
                textVeryPoorValue_step06.setText("351~420");
                textSevereValue_step06.setText("421~");
            }
            arrayImageView.add(imageViewLevel1_step06);
            arrayImageView.add(imageViewLevel2_step06);
            arrayImageView.add(imageViewLevel3_step06);
            arrayImageView.add(imageViewLevel4_step06);
            arrayImageView.add(imageViewLevel5_step06);
            arrayImageView.add(imageViewLevel6_step06);

            // Example: position 5 makes imageViewLevel6_step06 visible.
            arrayImageView.get(position).setVisibility(View.VISIBLE);

        } else {

            llstandard4Step.setVisibility(View.VISIBLE);
            llstandard6Step.setVisibility(View.GONE);


            if(level != 3 ) {
                // On the 4-step scale, the ranges also depend on the language: "ko" gets one set
                // and any other language gets another. For example, level 2 with a non-"ko"
                // language shows 0~12, 13~35, 36~55 and 56~.
                if( LocaleManager.getLanguage(context).equals("ko")) {
                    textGoodValue.setText("0~15");
                    textNomalValue.setText("16~35");
                    textBadValue.setText("36~75");
                    textVeryBadValue.setText("76~");
                } else {
                    textGoodValue.setText("0~12");
                    textNomalValue.setText("13~35");
                    textBadValue.setText("36~55");
                    textVeryBadValue.setText("56~");
                }
            } else if ( level ==  3 ) {
                // Level 3 with "ko" shows 0~30 up to 151~, and any other language shows 0~54 up to
                // 255~.
                if( LocaleManager.getLanguage(context).equals("ko")) {
                    textGoodValue.setText("0~30");
                    textNomalValue.setText("31~80");
                    textBadValue.setText("81~150");
                    textVeryBadValue.setText("151~");
                } else {
                    textGoodValue.setText("0~54");
                    textNomalValue.setText("55~154");
                    textBadValue.setText("155~254");
                    textVeryBadValue.setText("255~");
                }
            }

            arrayImageView.add(imageViewLevel1);
            arrayImageView.add(imageViewLevel2);
            arrayImageView.add(imageViewLevel3);
            arrayImageView.add(imageViewLevel4);

            arrayImageView.get(position).setVisibility(View.VISIBLE);

        }

        // Any level other than 1 or 2, including 0 or a negative value, gets the level 3 title.
        if ( level==1){
            textTitle.setText(context.getString(R.string.str_reference_level_1));
        } else if ( level ==2) {
            textTitle.setText(context.getString(R.string.str_reference_level_2));
        } else {
            textTitle.setText(context.getString(R.string.str_reference_level_3));
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

        setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        // Only the OK button uses this listener, and a click on it dismisses the dialog. Any other
        // id falls through the switch and does nothing.
        switch ( v.getId()) {

            case R.id.btn_ok :

                dismiss();
                break;
        }
    }
}
