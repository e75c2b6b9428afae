/*
 * One after-sale reason, a code with its text; it is Serializable, so it can travel in an Intent
 * or Bundle.
 */
package com.drabera.dj.libs.data.response;

import java.io.Serializable;

/**
 * 售后原因 (one entry of OrderDetail.afterSaleReason).
 */
public class AfterSaleReason implements Serializable {
    private String reasonCode;
    private String reasonText;

    public String getReasonCode() {
        return reasonCode;
    }

    public String getReasonText() {
        return reasonText;
    }
}
