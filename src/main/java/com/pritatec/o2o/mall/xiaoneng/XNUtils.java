/*
 * Wraps the Ntalker customer service SDK singleton in static helpers: initialise it, log a user in
 * or out, open a chat window in one of three modes, and destroy it. The three open methods fill a
 * ChatParamsBody with the page title and URL plus fixed o2o markers, and differ only in which
 * goods fields they send. They share one outcome rule: code 0 returns true, and any other code
 * shows a long toast and returns false.
 */
package com.pritatec.o2o.mall.xiaoneng;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.drabera.dj.libs.data.response.UserInfo;

public class XNUtils {

    /**
     *  初始化小能客服SDK 
     */
    public static void initSDK(Context appContext,String siteid,String sdkkey){
        int code = Ntalker.getInstance().initSDK(appContext, siteid, sdkkey);
        // Only a return code of 0 is logged as success; any other code is logged with its value,
        // and the method returns nothing either way.
        Log.d("xiaoneng",code==0?"初始化小能客服成功":"初始化失败 code="+code);
    }

    /**
     *   用户登录 参数为APP内部唯一标示符
     */
    public static boolean loginUser(UserInfo userInfo){
        // userInfo must not be null, since getId is called on it; the user id and mobile go to
        // login, and true is returned only for code 0.
        int code = Ntalker.getInstance().login(userInfo.getId(), userInfo.getMobile(), 0);
        return code == 0;
    }

    /**
     *   用户注销
     */
    public static void outLogin(){
        Ntalker.getInstance().logout();
    }

