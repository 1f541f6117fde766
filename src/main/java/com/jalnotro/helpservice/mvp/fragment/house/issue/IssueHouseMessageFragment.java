/*
 * Builds up one shared IssueNewHouseBean from four sections: developer, property, district and
 * project. onCreate restores the beans from the arguments if needed. initUI opens a screen for
 * each section row with request code 606, and onActivityResult copies the returned string extras
 * into the bean by result code and shows that row's ImageView. When an EditNewHouseBean is
 * present, initData first preloads all four sections from it and marks every row. The right title
 * button forwards the bean, plus the edit bean if there is one, to the next screen.
 */
package com.jalnotro.helpservice.mvp.fragment.house.issue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.EditNewHouseBean;
import com.jalnotro.helpservice.bean.IssueNewHouseBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.IssueUploadPhotoPresenter;
import com.jalnotro.helpservice.mvp.view.IIssueUploadPhotoView;
import com.jalnotro.helpservice.view.IssueTitleView;

import java.util.concurrent.TimeUnit;

public class IssueHouseMessageFragment extends BaseFragment<IIssueUploadPhotoView, IssueUploadPhotoPresenter> implements IIssueUploadPhotoView{

    @BindView(R.id.issueTitleView)
    IssueTitleView mIssueTitleView;
    @BindView(R.id.llyDevelopersMes)
    LinearLayout mLlyDevelopersMes;
    @BindView(R.id.llyPropertyMsg)
    LinearLayout mLlyPropertyMsg;
    @BindView(R.id.llyDistrictMsg)
    LinearLayout mLlyDistrictMsg;
    @BindView(R.id.llyProjectMsg)
    LinearLayout mLlyProjectMsg;
    Unbinder unbinder;

    @BindView(R.id.ivDevelopersMes)
    ImageView ivDevelopersMes;


    @BindView(R.id.ivPropertyMsg)
    ImageView ivPropertyMsg;

    @BindView(R.id.ivDistrictMsg)
    ImageView ivDistrictMsg;


    @BindView(R.id.ivProjectMsg)
    ImageView ivProjectMsg;
    /**
     * Working copy that every section writes into and that the next-step button forwards. It is
     * changed in place through setters and never replaced after onCreate.
     */
    private IssueNewHouseBean issueNewHouseBean;
    /**
     * Non-null only when existing data is being edited. It drives the preload in initData and is
     * forwarded as an extra by the next-step button.
     */
    private EditNewHouseBean editNewHouseBean;

