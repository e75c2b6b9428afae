// Stand-in for the Baidu search SDK's PoiDetailResult: the answer of a place-detail search (never asked by the app).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
