/*
 * User-facing message constants for a network failure and for a bad address.
 */
package cn.com.pritatec.libs.downloader.common;

public class ErrorMsg {
    public static final String NET_ERROR = "网络异常";
    public static final String URL_ERROR = "地址异常";
}
