/*
 * Lets the user rename one registered purifier, identified by the device_address extra. onCreate
 * puts the current nickname from the in-memory BleItem into the text field. A text watcher then
 * keeps the Save button and the n/24 counter in step with the text. Save and keyboard Done both
 * refuse blank text and any name already used by a BleItem. Otherwise they write the name into the
 * registered_device_list preferences, update the BleItem, broadcast a name-change intent and
 * close. Leaving by the toolbar arrow or the system back button first asks for confirmation and
 * saves nothing.
 */
package com.lge.puricaremini.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lge.puricaremini.Application.BaseActivity;
import com.lge.puricaremini.Ble.BleItem;
import com.lge.puricaremini.Ble.BleItemManager;
import com.lge.puricaremini.Model.ConnectedDeviceItem;
import com.lge.puricaremini.R;
import com.lge.puricaremini.Utils.JLog;

import java.util.ArrayList;

public class DeviceNmChangeActivity extends BaseActivity{
    private final String TAG = getClass().getSimpleName();

    private InputMethodManager imm;
    private ConnectedDeviceItem connectedDeviceItem;
    private ArrayList<ConnectedDeviceItem> arryDeviceItem;
    private BleItemManager bleItemManager;

    private BleItem mBleItem;
    /**
     * Registered devices are stored as indexed pairs key_address_i and key_nick_name_i, for i from
     * 0 to list_len_reg minus one. editor_reg writes back into the same file.
     */
    private SharedPreferences sharedPreferences_reg;

    private int list_len_reg = 0;
    private SharedPreferences.Editor editor_reg;
    private String address;

    @Bind(R.id.constrain_layout_root)
    ConstraintLayout constrainRootView;

