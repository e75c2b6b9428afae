/*
 * Holds a version check reply as strings. Every field is private with only a getter, so values
 * reach the fields only through reflection, and each getter returns null for anything not filled.
 */
package cn.com.pritatec.libs.downloader.entity;

/**
 * 版本检查返回的版本信息
 */
public class VersionInfo {

    /**
     * 更新类型，见 CodeMap.UpdateType："0" 没有新版本，"1" 可选更新，"2" 强制更新
     */
    private String updateType;
    /**
     * 新版本 APK 的下载地址
     */
    private String url;
    /**
     * 更新说明
     */
    private String updateInfo;
    private String build;
    private String newVersionName;

    public String getUpdateType() {
        return updateType;
    }

    public String getUrl() {
        return url;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getBuild() {
        return build;
    }

    public String getNewVersionName() {
        return newVersionName;
    }
}