    /**
     * The beans are kept in fields and also in the arguments bundle, so they are restored when
     * the system rebuilds this fragment.
     */
    public static IssueHouseMessageFragment newInstance(IssueNewHouseBean issueNewHouseBean,EditNewHouseBean editNewHouseBean) {
        Bundle bundle = new Bundle();
        // Going through an Intent lets each putExtra overload match the bean's type. getExtras
        // returns the resulting Bundle, which is merged into the arguments.
        bundle.putAll(new Intent().putExtra("issueNewHouseBean", issueNewHouseBean)
                .putExtra("editNewHouseBean", editNewHouseBean).getExtras());
        IssueHouseMessageFragment fragment = new IssueHouseMessageFragment();
        fragment.setArguments(bundle);
        fragment.issueNewHouseBean = issueNewHouseBean;
        fragment.editNewHouseBean=editNewHouseBean;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields set by newInstance take priority. The arguments are read only for a bean that is
        // still null, as after the system recreates the fragment without newInstance. A bean
        // missing from the arguments stays null.
        Bundle args = getArguments();
        if (args != null) {
            if (issueNewHouseBean == null) {
                issueNewHouseBean = (IssueNewHouseBean) args.get("issueNewHouseBean");
            }
            if (editNewHouseBean == null) {
                editNewHouseBean = (EditNewHouseBean) args.get("editNewHouseBean");
            }
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_news_issue_projects;
    }

    @Override
    public void initUI() {
        // The left button only calls finish and passes nothing back.
        mIssueTitleView.setLeftClickListener((View.OnClickListener) view -> finish());
        //下一步
        mIssueTitleView.setRightClickListener((View.OnClickListener) view ->
        {

            // The edit bean is attached only when it exists, so the next screen gets it only in
            // edit mode.
            Intent intent = getFragmentIntent(32);
            intent.putExtra("IssueNewHouseBean", issueNewHouseBean);
            if (editNewHouseBean!=null) {
                intent.putExtra("editNewHouseBean",editNewHouseBean);
        }
            startActivity(intent);

        });


        //开发者信息
        RxView.clicks(mLlyDevelopersMes).throttleFirst(1, TimeUnit.SECONDS).subscribe(view -> {
            Intent intent = getFragmentIntent(34);
            intent.putExtra("issueNewHouseBean", issueNewHouseBean);
            // All four rows share request code 606. onActivityResult tells the replies apart by
            // result code alone.
            startActivityForResult(intent, 606);
        });

        //物业信息
        RxView.clicks(mLlyPropertyMsg).throttleFirst(1, TimeUnit.SECONDS).subscribe(view -> {
            Intent intent = getFragmentIntent(35);
            intent.putExtra("issueNewHouseBean", issueNewHouseBean);
            startActivityForResult(intent, 606);
        });

        //小区信息
        RxView.clicks(mLlyDistrictMsg).throttleFirst(1, TimeUnit.SECONDS).subscribe(view -> {
            Intent intent = getFragmentIntent(36);
            intent.putExtra("issueNewHouseBean", issueNewHouseBean);
            startActivityForResult(intent, 606);
        });

        //项目信息
        RxView.clicks(mLlyProjectMsg).throttleFirst(1, TimeUnit.SECONDS).subscribe(view -> {
            Intent intent = getFragmentIntent(37);
            intent.putExtra("issueNewHouseBean", issueNewHouseBean);
            startActivityForResult(intent, 606);
        });
    }

    @Override
    public void initData() {
        if (editNewHouseBean!=null){
            // houseVo is used without a null check, so an edit bean must carry a NewHouseVo.
            EditNewHouseBean.NewHouseVoBean houseVo = editNewHouseBean.getNewHouseVo();

            // Each block copies one section's values into the shared bean and shows that section's
            // ImageView. This has the same effect as onActivityResult for codes 301 to 304, so an
            // edited item opens with all four rows already marked.
            issueNewHouseBean.setDeveloper(houseVo.getDeveloper());
            issueNewHouseBean.setPropertyRightYears(houseVo.getPropertyRightYears());
            issueNewHouseBean.setPresellLicenseNo(houseVo.getPresellLicenseNo());
            issueNewHouseBean.setSaleAgent(houseVo.getSaleAgent());
            issueNewHouseBean.setSellAddress(houseVo.getSellAddress());
            ivDevelopersMes.setVisibility(View.VISIBLE);

            issueNewHouseBean.setManageCompany(houseVo.getManageCompany());
            issueNewHouseBean.setManageFee(houseVo.getManageFee());
            issueNewHouseBean.setHouseType(houseVo.getHouseType());
            ivPropertyMsg.setVisibility(View.VISIBLE);


            issueNewHouseBean.setPlanArea(houseVo.getPlanArea());
            issueNewHouseBean.setBuildArea(houseVo.getBuildArea());
            issueNewHouseBean.setPlanHouseAmount(houseVo.getPlanHouseAmount());
            issueNewHouseBean.setParkLotAmount(houseVo.getParkLotAmount());
            issueNewHouseBean.setDecoraState(houseVo.getDecoraState());
            issueNewHouseBean.setVolumeRate(houseVo.getVolumeRate());
            issueNewHouseBean.setGreenRate(houseVo.getGreenRate());
            ivDistrictMsg.setVisibility(View.VISIBLE);


            issueNewHouseBean.setProjectDes(houseVo.getProjectDes());
            issueNewHouseBean.setScenery(houseVo.getScenery());
            issueNewHouseBean.setSupporting(houseVo.getSupporting());
            ivProjectMsg.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only replies to request 606 are handled, and within them the result code picks the
        // section. Any other code, for example from a cancelled screen, falls to default and
        // leaves the bean and icons unchanged.
        if (requestCode == 606) {
            switch (resultCode) {
                //开发商
                case 301:
                    // getStringExtra returns null for a missing key, so an absent extra clears
                    // that field. Example: a 301 reply that carries only developer sets developer
                    // and nulls propertyRightYears, presellLicenseNo, saleAgent and sellAddress.
                    issueNewHouseBean.setDeveloper(data.getStringExtra("developer"));
                    issueNewHouseBean.setPropertyRightYears(data.getStringExtra("propertyRightYears"));
                    issueNewHouseBean.setPresellLicenseNo(data.getStringExtra("presellLicenseNo"));
                    issueNewHouseBean.setSaleAgent(data.getStringExtra("saleAgent"));
                    issueNewHouseBean.setSellAddress(data.getStringExtra("sellAddress"));
                    ivDevelopersMes.setVisibility(View.VISIBLE);
                    break;
                //物业信息
                case 302:
                    issueNewHouseBean.setManageCompany(data.getStringExtra("manageCompany"));
                    issueNewHouseBean.setManageFee(data.getStringExtra("manageFee"));
                    issueNewHouseBean.setHouseType(data.getStringExtra("houseType"));
                    ivPropertyMsg.setVisibility(View.VISIBLE);
                    break;
                //小区信息
                case 303:
                    // Areas, counts and rates arrive as strings and are stored as given, with no
                    // parsing or checking here.
                    issueNewHouseBean.setPlanArea(data.getStringExtra("planArea"));
                    issueNewHouseBean.setBuildArea(data.getStringExtra("buildArea"));
                    issueNewHouseBean.setPlanHouseAmount(data.getStringExtra("planHouseAmount"));
                    issueNewHouseBean.setParkLotAmount(data.getStringExtra("parkLotAmount"));
                    issueNewHouseBean.setDecoraState(data.getStringExtra("decoraState"));
                    issueNewHouseBean.setVolumeRate(data.getStringExtra("volumeRate"));
                    issueNewHouseBean.setGreenRate(data.getStringExtra("greenRate"));
                    ivDistrictMsg.setVisibility(View.VISIBLE);
                    break;
                //项目信息
                case 304:
                    issueNewHouseBean.setProjectDes(data.getStringExtra("projectDes"));
                    issueNewHouseBean.setScenery(data.getStringExtra("scenery"));
                    issueNewHouseBean.setSupporting(data.getStringExtra("supporting"));
                    ivProjectMsg.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public IssueUploadPhotoPresenter createPresenter() {
        return new IssueUploadPhotoPresenter(getApp());
    }

    /**
     * The three view callbacks are empty, so presenter progress, completion and errors cause no
     * visible change on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
