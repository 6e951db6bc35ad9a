/*
 * Shows the filter state of one BLE device, chosen by the device_address intent extra, and lets
 * the user open filter details or reset the filter. onCreate looks the address up in the shared
 * BleItemManager and reads the remaining filter time from the item's received data. It fills the
 * remaining time, used time, percentage and progress bar against a fixed maximum of 2000. A reset
 * goes through a confirmation dialog, marks the current fragment's state, sends the reset command
 * and closes the screen. The info button opens DeviceFilterInfo with the same address.
 */
package com.lge.puricaremini.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lge.puricaremini.Application.Application;
import com.lge.puricaremini.Application.BaseActivity;
import com.lge.puricaremini.Ble.BleGattCommItem;
import com.lge.puricaremini.Ble.BleItem;
import com.lge.puricaremini.Ble.BleItemManager;
import com.lge.puricaremini.R;
import com.lge.puricaremini.Utils.JLog;

public class DeviceFilterActivity extends BaseActivity {

    private String TAG = getClass().getSimpleName();

    @Bind(R.id.text_model_nm)
    TextView textModelNm;

    @Bind(R.id.text_filter_time)
    TextView textFilterUseTime;

    @Bind(R.id.text_use_time)
    TextView textMaxTime;

    @Bind(R.id.text_percent)
    TextView textPercent;

    @Bind(R.id.text_filter_site)
    TextView textFilterBuySite;

    @Bind(R.id.progress_filter)
    ProgressBar progressBarFilter;

    @Bind(R.id.iv_back)
    ImageView imageViewBack;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    private String address;
    private BleItem mBleItem;

    private AlertDialog.Builder confirmDialog;
    private BroadcastReceiver broadcastReceiver;

