package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK (an ad service, not rebuilt here): just what the app calls. */
public class BackUrlInfo {
    private final String backUrl;
    private final String btnName;

    public BackUrlInfo(String backUrl, String btnName) {
        this.backUrl = backUrl;
        this.btnName = btnName;
    }
}
