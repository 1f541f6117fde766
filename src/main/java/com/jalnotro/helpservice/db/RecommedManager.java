/*
 * Holds one channel menu: a default grouping of channels, a copy saved per token in the
 * "user_cache.sp" preferences, and a launcher that maps a channel's show name to the screen it
 * opens. getRecommedListToDB reads the saved grouping and falls back to getRecommedList when
 * nothing usable is stored. saveRecommedListToDB writes a grouping back under the same key, so
 * reads and writes meet only when given the same token. toJupmPage does not touch storage and uses
 * only the context held by the instance.
 */
package com.jalnotro.helpservice.db;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.db.bean.RecommedBean;
import com.jalnotro.helpservice.db.bean.RecommedList;
import com.jalnotro.helpservice.fanlibang.view.activity.FLBHomeActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.LJHomeActivity;
import com.jalnotro.helpservice.module_zutaohui.ZuTaoHuiMainActivity;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;

public class RecommedManager {

    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static RecommedManager sInstance;
    private final Context mContext;

    /**
     * Only the context from the first call is kept; later calls return the existing instance and
     * ignore their argument.
     */
    public static RecommedManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new RecommedManager(context);
        }
        return sInstance;
    }

    /**
     * Public, so callers can also build separate instances beside the shared one, each launching
     * from the context it was given.
     */
    public RecommedManager(Context context) {
        mContext = context;
    }

    /**
     * Picks the target by exact match on the show name. A name with no case, such as 资讯 or 短视频
     * from the default list, falls through and nothing opens. A null show name makes the string
     * switch throw NullPointerException.
     */
    public void toJupmPage(RecommedBean bean) {

        switch (bean.getShowName()) {
            case "返利购":
                Intent intent_flg = new Intent(mContext, FLBHomeActivity.class);
                mContext.startActivity(intent_flg);
                break;
            case "爱之旅":
                // LJHomeActivity opens only when App.isGoLogin returns true; otherwise this case
                // opens nothing.
                if (App.isGoLogin(mContext)) {
                    Intent intent_lj = new Intent(mContext, LJHomeActivity.class);
                    mContext.startActivity(intent_lj);
                }
                break;
            // 省一省 and 族淘惠 both open ZuTaoHuiMainActivity with no extras, so they land on the same
            // screen.
            case "省一省":
                Intent intent = new Intent(mContext, ZuTaoHuiMainActivity.class);
                mContext.startActivity(intent);
                break;
            case "族淘惠":
                mContext.startActivity(new Intent(mContext, ZuTaoHuiMainActivity.class));
                break;
            case "购物":
                // No screen opens here; only a toast is shown.
                ToastMaster.toast("敬请期待");
                break;
            case "合缘":
                // With a login bean the token is appended to the query; without one the token
                // parameter is left empty and the page still opens.
                String url_hy =
                        App.getLoginBean() != null
                                ? "http://m.channelhost.example//social/fate?token=" + App.getLoginBean().getToken() : "http://m.channelhost.example//social/fate?token=";
                Intent intent_hy=new Intent(mContext,WebViewActivity.class);
                intent_hy.putExtra("name","合缘");
                intent_hy.putExtra("url",url_hy);
                mContext.startActivity(intent_hy);
                break;
            case "心愿船":
                // Unlike 合缘, this page opens only when NetworkUtil reports a connection; offline
                // the tap does nothing and shows nothing.
                if (NetworkUtil.isNetworkAvailable(mContext)) {
                    String url = App.getLoginBean() != null
                            ? "http://m.channelhost.example//social/wish?token=" + App.getLoginBean().getToken() : "http://m.channelhost.example//social/wish?token=";
                    Intent intent1=new Intent(mContext,WebViewActivity.class);
                    intent1.putExtra("name","心愿船");
                    intent1.putExtra("url",url);
                    mContext.startActivity(intent1);
                }
                break;
            case "找一找":
                // The four ContentActivity cases differ only in the integer put under
                // "key_fragment".
                Intent intent1 = new Intent(mContext, ContentActivity.class);
                intent1.putExtra("key_fragment", 21506);
                mContext.startActivity(intent1);
                break;
            case "查一查":
                Intent intent2 = new Intent(mContext, ContentActivity.class);
                intent2.putExtra("key_fragment", 9);
                mContext.startActivity(intent2);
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
        }


    }

    /**
     * 读取当前频道列表并返回结果
     */
    public List<RecommedList> getRecommedListToDB(String strToken) {
        List<RecommedList> dataBean;
        try {
            // The key is the fixed prefix plus the token; a null token is concatenated as the text
            // "null", so every call without a token shares one entry. The cast is unchecked, so a
            // stored list of another element type fails only later, when its elements are read.
            dataBean = (List<RecommedList>) SharedPreferencesUtils.getDataBean(App.getInstance(), "user_cache.sp", "recommedMenu1.2.3.1" + strToken);
            // A missing or empty stored list yields fresh defaults, which are not saved here.
            if (dataBean == null || dataBean.size() <= 0) {
                return getRecommedList();
            }
            return dataBean;
        } catch (Exception e) {
            // Any exception while reading is logged and the defaults are returned, so this method
            // never returns null.
            Log.d("zhufu-记录用户已选择的类型—数据库异常", e.toString());
        }
        return getRecommedList();
    }

    /**
     * 保存当前频道列表
     */
    public void saveRecommedListToDB(List<RecommedList> recommedListsList, String strToken) {
        try {
            // Uses the same file and key format as the read, so a saved list comes back from
            // getRecommedListToDB for the same token. A failure is only logged; the caller is not
            // told.
            SharedPreferencesUtils.saveDataBean(App.getInstance(), "user_cache.sp", "recommedMenu1.2.3.1" + strToken, recommedListsList);
        } catch (Exception e) {
            Log.d("zhufu-记录用户已选择的类型—数据库异常", e.toString());
        }
    }

    /**
     * 构建推荐列表数据结构
     */
    public List<RecommedList> getRecommedList() {
        // Builds four groups indexed 0 to 3: 我的频道 with five channels, 生活 with one, 商品 with two, 服务
        // with three. New lists are made on every call, so callers may change them freely.
        List<RecommedList> recommedLists = new ArrayList<>();

        List<RecommedBean> recommedBeanList = new ArrayList<>();
        recommedBeanList.add(new RecommedBean(0, 0, "资讯", 0, 0, false));
        recommedBeanList.add(new RecommedBean(0, 10, "短视频", 0, 0, false));
        recommedBeanList.add(new RecommedBean(0, 20, "返利购", 0, 0, false));

        // These two sit in group 0 but carry 1 as their first argument and true as their last,
        // unlike their neighbours. Across all groups each pair of first and second arguments is
        // distinct, though the second argument alone repeats (0, 10, 20).
        recommedBeanList.add(new RecommedBean(1, 0, "合缘", 0, 0, true));
        recommedBeanList.add(new RecommedBean(1, 10, "心愿船", 0, 0, true));

        recommedLists.add(new RecommedList(0, "我的频道", "拖动修改顺序", recommedBeanList));

        List<RecommedBean> recommedBeanList_lifes = new ArrayList<>();
        recommedBeanList_lifes.add(new RecommedBean(1, 20, "爱之旅", 0, 0, false));
        recommedLists.add(new RecommedList(1, "生活", "点击增加频道", recommedBeanList_lifes));

        List<RecommedBean> recommedBeanList_trade = new ArrayList<>();
        recommedBeanList_trade.add(new RecommedBean(2, 0, "逛一逛", 0, 0, false));
        recommedBeanList_trade.add(new RecommedBean(2, 10, "族淘惠", 0, 0, false));

        recommedLists.add(new RecommedList(2, "商品", "点击增加频道", recommedBeanList_trade));

        List<RecommedBean> recommedBeanList_housekeeper = new ArrayList<>();
        recommedBeanList_housekeeper.add(new RecommedBean(3, 0, "找一找", 0, 0, false));
        recommedBeanList_housekeeper.add(new RecommedBean(3, 10, "查一查", 0, 0, false));
        recommedBeanList_housekeeper.add(new RecommedBean(3, 20, "买一买", 0, 0, false));

        recommedLists.add(new RecommedList(3, "服务", "点击增加频道", recommedBeanList_housekeeper));

        return recommedLists;
    }
}
