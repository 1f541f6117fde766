/*
 * Turns distances and durations into display text: map-point distances and integer meters become
 * one-decimal meter or kilometre strings, seconds become a day, hour and minute breakdown, and
 * getArrivalTimeStr adds seconds to the current time through dateAddSeconds to show an HH:mm clock
 * time.
 */
package com.jalnotro.helpservice.module_findafind.util;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 距离工具类
 */

public class DistanceUtils {

    /**
     * 根据高德的方法计算距离，保留一位小数
     */
    public static String getDistance(LatLng latLng1, LatLng latLng2) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");//保留一位小数
        double distance = AMapUtils.calculateLineDistance(latLng1, latLng2);
        if (distance == -1) {
            return "";
        } else if (distance < 1000) {//距离小于1000，以米展示
            return decimalFormat.format(distance) + "m";
        } else {//以千米展示
            // Example: 1234.5 m becomes 1.2345 and prints as "1.2km"; 850 m prints as "850.0m".
            distance = distance / 1000;
            return decimalFormat.format(distance) + "km";
        }
    }

    /**
     * 根据以米为单位的整数距离返回距离文字
     */
    public static String getDistanceStr(int distance) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");//保留一位小数
        if (distance < 1000) {//距离小于1000，以米展示
            return decimalFormat.format(distance) + "米";
        } else {//以千米展示
            // Cast before dividing so 1500 gives "1.5公里" rather than an integer result.
            double newDistance = (double) distance / 1000;
            return decimalFormat.format(newDistance) + "公里";
        }
    }

    /**
     * 计算时间
     *
     * @param time 总秒数
     */
    public static String getTimeStr(int time) {
        // Example: 90061 s gives min 1501, hour 25, d 1, shown as 1天1小时1分; the minute branch drops
        // leftover seconds, so 125 gives 2分.
        int min = time / 60;
        int hour = min / 60;
        int d = hour / 24;

        if (time < 60) {
            return time + "秒";
        } else if (time >= 60 && time < 3600) {///分钟
            return min + "分";
        } else if (time >= 3600 && time < 3600 * 24) {//小时
            return hour + "小时" + min % 60 + "分";
        } else {//超过天数
            return d + "天" + hour % 24 + "小时" + min % 60 + "分";
        }
    }

    /**
     * 预计到达时间
     * 根据总秒数返回预计到达时间
     */
    public static String getArrivalTimeStr(int time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(dateAddSeconds(null, time));
    }

    /**
     * 在日期上增加秒数，日期为空时使用当前时间
     */
    public static Date dateAddSeconds(Date date, int second) {
        if (null == date) {
            date = new Date();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar is lenient by default, so seconds past 59 roll into minutes, hours and days.
        c.set(Calendar.SECOND, c.get(Calendar.SECOND) + second);
        return c.getTime();
    }
}
