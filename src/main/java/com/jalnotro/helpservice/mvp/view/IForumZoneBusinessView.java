/*
 * View contract for the business forum zone. It receives industry classify counts and district
 * classify counts as separate beans without a wrapper.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.DistClassfyContBean;
import com.jalnotro.helpservice.bean.IndustClassifyCountBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IForumZoneBusinessView extends BaseView {

    void industClassifyCount(IndustClassifyCountBean data);

    void distClassifyCountSuccess(DistClassfyContBean data);

}
