/*
 * Callbacks for the result of collecting an emoji and of loading the collected-emoji list, each
 * given the response wrapper.
 */
package com.jalnotro.helpservice.module_chat.view.viewimp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_chat.bean.EmojiCollectBean;
import com.jalnotro.helpservice.module_chat.bean.EmojiCollectListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface EmojiView extends BaseView {

   void collectEmoji(ResponseData<EmojiCollectBean> result);

   void queryEmojiCollectList(ResponseData<EmojiCollectListBean>result);
}
