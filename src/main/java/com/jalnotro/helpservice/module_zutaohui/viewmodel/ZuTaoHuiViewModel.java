/*
 * Drives the module's requests: each reqX method builds a parameter map, adds the logged-in user's
 * id when there is one, signs it and sets it on a private SingleLiveEvent. The matching getX
 * LiveData maps each set value through switchMap to a repository call, so a view observes getX and
 * then triggers loads with reqX. The five trigger fields are independent of each other, and within
 * one chain switchMap drops the previous request's LiveData when a newer map arrives.
 */
package com.jalnotro.helpservice.module_zutaohui.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.personalCenter.PersonalDataBean;
import com.jalnotro.helpservice.module_chat.bean.CustomerListBean;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_zutaohui.bean.MessageDetailsBean;
import com.jalnotro.helpservice.module_zutaohui.bean.MessageListBean;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.teltarel.yyxarch.base.mvvm.BaseViewModel;
import com.teltarel.yyxarch.livedata.SingleLiveEvent;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ZuTaoHuiViewModel extends BaseViewModel<ZuTaoHuiRepository> {
    /**
     * Trigger for getUserInfo: reqUserInfo writes a signed map here, and switchMap turns it into a
     * repository call.
     */
    private SingleLiveEvent<Map<String, String>> reqUserInfo = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqMessagelist = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqMessageDetails = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqCustomerList = new SingleLiveEvent<>();
    private SingleLiveEvent<Map<String, String>> reqNoReadMessageCount = new SingleLiveEvent<>();


    public ZuTaoHuiViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * Each call builds a new switchMap chain over reqUserInfo, so the view should keep the
     * returned LiveData and observe it rather than call this again.
     */
    public LiveData<BaseDatas<PersonalDataBean>> getUserInfo() {
        return Transformations.switchMap(reqUserInfo, map -> mRepository.getUserInfo(map));
    }

    public LiveData<BaseDatas<MessageListBean>> getMessagelist() {
        return Transformations.switchMap(reqMessagelist, map -> mRepository.getMessagelist(map));
    }
    public LiveData<BaseDatas<MessageDetailsBean>> getMessageDetails() {
        return Transformations.switchMap(reqMessageDetails, map -> mRepository.getMessageDetails(map));
    }

    public LiveData<BaseDatas<CustomerListBean>> getCustomerList() {
        return Transformations.switchMap(reqCustomerList, map -> mRepository.customerList(map));
    }

    public LiveData<BaseDatas<JsonObject>> getNoReadMessageCount() {
        return Transformations.switchMap(reqNoReadMessageCount, map -> mRepository.queryNoReadMessageCount(map));
    }

    public void reqUserInfo() {
        // Signing order matters: userId is added before generateSignature so the signature covers
        // it, and sign is added afterwards so it is not part of its own input. With no login,
        // userId is simply left out and the signature covers the remaining entries.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            map.put("userId", loginBean.getUserId());
        }

        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        // setValue is the main-thread LiveData setter, so reqUserInfo must be called on the main
        // thread.
        reqUserInfo.setValue(map);
    }

    //page 页数
    //pageSize 每页数量
    public void reqMessagelist(String page,String pageSize) {
        // Example: reqMessagelist("1", "20") with a logged-in user yields the base map plus
        // userId, page=1 and pageSize=20, then a sign over those entries. A null page or pageSize
        // is omitted rather than sent empty.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            map.put("userId", loginBean.getUserId());
        }
        if(page != null){
            map.put("page", page);
        }
        if(pageSize != null){
            map.put("pageSize", pageSize);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        reqMessagelist.setValue(map);
    }
    //uid  消息id
    public void reqMessageDetails(String uid) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            map.put("userId", loginBean.getUserId());
        }
        // A null uid is left out, so the request is still signed and sent, just without a message
        // id.
        if(uid != null){
            map.put("uid", uid);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        reqMessageDetails.setValue(map);
    }

    public void reqCustomerList() {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            map.put("userId", loginBean.getUserId());
        }

        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        reqCustomerList.setValue(map);
    }

    public void reqNoReadMessageCount() {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            map.put("userId", loginBean.getUserId());
        }

        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        reqNoReadMessageCount.setValue(map);
    }

}
