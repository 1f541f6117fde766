/*
 * Binds one downloaded book per row with its title, author, cover, total chapter count and how
 * much is stored on disk. The cache folder is keyed by user id and book id, so the figures shown
 * belong to the logged-in user. Taps on the row, the delete button and the read button go to the
 * host's item-child click listener.
 */
package com.jalnotro.helpservice.module_novel.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.module_novel.bean.CollBookBean;
import com.jalnotro.helpservice.module_novel.utils.BookManager;
import com.jalnotro.helpservice.module_novel.utils.Constant;
import com.jalnotro.helpservice.module_novel.utils.FileUtils;

import java.io.File;

/**
 * 我的下载
 */
public class NovelMyDownloadAdapter extends BaseQuickAdapter<CollBookBean, BaseViewHolder> {
    public NovelMyDownloadAdapter() {
        super(R.layout.item_novel_my_download_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollBookBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvAuthor, item.getAuthor());
        LoginBean loginBean = App.getLoginBean();
        // With no logged-in user, a new LoginBean with user id "9999999999" is used, so the cache
        // path below can still be built.
        if (null == loginBean) {
            loginBean = new LoginBean();
            loginBean.setUserId("9999999999");
        }
        // The downloaded count is the number of entries in the folder BOOK_CACHE_PATH +
        // userId/bookId, so 12 cached chapter files show as 12. The size comes from BookManager
        // for the same userId/bookId key and is formatted by FileUtils.getFileSize. Both numbers
        // are wrapped in red font tags, which Html.fromHtml renders below.
        String size = "已下载<font color='#FF2D2D'>" + FileUtils.getFolder(Constant.BOOK_CACHE_PATH + loginBean.getUserId() + File.separator + item.getBookId()).listFiles().length + "</font>章  占用<font color='#FF2D2D'>" + FileUtils.getFileSize(BookManager.getInstance().getBookSize(loginBean.getUserId() + File.separator + item.getBookId())) + "</font>";
        // The total comes from the size of the book's chapter list, not from the files on disk.
        helper.setText(R.id.tvChapterName, "已更新至第" + item.getBookChapterList().size() + "章");
        helper.setText(R.id.tvType, Html.fromHtml(size));


        ImageView view = helper.getView(R.id.ivPic);
        Glide.with(view.getContext()).load(item.getCover()).placeholder(R.drawable.zhufu_quesheng_img).into(view);
        helper.addOnClickListener(R.id.clContext).addOnClickListener(R.id.tvDelete).addOnClickListener(R.id.tvRead);


    }
}
