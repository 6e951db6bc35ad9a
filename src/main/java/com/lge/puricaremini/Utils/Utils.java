package com.lge.puricaremini.Utils;

import android.app.ActivityManager;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small static helpers: hex conversion, current date text, dp conversion and a foreground check.
 */
public class Utils {

    /**
     * Lowercase hex with a space after each byte: {0x0A, (byte)0xFF} gives "0a ff ".
     */
    public static String byteArrayToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x ", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Reads two hex digits per byte, first byte first: "12ab" gives {0x12, (byte)0xAB}.
     */
    public static byte[] toHexByte(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * True while an activity of this app is in front (the app process has foreground importance).
     */
    public static boolean checkActivityIsRunning(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    public static String getCurDateString(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
