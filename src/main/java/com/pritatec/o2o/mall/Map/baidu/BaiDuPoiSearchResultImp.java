/*
 * Runs a Baidu keyword search for points of interest within one city and forwards each result to a
 * listener. City, keyword and listener are set through chained setters before search is called.
 * Detail results are ignored, and destroy releases the PoiSearch.
 */
package com.pritatec.o2o.mall.Map.baidu;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

public class BaiDuPoiSearchResultImp implements OnGetPoiSearchResultListener {
    private PoiSearch mPoiSearch = null;
    private String city ;
    private String keyword ;
    private DJPoiSearchResultListener poiSearchResultListener;

    public BaiDuPoiSearchResultImp() {
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
    }

    public void search() {
        PoiCitySearchOption citySearchOption = new PoiCitySearchOption();
        citySearchOption.city(city);//要搜索的城市
        citySearchOption.keyword(keyword);//要搜索的关键字
        // Requests only the first page, page 0, of up to 50 results; no later page is requested
        // here.
        citySearchOption.pageCapacity(50);// 每页容量为50条数据
        citySearchOption.pageNum(0);
        mPoiSearch.searchInCity(citySearchOption);
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Called without a null check, so the listener must be set before a result arrives.
        poiSearchResultListener.getDJPoiSearchResul(poiResult);
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    public BaiDuPoiSearchResultImp setPoiSearchResultListener(DJPoiSearchResultListener l) {
        poiSearchResultListener = l;
        return this;
    }

    public BaiDuPoiSearchResultImp setCity(String city) {
        this.city = city;
        return this;
    }

    public BaiDuPoiSearchResultImp setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public void destroy() {
        if (null != mPoiSearch) {
            mPoiSearch.destroy();
        }
    }
}
