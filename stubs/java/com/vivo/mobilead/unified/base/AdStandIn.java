package com.vivo.mobilead.unified.base;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here): what its ads share. Callbacks
 * come on the main thread, a load fails while the device has no network, and an ad's view is a
 * plain coloured placeholder with a word naming its kind.
 */
public final class AdStandIn {
    private static final int ERROR_NO_NETWORK = 402;
    private static final int ERROR_NOT_READY = 403;

    private AdStandIn() {
    }

    public static void post(Runnable runnable) {
        postDelayed(runnable, 0);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /**
     * Null while the device is online, else the error that a load reports.
     */
    public static VivoAdError loadError(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected() ? null : new VivoAdError(ERROR_NO_NETWORK, "network unavailable");
    }

    public static VivoAdError notReady() {
        return new VivoAdError(ERROR_NOT_READY, "ad not ready");
    }

    public static TextView placeholder(Context context, int color, String word) {
        TextView view = new TextView(context);
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText(word);
        view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
