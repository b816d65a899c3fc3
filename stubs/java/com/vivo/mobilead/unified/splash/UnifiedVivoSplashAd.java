package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here): the splash is a purple
 * placeholder; a tap on it is a click, and its time is over after a few seconds on screen.
 */
public class UnifiedVivoSplashAd {
    private static final long SHOW_MILLIS = 5000;

    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private boolean destroyed;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                VivoAdError error = AdStandIn.loadError(activity);
                if (error != null) {
                    listener.onAdFailed(error);
                    return;
                }
                View view = AdStandIn.placeholder(activity, 0xFF6A1B9A, "开屏广告");
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClick();
                    }
                });
                listener.onAdReady(view);
                listener.onAdShow();
                AdStandIn.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!destroyed) {
                            listener.onAdTimeOver();
                        }
                    }
                }, SHOW_MILLIS);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
