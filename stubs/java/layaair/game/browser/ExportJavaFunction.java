package layaair.game.browser;

import android.util.Log;

/**
 * Stand-in for the game engine (not rebuilt here): where the engine would run the JS function,
 * this logs the call.
 */
public class ExportJavaFunction {
    private static final String TAG = "ExportJavaFunction";

    public static void CallBackToJS(Class<?> bridge, String function, String value) {
        Log.d(TAG, bridge.getName() + "." + function + "(" + value + ")");
    }
}
