package com.jalnotro.helpservice.db;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.db.bean.RecommedBean;
import com.jalnotro.helpservice.db.bean.RecommedList;
import com.jalnotro.helpservice.module_lovejourney.ui.LJHomeActivity;
import com.jalnotro.helpservice.module_zutaohui.ZuTaoHuiMainActivity;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;

public class WatchAndReadChannelManager {

    /**
     * Created on the first getInstance call and reused afterwards; separate from the other
     * manager's instance.
     */
    private static WatchAndReadChannelManager sInstance;
    private final Context mContext;

    /**
     * Only the first caller's context is stored; later arguments are ignored.
     */
    public static WatchAndReadChannelManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WatchAndReadChannelManager(context);
        }
        return sInstance;
    }

    /**
     * Public, so extra instances can exist beside the shared one, each with its own context.
     */
    public WatchAndReadChannelManager(Context context) {
        mContext = context;
    }

    /**
     * Matches the show name exactly. None of the names built by getRecommedList here, such as 精选
     * or 小说, has a case, so for default entries this method opens nothing. A null show name throws
     * NullPointerException from the string switch.
     */
    public void toJupmPage(RecommedBean bean) {
        switch (bean.getShowName()) {
            case "合缘":
                // The token comes from the login bean when there is one; otherwise the query ends
                // with an empty token and the page opens anyway.
                String url_hy =
                        App.getLoginBean() != null
                                ? "http://m.channelhost.example//social/fate?token=" + App.getLoginBean().getToken() : "http://m.channelhost.example//social/fate?token=";
                Intent intent_hy=new Intent(mContext,WebViewActivity.class);
                intent_hy.putExtra("name","合缘");
                intent_hy.putExtra("url",url_hy);
                mContext.startActivity(intent_hy);
                break;
            case "心愿船":
                // Opens only when NetworkUtil reports a connection; otherwise the case ends with
                // no message.
                if (NetworkUtil.isNetworkAvailable(mContext)) {
                    String url = App.getLoginBean() != null
                            ? "http://m.channelhost.example//social/wish?token=" + App.getLoginBean().getToken() : "http://m.channelhost.example//social/wish?token=";
                    Intent intent1=new Intent(mContext,WebViewActivity.class);
                    intent1.putExtra("name","心愿船");
                    intent1.putExtra("url",url);
                    mContext.startActivity(intent1);
                }

                break;
            case "购物":
                // Shows a toast instead of opening a screen.
                ToastMaster.toast("敬请期待");
                break;
            case "查一查":
                Intent intent2 = new Intent(mContext, ContentActivity.class);
                // The ContentActivity cases differ only in the integer under "key_fragment", with
                // the same values as the other manager uses for the same names.
                intent2.putExtra("key_fragment", 9);
                mContext.startActivity(intent2);
                break;
            // 省一省 and 族淘惠 both lead to ZuTaoHuiMainActivity without extras.
            case "省一省":
                Intent intent3 = new Intent(mContext, ZuTaoHuiMainActivity.class);
                mContext.startActivity(intent3);
                break;
            case "买一买":
                Intent intent4 = new Intent(mContext, ContentActivity.class);
                intent4.putExtra("key_fragment", 17);
                mContext.startActivity(intent4);
                break;
            case "逛一逛":
                Intent intent5 = new Intent(mContext, ContentActivity.class);
                intent5.putExtra("key_fragment", 21762);
                mContext.startActivity(intent5);
                break;
            case "找一找":
                Intent intent6 = new Intent(mContext, ContentActivity.class);
                intent6.putExtra("key_fragment", 21506);
                mContext.startActivity(intent6);
                break;
            case "族淘惠":
                Intent intent = new Intent(mContext, ZuTaoHuiMainActivity.class);
                mContext.startActivity(intent);
                break;
            case "爱之旅":
                // LJHomeActivity starts only if App.isGoLogin returns true.
                if (App.isGoLogin(mContext)) {
                    Intent intent_lj = new Intent(mContext, LJHomeActivity.class);
                    mContext.startActivity(intent_lj);
                }
                break;
        }
    }

    /**
     * 读取当前频道列表并返回结果
     */
    public List<RecommedList> getRecommedListToDB(String strToken) {
        List<RecommedList> dataBean;
        try {
            // The key is the prefix plus the token; a null token is concatenated as "null", so
            // token-less callers share one entry. The unchecked cast means a wrong element type
            // surfaces only when elements are used.
            dataBean = (List<RecommedList>) SharedPreferencesUtils.getDataBean(App.getInstance(), "user_cache.sp", "watchAndReadChannel1.2.3.1" + strToken);
            // A non-empty stored list wins; an empty or missing one yields unsaved defaults.
            if (dataBean != null && dataBean.size() > 0) {
                return dataBean;

            } else {
                return getRecommedList();
            }
        } catch (Exception e) {
            // Exceptions are logged and the defaults returned, so no path returns null.
            Log.d("zhufu-记录用户已选择的类型—数据库异常", e.toString());
        }
        return getRecommedList();
    }

    /**
     * 保存当前频道列表
     */
    public void saveRecommedListToDB(List<RecommedList> recommedListsList, String strToken) {
        try {
            // Any failure is logged only, and the caller cannot tell the list was not stored.
            SharedPreferencesUtils.saveDataBean(App.getInstance(), "user_cache.sp", "watchAndReadChannel1.2.3.1" + strToken, recommedListsList);

        } catch (Exception e) {
            Log.d("zhufu-记录用户已选择的类型—数据库异常", e.toString());
        }
    }

    /**
     * 构建推荐列表数据结构
     */
    public List<RecommedList> getRecommedList() {
        // Builds two groups: 我的频道 with seven channels and 频道推荐 with eleven, all in new lists on
        // every call. The second constructor arguments are distinct across both groups: 1 to 15,
        // 17, 19 and 20.
        List<RecommedList> recommedLists = new ArrayList<>();
        List<RecommedBean> recommedBeanList = new ArrayList<>();
        recommedBeanList.add(new RecommedBean(0, 1, "精选", 0, 0, false));
        recommedBeanList.add(new RecommedBean(0, 2, "短视频", 0, 0, false));
        // From here the entries in group 0 carry 1 as their first argument and true as their last,
        // unlike 精选 and 短视频 before them.
        recommedBeanList.add(new RecommedBean(1, 3, "图说", 0, 0, true));
        recommedBeanList.add(new RecommedBean(1, 19, "小说", 0, 0, true));
        recommedBeanList.add(new RecommedBean(1, 20, "漫画", 0, 0, true));
        recommedBeanList.add(new RecommedBean(1, 5, "旅游", 0, 0, true));
        recommedBeanList.add(new RecommedBean(1, 6, "美食", 0, 0, true));
        recommedLists.add(new RecommedList(0, "我的频道", "拖动修改顺序", recommedBeanList));

        List<RecommedBean> recommedBeanList_lifes = new ArrayList<>();
        recommedBeanList_lifes.add(new RecommedBean(1, 4, "商业", 0, 0, false));
        recommedBeanList_lifes.add(new RecommedBean(1, 7, "动漫", 0, 0, false));
        recommedBeanList_lifes.add(new RecommedBean(1, 8, "星座", 0, 0, false));
        recommedBeanList_lifes.add(new RecommedBean(1, 9, "健康", 0, 0, false));
        recommedBeanList_lifes.add(new RecommedBean(1, 10, "时尚", 0, 0, false));
        recommedBeanList_lifes.add(new RecommedBean(1, 11, "职场", 0, 0, false));
        recommedBeanList_lifes.add(new RecommedBean(1, 12, "体育", 0, 0, false));
        recommedBeanList_lifes.add(new RecommedBean(1, 13, "电影", 0, 0, false));
        recommedBeanList_lifes.add(new RecommedBean(1, 14, "房产", 0, 0, false));
        recommedBeanList_lifes.add(new RecommedBean(1, 15, "娱乐", 0, 0, false));
        recommedBeanList_lifes.add(new RecommedBean(1, 17, "军事", 0, 0, false));
        recommedLists.add(new RecommedList(1, "频道推荐", "点击增加频道", recommedBeanList_lifes));

        return recommedLists;
    }

}
