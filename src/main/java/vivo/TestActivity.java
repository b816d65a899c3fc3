/*
 * Loads one native express ad when the activity is created and shows it inside the fl_container
 * frame. initView builds the ad parameters and starts a load. The listener keeps the view it is
 * handed and calls showAd, which attaches the media listener and places that view in the
 * container. The nativeExpressView field is shared by the listener, showAd, initView and
 * onDestroy, and onDestroy destroys whatever view it still holds.
 */
package vivo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evnetia.dlse.vivo.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class TestActivity extends AppCompatActivity {

    private static final String TAG = TestActivity.class.getSimpleName();

    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private VivoNativeExpressView nativeExpressView;
    private FrameLayout container;

    /**
     * Only onAdReady and onAdClose change state; the other callbacks just log. onAdClose empties
     * the container but leaves nativeExpressView set, so onDestroy still destroys that view later.
     */
    private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            Log.i(TAG,"onAdReady................");
            // The field must be set before showAd runs, because showAd reads it and does nothing
            // while it is null.
            nativeExpressView = adView;
            showAd();
        }

        @Override
        public void onAdFailed(VivoAdError adError) {
            Log.i(TAG,"onAdFailed................" + adError.toString());
        }

        @Override
        public void onAdClose(VivoNativeExpressView adView) {
            Log.i(TAG,"onAdClose................");
            container.removeAllViews();
        }

        @Override
        public void onAdClick(VivoNativeExpressView adView) {
            Log.i(TAG,"onAdClick................");
        }

        @Override
        public void onAdShow(VivoNativeExpressView adView) {
            Log.i(TAG,"onAdShow................");
        }
    };

    /**
     * Only logs playback events; showAd attaches it to each ad view before the view is added.
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i(TAG,"onVideoStart................");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG,"onVideoPause................");
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG,"onVideoPlay................");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i(TAG,"onVideoError:" + vivoAdError.getCode() + "  " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG,"onVideoCompletion................");
        }

        @Override
        public void onVideoCached() {
            Log.i(TAG,"onVideoCached................");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Assigned before initView so that container is never null when the listener or showAd
        // later use it.
        container = findViewById(R.id.fl_container);
        initView();
    }

    private void initView() {
        // On the first call from onCreate no view exists yet, so this branch is skipped; it only
        // matters if initView runs again, where the old view is destroyed and detached before a
        // new load begins.
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
            container.removeAllViews();
        }

        AdParams.Builder builder = new AdParams.Builder("YOUR_NATIVE_EXPRESS_POSITION_ID");
        // Asks for a 300 by 150 ad; showAd adds the view with WRAP_CONTENT, so the view's own
        // measured size decides the on-screen size.
        builder.setNativeExpressWidth(300);
        builder.setNativeExpressHegiht(150);

        nativeExpressAd = new UnifiedVivoNativeExpressAd(this, builder.build(), expressListener);
        nativeExpressAd.loadAd();
    }

    private void showAd() {
        if (nativeExpressView != null) {
            nativeExpressView.setMediaListener(mediaListener);
            // Clearing first keeps at most one ad view in the container, and detaches the same
            // view if it is shown again, since ViewGroup.addView throws when a child already has a
            // parent.
            container.removeAllViews();
            container.addView(nativeExpressView,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onDestroy() {
        if (nativeExpressView != null) {
            // The ad view is released before the activity finishes its own teardown.
            nativeExpressView.destroy();
        }
        super.onDestroy();
    }
}
