/*
 * Wraps the shop and product backend calls as static methods. Each one builds a request model from
 * its arguments, pairs it with an Api endpoint and a reply type in a new Task, runs execute() and
 * returns the result. Nothing is shared between calls. Reply types are given as Class objects,
 * except fetchProductCategory, which passes a Gson Type so that a generic list can be decoded.
 * fetchShopDetail supplies its own ResponseParser, which always hands the parsed model to
 * DispatchHandleResponse and then rebuilds the typed ShopDetail from the "obj" field.
 */
package com.drabera.dj.libs.business;

import com.android.volley.NetworkResponse;
import com.google.gson.reflect.TypeToken;
import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutProductCategory;
import com.drabera.dj.libs.data.request.OutProductDetail;
import com.drabera.dj.libs.data.request.OutSearchProduct;
import com.drabera.dj.libs.data.request.OutShopDetail;
import com.drabera.dj.libs.data.request.OutShopLimitedProductList;
import com.drabera.dj.libs.data.request.OutShopList;
import com.drabera.dj.libs.data.request.OutShopProductFloor;
import com.drabera.dj.libs.data.response.ProductCategoryNode;
import com.drabera.dj.libs.data.response.ProductDetail;
import com.drabera.dj.libs.data.response.SearchProductResult;
import com.drabera.dj.libs.data.response.ShopDetail;
import com.drabera.dj.libs.data.response.ShopHomeActivityFloor;
import com.drabera.dj.libs.data.response.ShopHomePageFloor;
import com.drabera.dj.libs.data.response.ShopHomeSearchResponse;
import com.drabera.dj.libs.data.response.ShopLimitedProductResult;
import com.drabera.dj.libs.data.response.ShopList;
import com.drabera.dj.libs.network.config.Api;
import com.drabera.dj.libs.network.config.NetworkUtils;
import com.drabera.dj.libs.network.exception.BaseException;
import com.drabera.dj.libs.network.request.DispatchHandleResponse;
import com.drabera.dj.libs.network.request.ResponseParser;
import com.drabera.dj.libs.network.task.ResultCallback;
import com.drabera.dj.libs.network.task.Task;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 商家、商品相关的业务请求
 */
public class ShopBusiness {
    /**
     * 根据条件筛选商家列表
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task searchShopList(Object requestTag, OutShopList.Param param,
                                      ResultCallback<ShopList> callback) {

        // The filter Param is wrapped in OutShopList, and the reply is parsed as ShopList for the
        // callback.
        return new Task<>(requestTag, Api.SearchShopList,
                new OutShopList(param), ShopList.class,
                callback).execute();
    }

    /**
     * 查询商品详情
     *
     * @param requestTag
     * @param commoSkuNo
     * @param callback
     * @return
     */
    public static Task fetchProductDetail(Object requestTag, String commoSkuNo,
                                          ResultCallback<ProductDetail> callback) {
        // Only the SKU number is sent, wrapped by OutProductDetail.
        return new Task<>(requestTag, Api.QueryProductDetail,
                new OutProductDetail(commoSkuNo)
                , ProductDetail.class,
                callback).execute();
    }

    /**
     * 查询门店首页详情
     *
     * @param requestTag
     * @param outletId
     * @param callback
     * @return
     */
    public static Task fetchShopDetail(Object requestTag, String outletId,
                                       ResultCallback<ShopDetail> callback) {

        // The endpoint is Api.PushOutletIndexApp, and a custom ResponseParser replaces Task's
        // default decoding of the reply.
        return new Task<>(requestTag, Api.PushOutletIndexApp,
                new OutShopDetail(outletId), ShopDetail.class,
                callback, new ResponseParser<ShopDetail>() {
            @Override
            public ResponseModel<ShopDetail> parseResponse(NetworkResponse response, String jsonString) throws BaseException, JSONException {
                L.w("api_request_response=", jsonString);
                // The raw and the extracted text are both logged, so a failed extraction can be
                // spotted by comparing them.
                String json = NetworkUtils.extractJson(jsonString);
                // 提取json数据
                L.w("api_request_response=", json);
                // Parsing against raw ResponseModel.class cannot type the generic data field as
                // ShopDetail because of erasure, so "obj" is decoded again below.
                ResponseModel<ShopDetail> m = JsonUtils.fromJson(json, ResponseModel.class);
                // Unlike SecondKillList in OrderBusiness, every reply goes to interceptHandle
                // here, including those with code "1".
                DispatchHandleResponse.interceptHandle(m);
                // 若包含obj，则单独将obj解析为ShopDetail并设置到data中
                JSONObject jsonObject = new JSONObject(json);
                // If "obj" is missing, m is returned with whatever data the first parse left.
                if (jsonObject.has("obj")){
                    L.w(jsonObject.opt("obj").getClass().getName());
                    // The "obj" value is read back as text and parsed with the concrete ShopDetail
                    // class, and the result replaces data on m.
                    String subJsonString = jsonObject.getString("obj");
                    L.w("api_request_response=","subJsonString=",subJsonString);
                    ShopDetail data = JsonUtils.fromJson(subJsonString, ShopDetail.class);
                    m.setData(data);
                }

                // m is returned after interceptHandle, whatever the response code.
                return m;
            }
        }).execute();
    }

