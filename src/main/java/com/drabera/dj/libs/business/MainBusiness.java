/*
 * Requests the content of home, channel and promotion pages and of nearby product lists. Every
 * method follows one pattern: wrap the caller's Param in the matching Out* model, create a Task
 * for one Api endpoint with the class the reply is parsed into, call execute() and return the
 * Task. The result arrives only through the ResultCallback. The class keeps no state and imposes
 * no order on its calls.
 */
package com.drabera.dj.libs.business;

import com.drabera.dj.libs.data.request.OutChannelPage;
import com.drabera.dj.libs.data.request.OutFloor;
import com.drabera.dj.libs.data.request.OutNearbyLimitedProductList;
import com.drabera.dj.libs.data.request.OutProductByCategory;
import com.drabera.dj.libs.data.request.OutPromotionPage;
import com.drabera.dj.libs.data.request.OutRecommend;
import com.drabera.dj.libs.data.request.OutSearchNearbyProduct;
import com.drabera.dj.libs.data.response.CategoryCollectProductResult;
import com.drabera.dj.libs.data.response.ChannelPage;
import com.drabera.dj.libs.data.response.Floor;
import com.drabera.dj.libs.data.response.NearbyLimitedProductResult;
import com.drabera.dj.libs.data.response.PromotionPage;
import com.drabera.dj.libs.data.response.Recommend;
import com.drabera.dj.libs.data.response.SearchNearbyProductResult;
import com.drabera.dj.libs.network.config.Api;
import com.drabera.dj.libs.network.task.ResultCallback;
import com.drabera.dj.libs.network.task.Task;

/**
 * 首页，频道页,促销页
 */
public class MainBusiness {

    /**
     * 首页楼层
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task queryHomeFloor(
            Object requestTag
            , OutFloor.Param param
            , ResultCallback<Floor> callback) {
        // Builds OutFloor from the param and parses the reply as Floor. QueryChannelFloor uses the
        // same model and reply type against a different endpoint.
        Task ret = new Task<Floor>(requestTag, Api.QueryHomeFloor
                , new OutFloor(param), Floor.class
                , callback)
                .execute();
        return ret;
    }


    /**
     * 首页推荐
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task queryRecommend(
            Object requestTag
            , OutRecommend.Param param
            , ResultCallback<Recommend> callback) {

        // The Recommend class is both the parse target and the callback's result type, so changing
        // one means changing the other.
        Task ret = new Task<Recommend>(requestTag, Api.QueryRecommend
                , new OutRecommend(param), Recommend.class
                , callback)
                .execute();
        return ret;
    }


    /**
     * 促销页
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task queryPromotionPage(
            Object requestTag
            , OutPromotionPage.Param param
            , ResultCallback<PromotionPage> callback) {
        // The promotion page is requested through Api.QueryPromotion and parsed into a single
        // PromotionPage.
        Task ret = new Task<PromotionPage>(requestTag, Api.QueryPromotion
                , new OutPromotionPage(param), PromotionPage.class
                , callback)
                .execute();
        return ret;
    }


    /**
     * 搜索附近商品
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task searchNearbyProduct(
            Object requestTag
            , OutSearchNearbyProduct.Param param
            , ResultCallback<SearchNearbyProductResult> callback) {
        // Nearby search results come back as one SearchNearbyProductResult object, not a bare
        // list, so no TypeToken is needed.
        Task ret = new Task<SearchNearbyProductResult>(requestTag, Api.SearchNearbyProduct
                , new OutSearchNearbyProduct(param), SearchNearbyProductResult.class
                , callback)
                .execute();
        return ret;
    }


    /**
     * 频道页
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task QueryChannelFloor(
            Object requestTag
            , OutFloor.Param param
            , ResultCallback<Floor> callback) {
        // Shares OutFloor.Param with queryHomeFloor, so the same param type describes either page.
        // Only the endpoint differs.
        Task ret = new Task<Floor>(requestTag, Api.QueryChannelFloor
                , new OutFloor(param), Floor.class
                , callback)
                .execute();
        return ret;
    }

    /**
     * 附近店铺
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task QueryChannelNearShop(
            Object requestTag
            , OutChannelPage.Param param
            , ResultCallback<ChannelPage> callback) {
        // Near-shop data for a channel uses its own OutChannelPage model and is parsed into
        // ChannelPage.
        Task ret = new Task<ChannelPage>(requestTag, Api.ChannelNearShop
                , new OutChannelPage(param), ChannelPage.class
                , callback)
                .execute();
        return ret;
    }



    /**
     * 分类商品
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task queryProductByCategory(
            Object requestTag
            , OutProductByCategory.Param param
            , ResultCallback<CategoryCollectProductResult> callback) {

        // Category products are requested through Api.GetProductByCategory and parsed into
        // CategoryCollectProductResult.
        Task ret = new Task<CategoryCollectProductResult>(requestTag, Api.GetProductByCategory
                , new OutProductByCategory(param), CategoryCollectProductResult.class
                , callback)
                .execute();

        return ret;
    }

    /**
     * 附近限时抢商品
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task queryNearbyLimitedBuyProduct(
            Object requestTag
            , OutNearbyLimitedProductList.Param param
            , ResultCallback<NearbyLimitedProductResult> callback) {

        // For nearby limited products, the param becomes an OutNearbyLimitedProductList and the
        // reply becomes a NearbyLimitedProductResult.
        Task ret = new Task<NearbyLimitedProductResult>(requestTag, Api.GetNearbyLimitedProduct
                , new OutNearbyLimitedProductList(param), NearbyLimitedProductResult.class
                , callback)
                .execute();

        return ret;
    }

}
