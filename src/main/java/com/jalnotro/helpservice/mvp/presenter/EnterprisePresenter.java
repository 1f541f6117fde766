/*
 * Backs the enterprise profile screen: loading merchant information, uploading an image, fetching
 * area lists, and saving edited basic profile data. Every request follows the same order: take a
 * map from RequestMapUtil.getNotSignMap, add the request keys, put a sign computed over the map
 * last, subscribe through newMySubscriber with the view, and keep the subscription in
 * mCompositeSubscription. getProvinces takes no input, while getChildren sends a given areaCode.
 * editInfo picks which profile fields to send from the logged-in user's type, and sends nothing
 * without a login.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.AreaProvincesBean;
import com.jalnotro.helpservice.bean.BasicinfoBean;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.personalCenter.EntMerchantInfoBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IEnterpriseView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class EnterprisePresenter  extends BasePresenter<IEnterpriseView> {

    public EnterprisePresenter(App app) {
        super(app);
    }

    /**
     * 企业信息
     * @param loginBean
     */
    public void getEnterprise(LoginBean loginBean){
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        // The user is taken from the passed LoginBean, not from App, so the caller chooses which
        // account is queried; a null loginBean throws before any request is made.
        signMap.put("userId", loginBean.getUserId());
        signMap.put("sign", SignUtil.generateSignature(signMap));
        Subscription subscription = this.mApiWrapper.getEntMerchantInfo(signMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<EntMerchantInfoBean>>() {
                    @Override
                    public void onNext(ResponseData<EntMerchantInfoBean> responseData) {
                        getView().enterpriseSuccess(responseData);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        // The view is told of failures with onError(null) only while attached; the
                        // error details are not passed on.
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        this.mCompositeSubscription.add(subscription);
    }



    public void getUploadImage(File file){
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();

        // Only token and sign are added here; appid, timestamp and nonce are read back from the
        // same map below and sent as separate arguments next to the multipart part.
        signMap.put("token", App.getLoginBean().getToken());
        signMap.put("sign", SignUtil.generateSignature(signMap));
        //RequestBody体的内容,上传类型，我这里是图片文件
        RequestBody requestFile = RequestBody.create(MediaType
                .parse("image/jpeg"), file);
        //MultipartBody.Part,文件名，文件
        MultipartBody.Part body = MultipartBody.Part.createFormData("imageFile", file.getName(), requestFile);

        Subscription subscription = this.mApiWrapper.getCommonUploadImageParam(body,signMap.get("appid"),signMap.get("timestamp"),signMap.get("nonce"),signMap.get("sign"),signMap.get("token"))
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>() {
                    @Override
                    public void onNext(ResponseData<UploadShowLoveImgBean> responseData) {
                        getView().uploadImageSuccess(responseData);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                },getView()));
        this.mCompositeSubscription.add(subscription);
    }




    /************************************************************************************/
    /*************************** 下面的省市区行政号 **********************************/
    /*
    * 获取省
    * */
    public void getProvinces(){
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        // With no extra keys, the sign covers only what getNotSignMap put in the map.
        signMap.put("sign", SignUtil.generateSignature(signMap));
        Subscription subscription = this.mApiWrapper.getProvincesParam(signMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AreaProvincesBean>>() {
                    @Override
                    public void onNext(ResponseListData<AreaProvincesBean> responseListData) {
                        getView().provincesSuccess(responseListData);
                    }
                }, getView()));
        this.mCompositeSubscription.add(subscription);
    }

    /**
     * 查询省下一级的子节点
     * @param areaCode
     */
    public void getChildren(String areaCode){
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        // areaCode is sent as given, and the list that comes back goes to childrenSuccess
        // unchanged.
        signMap.put("areaCode", areaCode);
        signMap.put("sign", SignUtil.generateSignature(signMap));
        Subscription subscription = this.mApiWrapper.getChildrenParam(signMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AreaChildrenBean>>() {
                    @Override
                    public void onNext(ResponseListData<AreaChildrenBean> responseData) {
                        getView().childrenSuccess(responseData);
                    }
                }, getView()));
        this.mCompositeSubscription.add(subscription);
    }



    /**
     * editInfo:(修改资料). <br/>
     *
     * @param bean 基本资料的bean
     */
    public void editInfo(BasicinfoBean bean) {

        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        signMap.put("userId", bean.userId);
        // userType is put whenever a login exists, even if it is null; the check below then
        // decides whether any request is sent.
        if (App.getLoginBean() != null)
            signMap.put("userType", App.getLoginBean().getUserType());
        // Without a login bean or with a null user type, nothing is sent and the else branch only
        // shows a toast.
        if (App.getLoginBean()!=null&&App.getLoginBean().getUserType() != null) {
            String userType = App.getLoginBean().getUserType();
            // User type "1" sends personal contact fields and city; a null text field becomes ""
            // and a null sex becomes "0". For example, a bean with only nickName "A" sends
            // nickName "A", sex "0" and every other of these fields empty.
            if (userType.equalsIgnoreCase("1")) {
                signMap.put("nickName", bean.nickName == null ? "" : bean.nickName);// 昵称
                signMap.put("headImg", bean.headImg == null ? "" : bean.headImg);// 头像
                signMap.put("sex", bean.sex == null ? "0" : bean.sex); // 性别
                signMap.put("qq", bean.qq == null ? "" : bean.qq);// qq
                signMap.put("weibo", bean.weibo == null ? "" : bean.weibo);// weibo
                signMap.put("weixin", bean.weixin == null ? "" : bean.weixin);// wechat
                signMap.put("city", bean.city == null ? "" : bean.city);// 城市
                signMap.put("address", bean.address == null ? "" : bean.address);// 具体地址
            } else if (userType.equalsIgnoreCase("2")) {
                signMap.put("nickName", bean.nickName == null ? "" : bean.nickName);
                signMap.put("headImg", bean.headImg == null ? "" : bean.headImg);// 头像
                signMap.put("sex", bean.sex == null ? "0" : bean.sex); // 性别
                signMap.put("address", bean.address == null ? "" : bean.address);// 具体地址
                signMap.put("qq", bean.qq == null ? "" : bean.qq);// qq
                signMap.put("weibo", bean.weibo == null ? "" : bean.weibo);// weibo
                signMap.put("weixin", bean.weixin == null ? "" : bean.weixin);// wechat
                signMap.put("alipay", bean.alipay == null ? "" : bean.alipay);// 支付宝
                signMap.put("telephone", bean.telephone == null ? "" : bean.telephone);// 电话
                signMap.put("fax", bean.fax == null ? "" : bean.fax);// 传真
            } else if (userType.equalsIgnoreCase("3")) {
                signMap.put("headImg", bean.headImg == null ? "" : bean.headImg);// 头像
                signMap.put("address", bean.address == null ? "" : bean.address);// 具体地址
                signMap.put("linkName", bean.linkName == null ? "" : bean.linkName);// 联系人
                signMap.put("telephone", bean.telephone == null ? "" : bean.telephone);// 联系电话
                signMap.put("address", bean.address == null ? "" : bean.address);// 公司地址
            } else if (userType.equalsIgnoreCase("4")) {
                signMap.put("headImg", bean.headImg == null ? "" : bean.headImg);// 头像

                signMap.put("entUserId", App.getLoginBean().getEntUserId());// 企业账号商ID
                signMap.put("subAccount", bean.userName == null ? "" : bean.userName);// 子账号
                signMap.put("name", bean.realName == null ? "" : bean.realName);// 联系人
                signMap.put("position", bean.position == null ? "" : bean.position);// 职位
                signMap.put("empNo", bean.empNo == null ? "" : bean.empNo);// 工号
                signMap.put("mobile", bean.mobile == null ? "" : bean.mobile);// 手机号
                signMap.put("sex", bean.sex == null ? "0" : bean.sex);// 性别

            }
            // token goes in before the sign so the sign covers it, and sign is the last key put.
            signMap.put("token", App.getLoginBean().getToken());
            signMap.put("sign", SignUtil.generateSignature(signMap));

            // Every signed entry is printed to standard output; the token's value is replaced with
            // *** while all other values print in full.
            for (Map.Entry<String, String> stringStringEntry : signMap.entrySet()) {
                // 不输出token的值
                String value = "token".equals(stringStringEntry.getKey()) ? "***" : stringStringEntry.getValue();
                System.out.println("输出key= " + stringStringEntry.getKey() + " and value= "
                        + value);
            }

            Subscription subscription = this.mApiWrapper.editBasicinfoBasic(signMap)
                    .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                        @Override
                        public void onNext(ResponseData responseData) {
                            getView().editResult(responseData);
                        }

                        @Override
                        public void onError(HttpExceptionBean error) {
                            // After the default error handling the view gets editResult(null), so
                            // editResult must accept null as the failure signal.
                            super.onError(error);
                            getView().editResult(null);

                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, getView()));
            this.mCompositeSubscription.add(subscription);
        } else {
            ToastMaster.toast("对不起，您还没登录！");
        }
    }
}