    /**
     * 获取店铺首页商品楼层
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task fetchShopHomePageFloor(Object requestTag, OutShopProductFloor.Param param,
                                              ResultCallback<ShopHomePageFloor> callback) {

        // OutShopProductFloor.Param is shared by this call, the activity floor and
        // searchShopProduct. Only the endpoint and the reply type differ.
        return new Task<>(requestTag, Api.ShopProductFloor,
                new OutShopProductFloor(param), ShopHomePageFloor.class,
                callback).execute();
    }

    /**
     * 门店活动楼层
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task fetchShopHomeActivityFloor(Object requestTag, OutShopProductFloor.Param param,
                                                  ResultCallback<ShopHomeActivityFloor> callback) {

        // Same request body as fetchShopHomePageFloor, but sent to Api.ShopActivityFloor and
        // parsed as ShopHomeActivityFloor.
        return new Task<>(requestTag, Api.ShopActivityFloor,
                new OutShopProductFloor(param), ShopHomeActivityFloor.class,
                callback).execute();
    }

    /**
     * 获取商铺的商品分类
     *
     * @param requestTag
     * @param outletId
     * @param callback
     * @return
     */
    public static Task fetchProductCategory(Object requestTag, String outletId,
                                            ResultCallback<List<ProductCategoryNode>> callback) {

        // A class literal cannot express List<ProductCategoryNode>. The anonymous TypeToken
        // subclass captures the full generic type so that each element decodes as a
        // ProductCategoryNode.
        Type MY_TYPE = new TypeToken<List<ProductCategoryNode>>() {
        }.getType();

        // This Task constructor takes the Type instead of a Class, so the callback receives a
        // typed list.
        return new Task<>(requestTag, Api.QueryProductCategory,
                new OutProductCategory(outletId), MY_TYPE,
                callback).execute();
    }

    /**
     * 搜索商店商品
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task searchShopProduct(Object requestTag, OutShopProductFloor.Param param,
                                         ResultCallback<ShopHomeSearchResponse> callback) {

        // Both this method and searchProduct hit Api.SearchShopProduct. This one sends an
        // OutShopProductFloor body and expects ShopHomeSearchResponse.
        return new Task<>(requestTag, Api.SearchShopProduct,
                new OutShopProductFloor(param), ShopHomeSearchResponse.class,
                callback).execute();

    }

    /**
     * 搜索商品（店铺内，按分类、关键字、排序分页）
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task searchProduct(Object requestTag, OutSearchProduct.Param param,
                                     ResultCallback<SearchProductResult> callback) {

        // Same endpoint as searchShopProduct, but the body is OutSearchProduct and the reply is
        // parsed as SearchProductResult, so callers must choose the method whose reply type
        // matches their screen.
        return new Task<>(requestTag, Api.SearchShopProduct,
                new OutSearchProduct(param), SearchProductResult.class,
                callback).execute();
    }


    /**
     * 检测门店是否关闭
     *
     * @param requestTag
     * @param outletId
     * @param callback
     * @return
     */
    public static Task CheckOutletClose(Object requestTag, String outletId,
                                        ResultCallback<ResponseModel> callback) {
        // Reuses OutShopDetail, the outlet-id body of fetchShopDetail. The reply is parsed only as
        // a plain ResponseModel, so callers read the result from its base fields.
        return new Task<>(requestTag, Api.CheckOutletClose,
                new OutShopDetail(outletId), ResponseModel.class,
                callback).execute();
    }


    /**
     * 获取门店内的限定商品
     *
     * @param requestTag
     * @param param
     * @param callback
     * @return
     */
    public static Task fetchShopLimitedProdcut(Object requestTag, OutShopLimitedProductList.Param param,
                                               ResultCallback<ShopLimitedProductResult> callback) {
        // The Param is wrapped by OutShopLimitedProductList and sent to
        // Api.GetLimitedProductByShop, and the reply is parsed as ShopLimitedProductResult.
        return new Task<>(requestTag, Api.GetLimitedProductByShop,
                new OutShopLimitedProductList(param), ShopLimitedProductResult.class,
                callback).execute();
    }
}
