package com.jalnotro.helpservice.module_chat.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.view.view.activity.ActivityMessage;
import com.jalnotro.helpservice.module_chat.view.view.contacts.ContactsMessage;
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
import com.jalnotro.helpservice.util.ToastMaster;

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
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

/**
 * Conversation list adapter that only admits entries whose latest message carries extra JSON with
 * a usable "rs" field. It draws each row with a swipe menu offering stick and delete.
 */
public class MessageGreetingsAdapter extends ConversationListAdapter {

    private static final String TAG = "MessageGreetingsAdapter";
    Context mContext;
    LayoutInflater mInflater;
    private OnPortraitItemClick mOnPortraitItemClick;

    public MessageGreetingsAdapter(Context context) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void add(UIConversation uiConversation) {
        try {
            String extra = "";
            if (uiConversation.getMessageContent() instanceof TextMessage) {
                extra = ((TextMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof LocationMessage) {
                extra = ((LocationMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof ImageMessage) {
                extra = ((ImageMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof VoiceMessage) {
                extra = ((VoiceMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof RichContentMessage) {
                extra = ((RichContentMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof GiftMessage) {
                extra = ((GiftMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof ShareMessage) {
                extra = ((ShareMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof ContactsMessage) {
                extra = ((ContactsMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof GroupMessage) {
                extra = ((GroupMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof ActivityMessage) {
                extra = ((ActivityMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof RedPackteMessage) {
                extra = ((RedPackteMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof HintMessage) {
                extra = ((HintMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof HeYuanMessage) {
                extra = ((HeYuanMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof VideoMessage) {
                extra = ((VideoMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof RecallNotificationMessage) {
                extra = uiConversation.getExtra();
                //当撤回消息返回的没有附加消息内容时,查询紧邻的上一条消息内容
                if (TextUtils.isEmpty(extra)) {
                    // When the recall entry has no extra, this add call finishes without adding
                    // anything. The query runs in the background. Its success callback sets the
                    // extra and calls add again, which then takes the non-empty path, so the
                    // lookup happens at most once per entry. An error, an empty result or an empty
                    // extra drops the entry without any message.
                    RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, uiConversation.getConversationTargetId(), uiConversation.getLatestMessageId(), 1, new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {
                            if (null != messages && messages.size() > 0) {
                                Message message = messages.get(0);
                                String extra = message.getExtra();
                                // The previous message's own extra is the default. For a
                                // TextMessage the content's extra replaces it, even when that one
                                // is empty, and the entry is then dropped at the check below.
                                if (message.getContent() instanceof TextMessage) {
                                    TextMessage textMessage = (TextMessage) message.getContent();
                                    extra = textMessage.getExtra();
                                }
                                if (!TextUtils.isEmpty(extra)) {
                                    uiConversation.setExtra(extra);
                                    add(uiConversation);
                                }
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
                }
            } else if (uiConversation.getMessageContent() instanceof HeYuanMessage) {
                extra = ((HeYuanMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof BindApplyMessage) {
                extra = ((BindApplyMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof AlbumShareMessage) {
                extra = ((AlbumShareMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof ShowLoveMessage) {
                extra = ((ShowLoveMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof TaskRemindMessage) {
                extra = ((TaskRemindMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof VoteMessage) {
                extra = ((VoteMessage) uiConversation.getMessageContent()).getExtra();
            }
            // An entry is only kept if its extra is non-empty JSON with a non-empty "rs" value. An
            // entry with no extra, or with no "rs" key, never reaches the list.
            if (!TextUtils.isEmpty(extra)) {
                // Extra that is not valid JSON throws here. The catch below logs it and the entry
                // is dropped.
                JSONObject json = new JSONObject(extra);
                // optString returns "" when the key is missing, so a missing "rs" is handled the
                // same as an empty one.
                String rs = json.optString("rs");
                if (!TextUtils.isEmpty(rs)) {
                    if (!rs.equals("1")) {//rs为1时不添加
                        super.add(uiConversation);
                        // Each accepted entry triggers a full redraw. Adding many entries one by
                        // one redraws once per entry.
                        notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            Log.d("getGreetingsList", e.toString());
        }

    }

    @Override
    public void add(UIConversation uiConversation, int position) {
        try {
            String extra = "";
            if (uiConversation.getMessageContent() instanceof TextMessage) {
                extra = ((TextMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof LocationMessage) {
                extra = ((LocationMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof ImageMessage) {
                extra = ((ImageMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof VoiceMessage) {
                extra = ((VoiceMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof RichContentMessage) {
                extra = ((RichContentMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof GiftMessage) {
                extra = ((GiftMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof ShareMessage) {
                extra = ((ShareMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof ContactsMessage) {
                extra = ((ContactsMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof GroupMessage) {
                extra = ((GroupMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof ActivityMessage) {
                extra = ((ActivityMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof RedPackteMessage) {
                extra = ((RedPackteMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof HintMessage) {
                extra = ((HintMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof HeYuanMessage) {
                extra = ((HeYuanMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof VideoMessage) {
                extra = ((VideoMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof RecallNotificationMessage) {
                extra = uiConversation.getExtra();
                //当撤回消息返回的没有附加消息内容时,查询紧邻的上一条消息内容
                if (TextUtils.isEmpty(extra)) {
                    // As in add(UIConversation), nothing is added on this pass. The entry is
                    // inserted only if the background lookup returns a non-empty extra, and the
                    // re-entrant call then skips the lookup.
                    RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, uiConversation.getConversationTargetId(), uiConversation.getLatestMessageId(), 1, new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {
                            if (null != messages && messages.size() > 0) {
                                Message message = messages.get(0);
                                String extra = message.getExtra();
                                if (message.getContent() instanceof TextMessage) {
                                    TextMessage textMessage = (TextMessage) message.getContent();
                                    extra = textMessage.getExtra();
                                }
                                if (!TextUtils.isEmpty(extra)) {
                                    uiConversation.setExtra(extra);
                                    // The position is the one passed to the original call. Entries
                                    // added before this callback runs can change which slot it
                                    // lands in.
                                    add(uiConversation, position);
                                }
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
                }
            } else if (uiConversation.getMessageContent() instanceof HeYuanMessage) {
                extra = ((HeYuanMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof BindApplyMessage) {
                extra = ((BindApplyMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof AlbumShareMessage) {
                extra = ((AlbumShareMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof ShowLoveMessage) {
                extra = ((ShowLoveMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof TaskRemindMessage) {
                extra = ((TaskRemindMessage) uiConversation.getMessageContent()).getExtra();
            } else if (uiConversation.getMessageContent() instanceof VoteMessage) {
                extra = ((VoteMessage) uiConversation.getMessageContent()).getExtra();
            }
            if (!TextUtils.isEmpty(extra)) {
                JSONObject json = new JSONObject(extra);
                String rs = json.optString("rs");
                if (!TextUtils.isEmpty(rs)) {
                    if (!rs.equals("1")) {//rs为1时不添加
                        super.add(uiConversation, position);
                        notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            Log.d("getGreetingsList", e.toString());
        }
    }

    @Override
    public void addCollection(UIConversation... collection) {
        // Bulk additions go through add one by one, so the "rs" filter is applied to each entry.
        for (UIConversation conversation : collection) {
            add(conversation);
        }
    }

    @Override
    public void addCollection(Collection<UIConversation> collection) {
        // Same as the varargs form: each entry is filtered through add.
        for (UIConversation conversation : collection) {
            add(conversation);
        }
    }

    /**
     * Looks up every child view once and stores the holder as the row's tag. bindView depends on
     * that tag being present.
     */
    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        View view = mInflater.inflate(R.layout.rc_item_conversation, null);

        ViewHolder holder = new ViewHolder();
        holder.layout = findViewById(view, R.id.rc_item_conversation);
        holder.leftImageLayout = findViewById(view, R.id.rc_item1);
        holder.rightImageLayout = findViewById(view, R.id.rc_item2);
        holder.leftUnReadView = findViewById(view, R.id.rc_unread_view_left);
        holder.rightUnReadView = findViewById(view, R.id.rc_unread_view_right);
        holder.leftImageView = findViewById(view, R.id.rc_left);
        holder.rightImageView = findViewById(view, R.id.rc_right);
        holder.contentView = (ProviderContainerView) findViewById(view, R.id.rc_content);
        holder.unReadMsgCount = (TextView) findViewById(view, R.id.rc_unread_message);
        holder.unReadMsgCountRight = (TextView) findViewById(view, R.id.rc_unread_message_right);
        holder.unReadMsgCountIcon = (ImageView) findViewById(view, R.id.rc_unread_message_icon);
        holder.unReadMsgCountRightIcon = (ImageView) findViewById(view, R.id.rc_unread_message_icon_right);

        //tvStick
        holder.tvStick = findViewById(view, R.id.tvStick);
        holder.tvDelete = findViewById(view, R.id.tvDelete);
        holder.swipe = findViewById(view, R.id.swipe);
        view.setTag(holder);
        return view;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void bindView(View v, final int position, final UIConversation data) {
        // The holder comes from the tag set in newView, so rows must be created through newView.
        ViewHolder holder = (ViewHolder) v.getTag();
        if (data == null) {
            return;
        }

        // The content provider is chosen by conversation type name. With no provider registered,
        // the row keeps whatever it showed before.
        IContainerItemProvider provider = RongContext.getInstance().getConversationTemplate(data.getConversationType().getName());
        if (provider == null) {
            RLog.e("ConversationListAdapter", "provider is null");
            return;
        }

        // Inflates (or reuses) the provider's content view inside the container. The result is
        // also passed to the row click handler below.
        final View contentView = holder.contentView.inflate(provider);

        // portraitPosition() on this tag decides the portrait branch below. The code assumes the
        // tag is registered for every type that has a provider.
        final ConversationProviderTag tag = RongContext.getInstance().getConversationProviderTag(data.getConversationType().getName());

        provider.bindView(contentView, position, data);

        // Stuck rows get the "取消置顶" label, a grey button and the top-list background. Other rows
        // get "置顶" and the normal background.
        if (data.isTop()) {
            holder.tvStick.setText("取消置顶");
            holder.tvStick.setBackgroundColor(App.getInstance().getResources().getColor(R.color.color_CCCCCC));
            holder.layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rc_item_top_list_selector));
        } else {
            holder.tvStick.setText("置顶");
            holder.tvStick.setBackgroundColor(App.getInstance().getResources().getColor(R.color.color_stick));
            holder.layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rc_item_list_selector));
        }

        // For contact cards, the preview text is rewritten. If the sender is the logged-in user it
        // reads "你推荐了" plus the contact name. Otherwise it reads the sender's nickname, "向你推荐了",
        // then the contact name.
        if (data.getMessageContent() instanceof ContactsMessage) {
            ContactsMessage contactsMessage = (ContactsMessage) data.getMessageContent();
            if (data.getConversationSenderId().equals(App.getLoginBean().getUserId())) {
                SpannableString destStr = new SpannableString("你推荐了" + contactsMessage.getName());
                data.setConversationContent(destStr);
            } else {
                SpannableString destStr = new SpannableString(contactsMessage.getSenderNickName() + "向你推荐了" + contactsMessage.getName());
                data.setConversationContent(destStr);
            }

        }
        // Fallback portrait by conversation type: group, discussion, or the generic avatar for
        // everything else.
        int defaultId;
        if (data.getConversationType().equals(Conversation.ConversationType.GROUP)) {
            defaultId = R.mipmap.group_list_img_gray;
        } else if (data.getConversationType().equals(Conversation.ConversationType.DISCUSSION)) {
            defaultId = R.drawable.rc_default_discussion_portrait;
        } else {
            defaultId = R.drawable.touxiang;
        }

        // 头像位置：1 左侧，2 右侧，3 不显示
        if (tag.portraitPosition() == 1) {

            holder.leftImageLayout.setVisibility(View.VISIBLE);

            holder.leftImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPortraitItemClick != null) {
                        mOnPortraitItemClick.onPortraitItemClick(v, data);
                    }
                }
            });

            holder.leftImageLayout.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (mOnPortraitItemClick != null) {
                        mOnPortraitItemClick.onPortraitItemLongClick(v, data);
                    }
                    return true;
                }
            });

            // Gathered conversations always show the fallback portrait, even when an icon URL
            // exists.
            if (data.getConversationGatherState()) {

                holder.leftImageView.setAvatar((String) null, defaultId);
            } else {

                if (data.getIconUrl() != null) {
                    holder.leftImageView.setAvatar(data.getIconUrl().toString(), defaultId);
                } else {
                    holder.leftImageView.setAvatar((String) null, defaultId);
                }
            }

            if (data.getUnReadMessageCount() > 0) {
                holder.unReadMsgCountIcon.setVisibility(View.VISIBLE);
                setUnReadViewLayoutParams(holder.leftUnReadView, data.getUnReadType());

                if (data.getUnReadType().equals(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING)) {
                    // Counts above 99 show a fixed string resource instead of the number. For
                    // example, 99 shows "99" and 100 shows the resource text.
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
                    if (mOnPortraitItemClick != null) {
                        mOnPortraitItemClick.onPortraitItemClick(v, data);
                    }
                }
            });

            holder.rightImageLayout.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (mOnPortraitItemClick != null) {
                        mOnPortraitItemClick.onPortraitItemLongClick(v, data);
                    }
                    return true;
                }
            });

            if (data.getConversationGatherState()) {

                holder.rightImageView.setAvatar((String) null, defaultId);

            } else {

                if (data.getIconUrl() != null) {
                    holder.rightImageView.setAvatar(data.getIconUrl().toString(), defaultId);
                } else {

                    holder.rightImageView.setAvatar((String) null, defaultId);
                }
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

        } else {
            // Position 3 hides both portraits. Any value other than 1, 2 or 3 throws, so a
            // misconfigured provider tag stops binding of the row.
            if (tag.portraitPosition() != 3) {
                throw new IllegalArgumentException("the portrait position is wrong!");
            }
            holder.rightImageLayout.setVisibility(View.GONE);
            holder.leftImageLayout.setVisibility(View.GONE);
        }

        holder.tvStick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe menu is closed before the asynchronous call, so the row snaps back
                // whether the call succeeds or fails.
                holder.swipe.quickClose();
                // Toggles stick state from the current value. The list is only redrawn after the
                // server confirms.
                boolean isTop = !data.isTop();
                RongIM.getInstance().setConversationToTop(data.getConversationType(), data.getConversationTargetId(), isTop, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // On failure the error code is shown to the user as-is.
                        ToastMaster.toast(errorCode.toString());
                    }
                });
            }
        });

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.swipe.quickClose();
                // The list is only redrawn after the removal succeeds.
                RongIM.getInstance().removeConversation(data.getConversationType(), data.getConversationTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        notifyDataSetChanged();
                        // After every successful delete, the SYSTEM conversation with target id
                        // "999" also has its messages cleared and is removed. Null callbacks mean
                        // the outcome of these two calls is not observed.
                        RongIM.getInstance().deleteMessages(Conversation.ConversationType.SYSTEM, "999", null);
                        RongIM.getInstance().removeConversation(Conversation.ConversationType.SYSTEM, "999", null);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToastMaster.toast(errorCode.toString());
                    }
                });
            }
        });

        holder.layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A row tap is handed to the list behavior listener registered in RongContext,
                // using the application context and the provider's content view.
                RongContext.getInstance().getConversationListBehaviorListener().onConversationClick(App.getInstance(), contentView, data);
            }
        });
    }

    @Override
    public void setOnPortraitItemClick(OnPortraitItemClick onPortraitItemClick) {
        super.setOnPortraitItemClick(onPortraitItemClick);
        mOnPortraitItemClick = onPortraitItemClick;
    }

    /**
     * Holds child views looked up once in newView, so bindView avoids repeated lookups.
     */
    protected class ViewHolder {
        public ProviderContainerView contentView;
        public View layout;
        public View leftImageLayout;
        public View rightImageLayout;
        public AsyncImageView leftImageView;
        public AsyncImageView rightImageView;
        public TextView unReadMsgCount;
        public TextView unReadMsgCountRight;
        public ImageView unReadMsgCountIcon;
        public ImageView unReadMsgCountRightIcon;
        public View leftUnReadView;
        public View rightUnReadView;

        public SwipeMenuLayout swipe;
        public TextView tvStick, tvDelete;
    }

    @Override
    protected void setUnReadViewLayoutParams(View view, UIConversation.UnreadRemindType unReadType) {
        // Requires the unread view's parent to give it margin-capable layout params. Any other
        // type fails this cast.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        Context context = view.getContext();


        // A counting badge is an 18-size square that holds the number. Other remind types get a
        // 9-size dot with larger left and top margins.
        if (unReadType == UIConversation.UnreadRemindType.REMIND_WITH_COUNTING) {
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
        // The params must be set again so the changed size and margins take effect.
        view.setLayoutParams(layoutParams);
    }

}
