package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK (an ad service, not rebuilt here): just what the app calls. */
public interface VInitCallback {
    void suceess();

    void failed(VivoAdError vivoAdError);
}
