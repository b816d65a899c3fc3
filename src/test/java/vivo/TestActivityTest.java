/*
 * Opens TestActivity and, once its posted load runs, expects exactly one VivoNativeExpressView in
 * fl_container. A click on the express view's first child must then empty the container at once,
 * without idling the looper.
 */
package vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.evnetia.dlse.vivo.R;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void nativeExpressAdFillsTheContainerUntilClosed() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = activity.findViewById(R.id.fl_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof VivoNativeExpressView);

        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
    }
}
