/*
 * Holds the login URL and the API and image hosts in public mutable static fields that must be
 * assigned before Api is loaded. getBaseImgUrl appends "/o2o_img/" to sImgHost.
 */
package com.drabera.dj.libs.network.config;

public class Host {
    public static String sOneLoginUrl;
    public static String sApiHost;
    public static String sImgHost;

    public static String getApiHost() {
        return sApiHost;
    }

    public static String getBaseImgUrl() {
        return sImgHost + "/o2o_img/";
    }

    public static String getOneLoginUrl() {
        return sOneLoginUrl;
    }
}
