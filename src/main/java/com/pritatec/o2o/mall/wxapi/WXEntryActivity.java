/*
 * Takes all its WeChat callback behavior from Umeng's WXCallbackActivity and adds nothing.
 */
package com.pritatec.o2o.mall.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
