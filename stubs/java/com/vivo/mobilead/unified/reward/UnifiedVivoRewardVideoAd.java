package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.content.Context;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here): showing a ready ad stands for
 * a viewer who watches it to the end, is rewarded and closes it.
 */
public class UnifiedVivoRewardVideoAd {
    private final Context context;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;
    private boolean ready;

    public UnifiedVivoRewardVideoAd(Context context, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        AdStandIn.post(new Runnable() {
            @Override
            public void run() {
                VivoAdError error = AdStandIn.loadError(context);
                if (error != null) {
                    listener.onAdFailed(error);
                    return;
                }
                ready = true;
                listener.onAdReady();
            }
        });
    }

    public void showAd(Activity activity) {
        final boolean wasReady = ready;
        ready = false;
        AdStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (!wasReady) {
                    mediaListener.onVideoError(AdStandIn.notReady());
                    return;
                }
                listener.onAdShow();
                mediaListener.onVideoStart();
                mediaListener.onVideoCompletion();
                listener.onRewardVerify();
                listener.onAdClose();
            }
        });
    }
}
