/*
 * Shows the remaining filter life of one device. onCreate looks up the device by the address
 * passed in the intent, hands it to a FilterPresenter, and draws the remaining time against a
 * fixed scale of 2000; later values arrive through setRemainingTime. bindClickListeners wires four
 * buttons: one opens the info screen, one the shop page, one a reset confirmation dialog, and one
 * goes back. Bus events for the same address show or dismiss a disconnect dialog, or close the
 * screen. Result code 555 is passed back to the caller from that dialog and from the info screen.
 * onDestroy undoes the presenter, bus and click setup made in onCreate.
 */
package com.lge.puricaremini.activity.filter;

import static shared.core.base.util.LogUtil.logi;

import a.g.l.s;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import shared.core.base.item.BleItemManager;
import shared.core.base.item.DeviceItem;
import shared.core.base.util.LocaleUtil;
import shared.core.base.event.EventBus;
import shared.core.base.event.EventData;
import shared.core.base.event.EventType;
import shared.core.base.event.HandlerProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lge.puricaremini.Application.Application;
import com.lge.puricaremini.R;
import com.lge.puricaremini.View.Dialog.DisconnectDialog;
import com.lge.puricaremini.activity.BaseActivity;

import java.util.concurrent.TimeUnit;

public class DeviceFilterActivity extends BaseActivity implements HandlerProvider, UsageListener {

    /**
     * Log tag taken from the runtime class, so a subclass would log under its own simple name.
     */
    private String tag = this.getClass().getSimpleName();
    /**
     * Comes from the launching intent; used to look up the device and forwarded to the info
     * screen.
     */
    private String deviceAddress;

    /**
     * Stays null when no address was passed or the manager returned none; each address-matched
     * branch in onEvent checks for this first.
     */
    private DeviceItem device;
    private FilterPresenter presenter;

    @BindView(R.id.text_model_nm)
    TextView textModelNm;
    @BindView(R.id.text_filter_time)
    TextView textFilterUseTime;
    @BindView(R.id.text_use_time)
    TextView textMaxTime;

    @BindView(R.id.text_percent)
    TextView textPercent;
    @BindView(R.id.progress_filter)
    ProgressBar progressBarFilter;

