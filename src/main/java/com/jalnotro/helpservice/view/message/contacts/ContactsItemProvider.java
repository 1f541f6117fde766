/*
 * Renders a contact card message in the chat list. newView inflates the card and caches its child
 * views in a holder, and bindView fills it from the fields carried in the message. bindView then
 * asks the server for that user's current profile and overwrites name, signature and avatar when
 * the reply arrives. Rows are recycled, so the requested user id is kept as a tag on the name view
 * and checked in the callback; a late reply for a row that now shows another contact is ignored.
 * Tapping the check text starts ContentActivity with a fragment key and the user id.
 */
package com.jalnotro.helpservice.view.message.contacts;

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
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.presenter.message.ChatSettingsPresenter;
import com.jalnotro.helpservice.util.GlideRoundTransform;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Bound to ContactsMessage content; no send progress is shown, but read state is.
 */
@ProviderTag(messageContent = ContactsMessage.class, showProgress = false, showReadState = true)
public class ContactsItemProvider extends IContainerItemProvider.MessageProvider<ContactsMessage> {


    @Override
    public void bindView(View view, int position, final ContactsMessage contactsMessage, UIMessage uiMessage) {
        // Relies on newView having set a ViewHolder tag; a view that was not inflated there would
        // fail at this point.
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        //设置个性签名
        viewHolder.tv_content.setText("签名："+contactsMessage.getSign());
        // A null or empty signature replaces the text just set, so the card shows the placeholder
        // line instead of a bare prefix or the word null.
        if (TextUtils.isEmpty(contactsMessage.getSign())){
            viewHolder.tv_content.setText("签名：该主人比较神秘，没有个性签名");
        }
        //设置姓名
        viewHolder.tv_name.setText(contactsMessage.getName());
        //设置头像
        Glide.with(view.getContext())
                .load(contactsMessage.getHeadImg())
                .bitmapTransform(new GlideRoundTransform(view.getContext()))
                .placeholder(R.drawable.touxiang_img)
                .into(viewHolder.img_logo);
        //查看详情
        viewHolder.tv_cheak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is started from the tapped view's context, so the provider itself
                // holds no context.
                Intent intent = new Intent(view.getContext(), ContentActivity.class);
                intent.putExtra("key_fragment", 1795);
                intent.putExtra("UserId",contactsMessage.getUserId());
                view.getContext().startActivity(intent);

            }
        });
        //获取用户信息
        getUserInfo(contactsMessage.getUserId(),viewHolder.tv_name,viewHolder.tv_content,viewHolder.img_logo);
    }

    @Override
    public Spannable getContentSummary(ContactsMessage contactsMessage) {
        // The conversation list summary is fixed text and does not depend on the message fields.
        return new SpannableString("[用户推荐]");
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflating with a null parent means the layout attributes on the item's root are not
        // resolved against the list's container.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_contacts, null);
        ViewHolder holder = new ViewHolder();
        holder.img_logo = (ImageView)view.findViewById(R.id.img_logo);
        holder.tv_name= view.findViewById(R.id.tv_name);
        holder.tv_content= view.findViewById(R.id.tv_content);
        holder.tv_cheak= view.findViewById(R.id.tv_cheak);
        holder.tv_type= view.findViewById(R.id.tv_type);
        holder.ll_parent = view.findViewById(R.id.ll_parent);
        view.setTag(holder);
        return view;
    }

    @Override
    public void onItemClick(View view, int i, ContactsMessage contactsMessage, UIMessage uiMessage) {
        //点击事件
    }

    /**
     * Child views are looked up once per inflated row and reused by every later bind of that row.
     */
    private static class ViewHolder {
        TextView tv_cheak;
        TextView tv_content;
        TextView tv_name;
        TextView tv_type;
        LinearLayout ll_parent;
        ImageView img_logo;
    }

    //获取用户信息
    public void getUserInfo(final String id,final TextView tv_name, final TextView tv_content, final ImageView img_logo){
        // The tag ties this row to the id being requested. A later bind overwrites it, and the
        // callback compares against it.
        tv_name.setTag(R.id.tv_name, id);
        // A new presenter is created for each call. The logged-in user's id is the second
        // argument, so App.getLoginBean must not be null here.
        new ChatSettingsPresenter(App.getInstance()).queryUserInfo(id, App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData<User>>(){
            @Override
            public void onNext(final ResponseData<User> data) {
                // Example: a row is bound to user A and its request is sent, then the row is
                // recycled and rebound to user B before the reply. The tag now holds B, so A's
                // reply fails the equals check and is dropped.
                if(data.isSuccess() && TextUtils.equals(id, (String) tv_name.getTag(R.id.tv_name))){
                   // A successful reply with no data leaves the values taken from the message in
                   // place.
                   if (data.getData()!=null){
                       User user = data.getData();
                       //设置个性签名
                       tv_content.setText("签名："+user.getSign());
                       if (TextUtils.isEmpty(user.getSign())){
                           tv_content.setText("签名：该主人比较神秘，没有个性签名");
                       }
                       //设置姓名
                       tv_name.setText(user.getNickName());
                       //设置头像
                       Glide.with(App.getInstance())
                               .load(user.getHeadImg())
                               .bitmapTransform(new GlideRoundTransform(App.getInstance()))
                               .placeholder(R.drawable.touxiang_img)
                               .into(img_logo);
                   }
                }
            }
        });
    }
}
