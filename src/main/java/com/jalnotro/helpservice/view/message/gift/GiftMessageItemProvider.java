/*
 * Draws a GiftMessage as a chat bubble and supplies its one-line summary for the conversation
 * list. newView inflates the layout once and stores a ViewHolder of its child views as the view's
 * tag. bindView reads that tag back on each bind, so it depends on the view having come from
 * newView. Taps on the bubble go to the IGiftClickListener given at construction.
 */
package com.jalnotro.helpservice.view.message.gift;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.data.DataServer;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.util.Map;

/**
 * Binds this provider to GiftMessage, with no send progress shown and the read state shown.
 */
@ProviderTag(messageContent = GiftMessage.class, showProgress = false, showReadState = true)
public class GiftMessageItemProvider extends IContainerItemProvider.MessageProvider<GiftMessage> {

    /**
     * May be null, in which case taps on the bubble are ignored.
     */
    private IGiftClickListener iGiftClickListener;

    public GiftMessageItemProvider(IGiftClickListener iGiftClickListener) {
        this.iGiftClickListener = iGiftClickListener;
    }

    /**
     * Holds the child views found in newView so that bindView needs no further lookups.
     */
    private static class ViewHolder {
        ImageView img_logo, img_type;
        TextView tv_title, tv_num, tv_cost;
        LinearLayout ll_parent, ll_cast;
    }

    @Override
    public Spannable getContentSummary(GiftMessage data) {
        // The summary is fixed, so the list shows neither the gift nor its count.
        return new SpannableString("[礼物]");
    }

    @Override
    public void onItemClick(View view, int position, GiftMessage content, UIMessage message) {
        if (iGiftClickListener != null) {
            iGiftClickListener.onGiftClick(view, content);
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_message_gift, null);
        ViewHolder holder = new ViewHolder();
        holder.img_logo = (ImageView) v.findViewById(R.id.img_logo);
        holder.img_type = (ImageView) v.findViewById(R.id.img_type);
        holder.tv_title = (TextView) v.findViewById(R.id.tv_title);
        holder.tv_num = (TextView) v.findViewById(R.id.tv_num);
        holder.tv_cost = (TextView) v.findViewById(R.id.tv_cost);
        holder.ll_cast = (LinearLayout) v.findViewById(R.id.ll_cast);
        holder.ll_parent = (LinearLayout) v.findViewById(R.id.ll_parent);
        // bindView casts this tag back, so every row view it receives must come from this method.
        v.setTag(holder);
        return v;
    }

    @Override
    public void bindView(View v, int position, GiftMessage content, UIMessage data) {
        ViewHolder holder = (ViewHolder) v.getTag();

        Map<String, Integer> giftMap = DataServer.getGiftMap();
        // Looks up the icon by gift number; a number missing from the map falls back to the first
        // gift icon rather than leaving the image empty.
        int resId = giftMap.get(content.getGiftsNo()) == null ? R.mipmap.icon_video_gift_01 : giftMap.get(content.getGiftsNo());
        holder.img_logo.setImageResource(resId);

        // Shows name and count, e.g. name "Rose" with count "3" reads "Rose  X 3".
        holder.tv_num.setText(content.getGiftsName() + "  X " + content.getGiftsNum());
        holder.tv_cost.setText(content.getCost());
        // Gift number "1" selects the coin icon and coin colour; any other number selects the bean
        // icon and colour.
        if (content.getGiftsNo().equals("1")) {
            holder.img_type.setImageResource(R.mipmap.icon_video_gift_gold_coin);
            holder.tv_cost.setTextColor(App.getInstance().getResources().getColor(R.color.gift_gold_coin_color));
        } else {
            holder.img_type.setImageResource(R.mipmap.icon_video_gift_gold_bean);
            holder.tv_cost.setTextColor(App.getInstance().getResources().getColor(R.color.gift_gold_bean_color));
        }

        // Outgoing gifts read as given by the user and show the cost row; incoming gifts hide it,
        // so the receiver sees no price.
        if (data.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.tv_title.setText("您已赠送");
            holder.ll_cast.setVisibility(View.VISIBLE);
        } else {
            holder.tv_title.setText("赠送您");
            holder.ll_cast.setVisibility(View.GONE);
        }

    }

}
