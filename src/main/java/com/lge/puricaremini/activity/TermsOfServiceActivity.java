/*
 * Shows two consent items, the legal terms and location use, which are stored as booleans in the
 * app_data preferences. From here the user can open each item's detail screen or continue.
 * initView reads both flags on create and again on every resume, so a flag changed while another
 * screen was on top shows up when this one returns. Continuing to GuideActivity needs both flags
 * true. Leaving by the toolbar arrow, system back or the previous button resets both flags to
 * false and restarts WelcomeActivity in a cleared task.
 */
package com.lge.puricaremini.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lge.puricaremini.Application.BaseActivity;
import com.lge.puricaremini.R;

public class TermsOfServiceActivity  extends BaseActivity {

    @Bind(R.id.ll_action_bar) LinearLayout llActionBar;
    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    @Bind(R.id.iv_back) ImageView imageViewBack;

    @Bind(R.id.checkbox_legal_phrase) CheckBox checkBoxLegalPhrase;
    @Bind(R.id.checkbox_agreement_location) CheckBox checkBoxAgreementLocation;

    @OnClick(R.id.iv_back) void onActionBarBack(View v){
        backpressed();
    }

    @Override
    public void onBackPressed()
    {
        // System back takes the same path as the arrow, so the stored consent is cleared on every
        // way out except agreeing.
        backpressed();
    }


    private void backpressed(){
        // The reset comes before the new task starts, so WelcomeActivity's start check finds both
        // flags false and routes back to this screen.
        initAgreement();

        Intent i = new Intent(this, WelcomeActivity.class);
        // NEW_TASK combined with CLEAR_TASK removes this activity and anything beneath it, so back
        // from WelcomeActivity cannot return here.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    @Bind(R.id.btn_previous) Button btnPrevious;
    @Bind(R.id.btn_agreement) Button btnAgreement;

    @Bind(R.id.constrain_layout_agreement_location) ConstraintLayout agreement_location;
    @Bind(R.id.constrain_layout_legal_phrase) ConstraintLayout legal_phrase;

    /**
     * Reassigned by each reader method rather than fetched once and cached.
     */
    private SharedPreferences sharedPreferences_app;
    private SharedPreferences.Editor editor_reg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_of_service);
        // The bound fields stay null until bind runs, so bind must come before the action bar
        // setup and initView.
        ButterKnife.bind(this);

        llActionBar.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.str_terms_of_service));

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate and onResume both call initView, so it runs twice on first start; it only reads
        // preferences and sets view state, so the repeat changes nothing.
        initView();
    }

    private void initView() {

        // The checkbox only mirrors the stored flag, and taps land on the surrounding row, which
        // opens the detail screen; the row's content description, read by screen readers, is
        // switched to match the state.
        if(isAgreeLegalPhrase()){
            checkBoxLegalPhrase.setChecked(true);
            legal_phrase.setContentDescription("이용약관 내용 확인 후 동의하기. 현재 동의함. 버튼");
            checkBoxLegalPhrase.setEnabled(false);
        }else{
            checkBoxLegalPhrase.setChecked(false);
            legal_phrase.setContentDescription("이용약관 내용 확인 후 동의하기. 현재 동의 안함. 버튼");
            checkBoxLegalPhrase.setEnabled(false);
        }

        if(isAgreeLocation()){
            checkBoxAgreementLocation.setChecked(true);
            agreement_location.setContentDescription("위치 정보 이용 동의 내용 확인 후 동의하기. 현재 동의함, 버튼");
            checkBoxAgreementLocation.setEnabled(false);
        }else{
            checkBoxAgreementLocation.setChecked(false);
            agreement_location.setContentDescription("위치 정보 이용 동의 내용 확인 후 동의하기. 현재 동의 안함, 버튼");
            checkBoxAgreementLocation.setEnabled(false);
        }

        // Example: legal true and location false leaves the agree button disabled; only the
        // combination true and true enables it.
        if(isAgreeLegalPhrase() && isAgreeLocation()){
            btnAgreement.setEnabled(true);
        }else{
            btnAgreement.setEnabled(false);
        }
    }

    private boolean isAgreeLegalPhrase(){
        sharedPreferences_app = getSharedPreferences("app_data", Context.MODE_PRIVATE);
        // A missing key reads as false, so a fresh install starts with nothing agreed.
        return sharedPreferences_app.getBoolean("agreement_legal_phrase", false);
    }

    private boolean isAgreeLocation(){
        sharedPreferences_app = getSharedPreferences("app_data", Context.MODE_PRIVATE);
        return sharedPreferences_app.getBoolean("agreement_location", false);
    }

    private boolean initAgreement(){
        sharedPreferences_app = getSharedPreferences("app_data", Context.MODE_PRIVATE);

        editor_reg = sharedPreferences_app.edit();
        editor_reg.putBoolean("agreement_legal_phrase", false);
        editor_reg.putBoolean("agreement_location", false);

        // commit writes synchronously, so the reset is stored before backpressed starts
        // WelcomeActivity, which reads the same keys.
        editor_reg.commit();

        // The result is always true, and backpressed, its only caller here, ignores it.
        return true;
    }

    @OnClick({R.id.constrain_layout_legal_phrase, R.id.constrain_layout_agreement_location, R.id.btn_previous, R.id.btn_agreement})
    void OnClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.constrain_layout_legal_phrase:
                intent = new Intent(this, LegalPhraseActivity.class);
                // SINGLE_TOP reuses the detail activity if it is already on top instead of
                // stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("main_page", false);
                startActivity(intent);
                break;
            case R.id.constrain_layout_agreement_location:
                intent = new Intent(this, AgreementLocationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.btn_previous:
                backpressed();
                break;
            case R.id.btn_agreement:
                // A disabled button receives no clicks, so this branch runs only after initView
                // has seen both flags true; the cleared task makes GuideActivity the new root.
                startActivity(new Intent(this, GuideActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;
            default:
                break;
        }
    }
}
