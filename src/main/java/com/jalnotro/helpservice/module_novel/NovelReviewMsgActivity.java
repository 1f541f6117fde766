/*
 * Collects a star rating and a text comment for one target and submits them through
 * NovelViewModel. initView reads the target id from the intent, keeps a live character counter,
 * maps each whole-star rating to a caption, and on commit either opens ContentActivity when no
 * login bean exists or shows a loading dialog and sends the request. initViewObservable then
 * closes that dialog when the response arrives, and on code "0" sets result 1638 and finishes. The
 * loadingDialog field links the commit click to the response observer.
 */
package com.jalnotro.helpservice.module_novel;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.viewmodel.NovelViewModel;
import com.jalnotro.helpservice.module_video.view.dialog.VideoLoadingDialog;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.utils.ToastUtils;

import org.jetbrains.annotations.Nullable;

public class NovelReviewMsgActivity extends BaseMvvmActivity<NovelViewModel> {

    private EditText etRemark;
    private TextView tvMsgNumber, tvCommit, tvContent;
    private SimpleRatingBar mRatingBar;
    private ImageView ivBack;
    /**
     * Read from the "targetId" extra and passed unchanged to the request, so it is null if the
     * caller omits that extra.
     */
    private String targetId;
    /**
     * Created anew on every accepted commit; the response observer dismisses whichever instance
     * was assigned last.
     */
    private VideoLoadingDialog loadingDialog;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_novel_review_msg;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        targetId = getIntent().getStringExtra("targetId");
        etRemark = findViewById(R.id.etRemark);
        tvMsgNumber = findViewById(R.id.tvMsgNumber);
        tvCommit = findViewById(R.id.tvCommit);
        mRatingBar = findViewById(R.id.mRatingBar);
        tvContent = findViewById(R.id.tvContent);
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(view -> {finish();});
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over a fixed 100, e.g. 37 characters gives "37/100";
                // the 100 is only displayed here, and nothing in this listener limits the input.
                tvMsgNumber.setText(editable.length() + "/" + 100);
            }
        });
        mRatingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // Pushes a rating of 0 back up to 1, so at least one star stays selected; the
                // caption below still switches on the rating argument this call received.
                if (mRatingBar.getRating() == 0){
                    simpleRatingBar.setRating(1f);
                }

                // The int cast truncates, so 3.5 shows the caption for 3; any value outside 1 to 5
                // leaves the current caption unchanged.
                switch ((int) rating) {
                    case 1:
                        tvContent.setText("浪费生命");
                        break;
                    case 2:
                        tvContent.setText("打发时间");
                        break;
                    case 3:
                        tvContent.setText("值得一看");
                        break;
                    case 4:
                        tvContent.setText("喜欢作品");
                        break;
                    case 5:
                        tvContent.setText("必看神作");
                        break;
                    default:
                        break;
                }
            }
        });
        tvCommit.setOnClickListener(v -> {
            // Without a login bean the comment is not sent; ContentActivity opens with
            // key_fragment 768 instead.
            if (App.getLoginBean() == null) {
                Intent intent = new Intent(this, ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                startActivity(intent);
            } else {
                String comment = etRemark.getText().toString();
                // Only an empty string is rejected, so a comment of spaces alone is still
                // submitted.
                if (comment.isEmpty()){
                    ToastUtils.INSTANCE.normal("评论内容不能为空！");
                }else {
                    loadingDialog = new VideoLoadingDialog();
                    loadingDialog.show(getSupportFragmentManager(), loadingDialog.getTag());
                    // The rating is sent as the truncated whole-star value, the same one the
                    // caption used.
                    mViewModel.reqDoNovelDisc(comment, (int) mRatingBar.getRating(), targetId);
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A response code other than "0" only closes the dialog and leaves the screen open, so the
        // user can try again.
        mViewModel.getDoNovelDisc().observeForever(datas -> {
            loadingDialog.dismissAllowingStateLoss();
            if ("0".equals(datas.getCode())) {
                setResult(1638);
                finish();
            }
        });
    }
}
