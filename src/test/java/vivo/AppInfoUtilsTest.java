/*
 * Checks AppInfoUtils against Robolectric's package manager, vibrator, log and window: the
 * signature digest, the vibration guard, the callback to JS and the cutout mode.
 */
package vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Vibrator;
import android.view.WindowManager;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class AppInfoUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppInfoUtils utils = AppInfoUtils.getInstance();

    @Test
    public void signatureInfoIsTheFirstSignaturesSha1() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.signed";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.signatures = new Signature[]{new Signature("abc".getBytes(StandardCharsets.US_ASCII)), new Signature("x".getBytes(StandardCharsets.US_ASCII))};
        // Registers the package with Robolectric's package manager so getSignInfo can find it by
        // name and read its signatures.
        shadowOf(context.getPackageManager()).installPackage(info);

        // The expected value is 40 lowercase hex digits with no separators, taken from the first
        // signature alone, so the second signature "x" must not change it. The type MD5 and a
        // package that isn't installed both give null.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", utils.getSignInfo(context, "com.example.signed", "SHA1"));
        assertNull(utils.getSignInfo(context, "com.example.signed", "MD5"));
        assertNull(utils.getSignInfo(context, "com.example.missing", "SHA1"));
    }

    @Test
    public void vibratesOnlyWhereThereIsAVibrator() {
        ShadowVibrator vibrator = shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
        utils.vibrate(context, 40);
        // ShadowVibrator keeps the last duration. After setHasVibrator(false), the 80 ms call must
        // leave it at 40, so vibrate has to check for a vibrator first.
        assertEquals(40, vibrator.getMilliseconds());

        vibrator.setHasVibrator(false);
        utils.vibrate(context, 80);
        assertEquals(40, vibrator.getMilliseconds());
    }

    @Test
    public void callbackHandsTheValueToTheEngine() {
        utils.callBackToJsOne("onGameEvent", "ok");
        // Logs.sentToJs expects exactly demo.JSBridge.onGameEvent({"value":"ok"}) under the
        // ExportJavaFunction tag.
        assertTrue(Logs.sentToJs("onGameEvent", "ok"));
    }

    @Test
    public void screenAdapterDrawsIntoTheCutout() {
        Activity page = Robolectric.buildActivity(UserAgreeActivity.class).setup().get();
        // Any activity will do here; it only supplies a window whose attributes screenAdapter
        // changes.
        utils.screenAdapter(page);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                page.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }
}
