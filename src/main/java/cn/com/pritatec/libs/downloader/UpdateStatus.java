/*
 * Integer result codes for an update check; no constant takes the value 2.
 */
package cn.com.pritatec.libs.downloader;

public class UpdateStatus {
    //有新版本
    public static final int Yes = 0;
    //没有新版本
    public static final int No = 1;
    //当前是最新版本
    public static final int NO_VERSION = 3;
    //错误
    public static final int ERROR = -1;
}
