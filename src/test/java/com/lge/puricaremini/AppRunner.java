package com.lge.puricaremini;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.lge.puricaremini.Ble.BleDeviceManager;
import com.lge.puricaremini.Ble.BleItemManager;
import com.lge.puricaremini.stub.Purifier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the part of the Android system under Robolectric: Robolectric records startActivity and
 * startService but runs neither, so this class creates each recorded activity and service, keeps the
 * back stack (finish, CLEAR_TOP, SINGLE_TOP, CLEAR_TASK) and moves the main looper's clock.
 */
public class AppRunner {
    public final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    /** Intents meant for other apps (browser, system permission screen), in the order sent. */
    public final List<Intent> otherApps = new ArrayList<>();

    /**
     * Each test gets a new Application, but the app's singletons are statics that would keep the
     * previous test's contexts; a new process starts without them, and the old one's Bluetooth links
     * drop with it.
     */
    public AppRunner() {
        try {
            BleItemManager.getInstance().disconnectAll();
        } catch (IllegalArgumentException noManagerYet) {
            // the first test of the run
        }
        String[][] singletons = {{"Utils.PermissionChecker", "mInstance"}, {"Utils.EtcNoti", "mInstance"},
                {"Utils.NotiClass", "mInstance"}, {"Utils.SharedPreference", "mInstance"},
                {"Service.BleManagementService", "bleManagementService"}, {"Ble.BleItemManager", "bleItemManager"},
                {"Ble.BleDeviceManager", "bleDeviceManager"}};
        try {
            for (String[] s : singletons) {
                Field field = Class.forName("com.lge.puricaremini." + s[0]).getDeclaredField(s[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
            // ButterKnife drops clicks until its re-enabling post runs on the main looper.
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A phone with Bluetooth LE, Bluetooth on, whose user has granted the app's permissions. */
    public AppRunner phone() {
        shadowApp.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        return this;
    }

    /**
     * Stores each purifier as registered, in the app's own store and as the scan screen completes a
     * registration (its scan result as Gson writes it), so the next launch goes to Home.
     */
    public AppRunner registered(Purifier... purifiers) {
        for (Purifier purifier : purifiers) {
            BleDeviceManager.getInstance(app).addRegisteredDevice("MINI", purifier.address, 0, null, null,
                    new Gson().toJson(purifier.scanResult));
        }
        app.getSharedPreferences(BleDeviceManager.SP_APP_DATA, 0).edit().putBoolean(BleDeviceManager.FIRST_DEVICE_ADD, true).commit();
        return this;
    }

    /** Launches to Home with these purifiers registered, once each page has sent its start-up commands. */
    public Activity homeWith(Purifier... purifiers) {
        Activity home = registered(purifiers).launch();
        waitFor(() -> Arrays.stream(purifiers).allMatch(p -> p.lastCommand() == 531));
        return home;
    }

    /** Taps the launcher icon: starts the manifest's MAIN/LAUNCHER activity and settles. */
    public Activity launch() {
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return settle();
    }

    /** Runs what is due on the main looper, then every recorded start, until nothing is left. */
    public Activity settle() {
        boolean busy = true;
        while (busy) {
            shadowOf(Looper.getMainLooper()).idle();
            busy = false;
            Intent next;
            while ((next = shadowApp.getNextStartedService()) != null) {
                startService(next);
                busy = true;
            }
            while ((next = shadowApp.getNextStartedActivity()) != null) {
                if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                    otherApps.add(next);
                } else {
                    start(next);
                }
                busy = true;
            }
            busy |= closeFinished();
        }
        return top();
    }

    /** Moves the clock by millis, running delayed work and what it starts. */
    public Activity idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return settle();
    }

    /**
     * Waits until the condition holds, for up to 10 s of real time: the app's connection threads run
     * on their own. Meanwhile the clock moves as real time does (10 ms a step).
     */
    public Activity waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("Timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idleFor(10);
        }
        return top();
    }

    /** Answers the permission request of the activity in front as the user does: grant or deny. */
    public Activity answerPermissions(boolean grant) {
        Activity asking = top();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowApp.grantPermissions(request.requestedPermissions);
        } else {
            shadowApp.denyPermissions(request.requestedPermissions);
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return settle();
    }

    /** The activity in front, or null when the task is empty. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** A running instance of the given service class, or null. */
    @SuppressWarnings("unchecked")
    public <T extends Service> T service(Class<T> cls) {
        for (ServiceController<? extends Service> c : services) {
            if (cls.isInstance(c.get())) return (T) c.get();
        }
        return null;
    }

    private void startService(Intent intent) {
        for (ServiceController<? extends Service> c : services) {
            if (c.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                c.withIntent(intent).startCommand(0, 1);
                return;
            }
        }
        services.add(Robolectric.buildService(classOf(intent, Service.class), intent).create().startCommand(0, 1));
    }

    private void start(Intent intent) {
        Class<? extends Activity> cls = classOf(intent, Activity.class);
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) destroy(stack.get(stack.size() - 1));
        }
        int existing = -1;
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).get().getClass() == cls && !stack.get(i).get().isFinishing()) existing = i;
        }
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && existing >= 0;
        if (clearTop) {
            while (stack.size() > existing + 1) destroy(stack.get(stack.size() - 1));
        }
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        if (existing >= 0 && existing == stack.size() - 1 && singleTop) {
            ActivityController<? extends Activity> c = stack.get(existing);
            if (stopped.remove(c)) c.newIntent(intent).restart().resume();
            else c.pause().newIntent(intent).resume();
            return;
        }
        if (clearTop) destroy(stack.get(existing));
        if (!stack.isEmpty()) stop(stack.get(stack.size() - 1));
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Destroys finished activities; the one that comes to the front is restarted. */
    private boolean closeFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                destroy(c);
                changed = true;
                if (wasTop && !stack.isEmpty() && stopped.remove(stack.get(stack.size() - 1))) {
                    stack.get(stack.size() - 1).restart().resume();
                }
            }
        }
        return changed;
    }

    private void stop(ActivityController<? extends Activity> c) {
        if (stopped.add(c)) c.pause().stop();
    }

    private void destroy(ActivityController<? extends Activity> c) {
        stack.remove(c);
        stop(c);
        stopped.remove(c);
        c.destroy();
    }

    @SuppressWarnings("unchecked")
    private <T> Class<? extends T> classOf(Intent intent, Class<T> base) {
        try {
            return (Class<? extends T>) Class.forName(intent.getComponent().getClassName()).asSubclass(base);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
