/*
 * Callbacks for a comment message view. Comments arrive as a list of AdvisoryMessageBean, and the
 * mark-read outcome returns as an untyped ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.message.locality;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AdvisoryMessageBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface ICommentMessageView extends BaseView {
    void industyCommentSuccess(ResponseData<List<AdvisoryMessageBean>> data);
    void industyMarkReadSuccess(ResponseData data);
}
