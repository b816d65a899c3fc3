package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here): the icon is an orange
 * placeholder over the activity's content; a tap on it stands for its close button.
 */
public class UnifiedVivoFloatIconAd {
    private final Activity activity;
    private final UnifiedVivoFloatIconAdListener listener;
    private boolean ready;
    private View icon;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams adParams, UnifiedVivoFloatIconAdListener listener) {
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
                ready = true;
                listener.onAdReady();
            }
        });
    }

    public void showAd(Activity activity) {
        if (!ready || icon != null) {
            return;
        }
        int size = (int) (64 * activity.getResources().getDisplayMetrics().density);
        icon = AdStandIn.placeholder(activity, 0xFFE65100, "浮标");
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destroy();
                listener.onAdClose();
            }
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(icon, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
        listener.onAdShow();
    }

    public void destroy() {
        ready = false;
        if (icon != null) {
            ((ViewGroup) icon.getParent()).removeView(icon);
            icon = null;
        }
    }
}
