/*
 * Scans Robolectric's captured log for a message under a tag that contains a text. sentToJs builds
 * the exact call text logged under ExportJavaFunction, such as
 * demo.JSBridge.onGameEvent({"value":"ok"}), so any change to that format breaks every JS-callback
 * check.
 */
package vivo;

import org.robolectric.shadows.ShadowLog;

/**
 * What the app, the SDK stand-ins and the engine stand-in wrote to the log in this test.
 */
final class Logs {

    static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(message)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the engine was asked to run the JS function with that value.
     */
    static boolean sentToJs(String function, String value) {
        return logged("ExportJavaFunction", "demo.JSBridge." + function + "({\"value\":\"" + value + "\"})");
    }
}
