/*
 * Holds the vivo ad slot ids, the splash time value, the preferences file name and the privacy
 * consent text. Other classes read them as static constants.
 */
package vivo;

public class Constants {
    public static final String APP_DESC = "娱乐休闲首选游戏";

    /**
     * FULL_OR_VIDEO_INTERSTITIAL_ID below is empty, while the other ids hold fixed text values.
     */
    public static final String APP_ID = "YOUR_APP_ID";
    //开屏id
    public static final String SPLASH_ID = "YOUR_SPLASH_ID";

    //插屏-全屏、视频id
    public static final String FULL_OR_VIDEO_INTERSTITIAL_ID = "";
    // feed信息流原生插屏
    public static final String FEED_INTERSTITIAL_ID = "YOUR_FEED_INTERSTITIAL_ID";
    //banner广告id
    public static final String BANNER_ID = "YOUR_BANNER_ID";

    //浮标ID
    public static final String ICON_FLOAT = "YOUR_ICON_FLOAT_ID";

    //普通插屏ID
    public static final String NORMAL_INTERSTITIAL_ID = "YOUR_NORMAL_INTERSTITIAL_ID";
    public static final String REWARD_VIDEO_ID = "YOUR_REWARD_VIDEO_ID";

    public static final String MEDIA_ID = "YOUR_MEDIA_ID";

    public static final int SPLASH_AD_TIME = 5;

    public static final String SP_PRIVACY_FILE_NAME = "privacy_key";

    // 权限 用户协议 隐私政策
    public static final String privacy_small_description = "点击“同意并继续”，即表示您同意上述内容并确认您已经阅读《用户协议》和《隐私政策》。";

    /**
     * Part 1 ends with 【 and part 2 starts with 】, so a name is meant to be joined between them.
     */
    public static final String privacy_big_description1 = "为了向您展示您感兴趣的广告，【";
    public static final String privacy_big_description2 = "】将收集和处理您的以下信息，并仅在上述的目的范围内分享各第三方广告服务平台： \n\n1）设备及使用信息：设备标识符、操作系统的设置信息、设备的硬件信息、应用的基本信息及使用信息、网络信息、运营商信息、账号信息。 \n\n2）广告互动信息：对广告的浏览、点击、关闭和播放信息。打开和关闭应用的时间、应用使用频率、应用错误日志。 \n\n我们在广告服务下收集和产生的个人信息，将存储在中华人民共和国境内，您的个人信息将被保留2年。";


}
