/*
 * Builds fixed data for the video screens: sample video addresses, two eight-item gift catalogs, a
 * code-to-icon map and two share panel menus, plus two helpers that shorten large counts with a
 * unit suffix. Every getter creates a new collection on each call, so callers may change what they
 * receive without affecting later calls. Each gift code used in the two catalogs is a key in
 * getGiftMap, which is how a gift's icon is found from its code.
 */
package com.jalnotro.helpservice.module_video.data;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ShareBean;
import com.jalnotro.helpservice.module_video.bean.VideoGiftsBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataServer {

    //视频测试地址
    public static List<String> getVideoData() {
        // Twelve fixed addresses, returned in insertion order.
        List<String> mList = new ArrayList<>();
        mList.add("https://media.example/lm7e8LQIsnHteaGlkv6Q6lu05ri8");
        mList.add("https://media.example/lm7F9EhP3DVTVtMqOD6rkx7w6TwW");
        mList.add("https://media.example/lqYmdnp4cWoz35jp8BTSPXIXfq9s");
        mList.add("https://media.example/lpNwvBcfABEhJVfEkUvPfPRvA7KF");
        mList.add("https://media.example/luqJVmntp51TIcdzGJviz0erj9l9");
        mList.add("http://video.7k.cn/app_video/20171202/6c8cf3ea/v.m3u8.mp4");
        mList.add("https://aweme.snssdk.com/aweme/v1/play/?video_id=97022dc18711411ead17e8dcb75bccd2");
        mList.add("https://aweme.snssdk.com/aweme/v1/play/?video_id=374e166692ee4ebfae030ceae117a9d0");
        mList.add("https://aweme.snssdk.com/aweme/v1/play/?video_id=8a55161f84cb4b6aab70cf9e84810ad2");
        mList.add("https://aweme.snssdk.com/aweme/v1/play/?video_id=47a9d69fe7d94280a59e639f39e4b8f4");
        mList.add("https://aweme.snssdk.com/aweme/v1/play/?video_id=3fdb4876a7f34bad8fa957db4b5ed159");
        mList.add("http://cdnxdc.tanzi88.com/XDC/dvideo/2017/12/29/fc821f9a8673d2994f9c2cb9b27233a3.mp4");
        return mList;
    }

    //礼物-礼品币
    public static List<VideoGiftsBean> getGiftCoinData(int i) {
        // All eight gifts receive the same argument i as their first constructor value; the codes
        // ZFB0001 to ZFB0008 are keys in getGiftMap.
        List<VideoGiftsBean> mList = new ArrayList<>();
        mList.add(new VideoGiftsBean(i, "给Ta点赞", "ZFB0001", 50));
        mList.add(new VideoGiftsBean(i, "路易十四", "ZFB0002", 100));
        mList.add(new VideoGiftsBean(i, "炸弹", "ZFB0003", 100));
        mList.add(new VideoGiftsBean(i, "魔盒", "ZFB0004", 10));
        mList.add(new VideoGiftsBean(i, "可爱宠物", "ZFB0005", 20));
        mList.add(new VideoGiftsBean(i, "浪漫热气球", "ZFB0006", 200));
        mList.add(new VideoGiftsBean(i, "跑车", "ZFB0007", 500));
        mList.add(new VideoGiftsBean(i, "新星火箭", "ZFB0008", 800));
        return mList;
    }

    //礼物-打赏币
    public static List<VideoGiftsBean> getGiftBeanData(int i) {
        // Same shape as getGiftCoinData, with codes JD0001 to JD0008.
        List<VideoGiftsBean> mList = new ArrayList<>();
        mList.add(new VideoGiftsBean(i, "小星星", "JD0001", 50));
        mList.add(new VideoGiftsBean(i, "洋娃娃", "JD0002", 100));
        mList.add(new VideoGiftsBean(i, "板砖", "JD0003", 100));
        mList.add(new VideoGiftsBean(i, "魔法棒", "JD0004", 10));
        mList.add(new VideoGiftsBean(i, "项链", "JD0005", 20));
        mList.add(new VideoGiftsBean(i, "糖果", "JD0006", 200));
        mList.add(new VideoGiftsBean(i, "拥抱", "JD0007", 500));
        mList.add(new VideoGiftsBean(i, "干杯", "JD0008", 800));
        return mList;
    }

    public static Map<String, Integer> getGiftMap() {
        // Sixteen entries, one per gift code from both catalogs; a code not listed here gets null
        // from get.
        Map<String, Integer> mMap = new HashMap<>();
        //礼物-礼品币
        mMap.put("ZFB0001", R.mipmap.icon_video_gift_01);
        mMap.put("ZFB0002", R.mipmap.icon_video_gift_02);
        mMap.put("ZFB0003", R.mipmap.icon_video_gift_03);
        mMap.put("ZFB0004", R.mipmap.icon_video_gift_04);
        mMap.put("ZFB0005", R.mipmap.icon_video_gift_05);
        mMap.put("ZFB0006", R.mipmap.icon_video_gift_06);
        mMap.put("ZFB0007", R.mipmap.icon_video_gift_07);
        mMap.put("ZFB0008", R.mipmap.icon_video_gift_08);
        //礼物-打赏币
        mMap.put("JD0001", R.mipmap.icon_video_gift_001);
        mMap.put("JD0002", R.mipmap.icon_video_gift_002);
        mMap.put("JD0003", R.mipmap.icon_video_gift_003);
        mMap.put("JD0004", R.mipmap.icon_video_gift_004);
        mMap.put("JD0005", R.mipmap.icon_video_gift_005);
        mMap.put("JD0006", R.mipmap.icon_video_gift_006);
        mMap.put("JD0007", R.mipmap.icon_video_gift_007);
        mMap.put("JD0008", R.mipmap.icon_video_gift_008);
        return mMap;
    }

    //分享面板上部分
    public static List<ShareBean> getShareTopData() {
        // Six entries, each an icon resource and a label, in display order.
        List<ShareBean> mList = new ArrayList<>();
        mList.add(new ShareBean(R.mipmap.icon_video_share_znhy, "站内好友/群组"));
        mList.add(new ShareBean(R.mipmap.icon_video_share_wxhy, "微信好友"));
        mList.add(new ShareBean(R.mipmap.icon_video_share_qqhy, "QQ好友"));
        mList.add(new ShareBean(R.mipmap.icon_video_share_pyq, "朋友圈"));
        mList.add(new ShareBean(R.mipmap.icon_video_share_qqkj, "QQ空间"));
        mList.add(new ShareBean(R.mipmap.icon_video_share_weibo, "微博"));
        return mList;
    }

    //分享面板下部分
    public static List<ShareBean> getShareBottomData() {
        // Two entries, a report item and a save-to-device item.
        List<ShareBean> mList = new ArrayList<>();
        mList.add(new ShareBean(R.mipmap.icon_video_share_report, "举报"));
        mList.add(new ShareBean(R.mipmap.icon_video_share_download, "保存到本地"));
        return mList;
    }

    //金额转换
    public static String amountConversion(double number) {
        // Starts empty; input that matches no branch, such as 999999999 and above or NaN, returns
        // this empty string.
        String money = "";
        // Below 1000, including negatives, the value is rounded to a whole number with
        // DecimalFormat's default half-even rounding, so 321 gives 321 and 999.6 gives 1000.
        if (number < 1000) {
            DecimalFormat myformat = new DecimalFormat("#");
            money = money + myformat.format(number);
        } else if (number >= 1000 && number < 10000) {
            // Divides by 1000 and keeps one decimal: 2343 gives 2.343 and prints 2.3k, while 9999
            // rounds up to 10.0k; the separator follows the default locale.
            DecimalFormat myformat = new DecimalFormat("#.0");
            money = myformat.format(number / 1000.00) + "k";
        } else if (number >= 10000 && number < 100000000) {
            // Divides by 10000: 12132 prints 1.2w and 16132 prints 1.6w, and values just under
            // 100000000 show as 10000.0w.
            DecimalFormat myformat = new DecimalFormat("#.0");
            money = myformat.format(number / 10000.00) + "w";
        } else if (number >= 100000000 && number < 999999999) {
            // Divides by 100000000: 100000000 prints 1.0e and 561322322 prints 5.6e.
            DecimalFormat myformat = new DecimalFormat("#.0");
            money = myformat.format(number / 100000000.00) + "e";
        }
        return money;
    }

    //金额转换（中文单位）
    public static String amountConversions(double number) {
        // Same thresholds, division and rounding as amountConversion, but with Chinese unit
        // characters for thousand, ten thousand and hundred million instead of k, w and e.
        String money = "";
        if (number < 1000) {
            DecimalFormat myformat = new DecimalFormat("#");
            money = money + myformat.format(number);
        } else if (number >= 1000 && number < 10000) {
            DecimalFormat myformat = new DecimalFormat("#.0");
            money = myformat.format(number / 1000.00) + "千";
        } else if (number >= 10000 && number < 100000000) {
            DecimalFormat myformat = new DecimalFormat("#.0");
            money = myformat.format(number / 10000.00) + "万";
        } else if (number >= 100000000 && number < 999999999) {
            DecimalFormat myformat = new DecimalFormat("#.0");
            money = myformat.format(number / 100000000.00) + "亿";
        }
        return money;
    }

    /**
     * Prints amountConversion for six sample values, giving 321, 2.3k, 1.2w, 1.6w, 1.0e and 5.6e
     * in a locale that uses a dot separator.
     */
    public static void main(String[] args) {
        System.out.println(amountConversion(321));
        System.out.println(amountConversion(2343));
        System.out.println(amountConversion(12132));
        System.out.println(amountConversion(16132));
        System.out.println(amountConversion(100000000));
        System.out.println(amountConversion(561322322));
    }

}
