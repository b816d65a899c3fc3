package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK (an ad service, not rebuilt here): just what the app calls. */
public interface VCustomController {
    boolean isCanUseLocation();

    VLocation getLocation();

    boolean isCanUsePhoneState();

    String getImei();

    boolean isCanUseWriteExternal();
}
