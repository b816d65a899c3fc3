package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here): a tap on the ad's view stands
 * for its close button.
 */
public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams adParams, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.post(new Runnable() {
            @Override
            public void run() {
                VivoAdError error = AdStandIn.loadError(activity);
                if (error != null) {
                    listener.onAdFailed(error);
                    return;
                }
                final VivoNativeExpressView view = new VivoNativeExpressView(activity);
                view.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClose(view);
                    }
                });
                listener.onAdReady(view);
                listener.onAdShow(view);
            }
        });
    }
}
