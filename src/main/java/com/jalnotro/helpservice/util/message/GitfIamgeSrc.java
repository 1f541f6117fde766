/*
 * Builds a lookup from gift code strings to Android mipmap resource ids, so a caller holding a
 * gift code can find the image to show for it. Each call allocates and fills a new HashMap, so
 * nothing is cached or shared between callers.
 */
package com.jalnotro.helpservice.util.message;

import com.jalnotro.helpservice.R;

import java.util.HashMap;
import java.util.Map;

public class GitfIamgeSrc {

    /**
     * Returns a fresh mutable map on every call. A code that is not listed gives null from get,
     * and unboxing that null straight into an int throws NullPointerException, so callers need to
     * check for absent keys.
     */
    public static Map<String, Integer> getGiftMap() {

        Map<String, Integer> map = new HashMap<>();

        map.put("ZBLW001", R.mipmap.gift_zblw001);
        map.put("ZBLW002", R.mipmap.gift_zblw002);
        map.put("ZBLW003", R.mipmap.gift_zblw003);
        map.put("ZBLW004", R.mipmap.gift_zblw004);
        map.put("ZBLW005", R.mipmap.gift_zblw005);
        map.put("ZBLW006", R.mipmap.gift_zblw006);
        map.put("ZBLW007", R.mipmap.gift_zblw007);
        map.put("ZBLW008", R.mipmap.gift_zblw008);

        map.put("BZWL001", R.mipmap.gift_bzlw001);
        map.put("BZWL002", R.mipmap.gift_bzlw002);
        map.put("BZWL003", R.mipmap.gift_bzlw003);
        map.put("BZWL004", R.mipmap.gift_bzlw004);
        map.put("BZWL005", R.mipmap.gift_bzlw005);
        map.put("BZWL006", R.mipmap.gift_bzlw006);
        map.put("BZWL007", R.mipmap.gift_bzlw007);
        map.put("BZWL008", R.mipmap.gift_bzlw008);


        map.put("LXLW001", R.mipmap.gift_lxlw001);
        map.put("LXLW001", R.mipmap.gift_lxlw001);


        // The ZFB codes point at the two-digit icon_video_gift_01 to _08 resources, while the JD
        // codes below use the three-digit icon_video_gift_001 to _008, so the two groups resolve
        // to different resources.
        map.put("ZFB0001", R.mipmap.icon_video_gift_01);
        map.put("ZFB0002", R.mipmap.icon_video_gift_02);
        map.put("ZFB0003", R.mipmap.icon_video_gift_03);
        map.put("ZFB0004", R.mipmap.icon_video_gift_04);
        map.put("ZFB0005", R.mipmap.icon_video_gift_05);
        map.put("ZFB0006", R.mipmap.icon_video_gift_06);
        map.put("ZFB0007", R.mipmap.icon_video_gift_07);
        map.put("ZFB0008", R.mipmap.icon_video_gift_08);


        map.put("JD0001", R.mipmap.icon_video_gift_001);
        map.put("JD0002", R.mipmap.icon_video_gift_002);
        map.put("JD0003", R.mipmap.icon_video_gift_003);
        map.put("JD0004", R.mipmap.icon_video_gift_004);
        map.put("JD0005", R.mipmap.icon_video_gift_005);
        map.put("JD0006", R.mipmap.icon_video_gift_006);
        map.put("JD0007", R.mipmap.icon_video_gift_007);
        map.put("JD0008", R.mipmap.icon_video_gift_008);
        return map;
    }
}
