/*
 * Requests the app start information: the Param is wrapped in OutStartInfo and sent to
 * Api.AppStartInfo in a Task that is executed and returned, and the parsed StartInfo reaches the
 * callback.
 */
package com.drabera.dj.libs.business;

import com.drabera.dj.libs.data.request.OutStartInfo;
import com.drabera.dj.libs.data.response.StartInfo;
import com.drabera.dj.libs.network.config.Api;
import com.drabera.dj.libs.network.task.ResultCallback;
import com.drabera.dj.libs.network.task.Task;

/**
 * 公共请求
 */
public class CommonBusiness {

    public static Task fetchAppStartInfo(Object requestTag
            , OutStartInfo.Param param
            , ResultCallback<StartInfo> callback) {

        Task ret = new Task<StartInfo>(requestTag, Api.AppStartInfo
                , new OutStartInfo(param), StartInfo.class
                , callback)
                .execute();
        return ret;

    }

}
