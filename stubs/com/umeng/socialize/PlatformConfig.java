// Stand-in for Umeng share's PlatformConfig: keeps the platform keys the app sets (readable for checks).
package com.umeng.socialize;

public class PlatformConfig {
    /** The last WeChat app id and secret set, as {id, secret}. */
    public static String[] weixin;

    public static void setWeixin(String appId, String appSecret) {
        weixin = new String[]{appId, appSecret};
    }
}
