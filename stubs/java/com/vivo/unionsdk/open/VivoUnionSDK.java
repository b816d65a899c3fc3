package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the vivo union SDK (a sign-in service, not rebuilt here): it keeps the privacy
 * consent, sets shortcuts only after it, signs nobody in, and asks before the game exits.
 */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static final int SHORTCUTS_SET = 0;
    private static final int SHORTCUTS_NO_CONSENT = -1;

    private static boolean privacyAgreed;

    public static void onPrivacyAgreed(Context context) {
        privacyAgreed = true;
    }

    public static void setDynamicShortcuts(Context context, boolean enable, final DynamicShortcutsCallback callback) {
        final int status = privacyAgreed ? SHORTCUTS_SET : SHORTCUTS_NO_CONSENT;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onDynamicShortcutsStatus(status);
            }
        });
    }

    public static void login(Activity activity) {
        Log.d(TAG, "login: no sign-in service here");
    }

    /**
     * Asks whether to quit.
     */
    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }
}
