/*
 * Renders the custom ShowLoveMessage in a RongIM conversation as a share card and supplies its
 * one-line summary. The kit calls newView to inflate the card and keep its child views in a
 * ViewHolder stored as the view tag. It then calls bindView with that same view for each message,
 * so newView must run first for a given view. bindView fills the title and body from the message
 * and makes the check button open BrowseImageActivity on the message's single image, while taps
 * elsewhere on the card do nothing.
 */
package com.jalnotro.helpservice.module_lovejourney.rongim;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.ui.BrowseImageActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this provider for ShowLoveMessage content. The sender portrait and read state are
 * shown, there is no progress indicator, and the summary has no sender name in front of it.
 */
@ProviderTag(messageContent = ShowLoveMessage.class, showPortrait = true, showProgress = false, showReadState = true, showSummaryWithName = false)
public class ShowLoveMessageProvider extends IContainerItemProvider.MessageProvider<ShowLoveMessage> {

    @Override
    public void bindView(View view, int i, final ShowLoveMessage showLoveData, UIMessage uiMessage) {
        // Relies on the tag set in newView; a view that newView did not create would give null
        // here.
        ViewHolder holder = (ViewHolder) view.getTag();

        // With names A and B the title reads 【A】&【B】, and the body gives the days together and the
        // challenge day count on two lines.
        String title = "【" + showLoveData.getManUserName() + "】&【" + showLoveData.getWomenUserName() + "】";
        String content = "我们在一起已经" + showLoveData.getLoveDay() + "天了！\n一起挑战爱之旅奔现挑战任务" + showLoveData.getChallengeDay() + "天";

        holder.tvTitle.setText(title);
        holder.tvContent.setText(content);

        // Every bind sets the same visibility, label and minimum line counts, so a reused card
        // looks the same whatever it showed before.
        holder.imageView.setVisibility(View.VISIBLE);
        holder.tvTitle.setVisibility(View.VISIBLE);
        holder.tvContent.setVisibility(View.VISIBLE);
        holder.tv_type.setVisibility(View.VISIBLE);
        holder.tv_type.setText("来自爱之旅分享");
        holder.tvTitle.setMinLines(2);
        holder.tvContent.setMinLines(3);

        // Each bind replaces the previous listener, so the button opens the image of the message
        // last bound to this view.
        holder.tv_cheak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imgUrl = showLoveData.getImagePath();
                List<String> picList = new ArrayList<>();
                picList.add(imgUrl);
                // The "data" and "position" extras are the keys BrowseImageActivity reads, and
                // position 0 selects the only image in the list.
                Intent intent = new Intent(view.getContext(), BrowseImageActivity.class);
                intent.putExtra("data", new ArrayList<>(picList));
                intent.putExtra("position", 0);
                view.getContext().startActivity(intent);
            }
        });

    }

    @Override
    public Spannable getContentSummary(ShowLoveMessage showLoveData) {
        // Text for the conversation list: names A and B with 5 days together give
        // 【A】&【B】我们在一起已经5天了！, and the challenge days are left out.
        String str = "【" + showLoveData.getManUserName() + "】&【" + showLoveData.getWomenUserName() + "】" + "我们在一起已经" + showLoveData.getLoveDay() + "天了！";
        return new SpannableString(str);
    }

    @Override
    public void onItemClick(View view, int i, ShowLoveMessage showLoveData, UIMessage uiMessage) {
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated with no parent, so layout parameters on the layout's root element are not
        // applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_show_love, null);
        ViewHolder holder = new ViewHolder();
        holder.imageView = view.findViewById(R.id.img_logo);
        holder.tvContent = view.findViewById(R.id.tv_content);
        holder.tvTitle = view.findViewById(R.id.tv_title);
        holder.tv_cheak = view.findViewById(R.id.tv_cheak);
        holder.tv_type = view.findViewById(R.id.tv_type);
        view.setTag(holder);
        return view;
    }

    private static class ViewHolder {
        ImageView imageView;
        TextView tvTitle;
        TextView tvContent;
        TextView tv_type;
        TextView tv_cheak;
    }
}
