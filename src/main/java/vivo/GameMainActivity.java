/*
 * Hosts the game's ad units and its exit handling on top of MainActivity. onCreate keeps a static
 * reference to the instance and to the first child of the content frame, then initAds prepares
 * every ad unit. The reward video and the full-screen interstitial video start loading at once,
 * while the banner loads only on a showBannerAd request and the feed interstitial only on
 * showFeedInterstitialAd. Load results go to the listeners held by the AdsListener singleton.
 * addBannerAd and addNativeInterstitialAd only place the views already stored in the public
 * fields. Every back-key path opens the union SDK exit dialog, and only its confirm button
 * finishes the activity.
 */
package vivo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import demo.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import vivo.utils.LogUtil;

public class GameMainActivity extends MainActivity {
    private static final String TAG = GameMainActivity.class.getSimpleName();

    /**
     * Set in each onCreate and never cleared here, so it always points at the most recently
     * created instance.
     */
    static public GameMainActivity sGameMainActivity;

    public RelativeLayout rlContainer;
    public FrameLayout flContainer;
    public View adRootView;
    public UnifiedVivoBannerAd vivoBannerAd;
    public AdParams adBannerParams;
    /**
     * Set true only by addBannerAd and false only by the hide branch of showBannerAd; while true,
     * a repeated show request does not reload the banner.
     */
    public boolean isBannerShow = false;

    //激励视频
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private AdParams rewardVideoParams;
    //插屏视频
    private UnifiedVivoInterstitialAd vivoFullVideoAd;
    private AdParams fullVideoParams;

    public VivoNativeExpressView nativeExpressView;
    public View adNativeRootView;
    public FrameLayout flNativeContainer;
    /**
     * Only read in this class, by showFeedInterstitialAd; while it is true, no new feed ad is
     * requested.
     */
    public boolean isNativeShow = false;
    public RelativeLayout rlNativeContainer;
    private UnifiedVivoNativeExpressAd nativeExpressAd;

    private AdParams.Builder feedInterstitialBuilder;

    /**
     * Static, so it is replaced whenever a new instance runs onCreate.
     */
    public static ViewGroup adViewContainer;

