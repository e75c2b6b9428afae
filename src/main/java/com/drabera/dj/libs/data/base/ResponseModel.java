package com.drabera.dj.libs.data.base;

/**
 * 服务器返回的数据包 {"code":"0","msg":"...","obj":...}
 * <p>
 * code "0" is success (see ResponseCode). obj is filled by the parsers through setData.
 */
public class ResponseModel<T> {

    private String code;

    private String msg;

    private T obj;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return obj;
    }

    public void setData(T data) {
        this.obj = data;
    }
}
