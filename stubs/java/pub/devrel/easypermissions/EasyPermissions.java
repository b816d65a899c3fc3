package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.db.policylib.PermissionPolicy;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the privacy-dialog library's copy of EasyPermissions: asks for what is missing and,
 * once all of a request is granted, runs the receivers' methods marked with its request code.
 */
public class EasyPermissions {

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String rationale, int requestCode,
                                          List<PermissionPolicy> policies, String... perms) {
        List<String> missing = new ArrayList<>();
        for (String perm : perms) {
            if (!hasPermissions(activity, perm)) {
                missing.add(perm);
            }
        }
        // If all are held, this stub does nothing; EasyPermissions then runs the matching
        // @AfterPermissionGranted methods at once.
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }

    /**
     * Receivers get no onPermissionsGranted or onPermissionsDenied calls here, unlike in
     * EasyPermissions.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        for (Object receiver : receivers) {
            for (Method method : receiver.getClass().getDeclaredMethods()) {
                AfterPermissionGranted granted = method.getAnnotation(AfterPermissionGranted.class);
                if (granted != null && granted.value() == requestCode) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
