/*
 * Runs a started, unbound Android service that puts the app in the foreground and can reconnect
 * BLE devices. Callers use the static start or startOnBootComplete helpers, which choose
 * startForegroundService on Android O and later. onStartCommand then posts an ongoing notification
 * through startForeground. Only for the boot action does it also connect every device whose saved
 * settings mark it active, each through a controller from the shared DeviceControllerManager.
 * onDestroy removes the notification, and stop ends the service.
 */
package com.lge.puricaremini.Service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import common.device.core.data.Device;
import common.device.core.data.DeviceRepository;
import common.device.core.data.DeviceSettings;
import common.device.core.util.ContextHelper;
import common.device.core.util.Logger;

import com.lge.puricaremini.R;
import com.lge.puricaremini.controller.BleManager;
import com.lge.puricaremini.controller.DeviceController;
import com.lge.puricaremini.controller.DeviceControllerManager;

public class BleConnectionService extends Service {

    private final String logTag = getClass().getSimpleName();

    /**
     * Application context captured in onCreate and passed to every repository, settings and
     * controller call, so none of them keep the service itself.
     */
    private Context appContext;


    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForegroundNotification();
    }

    private void reconnectDevices() {
        // BleManager is initialised before the loop, so it is set up ahead of any controller's
        // connect call.
        BleManager.getInstance().init(appContext);

        DeviceRepository deviceRepository = DeviceRepository.getInstance(appContext);
        for (Device device : deviceRepository.getDevices()) {
            // Only devices whose settings entry is active are reconnected; the others are skipped
            // without touching their controllers.
            if (DeviceSettings.getInstance().find(device.getKey()).isActive()) {
                DeviceControllerManager controllerManager = DeviceControllerManager.getInstance();
                DeviceController controller = controllerManager.findController(device);
                // Reuses the controller already registered for this device. A new one is created
                // and registered only when findController returns null.
                if (controller == null) {
                    controller = new DeviceController(device, appContext);
                    controllerManager.addController(controller);
                }
                controller.connect();
            }
        }
    }

    private void stopForegroundNotification() {
        // Passing true also removes the foreground notification.
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent comes from the system re-creating the service. That path returns without
        // posting the notification or reconnecting.
        if (intent == null) {
            Logger.log(logTag, "re-create again by FW");
            // Both paths return START_NOT_STICKY, so the system does not restart the service after
            // killing it unless new start requests are pending.
            return Service.START_NOT_STICKY;
        }

        String action = intent.getAction();
        // Posted for every non-null start, before the action check, so plain starts and boot
        // starts both enter the foreground. On Android O and later, startForegroundService obliges
        // the service to call startForeground soon after starting.
        showForegroundNotification();
        if ("action_boot_complete_app_foreground".equals(action)) {
            reconnectDevices();
        }
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }



    private void showForegroundNotification() {
        Context contextWrapper = ContextHelper.getContext(this);

        Intent notificationIntent = new Intent();
        notificationIntent.setComponent(new ComponentName("com.lge.puricaremini", "com.lge.puricaremini.activity.SplashActivity"));
        // A time-based action makes this intent differ by filterEquals from earlier ones, so
        // PendingIntent.getActivity creates a new pending intent rather than matching an older
        // one.
        notificationIntent.setAction(Long.toString(System.currentTimeMillis()));
        notificationIntent.setPackage("com.lge.puricaremini");

        // The device address extra is added only when a non-empty address is stored.
        String macAddr = DeviceSettings.with(appContext).getDeviceAddress();
        if (!TextUtils.isEmpty(macAddr)) {
            notificationIntent.putExtra("device_address", macAddr);
        }
        // NEW_TASK is needed to launch from a non-activity context, and CLEAR_TASK starts the
        // splash activity in a cleared task.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(this.getApplicationContext(), "my_channel_01");
        notiBuilder.g(pendingIntent);
        notiBuilder.n(false);
        notiBuilder.o(R.drawable.notify_icon_black);
        notiBuilder.h(contextWrapper.getString(R.string.str_app_fourground_title));
        notiBuilder.l(true);

        Notification notification = notiBuilder.b();
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        // The same id is used on every call, so repeated starts replace the one notification
        // rather than adding more.
        startForeground(777, notification);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BleConnectionService.class);

        // From Android O on, startForegroundService is used, and the service must then call
        // startForeground promptly, which onStartCommand does for any non-null intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void startOnBootComplete(Context context) {
        Intent bootIntent = new Intent(context, BleConnectionService.class);
        // This is the only action for which onStartCommand reconnects devices.
        bootIntent.setAction("action_boot_complete_app_foreground");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(bootIntent);
        } else {
            context.startService(bootIntent);
        }
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, BleConnectionService.class);
        context.stopService(intent);
    }
}
