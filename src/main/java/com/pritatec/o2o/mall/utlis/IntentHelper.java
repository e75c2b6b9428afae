/*
 * Static factories that each build an explicit Intent for one target activity and attach its
 * extras under fixed keys. None of them starts the activity or sets flags; the caller passes the
 * result to startActivity, as LaunchUtils does for product detail. The keys are either string
 * literals or constants declared on the target class, and each must match the key the target
 * reads, so renaming one on either side silently drops that value. Null arguments are stored
 * as-is.
 */
package com.pritatec.o2o.mall.utlis;

import android.content.Context;
import android.content.Intent;

import com.pritatec.o2o.mall.activity.MainActivity;
import com.pritatec.o2o.mall.activity.MainTabController;
import com.pritatec.o2o.mall.common.CommonWebViewActivity;
import com.drabera.dj.libs.data.response.OrderDetail;
import com.drabera.dj.libs.data.response.ProductDetail;

import dj.o2o.cart.CartActivity;
import dj.o2o.order.MyOrdersActivity;
import dj.o2o.order.PayResultActivity;
import dj.o2o.order.PayWayActivity;
import dj.o2o.order.SettlementActivity;
import dj.o2o.order.SubmitOrderResultActivity;
import dj.o2o.search.SearchActivity;
import dj.o2o.shop.AllCommodityActivity;
import dj.o2o.shop.CommodityDetailActivityV2;
import dj.o2o.shop.ImageTextDetailActivity;
import dj.o2o.shop.SellerCouponStoreListActivity;
import dj.o2o.shop.ShopHomeActivityV3;
import dj.o2o.shop.ShopHomeDetailsActivity;
import dj.o2o.shop.ShopHomeSearchProductActivity;
import dj.o2o.shop.ShopLimitedBuyActivityV2;
import dj.o2o.user.CouponActivity;

/**
 * 主要是启动一些需要数据的跳转 Activity的 Intent 构造处理
 * <p/>
 * 不方便处理的 ：使用 LaunchUtils
 * <p/>
 */
public class IntentHelper {

