/*
 * Manages the normal interstitial and the float icon ad for the current game activity. The init
 * methods build the ad parameters and then load. The show methods post to the UI thread and do
 * nothing while no ad object exists. The activity is kept in a static field, and getInstance
 * builds a new controller whenever JSBridge.mMainActivity changes, so the new controller starts
 * with no ad objects.
 */
package vivo;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;

import demo.JSBridge;

public class GameController {
    private static GameController instance;

    private UnifiedVivoInterstitialAd vivoInterstitialAd;

    private AdParams imageAdParams;
    private UnifiedVivoFloatIconAd vivoFloatIconAd;
    /**
     * Static and shared by every instance; each constructor call overwrites it.
     */
    public static GameMainActivity activity;
    private AdParams floatIconParams;

    public static void setActivity(GameMainActivity gameMainActivity) {
        activity = gameMainActivity;
    }

    public GameController(GameMainActivity gameMainActivity) {
        setActivity(gameMainActivity);
    }

    public static GameController getInstance() {
        if (instance == null || activity != JSBridge.mMainActivity) {
            // A new game screen gets a new instance with the activity from JSBridge.mMainActivity,
            // which must already be a GameMainActivity.
            instance = new GameController((GameMainActivity) JSBridge.mMainActivity);
        }
        return instance;
    }

    /**
     * Must run before loadInterstitialAd, since the load uses the imageAdParams built here.
     * Closing an interstitial later reloads with these same params.
     */
    public void initInterstitialAd() {
        AdParams.Builder builder = new AdParams.Builder(Constants.NORMAL_INTERSTITIAL_ID);
        //insertBackUrl
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        imageAdParams = builder.build();
        loadInterstitialAd();
    }

    public void loadInterstitialAd() {
        // Each load replaces the previous ad object, so showInterstitialAd shows the most recently
        // created one.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, imageAdParams, AdsListener.getInstance().interstitialAdListener);
        vivoInterstitialAd.loadAd();
    }

    public void showInterstitialAd() {
        // The show is posted to the UI thread, so callers on other threads can use this method.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Null until a load has run on this instance; in that case the show does nothing.
                if (vivoInterstitialAd != null) {
                    vivoInterstitialAd.showAd();
                }
            }
        });
    }

    /*************************** float icon start ***************************/
    public void initFloatIconAd() {
        AdParams.Builder builder = new AdParams.Builder(Constants.ICON_FLOAT);
        floatIconParams = builder.build();
        loadFloatIconAd();
    }

    public void loadFloatIconAd() {
        vivoFloatIconAd = new UnifiedVivoFloatIconAd(activity, floatIconParams, AdsListener.getInstance().floatIconAdListener);
        vivoFloatIconAd.loadAd();
    }

    public void showFloatIconAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (vivoFloatIconAd != null) {
                    // 显示广告
                    vivoFloatIconAd.showAd(activity);
                }
            }
        });
    }

    /**
     * If an ad exists, it is destroyed and a fresh one is built and loaded at once, so the float
     * icon is ready to show again; if none exists, nothing happens.
     */
    public void destroyFloatIconAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (vivoFloatIconAd != null) {
                    vivoFloatIconAd.destroy();
                    vivoFloatIconAd = null;
                    // initFloatIconAd runs inside the UI-thread task, so the new ad is also
                    // created on the UI thread.
                    initFloatIconAd();
                }
            }
        });
    }
}
