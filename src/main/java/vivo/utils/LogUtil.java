/*
 * Gates every debug message on one static switch that stays off until init turns it on; init
 * stores nothing else.
 */
package vivo.utils;

import android.util.Log;

/**
 * Debug logging that can be switched off as a whole.
 */
public class LogUtil {
    private static boolean sEnabled = false;

    /**
     * @param tag     the app's tag; each message is logged under its caller's own tag
     * @param enabled whether d() writes anything
     */
    public static void init(String tag, boolean enabled) {
        sEnabled = enabled;
    }

    public static void d(String tag, String msg) {
        if (sEnabled) {
            Log.d(tag, msg);
        }
    }
}
