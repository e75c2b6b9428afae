/*
 * Generic serializable envelope for a server reply, holding a string status code, a message and a
 * typed payload in public fields, plus constants for the known codes.
 */
package cn.com.pritatec.libs.downloader.entity;

import java.io.Serializable;

public class ResponseData<T> implements Serializable {

    public final static String CODE_OK = "0";
    public final static String CODE_NO_VERSION = "1";
    public final static String ERROR = "-1";

    public String code;
    public String msg;
    public T obj;

    @Override
    public String toString() {
        return "ResponseData{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", obj=" + obj +
                '}';
    }
}
