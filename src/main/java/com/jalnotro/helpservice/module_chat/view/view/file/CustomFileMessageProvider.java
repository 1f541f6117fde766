/*
 * Renders file messages in the chat list and opens them when tapped. newView inflates the item
 * layout once and keeps its child views in a ViewHolder stored as the view's tag. bindView reuses
 * that holder to set the bubble side, a file-type icon and a status line. bindView and onItemClick
 * decide the status with the same rule: a stored download record for the current user and file id
 * means downloaded. Without one, the message's validTime in seconds is compared with the current
 * time. onItemClick hands the file details to ContentActivity, while a message without a media URL
 * can only show a sending or failed toast.
 */
package com.jalnotro.helpservice.module_chat.view.view.file;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.db.bean.FileDownloadBean;
import com.jalnotro.helpservice.module_lovejourney.utils.DateUtils;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.FileUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.teltarel.yyxarch.utils.ScreenUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * 消息内容体为文件的 MessageProvider
 */
@ProviderTag(messageContent = CustomFileMessage.class, showPortrait = true, showProgress = false, showReadState = true)
public class CustomFileMessageProvider extends IContainerItemProvider.MessageProvider<CustomFileMessage> {

    private static final String TAG = CustomFileMessageProvider.class.getSimpleName();

    /**
     * Holds the item's child views so bindView can reach them through the tag set in newView
     * instead of searching the layout on every bind.
     */
    private static class ViewHolder {
        LinearLayout llItem, llContent, llFileType;
        TextView tvFileName, tvStatus;
        ImageView ivStatusLeft, ivStatusRight, ivFileType;
    }

    @Override
    public void bindView(View v, int position, CustomFileMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Sent messages show the left status icon and the bubble drawable ending 22_0_22_22;
        // received ones show the right icon and the 0_22_22_22 drawable, so exactly one status
        // icon is visible.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.ivStatusLeft.setVisibility(View.VISIBLE);
            holder.ivStatusRight.setVisibility(View.GONE);
            holder.llContent.setBackground(v.getContext().getResources().getDrawable(R.drawable.bg_22radius_white_22_0_22_22));
        } else {
            holder.ivStatusLeft.setVisibility(View.GONE);
            holder.ivStatusRight.setVisibility(View.VISIBLE);
            holder.llContent.setBackground(v.getContext().getResources().getDrawable(R.drawable.bg_22radius_white_0_22_22_22));
        }

        // The icon size is reset to 25dp on every bind because the PIC case below enlarges the
        // same recycled view to 50dp; without the reset a later non-picture file would keep the
        // larger size.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.ivFileType.getLayoutParams();
        layoutParams.width = ScreenUtils.INSTANCE.dip2px(25);
        layoutParams.height = ScreenUtils.INSTANCE.dip2px(25);

        //文件名称
        String fileName = content.getName();
        holder.tvFileName.setText(content.getName());
        // Cancels any Glide load still bound to this recycled ImageView, so a picture requested
        // for an earlier message cannot land on top of the icon set below.
        Glide.clear(holder.ivFileType);
        // Each file type gets a fixed drawable except PIC, which loads the message's remote media
        // itself as a 50dp thumbnail.
        switch (FileUtils.getFileType(fileName)) {
            case WORD:
                holder.ivFileType.setImageResource(R.drawable.icon_filetype_word);
                break;
            case EXCEL:
                holder.ivFileType.setImageResource(R.drawable.icon_filetype_excel);
                break;
            case PPT:
                holder.ivFileType.setImageResource(R.drawable.icon_filetype_ppt);
                break;
            case AUDIO:
                holder.ivFileType.setImageResource(R.drawable.icon_audio);
                break;
            case VIDEO:
                holder.ivFileType.setImageResource(R.drawable.icon_video);
                break;
            case PDF:
                holder.ivFileType.setImageResource(R.drawable.icon_filetype_pdf);
                break;
            case TXT:
                holder.ivFileType.setImageResource(R.drawable.icon_filetype_txt);
                break;
            case PIC:
                layoutParams.width = ScreenUtils.INSTANCE.dip2px(50);
                layoutParams.height = ScreenUtils.INSTANCE.dip2px(50);
                Glide.with(v.getContext()).load(content.getMediaUrl()).into(holder.ivFileType);
                break;
            case ZIP:
                holder.ivFileType.setImageResource(R.drawable.icon_filetype_zip);
                break;
            case OTHER:
                holder.ivFileType.setImageResource(R.drawable.icon_filetype_unknown);
                break;
        }

