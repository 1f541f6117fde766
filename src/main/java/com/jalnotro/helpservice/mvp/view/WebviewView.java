/*
 * One callback receiving ResponseData typed with Gson's JsonObject, so the implementer handles the
 * JSON structure.
 */
package com.jalnotro.helpservice.mvp.view;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface WebviewView extends BaseView {
    void getShareInfoResult(ResponseData<JsonObject> bean);
}
