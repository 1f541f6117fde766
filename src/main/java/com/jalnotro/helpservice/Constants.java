package com.jalnotro.helpservice;

/**
 * App-wide settings and the option lists of the house and community screens.
 */
public class Constants {

    /**
     * Base URL of the REST server, ending in "/". The one setting for every Retrofit client of
     * the app: set it with the Java system property helpservice.baseUrl; by default this machine.
     */
    public static final String BASE_URL = System.getProperty("helpservice.baseUrl", "http://127.0.0.1:8080/");

    /**
     * Base URL of the Qiniu storage domain the uploaded files are served from, ending in "/": the
     * Java system property helpservice.qiniuUrl; by default this machine.
     */
    public static final String QINIU_URL = System.getProperty("helpservice.qiniuUrl", "http://127.0.0.1:8081/");

    /**
     * The app's id sent as "appid" with every request, and the secret its signature is keyed
     * with (see util.SignUtil).
     */
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_SECRET = "YOUR_APP_SECRET";

    /**
     * Community member grades, lowest first.
     */
    public static final String[] grade = {"LV1", "LV2", "LV3", "LV4", "LV5", "LV6", "LV7", "LV8", "LV9", "LV10"};

    /**
     * Price bands of the house market overview.
     */
    public static final String[] PRICE_SECTION = {"不限", "100万以下", "100-200万", "200-300万", "300-500万", "500万以上"};

    public static final String[] DECORA_STATE = {"毛坯", "简装", "精装", "豪华装修"};

    public static final String[] ORIENTATION = {"东", "南", "西", "北", "东南", "东北", "西南", "西北", "南北"};

    public static final String[] LEASE_MODE = {"整租", "合租"};

    /**
     * Deposit and payment terms of a rental.
     */
    public static final String[] DEMAND = {"押一付一", "押一付三", "半年付", "年付"};

    public static final String[] HOUSE_AGE = {"2年以内", "2-5年", "5-10年", "10-20年", "20年以上"};

    public static final String[] HOUSE_TYPE = {"住宅", "经济适用房", "别墅", "写字楼", "商铺"};

    public static final String[] PROPERTY_RIGHT_YEARS = {"40年", "50年", "70年"};

    private Constants() {
    }
}
