/*
 * Exposes the module's network calls as LiveData: each method passes its parameter map unchanged
 * to the matching call on the inherited mApi and hands the returned Deferred to
 * LiveDataObservableAdapter.fromDeferred. The repository adds no signing, caching or error
 * handling, so callers build and sign the map first.
 */
package com.jalnotro.helpservice.module_zutaohui.viewmodel;

import android.arch.lifecycle.LiveData;

import com.teltarel.yyxarch.base.BaseRepository;
import com.teltarel.yyxarch.livedata.LiveDataObservableAdapter;

import java.util.Map;

public class ZuTaoHuiRepository extends BaseRepository<ZuTaoHuiService> {

    /**
     * Returns an untyped LiveData, so the element type is fixed only by the type the caller
     * declares, and it is not checked here.
     */
    public LiveData getThirdParty(Map<String,String> params) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred( mApi.getThirdParty(params));
    }

    public LiveData getMessagelist(Map<String,String> params) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred( mApi.getMessagelist(params));
    }

    public LiveData getUserInfo(Map<String,String> params) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred( mApi.getUserInfo(params));
    }

    public LiveData getMessageDetails(Map<String,String> params) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred( mApi.getMessageDetails(params));
    }

    public LiveData customerList(Map<String,String> params) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred( mApi.customerList(params));
    }

    public LiveData queryNoReadMessageCount(Map<String,String> params) {
        return LiveDataObservableAdapter.INSTANCE.fromDeferred( mApi.queryNoReadMessageCount(params));
    }
}
