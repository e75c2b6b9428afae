/*
 * Callback taking one untyped Object argument through onDismiss.
 */
package com.pritatec.o2o.mall.views.pickerview.listener;

public interface OnDismissListener {

    void onDismiss(Object o);

}