    /**
     * Filter times are held as doubles. Both stay 0 when no device is found, and the views then
     * keep their layout text.
     */
    private double intRemainTime = 0;
    private double intMaxTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_filter);
        ButterKnife.bind(this);
        toolbarTitle.setText( getString(R.string.str_device_filter) );

        BleItemManager bleItemManager = BleItemManager.getInstance();
        address = getIntent().getStringExtra("device_address");
        JLog.i(TAG, "device_address address :  "+address);

        // An empty or missing extra leaves mBleItem null, which skips every text and progress
        // update below.
        if(!TextUtils.isEmpty(address)){
            JLog.i(TAG, "device_address bleItemManager.getIsItemContained :  "+bleItemManager.getIsItemContained(address));
            this.mBleItem = bleItemManager.getItem(address);
        }
        for(BleItem item : bleItemManager.getBleItems()){
            /** 필터 교체시간 설정 **/
            JLog.i(TAG, "device_address getDeviceNickName :  "+item.getDeviceNickName());
            if (mBleItem == null) {
                continue;
            }
            JLog.i(TAG, "device_address getFilterRemainTime :  "+mBleItem.bleRxItem.getFilterRemainTime());
            JLog.i(TAG, "device_address getIduFilterMaxTime :  "+mBleItem.bleRxItem.getIduFilterMaxTime());

            intRemainTime = mBleItem.bleRxItem.getFilterRemainTime();
            intMaxTime = 2000.0;
        }

        if(mBleItem != null){
            intRemainTime = mBleItem.bleRxItem.getFilterRemainTime();
            // The maximum is the constant 2000, not the device's reported max time, which is only
            // logged.
            intMaxTime = 2000.0;

            String useTime = String.format( getResources().getString(R.string.str_user_residual_time),  (int)intRemainTime + "");
            textFilterUseTime.setText(useTime);

            // This view shows the used time, max minus remaining, so 1500 remaining shows 500.
            // Both numbers are truncated to int before formatting.
            String maxTime = String.format( getResources().getString(R.string.str_user_time),  (int)( intMaxTime - intRemainTime )+ "");
            textMaxTime.setText(maxTime);

            /** 프로그레스바 Percentage로 추가 **/
            if(intMaxTime != 0){
                // The same percentage feeds both the bar and the label, so with 1500 remaining
                // both read 75.
                progressBarFilter.setProgress(getFilterRemainingAmount());
                textPercent.setText(getFilterRemainingAmount()+"");
            }

        }
        setClassName(getClass().getSimpleName());
        setAddress(address);
    }


    @OnClick(R.id.text_filter_site)
    void onWebSiteOnClick(View view){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"+ textFilterBuySite.getText().toString()));
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @OnClick({R.id.btn_filter_info,R.id.btn_filter_alternate})
    void onFilterClick(View v){
        switch (v.getId()){
            case  R.id.btn_filter_info:
                Intent intentS = new Intent(this, DeviceFilterInfo.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing DeviceFilterInfo in the task and
                // drops anything above it, instead of stacking a second copy.
                intentS.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentS.putExtra("device_address", this.address);
                startActivity(intentS);
                break;
            case  R.id.btn_filter_alternate:
                confirmDialogPopup();
                break;

            default:
                break;
        }

    }

    private void confirmDialogPopup(){
        final Application application = (Application) getApplication();
        final Dialog dialog = new Dialog(this);

        dialog.setContentView(R.layout.dialog_question);

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_ok);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes before finish() so the dialog's window is not left attached to a
                // finishing activity.
                dialog.dismiss();
                // The current fragment is told the reset was chosen, and its item's filter notice
                // flag is cleared, before the command is sent.
                application.getCurrentFragment().setSelectedBtn(BleGattCommItem.IDU_RESET_FILTER);
                application.getCurrentFragment().getBleItem().isFilterNoti_ready = false;
                cmdSendData(BleGattCommItem.IDU_RESET_FILTER);
                finish();
            }
        });

        Button dialogButton2 = (Button) dialog.findViewById(R.id.btn_cancle);
        dialogButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView tvQuestion = (TextView) dialog.findViewById(R.id.tv_question);
        tvQuestion.setText(getResources().getText(R.string.srt_filter_alternate_question));


        dialog.getWindow().setBackgroundDrawableResource(R.drawable.round_pupup);
        // The dialog is not cancelable, so back and outside taps are ignored and only the two
        // buttons close it.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void cmdSendData(final int type){
        // runOnUiThread runs at once when called from the main thread, as it is from the OK
        // button, so the command goes out before finish() is called.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(type == BleGattCommItem.IDU_RESET_FILTER){
                    // Nothing is sent, and no error is shown, when the item is missing or
                    // disconnected.
                    if (mBleItem != null && mBleItem.getIsConnected()) {
                        mBleItem.cmdSetResetFilter();
                    }
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    void onActionBarBack(View view){
        // The toolbar arrow goes through onBackPressed so it behaves like the system back key.
        onBackPressed();
    }


    // 남은 필터 양을 퍼센트(int)로 반환
    private int getFilterRemainingAmount(){
        // This is the percent of the maximum still left, e.g. 1500/2000*100 = 75.0.
        double tempValue = (intRemainTime/intMaxTime)*100;
        double test = (intRemainTime%intMaxTime)*100;
        long value = Math.round(tempValue);

        JLog.i(TAG, "getFilterRemainingAmount % :  "+(intRemainTime%intMaxTime));
        JLog.i(TAG, "getFilterRemainingAmount intRemainTime :  "+(intRemainTime));
        JLog.i(TAG, "getFilterRemainingAmount intMaxTime :  "+(intMaxTime));
        JLog.i(TAG, "getFilterRemainingAmount test test :  "+(test));
        JLog.i(TAG, "getFilterRemainingAmount test :  "+(value));
        JLog.i(TAG, "getFilterRemainingAmount test1234 :  "+(tempValue));
        JLog.i(TAG, "getFilterRemainingAmount test111 :  "+(Math.round((tempValue*100)/100)));


        // 1.0 ~ 19.0 까지는 1로 표시
        if( (1.0 <= intRemainTime) && (19.0 >= intRemainTime)  ){
            return 1;
        }
        // Casting truncates instead of rounding: 1999 gives 99.95 and returns 99, and a remainder
        // above 2000 returns more than 100.
        return (int)tempValue;

    }

}
