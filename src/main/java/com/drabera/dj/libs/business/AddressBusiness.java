/*
 * Groups static address operations: each fetch or edit method puts its input into a request model,
 * creates a Task for one Api endpoint along with the class or generic type the reply is parsed
 * into, calls execute() and returns that Task, and the parsed result arrives only through the
 * ResultCallback. Only the supported-city call supplies its own ResponseParser, because its reply
 * text is passed through NetworkUtils.extractJson before Gson parsing. Two addresses, the selected
 * one and the located one, are cached in static fields and written through to DJSPUtils. Their
 * getters reload from that store whenever the cache is null.
 */
package com.drabera.dj.libs.business;

import android.os.Bundle;

import com.android.volley.NetworkResponse;
import com.google.gson.reflect.TypeToken;
import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.data.base.RequestModel;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutCityList;
import com.drabera.dj.libs.data.request.OutDefaultAddress;
import com.drabera.dj.libs.data.request.OutEditAddress;
import com.drabera.dj.libs.data.request.OutRangeAddressList;
import com.drabera.dj.libs.data.response.AddressItem;
import com.drabera.dj.libs.data.response.AddressNode;
import com.drabera.dj.libs.data.response.SupportAddress;
import com.drabera.dj.libs.data.utils.DJSPUtils;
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
 * 地址业务
 * (提供地址的本地存储，网络请求)
 */
public class AddressBusiness {

    /**
     * Memory copy of the selected address, shared by every caller because it is static. Null means
     * it is not loaded yet, so getSelectedAddress reads the stored copy.
     */
    private static AddressItem sSelectedAddress;

    /**
     * Memory copy of the located address, cached and refilled the same way as sSelectedAddress.
     */
    private static AddressItem sLocationAddress;

    /**
     * 根据省市区名查找结点
     *
     * @param province
     * @param city
     * @param district
     */
    public static void fetchAddressByName(String province, String city, String district) {

    }

    /**
     * 根据市名查找结点
     *
     * @param city
     * @param district
     */
    private static void fetchCityByName(String city, String district) {
    }


    /**
     * 根据区名查找结点
     *
     * @param district
     */
    public static void fetchDistrictByName(String district) {

    }


    /**
     * Requests the province list with a plain RequestModel that carries no parent number.
     */
    public static Task fetchProvinceList(
            Object requestTag
            , ResultCallback<List<AddressNode>> callback) {
        // The anonymous TypeToken subclass keeps the full List<AddressNode> type at runtime, which
        // List.class would lose, so each element can be parsed as an AddressNode.
        Type type = new TypeToken<List<AddressNode>>() {
        }.getType();
        Task ret = new Task<List<AddressNode>>(requestTag, Api.GetProvinces
                , new RequestModel(), type
                , callback)
                .execute();
        return ret;
    }

    public static Task fetchCityList(
            Object requestTag
            , String provinceNo
            , ResultCallback<List<AddressNode>> callback) {
        Type type = new TypeToken<List<AddressNode>>() {
        }.getType();
        // The province number is sent in an OutCityList model and selects which province's cities
        // come back.
        Task ret = new Task<List<AddressNode>>(requestTag, Api.GetCities
                , new OutCityList(provinceNo), type
                , callback)
                .execute();
        return ret;
    }

    public static Task fetchDistrictList(
            Object requestTag
            , String cityNo
            , ResultCallback<List<AddressNode>> callback) {
        Type type = new TypeToken<List<AddressNode>>() {
        }.getType();
        // OutCityList is reused for the city number, so one model class carries the parent number
        // for both city and district lookups.
        Task ret = new Task<List<AddressNode>>(requestTag, Api.GetDistricts
                , new OutCityList(cityNo), type
                , callback)
                .execute();
        return ret;
    }

    public static Task setDefaultAddress(
            Object requestTag
            , String addressNo
            , ResultCallback<AddressItem> callback) {
        // Sends only the address number, wrapped in OutDefaultAddress, to the default-address
        // endpoint.
        Task ret = new Task<AddressItem>(requestTag, Api.UpdateDefaultAddress
                , new OutDefaultAddress(addressNo), ResponseModel.class
                , callback)
                .execute();
        return ret;
    }

    /**
     * Both fetchAddressList overloads call QueryAddressList. This one sends a plain RequestModel,
     * and the other sends an OutRangeAddressList built from a Param.
     */
    public static Task fetchAddressList(
            Object requestTag
            , ResultCallback<List<AddressItem>> callback) {
        Type type = new TypeToken<List<AddressItem>>() {
        }.getType();
        Task ret = new Task<List<AddressItem>>(requestTag, Api.QueryAddressList
                , new RequestModel(), type
                , callback)
                .execute();
        return ret;
    }

    public static Task fetchAddressList(
            Object requestTag
            , OutRangeAddressList.Param param
            , ResultCallback<List<AddressItem>> callback) {
        Type type = new TypeToken<List<AddressItem>>() {
        }.getType();
        Task ret = new Task<List<AddressItem>>(requestTag, Api.QueryAddressList
                , new OutRangeAddressList(param), type
                , callback)
                .execute();
        return ret;
    }

