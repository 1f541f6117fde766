/*
 * Shows a shared contact card in the RongCloud chat list. Each row first shows the name, user
 * number and avatar carried in the message. getUserInfo then asks the server for that user's
 * current details. If the row still belongs to the same user, the reply replaces them with the
 * note name or nickname, the user number and a circular avatar. The user id stored as the name
 * view's tag lets late replies for recycled rows be dropped. Tapping opens ContentActivity with
 * the card's user id, and the summary wording depends on whether the logged-in user is the card's
 * user.
 */
package com.jalnotro.helpservice.module_chat.view.view.contacts;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.util.GlideCircleTransform;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.presenter.message.ChatSettingsPresenter;
import com.jalnotro.helpservice.util.GlideRoundTransform;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = ContactsMessage.class, showProgress = false, showReadState = true)
public class ContactsItemProvider extends IContainerItemProvider.MessageProvider<ContactsMessage> {

    /**
     * Child views found once in newView and reused through the row's tag.
     */
    private static class ViewHolder {
        LinearLayout ll_parent;
        TextView tv_name;
        TextView tv_content;
        ImageView img_logo;
    }

    @Override
    public void bindView(View v, int position, ContactsMessage content, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.tv_content.setText(content.getUserNo());
        holder.tv_name.setText(content.getName());
        // Shows the avatar at once from the message data, with a rounded transform and a
        // placeholder, before any server reply.
        Glide.with(v.getContext()).load(content.getHeadImg()).bitmapTransform(new GlideRoundTransform(v.getContext())).placeholder(R.drawable.touxiang).into(holder.img_logo);
        // Starts the asynchronous refresh. On success it overwrites the name, number and avatar
        // set just above.
        getUserInfo(content.getUserId(), holder.tv_name, holder.tv_content, holder.img_logo);
    }

    @Override
    public Spannable getContentSummary(ContactsMessage location) {
        // Compares the card's userId with the logged-in user's id. If both are "u1", the summary
        // is the form without a sender. Otherwise the sender's nickname is put in front.
        if (location.getUserId().equals(App.getLoginBean().getUserId())) {
            return new SpannableString("你推荐了" + location.getName());
        } else {
            return new SpannableString(location.getSenderNickName() + "向你推荐了" + location.getName());
        }
    }

    @Override
    public void onItemClick(View view, int position, ContactsMessage content, UIMessage message) {
        Intent intent = new Intent(view.getContext(), ContentActivity.class);
        // The card's userId is the only data handed to ContentActivity, together with a fixed
        // key_fragment number.
        intent.putExtra("key_fragment", 1795);
        intent.putExtra("UserId", content.getUserId());
        view.getContext().startActivity(intent);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated with a null parent. The ViewHolder is attached as the tag that bindView reads.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_contacts, null);
        ViewHolder holder = new ViewHolder();
        holder.img_logo = view.findViewById(R.id.img_logo);
        holder.tv_name = view.findViewById(R.id.tv_name);
        holder.tv_content = view.findViewById(R.id.tv_content);
        holder.ll_parent = view.findViewById(R.id.ll_parent);
        view.setTag(holder);
        return view;
    }

    /**
     * Sends a user-info query through a new ChatSettingsPresenter built on the application
     * instance. The callback writes straight into the views passed in, so those views may belong
     * to a different message by the time it runs.
     */
    public void getUserInfo(String userId, TextView tvName, TextView tvContent, ImageView imgLogo) {
        // Records which user this row now expects. A reused row gets its new user's id here before
        // any older reply arrives.
        tvName.setTag(userId);
        ChatSettingsPresenter mChatSettingsPresenter = new ChatSettingsPresenter(App.getInstance());
        mChatSettingsPresenter.queryUserInfo(userId, App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData<User>>() {
            @Override
            public void onNext(ResponseData<User> data) {
                // Suppose a row is bound to user A and then reused for user B. A's late reply
                // finds tag B and returns without touching the views.
                if (!TextUtils.equals(userId, (String) tvName.getTag())) {
                    return;
                }
                // A failed reply or empty data leaves the values taken from the message on screen.
                if (data.isSuccess() && data.getData() != null) {
                    User user = data.getData();
                    // A non-empty note name wins over the nickname. For example, note "Boss" with
                    // nickname "Li" shows "Boss".
                    if (!TextUtils.isEmpty(user.noteName)) {
                        tvName.setText(user.noteName);
                    } else {
                        tvName.setText(user.nickName);
                    }
                    tvContent.setText(user.getUserNo());

                    // Loads with the application context and a circle transform, unlike the
                    // rounded transform bindView uses, so the avatar's shape changes once this
                    // reply arrives.
                    Glide.with(App.getInstance())
                            .load(user.getHeadImg())
                            .bitmapTransform(new GlideCircleTransform(App.getInstance()))
                            .placeholder(R.drawable.touxiang)
                            .into(imgLogo);
                }
            }
        });
    }

}
