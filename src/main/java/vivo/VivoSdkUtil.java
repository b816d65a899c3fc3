/*
 * Starts the two vivo SDKs used by the game. initUnionSDK reports privacy consent to the union
 * SDK, turns on dynamic shortcuts and starts login with the given activity. initAdSDK builds an ad
 * config with a custom controller for device permissions and initializes the ad manager. The class
 * holds no state, and the two methods are separate calls whose order is left to the caller.
 */
package vivo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class VivoSdkUtil {

    /* 初始化vivo联运SDK */
    public void initUnionSDK(Context context, boolean closeReYao, Activity activity) {
        //vivo联运SDK隐私适配
        VivoUnionSDK.onPrivacyAgreed(context);
        // Consent is reported first, ahead of the shortcut and login calls. The returned shortcut
        // status is only logged under the tag "TAG".
        VivoUnionSDK.setDynamicShortcuts(context, true,
                new DynamicShortcutsCallback() {
                    @Override
                    public void onDynamicShortcutsStatus(int status) {
                        Log.d("TAG", "setDynamicShortcuts status: " + status);
                    }
                }
        );
        // Login takes the activity argument, while the earlier calls take the context.
        VivoUnionSDK.login(activity);


    }

    /* 初始化vivo广告SDK */
    public void initAdSDK(Application application) {

                //sdk初始化业务实现
                VAdConfig adConfig = new VAdConfig.Builder()
                        .setMediaId("YOUR_VIVO_MEDIA_ID")
                        .setDebug(false)
                        .setCustomController(new VCustomController() {
                            // The controller allows location use but returns no location, allows
                            // phone-state use but returns no IMEI, and allows writes to external
                            // storage.
                            @Override
                            public boolean isCanUseLocation() {
                                return true;
                            }

                            @Override
                            public VLocation getLocation() {
                                return null;
                            }

                            @Override
                            public boolean isCanUsePhoneState() {
                                return true;
                            }

                            @Override
                            public String getImei() {
                                return null;
                            }

                            @Override
                            public boolean isCanUseWriteExternal() {
                                return true;
                            }
                        })
                        .build();
                // The outcome is only logged; a failure is neither retried nor reported back to
                // the caller, so callers cannot tell whether initialization succeeded.
                VivoAdManager.getInstance().init(application, adConfig, new VInitCallback() {
                    @Override
                    public void suceess() {
                        Log.d("SDKInit", "success");
                    }

                    @Override
                    public void failed(VivoAdError vivoAdError) {
                        Log.e("SDKInit", "failed: " + vivoAdError.toString());
                    }
                });

    }

}
