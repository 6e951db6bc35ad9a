/*
 * Shows the legal phrase screen and, unless opened from the main page, a checkbox row recording
 * whether the user agreed. The agreement is kept as the boolean agreement_legal_phrase in the
 * private app_data preferences: onCreate reads it to restore the checkbox, and a tap on the row
 * flips the box, writes the new value and closes the screen.
 */
package com.lge.puricaremini.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lge.puricaremini.Application.BaseActivity;
import com.lge.puricaremini.R;

/**
 * This Activity is Legal Phrase checkbox Activity.
 */
public class LegalPhraseActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView imageViewBack;
    @Bind(R.id.ll_action_bar)
    LinearLayout llActionBar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.checkbox_legal_phrase)
    CheckBox checkBoxLegalPhrase;
    @Bind(R.id.ll_legal_phrase)
    LinearLayout llLegalPhrase;
    private SharedPreferences sharedPreferences_app;
    private SharedPreferences.Editor editor_reg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_phrase);
        ButterKnife.bind(this);

        llActionBar.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.str_menu_legal_phrase));
        setClassName(getClass().getSimpleName());

        // From the main page the row is hidden and the saved value is not read; otherwise initView
        // restores it.
        if (getIntent() != null) {
            boolean isFromMain = getIntent().getBooleanExtra("main_page", false);
            if(isFromMain){
                llLegalPhrase.setVisibility(View.GONE);
            } else {
                llLegalPhrase.setVisibility(View.VISIBLE);
                initView();
            }
        }
    }

    private void initView(){
        // Only a stored true changes the view; with no stored value the default false leaves the
        // checkbox as the layout set it.
        if(isAgreeLegalPhrase()) {
            checkBoxLegalPhrase.setChecked(true);
            llLegalPhrase.setContentDescription("이용약관 선택됨, 체크박스");
        }
    }

    /**
     * LegalPhrasecheckbox agree or not
     * if agree return true else return false.
     **/
    private boolean isAgreeLegalPhrase(){
        sharedPreferences_app = getSharedPreferences("app_data", MODE_PRIVATE);
        return sharedPreferences_app.getBoolean("agreement_legal_phrase", false);
    }

    @OnClick(R.id.iv_back)
    void onActionBarBack(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.ll_legal_phrase)
    void onClickCheckbox(View v) {
        // Flips the box and updates the row's spoken description to match the new state.
        if (checkBoxLegalPhrase.isChecked()) {
            checkBoxLegalPhrase.setChecked(false);
            llLegalPhrase.setContentDescription("이용약관, 선택안됨, 체크박스");
        } else {
            checkBoxLegalPhrase.setChecked(true);
            llLegalPhrase.setContentDescription("이용약관, 선택됨, 체크박스");
        }

        // Both branches write the box's current state; commit writes synchronously and returns
        // before finish runs.
        sharedPreferences_app = getSharedPreferences("app_data", MODE_PRIVATE);
        if(checkBoxLegalPhrase.isChecked()) {
            editor_reg = sharedPreferences_app.edit();
            editor_reg.putBoolean("agreement_legal_phrase", true);
            editor_reg.commit();
        }else {
            editor_reg = sharedPreferences_app.edit();
            editor_reg.putBoolean("agreement_legal_phrase", false);
            editor_reg.commit();
        }
        // Every tap closes the screen, so one tap both records the choice and leaves.
        finish();
    }
}
