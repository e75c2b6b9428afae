/*
 * Callback that asks the implementer to reload, told which CallType triggered it.
 */
package com.pritatec.o2o.mall.common;

public interface OnCallReload {
    void onCallReload(CallType callType);
}
