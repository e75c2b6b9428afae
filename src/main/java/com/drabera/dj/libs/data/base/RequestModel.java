/*
 * Carries request parameters and serializes itself with JsonUtils, so toString returns the same
 * JSON as toJsonString. The callback name starts as "0" unless a constructor or setCallback
 * replaces it. enableEkingCode(true) fills ekingCode from Eking's IMEI lookup on the framework
 * context, and false clears it. Both setters return this for chaining.
 */
package com.drabera.dj.libs.data.base;

import com.eking.sdk.Eking;
import com.drabera.dj.libs.base.utils.FrameworkHelper;
import com.drabera.dj.libs.base.utils.JsonUtils;

public class RequestModel {

    private String ekingCode;
    private String callback = "0";

    public RequestModel() {

    }

    public RequestModel(String callbackMethodName) {
        this.callback = callbackMethodName;
    }

    public String getCallback() {
        return callback;
    }

    public RequestModel setCallback(String callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 增加eking 终端识别码标识
     */
    public RequestModel enableEkingCode(boolean isEnable) {
        if (isEnable) {
            ekingCode = Eking.getImei(FrameworkHelper.getContext());
        } else {
            ekingCode = null;
        }
        return this;
    }

    public String toString() {
        return toJsonString();
    }

    public String toJsonString() {
        return JsonUtils.objToString(this);
    }

}
