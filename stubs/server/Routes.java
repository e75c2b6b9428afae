/*
 * Stand-in of the shop server: which answer each path of the app's Api gets.
 */
package server;

/**
 * Wires the routes at server start: it builds Catalog, then Trade (which needs the Catalog), then
 * Member (which needs both), all on the server's one Store. It hands the Trade to the server so
 * payNotify, delivered and audit reach the same order state, then maps each exact API path to a
 * handler method. A path registered twice keeps only the last handler.
 */
final class Routes {

    private Routes() {
    }

    static void register(ShopServer s) {
        Catalog c = new Catalog(s.store);
        Trade t = new Trade(s.store, c);
        Member m = new Member(s.store, c, t);
        s.trade = t;

        s.route("/pano/member/getmemberdetailinfo.ihtml", m::userInfo);
        s.route("/wap/sso-v1/exit.ihtml", m::exit);

        s.route("/pano/app/index_page/getBannerSearchData.ihtml", c::searchNearby);
        s.route("/pano/app/index_page/getPageDataV2.ihtml", c::homeFloor);
        s.route("/pano/app/index_page/getIndexPagePromotionData.ihtml", c::recommend);
        s.route("/pano/app/index_page/getChannelFloorPage.ihtml", c::channelFloor);
        s.route("/pano/app/index_page/toChannelOutletPage.ihtml", c::channelNearShop);
        s.route("/pano/app/index_page/toPreferentialPromotionPage.ihtml", c::promotionPage);
        s.route("/pano/app/index_page/toCommodityCateSetPage.ihtml", c::productByCategory);
        s.route("/pano/app/index_page/toPurchaseLimitOutletPage.ihtml", c::shopLimited);
        s.route("/pano/app/index_page/toPurchaseLimitCommodityPage.ihtml", c::nearbyLimited);
        s.route("/pano/app/index_page/secKill.ihtml", c::secKill);

        s.route("/pano/panoinfo/searchOutlets.ihtml", c::shopList);
        s.route("/panoMall/outlet/index/shopHome.ihtml", c::shopHome);
        s.route("/panocommodity/category/getallcategorytree.ihtml", c::shopCategories);
        s.route("/panoMall/outlet/index/shopHomeFloor.ihtml", c::shopFloors);
        s.route("/panoMall/outlet/index/shopActivityProductList.ihtml", c::shopActivities);
        s.route("/mall/panocommodity/searchShopProduct.ihtml", c::shopSearch);
        s.route("/panocommodity/detail/queryCommodityDetail.ihtml", c::productDetail);
        s.route("/pano/outlet/coupons/checkOutletClose.ihtml", c::outletClose);

        s.route("/pano/cart2/addprotocart.ihtml", t::addCart);
        s.route("/pano/cart2/myAllcart.ihtml", t::cartList);
        s.route("/pano/cart2/updatecartprodByNew.ihtml", t::updateNum);
        s.route("/pano/cart2/delcartpro.ihtml", t::delete);
        s.route("/pano/cart2/checkcartprod.ihtml", t::check);

        s.route("/mall/mobpay/alipaySDKV3.ihtml", t::aliPay);
        s.route("/mall/mobpay/weChatPayInfoV3.ihtml", t::weChatPay);
        s.route("/pano/order/trade/setDeliveryType.ihtml", t::shippingFee);
        s.route("/pano/order/trade/queryOrder.ihtml", t::orderList);
        s.route("/pano/order/trade/toAddOrder2V2.ihtml", t::settlement);
        s.route("/pano/order/trade/toDetailOrderV2.ihtml", t::orderDetail);
        s.route("/pano/order/trade/submitOrderInfoV3.ihtml", t::submit);
        s.route("/pano/order/trade/orderCancelOper.ihtml", t::cancel);
        s.route("/pano/order/trade/updateServiceFinish.ihtml", t::finishService);
        s.route("/pano/order/trade/confirmReceipt.ihtml", t::confirmReceipt);
        s.route("/pano/order/refundprod/queryRejectedRecord.ihtml", t::refundList);
        s.route("/pano/order/refundprod/applyForRejected.ihtml", t::applyRefund);

        s.route("/pano/panoinfo/getUpshopCitys.ihtml", m::openCities);
        s.route("/pano/area/getprovinces.ihtml", m::provinces);
        s.route("/pano/area/getcities.ihtml", m::cities);
        s.route("/pano/area/getdistricts.ihtml", m::districts);
        s.route("/pano/member/getmemberaddress.ihtml", m::addresses);
        s.route("/pano/member/savememberaddress.ihtml", m::addAddress);
        s.route("/pano/member/updatedefaultmemberaddress.ihtml", m::defaultAddress);
        s.route("/pano/member/updatememberaddress.ihtml", m::updateAddress);
        s.route("/pano/member/deletememberaddress.ihtml", m::deleteAddress);

        s.route("/panomall/coupon/searchCouponV2.ihtml", m::coupons);
        s.route("/pano/order/trade/queryECouponV2.ihtml", m::usableCoupons);
        s.route("/pano/order/trade/bindUserCouponsV3.ihtml", m::activate);
        s.route("/pano/outlet/coupons/getCouponsByDistributeNoV3.ihtml", m::claim);
        s.route("/pano/order/trade/useECouponV3.ihtml", t::useCoupon);
        s.route("/pano/order/trade/cancelECoupon.ihtml", t::cancelCoupon);
        s.route("/pano/outlet/coupons/findCouponsByOutlet.ihtml", m::shopCoupons);
        s.route("/pano/outlet/coupons/queryOutletByCouponsNo.ihtml", m::couponShops);
        s.route("/pano/app/coupons/getShareCouponInfo.ihtml", m::share);

        s.route("/pano/appStartInfo/index.ihtml", m::startInfo);
        s.route("/xn/record/getRecord.ihtml", m::messages);
        s.route("/xn/record/addRecord.ihtml", m::recordChat);
        s.route("/xn/record/delRecord.ihtml", m::deleteChat);

        s.route(ShopServer.UPDATE_CHECK_PATH, m::checkVersion);
    }
}
