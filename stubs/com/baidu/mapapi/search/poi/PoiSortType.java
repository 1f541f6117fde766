// Stand-in for the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map / BaiduMapSDK_Search), whose
// real map and search need native libraries and Baidu's servers.
// The order of nearby-search results.
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    comprehensive,
    distance_from_near_to_far,
}
