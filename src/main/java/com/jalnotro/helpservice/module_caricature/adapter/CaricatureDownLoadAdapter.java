/*
 * Lists downloaded comics, filling each cell from a CaricatureDirectoryBean with a cover from a
 * local file, the title, the last chapter read and two partly colored lines. One line gives the
 * downloaded chapter count and the other gives disk use. Disk use is computed on every bind by
 * FileSizeUtil over the comic's folder under FileUtil.SDPATH2, so each bind walks the file system.
 */
package com.jalnotro.helpservice.module_caricature.adapter;

import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_caricature.bean.CaricatureDirectoryBean;
import com.jalnotro.helpservice.module_caricature.util.FileSizeUtil;
import com.jalnotro.helpservice.module_caricature.util.FileUtil;

import java.io.File;

public class CaricatureDownLoadAdapter extends BaseQuickAdapter<CaricatureDirectoryBean, BaseViewHolder> {

    public CaricatureDownLoadAdapter() {
        super(R.layout.item_caricature_list_download);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaricatureDirectoryBean item) {

        // The header image is wrapped as a file Uri, so getHeaderImg must be a filesystem path and
        // not null.
        ImageView ivHead = helper.getView(R.id.ivHead);
        TextView text = helper.getView(R.id.read_total_tv);
        //加载图片
        Glide.with(ivHead.getContext())
                .load(Uri.fromFile(new File(item.getHeaderImg())))
                .error(R.drawable.ic_error)
                .into(ivHead);
        helper.setText(R.id.tvTitle,item.getComicName());
        helper.setText(R.id.readNow,"看至"+item.getHaveSeeIndexChapter()+"话");

        //获取文件大小
        String fileSize= FileSizeUtil.getAutoFileOrFilesSize(FileUtil.SDPATH2+item.getComicId());

        // getChapterList must be non-null, because its size is read on every bind.
        String  s ="已下载"+item.getChapterList().size()+"话";
        String s1="占用"+fileSize;

        SpannableStringBuilder style=new SpannableStringBuilder(s);

       ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.colorMhTheme));

        // The span starts after the three-character prefix 已下载 and stops before the trailing 话, so
        // only the count is colored; 5 chapters give 已下载5话, length 5, span [3,4).
        style.setSpan(foregroundColorSpan,3,s.length()-1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

       helper.setText(R.id.read_total_tv, style);


        SpannableStringBuilder style1=new SpannableStringBuilder(s1);

        // The same span object is applied from index 2, after 占用, to one character before the end,
        // so the final character of the size text stays uncolored.
        style1.setSpan(foregroundColorSpan,2,s1.length()-1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.read_total_tv_2, style1);
    }

    /**
     * Empties the backing list without notifying, so the caller must refresh the list view itself.
     */
    public void clearData() {
        mData.clear();
    }
}
