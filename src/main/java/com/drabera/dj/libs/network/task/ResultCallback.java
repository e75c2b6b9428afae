/*
 * Callback whose success value is a ResponseModel carrying the parsed data.
 */
package com.drabera.dj.libs.network.task;

import com.drabera.dj.libs.data.base.ResponseModel;

public interface ResultCallback<T> extends TaskCallback<ResponseModel<T>> {
}
