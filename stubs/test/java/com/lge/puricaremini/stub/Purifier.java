package com.lge.puricaremini.stub;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stands in for the purifier, a Bluetooth LE device, under Robolectric's Bluetooth shadows.
 * It advertises (company 0x00C4, product byte 04, a name with MINI), accepts each GATT connection
 * the app opens, offers the UART service (TX written by the app, RX notified) and the software
 * revision, and answers every frame the app writes from its own state: frames and their TLV
 * entries and CRC-16/XMODEM are built here from that state and the command received.
 * Replies are posted to the main looper, one by one, as a device answers later than the write.
 */
public class Purifier {
    private static final UUID UART = UUID.fromString("6a400001-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID TX = UUID.fromString("6a400002-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID RX = UUID.fromString("6a400003-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final UUID DEVICE_INFO = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    private static final UUID SOFTWARE_REVISION = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");
    private static final int SET = 0x01, GET = 0x02, REPORT = 0x04, ACK = 0x10;
    private static final int[] GET_ALL = {503, 506, 863, 531, 823, 819, 820, 821, 853, 623};

    public final String address;
    public final BluetoothDevice device;
    public final ScanResult scanResult;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Link> links = new CopyOnWriteArrayList<>();

    private volatile boolean power = true, turbo, auto, monitoring = true, silent, away;
    private volatile int fan = 3, period, pm1 = 12, pm25 = 25, pm10 = 40, filter = 1500, battery = 80, charge = 1;
    private volatile String firmware = "1.0.1";
    private volatile byte[] lastFrame;

    /** Puts a purifier in range: Bluetooth on, its advertisement heard by any scan, now or later. */
    public static Purifier inRange(String address) {
        return new Purifier(address, "PURIFIER-MINI");
    }

    private Purifier(String address, String name) {
        this.address = address;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        byte[] text = name.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(new byte[]{2, 0x01, 0x06, 5, (byte) 0xFF, (byte) 0xC4, 0x00, 0x04, 0x00, (byte) (text.length + 1), 0x09}, 0, 11);
        adv.write(text, 0, text.length);
        scanResult = new ScanResult(device, ScanRecord.parseFromBytes(adv.toByteArray()), -50, 0L);
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        shadowOf(scanner).addScanResult(scanResult);
        for (ScanCallback running : shadowOf(scanner).getScanCallbacks()) {
            running.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, scanResult);
        }
    }

    public boolean isPowerOn() { return power; }
    public int getFan() { return fan; }
    public boolean isTurbo() { return turbo; }
    public boolean isAuto() { return auto; }
    public boolean isMonitoring() { return monitoring; }
    /** The last frame the app wrote, as written. */
    public byte[] lastFrame() { return lastFrame; }
    /** The id of the first entry of the last frame the app wrote, or -1. */
    public int lastCommand() {
        byte[] f = lastFrame;
        return f == null || f.length < f[0] + 7 ? -1 : ((f[f[0] + 5] & 0xFF) << 2) | ((f[f[0] + 6] & 0xFF) >> 6);
    }
    public boolean isConnected() {
        for (Link link : links) if (link.live()) return true;
        return false;
    }

    public void setDust(int pm1, int pm25, int pm10) {
        this.pm1 = pm1;
        this.pm25 = pm25;
        this.pm10 = pm10;
        report(819, 820, 821);
    }
    public void setBattery(int level, int charge) {
        battery = level;
        this.charge = charge;
        report(623);
    }
    public void setFilter(int remaining) {
        filter = remaining;
        report(853);
    }
    public void setFirmware(String version) {
        firmware = version;
        for (Link link : links) link.revision.setValue(version.getBytes(StandardCharsets.US_ASCII));
    }
    /** A silent purifier keeps its links but neither acts on nor answers what the app writes. */
    public void setSilent(boolean silent) { this.silent = silent; }

    /** Out of reach: its links drop and no connection attempt is answered until comeBack(). */
    public void goAway() {
        away = true;
        for (Link link : links) if (link.up) shadowOf(link.gatt).notifyDisconnection(address);
    }
    public void comeBack() {
        away = false;
        for (Link link : links) if (!shadowOf(link.gatt).isClosed()) shadowOf(link.gatt).notifyConnection(address);
    }

