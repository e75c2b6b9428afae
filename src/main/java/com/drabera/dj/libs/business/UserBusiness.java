package com.drabera.dj.libs.business;

import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.data.base.RequestModel;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.DelXNChart;
import com.drabera.dj.libs.data.request.OutMsgList;
import com.drabera.dj.libs.data.request.RecordXNChart;
import com.drabera.dj.libs.data.response.MsgPageWrapper;
import com.drabera.dj.libs.data.response.UserInfo;
import com.drabera.dj.libs.data.utils.DJSPUtils;
import com.drabera.dj.libs.network.config.Api;
import com.drabera.dj.libs.network.config.CookieUtils;
import com.drabera.dj.libs.network.task.ResultCallback;
import com.drabera.dj.libs.network.task.Task;

/**
 * 用户业务
 * (登录状态，用户信息，小能消息记录)
 */
public class UserBusiness {

    /**
     * 是否登录: the session cookie kept by CookieUtils is not blank. It is cleared on logout and
     * when the server answers "not logged in" (DataManager.clearNoLogin).
     */
    public static boolean isLogin() {
        return StringUtils.isNotBlank(CookieUtils.getCookie());
    }

    /**
     * 获取用户信息, kept with DJSPUtils.savaUserInfo before the caller gets it.
     */
    public static Task fetchUserInfo(Object requestTag, final ResultCallback<UserInfo> callback) {
        return new Task<UserInfo>(requestTag, Api.QueryUserInfo
                , new RequestModel(), UserInfo.class
                , new ResultCallback<UserInfo>() {
            @Override
            public void onResponse(ResponseModel<UserInfo> response) {
                DJSPUtils.savaUserInfo(response.getData());
                callback.onResponse(response);
            }

            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }
        }).execute();
    }

    /**
     * 退出登录: once the server has ended the session, the local session cookie is cleared too.
     * The ExitUser address already carries its query (data=&callback=0), so no request model is
     * appended to it.
     */
    public static Task exitUser(Object requestTag, final ResultCallback<ResponseModel> callback) {
        return new Task<ResponseModel>(requestTag, Api.ExitUser
                , null, ResponseModel.class
                , new ResultCallback<ResponseModel>() {
            @Override
            public void onResponse(ResponseModel<ResponseModel> response) {
                DataManager.clearCookie();
                callback.onResponse(response);
            }

            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }
        }).execute();
    }

    /**
     * 消息列表
     */
    public static Task fetchMsgList(Object requestTag, OutMsgList.Param param,
                                    ResultCallback<MsgPageWrapper> callback) {
        return new Task<MsgPageWrapper>(requestTag, Api.GetMsgList
                , new OutMsgList(param), MsgPageWrapper.class
                , callback).execute();
    }

    /**
     * 记录小能聊天
     */
    public static Task recordXNChat(Object requestTag, RecordXNChart.Param param,
                                    ResultCallback<ResponseModel> callback) {
        return new Task<ResponseModel>(requestTag, Api.RecordXNChat
                , new RecordXNChart(param), ResponseModel.class
                , callback).execute();
    }

    /**
     * 删除小能聊天记录
     */
    public static Task delXNChat(Object requestTag, DelXNChart.Param param,
                                 ResultCallback<ResponseModel> callback) {
        return new Task<ResponseModel>(requestTag, Api.DeleteXNChat
                , new DelXNChart(param), ResponseModel.class
                , callback).execute();
    }
}
