package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdStandIn;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here): a native express ad's view,
 * a green placeholder.
 */
public class VivoNativeExpressView extends FrameLayout {
    private MediaListener mediaListener;

    public VivoNativeExpressView(Context context) {
        super(context);
        addView(AdStandIn.placeholder(context, 0xFF2E7D32, "原生广告"));
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void destroy() {
        removeAllViews();
    }
}
