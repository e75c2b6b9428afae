/*
 * Callback receiving the AddCartResult each time a cart change is reported.
 */
package com.pritatec.o2o.mall.common;

import com.drabera.dj.libs.data.response.AddCartResult;

public interface OnCartChange {
    void onCartChange(AddCartResult response);
}
