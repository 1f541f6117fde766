/*
 * Callback that receives the response after a recent file's download status is updated.
 */
package com.jalnotro.helpservice.module_chat.view.viewimp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface UpdateRecentFileStatusView extends BaseView {
    void updateDownloadStatus(ResponseData result);
}
