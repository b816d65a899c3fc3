/*
 * Calls Huawei notch classes through reflection. hasNotch asks HwNotchSizeUtil.hasNotchInScreen
 * and answers false on any failure, such as the class being absent. The window method wraps the
 * window's attributes in LayoutParamsEx, adds the notch flag, and reapplies them. Failures there
 * are only logged, through LogUtil.
 */
package vivo.utils;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Huawei's notch calls before API 28, by reflection: false and no effect on other devices.
 */
public class HwNotchUtils {
    private static final int FLAG_NOTCH_SUPPORT = 0x00010000;

    public static boolean hasNotch(Context context) {
        try {
            Class<?> sizeUtil = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            // hasNotchInScreen is invoked as static, so the receiver passed is ignored; a null
            // result fails the Boolean unboxing with NullPointerException, which the catch turns
            // into false.
            return (Boolean) sizeUtil.getMethod("hasNotchInScreen").invoke(sizeUtil);
        } catch (Exception e) {
            return false;
        }
    }

    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            Class<?> paramsEx = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Object ex = paramsEx.getConstructor(WindowManager.LayoutParams.class).newInstance(layoutParams);
            paramsEx.getMethod("addHwFlags", int.class).invoke(ex, FLAG_NOTCH_SUPPORT);
            // The flag was added through the wrapper built on layoutParams; reapplying those
            // params to the decor view is the step that makes the window use them.
            window.getWindowManager().updateViewLayout(window.getDecorView(), layoutParams);
        } catch (Exception e) {
            LogUtil.d("HwNotchUtils", "no notch support: " + e);
        }
    }
}
