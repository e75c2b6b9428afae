/*
 * Two-way callback: onResponse gets the success value, onFailure the exception.
 */
package com.drabera.dj.libs.network.task;

public interface TaskCallback<Response> {
    public void onResponse(Response response);
    public void onFailure(final Exception e);
}
