/*
 * Runs the search screen's server calls and keeps its local search history. getSearch,
 * getSearchHot and getSearchPrompt each send a signed map scoped to the city code of
 * LocationInfoManager's main location area. getSearchHot and getSearchPrompt pass successful data
 * to the ISearchView and toast the server message on failure. There are two separate history
 * stores. One is a comma-joined string in SharedPreferences file "historyRecords" under key
 * "search", used by putRecords, getSearchHistory and removeSearchHistory. The other is a list
 * saved as a data bean under "houseSearch"/"houseSearchKey", used by getSearchList, saveSearchList
 * and clearSearchList. Both keep the newest entry first and move a repeated entry to the front.
 */
package com.jalnotro.helpservice.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.SearchPromptBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.ISearchView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

/**
 * 搜索
 *
 */
public class SearchPresenter extends BasePresenter<ISearchView> {

    public SearchPresenter(App app) {
        super(app);
    }
    /**
     * Holds the list most recently built by getSearchHistory.
     */
    private List<String> mOriginalValues;
    public void getSearch(String type, String text, String page,String pageSize){
        Map<String, String> map = RequestMapUtil.getNotSignMap();

       // The city code is read on every call, so a change of main location applies to the next
       // request.
       map.put("cityCode", LocationInfoManager.getInstance().getMainLocationArea().getCityCode());
        map.put("type",type);
        map.put("text",text);
        // page and pageSize are optional; a null leaves the key out of both the request and the
        // signature.
        if(page!=null){
            map.put("page",page);
        }
        if(pageSize!=null){
            map.put("pageSize", pageSize);
        }

        map.put("sign", SignUtil.generateSignature(map));
        Observable<ResponseData> observable= mApiWrapper.getIndexSearchParam(map);
        Subscription subscription = observable.subscribe(newMySubscriber(
                new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                               // The server message is toasted for every reply, success or not;
                               // successful data is only logged and never reaches the view.
                               ToastMaster.toast(responseData.getMsg());
                        if (responseData.isSuccess()){
                            Log.e("TAG",responseData.getData().toString());

                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getSearchHot( String type){
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        map.put("cityCode", LocationInfoManager.getInstance().getMainLocationArea().getCityCode());
        map.put("type",type);

        map.put("sign", SignUtil.generateSignature(map));
        Observable<ResponseListData<String>> observable= mApiWrapper.getSearchHotParam(map);
        Subscription subscription = observable.subscribe(newMySubscriber(
                new SimpleMyCallBack<ResponseListData<String>>() {
                    @Override
                    public void onNext(ResponseListData<String> responseData) {
                        // Only a successful reply reaches the view; otherwise the server message
                        // is toasted.
                        if (responseData.isSuccess()){
                              getView().searchHotSuccess(responseData.getData());
                            Log.e("TAG",responseData.getData().toString());
                        }else {
                            ToastMaster.toast(responseData.getMsg());
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    public void getSearchPrompt(String type,String requirement){
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        map.put("cityCode", LocationInfoManager.getInstance().getMainLocationArea().getCityCode());
        map.put("type",type);
        map.put("requirement",requirement);
        map.put("sign", SignUtil.generateSignature(map));
        Observable<ResponseListData<SearchPromptBean>> observable= mApiWrapper.getSearchPromptParam(map);
        Subscription subscription = observable.subscribe(newMySubscriber(
                new SimpleMyCallBack<ResponseListData<SearchPromptBean>>() {
                    @Override
                    public void onNext(ResponseListData<SearchPromptBean> responseData) {
                        // Same pattern as getSearchHot: success goes to the view, and failure
                        // shows the server message.
                        if (responseData.isSuccess()){
                            getView().getSearchPromptSuccess(responseData.getData());
                            Log.e("TAG",responseData.getData().toString());
                        }else {
                            ToastMaster.toast(responseData.getMsg());
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void putRecords(String record){
        // An empty record returns without touching the stored history.
        if(record.length()<1) return;
        String history = SharedPreferencesUtils.getString(getApp(), "historyRecords", "search");
        // Example: the stored value "b,a," splits to [b, a], because split drops trailing empty
        // strings.
        String[] array = history.split(",");
        List<String> list = new ArrayList<>(Arrays.asList(array));
        if(list.size()>0){
            // Only the first equal entry is removed; breaking right after remove(i) avoids
            // stepping over the element that shifts into index i. With [b, a] and record "a" the
            // list becomes [b], and the next step makes it [a, b].
            for (int i=0;i<list.size();i++ ) {
                String str = list.get(i);
                if (record.equals(str)) {
                    list.remove(i);
                    break;
                }
            }
            list.add(0, record);
        }

          if(list.size()>0){
              StringBuilder sb = new StringBuilder();
              // Each entry is written followed by a comma, so [a, b] is stored as "a,b,";
              // getSearchHistory relies on split dropping that trailing empty piece.
              for (int i = 0;i<list.size();i++){
                  sb.append(list.get(i)+",");
              }
              SharedPreferencesUtils.putString(getApp(), "historyRecords", "search", sb.toString());
          }else {
              SharedPreferencesUtils.putString(getApp(), "historyRecords", "search", record+",");
          }
    }

    /**
     * 获取搜索历史记录
     * @return
     */
    public List<String> getSearchHistory() {
        // An empty value returns null rather than a list. mOriginalValues is replaced on every
        // call.
        String history = SharedPreferencesUtils.getString(getApp(), "historyRecords", "search","");
        if(history!=null){
            String[] array = history.split(",");
            mOriginalValues = new ArrayList<String>();
            // Splitting an empty string gives one empty element, so this check is how an empty
            // stored value is recognised.
            if (array.length == 1 && array[0].length() == 0) {
                return null;
            }
            // Entries come back in stored order, newest first, because putRecords always inserts
            // at index 0.
            for (int i = 0; i < array.length; i++) {
                mOriginalValues.add(array[i]);
            }
            return mOriginalValues;
        }
        return null;
    }
    /**
     * 清空搜索历史记录
     */
    public void removeSearchHistory() {
        // Clears the whole "historyRecords" preferences file, not only the "search" key, and
        // commits synchronously; the "houseSearch" list is not affected.
        getApp().getSharedPreferences("historyRecords", Context.MODE_PRIVATE).edit().clear().commit();
    }



    public List<String> getSearchList(){
        // The stored bean is cast unchecked to List<String>; when nothing is stored an empty list
        // is returned, so this method never returns null.
        List<String> searchKey = (List<String>) SharedPreferencesUtils.getDataBean(App.getInstance(), "houseSearch", "houseSearchKey");
        if(searchKey==null){
            searchKey = new ArrayList<>();
        }
        return searchKey;
    }

    public void saveSearchList(String searchKey){
        if(searchKey==null|| "".equals(searchKey)) return;
        List<String> strings = getSearchList();
        if(strings==null){
            strings=new ArrayList<>();
        }
        if(strings.size()>0){
            // Every entry equal to searchKey is removed, unlike putRecords, which removes only the
            // first match.
            Iterator<String> iterator = strings.iterator();
            while (iterator.hasNext()) {
                 if(searchKey.equals(iterator.next())){
                     iterator.remove();
                 }
            }
        }

        // Example: [b, a, c] with "a" becomes [b, c], then [a, b, c]. No limit is put on the
        // list's length.
        strings.add(0,searchKey);
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "houseSearch", "houseSearchKey",strings);
    }
    public void clearSearchList(){
        // Saves an empty list rather than removing the key; getSearchList then returns that empty
        // list.
        List<String> strings = getSearchList();
        strings.clear();
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "houseSearch", "houseSearchKey",strings);
    }
}
