// Stand-in for the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map / BaiduMapSDK_Search), whose
// real map and search need native libraries and Baidu's servers.
// Makes marker icons.
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
