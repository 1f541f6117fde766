/*
 * Drives the home screen for an IHouseHomeView. Six city-keyed listing requests cover new,
 * second-hand and lease recommendations and hot lists; banner, area-list and feedback requests are
 * built the same way. Each one signs a parameter map and forwards the result to one view callback.
 * On the UI side, a share popup dims the activity window and hands each button to a ShareSDK
 * OnekeyShare. A city picker is built from an AreaListBean, the same type getAreaList delivers
 * through getAreaListAccess. The popWnd field is the only state shared between methods:
 * showSharePop sets it, and the share completion callback in showShare closes it.
 */
package com.jalnotro.helpservice.mvp.presenter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.desmond.citypicker.bean.BaseCity;
import com.desmond.citypicker.callback.IOnCityPickerCheckedCallBack;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AreaListBean;
import com.jalnotro.helpservice.bean.BannerBean;
import com.jalnotro.helpservice.bean.LeaseHouseHotBean;
import com.jalnotro.helpservice.bean.LeaseHouseRecommendBean;
import com.jalnotro.helpservice.bean.NewHouseRecommendBean;
import com.jalnotro.helpservice.bean.NewHouseRecommendByPriceBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.SecondHouseHotBean;
import com.jalnotro.helpservice.bean.SecondHouseRecommendBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IHouseHomeView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.Logger;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.CityPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * 首页
 */

public class HouseHomePresenter extends BasePresenter<IHouseHomeView> {
    public HouseHomePresenter(App application) {
        super(application);
    }

    /**
     * Holds the most recent share popup so that showShare's completion callback, which runs
     * outside showSharePop, can dismiss it. It is null until the first showSharePop call, and each
     * later call overwrites it.
     */
    private PopupWindow popWnd;

    /**
     * context must be an Activity because setBackgroundAlpha casts it. id is a layout resource,
     * not used; the popup is shown over the activity's decor view.
     */
    public void showSharePop(Context context, int id) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pop_share, null);
        // 创建PopupWindow窗口
        PopupWindow popWnd = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The local variable shadows the field. The lambdas below capture the local, while the
        // field copy is the one showShare can reach.
        this.popWnd = popWnd;
        // Touches outside do not close the popup, so the dimmed screen stays until a button in the
        // popup or a completed share dismisses it.
        popWnd.setOutsideTouchable(false);// 设置点击窗口外边窗口不消失
        // The window is dimmed to 0.5 before the popup shows. The dismiss listener set below
        // restores 1.0, so every path that closes the popup also undoes the dimming.
        setBackgroundAlpha(context, 0.5F);
        // 设置动画
        popWnd.setAnimationStyle(R.style.take_photo_anim);

        //取消分享
        view.findViewById(R.id.tvClose).setOnClickListener(v -> {
            popWnd.dismiss();
        });

        //微信
        view.findViewById(R.id.tvWeiXin).setOnClickListener(v -> {
            // Each share button passes its platform's NAME constant to showShare. The popup stays
            // open while sharing and is closed by the share's onComplete.
            showShare(context, Wechat.NAME);
        });

        //微博
        view.findViewById(R.id.tvWeiBo).setOnClickListener(v -> {
            showShare(context, SinaWeibo.NAME);
        });

        //微信朋友圈
        view.findViewById(R.id.tvPengYouQuan).setOnClickListener(v -> {

            showShare(context, WechatMoments.NAME);
        });

        //qq
        view.findViewById(R.id.tvQq).setOnClickListener(v -> {
            showShare(context, QQ.NAME);
        });

        //qq空间
        view.findViewById(R.id.tvKongJian).setOnClickListener(v -> {
            showShare(context, QZone.NAME);
        });

        //复制连接
        view.findViewById(R.id.tvFuZhiLianJie).setOnClickListener(v -> {
            // Uses the application context for the clipboard and writes the fixed download link.
            // It then toasts, and dismisses the popup, which also restores the window alpha
            // through the dismiss listener.
            ClipboardManager cmb = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText("http://dl.sample-app.example/app.html");
            ToastMaster.toast("复制链接成功");
            popWnd.dismiss();
        });

        // 关闭时恢复背景透明度
        popWnd.setOnDismissListener(() -> {
            setBackgroundAlpha(context, 1.0f);
        });
        //底部
        View decorView = ((Activity) context).getWindow().getDecorView();
        // Anchoring to the decor view with Gravity.BOTTOM and zero offsets places the full-width,
        // wrap-height popup along the bottom edge of the activity's screen.
        popWnd.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
    }

