/*
 * Routes taps to screens based on a "to" string. router(context, FloorCellData) first checks one
 * special title and sends it to a channel screen. Otherwise it dispatches on to: web, secKillPage,
 * productCategoryCollect and nearbyLimitBuy use the cell's own fields, and every other value falls
 * through to the FloorParams router. BannerData follows the same table. ShopHomeBanner copies its
 * fields into one shared static FloorCellData and enters at the to-based router, skipping the
 * title check. An unmatched to opens nothing.
 */
package com.pritatec.o2o.mall.utlis;

import android.content.Context;

import com.pritatec.o2o.mall.activity.LoginActivity;
import com.pritatec.o2o.mall.common.CommonWebViewActivity;
import com.drabera.dj.libs.business.UserBusiness;
import com.drabera.dj.libs.data.response.BannerData;
import com.drabera.dj.libs.data.response.FloorCellData;
import com.drabera.dj.libs.data.response.FloorParams;
import com.drabera.dj.libs.data.response.ShopHomeBanner;

import dj.o2o.main.CategoryCollectProductActivity;
import dj.o2o.main.ChannelActivity;
import dj.o2o.main.NearbyLimitedBuyActivity;
import dj.o2o.main.PromotionActivity;
import dj.o2o.main.SalesPromotionActivity;
import dj.o2o.search.SearchActivity;
import dj.o2o.user.SellerCouponActivity;

/**
 * 登录及页面路由跳转
 *
 */

public class LaunchUtils {
    /**
     * Shared by every shop banner call and created lazily; all four fields are overwritten before
     * each use, so nothing from an earlier banner carries over.
     */
    private static FloorCellData ShCallData;

    /**
     * 登陆界面跳转
     *
     * @param context 当前要跳转的 context
     * @return 没有登录 返回 true 已经登录 返回 false
     */
    public static boolean launchLoginIfNeed(Context context) {
        // Opens login when the user is not logged in; callers stop their own navigation when this
        // returns true.
        if (!UserBusiness.isLogin()) {
            LoginActivity.open(context);
            return true;
        }
        return false;
    }

    /**
     * floor 路由跳转
     *
     * @param context
     * @param data
     */
    public static void router(Context context, String to, FloorCellData data) {
        // Null data is ignored, and no screen opens.
        if (null != data) {
            if ("web".equals(to)) {
                CommonWebViewActivity.open(context, data.getWebUrl(), data.getTitle());
            } else if ("secKillPage".equals(to)) {
                //跳转区域限时抢购
                SalesPromotionActivity.open(context,data.getTitle());
            } else if ("productCategoryCollect".equals(to)) {
                // Reads the collect number from the cell's params.
                CategoryCollectProductActivity.open(context, data.getTitle(), data.getParams().getProductCategoryCollectNo());
            } else if ("nearbyLimitBuy".equals(to)) {
                NearbyLimitedBuyActivity.open(context,data.getTitle());
            } else {
                // Any other to, including null, goes to the params router, which ignores unknown
                // values.
                router(context, to, data.getParams());
            }
        }
    }

    /**
     * The title check runs before the to value is looked at, so that title always wins.
     */
    public static void router(Context context, FloorCellData data) {
        // 特殊处理外卖渠道
        if ("外卖美食".equals(data.getTitle())) {
            // The extra true argument is passed only on this path; channelPage routes use the
            // one-argument open.
            ChannelActivity.open(context, data.getParams().getChannelId(), true);
        } else {
            router(context, data.getTo(), data);
        }
    }

    /**
     * floor_params 路由跳转
     *
     * @param context
     * @param to
     * @param params
     */
    public static void router(Context context, String to, FloorParams params) {
        // channelPage, promotionPage and productDetail do nothing when params is null;
        // nearbyCouponPage ignores params.
        if ("channelPage".equals(to)) {
            if (null != params) {
                ChannelActivity.open(context, params.getChannelId());
            }
        } else if ("promotionPage".equals(to)) {
            if (null != params) {
                PromotionActivity.open(context, params.getPromotionId());
            }
        } else if ("productDetail".equals(to)) {
            if (null != params) {
                // This route is started here from an IntentHelper intent instead of a static open
                // method.
                context.startActivity(IntentHelper.productDetail(context, params.getProductId()));
            }
        } else if ("nearbyCouponPage".equals(to)) {
            SellerCouponActivity.open(context); //附近优惠券
        } else if ("nearbySearch".equals(to)) {
            // Null params search with an empty keyword instead of being skipped.
            SearchActivity.open(context, params != null ? params.getKeyword() : ""); //搜索
        }

    }

    /**
     * banner路由
     *
     * @param context
     * @param data
     */
    public static void router(Context context, String to, BannerData data) {
        // Same routes as the floor router.
        if (null != data) {
            if ("web".equals(to)) {
                CommonWebViewActivity.open(context, data.getWebUrl(), data.getTitle());
            } else if ("secKillPage".equals(to)) {
                //跳转区域限时抢购
                SalesPromotionActivity.open(context,data.getTitle());
            } else if ("productCategoryCollect".equals(to)) {
                CategoryCollectProductActivity.open(context, data.getTitle(), data.getParams().getProductCategoryCollectNo());
            } else if ("nearbyLimitBuy".equals(to)) {
                NearbyLimitedBuyActivity.open(context,data.getTitle());
            } else {
                // Unmatched banner targets likewise fall through to the params router.
                router(context, to, data.getParams());
            }
        }
    }

    /**
     *
     * @param context
     * @param banner
     */
    public static void router(Context context, ShopHomeBanner banner) {
        // Null context or banner ends routing here, and no screen opens.
        if (context == null || banner == null) {
            return;
        }
        if (ShCallData == null) {
            ShCallData = new FloorCellData();
        }
        ShCallData.setTo(banner.getTo());
        ShCallData.setTitle(banner.getTitle());
        ShCallData.setWebUrl(banner.getWebUrl());
        ShCallData.setParams(banner.getParams());
        // Enters through the to-based router, so a banner with the special title is routed by its
        // to value.
        router(context, ShCallData.getTo(), ShCallData);
    }



}
