package com.jalnotro.helpservice.module_chat.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.MessageType;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.util.MessageManagaUtil;
import com.jalnotro.helpservice.module_chat.view.view.activity.ActivityMessage;
import com.jalnotro.helpservice.module_chat.view.view.contacts.ContactsMessage;
import com.jalnotro.helpservice.module_chat.view.view.file.CustomFileMessage;
import com.jalnotro.helpservice.module_chat.view.view.gift.GiftMessage;
import com.jalnotro.helpservice.module_chat.view.view.group.GroupMessage;
import com.jalnotro.helpservice.module_chat.view.view.heyuan.HeYuanMessage;
import com.jalnotro.helpservice.module_chat.view.view.redpackte.HintMessage;
import com.jalnotro.helpservice.module_chat.view.view.redpackte.RedPackteMessage;
import com.jalnotro.helpservice.module_chat.view.view.share.ShareMessage;
import com.jalnotro.helpservice.module_chat.view.view.video.VideoMessage;
import com.jalnotro.helpservice.module_chat.view.view.vote.VoteMessage;
import com.jalnotro.helpservice.module_lovejourney.rongim.AlbumShareMessage;
import com.jalnotro.helpservice.module_lovejourney.rongim.BindApplyMessage;
import com.jalnotro.helpservice.module_lovejourney.rongim.ShowLoveMessage;
import com.jalnotro.helpservice.module_lovejourney.rongim.TaskRemindMessage;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.mvp.presenter.message.ConversationPresenter;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.message.UserInfoManager;
import com.jalnotro.helpservice.view.dialog.CommonDeleteTipsPopupWindow;

import io.rong.common.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 会话列表适配器。负责把单条会话信息展示在列表中。
 */
public class ConversationListPrivateAdapter extends ConversationListAdapter {

    private static final String TAG="ConversationListPrivateAdapter";

    Context mContext;

    LayoutInflater mInflater;

    private ConversationPresenter conversationPresenter;

