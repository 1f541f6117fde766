/*
 * Sends taps on nearby-menu entries to the matching screens and keeps each phone number's menu
 * layout in shared preferences. The single shared instance holds the context from the first
 * getInstance call, and every screen it opens is started from that context. Entries are matched by
 * their display text; some open a web page with the login token, others open native activities. A
 * stored layout that is missing, empty or unreadable is replaced by a default layout that is built
 * again on each call.
 */
package com.jalnotro.helpservice.db;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.db.bean.NearbyBean;
import com.jalnotro.helpservice.db.bean.NearbyList;
import com.jalnotro.helpservice.module_lovejourney.ui.LJHomeActivity;
import com.jalnotro.helpservice.module_zutaohui.ZuTaoHuiMainActivity;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;

public class NearbyManager {

    private static NearbyManager sInstance = null;
    private final Context mContext;

    /**
     * The context passed on the first call is kept; contexts passed later are ignored. The
     * constructor is public, so other instances can also be made directly.
     */
    public static NearbyManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NearbyManager(context);
        }
        return sInstance;
    }

    public NearbyManager(Context applicationContext) {
        mContext = applicationContext;
    }

    //点击事件跳转处理
    public void toJupmPage(NearbyBean bean) {
        Intent intent;
        // Switching on a null display name throws NullPointerException; names with no matching
        // case do nothing.
        switch (bean.getShowName()) {
            // Both labels open the same page; with no login bean the token parameter is left
            // empty.
            case "附近摇一摇":
            case "合缘":
            {
                String url;
                if(App.getLoginBean()!=null){
                    url="http://m.app.example//social/fate?token=" + App.getLoginBean().getToken();
                }else{
                    url="http://m.app.example//social/fate?token="  ;
                }
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("name", "合缘");
                intent.putExtra("url", url);
                mContext.startActivity(intent);
            }
            break;
            case "附近漂流瓶":
            case "心愿船":
                // Only this entry checks the network, and it returns without opening anything when
                // offline.
                if (!NetworkUtil.isNetworkAvailable(mContext)) {
                    return;
                }
            {
                String url;
                if(App.getLoginBean()!=null){
                    url="http://m.app.example//social/wish?token=" + App.getLoginBean().getToken();
                }else{
                    url="http://m.app.example//social/wish?token="  ;
                }
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("name", "心愿船");
                intent.putExtra("url", url);
                mContext.startActivity(intent);
            }
            break;
            case "爱之旅":
                // The screen opens only when isGoLogin returns true.
                if(App.isGoLogin(mContext)){
                    intent = new Intent(mContext, LJHomeActivity.class);
                    mContext.startActivity(intent);
                }
                break;
            case "族淘惠":
                mContext.startActivity(new Intent(mContext, ZuTaoHuiMainActivity.class));
                break;
            case "购物":
                ToastMaster.toast("敬请期待");
                break;
            case "逛一逛":
                intent = new Intent(mContext, ContentActivity.class);
                // These ContentActivity cases differ only in the number passed under key_fragment.
                intent.putExtra("key_fragment", 21762);
                mContext.startActivity(intent);
                break;
            case "省一省":{
                intent = new Intent(mContext, ZuTaoHuiMainActivity.class);
                mContext.startActivity(intent);
            }
                break;
            case "找一找":
                intent = new Intent(mContext, ContentActivity.class);
                intent.putExtra("key_fragment", 21506);
                mContext.startActivity(intent);
                break;
            case "查一查":
                intent = new Intent(mContext, ContentActivity.class);
                intent.putExtra("key_fragment", 9);
                mContext.startActivity(intent);
                break;
            case "买一买":
                intent = new Intent(mContext, ContentActivity.class);
                intent.putExtra("key_fragment", 17);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    //推荐列表，本地存储读取
    public List<NearbyList> getRecommedListToDB(String phone) {
        List<NearbyList> bean;
        try {
            // The key joins "nearbyMenu1.1" with the phone number, so each phone keeps its own
            // layout. The cast only checks that the stored object is a List; a failure there is
            // caught and gives the default.
            bean = (List<NearbyList>) SharedPreferencesUtils.getDataBean(App.getInstance(), "user_cache.sp", "nearbyMenu1.1" + phone);
            if (bean == null || bean.size() <= 0) {
                bean = getRecommedList();
            }
        } catch (Exception e) {
            bean = getRecommedList();
            Log.d("helper-记录用户已选择的类型—数据库异常", e.toString());
        }
        return bean;
    }

    //推荐列表，本地存储保存
    public void saveRecommedListToDB(List<NearbyList> list, String phone) {
        try {
            // Writes under the same key the read uses; a failure is only logged and the old value
            // stays.
            SharedPreferencesUtils.saveDataBean(App.getInstance(), "user_cache.sp", "nearbyMenu1.1" + phone, list);
        } catch (Exception e) {
            Log.d("helper-记录用户已选择的类型—数据库异常", e.toString());
        }
    }

    //获取默认的推荐列表
    public List<NearbyList> getRecommedList() {
        // Builds two groups: group 0 holds six entries, and only its last two are created with
        // true as the final argument; group 1 starts empty.
        List<NearbyList> list = new ArrayList<>();
        List<NearbyBean> childList = new ArrayList<>();
        childList.add(new NearbyBean(0, 0, "附近动态", 0, 0, false));
        childList.add(new NearbyBean(0, 10, "附近视频", 0, 0, false));
        childList.add(new NearbyBean(0, 20, "附近的人", 0, 0, false));
        childList.add(new NearbyBean(0, 30, "附近社群", 0, 0, false));
        childList.add(new NearbyBean(1, 0, "附近摇一摇", 0, 0, true));
        childList.add(new NearbyBean(1, 10, "附近漂流瓶", 0, 0, true));
        list.add(new NearbyList(0, "我的频道", "拖动修改顺序", childList));

        // A fresh list keeps the second group from sharing the first group's entries.
        childList = new ArrayList<>();
        list.add(new NearbyList(1, "附近交友", "点击增加频道", childList));
        return list;
    }
}
