/*
 * Plays the first run end to end. The test finds the launcher activity from the manifest instead
 * of naming it, agrees in the privacy dialog, then builds the game from the intent the splash
 * started. After the looper idles, the logs must show the shortcuts, the union SDK login and the
 * SDK init. They must also show a ready message for each of the four ads loaded ahead.
 */
package vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start: the manifest's launcher activity on a first run, the privacy dialog, consent,
 * the game screen. README's start command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunAgreesAndReachesTheGame() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no launcher activity is declared, and the
        // test would then fail on the next line.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView message = (TextView) shadowOf(dialog).getView();
        // The dialog text must name the app in 【】 brackets.
        assertTrue(message.getText().toString().contains("【休闲小游戏】"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Agreeing stores privacy_key as true, and later launches with that value get no dialog.
        assertEquals(true, context.getSharedPreferences(Constants.SP_PRIVACY_FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean("privacy_key", false));
        assertTrue(splash.isFinishing());
        Intent game = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameMainActivity.class.getName(), game.getComponent().getClassName());

        // Built from the splash's own intent, so any extras it carries reach the game.
        Robolectric.buildActivity(GameMainActivity.class, game).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Logs.logged("TAG", "setDynamicShortcuts status: 0"));
        assertTrue(Logs.logged("VivoUnionSDK", "login"));
        assertTrue(Logs.logged("SDKInit", "success"));
        assertTrue(Logs.logged("AdsListener", "UnifiedVivoRewardVideoAdListener onAdReady"));
        assertTrue(Logs.logged("AdsListener", "onAdReady: "));
        assertTrue(Logs.logged("AdsListener", "Interstitial onAdReady"));
        assertTrue(Logs.logged("AdsListener", "floatIcon onAdReady"));
    }
}
