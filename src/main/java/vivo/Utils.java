/*
 * Static helpers for the game bridge and the screen. One wraps a string in a JSON object and sends
 * it to a named JavaScript callback. The other lets the window draw into the display cutout:
 * through the platform attribute on Android P and above, and through vendor helpers for Huawei and
 * Xiaomi below that.
 */
package vivo;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import demo.JSBridge;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONException;
import org.json.JSONObject;

import vivo.utils.HwNotchUtils;
import vivo.utils.LogUtil;
import vivo.utils.RomUtils;
import vivo.utils.XiaomiNotchUtils;

public class Utils {
    private static final String TAG = "Utils";

    /**
     * The value goes under the key "value", so func_name "onReward" with value "1" sends
     * {"value":"1"}; if the put throws, an empty object "{}" is still sent.
     */
    public static void callBackToJSOne(String func_name, String value) {
        JSONObject obj = new JSONObject();
        try {
            LogUtil.d(TAG, "callBackToJSOne 广告回调值："+value);
            obj.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ExportJavaFunction.CallBackToJS(JSBridge.class, func_name, obj.toString());
    }


    public static void initFullScreen(Activity activity){
        // SHORT_EDGES lets content extend into the cutout on the short edges of the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(layoutParams);
        } else {
            // Below P, only Huawei or Xiaomi devices that report a notch are changed; other
            // devices keep their default layout.
            if (RomUtils.isHuawei() && HwNotchUtils.hasNotch(activity)) {
                HwNotchUtils.setFullScreenWindowLayoutInDisplayCutout(activity.getWindow());
            } else if (RomUtils.isXiaomi() && XiaomiNotchUtils.hasNotch(activity)) {
                XiaomiNotchUtils.setFullScreenWindowLayoutInDisplayCutout(activity.getWindow());
            }
        }
    }
}
