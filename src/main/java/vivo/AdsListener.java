/*
 * Holds one callback object per ad type for the vivo mobile ad SDK. Game code passes these fields
 * to SDK ad objects, and the SDK calls them as ads load, show, fail or close. Most callbacks only
 * log, but several drive the next step: closing a full-screen, interstitial or reward ad starts a
 * new load, and a banner failure or close schedules a reload on a timer. Banner and feed ads that
 * become ready are placed into views held by GameMainActivity.sGameMainActivity, which must
 * already be set when any callback fires. Reward video completion and error are reported to the
 * script side under the name "fetchRewardVideoAd".
 */
package vivo;

import android.view.LayoutInflater;
import android.view.View;

import com.evnetia.dlse.vivo.R;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import java.util.Timer;
import java.util.TimerTask;

import vivo.utils.LogUtil;

public class AdsListener {
    private static final String TAG = "AdsListener";

    /**
     * Created on the first getInstance call and reused after that; the listener fields belong to
     * it, so every ad object that asks for a listener gets the same callback objects.
     */
    private static AdsListener instance;

    /**
     * Returns the shared instance and creates it lazily; GameController and the activity both
     * fetch listeners through here.
     */
    public static AdsListener getInstance() {
        if (instance == null) {
            instance = new AdsListener();
        }
        return instance;
    }

    //全屏、视频插屏
    public UnifiedVivoInterstitialAdListener fullVideoAdListener = new UnifiedVivoInterstitialAdListener() {
        // 广告物料加载完成的回调，表示广告已经就绪，可以展示了
        @Override
        public void onAdReady() {
            LogUtil.d(TAG, "onAdReady: ");
        }

        // 广告物料加载失败的回调，返回错误码表示失败原因
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {

            LogUtil.d(TAG, "onAdFailed: " + vivoAdError.toString());
        }

        // 表示点击广告的回调
        @Override
        public void onAdClick() {

            LogUtil.d(TAG, "onAdClick");
        }

        // 表示广告展示的回调
        @Override
        public void onAdShow() {

            LogUtil.d(TAG, "onAdShow");
        }

        // 表示广告被关闭的回调
        @Override
        public void onAdClose() {

            LogUtil.d(TAG, "onAdClose");
            // Loads again right after close so a full-screen ad is ready for the next show
            // request; the activity method does the actual load.
            GameMainActivity.sGameMainActivity.loadFullVideoAd();
        }
    };

    /**
     * Video-level callbacks for the full-screen interstitial; they only log, so nothing in the
     * game flow depends on them.
     */
    public MediaListener fullVideoMediaListener = new MediaListener() {
        // 视频开始输出的回调
        @Override
        public void onVideoStart() {
            LogUtil.d(TAG, "onVideoStart");

        }

        // 视频暂停的回调
        @Override
        public void onVideoPause() {

            LogUtil.d(TAG, "onVideoPause");
        }

        // 视频播放的回调
        @Override
        public void onVideoPlay() {

            LogUtil.d(TAG, "onVideoPlay");
        }

        // 视频播放错误的回调
        @Override
        public void onVideoError(VivoAdError vivoAdError) {

            LogUtil.d(TAG, "onVideoError: " + vivoAdError.toString());
        }

        // 视频播放完成的回调
        @Override
        public void onVideoCompletion() {

            LogUtil.d(TAG, "onVideoCompletion");
        }

        // 视频缓存成功，已经可以展示了
        @Override
        public void onVideoCached() {

            LogUtil.d(TAG, "onVideoCached");
        }
    };

    // 普通插屏广告的回调
    public UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        // 广告就绪
        @Override
        public void onAdReady() {

            LogUtil.d(TAG, "Interstitial onAdReady...");
        }

        // 广告加载失败
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {

            LogUtil.d(TAG, "Interstitial onAdFailed: " + vivoAdError.toString());
        }

        // 点击
        @Override
        public void onAdClick() {

            LogUtil.d(TAG, "Interstitial onAdClick...");
        }

        // 曝光
        @Override
        public void onAdShow() {

            LogUtil.d(TAG, "Interstitial onAdShow...");
        }

