/*
 * Single callback handing the implementing view a CreditsRecord wrapped in ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.setting;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.setting.CreditsRecord;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ICreditsRecordView extends BaseView {

    void getCreditsRecords(ResponseData<CreditsRecord> obj);

}
