package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.AdStandIn;

/** Stand-in for the vivo ad SDK (an ad service, not rebuilt here): init always succeeds. */
public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, VAdConfig config, final VInitCallback callback) {
        AdStandIn.post(new Runnable() {
            @Override
            public void run() {
                callback.suceess();
            }
        });
    }
}
