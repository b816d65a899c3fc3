package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK (a sign-in service, not rebuilt here): just what the app calls. */
public interface DynamicShortcutsCallback {
    void onDynamicShortcutsStatus(int status);
}