    public static Task addAddress(
            Object requestTag
            , AddressItem data
            , ResultCallback<AddressItem> callback) {
        // The whole AddressItem travels inside OutEditAddress, and the reply is parsed back into
        // an AddressItem.
        Task ret = new Task<AddressItem>(requestTag, Api.AddAddress
                , new OutEditAddress(data), AddressItem.class
                , callback)
                .execute();
        return ret;
    }

    public static Task updateAddress(
            Object requestTag
            , AddressItem data
            , ResultCallback<AddressItem> callback) {
        // Uses the same model and reply class as addAddress; only the endpoint differs.
        Task ret = new Task<AddressItem>(requestTag, Api.UpdateAddress
                , new OutEditAddress(data), AddressItem.class
                , callback)
                .execute();
        return ret;
    }

    public static Task deleteAddress(
            Object requestTag
            , String addressNo
            , ResultCallback<AddressItem> callback) {
        // A fresh AddressItem holding only the address number lets OutEditAddress be reused for
        // deletion without building a full address.
        AddressItem data = new AddressItem();
        data.setAddressNo(addressNo);
        OutEditAddress requestModel = new OutEditAddress(data);
        Task ret = new Task<AddressItem>(requestTag, Api.DeleteAddress
                , requestModel, ResponseModel.class
                , callback)
                .execute();
        return ret;
    }


    public static Task fetchSupportCityList(Object requestTag, ResultCallback<List<SupportAddress>> callback) {
        Type type = new TypeToken<List<SupportAddress>>() {
        }.getType();
        // This call passes the "jsonp2" argument to RequestModel and replaces the default parsing
        // with the parser below.
        Task ret = new Task<List<SupportAddress>>(requestTag, Api.QuerySupportCityList
                , new RequestModel("jsonp2"), type, callback
                , new ResponseParser<List<SupportAddress>>() {
            @Override
            public ResponseModel<List<SupportAddress>> parseResponse(NetworkResponse response, String orignalResp) throws BaseException, JSONException {
                L.w("api_request_response=", orignalResp);
                // The JSON text is taken out of the raw reply first. The extracted text, not the
                // raw reply, then feeds both the envelope parse and the obj lookup.
                String json = NetworkUtils.extractJson(orignalResp);
                L.w("api_request_response=", json);
                // The envelope is parsed as a raw ResponseModel so the interceptor can inspect it
                // before the typed data is filled in.
                ResponseModel<List<SupportAddress>> resp = JsonUtils.fromJson(json, ResponseModel.class);
                // 调度拦截器
                DispatchHandleResponse.interceptHandle(resp);
                // obj is read again with org.json and its string form is parsed with the generic
                // list type, because the raw-class parse above cannot know the element type.
                JSONObject jsonObject = new JSONObject(json);
                // When obj is absent, resp is returned with whatever data the envelope parse gave
                // it.
                if (jsonObject.has("obj")) {
                    L.w(jsonObject.opt("obj").getClass().getName());
                    String subJson = jsonObject.getString("obj");
                    L.w("api_request_response=", "subJsonString=", subJson);
                    List<SupportAddress> result = JsonUtils.fromJson(subJson, type);

                    resp.setData(result);
                }
                return resp;
            }
        }).execute();
        return ret;
    }

    /**
     * Updates the cache and the stored copy together, so the selection survives the loss of the
     * static field. clear() uses this with null to drop the selection.
     */
    public static void setSelectedAddress(AddressItem addressItem) {
        sSelectedAddress = addressItem;
        DJSPUtils.saveLocationSelectAddressItem(addressItem);
    }


    /**
     * Returns the cached item if there is one, else loads the stored item and caches it. A null
     * from the store leaves the field null, so the store is read again on the next call.
     */
    public static AddressItem getSelectedAddress() {
        if (sSelectedAddress != null) {
            return sSelectedAddress;
        }
        AddressItem addressItem = DJSPUtils.getLocationSelectAddressItem();
        sSelectedAddress = addressItem;
        return sSelectedAddress;
    }


    /**
     * Writes through to memory and storage, in the same way as setSelectedAddress, for the located
     * address.
     */
    public static void setLocationAddress(AddressItem addressItem) {
        sLocationAddress = addressItem;
        DJSPUtils.saveLocationAddressItem(addressItem);
    }

    /**
     * Cache first, then the stored copy. The lookup order matches getSelectedAddress.
     */
    public static AddressItem getLocationAddress() {
        if (sLocationAddress != null) {
            return sLocationAddress;
        }
        AddressItem addressItem = DJSPUtils.getLocationAddressItem();
        sLocationAddress = addressItem;
        return sLocationAddress;
    }


    public static void onSaveInstanceState(Bundle outState) {

    }

    public static void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    /**
     * Drops the selection in memory and in storage. The located address is left untouched.
     */
    public static void clear() {
        L.w("清空选中地址");
        AddressBusiness.setSelectedAddress(null);
    }
}
