/*
 * Sends cart requests with no state kept between calls. Each method wraps the caller's Param in
 * the matching Out* model, creates a Task for one cart endpoint with the class or generic type to
 * parse, calls execute() and returns that Task. The result reaches the caller through the
 * ResultCallback.
 */
package com.drabera.dj.libs.business;

import com.google.gson.reflect.TypeToken;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutAddCart;
import com.drabera.dj.libs.data.request.OutCartList;
import com.drabera.dj.libs.data.request.OutDeleteProductInCart;
import com.drabera.dj.libs.data.request.OutUpdateCartProductChecked;
import com.drabera.dj.libs.data.request.OutUpdateCartProductNum;
import com.drabera.dj.libs.data.response.AddCartResult;
import com.drabera.dj.libs.data.response.CartItemWrapper;
import com.drabera.dj.libs.network.config.Api;
import com.drabera.dj.libs.network.task.ResultCallback;
import com.drabera.dj.libs.network.task.Task;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 购物车业务
 * (提供购物车的网络请求)
 */
public class CartBusiness {

    public static Task addCart(
            Object requestTag
            , OutAddCart.Param param
            , ResultCallback<AddCartResult> callback) {
        Task ret = new Task<AddCartResult>(requestTag, Api.AddCart
                , new OutAddCart(param), AddCartResult.class
                , callback)
                .execute();
        return ret;
    }

    public static Task fetchCartList(
            Object requestTag
            , OutCartList.Param param
            , ResultCallback<List<CartItemWrapper>> callback) {
        // The TypeToken keeps the CartItemWrapper element type, so a list reply parses into typed
        // items and not into generic maps.
        Type type = new TypeToken<List<CartItemWrapper>>() {
        }.getType();
        Task ret = new Task<List<CartItemWrapper>>(requestTag, Api.QueryCartList
                , new OutCartList(param), type
                , callback)
                .execute();
        return ret;
    }

    public static Task updateCartProductNum(
            Object requestTag
            , OutUpdateCartProductNum.Param param
            , ResultCallback<List<CartItemWrapper>> callback) {

        Type type = new TypeToken<List<CartItemWrapper>>() {
        }.getType();
        // Changing a product count is parsed into the same List<CartItemWrapper> type as
        // fetchCartList, so the callback receives cart items and not just a status.
        Task ret = new Task<List<CartItemWrapper>>(requestTag, Api.UpdateCartProductNum
                , new OutUpdateCartProductNum(param), type
                , callback)
                .execute();
        return ret;
    }


    public static Task deleteProductInCart(
            Object requestTag
            , OutDeleteProductInCart.Param param
            , ResultCallback<ResponseModel> callback) {
        // Deletion is parsed only as the bare ResponseModel envelope, with no typed data.
        Task ret = new Task<ResponseModel>(requestTag, Api.DeleteCartProduct
                , new OutDeleteProductInCart(param), ResponseModel.class
                , callback)
                .execute();
        return ret;
    }


    public static Task updateProductSelectedStatus(
            Object requestTag
            , OutUpdateCartProductChecked.Param param
            , ResultCallback<ResponseModel> callback) {
        // The checked-state update is also parsed only as a bare ResponseModel, so the callback
        // gets the envelope alone.
        Task ret = new Task<ResponseModel>(requestTag, Api.UpdateCartProductChecked
                , new OutUpdateCartProductChecked(param), ResponseModel.class
                , callback)
                .execute();
        return ret;
    }

}
