/*
 * Reads the MIUI notch property through the hidden SystemProperties.getInt, where only 1 counts as
 * a notch and any failure as none. It also sets the notch flags through Window.addExtraFlags by
 * reflection, only logging when the method is absent.
 */
package vivo.utils;

import android.content.Context;
import android.view.Window;

/**
 * Xiaomi's notch calls before API 28, by reflection: false and no effect on other devices.
 */
public class XiaomiNotchUtils {
    // draw into the notch, in portrait and in landscape
    private static final int FLAG_NOTCH = 0x00000100 | 0x00000200 | 0x00000400;

    public static boolean hasNotch(Context context) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            // The default 0 makes a device without the property read as having no notch.
            return (Integer) properties.getMethod("getInt", String.class, int.class)
                    .invoke(null, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        try {
            Window.class.getMethod("addExtraFlags", int.class).invoke(window, FLAG_NOTCH);
        } catch (Exception e) {
            LogUtil.d("XiaomiNotchUtils", "no notch support: " + e);
        }
    }
}
