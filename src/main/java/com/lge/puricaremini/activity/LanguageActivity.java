/*
 * Lets the user pick the app language from a radio group and restarts the app under the chosen
 * locale. On create, the language and country from LocaleManager select the matching button, and
 * that id becomes the baseline. Each later tap opens a confirmation dialog while the group is put
 * back on the baseline; OK stores the new locale, relaunches SplashActivity in a fresh task and
 * finishes, while cancel keeps the baseline. One dialog field is shared and dismissed when the
 * activity pauses, stops or is destroyed.
 */
package com.lge.puricaremini.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lge.puricaremini.Application.BaseActivity;
import com.lge.puricaremini.R;
import com.lge.puricaremini.Utils.JLog;
import com.lge.puricaremini.Utils.LocaleManager;

public class LanguageActivity extends BaseActivity {

    
    @Bind(R.id.margin_view)
    View marginView;
    @Bind(R.id.ll_language_layout)
    LinearLayout llLanguageLayout;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.rg_btn1)
    RadioButton radioButton1;
    @Bind(R.id.rg_btn2)
    RadioButton radioButton2;
    @Bind(R.id.rg_btn3)
    RadioButton radioButton3;
    @Bind(R.id.rg_btn5)
    RadioButton radioButton5;
    @Bind(R.id.rg_btn6)
    RadioButton radioButton6;
    @Bind(R.id.rg_btn7)
    RadioButton radioButton7;
    @Bind(R.id.rg_btn8)
    RadioButton radioButton8;
    @Bind(R.id.rg_btn10)
    RadioButton radioButton10;

    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.ll_action_bar)
    LinearLayout llActionBar;

    String strLanguage = "";
    String strCountry = "";
    /**
     * Baseline button id, captured at the end of onCreate; taps are reverted to it until
     * confirmed. RadioGroup reports -1 here when nothing is checked.
     */
    int btn_id = 1;

    boolean isChecked = false;
    private boolean isFromMain = false;
    private Dialog dialog;
    private String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout first, then binding, then initView, which reads the bound radio buttons.
        setContentView(R.layout.activity_language);
        ButterKnife.bind(this);
        initView();

        if (getIntent() != null) {
            isFromMain = getIntent().getBooleanExtra("main_page", false);
            // Opened from the main page: back is allowed and the toolbar with its title is shown.
            if (isFromMain) {
                isFirstDevice = false;
                llActionBar.setVisibility(View.VISIBLE);
                toolbarTitle.setText(getString(R.string.str_menu_set_languages));
            }
        }

        // Read after initView so it records the locale-based choice, for example rg_btn6 for en
        // with country IN.
        btn_id = radioGroup.getCheckedRadioButtonId();
    }


    private void initView() {
        Log.d("LanguageActivity", "onConfigurationChanged: " + LocaleManager.getLanguage(this));
        strLanguage = LocaleManager.getLanguage(this);
        strCountry = LocaleManager.getCountry(this);
        JLog.d(TAG, "strLanguage : " + strLanguage);
        JLog.d(TAG, "strCountry : " + strCountry);

        // Only en is split by country: en/IN selects radioButton6 and any other en country
        // radioButton2. A language with no case leaves the group as the layout set it.
        switch (strLanguage) {
            case "ko":
                radioGroup.check(radioButton1.getId());
                break;
            case "en":
                if (strCountry.equals("IN")) {
                    radioGroup.check(radioButton6.getId());
                    break;
                }
                radioGroup.check(radioButton2.getId());
                break;
            case "zh_TW":
                radioGroup.check(radioButton3.getId());
                break;
            case "zh_HK":
                radioGroup.check(radioButton5.getId());
                break;
            case "ru":
                radioGroup.check(radioButton7.getId());
                break;
            case "th":
                radioGroup.check(radioButton8.getId());
                break;
            case "zh_CN":
                radioGroup.check(radioButton10.getId());
                break;
        }

        // Attached after the initial check, so restoring the current locale does not open the
        // dialog.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                backDialogPopup(i);
            }
        });
    }

    /**
     * CLEAR_TASK with NEW_TASK drops the existing activity stack, so the app starts over at
     * SplashActivity and builds every screen under the saved locale.
     */
    private boolean setNewLocale(String language, String country, boolean restartProcess) {
        LocaleManager.setNewLocale(this, language, country);
        Intent i = new Intent(this, SplashActivity.class);

        startActivity(i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }


    /**
     * checkID is the tapped id. The listener is removed before reverting to btn_id because check
     * would fire it and call this method again; the old choice stays shown while the dialog is
     * open. Example: locale ko checks rg_btn1; tapping rg_btn8 reverts to rg_btn1 and asks, and OK
     * applies th/TH.
     */
    private void backDialogPopup(final int checkID) {
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.check(btn_id);
        dialog = new Dialog(LanguageActivity.this);
        dialog.setContentView(R.layout.dialog_language);
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_ok);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id with no case sets no locale but still runs the steps below and finishes.
                switch (checkID) {
                    case R.id.rg_btn1:
                        setNewLocale("ko", "KR", true);
                        break;
                    case R.id.rg_btn2:
                        setNewLocale("en", "GLOBAL", true);
                        break;
                    case R.id.rg_btn3:
                        setNewLocale("zh_TW", "TW", true);
                        break;
                    case R.id.rg_btn5:
                        setNewLocale("zh_HK", "HK", true);
                        break;
                    case R.id.rg_btn6:
                        setNewLocale("en", "IN", true);
                        break;
                    case R.id.rg_btn7:
                        setNewLocale("ru", "RU", true);
                        break;
                    case R.id.rg_btn8:
                        setNewLocale("th", "TH", true);
                        break;
                    case R.id.rg_btn10:
                        setNewLocale("zh_CN", "CN", true);
                        break;
                }
                // Detached first, so showing the chosen button does not open a second dialog.
                radioGroup.setOnCheckedChangeListener(null);
                radioGroup.check(checkID);
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        backDialogPopup(i);
                    }
                });
                dialog.dismiss();
                dialog = null;

                finish();
            }

        });

        // Cancel restores the baseline with the listener detached, so no new dialog opens, then
        // re-attaches it for the next tap.
        Button dialogButton2 = (Button) dialog.findViewById(R.id.btn_cancle);
        dialogButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                radioGroup.setOnCheckedChangeListener(null);
                radioGroup.check(btn_id);
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        backDialogPopup(i);
                    }
                });
                dialog.dismiss();
            }
        });
        TextView tvQuestion = (TextView) dialog.findViewById(R.id.tv_question);
        tvQuestion.setText(getString(R.string.str_language_setting));
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.round_pupup);
        // Re-attached so the next tap after this dialog closes is still caught.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                backDialogPopup(i);
            }
        });
        // Not cancelable: back or an outside tap cannot close it, only OK or cancel.
        dialog.setCancelable(false);
        dialog.show();
    }


    @Override
    public void onBackPressed() {
        // Back does nothing while the inherited isFirstDevice flag is true.
        if (!isFirstDevice) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.iv_back)
    void onActionBarBack(View v) {
        // Clearing the flag first lets the toolbar back icon always reach super.onBackPressed.
        isFirstDevice = false;
        onBackPressed();

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is dismissed so it does not outlive the screen in the foreground; nulling it
        // makes the later onStop and onDestroy checks skip it.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
