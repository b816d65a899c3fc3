package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here): a banner is a blue placeholder;
 * a tap on it stands for its close button.
 */
public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final UnifiedVivoBannerAdListener listener;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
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
                final View view = AdStandIn.placeholder(activity, 0xFF1565C0, "横幅广告");
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ViewGroup) view.getParent()).removeView(view);
                        listener.onAdClose();
                    }
                });
                listener.onAdReady(view);
                listener.onAdShow();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