    /** A new GATT client (inside the app's connectGatt): offer the services, watch its callbacks. */
    private void accept(BluetoothGatt gatt) {
        BluetoothGattService uart = new BluetoothGattService(UART, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        uart.addCharacteristic(new BluetoothGattCharacteristic(TX, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(RX, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        rx.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        uart.addCharacteristic(rx);
        BluetoothGattService info = new BluetoothGattService(DEVICE_INFO, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic revision = new BluetoothGattCharacteristic(SOFTWARE_REVISION,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        revision.setValue(firmware.getBytes(StandardCharsets.US_ASCII));
        info.addCharacteristic(revision);
        shadowOf(gatt).addDiscoverableService(uart);
        shadowOf(gatt).addDiscoverableService(info);
        shadowOf(gatt).allowCharacteristicNotification(rx);
        links.add(new Link(gatt, rx, revision));
    }

    /** One frame from the app: check it, apply it to the state, answer it. */
    private void receive(Link link, byte[] f) {
        lastFrame = f;
        int at = f[0] + 5, end = at + f[at - 1];
        if (silent || f.length != end + 2 || crc(f, end) != ((f[end] & 0xFF) << 8 | (f[end + 1] & 0xFF))) return;
        ByteArrayOutputStream entries = new ByteArrayOutputStream();
        int[] changed = {};
        for (; at + 2 <= end; at += 2 + ((f[at + 1] >> 4) & 3)) {
            int id = ((f[at] & 0xFF) << 2) | ((f[at + 1] & 0xFF) >> 6), size = (f[at + 1] >> 4) & 3;
            int value = f[at + 1] & 0x0F;
            if (size > 0) value = 0;
            for (int i = 0; i < size && at + 2 + i < end; i++) value = (value << 8) | (f[at + 2 + i] & 0xFF);
            if (f[f[0] + 2] == GET) {
                if (id == 501) link.sawGetAll = true;
                for (int each : id == 501 ? GET_ALL : new int[]{id}) entry(entries, each);
            } else if (f[f[0] + 2] == SET) {
                changed = apply(id, value, changed);
            }
        }
        send(link, ACK, entries.toByteArray());
        if (changed.length > 0) report(changed);
    }

    /** Applies one SET entry; returns the ids to report afterwards. */
    private int[] apply(int id, int value, int[] changed) {
        switch (id) {
            case 503: power = value != 0; return new int[]{503};
            case 506: fan = value; turbo = false; return new int[]{506};
            case 863: turbo = value == 1; return new int[]{863};
            case 531: auto = value != 0; return changed;
            case 823: monitoring = value != 0; return changed;
            case 162: period = value; return changed;
            case 701: filter = 2000; return new int[]{853};
            default: return changed;   // 683 (registration) and others: the ACK is the answer
        }
    }

    /** Writes the TLV entry of one id from the state: header (id<<6 | extra<<4 | inline), extra bytes. */
    private void entry(ByteArrayOutputStream out, int id) {
        switch (id) {
            case 503: tlv(out, id, 0, power ? 1 : 0, 0); break;
            case 506: tlv(out, id, 2, 0, fan); break;
            case 863: tlv(out, id, 2, turbo ? 1 : 0, turbo ? 1 : 0); break;
            case 531: tlv(out, id, 0, auto ? 1 : 0, 0); break;
            case 823: tlv(out, id, 0, monitoring ? 1 : 0, 0); break;
            case 162: tlv(out, id, 2, 0, period); break;
            case 819: tlv(out, id, 2, 0, pm1); break;
            case 820: tlv(out, id, 2, 0, pm25); break;
            case 821: tlv(out, id, 2, 0, pm10); break;
            case 853: tlv(out, id, 2, 0, filter); break;
            case 623: tlv(out, id, 2, 0, (battery & 0xFF) << 8 | (charge & 0xFF)); break;
            default: break;
        }
    }

    private static void tlv(ByteArrayOutputStream out, int id, int extra, int inline, int value) {
        int header = id << 6 | extra << 4 | inline;
        out.write(header >> 8);
        out.write(header);
        for (int i = extra - 1; i >= 0; i--) out.write(value >> (8 * i));
    }

    /** A REPORT of the given ids to every link that has asked for the state (get-all) already. */
    private void report(int... ids) {
        ByteArrayOutputStream entries = new ByteArrayOutputStream();
        for (int id : ids) entry(entries, id);
        for (Link link : links) if (link.sawGetAll && !silent) send(link, REPORT, entries.toByteArray());
    }

    /** Posts one frame "TOAP", app id 02, seq 00, the entries and the CRC, as an RX notification. */
    private void send(Link link, int type, byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{4, 'T', 'O', 'A', 'P', 0x02, (byte) type, 0x00, (byte) data.length}, 0, 9);
        out.write(data, 0, data.length);
        byte[] f = out.toByteArray();
        int crc = crc(f, f.length);
        out.write(crc >> 8);
        out.write(crc);
        byte[] frame = out.toByteArray();
        main.post(() -> {
            if (!link.live()) return;
            link.rx.setValue(frame);
            link.app.onCharacteristicChanged(link.gatt, link.rx);
        });
    }

    /** CRC-16/XMODEM: polynomial 0x1021, initial 0, over the first n bytes. */
    private static int crc(byte[] b, int n) {
        int crc = 0;
        for (int i = 0; i < n; i++) {
            crc ^= (b[i] & 0xFF) << 8;
            for (int k = 0; k < 8; k++) crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
        }
        return crc & 0xFFFF;
    }

    /** One GATT client: passes the app's callbacks on and hands each frame written to TX to the purifier. */
    private class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;
        final BluetoothGattCharacteristic rx, revision;
        volatile boolean up, sawGetAll;

        Link(BluetoothGatt gatt, BluetoothGattCharacteristic rx, BluetoothGattCharacteristic revision) {
            this.gatt = gatt;
            this.rx = rx;
            this.revision = revision;
            app = shadowOf(gatt).getGattCallback();
            shadowOf(gatt).setGattCallback(this);
        }

        boolean live() {
            return up && !shadowOf(gatt).isClosed();
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
            if (state == BluetoothProfile.STATE_CONNECTED && away) return;   // out of reach: no answer
            up = state == BluetoothProfile.STATE_CONNECTED;
            if (!up) sawGetAll = false;
            if (!up && !away) {   // the app's own disconnect: told later, as a device stack does, and never after close()
                main.post(() -> { if (!shadowOf(g).isClosed()) app.onConnectionStateChange(g, status, state); });
                return;
            }
            app.onConnectionStateChange(g, status, state);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicRead(g, c, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] frame = c.getValue().clone();
            app.onCharacteristicWrite(g, c, status);
            if (TX.equals(c.getUuid())) receive(this, frame);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorRead(g, d, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            app.onReadRemoteRssi(g, rssi, status);
        }
    }
}