    /***
     * (静态，电商版，直接发送商品给对方)，以下代码放入商品详情页面打开小能客服使用。
     *
     * @param context
     *            Activity
     * @param   commondityTitle
     *              商品名称  必填
     * @param   startPageUrl
     *              起始页面Url,即打开小能客服页面前一个页面  必填
     * @param   commondityPrice
     *              商品价格  必填
     * @param   commodtityImageUrl
     *              商品图片  可为null
     * @param   commodityUrl
     *              商品详情页Url    必填
     * @param   xnKyeId
     *              小能客服注册申请的APPID(goodKey,非sdkKey) 必填
     */
    public static boolean openChatByWidget(Context context, String commondityTitle,
                                 String startPageUrl, String commondityPrice, String commodtityImageUrl, String commodityUrl,String xnKyeId) {
        ChatParamsBody chatparams = new ChatParamsBody();
        chatparams.startPageTitle = commondityTitle; // 请在这里设置当前的页面标题, 必填

        chatparams.startPageUrl = startPageUrl; // 请在这里设置当前页面URL, 未创建Activity的页面无需设置
        chatparams.matchstr = null; // 设置商品页面url标记，用于消息列表中的轨迹显示。
        chatparams.erpParam = "o2o";
        // Goods info is shown on the client and sent as a product card with name, price and image,
        // and a click enlarges the image, per the option notes beside each field.
        chatparams.itemparams.clientgoodsinfo_type = 1;//1、客户端展现 2、客户端不展现
        //商品卡片的话3,多传一个参数
        chatparams.itemparams.appgoodsinfo_type = 3;//1网页（简化版）2网页（全版本）3商品卡片
        chatparams.itemparams.clicktoshow_type = 1;//1点击显示图片大小(大) 2点击显示商品链接
        chatparams.itemparams.goods_name = commondityTitle; //商品名称.
        chatparams.itemparams.goods_price = commondityPrice; //商品价格
        chatparams.itemparams.goods_image = commodtityImageUrl; //商品图片链接.
        Log.d("commodityId",commodityUrl);
        // goods_id receives the commodityUrl argument, which is also what the log line under the
        // commodityId tag prints.
        chatparams.itemparams.goods_id  = commodityUrl;
        chatparams.itemparams.itemparam = "o2o"; //自定义信息.
        int openChatCode; // 聊天窗口顺利打开会返回0, 其余状况会返回非0值
        openChatCode = Ntalker.getInstance().startChat(context, xnKyeId, null, null, null, chatparams);
        Log.d("xiaonengStartChat",openChatCode==0?"打开窗口成功":"打开窗口失败 startChat="+openChatCode);
        if (openChatCode == 0) {
            return true;
        }else{
            // Every non-zero code gets the same timeout toast, whatever its cause.
            Toast.makeText(context, "链接客服超时！", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * (静态，非电商版，直接发送链接给对方)，以下代码放入A页面打开小能客服使用
     * @param title 页面标题
     * @param startPageUrl  起始页面Url,即打开小能客服页面前一个页面
     * @param    xnKyeId
     *              小能客服注册申请的APPID(goodKey,非sdkKey) 必填
     */
    public static boolean openChatByGoodId(Context context, String title,
                                           String startPageUrl,String commodityUrl,String xnKyeId) {
        ChatParamsBody chatparams = new ChatParamsBody();

        chatparams.startPageTitle = title; // 请在这里设置当前的页面标题, 必填

        chatparams.startPageUrl = startPageUrl; // 请在这里设置当前页面URL, 未创建Activity的页面无需设置
        chatparams.matchstr = null; // 设置商品页面url标记，用于消息列表中的轨迹显示。
        chatparams.erpParam = "o2o";
        chatparams.itemparams.clientgoodsinfo_type = 1;//1、客户端展现 2、客户端不展现
        //商品网页链接的话1或2
        chatparams.itemparams.appgoodsinfo_type = 1;//1网页（简化版）2网页（全版本）3商品卡片
        chatparams.itemparams.clicktoshow_type = 1;//1点击显示图片大小(大) 2点击显示商品链接
        chatparams.itemparams.goods_id  = commodityUrl;
        chatparams.itemparams.itemparam = "o2o"; //自定义信息
        int openChatCode; // 聊天窗口顺利打开会返回0, 其余状况会返回非0值
        openChatCode = Ntalker.getInstance().startChat(context, xnKyeId, null, null, null, chatparams);
        Log.d("xiaonengStartChat",openChatCode==0?"打开窗口成功":"打开窗口失败 startChat="+openChatCode);
        if (openChatCode == 0) {
            return true;
        }else{
            Toast.makeText(context, "链接客服超时！", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * (静态，非商品类页面，直接打开客服)
     * @param title 页面标题
     * @param startPageUrl  起始页面Url,即打开小能客服页面前一个页面
     * @param    xnKyeId
     *              小能客服注册申请的APPID(goodKey,非sdkKey) 必填
     */
    public static boolean openChatNotInfo(Context context, String title,
                                          String startPageUrl,String xnKyeId) {
        ChatParamsBody chatparams = new ChatParamsBody();

        chatparams.startPageTitle = title; // 请在这里设置当前的页面标题, 必填

        chatparams.startPageUrl = startPageUrl; // 请在这里设置当前页面URL, 未创建Activity的页面无需设置
        chatparams.matchstr = null; // 设置商品页面url标记，用于消息列表中的轨迹显示。
        chatparams.erpParam = "o2o";
        // Both goods info types are 0 and no goods fields are set, so the chat gets no goods data
        // from this method.
        chatparams.itemparams.clientgoodsinfo_type = 0;//1、客户端展现 2、客户端不展现
        chatparams.itemparams.appgoodsinfo_type = 0;//1网页（简化版）2网页（全版本）3商品卡片
        int startChatCode; // 聊天窗口顺利打开会返回0, 其余状况会返回非0值
        startChatCode = Ntalker.getInstance().startChat(context, xnKyeId, null, null, null, chatparams);
        Log.d("xiaonengStartChat",startChatCode==0?"打开窗口成功":"打开窗口失败 startChat="+startChatCode);
        if (startChatCode == 0) {
            return true;
        }else{
            Toast.makeText(context, "链接客服超时！", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * 退出小能客服，清空数据等
     */
    public static void exitXN(){
        // Ends the SDK session by calling destroy on the same singleton that the other helpers
        // use.
        Ntalker.getInstance().destroy();
    }

}
