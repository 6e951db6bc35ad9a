/*
 * Shows a single checkbox row for consent to location use, backed by the boolean
 * "agreement_location" in the private "app_data" preferences. onCreate binds the views before
 * initView reads the stored value into the checkbox. Tapping the row flips the checkbox, stores
 * the new value and closes the screen; the back image closes it without saving.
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

public class AgreementLocationActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView imageViewBack;
    @Bind(R.id.ll_action_bar)
    LinearLayout llActionBar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.ll_agreement_location)
    LinearLayout llAgreementLocation;
    @Bind(R.id.checkbox_agreement_location)
    CheckBox checkBoxAgreementLocation;

    private SharedPreferences sharedPreferences_app;
    private SharedPreferences.Editor editor_reg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agrement_location);
        ButterKnife.bind(this);

        llActionBar.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.str_agreement_location));
        setClassName(getClass().getSimpleName());

        initView();
    }

    private void initView() {
        // Only the agreed case is set here; when the key is missing or false, the checkbox and its
        // description keep their layout defaults.
        if (isAgreeLocation()) {
            checkBoxAgreementLocation.setChecked(true);
            llAgreementLocation.setContentDescription("위치 정보 이용 동의, 선택됨, 체크박스");
        }
    }

    private boolean isAgreeLocation() {
        sharedPreferences_app = getSharedPreferences("app_data", MODE_PRIVATE);
        // A missing key reads as false, so a first visit shows consent as not given.
        return sharedPreferences_app.getBoolean("agreement_location", false);
    }

    @OnClick(R.id.iv_back)
    void onActionBarBack(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.ll_agreement_location)
    void onClickCheckbox(View v) {
        // The tap lands on the row rather than the checkbox, so the state is flipped by hand and
        // the accessibility description is updated to match it.
        if (checkBoxAgreementLocation.isChecked()) {
            checkBoxAgreementLocation.setChecked(false);
            llAgreementLocation.setContentDescription("위치 정보 이용 동의, 선택안됨, 체크박스");
        } else {
            checkBoxAgreementLocation.setChecked(true);
            llAgreementLocation.setContentDescription("위치 정보 이용 동의, 선택됨, 체크박스");
        }
        sharedPreferences_app = getSharedPreferences("app_data", MODE_PRIVATE);
        // Both branches store the new checked state; commit writes it synchronously, so the value
        // is saved before finish closes the screen.
        if (checkBoxAgreementLocation.isChecked()) {
            editor_reg = sharedPreferences_app.edit();
            editor_reg.putBoolean("agreement_location", true);
            editor_reg.commit();
        } else {
            editor_reg = sharedPreferences_app.edit();
            editor_reg.putBoolean("agreement_location", false);
            editor_reg.commit();
        }
        // The screen closes after every tap, so each visit changes consent at most once.
        finish();
    }

}
