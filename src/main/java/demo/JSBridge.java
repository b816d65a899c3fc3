/*
 * Static methods the game's JS calls; each passes the call on at once, unchecked, either to the
 * current GameMainActivity in its static sGameMainActivity or to the GameController singleton. The
 * activity-bound calls therefore need a GameMainActivity to have been created first. Nothing is
 * returned; results reach JS later as callbacks.
 */
package demo;

import android.app.Activity;

import vivo.GameController;
import vivo.GameMainActivity;

/**
 * The calls that the game's JS makes of the app; the app answers through
 * ExportJavaFunction.CallBackToJS with this class.
 */
public class JSBridge {
    /**
     * MainActivity.onCreate stores itself here, and each new instance replaces the previous one.
     */
    public static Activity mMainActivity;

    /**
     * The json goes on unparsed; GameScreenTest sends {"isShow":true} to show the banner and
     * {"isShow":false} to hide it.
     */
    public static void showBannerAd(String json) {
        GameMainActivity.sGameMainActivity.showBannerAd(json);
    }

    public static void showVideoAd() {
        GameMainActivity.sGameMainActivity.showVideoAd();
    }

    public static void showFullVideoAd() {
        GameMainActivity.sGameMainActivity.showFullVideoAd();
    }

    public static void showFeedInterstitialAd() {
        GameMainActivity.sGameMainActivity.showFeedInterstitialAd();
    }

    public static void jumpToPrivacy() {
        GameMainActivity.sGameMainActivity.jumpToPrivacy();
    }

    public static void jumpToUserAgree() {
        GameMainActivity.sGameMainActivity.jumpToUserAgree();
    }

    public static void getVibratorService() {
        GameMainActivity.sGameMainActivity.getVibratorService();
    }

    /**
     * These calls go to GameController rather than the activity; GameScreenTest expects a float
     * icon requested after a new GameMainActivity opens to appear in that newest activity.
     */
    public static void showInterstitialAd() {
        GameController.getInstance().showInterstitialAd();
    }

    public static void showFloatIconAd() {
        GameController.getInstance().showFloatIconAd();
    }

    public static void destroyFloatIconAd() {
        GameController.getInstance().destroyFloatIconAd();
    }
}
