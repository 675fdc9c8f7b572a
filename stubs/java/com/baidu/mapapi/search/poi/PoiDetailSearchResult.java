// Stand-in for Baidu search's PoiDetailSearchResult: a result type of the POI search listener.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
