/*
 * Shows VoteMessage items in the conversation view. newView inflates the vote layout and caches
 * its child views in a ViewHolder stored as the view's tag. bindView then fills the title and
 * options from that holder and hides the third option when it is empty. The list summary is always
 * the fixed label "[投票]". Tapping an item opens ContentActivity with the vote identifier and the
 * conversation's target id.
 */
package com.jalnotro.helpservice.module_chat.view.view.vote;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 接收端 自定义消息呈现
 */
@ProviderTag(messageContent = VoteMessage.class, showReadState = true, showProgress = false)
public class VoteMessageItemProvider extends IContainerItemProvider.MessageProvider<VoteMessage> {



    @Override//列表展示消息，闪现展示
    public Spannable getContentSummary(VoteMessage data) {
        return new SpannableString("[投票]");
    }

    @Override//点击事件，点击跳转界面
    public void onItemClick(View view, int position, VoteMessage content, UIMessage message) {

        //点击跳转页面
        Intent intent = new Intent(view.getContext(), ContentActivity.class);
        // The key_fragment value selects which screen ContentActivity shows; VotePlugin passes
        // 393591 for its screen, this uses 393592.
        intent.putExtra("key_fragment", 393592);
        intent.putExtra("voteId", content.getVoteNo());
        // The conversation's target id is passed under groupId, the same extra key VotePlugin
        // uses.
        intent.putExtra("groupId", message.getTargetId());
        view.getContext().startActivity(intent);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated with no parent, so the list container attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_vote, null);

        ViewHolder viewHolder = new ViewHolder();

        viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
        viewHolder.ck_1 = (CheckBox) view.findViewById(R.id.ck_1);
        viewHolder.ck_2 = (CheckBox) view.findViewById(R.id.ck_2);
        viewHolder.ck_3 = (CheckBox) view.findViewById(R.id.ck_3);

        viewHolder.ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
        // Storing the holder as the tag lets bindView reach the child views without calling
        // findViewById again.
        view.setTag(viewHolder);
        return view;
    }

    @Override//绑定数据，消息呈现
    public void bindView(View view, int position, VoteMessage content, UIMessage message) {
        // This cast depends on the view having come from newView, which set the tag.
        ViewHolder viewHolder = (ViewHolder) view.getTag();


        viewHolder.tv_title.setText("投票： "+content.getVoteTitle());
        viewHolder.ck_1.setText(content.getOption1());
        viewHolder.ck_2.setText(content.getOption2());
        viewHolder.ck_3.setText(content.getOption3());
        // Both branches set visibility explicitly, so a view bound earlier to a two-option vote
        // shows the third box again when a three-option vote is bound to it.
        if (TextUtils.isEmpty(content.getOption3())){
            viewHolder.ck_3.setVisibility(View.GONE);
        }else{
            viewHolder.ck_3.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 容器布局对应的控件ID实体
     */
    private static class ViewHolder {
        TextView  tv_title;
        CheckBox ck_1;
        CheckBox ck_2;
        CheckBox ck_3;
        LinearLayout ll_parent;
    }
}