//    获取区域列表
    public void getAreaList(){
        Map<String,String> params = RequestMapUtil.getNotSignMap();
        // isAndroid is the only request parameter, so the signature covers just that key.
        params.put("isAndroid","1");
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);//签名

        Subscription subscription = mApiWrapper.getAreaListParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AreaListBean>>() {

                    @Override
                    public void onNext(ResponseData<AreaListBean> bean) {
                        // The view is called only when isSuccess() is true; an unsuccessful
                        // response produces no view call here. On success the data is first logged
                        // as JSON through fastjson at error level, then passed on.
                        if (bean.isSuccess()){
                            Logger.getLogger().e("返回的数据格式：" + JSON.toJSONString(bean.getData()));
                            AreaListBean areaList = bean.getData();
                            getView().getAreaListAccess(areaList);
                        }

                    }
                }, getView()));

        mCompositeSubscription.add(subscription);

    }


    //显示默认分享界面
    @SuppressWarnings("deprecation")
    private void showShare(Context context, String platform) {
        // Builds a fresh OnekeyShare on every call with fixed title, text, links and site name,
        // then shows it for the given context.
        OnekeyShare oks = new OnekeyShare();
        //指定分享平台
        if (platform != null) {
            oks.setPlatform(platform);
        }

        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("示例网App,专注于服务，您身边的生活好帮手");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://dl.sample-app.example/app.html");
        // text是分享文本
        oks.setText("点击链接下载吧！");

        // The logo bitmap is decoded from resources again on every share and passed as the share
        // image.
        Bitmap drawable = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);

        oks.setImageData(drawable);
        // 分享链接
        oks.setUrl("http://dl.sample-app.example/app.html");

        // site是分享此内容的网站名称
        oks.setSite("示例网");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://dl.sample-app.example/app.html");
        // 分享完成后关闭弹窗
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The null check covers a share started before any popup exists. Because the field
                // holds the latest popup, a completed share closes whichever popup showSharePop
                // opened last.
                if (popWnd != null) {
                    popWnd.dismiss();
                }
            }

            // Errors and cancellations leave the popup open, so the user can pick another platform
            // or close it with tvClose.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        oks.show(context);

    }

    //动态改变屏幕的透明度
    public void setBackgroundAlpha(Context context, float bgAlpha) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // LayoutParams.alpha applies to the whole window, from 0 (transparent) to 1 (opaque). The
        // change only takes effect once the params are written back with setAttributes on the next
        // line.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }


    //1、获取新房推荐
    public void getNewHouseRecommend(String cityCode) {
        // The six listing methods share one pattern: cityCode is the only key, the map is signed
        // and sent, and the response is forwarded unchanged to the matching success callback.
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("cityCode", cityCode);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);//签名
        Subscription subscription = mApiWrapper.getNewHouseRecommendParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<NewHouseRecommendBean>>() {

                    @Override
                    public void onNext(ResponseListData<NewHouseRecommendBean> newHouseRecommendBeanResponseData) {
                        getView().newHouseRecommendSuccess(newHouseRecommendBeanResponseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    //2、二手房推荐
    public void getSecondHouseRecommend(String cityCode) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("cityCode", cityCode);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);//签名

        Subscription subscription = mApiWrapper.getSecondHouseRecommendParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<SecondHouseRecommendBean>>() {

                    @Override
                    public void onNext(ResponseListData<SecondHouseRecommendBean> secondHouseRecommendBeanResponseData) {
                        getView().secondHouseRecommendSuccess(secondHouseRecommendBeanResponseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    //3、租房推荐
    public void getLeaseHouseRecommend(String cityCode) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("cityCode", cityCode);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);//签名

        Subscription subscription = mApiWrapper.getLeaseHouseRecommendParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<LeaseHouseRecommendBean>>() {

                    @Override
                    public void onNext(ResponseListData<LeaseHouseRecommendBean> leaseHouseRecommendBeanResponseData) {
                        getView().leaseHouseRecommendSuccess(leaseHouseRecommendBeanResponseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //4、按价格获取新房推荐
    public void getNewHouseRecommendByPrice(String cityCode) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("cityCode", cityCode);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);//签名

        // Unlike the other listing calls, this one expects a single ResponseData wrapping one
        // NewHouseRecommendByPriceBean rather than a ResponseListData.
        Subscription subscription = mApiWrapper.getNewHouseRecommendByPriceParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<NewHouseRecommendByPriceBean>>() {

                    @Override
                    public void onNext(ResponseData<NewHouseRecommendByPriceBean> newHouseRecommendByPriceBeanResponseData) {
                        getView().newHouseRecommendByPriceSuccess(newHouseRecommendByPriceBeanResponseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //5、二手房热门
    public void getSecondHouseHot(String cityCode) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("cityCode", cityCode);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);//签名

        Subscription subscription = mApiWrapper.getSecondHouseHotParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<SecondHouseHotBean>>() {

                    @Override
                    public void onNext(ResponseListData<SecondHouseHotBean> secondHouseHotBeanResponseData) {
                        getView().secondHouseHotSuccess(secondHouseHotBeanResponseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //6、租房热门
    public void getLeaseHouseHot(String cityCode) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("cityCode", cityCode);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);//签名



        Subscription subscription = mApiWrapper.getLeaseHouseHotParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<LeaseHouseHotBean>>() {

                    @Override
                    public void onNext(ResponseListData<LeaseHouseHotBean> leaseHouseHotBeanResponseData) {
                        getView().leaseHouseHotSuccess(leaseHouseHotBeanResponseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //7、获取首页banner

    public void getBanner(String siteId) {
        // The banner is keyed by siteId instead of cityCode, and its response is one ResponseData
        // wrapping a List<BannerBean>.
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("siteId", siteId);

        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);//签名


        Subscription subscribe = mApiWrapper.getIndexBannerParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<List<BannerBean>>>() {
                    @Override
                    public void onNext(ResponseData<List<BannerBean>> bannerBeanResponseData) {
                        getView().bannerSuccess(bannerBeanResponseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscribe);
    }

    //9、首页意见反馈
    public void getAddFeedBack(String title,String email, String feedBackContent) {
        Map<String,String> params = RequestMapUtil.getNotSignMap();
        // The user id is read from App.getLoginBean() rather than taken as a parameter, so a login
        // bean has to be available when feedback is sent. site is always "index" here.
        params.put("userId", App.getLoginBean().getUserId());
        params.put("site", "index");
        params.put("title", title);
        params.put("email", email);
        params.put("feedBackCon", feedBackContent);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);//签名


        Subscription subscription = mApiWrapper.getAddFeedBackParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData responseData) {
                        // The server's message is toasted for every response, and nothing is
                        // passed on to the view.
                        ToastMaster.toast(responseData.getMsg());
                    }
                }, getView()));

        mCompositeSubscription.add(subscription);
    }


//    展示城市列表

    public void showCityList(Context mContext, AreaListBean dataBean){

        //设置GPS定位的城市名称
        CityPicker.setGpsCityByBaidu(App.getBaseCity().getCityName(), App.getBaseCity().getCodeByBaidu());
        //加载索引城市数据
        ArrayList<BaseCity> data = new ArrayList<>();
        // data collects the hot cities and data1 the cities grouped by letter; they feed
        // setHotData and setData respectively. The GPS city set above comes from
        // App.getBaseCity(), so a base city must already exist.
        ArrayList<BaseCity> data1 = new ArrayList<>();
        ArrayList<String> indexDatas = new ArrayList<>();
        // "#" is always the first index entry, followed by each group's first letter in server
        // order. Groups "A" with two rows and "B" with one give indexDatas ["#","A","B"], and
        // data1 gets three cities whose cityPYFirst is A, A and B. A letter repeated by the server
        // is added twice.
        indexDatas.add("#");
        // getHotList, getList and each getRows are iterated directly, so dataBean and all of these
        // lists must be non-null. Numeric ids become strings by concatenating with an empty
        // string.
        for (AreaListBean.HotListBean hotBean : dataBean.getHotList()) {
            BaseCity mCity = new BaseCity();
            mCity.setCityName(hotBean.getName());
            mCity.setId(hotBean.getId() + "");
            mCity.setHot(true);
            data.add(mCity);
        }
        for (AreaListBean.ListBean hotBean : dataBean.getList()) {
            String title = hotBean.getFirst();
            indexDatas.add(hotBean.getFirst());

            for (AreaListBean.ListBean.RowsBean rowsBean : hotBean.getRows()) {
                BaseCity mCity = new BaseCity();
                mCity.setCityName(rowsBean.getName());
                mCity.setId(rowsBean.getId() + "");
                mCity.setHot(true);
                mCity.setCityPYFirst(title);
                data1.add(mCity);
            }

        }
        // Enables the GPS city row, keeps up to six previously chosen cities and uses the
        // immersive status bar. The picker is opened from the given context.
        CityPicker.with(mContext)  //Activity or Fragment
                //设置是否需要定位功能
                .setUseGpsCity(true)
                //设置显示历史选择城市的个数
                .setMaxHistory(6)
                //设置城市数据源,格式为BaseCity或者其子类
                .setData(data1)
                .setHotData(data)
                .setIndexDatas(indexDatas)
                //设置是否使用沉浸式状态栏
                .setUseImmerseBar(true)
                .setOnCityPickerCallBack(new IOnCityPickerCheckedCallBack() {
                    @Override
                    public void onCityPickerChecked(BaseCity city) {
                        // The chosen city becomes App's base city before the event is posted. A
                        // subscriber handling DataSynEvent code 3007 therefore sees the new city
                        // both in the event and through App.getBaseCity().
                        App.setBaseCity(city);
                        EventBus.getDefault().post(new DataSynEvent<BaseCity>(3007, city));
                    }
                })
                .open();  //显示城市选择界面
    }
}
