/*
 * Acts as the entry screen and does four things. It labels the language control from the current
 * locale, turns all three notification preferences on, checks GPS on each resume, and routes the
 * start button by stored consent. Start reads the same two app_data flags that
 * TermsOfServiceActivity shows: with both true it goes straight to GuideActivity, otherwise to
 * TermsOfServiceActivity, each as the root of a fresh task. Back behaves normally unless
 * isFirstDevice is set, in which case a second press within two seconds is needed to close.
 */
package com.lge.puricaremini.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lge.puricaremini.Application.BaseActivity;
import com.lge.puricaremini.R;
import com.lge.puricaremini.Utils.GpsChecker;
import com.lge.puricaremini.Utils.JLog;
import com.lge.puricaremini.Utils.LocaleManager;

public class WelcomeActivity extends BaseActivity {

    private final String TAG = getClass().getSimpleName();

    @Bind(R.id.start_button) Button btnStart;

    @Bind(R.id.text_language) TextView btnLanguage;

    @Bind(R.id.ll_guide_layout) LinearLayout linearGuidView;

    private String strLanguage ;
    private String strCountry ;

    private GpsChecker mGpsChecker;

    private SharedPreferences sharedPreferences_reg;
    private SharedPreferences sharedPreferences_app;
    private SharedPreferences.Editor editor_reg;

    /**
     * Window, in milliseconds, within which a second back press closes the screen.
     */
    private final long	FINISH_INTERVAL_TIME = 2000;
    /**
     * Starts at 0, so the first press measures against the epoch, far outside the window, and only
     * shows the toast.
     */
    private long backPressedTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        JLog.d(TAG, "onConfigurationChanged: " + LocaleManager.getLanguage(this));
        strLanguage = LocaleManager.getLanguage(this);
        strCountry = LocaleManager.getCountry(this);

        // Language codes outside the listed cases leave the label as the layout set it; for "en"
        // the country decides, so en with IN gets the India label and en with US the plain English
        // one.
        switch(strLanguage){
            case "ko":
                btnLanguage.setText(getString(R.string.language_ko));
                break;
            case "en":
                if(strCountry.equals("IN")) {
                    btnLanguage.setText(getString(R.string.language_india));
                } else {
                    btnLanguage.setText(getString(R.string.language_en));
                }
                break;
            case "zh_TW":
                btnLanguage.setText(getString(R.string.language_tw));
                break;
            case "zh_HK":
                btnLanguage.setText(getString(R.string.language_hk));
                break;
            case "zh_CN":
                btnLanguage.setText(getString(R.string.language_cn));
                break;
            case "ja":
                btnLanguage.setText(getString(R.string.language_jp));
                break;
            case "ru":
                btnLanguage.setText(getString(R.string.language_russia));
                break;
            case "th":
                btnLanguage.setText(getString(R.string.language_th));
                break;

        }

        // Runs on every create, so the three notification flags are set back to true each time
        // this screen is built, replacing any earlier values.
        setNoti();
    }

    @OnClick(R.id.text_language) void languageOnClick(View v) {

        Intent intent = new Intent(this, LanguageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // SINGLE_TOP avoids stacking a second language screen if one is already on top.
        intent.putExtra("main_page", true);
        startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();

        // A new checker is built on every resume; only a true result from checkGPS is logged here.
        mGpsChecker = new GpsChecker(this);
        if(mGpsChecker.checkGPS()){
            JLog.d(TAG ,"블루투스 onResume mGpsChecker");
        }
    }


    @OnClick(R.id.start_button) void startOnClick(View v) {
        // Both flags must be true, and a missing key counts as false.
        if(isAgreeLegalPhrase() && isAgreeLocation()){
            Intent i = new Intent(WelcomeActivity.this, GuideActivity.class);
            startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }else{
            Intent i = new Intent(WelcomeActivity.this, TermsOfServiceActivity.class);
            // Clearing the task leaves no welcome screen behind, so back from either target cannot
            // return here.
            startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }

    @Override
    public void onBackPressed()
    {
        // isFirstDevice comes from BaseActivity; when it is false, back takes the platform
        // default.
        if(!isFirstDevice) super.onBackPressed();
        else{
            long tempTime = System.currentTimeMillis();
            long intervalTime = tempTime - backPressedTime;

            // Example: presses at 10000 and 11500 ms give 1500, within 2000, so the activity
            // finishes; presses at 10000 and 12500 give 2500, which resets the timer and shows the
            // toast again. The 0 <= check treats a clock that moved backwards as a first press.
            if (0 <= intervalTime && FINISH_INTERVAL_TIME >= intervalTime)
            {
                finish();
            }
            else
            {
                backPressedTime = tempTime;
                Toast.makeText(getApplicationContext(), getString(R.string.str_back_toast_msg), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void setNoti(){
        sharedPreferences_reg = getSharedPreferences("noti_data", Context.MODE_PRIVATE);
        editor_reg = sharedPreferences_reg.edit();
        editor_reg.putBoolean("noti_airqaulity", true);
        editor_reg.putBoolean("noti_filter", true);
        editor_reg.putBoolean("noti_alarm", true);

        // commit writes synchronously on the calling thread before onCreate returns.
        editor_reg.commit();
    }

    /**
     * Same file and keys as TermsOfServiceActivity's readers; consent carries between the two
     * screens only while these names match.
     */
    private boolean isAgreeLegalPhrase(){
        sharedPreferences_app = getSharedPreferences("app_data", Context.MODE_PRIVATE);
        return sharedPreferences_app.getBoolean("agreement_legal_phrase", false);
    }

    private boolean isAgreeLocation(){
        sharedPreferences_app = getSharedPreferences("app_data", Context.MODE_PRIVATE);
        return sharedPreferences_app.getBoolean("agreement_location", false);
    }
}
