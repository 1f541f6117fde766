// Stand-in for the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map / BaiduMapSDK_Search), whose
// real map and search need native libraries and Baidu's servers.
// A marker icon; here it keeps the resource id it was made from.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
