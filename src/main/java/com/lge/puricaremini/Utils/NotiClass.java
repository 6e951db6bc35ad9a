/*
 * Builds and posts Android notifications for three cases: air-quality readings, per-device
 * connection cards with a power button, and location-context prompts. Each public method fills a
 * NotiItem and passes it to one of two posting paths. sendNoti uses the item's type as the
 * notification id, so a newer post of the same type replaces the older one. newSendNoti takes its
 * id from the device's MAC address, creates a channel for that id on API 26+, adds a Power action
 * and holds a CPU wake lock for three seconds. getInstance keeps the Context from its first call,
 * and notificationBuilder is overwritten on every post.
 */
package com.lge.puricaremini.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.lge.puricaremini.Ble.BleItem;
import com.lge.puricaremini.Ble.BleItemManager;
import com.lge.puricaremini.R;
import com.lge.puricaremini.Service.PushWakeLock;
import com.lge.puricaremini.activity.SplashActivity;

import java.util.Timer;
import java.util.TimerTask;

public class NotiClass {
    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    /**
     * Holds the builder from the most recent sendNoti or newSendNoti call. Each post replaces it.
     */
    public NotificationCompat.Builder notificationBuilder = null;
    public RemoteViews contentView;
    /**
     * These type codes serve as the notification id in sendNoti, as the "type" extra, and in some
     * cases as the PendingIntent request code.
     */
    public final static int PM_CHANGE = 1;
    public final static int TOAST_PM_CHANGE = 2;
    public final static int FIND_DEVICE = 3;
    public final static int CONTEXT_NOTI = 4;

    /**
     * contextNoti uses these codes only to choose the title prefix. Any other value gives an empty
     * title.
     */
    public final static int IN_VEHICLE = 301;   // 차량
    public final static int IN_MYOFFICE = 302;  // 회사
    public final static int IN_HOME = 303;  // 집
    public final static int IN_SCHOOL = 304;    // 학교

    private static NotiClass mInstance;

    /**
     * Lazily creates one shared instance. A context passed on later calls is ignored, because the
     * first one is kept.
     */
    public static synchronized NotiClass getInstance(Context context) {
        if(mInstance == null){
            mInstance = new NotiClass(context);
        }
        return mInstance;
    }

    public NotiClass(Context context){
        this.mContext = context;
    }