        // 关闭
        @Override
        public void onAdClose() {

            LogUtil.d(TAG, "Interstitial onAdClose...");
            // A closed interstitial is reloaded at once through the current GameController, which
            // reuses the params built in initInterstitialAd.
            GameController.getInstance().loadInterstitialAd();
        }
    };

    // 浮标广告的回调
    public UnifiedVivoFloatIconAdListener floatIconAdListener = new UnifiedVivoFloatIconAdListener() {
        // Icon广告展示结果
        @Override
        public void onAdShow() {
            LogUtil.d(TAG, "floatIcon onAdShow...");
        }

        // Icon广告加载失败
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {

            LogUtil.d(TAG, "floatIcon onAdFailed: " + vivoAdError.toString());
        }

        // Icon广告就绪
        @Override
        public void onAdReady() {
            LogUtil.d(TAG, "floatIcon onAdReady...");
        }

        // Icon广告被点击
        @Override
        public void onAdClick() {

            LogUtil.d(TAG, "floatIcon onAdClick...");

        }

        // Icon广告被关闭
        @Override
        public void onAdClose() {

            LogUtil.d(TAG, "floatIcon onAdClose...");

        }
    };

    /**
     * Banner callbacks: a ready banner is attached to the screen, a failed load is retried after 5
     * seconds, and a closed banner is reloaded after 60 seconds.
     */
    public UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {

        @Override
        public void onAdShow() {
            LogUtil.d(TAG, "banner onAdShow...");
        }

        // 表示广告加载失败的回调
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {

            LogUtil.d(TAG, "banner onAdFailed..." + vivoAdError);
            // Each failure creates its own Timer. Its thread waits 5 * 1000 = 5000 ms and then
            // calls initBannerAd on that timer thread, not on the UI thread.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    GameMainActivity.sGameMainActivity.initBannerAd();
                }
            }, 5 * 1000);
        }

        // 表示广告就绪的回调
        @Override
        public void onAdReady(View adView) {
            LogUtil.d(TAG, "banner onAdReady...");
            // Order matters: adRootView, bannerContainer, rlContainer and flContainer are all
            // assigned before addBannerAd is called, so that method finds them set.
            GameMainActivity.sGameMainActivity.adRootView = adView;
            GameMainActivity.sGameMainActivity.bannerContainer = GameMainActivity.adViewContainer;
            // Inflates the banner layout with no parent and keeps only its banner_ad_layout view,
            // which is then added to the shared adViewContainer.
            GameMainActivity.sGameMainActivity.rlContainer = LayoutInflater.from(GameMainActivity.sGameMainActivity).inflate(R.layout.activity_banner, null).findViewById(R.id.banner_ad_layout);
            GameMainActivity.sGameMainActivity.bannerContainer.addView(GameMainActivity.sGameMainActivity.rlContainer);
            // fl_container is looked up only after the add, so a view of that id inside the newly
            // added layout can be found from the activity.
            GameMainActivity.sGameMainActivity.flContainer = GameMainActivity.sGameMainActivity.findViewById(R.id.fl_container);
            GameMainActivity.sGameMainActivity.addBannerAd();
        }

        // 表示广告被点击的回调
        @Override
        public void onAdClick() {

            LogUtil.d(TAG, "banner onAdClick...");
        }

        // 表示广告被关闭的回调
        @Override
        public void onAdClose() {

            LogUtil.d(TAG, "banner onAdClose...");


            // After a close, a new Timer waits 60 * 1000 = 60000 ms before calling loadBannerAd,
            // so the banner stays away for a minute. This call also runs on the timer's thread.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    GameMainActivity.sGameMainActivity.loadBannerAd();
                }
            }, 60 * 1000);
        }
    };


    /**
     * Lifecycle callbacks for the reward ad. The reward itself is reported from
     * rewardVideoListener.onVideoCompletion; onRewardVerify here only logs.
     */
    public UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {

        // 广告加载完成，可以进行展示
        @Override
        public void onAdReady() {

            LogUtil.d(TAG, "UnifiedVivoRewardVideoAdListener onAdReady...");
        }

        // 广告加载失败
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {

            LogUtil.d(TAG, "UnifiedVivoRewardVideoAdListener onAdFailed: " + vivoAdError.toString());
        }

        // 广告被点击事件
        @Override
        public void onAdClick() {

            LogUtil.d(TAG, "UnifiedVivoRewardVideoAdListener onAdClick...");
        }

        // 广告展示成功
        @Override
        public void onAdShow() {

            LogUtil.d(TAG, "UnifiedVivoRewardVideoAdListener onAdShow...");
        }

        // 广告关闭事件，重新加载下一条广告
        @Override
        public void onAdClose() {

            LogUtil.d(TAG, "UnifiedVivoRewardVideoAdListener onAdClose...");
            // Loading the next reward ad as soon as this one closes keeps one ready for the next
            // request.
            GameMainActivity.sGameMainActivity.loadRewardAd();
        }

        // 广告奖励发放事件
        @Override
        public void onRewardVerify() {

            LogUtil.d(TAG, "UnifiedVivoRewardVideoAdListener onRewardVerify...");
        }
    };

    /**
     * Video callbacks for the reward ad; these are the only callbacks in this class that notify
     * the script side.
     */
    public MediaListener rewardVideoListener = new MediaListener() {

        // 视频开始的回调
        @Override
        public void onVideoStart() {
            LogUtil.d(TAG, "MediaListener onVideoStart...");
        }

        // 视频暂停的回调
        @Override
        public void onVideoPause() {

            LogUtil.d(TAG, "MediaListener onVideoPause...");
        }

        // 视频播放的回调
        @Override
        public void onVideoPlay() {
            LogUtil.d(TAG, "MediaListener onVideoPlay...");

        }

        // 视频播放失败的回调
        @Override
        public void onVideoError(VivoAdError vivoAdError) {

            LogUtil.d(TAG, "MediaListener onVideoError: " + vivoAdError.toString());
            // Tells the script side that playback failed, under the same callback name used for
            // the reward, with the value "onVideoError".
            Utils.callBackToJSOne("fetchRewardVideoAd", "onVideoError");
        }

        // 视频播放完成的回调，在此发放奖励
        @Override
        public void onVideoCompletion() {
            LogUtil.d(TAG, "MediaListener onVideoCompletion发放奖励...");
            // The reward is reported when playback completes: the script receives
            // "onVideoAdReward" through "fetchRewardVideoAd".
            Utils.callBackToJSOne("fetchRewardVideoAd", "onVideoAdReward");
        }

        // 视频缓存成功的回调
        @Override
        public void onVideoCached() {

            LogUtil.d(TAG, "MediaListener onVideoCached...");
        }
    };

    /**
     * Feed (native express) interstitial callbacks. They keep isNativeShow in step with whether
     * the ad is on screen, and they attach or remove its layout.
     */
    public UnifiedVivoNativeExpressAdListener nativeExpressListener = new UnifiedVivoNativeExpressAdListener() {

        // 广告加载完成，可以进行展示
        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            LogUtil.d(TAG, "feed interstitial onAdReady................");
            GameMainActivity.sGameMainActivity.nativeExpressView = adView;
            // The ready view is checked for null; only a non-null view gets mediaNativeListener
            // and is placed on screen.
            if (GameMainActivity.sGameMainActivity.nativeExpressView != null) {
                GameMainActivity.sGameMainActivity.nativeExpressView.setMediaListener(mediaNativeListener);
                GameMainActivity.sGameMainActivity.adNativeRootView = GameMainActivity.sGameMainActivity.nativeExpressView;
                GameMainActivity.sGameMainActivity.nativeContainer = GameMainActivity.adViewContainer;
                // Same pattern as the banner: inflate the feed layout, add its native_ad_layout to
                // adViewContainer, look up fl_native_container, and call addNativeInterstitialAd
                // last.
                GameMainActivity.sGameMainActivity.rlNativeContainer = LayoutInflater.from(GameMainActivity.sGameMainActivity).inflate(R.layout.activity_native_insteritial, null).findViewById(R.id.native_ad_layout);
                GameMainActivity.sGameMainActivity.nativeContainer.addView(GameMainActivity.sGameMainActivity.rlNativeContainer);
                GameMainActivity.sGameMainActivity.flNativeContainer = GameMainActivity.sGameMainActivity.findViewById(R.id.fl_native_container);
                GameMainActivity.sGameMainActivity.addNativeInterstitialAd();
            }
        }

        // 广告加载失败
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            LogUtil.d(TAG, "feed interstitial onAdFailed................" + vivoAdError.toString());
            // A failed load clears the flag, so the game does not treat a feed ad as showing.
            GameMainActivity.sGameMainActivity.isNativeShow = false;
        }

        // 广告被点击事件
        @Override
        public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
            LogUtil.d(TAG, "feed interstitial onAdClick................");
        }

        // 广告展示成功
        @Override
        public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {

            LogUtil.d(TAG, "feed interstitial onAdShow................");
            // The flag is set on show, not on ready, so isNativeShow is true only once the ad is
            // actually displayed.
            GameMainActivity.sGameMainActivity.isNativeShow = true;
        }

        // 广告关闭事件，移除广告布局
        @Override
        public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {

            LogUtil.d(TAG, "feed interstitial onAdClose................");
            // Removes the inflated layout from nativeContainer. If rlNativeContainer was never
            // set, nothing is removed and isNativeShow keeps its value.
            if (GameMainActivity.sGameMainActivity.rlNativeContainer != null) {
                GameMainActivity.sGameMainActivity.nativeContainer.removeView(GameMainActivity.sGameMainActivity.rlNativeContainer);
                GameMainActivity.sGameMainActivity.isNativeShow = false;
            }
        }
    };

    //feed插屏视频回调listener
    private MediaListener mediaNativeListener = new MediaListener() {

        // 视频开始的回调
        @Override
        public void onVideoStart() {
            LogUtil.d(TAG, "feed interstitial onVideoStart................");
        }

        // 视频暂停的回调
        @Override
        public void onVideoPause() {

            LogUtil.d(TAG, "feed interstitial onVideoPause................");
        }

        // 视频播放的回调
        @Override
        public void onVideoPlay() {
            LogUtil.d(TAG, "feed interstitial onVideoPlay................");
        }

        // 视频播放失败的回调
        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            // Logs the error code separately, in front of the full error text.
            LogUtil.d(TAG, "feed interstitial onVideoError:" + vivoAdError.getCode() + "  " + vivoAdError.toString());
        }

        // 视频播放完成的回调
        @Override
        public void onVideoCompletion() {
            LogUtil.d(TAG, "feed interstitial onVideoCompletion................");
        }

        // 视频缓存成功的回调
        @Override
        public void onVideoCached() {

            LogUtil.d(TAG, "feed interstitial onVideoCached................");
        }
    };
}
