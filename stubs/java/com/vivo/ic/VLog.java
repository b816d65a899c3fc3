package com.vivo.ic;

import android.util.Log;

/** Stand-in for the vivo SDKs' logger: writes to android.util.Log. */
public class VLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
