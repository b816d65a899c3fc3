/*
 * Gives app-level helpers from one lazily built shared instance. These are a SHA1 fingerprint of a
 * package's signing certificate, full-screen setup, vibration, and a way to send one value back to
 * the script side. That value goes out as a JSON object {"value": ...} through
 * ExportJavaFunction.CallBackToJS with JSBridge.
 */
package vivo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Vibrator;

import demo.JSBridge;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoUtils {
    /**
     * volatile works with the double-checked lock in getInstance so that other threads see a fully
     * built instance.
     */
    private volatile static AppInfoUtils instance;

    private AppInfoUtils() {
    }

    public static AppInfoUtils getInstance() {
        if (instance == null) {
            synchronized (AppInfoUtils.class) {
                if (instance == null) {
                    instance = new AppInfoUtils();
                }
            }
        }

        return instance;
    }

    public final String SHA1 = "SHA1";

    /**
     * Returns the hex SHA1 of the first signature only when type is "SHA1". Any other type, an
     * empty signature array or a missing package gives null.
     */
    public String getSignInfo(Context context, String packageName, String type) {
        String signInfo = null;
        Signature[] signatures = this.getSignatures(context, packageName);
        if (signatures == null) {
            return null;
        }

        for (Signature s : signatures) {
            if (SHA1.equals(type)) {
                signInfo = this.getSignatureString(s, SHA1);
                break;
            }
        }

        return signInfo;
    }

    private Signature[] getSignatures(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        return packageInfo.signatures;
    }

    /**
     * Turns each digest byte into two lowercase hex digits. A missing algorithm or a null digest
     * yields "error!" rather than null.
     */
    private String getSignatureString(Signature sig, String type) {
        byte[] signatureBytes = sig.toByteArray();
        String errMessage = "error!";
        try {
            MessageDigest digest = MessageDigest.getInstance(type);
            if (digest == null) {
                return errMessage;
            }
            byte[] digestBytes = digest.digest(signatureBytes);
            StringBuilder hex = new StringBuilder();
            // For example, byte 0x0A becomes 0x10A, then "10a", then "0a". SHA1 gives 20 bytes, so
            // the result has 40 characters.
            for (byte digestByte : digestBytes) {
                // OR with 0x100 keeps a leading zero, then drop the extra digit
                hex.append(Integer.toHexString(digestByte & 0xFF | 0x100).substring(1, 3));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return errMessage;
    }

    public void screenAdapter(Activity activity) {
        Utils.initFullScreen(activity);
    }

    public void vibrate(Context context, long millisecond) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates only if the device has a vibrator; the length in milliseconds is passed through
        // unchanged.
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(millisecond);
        }
    }

    /**
     * If putting the value fails, the empty object "{}" is still sent to the script under
     * funcName.
     */
    public void callBackToJsOne(String funcName, String value) {
        JSONObject object = new JSONObject();
        try {
            object.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ExportJavaFunction.CallBackToJS(JSBridge.class, funcName, object.toString());
    }
}
