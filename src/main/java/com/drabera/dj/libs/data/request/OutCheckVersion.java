/*
 * Carries a fixed moblieType "1" and appType "3", plus a versionCode read from
 * ApkUtils.getVersionName() as each instance is created.
 */
package com.drabera.dj.libs.data.request;

import com.drabera.dj.libs.base.utils.ApkUtils;
import com.drabera.dj.libs.data.base.RequestModel;

public class OutCheckVersion extends RequestModel {
    private String moblieType = "1";
    private String appType = "3";
    private String versionCode = ApkUtils.getVersionName();
}