    public ConversationListPrivateAdapter(Context context) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // The presenter is built from the application instance, not the adapter's context.
        // bindView uses it for every row's profile lookup.
        conversationPresenter = new ConversationPresenter(App.getInstance());
    }

    /**
     * 添加Item
     *
     * @param newItem 会话信息 UIConversation
     */
    @Override
    public void add(UIConversation newItem, int index) {
        // System conversations are kept only for a fixed set of target ids, and every other system
        // id is dropped without notice. Conversation types not handled below, such as discussions,
        // are never added.
        if (newItem.getConversationType() == Conversation.ConversationType.SYSTEM) {
            String targetId = newItem.getConversationTargetId();

            // bindView gives fixed titles, unread counts and avatars to 101 through 105 and 200.
            // 300 is let through but gets none of those.
            if (targetId.equals("101") || targetId.equals("102") || targetId.equals("103") || targetId.equals("104") || targetId.equals("105") || targetId.equals("200") || targetId.equals("300")) {
                super.add(newItem, index);
            }
        } else if (newItem.getConversationType() == Conversation.ConversationType.GROUP) {
            // Group conversations are always added, with no filtering on their content.
            super.add(newItem, index);
        } else if (newItem.getConversationType() == Conversation.ConversationType.PRIVATE) {
            try {
                String content = "";
                if (newItem.getMessageContent() instanceof TextMessage) {
                    content = ((TextMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof LocationMessage) {
                    content = ((LocationMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof ImageMessage) {
                    content = ((ImageMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof VoiceMessage) {
                    content = ((VoiceMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof RichContentMessage) {
                    content = ((RichContentMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof GiftMessage) {
                    content = ((GiftMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof ShareMessage) {
                    content = ((ShareMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof ContactsMessage) {
                    content = ((ContactsMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof GroupMessage) {
                    content = ((GroupMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof ActivityMessage) {
                    content = ((ActivityMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof RedPackteMessage) {
                    content = ((RedPackteMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof HintMessage) {
                    content = ((HintMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof HeYuanMessage) {
                    content = ((HeYuanMessage) newItem.getMessageContent()).getExtra();
                }  else if (newItem.getMessageContent() instanceof VideoMessage) {
                    content = ((VideoMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof RecallNotificationMessage) {
                    // Recall notifications carry no extra of their own, so the conversation's
                    // extra is used instead. When that is empty, a single history message anchored
                    // at the latest message id is fetched, its extra is copied onto the item, and
                    // add is entered again. If the fetch fails or finds no extra, the item is
                    // never added.
                    content = newItem.getExtra();
                    if (TextUtils.isEmpty(content)) {
                        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, newItem.getConversationTargetId(), newItem.getLatestMessageId(), 1, new RongIMClient.ResultCallback<List<Message>>() {
                            @Override
                            public void onSuccess(List<Message> messages) {
                                if (messages != null && messages.size() > 0) {
                                    Message msg = messages.get(0);
                                    String extra = msg.getExtra();
                                    if (msg.getContent() instanceof TextMessage) {
                                        extra = ((TextMessage) msg.getContent()).getExtra();
                                    }
                                    if (!TextUtils.isEmpty(extra)) {
                                        newItem.setExtra(extra);
                                        // Re-entering add is safe because the item's extra is now
                                        // non-empty, so the recall branch skips the fetch on the
                                        // second pass and cannot loop.
                                        ConversationListPrivateAdapter.this.add(newItem, index);
                                    }
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {

                            }
                        });
                    }

                } else if (newItem.getMessageContent() instanceof BindApplyMessage) {
                    content = ((BindApplyMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof AlbumShareMessage) {
                    AlbumShareMessage newContent = (AlbumShareMessage) newItem.getMessageContent();
                    content = newContent.getExtra();
                } else if (newItem.getMessageContent() instanceof ShowLoveMessage) {
                    ShowLoveMessage newContent = (ShowLoveMessage) newItem.getMessageContent();
                    content = newContent.getExtra();
                } else if (newItem.getMessageContent() instanceof TaskRemindMessage) {
                    content = ((TaskRemindMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof CustomFileMessage) {
                    CustomFileMessage newContent = (CustomFileMessage) newItem.getMessageContent();
                    content = new MessageType().getJSONString("A", "1");
                } else if (newItem.getMessageContent() instanceof GIFMessage) {
                    content = ((GIFMessage) newItem.getMessageContent()).getExtra();
                }

                if (!TextUtils.isEmpty(content)) {
                    JSONObject object = new JSONObject(content);
                    String s = object.optString("rs");
                    if (!TextUtils.isEmpty(s)) {
                        super.add(newItem, index);
                    }
                }
            } catch (Exception e) {
                // Any failure here only logs, and the conversation is left out of the list without
                // telling the caller.
                Log.d("", e.toString());
            }

        }
    }


    /**
     * 添加Item
     *
     * @param newItem 会话信息 UIConversation
     */
    @Override
    public void add(UIConversation newItem) {

        if (newItem.getConversationType() == Conversation.ConversationType.SYSTEM) {
            String targetId = newItem.getConversationTargetId();
            // This is the same id set as the indexed add. Both lists must change together, or the
            // two entry points will disagree about which system rows appear.
            if (targetId.equals("101") || targetId.equals("102") || targetId.equals("103") || targetId.equals("104") || targetId.equals("105") || targetId.equals("200") || targetId.equals("300")) {
                super.add(newItem);
            }

        } else if (newItem.getConversationType() == Conversation.ConversationType.GROUP) {
            super.add(newItem);

        } else if (newItem.getConversationType() == Conversation.ConversationType.PRIVATE) {
            try {
                String content = "";
                if (newItem.getMessageContent() instanceof TextMessage) {
                    content = ((TextMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof LocationMessage) {
                    content = ((LocationMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof ImageMessage) {
                    content = ((ImageMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof VoiceMessage) {
                    content = ((VoiceMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof RichContentMessage) {
                    content = ((RichContentMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof GiftMessage) {
                    content = ((GiftMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof ShareMessage) {
                    content = ((ShareMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof ContactsMessage) {
                    content = ((ContactsMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof GroupMessage) {
                    content = ((GroupMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof ActivityMessage) {
                    content = ((ActivityMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof RedPackteMessage) {
                    content = ((RedPackteMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof HintMessage) {
                    content = ((HintMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof HeYuanMessage) {
                    content = ((HeYuanMessage) newItem.getMessageContent()).getExtra();
                }  else if (newItem.getMessageContent() instanceof VideoMessage) {
                    content = ((VideoMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof RecallNotificationMessage) {
                    // Recall notifications carry no extra of their own, so the conversation's
                    // extra is used instead. When that is empty, a single history message anchored
                    // at the latest message id is fetched, its extra is copied onto the item, and
                    // add is entered again. If the fetch fails or finds no extra, the item is
                    // never added.
                    content = newItem.getExtra();
                    if (TextUtils.isEmpty(content)) {
                        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, newItem.getConversationTargetId(), newItem.getLatestMessageId(), 1, new RongIMClient.ResultCallback<List<Message>>() {
                            @Override
                            public void onSuccess(List<Message> messages) {
                                if (messages != null && messages.size() > 0) {
                                    Message msg = messages.get(0);
                                    String extra = msg.getExtra();
                                    if (msg.getContent() instanceof TextMessage) {
                                        extra = ((TextMessage) msg.getContent()).getExtra();
                                    }
                                    if (!TextUtils.isEmpty(extra)) {
                                        newItem.setExtra(extra);
                                        // Re-entering add is safe because the item's extra is now
                                        // non-empty, so the recall branch skips the fetch on the
                                        // second pass and cannot loop.
                                        ConversationListPrivateAdapter.this.add(newItem);
                                    }
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });

                    }

                } else if (newItem.getMessageContent() instanceof BindApplyMessage) {
                    content = ((BindApplyMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof AlbumShareMessage) {
                    content = ((AlbumShareMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof ShowLoveMessage) {
                    ShowLoveMessage newContent = (ShowLoveMessage) newItem.getMessageContent();
                    content = newContent.getExtra();
                } else if (newItem.getMessageContent() instanceof ShowLoveMessage) {
                    content = ((ShowLoveMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof TaskRemindMessage) {
                    TaskRemindMessage newContent = (TaskRemindMessage) newItem.getMessageContent();
                    content = newContent.getExtra();
                } else if (newItem.getMessageContent() instanceof CustomFileMessage) {
                    CustomFileMessage newContent = (CustomFileMessage) newItem.getMessageContent();
                    // File messages have no extra read here. The gate below parses the string
                    // returned by MessageType instead.
                    content = new MessageType().getJSONString("A", "1");
                } else if (newItem.getMessageContent() instanceof GIFMessage) {
                    content = ((GIFMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof TaskRemindMessage) {
                    content = ((TaskRemindMessage) newItem.getMessageContent()).getExtra();
                } else if (newItem.getMessageContent() instanceof VoteMessage) {
                    content = ((VoteMessage) newItem.getMessageContent()).getExtra();
                }
                // A private conversation passes only if the extra is JSON with a non-empty "rs"
                // field. For example, {"rs":"1"} is added, while {"rs":""} and {} are not. A plain
                // string such as abc throws a JSONException, which the catch below logs, and the
                // item is dropped.
                if (!TextUtils.isEmpty(content)) {
                    JSONObject object = new JSONObject(content);
                    String s = object.optString("rs");
                    if (!TextUtils.isEmpty(s)) {
                        super.add(newItem);
                    }
                }
            } catch (Exception e) {
                // Any failure here, including a malformed extra, only logs. The conversation is
                // then left out of the list, and the caller is not told.
                LogUtil.e(TAG, e.toString());
            }

        }
    }


    @Override
    protected View newView(Context context, int position, ViewGroup group) {

        // The row is inflated without a parent, so the root's layout_* attributes from the XML are
        // not applied.
        View result = mInflater.inflate(R.layout.rc_item_conversation, null);

        ViewHolder holder = new ViewHolder();

        holder.layout = findViewById(result, R.id.rc_item_conversation);
        holder.leftImageLayout = findViewById(result, R.id.rc_item1);
        holder.rightImageLayout = findViewById(result, R.id.rc_item2);
        holder.leftUnReadView = findViewById(result, R.id.rc_unread_view_left);
        holder.rightUnReadView = findViewById(result, R.id.rc_unread_view_right);
        holder.leftImageView = findViewById(result, R.id.rc_left);
        holder.rightImageView = findViewById(result, R.id.rc_right);
        holder.contentView = findViewById(result, R.id.rc_content);
        holder.unReadMsgCount = findViewById(result, R.id.rc_unread_message);
        holder.unReadMsgCountRight = findViewById(result, R.id.rc_unread_message_right);
        holder.unReadMsgCountIcon = findViewById(result, R.id.rc_unread_message_icon);
        holder.unReadMsgCountRightIcon = findViewById(result, R.id.rc_unread_message_icon_right);

        holder.tvStick = findViewById(result, R.id.tvStick);
        holder.tvDelete = findViewById(result, R.id.tvDelete);
        holder.swipe = findViewById(result, R.id.swipe);
        holder.llMain = findViewById(result, R.id.llMain);

        holder.tvName = findViewById(result, R.id.tvName);
        holder.tvContent = findViewById(result, R.id.tvContent);
        holder.ivVipType = findViewById(result, R.id.ivVipType);
        holder.tvVipType = findViewById(result, R.id.tvVipType);
        holder.tvSecretRead = findViewById(result, R.id.tvSecretRead);
        // The holder travels as the view's tag, and bindView casts it back. A row view that
        // newView did not build would fail that cast.
        result.setTag(holder);
        return result;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void bindView(View v, int position, final UIConversation data) {
        ViewHolder holder = (ViewHolder) v.getTag();

        if (data == null) {
            return;
        }

        // The provider is looked up by the conversation type name. Without one, the row is left as
        // the recycled view last showed it.
        IContainerItemProvider provider = (RongContext.getInstance().getConversationTemplate(data.getConversationType().getName()));
        if (provider == null) {
            RLog.e("ConversationListAdapter", "provider is null");
            return;
        }

        View view = holder.contentView.inflate(provider);
        ConversationProviderTag tag = RongContext.getInstance().getConversationProviderTag(data.getConversationType().getName());


        // Each of these system rows has its unread count replaced by a counter kept in
        // MessageManagaUtil, and counting mode is forced on. This happens before the provider
        // binds, so the provider sees the overridden values.
        if (data.getConversationTargetId().equals("104")) {
            data.setUnReadMessageCount(MessageManagaUtil.unRead_QTZ);
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING);
            data.setUIConversationTitle(App.getInstance().getString(R.string.message_qtz));
        }

        if (data.getConversationTargetId().equals("101")) {
            data.setUnReadMessageCount(MessageManagaUtil.unRead_XTTZ);
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING);
            data.setUIConversationTitle("系统消息");
        }

        if (data.getConversationTargetId().equals("102")) {
            data.setUnReadMessageCount(MessageManagaUtil.unRead_QBXX);
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING);
            data.setUIConversationTitle("钱包消息");
        }

        if (data.getConversationTargetId().equals("103")) {
            data.setUnReadMessageCount(MessageManagaUtil.unRead_HDXX);
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING);
            data.setUIConversationTitle("活动消息");
        }

        if (data.getConversationTargetId().equals("105")) {
            data.setUnReadMessageCount(MessageManagaUtil.unRead_EARINGSXX);
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING);
            data.setUIConversationTitle("收益消息");
        }
        if (data.getConversationTargetId().equals("200")) {
            data.setUnReadMessageCount(MessageManagaUtil.unRead_HDTZ);
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING);
            data.setUIConversationTitle("互动消息");
        }

        // Bind requests are shown as the user name in brackets followed by the text. For example,
        // name A and content B give "【A】B".
        if (data.getMessageContent() instanceof BindApplyMessage) {
            BindApplyMessage content = (BindApplyMessage) data.getMessageContent();
            String s = "【" + content.getUserName() + "】" + content.getContent();
            data.setConversationContent(new SpannableString(s));
            holder.tvContent.setText(new SpannableString(s));
        }
        if (data.getMessageContent() instanceof ContactsMessage) {
            ContactsMessage content = (ContactsMessage) data.getMessageContent();

            // When the current login user is the sender, the row reads "你推荐了" plus the name.
            // Otherwise it starts with the sender's nickname.
            if (data.getConversationSenderId().equals(App.getLoginBean().getUserId())) {
                data.setConversationContent(new SpannableString("你推荐了" + content.getName()));
            } else {
                data.setConversationContent(new SpannableString(content.getSenderNickName() + "向你推荐了" + content.getName()));
            }
        }
        // toString() drops any spans, so only plain text reaches tvContent.
        holder.tvContent.setText(data.getConversationContent().toString());

        holder.tvName.setText(data.getUIConversationTitle());

        // The provider binds only after the title, unread count and content were overridden above.
        // Moving this call earlier would make it render the server values.
        provider.bindView(view, position, data);
        holder.llMain.setVisibility(View.VISIBLE);
        // Both branches must set the text, colour and background, because recycled rows would
        // otherwise keep the previous row's pinned look.
        if (data.isTop()) {
            holder.tvStick.setText("取消置顶");
            holder.tvStick.setBackgroundColor(App.getInstance().getResources().getColor(R.color.color_CCCCCC));
            holder.layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rc_item_top_list_selector));
        } else {
            holder.tvStick.setText("置顶");
            holder.tvStick.setBackgroundColor(App.getInstance().getResources().getColor(R.color.color_stick));
            holder.layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rc_item_list_selector));
        }
        // This placeholder portrait depends on the conversation type. It is used whenever no icon
        // URL applies.
        int res = 0;

        if (data.getConversationType().equals(Conversation.ConversationType.GROUP)) {
            res = R.mipmap.group_list_img_gray;
        } else if (data.getConversationType().equals(Conversation.ConversationType.DISCUSSION)) {
            res = R.drawable.rc_default_discussion_portrait;
        } else {
            res = R.drawable.touxiang;
        }

        // portraitPosition: 1 = left, 2 = right, 3 = no portrait
        if (tag.portraitPosition() == 1) {
            holder.leftImageLayout.setVisibility(View.VISIBLE);
            holder.leftImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so a listener installed after binding
                    // still receives clicks.
                    if (mOnPortraitItemClick != null)
                        mOnPortraitItemClick.onPortraitItemClick(v, data);
                }
            });
            holder.leftImageLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnPortraitItemClick != null)
                        mOnPortraitItemClick.onPortraitItemLongClick(v, data);
                    // Returning true consumes the long press, so the portrait's click does not
                    // fire as well.
                    return true;
                }
            });

            // Gathered conversations always show the placeholder and ignore any icon URL.
            if (data.getConversationGatherState()) {
                holder.leftImageView.setAvatar(null, res);
            } else if (data.getIconUrl() != null) {
                holder.leftImageView.setAvatar(data.getIconUrl().toString(), res);
            } else {
                holder.leftImageView.setAvatar(null, res);
            }

            // This runs after the generic avatar so that these system ids override it with a fixed
            // drawable. Id 300 and all others keep the avatar set above.
            if (data.getConversationTargetId().equals("101")) {
                holder.leftImageView.setAvatar(null, R.drawable.icon_head_system);
            } else if (data.getConversationTargetId().equals("102")) {
                holder.leftImageView.setAvatar(null, R.drawable.icon_head_wallet);
            } else if (data.getConversationTargetId().equals("103")) {
                holder.leftImageView.setAvatar(null, R.mipmap.message_huodongtongzhi);
            } else if (data.getConversationTargetId().equals("104")) {
                holder.leftImageView.setAvatar(null, R.drawable.icon_head_group_notice);
            } else if (data.getConversationTargetId().equals("105")) {
                holder.leftImageView.setAvatar(null, R.drawable.icon_head_profit);
            } else if (data.getConversationTargetId().equals("200")) {
                holder.leftImageView.setAvatar(null, R.drawable.icon_head_interaction);
            }


            if (data.getUnReadMessageCount() > 0) {
                holder.unReadMsgCountIcon.setVisibility(View.VISIBLE);
                // The badge is resized for counting or dot mode before its text and icon are
                // chosen.
                setUnReadViewLayoutParams(holder.leftUnReadView, data.getUnReadType());

                if (data.getUnReadType().equals(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING)) {
                    // Counts above 99 show a fixed resource string instead of the number. For
                    // example, 150 shows that string, and 42 shows "42".
                    if (data.getUnReadMessageCount() > 99) {
                        holder.unReadMsgCount.setText(mContext.getResources().getString(R.string.rc_message_unread_count));
                    } else {
                        holder.unReadMsgCount.setText(Integer.toString(data.getUnReadMessageCount()));
                    }
                    holder.unReadMsgCount.setVisibility(View.VISIBLE);
                    holder.unReadMsgCountIcon.setImageResource(R.drawable.rc_unread_count_bg);
                } else {
                    holder.unReadMsgCount.setVisibility(View.GONE);
                    holder.unReadMsgCountIcon.setImageResource(R.drawable.rc_unread_remind_list_count);
                }
            } else {
                holder.unReadMsgCountIcon.setVisibility(View.GONE);
                holder.unReadMsgCount.setVisibility(View.GONE);
            }

            holder.rightImageLayout.setVisibility(View.GONE);
        } else if (tag.portraitPosition() == 2) {
            holder.rightImageLayout.setVisibility(View.VISIBLE);
            holder.rightImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPortraitItemClick != null)
                        mOnPortraitItemClick.onPortraitItemClick(v, data);
                }
            });
            holder.rightImageLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnPortraitItemClick != null)
                        mOnPortraitItemClick.onPortraitItemLongClick(v, data);
                    return true;
                }
            });

            if (data.getConversationGatherState()) {
                holder.rightImageView.setAvatar(null, res);
            } else if (data.getIconUrl() != null) {
                holder.rightImageView.setAvatar(data.getIconUrl().toString(), res);
            } else {
                holder.rightImageView.setAvatar(null, res);
            }

            if (data.getUnReadMessageCount() > 0) {
                holder.unReadMsgCountRightIcon.setVisibility(View.VISIBLE);
                setUnReadViewLayoutParams(holder.rightUnReadView, data.getUnReadType());
                if (data.getUnReadType().equals(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING)) {
                    holder.unReadMsgCountRight.setVisibility(View.VISIBLE);
                    if (data.getUnReadMessageCount() > 99) {
                        holder.unReadMsgCountRight.setText(mContext.getResources().getString(R.string.rc_message_unread_count));
                    } else {
                        holder.unReadMsgCountRight.setText(Integer.toString(data.getUnReadMessageCount()));
                    }
                    holder.unReadMsgCountRightIcon.setImageResource(R.drawable.rc_unread_count_bg);
                } else {
                    holder.unReadMsgCountRight.setVisibility(View.GONE);
                    holder.unReadMsgCountRightIcon.setImageResource(R.drawable.rc_unread_remind_without_count);
                }
            } else {
                holder.unReadMsgCountRightIcon.setVisibility(View.GONE);
                holder.unReadMsgCountRight.setVisibility(View.GONE);
            }

            holder.leftImageLayout.setVisibility(View.GONE);
        } else if (tag.portraitPosition() == 3) {
            holder.rightImageLayout.setVisibility(View.GONE);
            holder.leftImageLayout.setVisibility(View.GONE);
        } else {
            // Any portrait position other than 1, 2 or 3 throws while binding, which aborts
            // rendering of the list.
            throw new IllegalArgumentException("the portrait position is wrong!");
        }

        holder.tvStick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe menu is closed before acting, so the row is not left open behind the
                // popup or the new screen.
                holder.swipe.quickClose();
                // The new state is the inverse of the pinned flag captured when the row was bound.
                // notifyDataSetChanged on success rebinds the row so its text and colours follow
                // that state.
                boolean isTop = !data.isTop();

                RongIM.getInstance().setConversationToTop(data.getConversationType(), data.getConversationTargetId(), isTop, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToastMaster.toast(errorCode.toString());
                    }
                });
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.swipe.quickClose();


                // The popup is hosted by the currently resumed activity, not by the adapter's
                // context.
                CommonDeleteTipsPopupWindow w = new CommonDeleteTipsPopupWindow(App.getInstance().getCurResumeActivity());
                w.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
                w.setTipsContent("删除后，将清空该聊天的消息记录");
                w.setOnClickListener(new CommonDeleteTipsPopupWindow.OnItemClickListener() {
                    @Override
                    public void onItem(int position) {
                        // Only position 0 confirms the deletion. Any other position does nothing
                        // here.
                        if (position == 0) {
                            RongIM.getInstance().removeConversation(data.getConversationType(), data.getConversationTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    // History is cleared only after the conversation itself has
                                    // been removed. If removal fails, the messages stay and the
                                    // error code is toasted.
                                    RongIMClient.getInstance().cleanHistoryMessages(data.getConversationType(), data.getConversationTargetId(), 0L, true, new RongIMClient.OperationCallback() {
                                        @Override
                                        public void onSuccess() {
                                            LogUtil.d(TAG, "-------删除消息成功---------");

                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                            LogUtil.e(TAG, "-------删除消息error---------" + errorCode.name());
                                            ToastMaster.toast(errorCode.toString());
                                        }
                                    });
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    ToastMaster.toast(errorCode.toString());
                                }
                            });

                        }
                    }
                });
                w.showAtBottom(holder.swipe);
            }
        });


        holder.tvSecretRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.swipe.quickClose();
                Uri uri = Uri.parse("rong://" + mContext.getApplicationInfo().processName).buildUpon().appendPath("conversation").appendPath(data.getConversationType().getName().toLowerCase(Locale.US)).appendQueryParameter("targetId", data.getConversationTargetId()).appendQueryParameter("title", data.getUIConversationTitle()).appendQueryParameter("secretRead", "1").build();

                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // Starting an activity from a context that may not be an activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });


        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is forwarded with the provider's content view, not the row view.
                RongContext.getInstance().getConversationListBehaviorListener().onConversationClick(App.getInstance(), view, data); // 会话被点击
            }
        });

        UserInfoManager.getInstance().getUser(data.getConversationTargetId());
        // A cached user is shown at once. Otherwise the VIP badge is hidden and the name reset to
        // black, because recycled rows would keep the previous user's badge.
        User user = UserInfoManager.getInstance().getUser(data.getConversationTargetId());
        if (user != null) {
            showVipUi(holder, user);
        } else {
            holder.ivVipType.setVisibility(View.GONE);
            holder.tvVipType.setVisibility(View.GONE);
            holder.tvName.setTextColor(Color.BLACK);
        }
        // The profile is queried on every bind. A successful reply refreshes the cache and
        // repaints this holder, unless the row has been reused for another user meanwhile.
        holder.targetId = data.getConversationTargetId();
        conversationPresenter.queryUserInfo(data.getConversationTargetId(), App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData<User>>() {
            @Override
            public void onNext(ResponseData<User> data1) {
                if (data1.isSuccess() && data1.getData() != null) {
                    User user = data1.getData();
                    // The user id is set to the conversation target id so the cache entry matches
                    // the key that getUser looks up on the next bind.
                    user.userId = data.getConversationTargetId();
                    UserInfoManager.getInstance().setUser(user);
                    if (user.userId.equals(holder.targetId)) {
                        ConversationListPrivateAdapter.this.showVipUi(holder, user);
                    }
                }
            }
        });

        // The main layout's background follows the pinned flag, the same way as the outer layout
        // above.
        if (data.isTop()) {
            holder.llMain.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rc_item_top_list_selector));
        } else {
            holder.llMain.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rc_item_list_selector));
        }
    }

    @Override
    public void setOnPortraitItemClick(OnPortraitItemClick mOnPortraitItemClick) {
        super.setOnPortraitItemClick(mOnPortraitItemClick);
        // A local copy is kept as well as passing it to super, because bindView's click handlers
        // read this field.
        this.mOnPortraitItemClick = mOnPortraitItemClick;
    }

    private ConversationListAdapter.OnPortraitItemClick mOnPortraitItemClick;

    /**
     * In counting mode the badge is an 18-size square at left 44 and top 5. In dot mode it is a
     * 9-size square at left 50 and top 7.
     */
    @Override
    protected void setUnReadViewLayoutParams(View unReadView, UIConversation.UnreadRemindType remindType) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) unReadView.getLayoutParams();
        Context context = unReadView.getContext();
        if (remindType == UIConversation.UnreadRemindType.REMIND_WITH_COUNTING) {
            layoutParams.width = (int) context.getResources().getDimension(R.dimen.rc_dimen_size_18);
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.rc_dimen_size_18);
            layoutParams.leftMargin = (int) mContext.getResources().getDimension(R.dimen.rc_dimen_size_44);
            layoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.rc_dimen_size_5);
        } else {
            layoutParams.width = (int) context.getResources().getDimension(R.dimen.rc_dimen_size_9);
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.rc_dimen_size_9);
            layoutParams.leftMargin = (int) context.getResources().getDimension(R.dimen.rc_dimen_size_50);
            layoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.rc_dimen_size_7);
        }
        unReadView.setLayoutParams(layoutParams);
    }

    /**
     * The holder is built once per inflated row in newView and read back from the view's tag in
     * bindView.
     */
    protected class ViewHolder {

        public View layout;
        public View leftImageLayout;

        public View rightImageLayout;

        public View leftUnReadView;

        public View rightUnReadView;

        public AsyncImageView leftImageView;

        public AsyncImageView rightImageView;

        public ProviderContainerView contentView;

        public TextView unReadMsgCount;

        public TextView unReadMsgCountRight;

        public ImageView unReadMsgCountIcon;

        public ImageView unReadMsgCountRightIcon;

        public TextView tvStick, tvDelete, tvName, tvContent, tvVipType, tvSecretRead;

        public LinearLayout llMain;

        public ImageView ivVipType;

        public SwipeMenuLayout swipe;

        public String targetId;

    }


    /**
     * A null user is ignored. A missing or empty VIP type, or effectOrLose equal to "2", hides both
     * badge views and sets the name to black.
     */
    private void showVipUi(ViewHolder holder, User user) {
        if (user == null) {
            return;
        }
        if (TextUtils.isEmpty(user.getVipType()) || "2".equals(user.getEffectOrLose())) {
            holder.tvName.setTextColor(Color.BLACK);
            holder.ivVipType.setVisibility(View.GONE);
            holder.tvVipType.setVisibility(View.GONE);
            return;
        }
        // The label is the tier text plus the level and a trailing space. For example, type "3"
        // with level 5 gives "SVIP5 ". Any other type matches no case and leaves the badge image
        // and text as they were from the last bind, but they are still made visible below.
        switch (user.getVipType()) {
            case "1":
                holder.ivVipType.setImageResource(R.drawable.bg_vip_big);
                holder.tvVipType.setText("VIP" + user.getVipLevel() + " ");
                holder.tvVipType.setTextColor(Color.WHITE);
                holder.tvVipType.setBackgroundResource(R.drawable.bg_18radius_fc5716);
                break;
            case "2":
                holder.ivVipType.setImageResource(R.drawable.bg_vip_big);
                holder.tvVipType.setText("年VIP" + user.getVipLevel() + " ");
                holder.tvVipType.setTextColor(Color.WHITE);
                holder.tvVipType.setBackgroundResource(R.drawable.bg_18radius_fc5716);
                break;
            case "3":
                holder.ivVipType.setImageResource(R.drawable.bg_svip_big);
                holder.tvVipType.setText("SVIP" + user.getVipLevel() + " ");
                holder.tvVipType.setTextColor(Color.parseColor("#FC5716"));
                holder.tvVipType.setBackgroundResource(R.drawable.bg_18radius_ffe953);
                break;
            case "4":
                holder.ivVipType.setImageResource(R.drawable.bg_svip_big);
                holder.tvVipType.setText("年SVIP" + user.getVipLevel() + " ");
                holder.tvVipType.setTextColor(Color.parseColor("#FC5716"));
                holder.tvVipType.setBackgroundResource(R.drawable.bg_18radius_ffe953);
                break;
        }
        // Reaching here means a VIP badge is shown, so the name switches from black to the
        // highlight colour.
        holder.tvName.setTextColor(Color.parseColor("#FF804D"));
        holder.ivVipType.setVisibility(View.VISIBLE);
        holder.tvVipType.setVisibility(View.VISIBLE);
    }
}