    @BindView(R.id.iv_back)
    ImageView imageViewBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.ll_filter_buy)
    LinearLayout llFilterBuy;   // KR만 필터 구매버튼 노출
    @BindView(R.id.btn_buy_filter)
    Button filterBuyButton;
    @BindView(R.id.btn_filter_info)
    Button filterInfoButton;
    @BindView(R.id.btn_filter_alternate)
    Button filterChangeButton;

    /**
     * Stays 0 when no device is found, which shows 0 remaining, 2000 used and 0 percent.
     */
    private int remainingTime = 0;
    private Handler handler;
    /**
     * Holds the four click subscriptions created in bindClickListeners; onDestroy calls e() on it
     * once for all of them.
     */
    private c.a.o.a_2 disposables = new c.a.o.a_2();

    /**
     * Set in showDisconnectDialog and cleared on reconnect, so a later disconnect can show a new
     * dialog.
     */
    private DisconnectDialog disconnectDialog;
    /**
     * Stays empty when no device is found; it is passed to the disconnect dialog.
     */
    private String modelName = "";

  // RxBinding 으로 버튼 클릭 이벤트 처리 (500ms)
  private void bindClickListeners() {
    // Every button uses the same chain with 500 ms and the same scheduler arguments, then forwards
    // to one of the handlers below; this must run after ButterKnife.bind or the buttons are null.
    final c.a.o.b_2 filterInfoClick = b.c.a.b.a_2.a(filterInfoButton).C(500, TimeUnit.MILLISECONDS, c.a.n.c.a_2.a())
        .q(c.a.n.c.a_2.a()).w(o -> onInfoClicked(o));
    disposables.c(filterInfoClick);

    final c.a.o.b_2 filterBuyClick = b.c.a.b.a_2.a(filterBuyButton).C(500, TimeUnit.MILLISECONDS, c.a.n.c.a_2.a())
        .q(c.a.n.c.a_2.a()).w(o -> onBuyClicked(o));
    disposables.c(filterBuyClick);

    final c.a.o.b_2 filterChangeClick = b.c.a.b.a_2.a(filterChangeButton).C(500, TimeUnit.MILLISECONDS, c.a.n.c.a_2.a())
        .q(c.a.n.c.a_2.a()).w(o -> onChangeClicked(o));
    disposables.c(filterChangeClick);

    final c.a.o.b_2 backClick = b.c.a.b.a_2.a(imageViewBack).C(500, TimeUnit.MILLISECONDS, c.a.n.c.a_2.a())
        .q(c.a.n.c.a_2.a()).w(o -> onBackClicked(o));
    disposables.c(backClick);
  }

  private void onInfoClicked(Object object) throws Exception {
    openFilterInfo();
  }

  private void onBuyClicked(Object object) throws Exception {
    openBuyPage();
  }

  private void onChangeClicked(Object object) throws Exception {
    onChangeFilterClicked();
  }

  private void onBackClicked(Object object) throws Exception {
    onBackPressed();
  }

    private void updateUsageViews() {
        // Example: remainingTime 1500 shows 1500 residual, 2000 - 1500 = 500 used, and 75 on the
        // bar and label; a value above 2000 would give a negative used time and a percentage over
        // 100.
        String stringResidual = String.format(getResources().getString(R.string.str_user_residual_time), "" + remainingTime);
        textFilterUseTime.setText(stringResidual);
        String stringUseTime = String.format(getResources().getString(R.string.str_user_time),  "" + (2000 - remainingTime));
        textMaxTime.setText(stringUseTime);
        progressBarFilter.setProgress(getFilterRemainingAmount());
        textPercent.setText("" + getFilterRemainingAmount());
    }

    private void showDisconnectDialog() {
        // The null guard means repeated disconnect or Bluetooth-off events show only one dialog.
        if (disconnectDialog == null) {
            disconnectDialog = new DisconnectDialog(getContext());
            disconnectDialog.showDisconnectDialog(this, new DisconnectDialog.OkListener() {
                @Override
                public void onConfirm() {
                    // 555 is also the code onActivityResult passes up from the info screen, so
                    // both routes end with the same result.
                    setResult(555);
                    if (!isFinishing()) {
                        finish();
                    }
                }
            }, modelName);
        }
    }

    //필터 대체 누를 때 물어보는 화면 나오고, Ok 누를 경우.
    private void onChangeFilterClicked() {
        showChangeFilterDialog();
    }

    private void showChangeFilterDialog() {
        Application application = (Application) getApplication();
        final Dialog dialogChangeFilter = new Dialog(this);
        dialogChangeFilter.setContentView(R.layout.dialog_question);
        Button buttonOk = dialogChangeFilter.findViewById(R.id.btn_ok);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // OK resets through the presenter and then finishes; cancel, or the back key
                // allowed by setCancelable, only dismisses.
                dialogChangeFilter.dismiss();
                presenter.resetFilter();
                finish();
            }
        });

        Button buttonCancle = dialogChangeFilter.findViewById(R.id.btn_cancle);
        buttonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogChangeFilter.dismiss();
            }
        });
        TextView textQuestion = dialogChangeFilter.findViewById(R.id.tv_question);
        textQuestion.setText(getResources().getText(R.string.srt_filter_alternate_question));
        dialogChangeFilter.getWindow().setBackgroundDrawableResource(R.drawable.round_pupup);
        dialogChangeFilter.setCancelable(true);
        dialogChangeFilter.show();
    }

    private int getFilterRemainingAmount() {
        int intPercent = 0;
        // Example: 500 gives 25.0 and returns 25; 1999 gives 99.95, which truncates to 99 rather
        // than rounding.
        double percent = (double) remainingTime / 2000.0 * 100;

        // The values from here to test111 are only logged; the return value comes from percent
        // alone.
        double test = ( (double) remainingTime % 2000.0) * 100f;
        long rounded = Math.round(percent);

        logi(tag, "getFilterRemainingAmount % :  " + (double)remainingTime % 2000.0);
        logi(tag, "getFilterRemainingAmount intRemainTime :  " + remainingTime);
        logi(tag, "getFilterRemainingAmount intMaxTime :  2000");
        logi(tag, "getFilterRemainingAmount test test :  " + test);
        logi(tag, "getFilterRemainingAmount test :  " + rounded);
        logi(tag, "getFilterRemainingAmount test1234 :  " + percent);

        long test111 = Math.round(percent * 100.0 / 100.0);
        logi(tag, "getFilterRemainingAmount test111 :  " + test111);

        //1~19 의 경우 1%고정
        if(1 <= remainingTime && 19 >= remainingTime)
            intPercent = 1;
        else
            intPercent = (int) percent;
        // The value is 1 for a remaining time of 1 to 19, because those give a percent below 1 (19
        // gives 0.95) and truncation would make it 0; 0 still returns 0, and 20 gives exactly 1.0
        // through the cast.
        return intPercent;
    }


    private void openFilterInfo() {
        // The action is limited to this app's package; onActivityResult waits for request code
        // 117.
        Intent intent = new Intent("com.lge.puricaremini.action.DEVICE_FILTER_INFO");
        intent.setPackage("com.lge.puricaremini");
        intent.putExtra("device_address", deviceAddress);
        startActivityForResult(intent, 117);
    }

    private void openBuyPage() {
        // Opens the page in whatever app handles ACTION_VIEW for the URI; onCreate makes the
        // layout with this button visible only for KR.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://shop.example/mall/mobile.product.RetrieveProdCategoryList.dev?categoryCode=543"));
        startActivity(intent);
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void setRemainingTime(int remainingTime) {
        // The views read only this field, so the screen shows the latest value set here or in
        // onCreate.
        this.remainingTime = remainingTime;
        updateUsageViews();
    }

    @Override
    public void onEvent(EventType eventType, EventData data) {
        switch (eventType) {
            case DEVICE_CONNECTED:
                // Only events whose address matches this screen's device count, and none match
                // while device is null.
                if (device != null && device.getItemAddress().equals(data.getAddress())) {
                  if (disconnectDialog != null) {
                    disconnectDialog.dismissDialog();
                    disconnectDialog = null;
                  }
                }
                break;
            case DEVICE_DISCONNECTED:
                if (device != null && device.getItemAddress().equals(data.getAddress())) {
                  showDisconnectDialog();
                }
                break;
            case BLUETOOTH_OFF:
                // There is no address check, so the dialog appears even when device is null.
                showDisconnectDialog();
                break;
            case DEVICE_DELETED:
                if (device != null && device.getItemAddress().equals(data.getAddress())) {
                    // The isFinishing check avoids a second finish when the dialog or a result has
                    // already closed the screen.
                    if (!isFinishing()) {
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the info screen's 555 result acts here; any other code leaves this screen open.
        if (requestCode == 117 && resultCode == 555) {
            if (disconnectDialog != null) {
                // Dismissed but not nulled, since finish follows right after.
                disconnectDialog.dismissDialog();
            }
            setResult(resultCode);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content view comes first, then binding, then click wiring, because the click chains need
        // the bound buttons.
        setContentView(R.layout.activity_manage_filter);
        ButterKnife.bind(this);
      bindClickListeners();

        // Registered before the device lookup; onDestroy unregisters it.
        EventBus.getInstance().register(this);
        handler = new Handler();

        toolbarTitle.setText(getString(R.string.str_device_filter));
        toolbarTitle.setContentDescription(getString(R.string.str_device_filter) +", "+ getString(R.string.acc_title));

        // Outside KR, the buy layout keeps the visibility set in the layout file.
        if (TextUtils.equals("KR", LocaleUtil.getCountry(this))) {
            llFilterBuy.setVisibility(View.VISIBLE);
            s.h0(filterBuyButton, new a.g.l.a_2() {
                @Override
                public void g(View host, a.g.l.b0.c_2 info) {
                    super.g(host, info);
                    info.r0(filterBuyButton.getText() + ", " + getString(R.string.str_link));
                }
            });
        }

        BleItemManager bleItemManager = BleItemManager.getInstance();
        deviceAddress = getIntent().getStringExtra("device_address");

        logi(tag, "device_address address :  " + deviceAddress);
        // A null or empty address skips the lookup and leaves device null.
        if (!TextUtils.isEmpty(deviceAddress)) {
          logi(tag, "device_address bleItemManager.getIsItemContained :  " + bleItemManager.containsItem(deviceAddress));
          device = bleItemManager.getItem(deviceAddress);
        }

        presenter = new FilterPresenter(this);
        // bind receives device even when it is null.
        presenter.bind(device);

        if (device != null) {
            modelName = device.getModelName();
            // The first value comes from the device's stored state; later updates come through
            // setRemainingTime.
            remainingTime = device.getState().getRemainingTime();
            updateUsageViews();
        }

        onPageName(this.getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Teardown runs in reverse of setup: presenter, then bus registration, then click
        // subscriptions.
        presenter.release();

        EventBus.getInstance().unregister(this);
        disposables.e();
    }
}
