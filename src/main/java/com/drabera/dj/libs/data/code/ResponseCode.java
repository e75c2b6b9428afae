/*
 * Maps response code strings to constants through sCodeMap, which the static block fills from
 * values() when the enum class initializes. get returns the mapped constant, or Unknown for any
 * absent code; for example, get("1") gives Unknown.
 */
package com.drabera.dj.libs.data.code;

import com.drabera.dj.libs.base.utils.CollectUtils;

import java.util.Map;

public enum ResponseCode {

    Success("0", "响应成功"),
    NoLogin("onlogin", "尚未登录"),

    //未知响应码
    Unknown("Unknown", "未知响应码");

    public final String code;

    public final String description;

    /**
     * Public and mutable, so entries put here later are also returned by get.
     */
    public static Map<String, ResponseCode> sCodeMap = CollectUtils.newHashMap();

    static {
        for (ResponseCode rCode : values()) {
            sCodeMap.put(rCode.code, rCode);
        }
    }

    ResponseCode(String code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * 根据响应码匹配枚举
     */
    public static ResponseCode get(String responseCode) {
        ResponseCode code = sCodeMap.get(responseCode);
        return code == null ? Unknown : code;
    }

}