    @Bind(R.id.iv_back)
    ImageView imageViewBack;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.btn_save)
    Button btnSave;

    @Bind(R.id.img_device_name_del)
    ImageView imgDeviceNmDel;

    @Bind(R.id.edit_device_name)
    EditText editDeviceNm;

    @Bind(R.id.text_devicenm_length)
    TextView textDevicenmLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_change);
        ButterKnife.bind(this);

        imm= (InputMethodManager) getSystemService(DeviceNmChangeActivity.this.INPUT_METHOD_SERVICE);

        bleItemManager = BleItemManager.getInstance();

        toolbarTitle.setText(getResources().getString(R.string.device_name_change));
        toolbarTitle.setFocusable(true);

        sharedPreferences_reg = getSharedPreferences("registered_device_list", MODE_PRIVATE);
        // This count is read only once, here. changeDeviceNm scans exactly this many indexed
        // entries.
        list_len_reg = sharedPreferences_reg.getInt("key_list_len_reg", 0);

        editor_reg = sharedPreferences_reg.edit();

        // With no address extra, or no item for it, the field starts empty.
        address = getIntent().getStringExtra("device_address");
        if(!TextUtils.isEmpty(address) && bleItemManager.getItem(address) != null){
            mBleItem = bleItemManager.getItem(address);

            JLog.i(TAG, "device_address address  mBleItem:  "+ mBleItem.getDeviceNickName());

            arryDeviceItem = getArrayConnectedDevice();

            JLog.i(TAG, "device_address address :  "+ address);
            JLog.i(TAG, "device_address getArrayConnectedDevice :  "+ getArrayConnectedDevice().size());

            // If the stored nickname is empty, the field stays blank and the counter keeps the
            // text it has in the layout.
            if(!TextUtils.isEmpty(mBleItem.getDeviceNickName())){
                editDeviceNm.setText(mBleItem.getDeviceNickName());
                // The count goes into the format as a string, so a 7-character nickname supplies
                // "7". The content description gives screen readers the same count.
                String textLength= String.format(getResources().getString(R.string.str_devicenm_text_length), "" + mBleItem.getDeviceNickName().length());

                textDevicenmLength.setText(textLength);
                textDevicenmLength.setContentDescription("총 24개 글자 중" +mBleItem.getDeviceNickName().length() + "개 글자");
            }
        }

        editDeviceNm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                JLog.i(TAG, "afterTextChanged editable :  "+ editable.length());

                // Text made only of spaces counts as empty. The counter measures the raw text,
                // spaces included, so " ab " shows 4.
                if(editable.toString().length()!=0 && editable.toString().trim().length() != 0){
                    btnSave.setEnabled(true);

                    imgDeviceNmDel.setVisibility(View.VISIBLE);
                    textDevicenmLength.setVisibility(View.VISIBLE);

                    String textLength= String.format(getResources().getString(R.string.str_devicenm_text_length), "" + editable.toString().length());

                    textDevicenmLength.setText(textLength);
                    textDevicenmLength.setContentDescription("총 24개 글자 중" +editable.toString().length() + "개 글자");
                }else {
                    // In this branch the delete icon and the counter keep whatever visibility they
                    // already had.
                    btnSave.setEnabled(false);
                    textDevicenmLength.setText("0/24");
                }
            }
        });

        // Keyboard Done saves the same way as the Save button and refuses blank text as it does,
        // but saves the text as typed, without trimming. Returning false lets the default Done
        // handling run as well.
        editDeviceNm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String newDeviceNm = editDeviceNm.getText().toString();

                // Any other editor action, such as Next, saves nothing and falls through to return
                // false.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (newDeviceNm.trim().length() > 0) {
                        // The duplicate check shows its own toast, so a duplicate leaves nothing
                        // else to do here.
                        if(!deviceNmduplicateCheck(newDeviceNm)){
                            changeDeviceNm(newDeviceNm);
                            Toast.makeText(DeviceNmChangeActivity.this, getString(R.string.str_save_toast_msg), Toast.LENGTH_SHORT).show();
                            // The preferences are written first and the in-memory item, if any,
                            // second, so both hold the new name before the broadcast goes out.
                            if (bleItemManager.getItem(address) != null) {
                                bleItemManager.getItem(address).setDeviceNickName(newDeviceNm);
                                bleItemManager.getItem(address).deviceNmChangeNotiUpdate();
                            }

                            Intent intent = new Intent("com.lge.puricare.namechange");
                            sendBroadcast(intent);
                            finish();
                        }
                    }
                }
                return false;
            }
        });

        // setRawInputType changes only the type reported to the keyboard and keeps the field's key
        // listener. The flag asks the keyboard not to offer suggestions.
        editDeviceNm.setRawInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        setClassName(getClass().getSimpleName());
        setAddress(address);
    }

    @OnClick(R.id.iv_back)
    void onActionBarBack(View v){
        // The confirmation dialog's OK closes the screen without writing anything.
        backDialogPopup();
    }

    @OnClick(R.id.btn_save)
    void nmSaveOnClick(View v){
        String newDeviceNm = editDeviceNm.getText().toString();
        // Unlike the Done path, the name is trimmed before both the duplicate check and storage,
        // so " Kitchen " is saved as "Kitchen".
        newDeviceNm = newDeviceNm.trim();
        if(newDeviceNm.length()>0){

            if(!deviceNmduplicateCheck(newDeviceNm)){
                changeDeviceNm(newDeviceNm);
                Toast.makeText(DeviceNmChangeActivity.this, getString(R.string.str_save_toast_msg), Toast.LENGTH_SHORT).show();
                // The item is looked up fresh by address. If the manager holds none, only the
                // preferences change.
                if (bleItemManager.getItem(address) != null) {
                    bleItemManager.getItem(address).setDeviceNickName(newDeviceNm);
                    bleItemManager.getItem(address).deviceNmChangeNotiUpdate();
                }

                // The broadcast carries no extras, so receivers learn only that a name changed.
                Intent intent = new Intent("com.lge.puricare.namechange");
                sendBroadcast(intent);
                finish();
            }
        }
    }

    /**
     * Returns true at the first BleItem whose nickname equals name exactly, with case and spaces
     * counting, and shows the duplicate toast itself. It returns false when there is no manager
     * instance or when no item matches.
     */
    private boolean deviceNmduplicateCheck(String name){
        boolean duplicate = false;

        if (BleItemManager.getInstance() != null){
            BleItemManager bleItemManager = BleItemManager.getInstance();
            ArrayList<BleItem> arrBleItems = bleItemManager.getBleItems();
            for(BleItem item : arrBleItems){
                if(item.getDeviceNickName().equals(name)){
                    duplicate = true;
                    Toast.makeText(DeviceNmChangeActivity.this, getString(R.string.str_device_name_duplicate), Toast.LENGTH_SHORT).show();
                    return duplicate;
                }
            }
        }
        return duplicate;
    }

    @OnClick(R.id.edit_device_name)
    void editTextOnClick(View v){
        // setFocusableInTouchMode(true) also makes the field focusable again after
        // backgroundOnClick turned that off. Without it, requestFocus would fail after a
        // background tap.
        editDeviceNm.setFocusableInTouchMode(true);
        editDeviceNm.requestFocus();

        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);

        imm.showSoftInput(editDeviceNm, 0);
    }

    @OnClick(R.id.img_device_name_del)
    void nmDelOnClick(View v){
        // Setting empty text fires afterTextChanged, which disables Save and resets the counter to
        // 0/24.
        editDeviceNm.setText("");
    }

    /**
     * Writes the name into key_nick_name_i for the first index i below list_len_reg whose
     * key_address_i equals address. commit writes synchronously, before callers send the
     * broadcast. With a null address or no matching entry nothing is stored, but callers still
     * update the BleItem and broadcast.
     */
    private void changeDeviceNm(String strDeviceNm) {
        for(int i=0; i<list_len_reg; i++){
            String strGetAddress = sharedPreferences_reg.getString("key_address_"+i, null);

            JLog.i(TAG, "changeDeviceNm address :  "+ address);
            JLog.i(TAG, "device_address strGetAddress :  "+ strGetAddress);

            if (address != null && address.equals(strGetAddress)) {
                editor_reg.putString("key_nick_name_" + i, strDeviceNm);
                editor_reg.commit();
                JLog.i(TAG, "changeDeviceNm KEY_NICK_NAME :  key_nick_name_" + i);
                JLog.i(TAG, "changeDeviceNm editDeviceNm.getText().toString() :  "+  strDeviceNm);

                break;
            }
        }
    }

    /**
     * A tap outside the field drops its focus and hides the keyboard. editTextOnClick undoes the
     * focus change.
     */
    @OnClick(R.id.constrain_layout_root)
    void backgroundOnClick(View v) {
        constrainRootView.setFocusable(true);
        editDeviceNm.setFocusable(false);
        imm.hideSoftInputFromWindow(editDeviceNm.getWindowToken(), 0);
    }

    /**
     * Builds the leave-without-saving question. OK dismisses the dialog and finishes the activity;
     * cancel only dismisses it.
     */
    private void backDialogPopup() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_question);

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_ok);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                finish();
            }
        });

        Button dialogButton_cancle = (Button) dialog.findViewById(R.id.btn_cancle);
        dialogButton_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView tvQuestion = (TextView) dialog.findViewById(R.id.tv_question);
        tvQuestion.setText(getString(R.string.srt_namechanger_not_save));

        dialog.getWindow().setBackgroundDrawableResource(R.drawable.round_pupup);
        // Back presses and taps outside do not close the dialog, so the user must choose one of
        // the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onBackPressed(){
        backDialogPopup();
    }
}
