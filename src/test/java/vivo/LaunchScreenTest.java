/*
 * Starts SplashDetailsPortraitActivity with the consent value preset and checks which activity it
 * starts next, moving the main looper's clock to play out the splash timing. Without consent, the
 * privacy dialog shows; with consent, the splash ad shows. When the ad ends, fails or is tapped,
 * the game opens. A paused splash must hold back the jump to the game until it resumes.
 */
package vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.evnetia.dlse.vivo.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The launch screen: the privacy dialog on a first run, the splash ad on later runs.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreenTest {

    private static ActivityController<SplashDetailsPortraitActivity> launch(boolean consented) {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is there before onCreate reads it; StartTest
        // confirms consent is stored under privacy_key.
        context.getSharedPreferences(Constants.SP_PRIVACY_FILE_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean("privacy_key", consented).commit();
        return Robolectric.buildActivity(SplashDetailsPortraitActivity.class).setup();
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs every task due by then; 0 runs only
        // what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Each started intent is handed out once, so a second call returns the next start or null.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String pageText(Class<? extends Activity> page) {
        ViewGroup content = Robolectric.buildActivity(page).setup().get().findViewById(android.R.id.content);
        // Follows textPage's nesting: the content view, then the ScrollView, then the TextView.
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void declineFinishesAndCancelOpensTheGame() {
        Activity declined = launch(false).get();
        // Declining finishes the splash and starts nothing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(declined.isFinishing());
        assertNull(started(declined));

        Activity cancelled = launch(false).get();
        // Cancelling the dialog, for example with back, does not count as declining: the game
        // opens.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        idle(0);
        assertEquals(GameMainActivity.class.getName(), started(cancelled));
    }

    @Test
    public void dialogLinksOpenTheAgreementAndPrivacyPages() {
        Activity splash = launch(false).get();
        TextView message = (TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Sorted by start position so that links[0] is the earlier link, and the agreement link
        // must be that one.
        Arrays.sort(links, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(message);
        assertEquals(UserAgreeActivity.class.getName(), started(splash));
        links[1].onClick(message);
        assertEquals(PrivacyActivity.class.getName(), started(splash));

        // The agreement page shows the user_agree_text string. The privacy page puts the app name,
        // here "休闲小游戏", between the two Constants parts.
        assertEquals(splash.getString(R.string.user_agree_text), pageText(UserAgreeActivity.class));
        String privacy = pageText(PrivacyActivity.class);
        assertTrue(privacy.startsWith(Constants.privacy_big_description1 + "休闲小游戏" + Constants.privacy_big_description2));
        assertTrue(privacy.endsWith(Constants.privacy_small_description));
    }

    @Test
    public void laterLaunchShowsTheSplashAdUntilItsTimeIsOver() {
        Activity splash = launch(true).get();
        idle(0);
        // With consent already given there is no dialog, one splash ad view is added, and the
        // window draws into the cutout.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ViewGroup container = splash.findViewById(R.id.container_splash_ad_view);
        assertEquals(1, container.getChildCount());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                splash.getWindow().getAttributes().layoutInDisplayCutoutMode);

        // The splash lasts 5000 ms: nothing has started at 4000 ms, and by 5000 ms the ad view is
        // removed and the game starts.
        idle(4000);
        assertNull(started(splash));
        idle(1000);
        assertEquals(0, container.getChildCount());
        assertEquals(GameMainActivity.class.getName(), started(splash));

        ActivityController<SplashDetailsPortraitActivity> away = launch(true);
        idle(0);
        // If paused before the time runs out, the splash must not start the game even after 5000
        // ms; resuming starts it at once, without idling.
        away.pause();
        idle(5000);
        assertNull(started(away.get()));
        away.resume();
        assertEquals(GameMainActivity.class.getName(), started(away.get()));
    }

    @Test
    public void tapOnTheSplashAdOpensTheGame() {
        Activity splash = launch(true).get();
        idle(0);
        ViewGroup container = splash.findViewById(R.id.container_splash_ad_view);
        // A tap leads to the game after a delay between 100 and 200 ms: nothing at 100 ms, the
        // game by 200 ms.
        container.getChildAt(0).performClick();
        idle(100);
        assertNull(started(splash));
        idle(100);
        assertEquals(GameMainActivity.class.getName(), started(splash));

        ActivityController<SplashDetailsPortraitActivity> away = launch(true);
        idle(0);
        ((ViewGroup) away.get().findViewById(R.id.container_splash_ad_view)).getChildAt(0).performClick();
        // If the tap took the user away (a pause), the game waits for resume.
        away.pause();
        idle(200);
        assertNull(started(away.get()));
        away.resume();
        assertEquals(GameMainActivity.class.getName(), started(away.get()));

        ActivityController<SplashDetailsPortraitActivity> shade = launch(true);
        idle(0);
        // A pause and resume before the tap must not block the tap's path, so the game still opens
        // within 200 ms.
        shade.pause().resume();
        ((ViewGroup) shade.get().findViewById(R.id.container_splash_ad_view)).getChildAt(0).performClick();
        idle(200);
        assertEquals(GameMainActivity.class.getName(), started(shade.get()));
    }

    @Test
    public void splashAdFailureOpensTheGame() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash ad fails, and the game starts without waiting for the
        // timer.
        shadowOf(network).setActiveNetworkInfo(null);
        Activity splash = launch(true).get();
        idle(0);
        assertEquals(GameMainActivity.class.getName(), started(splash));
    }

    @Test
    public void permissionRequestOnReturnLeadsToTheGame() {
        SplashDetailsPortraitActivity splash = launch(true).get();
        // Result code 125 on return makes the splash request the storage and phone-state
        // permissions without finishing.
        splash.onActivityResult(125, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE),
                Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        assertFalse(splash.isFinishing());

        // Even a denied answer to that request leads to the game.
        splash.onRequestPermissionsResult(125, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(GameMainActivity.class.getName(), started(splash));
    }
}
