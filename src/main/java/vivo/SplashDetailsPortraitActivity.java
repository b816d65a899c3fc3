/*
 * Runs the launch screen that must be passed before GameMainActivity opens, gated by a stored
 * privacy consent flag and a splash ad. initAdParams reads the flag: if consent is stored, it
 * starts the union and ad SDKs and loads a portrait splash ad; otherwise it shows the policy
 * dialog, whose agree path stores consent, starts the SDKs and moves on. Ad callbacks, lifecycle
 * methods, dialog buttons and permission results all route through goToMainActivity. That method
 * uses mCanJump as a two-step gate: onPause closes it and onResume opens it, so a jump requested
 * while the screen is hidden is completed on return.
 */
package vivo;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.evnetia.dlse.vivo.R;
import com.db.policylib.PermissionPolicy;
import com.db.policylib.Policy;
import com.vivo.ic.VLog;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import vivo.utils.LogUtil;
import vivo.utils.SharedPreferencesHelper;

public class SplashDetailsPortraitActivity extends BaseActivity implements Policy.RuleListener, Policy.PolicyClick {
    private static final String TAG = SplashDetailsPortraitActivity.class.getSimpleName();
    private AdParams adParams;
    private ViewGroup mContainerView;

    private View adView;
    /**
     * Created with no looper argument, so it posts to the thread that constructs the activity.
     */
    private Handler handler = new Handler();
    /**
     * Set on an ad click. It makes onResume jump and stops next() from jumping on timeout.
     */
    public boolean clicked = false;
    public boolean paused = false;
    /**
     * Starts false. A goToMainActivity call made before the first onResume only sets it, and
     * onResume then finishes the jump.
     */
    private boolean mCanJump = false;

    private  SharedPreferencesHelper mSharedPreferencesHelper = null;

    private UnifiedVivoSplashAd splashAd;

    private static final String[] STORAGE_AND_PHONE =
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    /**
     * Shared by the runtime permission request and onActivityResult, so both paths recognise
     * results of this flow.
     */
    private static final int RC_STORAGE_PHONE_PERM = 125;

    @Override
    protected int getLayoutRes() {
        // requestWindowFeature throws if content has already been set, so this relies on the
        // layout id being requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        super.initView();

        mContainerView = findViewById(R.id.container_splash_ad_view);
    }

    @Override
    protected void initAdParams() {
        Utils.initFullScreen(this);

        // Destroys any earlier splash ad if this runs again, before its reference is replaced.
        if (splashAd != null) {
            splashAd.destroy();
        }

        mSharedPreferencesHelper = new SharedPreferencesHelper(this,Constants.SP_PRIVACY_FILE_NAME);
        //取出隐私状态值
        Boolean isPrivacy = (Boolean)mSharedPreferencesHelper.getSharedPreference("privacy_key",false);
        if(isPrivacy){
            VivoSdkUtil vivoSdkUtil = new VivoSdkUtil();
            // The SDKs are started only once consent is stored: here, or in showBeforePolicyDialog
            // right after the user agrees.
            vivoSdkUtil.initUnionSDK(this,true,this);
            vivoSdkUtil.initAdSDK(getApplication());
            initPortraitParams();
            splashAd = new UnifiedVivoSplashAd(this, unifiedVivoSplashAdListener, adParams);
            // 开始加载
            splashAd.loadAd();
            VLog.d(TAG, "initAdParams...");
        }else{
            initRule();
        }

    }

    private void initPortraitParams() {
        //adParams appid 到个应用广告媒体后台申请
        AdParams.Builder builder = new AdParams.Builder("YOUR_SPLASH_POSITION_ID");
        //timeout 请求广告超时时间设置，本demo设置为3秒，请开发者根据自己的需求设置合理的数值
        builder.setFetchTimeout(3000);
        builder.setWxAppid("自己媒体申请的微信 appid");
        //开发者可以根据自己需求设置竖版开屏
        builder.setSplashOrientation(1);
        adParams = builder.build();
    }

