/*
 * Renders GroupMessage group-card bubbles in the chat screen. newView inflates the item layout and
 * caches its child views in a ViewHolder stored as the view's tag. bindView marks the name view
 * with the message now bound and starts a group base-info request through ChatSettingsPresenter.
 * The response callback compares that mark with its own message to drop answers meant for a
 * recycled row, then shows the server's group name, number and head image, or falls back to the
 * values carried in the message. Tapping a card opens ContentActivity with the message's group id.
 */
package com.jalnotro.helpservice.module_chat.view.view.group;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.db.bean.GroupBaseBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.presenter.message.ChatSettingsPresenter;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

@ProviderTag(
        messageContent = GroupMessage.class,//注意这个是根据定义时的类名传参数
        showProgress = false,
        showReadState = true)
public class GroupMessageItemProvider extends IContainerItemProvider.MessageProvider<GroupMessage> {

    /**
     * Caches the three child views so each bind avoids repeated findViewById lookups.
     */
    private static class ViewHolder {
        TextView tv_name, tv_content;
        ImageView img_logo;
    }

    @Override
    public void bindView(View view, int i, final GroupMessage content, UIMessage message) {
        // Assumes the view came from newView, which is where the holder tag is set.
        final ViewHolder holder = (ViewHolder) view.getTag();
        // Marks which message this row now shows; the request callback checks this mark by
        // identity.
        holder.tv_name.setTag(content);
        // Name, number and image are filled only inside the asynchronous callback, not here.
        getGroupInfo(content, holder.tv_name, holder.tv_content, holder.img_logo);
    }

    //会话列表该条消息显示的内容
    @Override
    public Spannable getContentSummary(GroupMessage data) {
        return new SpannableString("[群名片]");
    }

    // 点击消息，跳转群聊界面
    @Override
    public void onItemClick(View view, int i, GroupMessage content, UIMessage message) {
        Intent intent = new Intent(view.getContext(), ContentActivity.class);
        // Passes the numeric key_fragment as is, plus the group id rather than the displayed group
        // number.
        intent.putExtra("key_fragment", 393234);
        intent.putExtra("groupId", content.getGroupId());
        view.getContext().startActivity(intent);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_message_group, null);
        ViewHolder holder = new ViewHolder();
        holder.img_logo = (ImageView) view.findViewById(R.id.img_logo);
        holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
        holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
        // Stores the holder so bindView can fetch it without looking views up again.
        view.setTag(holder);
        return view;
    }

    /**
     * 查询群基本信息，失败时使用消息自带的信息
     */
    public void getGroupInfo(final GroupMessage detailsBean, final TextView tv_name, final TextView tv_num, final ImageView img_logo) {
        // A new presenter and a new request are made on every bind, including rebinding the same
        // message.
        new ChatSettingsPresenter(App.getInstance()).getGroupBase(detailsBean.getGroupId(), new SimpleMyCallBack<ResponseData<GroupBaseBean>>() {
            @Override
            public void onNext(ResponseData<GroupBaseBean> responseData) {
                // If the row has since been bound to another message, this result is dropped; a
                // null tag still lets it through.
                Object boundContent = tv_name.getTag();
                if (boundContent != null && boundContent != detailsBean) {
                    return;
                }
                // Server data is used only when the response is marked successful and carries
                // data; otherwise the message's own fields are shown.
                if (responseData.isSuccess() && null != responseData.getData()) {
                    GroupBaseBean groupBaseBean = responseData.getData();
                    tv_name.setText(groupBaseBean.getGroupName());
                    // tv_num is the content text view passed from bindView, and it receives the
                    // group number.
                    tv_num.setText(groupBaseBean.getGroupNo());
                    // Glide loads with the application context, crops the image into a circle and
                    // shows a gray group placeholder until it loads.
                    Glide.with(App.getInstance())
                            .load(groupBaseBean.getHeadImg())
                            .centerCrop()
                            .bitmapTransform(new CropCircleTransformation(App.getInstance()))
                            .placeholder(R.mipmap.group_list_img_gray)
                            .into(img_logo);
                } else {
                    tv_name.setText(detailsBean.getGroupName());
                    tv_num.setText(detailsBean.getGroupNo());
                    Glide.with(App.getInstance())
                            .load(detailsBean.getHeadImg())
                            .centerCrop()
                            .bitmapTransform(new CropCircleTransformation(App.getInstance()))
                            .placeholder(R.mipmap.group_list_img_gray)
                            .into(img_logo);
                }
            }
        });
    }
}