    /**
     * Posts a PM_CHANGE notification titled with item, whose text is the reading with its unit.
     * Tapping it opens SplashActivity carrying autoAddress and the type.
     */
    public void setPMChange(int notiCount, boolean isRunService, int pm, String item, String autoAddress){
        NotiItem mNotiItem = new NotiItem();
        mNotiItem.setTitle(item);
        mNotiItem.setSubtitle("");
        mNotiItem.setType(PM_CHANGE);

        // For example, pm 35 gives "35ug/㎥". Because the subtitle is "", this string is the whole
        // content text.
        String pmString = pm + "ug/㎥";
        mNotiItem.setPm(pmString);

        Intent intent = new Intent(mContext, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The action makes this intent differ from the action-less ones in setToastPm and
        // contextNoti, so it gets its own PendingIntent even though the request code is the same
        // 1.
        intent.setAction("STATE_CHANGE");
        intent.putExtra("device_address",autoAddress);
        intent.putExtra("type", mNotiItem.getType());

        // With FLAG_UPDATE_CURRENT, the newest device_address extra replaces the extra in every
        // earlier one. sendNoti posts every PM_CHANGE notification under the same id, so only the
        // newest one is shown.
        PendingIntent pi = PendingIntent.getActivity(mContext, PM_CHANGE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mNotiItem.setpIntent(pi);
        sendNoti(mNotiItem);
    }


    /**
     * Posts a TOAST_PM_CHANGE notification with the given title and reading. It attaches a
     * "deviceon" broadcast intent only when BleItemManager knows autoAddress.
     */
    public void setToastPm(int notiCount, boolean isRunService, String item, String title, String autoAddress) {
        BleItem autoItem = BleItemManager.getInstance(mContext).getItem(autoAddress);

        NotiItem mNotiItem = new NotiItem();
        mNotiItem.setTitle(title);
        mNotiItem.setSubtitle("");
        mNotiItem.setType(TOAST_PM_CHANGE);
        String pmString = "";
        // A null item leaves pm empty. With the empty subtitle, the content text is then "".
        if (item != null) {
            pmString = item + "ug/㎥";
        }
        mNotiItem.setPm(pmString);

        Intent intent = new Intent(mContext, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type", mNotiItem.getType());

        // Request code 1, no action and the same target class make this match contextNoti's
        // intent. The two calls share one PendingIntent, and FLAG_UPDATE_CURRENT gives it the
        // extras of whichever call ran last.
        PendingIntent pi = PendingIntent.getActivity(mContext, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mNotiItem.setpIntent(pi);
        if (autoItem != null) {
            Intent intent_btn = new Intent("com.lge.puricare.deviceon");
            intent_btn.putExtra("type", mNotiItem.getType());
            PendingIntent pi_btn = PendingIntent.getBroadcast(mContext, 0, intent_btn, PendingIntent.FLAG_UPDATE_CURRENT);
            mNotiItem.setpIntent_btn(pi_btn);
        }
        mNotiItem.setNotiImg(R.drawable.notify_icon);
        sendNoti(mNotiItem);
    }

    public void setDeviceState(int isType, String address, boolean isConnect, String title){

    }

    /**
     * Posts a per-device card titled deviceNm, with a subtitle picked by the air-quality step good
     * (0 to 5) and a Power action whose image reflects iconShow. address must be non-null, because
     * its hashCode and its hex form are both used.
     */
    public void conNoti(int good, boolean iconShow, String address, String deviceNm) {
        JLog.d(TAG, "##########   conNoti   address : "+ address);

        NotiItem mNotiItem = new NotiItem();
        mNotiItem.setTitle(deviceNm);
        mNotiItem.setSubtitle("");
        mNotiItem.setAddress(address);
        mNotiItem.setisPowerOn(iconShow);
        mNotiItem.setType(PM_CHANGE);
        // The shared counter is read and then bumped. Each call's power broadcast therefore gets a
        // fresh request code and keeps its own address and poweron extras, instead of overwriting
        // another device's.
        int result_code = BleItemManager.getInstance().notiCount;
        BleItemManager.getInstance().notiCount++;

        Intent intent = new Intent(mContext, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction("STATE_CHANGE");
        intent.putExtra("device_address", address);
        // The request code comes from the address, so each device's content intent keeps its own
        // address.
        PendingIntent pi = PendingIntent.getActivity(mContext, address.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mNotiItem.setpIntent(pi);

        Intent intent_btn = new Intent("com.lge.puricare.poweron");
        intent_btn.putExtra("device_address", address);
        intent_btn.putExtra("id", address);
        // The broadcast carries the current power state, so the receiver can tell which way to
        // toggle.
        intent_btn.putExtra("poweron", iconShow);

        PendingIntent pi_btn = PendingIntent.getBroadcast(mContext, result_code, intent_btn, PendingIntent.FLAG_UPDATE_CURRENT);
        // Both branches attach the same broadcast. Only the button image differs.
        if(iconShow){
            JLog.d("NotiClass", "@@@@@@@@@ home_btn_on = " + address);
            mNotiItem.setPowerImg(R.drawable.notify_btn_on);
            mNotiItem.setPowerIntent(pi_btn);
        }else{
            JLog.d("NotiClass", "@@@@@@@@@ home_btn_off = " + address);
            mNotiItem.setPowerImg(R.drawable.notify_btn_off);
            mNotiItem.setPowerIntent(pi_btn);
        }

        // A value outside 0 to 5 keeps the "" subtitle, so the notification shows only the title.
        switch (good) {
            case 0:
                mNotiItem.setSubtitle(mContext.getString(R.string.str_good_step06));
                break;
            case 1:
                mNotiItem.setSubtitle(mContext.getString(R.string.str_normal_step06));
                break;
            case 2:
                mNotiItem.setSubtitle(mContext.getString(R.string.str_bad_step06));
                break;
            case 3:
                mNotiItem.setSubtitle(mContext.getString(R.string.str_poor_step06));
                break;
            case 4:
                mNotiItem.setSubtitle(mContext.getString(R.string.str_verypoor_step06));
                break;
            case 5:
                mNotiItem.setSubtitle(mContext.getString(R.string.str_severe_step06));
                break;
            default:
                break;
        }

        newSendNoti(mNotiItem);
    }

    /**
     * Posts a CONTEXT_NOTI prompt whose title is a place label plus the current time in "HH시 mm분"
     * form. The text is the fixed subtitle, since pm is "".
     */
    public void contextNoti(int type, String address){
        NotiItem mNotiItem = new NotiItem();
        String titleString = "";
        switch (type) {
            case IN_VEHICLE:
                titleString =  "In Vehicle " + Utils.getCurDateString("HH시 mm분");
                break;
            case IN_HOME:
                titleString = "In Home " + Utils.getCurDateString("HH시 mm분");
                break;
            case IN_MYOFFICE:
                titleString = "In Office " + Utils.getCurDateString("HH시 mm분");
                break;
            case IN_SCHOOL:
                titleString = "In School " + Utils.getCurDateString("HH시 mm분");
                break;
            default:
                break;
        }
        mNotiItem.setTitle(titleString);
        mNotiItem.setSubtitle("You can turn on Air Purifier Mini");
        mNotiItem.setType(CONTEXT_NOTI);

        String pmString = "";
        mNotiItem.setPm(pmString);

        Intent intent = new Intent(mContext, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pi = PendingIntent.getActivity(mContext, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mNotiItem.setpIntent(pi);
        sendNoti(mNotiItem);
    }


    /**
     * Because the id is the type, a later setPMChange replaces the earlier PM_CHANGE notification,
     * and likewise for the other types. subtitle and pm must both be set: a null value would be
     * concatenated as the text "null".
     */
    private void sendNoti(NotiItem mNotiItem) {
        notificationBuilder = new NotificationCompat.Builder(mContext, "my_channel_01");
        // notification bar 왼쪽에 이미지 표시
        if (mNotiItem.getNotiImg() != 0) {
            notificationBuilder.setSmallIcon(mNotiItem.getNotiImg());
        } else {
            notificationBuilder.setSmallIcon(R.drawable.notify_icon_black);
        }
        // One of subtitle and pm is empty for each caller, so the text is the other one.
        notificationBuilder.setContentTitle(mNotiItem.getTitle());
        notificationBuilder.setContentText(mNotiItem.getSubtitle() + mNotiItem.getPm());
        notificationBuilder.setContentIntent(mNotiItem.getpIntent());

        // Push 에 사진이 필요할때 사용
        if (mNotiItem.getBigImg() != 0) {
            Bitmap bigPicture = BitmapFactory.decodeResource(mContext.getResources(), mNotiItem.getBigImg());
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle(
                    notificationBuilder);
            bigPictureStyle.setBigContentTitle(mNotiItem.getTitle());
            bigPictureStyle.setSummaryText(mNotiItem.getSubtitle());
            bigPictureStyle.bigPicture(bigPicture);
            notificationBuilder.setStyle(bigPictureStyle);
        }

        // The type is the id, as removeNotiByType expects.
        NotificationManager mNotifyMgr = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.notify(mNotiItem.getType(), notificationBuilder.build());
    }

    /**
     * Unlike sendNoti, the text here is only the subtitle, and a Power action button is always
     * added using the item's power image and broadcast.
     */
    private void newSendNoti(NotiItem mNotiItem) {
        notificationBuilder = new NotificationCompat.Builder(mContext, "my_channel_01");
        notificationBuilder.setSmallIcon(R.drawable.notify_icon_black);
        notificationBuilder.setContentTitle(mNotiItem.getTitle());
        notificationBuilder.setContentText(mNotiItem.getSubtitle());
        notificationBuilder.setContentIntent(mNotiItem.getpIntent());
        notificationBuilder.addAction(mNotiItem.getPowerImg(), mContext.getString(R.string.str_power), mNotiItem.getPowerIntent_btn());
        // Keeps the CPU awake so the post and its alert are delivered. The lock is released 3000
        // ms later by a task on a new Timer, which is created on each call.
        PushWakeLock.acquireCpuWakeLock(mContext);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                PushWakeLock.releaseCpuLock();
            };
        };
        new Timer().schedule(timerTask, 3000);

        NotificationManager mNotifyMgr = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        JLog.d(TAG, "##########      notiId22222222 : " + mNotiItem.getAddress());
        // The MAC address is read as a hex number to give the notification id. A null address or a
        // non-hex character throws here.
        Long notiId = Long.parseLong(mNotiItem.getAddress().replaceAll(":", ""), 16);
        // The id keeps the low 32 bits, so addresses that differ in their last bytes get their own.
        int intNotiId = notiId.intValue();
        // For example, "AA:BB:CC:DD:EE:FF" parses to 0xAABBCCDDEEFF. intValue keeps 0xCCDDEEFF,
        // which is the negative int -857870593.
        JLog.d(TAG, "##########      notiId : " + intNotiId);
        // On API 26+ a channel must exist before notify. Its id is the same number as the
        // notification id, so each device's notification goes to its own channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // A later call for the same device passes the same channel id again, which does not
            // create a second channel.
            NotificationChannel mChannel = new NotificationChannel(intNotiId+"", "Hello", importance);
            mNotifyMgr.createNotificationChannel(mChannel);
            notificationBuilder.setChannelId(mChannel.getId());
        }

        // Using the address-derived id means repeated conNoti calls for one device update its
        // single card, while different devices get separate cards.
        mNotifyMgr.notify(intNotiId, notificationBuilder.build());
    }

    public void updatePowerOnNotiUpdate(NotiItem mNotiItem) {
    }

    /**
     * Cancels the notification posted by sendNoti for this type. Cards from newSendNoti have
     * address-derived ids, so this removes one of them only if its id equals type.
     */
    public static void removeNotiByType(Context context, int type) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(type);
    }

    /**
     * Removes every notification the app has posted, including the per-device cards.
     */
    public static void removeNotiAll(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Mutable holder passed from the public methods to the posting paths. Image ids of 0 mean
     * unset, address defaults to "", and title, subtitle and pm stay null until set.
     */
    public static class NotiItem {
        private int Type;
        private int btnImg = 0;
        private int btnPowerImg = 0;
        private int bigImg = 0;
        private int notiImg = 0;
        private String address = "";
        private boolean isPowerOn;

        public PendingIntent getpIntent() {
            return pIntent;
        }

        public void setpIntent(PendingIntent pIntent) {
            this.pIntent = pIntent;
        }

        private PendingIntent pIntent;

        public PendingIntent getpIntent_btn() {
            return pIntent_btn;
        }

        public void setpIntent_btn(PendingIntent pIntent_btn) {
            this.pIntent_btn = pIntent_btn;
        }

        private PendingIntent pIntent_btn;
        private String title;
        private String subtitle;
        private String pm;


        public String getPm() {
            return pm;
        }

        public void setPm(String pm) {
            this.pm = pm;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            this.Type = type;
        }

        public void setBtnImg(int btnImg) {
            this.btnImg = btnImg;
        }

        public void setBigImg(int bigImg) {
            this.bigImg = bigImg;
        }

        public void setNotiImg(int notiImg) {
            this.notiImg = notiImg;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getBtnImg(){
            return btnImg;
        }

        public int getBigImg(){
            return bigImg;
        }

        public int getNotiImg(){
            return notiImg;
        }

        public String getTitle(){
            return title;
        }

        public String getAddress(){
            return address;
        }

        public String getSubtitle(){
            return subtitle;
        }

        public int getPowerImg() {
            return btnPowerImg;
        }
        public void setPowerImg(int img) { btnPowerImg = img; }

        private PendingIntent powerIntent;
        public void setPowerIntent (PendingIntent pIntent) {powerIntent = pIntent;}
        /**
         * Returns the intent set by setPowerIntent, not pIntent_btn. newSendNoti reads it for the
         * Power action.
         */
        public PendingIntent getPowerIntent_btn() {
            return powerIntent;
        }
        public void setisPowerOn(boolean isPowerOnValue){ isPowerOn = isPowerOnValue;}
        public boolean getPowerOnData(){return isPowerOn;}
    }
}
