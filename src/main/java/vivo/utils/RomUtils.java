/*
 * Identifies the maker from Build fields, case-insensitively; an Honor brand counts as Huawei
 * whatever the manufacturer field says.
 */
package vivo.utils;

import android.os.Build;

public class RomUtils {

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