    private UnifiedVivoSplashAdListener unifiedVivoSplashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // A failed load still leads to the game; if the screen has not resumed yet, this only
            // sets the gate.
            LogUtil.d(TAG,"onNoAD:" + vivoAdError.getMsg());
            goToMainActivity();
        }

        @Override
        public void onAdReady(View view) {
            adView = view;
            showAd();
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdClick() {
            LogUtil.d(TAG,"onADClicked");
            // Trace: a click opens the ad and triggers onPause, so the delayed check sees paused
            // and skips; on return, onResume sees clicked and jumps. If no pause follows within
            // 200 ms, the delayed run jumps instead.
            clicked = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //如果没有被暂停, 则进行跳转
                    if (!paused) {
                        goToMainActivity();
                    }
                }
            },200);
        }

        @Override
        public void onAdSkip() {
            if (null != adView) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
            // Forces the gate open so a skip jumps at once, even if onPause had closed it.
            mCanJump = true;
            goToMainActivity();
        }

        @Override
        public void onAdTimeOver() {
            LogUtil.d(TAG,"onAdTimeOver");
            if (null != adView) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
            // Goes through next() rather than jumping directly, so a timeout after a click leaves
            // the jump to the click path.
            next();
        }
    };


    @Override
    public void showAd() {
        if (adView != null) {
            mContainerView.setVisibility(View.VISIBLE);
            // Clearing first means a second ready callback replaces the shown view instead of
            // stacking it.
            mContainerView.removeAllViews();
            mContainerView.addView(adView);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // A clicked ad, or a callback that armed the gate while paused, leads to the game once this
        // screen resumes.
        boolean armed = mCanJump;
        mCanJump = true;
        if (clicked || armed) {
            goToMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // Closing the gate turns any jump requested while hidden into a mere re-arm; onResume then
        // completes it.
        mCanJump = false;
    }

    /**
     * 进入主Activity
     */
    private void goToMainActivity() {
        // Trace: with the gate open, the game starts and this screen finishes; with it closed, the
        // first call only opens it and a second call navigates.
        if (mCanJump) {
            startActivity(new Intent(this, GameMainActivity.class));
            this.finish();
        } else {
            mCanJump = true;
        }
    }

    /**
     * 开屏广告展示超时，未被点击时进入主Activity
     */
    private void next() {
        // A clicked ad already has the delayed and onResume paths to the game.
        if (!clicked) {
            goToMainActivity();
        }
    }

    @Override
    protected void onDestroy() {
        if (null != splashAd) {
            splashAd.destroy();
        }
        ViewGroup group = (ViewGroup) getWindow().getDecorView();
        group.removeAllViews();
        getWindowManager().removeView(group);
        System.gc();
        super.onDestroy();
    }

    private void initRule() {
        // The dialog text joins constant fragments around the app name. Results arrive through
        // rule(), policyCancelClick(), oneClick() and twoClick() on this activity.
        Policy.getInstance().showRuleDialog(this, "用户协议和隐私政策概要",
                Constants.privacy_big_description1
                        + getResources().getString(R.string.app_name)
                        + Constants.privacy_big_description2
                        + Constants.privacy_small_description,
                com.db.policylib.R.color.link, this);
    }

    @Override
    public void policyCancelClick(int i) {
        Log.d(TAG, "policyCancelClick: ");
        goToMainActivity();
    }

    @Override
    public void rule(boolean agree) {
        // Agreeing stores consent, so later launches take the splash ad path; refusing finishes
        // without entering the game.
        if (agree) {
            mSharedPreferencesHelper.put("privacy_key",true);
            showBeforePolicyDialog();
            Log.d(TAG, "rule: " + agree);
        } else {
            finish();
        }
    }

    @Override
    public void oneClick() {
        //用户协议
        startActivity(new Intent(this, UserAgreeActivity.class));
    }

    @Override
    public void twoClick() {
        //隐私政策
        startActivity(new Intent(this, PrivacyActivity.class));
    }


    private List<PermissionPolicy> list;

    private void showBeforePolicyDialog() {
        list = new ArrayList<>();
        PermissionPolicy permissionPolicy = new PermissionPolicy();
        permissionPolicy.setPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionPolicy.setTitle("存储权限");
        permissionPolicy.setDes("缓存图片和视频，降低流量消耗。");
        permissionPolicy.setIcon(com.db.policylib.R.mipmap.icon_storage);
        permissionPolicy.setRequest(true);
        // The storage entry is added only when write access is missing; the list is read only by
        // getPermission.
        if(! Policy.getInstance().hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            list.add(permissionPolicy);
        }
        VivoSdkUtil vivoSdkUtil = new VivoSdkUtil();
        vivoSdkUtil.initUnionSDK(this,true,this);
        vivoSdkUtil.initAdSDK(getApplication());
        goToMainActivity();
    }

    /**
     * EasyPermissions calls this again once every permission of request 125 is granted; it
     * requests both permissions only while either one is missing.
     */
    @AfterPermissionGranted(RC_STORAGE_PHONE_PERM)
    public void getPermission() {
        if (!EasyPermissions.hasPermissions(this, STORAGE_AND_PHONE)) {
            EasyPermissions.requestPermissions(this, "权限", RC_STORAGE_PHONE_PERM, list, STORAGE_AND_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RC_STORAGE_PHONE_PERM) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
        // Runs for any request code, after the permission result has been forwarded.
        goToMainActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back with request code 125 re-checks the permissions and asks again if they are
        // still missing.
        if (requestCode == RC_STORAGE_PHONE_PERM) {
            getPermission();
        }
    }


}
