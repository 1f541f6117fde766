/*
 * Shows the configuration details of one used car passed in through the activity's intent.
 * initData reads the serialized details object and copies its name, price and car-info fields into
 * the bound text views. The only interaction is the back arrow, which closes the screen.
 */
package com.jalnotro.helpservice.mvp.fragment.localService.auto.usedCar;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarDetailsBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

public class AutoUsedCarDetailsConfigFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvZJPPXH)
    TextView tvZJPPXH;
    @BindView(R.id.tvCS)
    TextView tvCS;
    @BindView(R.id.tvJB)
    TextView tvJB;
    @BindView(R.id.tvFDJ)
    TextView tvFDJ;
    @BindView(R.id.tvPL)
    TextView tvPL;
    @BindView(R.id.tvJQXS)
    TextView tvJQXS;
    @BindView(R.id.tvQG)
    TextView tvQG;
    @BindView(R.id.tvZDML)
    TextView tvZDML;

    public AutoUsedCarDetailsConfigFragment() {
    }
    /**
     * This default instance is replaced in initData by the object from the intent.
     */
    AutoUsedCarDetailsBean autoUsedCarDetailsBean = new AutoUsedCarDetailsBean();

    @Override
    public void initUI() {
        tvTitle.setText("参数配置");
    }

    @Override
    public void initData() {
        // Requires the hosting intent to carry an AutoUsedCarDetailsBean under
        // "autoUsedCarDetailsBean". Without it, this field becomes null and the next line throws.
        autoUsedCarDetailsBean = (AutoUsedCarDetailsBean) getIntent().getSerializableExtra("autoUsedCarDetailsBean");
        tvName.setText(autoUsedCarDetailsBean.getCarInfoName());
        // The price is shown as the raw number from the bean with a unit suffix appended.
        tvPrice.setText(autoUsedCarDetailsBean.getSellPrice() + "万");
        // Every remaining field comes from getCarInfo(), so that nested object must be present as
        // well.
        tvZJPPXH.setText(autoUsedCarDetailsBean.getCarInfo().getTravelLicenseBrandSign());
        tvCS.setText(autoUsedCarDetailsBean.getCarInfo().getBasicMfrsName());
        tvJB.setText(autoUsedCarDetailsBean.getCarInfo().getBasicLevel());
        tvFDJ.setText(autoUsedCarDetailsBean.getCarInfo().getBasicEngine());
        tvPL.setText(autoUsedCarDetailsBean.getCarInfo().getEngineDisplacementL());
        tvJQXS.setText(autoUsedCarDetailsBean.getCarInfo().getEngineInletForm());
        tvQG.setText(autoUsedCarDetailsBean.getCarInfo().getEngineCylinderFormNum());
        tvZDML.setText(autoUsedCarDetailsBean.getCarInfo().getEngineMaxHorsepower());
    }

    @OnClick(R.id.ivLeft)
    public void onClick() {
        finish();
    }

    /**
     * Attaches an empty arguments bundle; the screen's data comes from the activity intent, not
     * from these arguments.
     */
    public static AutoUsedCarDetailsConfigFragment newInstance() {

        Bundle args = new Bundle();

        AutoUsedCarDetailsConfigFragment fragment = new AutoUsedCarDetailsConfigFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_localservice_auto_used_car_details_config;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // A plain base presenter is enough because this screen makes no requests.
        return new BasePresenter<>(getApp());
    }


}