    public  ViewGroup bannerContainer;
    public  ViewGroup nativeContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initFullScreen(this);
        sGameMainActivity = this;
        // Runs after super.onCreate so the content frame already holds whatever layout that call
        // set; getChildAt(0) gives null if the frame has no child.
        adViewContainer = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        //初始化所有广告信息
        initAds();

    }


    /**
     * The reward and full-screen videos start loading here. The feed interstitial keeps just a
     * builder and the banner just its params, so those load later on demand.
     */
    private void initAds() {
        initRewardVideoAd();
        initFullVideoAd();
        initFeedInterstitialAd();
        initBannerAd();
        GameController.getInstance().initInterstitialAd();
        GameController.getInstance().initFloatIconAd();



    }

    /**
     * 初始化Banner广告信息
     */
    public void initBannerAd(){
        //参数初始化
        AdParams.Builder builder = new AdParams.Builder(
                "YOUR_BANNER_POSITION_ID");
        // Asks the banner to rotate its creative every 30 seconds while it is on screen.
        builder.setRefreshIntervalSeconds(30);
        adBannerParams = builder.build();
    }

    /**
     * 加载banner广告
     */
    public void loadBannerAd() {
        // Destroys the previous banner before its reference is overwritten, so at most one banner
        // instance stays alive.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        // Only starts the request; the view reaches the screen later through addBannerAd.
        vivoBannerAd = new UnifiedVivoBannerAd(this, adBannerParams, AdsListener.getInstance().bannerAdListener);
        vivoBannerAd.loadAd();
    }

    /**
     * 显示横幅Banner广告
     * @param jsonStr
     * **/
    public void showBannerAd(String jsonStr) {
        // Traces: {"isShow":true} with isBannerShow false calls loadBannerAd on the calling
        // thread, and with isBannerShow true does nothing. {"isShow":false} posts the
        // destroy-and-remove step to the UI thread. Malformed JSON or a missing isShow key raises
        // JSONException, which is printed and otherwise ignored.
        try {
            JSONObject json = new JSONObject(jsonStr);
            LogUtil.d(TAG,"banner json-->"+jsonStr);

            if (json.getBoolean("isShow")) {
                if (!isBannerShow) {
                    loadBannerAd();
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(vivoBannerAd != null){
                            vivoBannerAd.destroy();
                        }
                        // The flag is cleared only when rlContainer exists; if rlContainer is
                        // null, isBannerShow keeps its old value and later show requests stay
                        // blocked while it is true.
                        if (rlContainer != null) {
                            bannerContainer.removeView(rlContainer);
                            isBannerShow = false;
                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示Banner广告
     */
    public void addBannerAd() {
        // Clearing first keeps repeated calls from stacking views. The flag is set true even when
        // adRootView is null and nothing was added.
        if (flContainer != null) {
            flContainer.removeAllViews();
        }
        if (adRootView != null) {
            flContainer.addView(adRootView);
        }
        isBannerShow = true;
    }

    /**
     * 初始化视屏广告
     */
    public void initRewardVideoAd(){
        LogUtil.d(TAG,"初始化激励视频");
        AdParams.Builder builder = new AdParams.Builder("YOUR_REWARD_VIDEO_POSITION_ID");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        rewardVideoParams = builder.build();
        // Loading starts as soon as the params exist, so the reward ad begins fetching during
        // onCreate.
        loadRewardAd();
    }

    /**
     * 加载激励广告
     */
    public void loadRewardAd(){
        // Each call replaces the previous instance. The ad listener and the media listener both
        // come from the shared AdsListener.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(this, rewardVideoParams, AdsListener.getInstance().rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(AdsListener.getInstance().rewardVideoListener);
        vivoRewardVideoAd.loadAd();
    }

    /**
     * 显示激励广告
     */
    public void showVideoAd(){
        LogUtil.d(TAG,"显示激励视频..."+vivoRewardVideoAd);
        // The null check only covers calls made before initRewardVideoAd; whether the ad has
        // finished loading is not checked here.
        if (vivoRewardVideoAd != null) {

            vivoRewardVideoAd.showAd(this);

        }
    }


    /**
     * 加载全屏视频广告
     */
    private void initFullVideoAd() {
        AdParams.Builder builder = new AdParams.Builder(Constants.FULL_OR_VIDEO_INTERSTITIAL_ID);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        fullVideoParams = builder.build();
        // As with the reward video, the full-screen video starts loading during onCreate.
        loadFullVideoAd();

    }

    /**
     * Replaces vivoFullVideoAd with a fresh instance and starts its video load; the previous
     * instance is dropped without destroy.
     */
    public void loadFullVideoAd() {
        vivoFullVideoAd = new UnifiedVivoInterstitialAd(this, fullVideoParams, AdsListener.getInstance().fullVideoAdListener);
        vivoFullVideoAd.setMediaListener(AdsListener.getInstance().fullVideoMediaListener);
        vivoFullVideoAd.loadVideoAd();
    }

    public void showFullVideoAd(){
        if (vivoFullVideoAd != null) {

            vivoFullVideoAd.showVideoAd(this);

        }
    }

    /**
     * 用以开启隐私页面
     */
    public void jumpToPrivacy(){
        startActivity(new Intent(this,PrivacyActivity.class));
    }

    /**
     * 用开开启用户协议
     */
    public void jumpToUserAgree(){
        startActivity(new Intent(this,UserAgreeActivity.class));
    }

    /**
     * 获取手机震动服务
     */
    public void getVibratorService() {
        // Despite the name, this vibrates the device for 15 ms and returns nothing.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(15);
    }

    /**
     * 监听返回键
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true consumes the key, so the default back handling never finishes the
        // activity; cancelling the dialog leaves the game running.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            VivoUnionSDK.exit(this, new VivoExitCallback() {
                @Override
                public void onExitCancel() {
                }

                @Override
                public void onExitConfirm() {
                    //退出游戏
                    finish();
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onBackPressed() {
        // Opens the same exit dialog for back presses that reach the default back handling.
        VivoUnionSDK.exit(this, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
            }

            @Override
            public void onExitConfirm() {
                //退出游戏
                finish();
            }
        });
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is matched, so the up event of the same press does not open a second
        // dialog, and it is consumed here, so onKeyDown does not open one either.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            VivoUnionSDK.exit(this, new VivoExitCallback() {
                @Override
                public void onExitCancel() {
                }

                @Override
                public void onExitConfirm() {
                    //退出游戏
                    finish();
                }
            });
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 信息流插屏广告初始化
     */
    private void initFeedInterstitialAd() {
        // Only the builder is kept; showFeedInterstitialAd calls build() on each request, so every
        // load gets its own AdParams.
        feedInterstitialBuilder = new AdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID");
    }

    /**
     * 展示信息流插屏广告
     */
    public void showFeedInterstitialAd() {
        // Each call while isNativeShow is false creates a new native express ad and overwrites the
        // previous one without destroying it.
        if (!isNativeShow) {
            nativeExpressAd = new UnifiedVivoNativeExpressAd(this, feedInterstitialBuilder.build(), AdsListener.getInstance().nativeExpressListener);
            nativeExpressAd.loadAd();
        }
    }

    /**
     * Mirrors addBannerAd, but it sets no flag.
     */
    public void addNativeInterstitialAd() {
        if (flNativeContainer != null) {
            flNativeContainer.removeAllViews();
        }
        if (adNativeRootView != null) {
            flNativeContainer.addView(adNativeRootView);
        }
    }

}
