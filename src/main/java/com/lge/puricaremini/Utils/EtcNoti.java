package com.lge.puricaremini.Utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.lge.puricaremini.R;
import com.lge.puricaremini.activity.SplashActivity;

/**
 * Posts and cancels the plain alert notifications (air quality, filter) under the caller's id.
 * Holds the application context, so it outlives any screen or service that asked for it.
 */
public class EtcNoti {
    private static EtcNoti mInstance;
    private Context mContext;

    public synchronized static EtcNoti getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new EtcNoti(context.getApplicationContext());
        }
        return mInstance;
    }

    private EtcNoti(Context context) {
        this.mContext = context;
    }

    /**
     * Shows text under notiId, replacing any notification already shown with that id. A tap opens
     * the app at SplashActivity.
     */
    public void sendNoti(String text, int notiId) {
        Intent intent = new Intent(mContext, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, notiId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "my_channel_01")
                .setSmallIcon(R.drawable.notify_icon_black)
                .setContentTitle(text)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notiId, builder.build());
    }

    public void deleteNoti(int notiId) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notiId);
    }
}