    /**
     * The selected tab is passed under MainActivity's own key constant.
     */
    public static Intent main(Context context, MainTabController.TabTag tag) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(MainActivity.KEY_TAB_FLAG, tag); // 选中tag
        return intent;
    }

    public static Intent shopHome(Context context, String outletId) {
        Intent intent = new Intent(context, ShopHomeActivityV3.class);
        // The same "OUTLET_ID" literal is also used by toShopHomeDetailsActivity and
        // toShopHomeSearchProductActivity.
        intent.putExtra("OUTLET_ID", outletId);
        return intent;
    }

    public static Intent shopLimitedBuyProduct(Context context,String shopId) {
        Intent intent = new Intent(context, ShopLimitedBuyActivityV2.class);
        intent.putExtra("key_shopid", shopId);
        return intent;
    }

    public static Intent productDetail(Context context, String commoSkuNo) {
        Intent intent = new Intent(context, CommodityDetailActivityV2.class);
        // LaunchUtils builds the intent for the "productDetail" route through this method.
        intent.putExtra("key_commo_sku_no", commoSkuNo);
        return intent;
    }

    public static Intent webViewActivity(Context context, String webUrl, String title) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("CommonWebViewActivity_url", webUrl);
        intent.putExtra("CommonWebViewActivity_title", title);
        // Zoom support is always switched on for pages opened through this factory.
        intent.putExtra("CommonWebViewActivity_supportZoom", true);
        return intent;
    }

    public static Intent settlement(Context context, String outletId, String outletName) {
        // This overload sets only the id and name; the address and telephone keys are absent,
        // unlike the five-argument version.
        Intent intent = new Intent(context, SettlementActivity.class);
        intent.putExtra("key_outlet_id", outletId);
        intent.putExtra("key_shop_name", outletName);
        return intent;
    }

    public static Intent settlement(Context context, String outletId, String outletName, String outletAddress, String outletTelephone) {
        Intent intent = new Intent(context, SettlementActivity.class);
        intent.putExtra("key_outlet_id", outletId);
        intent.putExtra("key_shop_name", outletName);
        intent.putExtra("key_shop_address", outletAddress);
        intent.putExtra("key_shop_telephone", outletTelephone);
        return intent;
    }

    public static Intent orderResult(Context context, OrderDetail model, String tip) {
        Intent intent = new Intent(context, SubmitOrderResultActivity.class);
        intent.putExtra("KEY_ORDER_RESULT_TIP_INFO", tip);
        // Passing the OrderDetail as an extra compiles only because the type is serializable or
        // parcelable.
        intent.putExtra("KEY_ORDER_RESULT", model);
        return intent;
    }

    public static Intent payWay(Context context, String orderNo, String paymentFee, String paymentType) {
        Intent intent = new Intent(context, PayWayActivity.class);
        // Amount and payment type travel as strings under mixed-case keys, unlike the prefixed
        // keys used elsewhere.
        intent.putExtra("KEY_ORDER_NO", orderNo);
        intent.putExtra("paymentFee", paymentFee);
        intent.putExtra("paymentType", paymentType);
        return intent;
    }

    public static Intent payResult(Context context, String orderNo, String payWayName) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("key_order_no", orderNo);
        intent.putExtra("key_pay_name", payWayName);
        return intent;
    }

    public static Intent coupon(Context context, String keyType, String orderAmount, String selectedCouponId) {
        Intent intent = new Intent(context, CouponActivity.class);
        // The order amount and the currently selected coupon id are sent as strings alongside the
        // request type.
        intent.putExtra("request_key_type", keyType);
        intent.putExtra("request_key_type_current_selected_coupon_id", selectedCouponId);
        intent.putExtra("request_key_type_order_amount", orderAmount);
        return intent;
    }

    public static Intent toSellerCouponStoreListActivity(Context context, String couponsNo) {
        Intent intent = new Intent(context, SellerCouponStoreListActivity.class);
        intent.putExtra(SellerCouponStoreListActivity.KEY_COUPONSNO, couponsNo);
        return intent;
    }

    public static Intent toImageTextDetailActivity(Context context, String html, ProductDetail detail, ProductDetail.Commodity sku) {
        Intent intent = new Intent(context, ImageTextDetailActivity.class);
        // All three keys are constants on ImageTextDetailActivity, and the HTML description
        // travels with the product and SKU objects.
        intent.putExtra(ImageTextDetailActivity.key_product_detail, detail);
        intent.putExtra(ImageTextDetailActivity.key_commodity_info, sku);
        intent.putExtra(ImageTextDetailActivity.key_description, html);
        return intent;
    }

    public static Intent toMyOrdersActivity(Context context, int value) {
        Intent intent = new Intent(context, MyOrdersActivity.class);
        // An int extra, unlike the string extras in the other factories.
        intent.putExtra(MyOrdersActivity.KEY_SELECT_CURRENT_ITEM, value);
        return intent;
    }

    public static Intent toSearchActivity(Context context, String key) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("key_word", key);
        return intent;
    }

    public static Intent toShopHomeDetailsActivity(Context context, String outletId) {
        Intent intent = new Intent(context, ShopHomeDetailsActivity.class);
        intent.putExtra("OUTLET_ID", outletId);
        return intent;
    }

    public static Intent toShopHomeSearchProductActivity(Context context, String outletId) {
        Intent intent = new Intent(context, ShopHomeSearchProductActivity.class);
        intent.putExtra("OUTLET_ID", outletId);
        return intent;
    }

    public static Intent searchProduct(Context context, String outletId, String shopName) {
        // Both keys come from AllCommodityActivity, not literals.
        Intent intent = new Intent(context, AllCommodityActivity.class);
        intent.putExtra(AllCommodityActivity.KEY_OUTLET_ID, outletId);
        intent.putExtra(AllCommodityActivity.KEY_SHOP_NAME, shopName);
        return intent;
    }

    public static Intent toCartActivity(Context context) {
        // Carries no extras.
        Intent intent = new Intent(context, CartActivity.class);
        return intent;
    }
}
