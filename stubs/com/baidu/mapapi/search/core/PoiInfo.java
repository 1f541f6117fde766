// Stand-in for the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map / BaiduMapSDK_Search), whose
// real map and search need native libraries and Baidu's servers.
// One place of a POI search result.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public LatLng location;
}
