package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here): showing a ready ad stands for
 * a viewer who watches it to the end and closes it.
 */
public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;
    private boolean ready;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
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
                ready = true;
                listener.onAdReady();
            }
        });
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        if (ready) {
            ready = false;
            AdStandIn.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdShow();
                    listener.onAdClose();
                }
            });
        }
    }

    public void showVideoAd(Activity activity) {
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
                listener.onAdClose();
            }
        });
    }
}