        //更新状态
        List<FileDownloadBean> fileDownloadBeans =
                FileDownloadBean.find(FileDownloadBean.class, "user_Id=? and file_Id=?",
                        App.getLoginBean().getUserId(),
                        content.getFileId());
        LogUtil.e(TAG, "--------fileDownloadBeans.size------" + fileDownloadBeans.size());
        // A row matching both the logged-in user id and this file id marks the file downloaded;
        // this check comes before the expiry test, so a downloaded file never shows as expired.
        if (fileDownloadBeans != null && fileDownloadBeans.size() > 0) {
            holder.tvStatus.setText("已下载");
            holder.ivStatusLeft.setImageResource(R.drawable.icon_download_ok);
            holder.ivStatusRight.setImageResource(R.drawable.icon_download_ok);
        } else {
            //不存在，查看是否过期
            long validTime = content.getValidTime();
            // The current time in milliseconds is divided by 1000 to compare with validTime in
            // seconds, and the test is strict: with validTime 100, a current second of 100 still
            // shows the date while 101 shows expired. A validTime of 0 always reads as expired.
            if (System.currentTimeMillis() / 1000 > validTime) {
                holder.tvStatus.setText("已过期");
                holder.ivStatusLeft.setImageResource(R.drawable.rtc_sb);
                holder.ivStatusRight.setImageResource(R.drawable.rtc_sb);
            } else {
                // Multiplying by 1000 turns the seconds value back into milliseconds so it can be
                // formatted as yyyy/MM/dd.
                holder.tvStatus.setText("有效期至：" + DateUtils.stampToDate(content.getValidTime() * 1000, "yyyy/MM/dd"));
                holder.ivStatusLeft.setImageResource(R.drawable.icon_download);
                holder.ivStatusRight.setImageResource(R.drawable.icon_download);
            }
        }
    }

    /**
     * Both summary overloads give the same text; string concatenation turns a null name into the
     * word null.
     */
    @Override
    public Spannable getContentSummary(CustomFileMessage data) {
        return new SpannableString("[文件] " + data.getName());
    }

    @Override
    public Spannable getContentSummary(Context context, CustomFileMessage data) {
        return new SpannableString("[文件] " + data.getName());
    }

    @Override
    public void onItemClick(View view, int i, CustomFileMessage content, UIMessage message) {
        // Only a message with a non-empty media URL can be opened; otherwise at most a status
        // toast appears.
        if (content.getMediaUrl() != null && !TextUtils.isEmpty(content.getMediaUrl().toString())) {

            //判断是否下载，是否过期
            boolean invalid = false;
            // Both flags are recomputed below with bindView's rule; invalid stays false whenever a
            // download record exists, so a downloaded file is never passed on as expired.
            boolean isDownload = true;
            List<FileDownloadBean> fileDownloadBeans =
                    FileDownloadBean.find(FileDownloadBean.class, "user_Id=? and file_Id=?",
                            App.getLoginBean().getUserId(),
                            content.getFileId());
            if (fileDownloadBeans != null && fileDownloadBeans.size() > 0) {
                isDownload = true;
            } else {
                isDownload = false;
                long validTime = content.getValidTime();
                if (System.currentTimeMillis() / 1000 > validTime) {
                    invalid = true;
                } else {
                    invalid = false;
                }
            }

            Context context = view.getContext();

            final Intent intent = new Intent(context, ContentActivity.class);
            // ContentActivity gets key_fragment 1569 plus the file's name, id, paths, size and the
            // two flags as extras.
            intent.putExtra("key_fragment", 1569);
            intent.putExtra("fileName", content.getName());
            intent.putExtra("fileId", content.getFileId());
            // localPath is added only when present, because calling toString on a null value would
            // throw.
            if (null != content.getLocalPath()) {
                intent.putExtra("localPath", content.getLocalPath().toString());
            }
            intent.putExtra("remotePath", content.getMediaUrl().toString());
            intent.putExtra("fileSize", content.getSize());
            intent.putExtra("invalid", invalid);
            intent.putExtra("isDownload", isDownload);
            context.startActivity(intent);
        } else {
            // With no media URL, a sending or failed status gets a toast; any other sent status
            // does nothing.
            if (message.getSentStatus() == Message.SentStatus.SENDING) {
                ToastMaster.toast("文件正在发送中");
            } else if (message.getSentStatus() == Message.SentStatus.FAILED) {
                ToastMaster.toast("文件发送失败");
            }
        }
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        //聊天背景的容器
        View v = LayoutInflater.from(context).inflate(R.layout.item_message_file, null);
        // bindView casts the view's tag back to this holder, so every view it binds must come from
        // this method.
        ViewHolder holder = new ViewHolder();
        holder.llItem = v.findViewById(R.id.ll_message_file_item);
        holder.llContent = v.findViewById(R.id.ll_message_file_content);
        holder.tvFileName = v.findViewById(R.id.tv_message_file_filename);
        holder.llFileType = v.findViewById(R.id.ll_message_file_type);
        holder.ivFileType = v.findViewById(R.id.iv_message_file_type);
        holder.tvStatus = v.findViewById(R.id.tv_message_file_status);
        holder.ivStatusLeft = v.findViewById(R.id.iv_message_file_status_left);
        holder.ivStatusRight = v.findViewById(R.id.iv_message_file_status_right);
        v.setTag(holder);
        return v;
    }

    private void setImageViewSize(ImageView iv, int width, int height) {
        int max = (int) iv.getContext().getResources().getDimension(R.dimen.width_message_reply_inside);
        int dw, dh;
        if (width <= 0 || height <= 0) {
            dw = 200;
            dh = 250;
        } else {
            if (width > max) {
                dw = max;
                dh = (int) (dw / (width * 1.0f / height));
            } else {
                dw = width;
                dh = height;
            }
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        layoutParams.width = dw;
        layoutParams.height = dh;
        LogUtil.d(TAG, "-----width---=" + dw);
        LogUtil.d(TAG, "-----height---=" + dh);
    }
}
