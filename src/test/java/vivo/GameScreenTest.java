/*
 * Drives a fresh GameMainActivity through JSBridge and checks the results in its ad container, in
 * its public flags, and in the AdsListener and ExportJavaFunction logs. Ads load and report on the
 * main looper, so each step idles it before asserting. The loads run at startup are already in the
 * log, so ready counts start at one and grow by one with each reload after a close.
 */
package vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.evnetia.dlse.vivo.R;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import demo.JSBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The game screen and what the game's JS asks of it through JSBridge.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    private GameMainActivity game;
    private ViewGroup container;

    @Before
    public void openTheGame() {
        game = Robolectric.buildActivity(GameMainActivity.class).setup().get();
        // adViewContainer is static and refers to the most recently created activity's container,
        // so it is read after setup.
        container = GameMainActivity.adViewContainer;
        // Runs the ad loads the activity posted during startup.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches only at the start of each message, so "Interstitial onAdReady" and
     * "UnifiedVivoRewardVideoAdListener onAdReady" are not counted under the prefix "onAdReady: ".
     */
    private static int count(String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdsListener")) {
            count += item.msg.startsWith(message) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void bannerShowsAtTheBottomOnceAndHides() {
        JSBridge.showBannerAd("{\"isShow\":true}");
        idle();
        assertEquals(1, container.getChildCount());
        ViewGroup banner = (ViewGroup) container.getChildAt(0);
        assertEquals(R.id.banner_ad_layout, banner.getId());
        // The banner's inner fl_container must hold the activity's adRootView.
        assertSame(game.adRootView, ((ViewGroup) banner.findViewById(R.id.fl_container)).getChildAt(0));

        // A second show must not add a second banner, and JSON without isShow must not hide it, so
        // exactly one child remains.
        JSBridge.showBannerAd("{\"isShow\":true}");
        JSBridge.showBannerAd("{\"show\":false}");
        idle();
        assertEquals(1, container.getChildCount());

        JSBridge.showBannerAd("{\"isShow\":false}");
        idle();
        assertEquals(0, container.getChildCount());
        // Hiding both removes the layout and clears isBannerShow.
        assertFalse(game.isBannerShow);
    }

    @Test
    public void rewardVideoRewardsThenReloadsAndReportsAnError() {
        JSBridge.showVideoAd();
        idle();
        // The reward reaches JS as onVideoAdReward through fetchRewardVideoAd. The two ready
        // messages are the startup load and the reload after the ad closed.
        assertTrue(Logs.sentToJs("fetchRewardVideoAd", "onVideoAdReward"));
        assertEquals(2, count("UnifiedVivoRewardVideoAdListener onAdReady"));

        // Two shows in a row with no idling in between must report onVideoError to JS.
        JSBridge.showVideoAd();
        JSBridge.showVideoAd();
        idle();
        assertTrue(Logs.sentToJs("fetchRewardVideoAd", "onVideoError"));
    }

    @Test
    public void fullVideoShowsAndTheNextLoadsOnClose() {
        // One full-screen video was ready from startup; showing it completes it, and closing loads
        // the next one, so the count goes from 1 to 2.
        assertEquals(1, count("onAdReady: "));
        JSBridge.showFullVideoAd();
        idle();
        assertEquals(1, count("onVideoCompletion"));
        assertEquals(2, count("onAdReady: "));
    }

    @Test
    public void feedInterstitialShowsOnceAndCloses() {
        JSBridge.showFeedInterstitialAd();
        idle();
        assertTrue(game.isNativeShow);
        assertEquals(R.id.native_ad_layout, container.getChildAt(0).getId());
        ViewGroup frame = game.findViewById(R.id.fl_native_container);
        VivoNativeExpressView ad = (VivoNativeExpressView) frame.getChildAt(0);

        // A second request while the ad is up must neither load again nor add a view, so one ready
        // message remains.
        JSBridge.showFeedInterstitialAd();
        idle();
        assertEquals(1, count("feed interstitial onAdReady"));

        // Clicking the express view's first child closes the ad; the layout is gone at once,
        // without idling.
        ad.getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
        assertFalse(game.isNativeShow);
    }

    @Test
    public void feedInterstitialFailureLeavesNothingShown() {
        ConnectivityManager network = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the load fails, and the failure must leave the flag false and the
        // container empty.
        shadowOf(network).setActiveNetworkInfo(null);
        JSBridge.showFeedInterstitialAd();
        idle();
        assertTrue(Logs.logged("AdsListener", "feed interstitial onAdFailed"));
        assertFalse(game.isNativeShow);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialShowsAndANewOneLoadsOnClose() {
        JSBridge.showInterstitialAd();
        idle();
        assertEquals(1, count("Interstitial onAdShow"));
        // Shown once and ready twice: the startup load, then the reload after it closed.
        assertEquals(2, count("Interstitial onAdReady"));
    }

    @Test
    public void floatIconShowsAndIsReplacedOnDestroy() {
        ViewGroup content = game.findViewById(android.R.id.content);
        JSBridge.showFloatIconAd();
        idle();
        // The content view holds the game's own view plus the icon, which makes 2; destroying
        // removes the icon, and a new show adds it back.
        assertEquals(2, content.getChildCount());

        JSBridge.destroyFloatIconAd();
        idle();
        assertEquals(1, content.getChildCount());
        JSBridge.showFloatIconAd();
        idle();
        assertEquals(2, content.getChildCount());

        // Once a second GameMainActivity exists, the icon must go into that activity's content
        // rather than the first one's.
        ViewGroup reopened = Robolectric.buildActivity(GameMainActivity.class).setup().get().findViewById(android.R.id.content);
        idle();
        JSBridge.showFloatIconAd();
        idle();
        assertEquals(2, reopened.getChildCount());
    }

    @Test
    public void vibratesFifteenMilliseconds() {
        JSBridge.getVibratorService();
        // A fixed 15 ms, checked without idling, so the vibration happens within the call.
        assertEquals(15, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void backAsksOnceThenCancelKeepsAndConfirmFinishes() {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // A key down and its key up together must open only one dialog.
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
        // The negative button closes the dialog and keeps the game running.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(game.isFinishing());

        // A key down alone is enough to ask again, and the positive button then finishes the
        // activity.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void jumpsOpenThePagesAndTheGameDrawsIntoTheCutout() {
        JSBridge.jumpToPrivacy();
        // getNextStartedActivity removes the intent it returns, so each check sees only the page
        // its own jump started.
        assertEquals(PrivacyActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        JSBridge.jumpToUserAgree();
        assertEquals(UserAgreeActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                game.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }
}
