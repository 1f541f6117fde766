/*
 * Shows the full review page for one house: it builds a review list with a header of
 * review-category counts, asks the presenter for the house's average scores, and fills the score
 * labels, rating bars and header counts when those scores arrive. Review rows reach the list only
 * through houseEvaluateSuccess, which appends each row of a successful response. Tapping the like
 * or dislike control on a row sends a vote for that row's evaluate id through the presenter. The
 * header text views exist only after initData inflates the header, so evaluateAvgScoreSuccess
 * depends on initData having run first.
 */
package com.jalnotro.helpservice.mvp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.EvaluateAvgBean;
import com.jalnotro.helpservice.bean.EvaluateReplyBean;
import com.jalnotro.helpservice.bean.HouseEvaluateBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.mvp.adapter.NewDetailsCommentAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.DetailsAllCommentPresenter;
import com.jalnotro.helpservice.mvp.view.IDetailsAllCommentView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DetailsAllCommentFragment extends BaseFragment<IDetailsAllCommentView, DetailsAllCommentPresenter> implements IDetailsAllCommentView {
    @BindView(R.id.ivCloseBack)
    ImageView mIvBack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.xlhrPrice)
    XLHRatingBar mXlhrPrice;
    @BindView(R.id.xlhrAddress)
    XLHRatingBar mXlhrAddress;
    @BindView(R.id.xlhrTraffic)
    XLHRatingBar mXlhrTraffic;
    @BindView(R.id.xlhrSupporting)
    XLHRatingBar mXlhrSupporting;
    @BindView(R.id.idXlh)
    XLHRatingBar mIdXlh;
    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;
    /**
     * Set by newInstance, or recovered from the arguments in initData, and then passed to
     * getEvaluateAvgScore.
     */
    private String houseId;
    private NewDetailsCommentAdapter newDetailsCommentAdapter;
    /**
     * The header view and the four count labels below are not bound from the layout; initData
     * inflates and looks them up, so they stay null until initData runs.
     */
    private View headView;
    private TextView tvAllEvaluate;
    private TextView tvGoodEvaluate;
    private TextView tvMiddleEvaluate;
    private TextView tvLousyEvaluate;
    @BindView(R.id.tvColligateScore)
    TextView tvColligateScore;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvSection)
    TextView tvSection;
    @BindView(R.id.tvTraffic)
    TextView tvTraffic;
    @BindView(R.id.tvSupport)
    TextView tvSupport;
    @BindView(R.id.tvAmbient)
    TextView tvAmbient;
    private List<String> mList;

    /**
     * The house id is kept in a field and in the arguments bundle. It must be set here
     * before initData runs, because initData passes it to the presenter.
     */
    public static DetailsAllCommentFragment newInstance(String houseId) {
        Bundle args = new Bundle();
        args.putString("houseId", houseId);
        DetailsAllCommentFragment fragment = new DetailsAllCommentFragment();
        fragment.setArguments(args);
        fragment.houseId = houseId;
        return fragment;
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_details_all_comment;
    }

    @Override
    public void initUI() {
        // throttleFirst passes the first click and drops any others in the next second, so a quick
        // double tap calls finish only once.
        RxView.clicks(mIvBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            finish();
        });
    }

    @Override
    public void initData() {
        // A value already in the field wins. The arguments bundle is the fallback when the system
        // recreates the fragment through its no-argument constructor and only the arguments
        // survive.
        if (houseId == null && getArguments() != null) {
            houseId = getArguments().getString("houseId");
        }
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data; houseEvaluateSuccess appends the rows later.
        newDetailsCommentAdapter = new NewDetailsCommentAdapter(null);
        // Inflating against the RecyclerView's parent with attachToRoot false gives the header
        // layout params from that parent but attaches it only as the adapter's header.
        headView = LayoutInflater.from(context).inflate(R.layout.include_comment_classify, (ViewGroup) mRvRecyclerView.getParent(), false);
        tvAllEvaluate = (TextView) headView.findViewById(R.id.tvAllEvaluate);
        tvGoodEvaluate = (TextView) headView.findViewById(R.id.tvGoodEvaluate);
        tvMiddleEvaluate = (TextView) headView.findViewById(R.id.tvMiddleEvaluate);
        tvLousyEvaluate = (TextView) headView.findViewById(R.id.tvLousyEvaluate);
        newDetailsCommentAdapter.addHeaderView(headView);
        mRvRecyclerView.setAdapter(newDetailsCommentAdapter);
        // The request is sent only after the header labels are looked up, because the callback
        // writes the category counts into them.
        getPresenter().getEvaluateAvgScore(houseId);
        newDetailsCommentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row is taken from the position the adapter reports for the clicked child view,
            // and its evaluate id identifies the vote.
            HouseEvaluateBean.RowsBean rowsBean = newDetailsCommentAdapter.getItem(position);
            switch (view.getId()) {
                // The vote type is sent as the literal "like" or "hate"; clicks on any other child
                // view do nothing.
                case R.id.tvZan:
                    //点赞
                    getPresenter().getVoteEvaluate(rowsBean.getEvaluateId(), "like");
                    break;
                case R.id.tvCai:
                    //点踩
                getPresenter().getVoteEvaluate(rowsBean.getEvaluateId(), "hate");
                    break;
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public DetailsAllCommentPresenter createPresenter() {
        return new DetailsAllCommentPresenter(getApp());
    }

    @Override
    public void houseEvaluateSuccess(ResponseData<HouseEvaluateBean> houseEvaluateBeanResponseListData) {
        // A failed response is ignored. Rows are appended one by one to the existing data, so a
        // second successful callback adds to the list instead of replacing it.
        if (houseEvaluateBeanResponseListData.isSuccess()) {
            for (HouseEvaluateBean.RowsBean rowsBean : houseEvaluateBeanResponseListData.getData().getRows()) {
                newDetailsCommentAdapter.addData(rowsBean);
            }
        }
    }

    @Override
    public void queryListForEvaluateReplySuccess(ResponseListData<EvaluateReplyBean> evaluateReplyBeanResponseListData) {

    }

    @Override
    public void EstateReplySuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {

        }
    }

    @Override
    public void evaluateAvgScoreSuccess(ResponseData<EvaluateAvgBean> evaluateAvgBeanResponseData) {
        if (evaluateAvgBeanResponseData.isSuccess()) {
            EvaluateAvgBean evaluateAvgBean = evaluateAvgBeanResponseData.getData();
            // The overall score is shown as a bare number; each category score below gets the "分"
            // suffix, so a price score of 4.5 reads "4.5分".
            tvColligateScore.setText(evaluateAvgBean.getColligateScore() + "");
            tvPrice.setText(evaluateAvgBean.getPriceScore() + "分");
            tvTraffic.setText(evaluateAvgBean.getTrafficScore() + "分");
            tvSection.setText(evaluateAvgBean.getSectionScore() + "分");
            tvSupport.setText(evaluateAvgBean.getSupportScore() + "分");
            tvAmbient.setText(evaluateAvgBean.getAmbientScore() + "分");
            // The cast truncates toward zero, so a price score of 4.7 selects 4 stars and 0.9
            // selects none.
            mXlhrPrice.setCountSelected((int) evaluateAvgBean.getPriceScore());
            mXlhrTraffic.setCountSelected((int) evaluateAvgBean.getTrafficScore());
            // The section score drives the bar bound as mXlhrAddress, and the ambient score drives
            // mIdXlh.
            mXlhrAddress.setCountSelected((int) evaluateAvgBean.getSectionScore());
            mXlhrSupporting.setCountSelected((int) evaluateAvgBean.getSupportScore());
            mIdXlh.setCountSelected((int) evaluateAvgBean.getAmbientScore());
            // Each label is the category word, the count in parentheses, and a trailing space, so
            // an all-review count of 12 shows "全部(12) ".
            tvAllEvaluate.setText("全部" + "(" + evaluateAvgBean.getAllEvaluate() + ") ");
            tvGoodEvaluate.setText("好评" + "(" + evaluateAvgBean.getGoodEvaluate() + ") ");
            tvMiddleEvaluate.setText("中评" + "(" + evaluateAvgBean.getMiddleEvaluate() + ") ");
            tvLousyEvaluate.setText("差评" + "(" + evaluateAvgBean.getLousyEvaluate() + ") ");
        }else{
            // On failure, the server's message is shown as a toast and all labels and bars keep
            // their previous values.
            ToastMaster.toast(evaluateAvgBeanResponseData.getMsg());
        }
    }

    @Override
    public void voteEvaluateSuccess(ResponseData voteEvaluateBeanResponseData) {

    }
}
