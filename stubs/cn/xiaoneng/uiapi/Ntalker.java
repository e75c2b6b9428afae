// Stand-in for the XiaoNeng chat SDK's Ntalker: records init/login/logout/chat/destroy requests and answers success (0).
package cn.xiaoneng.uiapi;

import android.content.Context;

import cn.xiaoneng.coreapi.ChatParamsBody;

import java.util.ArrayList;
import java.util.List;

public class Ntalker {
    private static final Ntalker INSTANCE = new Ntalker();

    /** Every request, in order, e.g. "initSDK siteid", "login id name", "startChat settingId title" (readable for checks). */
    public static final List<String> REQUESTS = new ArrayList<>();

    private Ntalker() {
    }

    public static Ntalker getInstance() {
        return INSTANCE;
    }

    public int initSDK(Context context, String siteid, String sdkkey) {
        REQUESTS.add("initSDK " + siteid);
        return 0;
    }

    public int login(String userid, String username, int userlevel) {
        REQUESTS.add("login " + userid + " " + username);
        return 0;
    }

    public int logout() {
        REQUESTS.add("logout");
        return 0;
    }

    public int startChat(Context context, String settingid, String groupName, String kfuid, String kfname, ChatParamsBody chatparams) {
        REQUESTS.add("startChat " + settingid + " " + chatparams.startPageTitle);
        return 0;
    }

    public void destroy() {
        REQUESTS.add("destroy");
    }
}
