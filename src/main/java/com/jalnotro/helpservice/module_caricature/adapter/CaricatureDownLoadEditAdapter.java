/*
 * Edit-mode version of the download list, using the same layout and the same title, progress and
 * size lines as the plain download adapter. Each cell hides the read button and shows a check
 * image whose selected state mirrors the item's select flag. A click listener can be stored
 * through setListener.
 */
package com.jalnotro.helpservice.module_caricature.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_caricature.bean.CaricatureDirectoryBean;
import com.jalnotro.helpservice.module_caricature.util.FileSizeUtil;
import com.jalnotro.helpservice.module_caricature.util.FileUtil;

public class CaricatureDownLoadEditAdapter extends BaseQuickAdapter<CaricatureDirectoryBean, BaseViewHolder> {
    private CaricatureHistoryEditAdapter.onCheckBoxClickListener listener;

    /**
     * Declares one callback with no arguments; the field and setListener use the history edit
     * adapter's interface of the same name rather than this one.
     */
    public interface onCheckBoxClickListener {
        void onCheckClick();

    }

    public void setListener(CaricatureHistoryEditAdapter.onCheckBoxClickListener listener) {
        this.listener = listener;
    }


    public CaricatureDownLoadEditAdapter() {
        super(R.layout.item_caricature_list_download);
    }

    @Override
    protected void convert(BaseViewHolder helper,  CaricatureDirectoryBean item) {

        // Unlike the plain download adapter, this passes the header image string to Glide as is,
        // leaving Glide to interpret it.
        ImageView imageView = helper.getView(R.id.ivHead);
        ImageView checkBox =  helper.getView(R.id.cb);
        TextView readBtn =  helper.getView(R.id.read_btn);

        // The button visibility, the check visibility and the selected state are all set on every
        // bind, because a recycled cell would otherwise keep another item's state.
        readBtn.setVisibility(View.GONE);
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setSelected(item.isSelect());

        //加载图片
        Glide.with(imageView.getContext())
                .load(item.getHeaderImg())
                .error(R.drawable.ic_error)
                .into(imageView);
        helper.setText(R.id.tvTitle,item.getComicName());
        helper.setText(R.id.readNow,"看至"+item.getHaveSeeIndexChapter()+"话");

        //获取文件大小
        String fileSize= FileSizeUtil.getAutoFileOrFilesSize(FileUtil.SDPATH2+item.getComicId());

        // getChapterList must be non-null, because its size is taken on every bind.
        String  s ="已下载"+item.getChapterList().size()+"话";
        String s1="占用"+fileSize;

        SpannableStringBuilder style=new SpannableStringBuilder(s);

        ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.colorMhTheme));

        // Colors only the count between 已下载 and 话; 12 chapters give 已下载12话, length 6, span [3,5).
        style.setSpan(foregroundColorSpan,3,s.length()-1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.read_total_tv, style);


        SpannableStringBuilder style1=new SpannableStringBuilder(s1);

        // Reuses the same span from after 占用 to one character before the end of the size text.
        style1.setSpan(foregroundColorSpan,2,s1.length()-1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.read_total_tv_2, style1);
    }
}
