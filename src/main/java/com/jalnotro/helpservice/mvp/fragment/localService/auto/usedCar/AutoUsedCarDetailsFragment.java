/*
 * Shows a used-car detail screen filled from two presenter requests. initData reads "UsedCarId"
 * from the host intent and starts both requests; the presenter answers through usedCarDetailResult
 * and usedCarImageViewResult. The detail callback fills the text fields, rebuilds the tag labels,
 * loads the seller avatar and then reveals rlXml, which initUI hid. The image callback builds one
 * image column per category and collects every URL into listBannerImg for the top banner. onClick
 * handles every bound tap, opening dialogs, expanding sections, or opening the config and report
 * screens with the loaded bean.
 */
package com.jalnotro.helpservice.mvp.fragment.localService.auto.usedCar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarDetailsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarDetailsImageBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.LocalImageStringHolderView;
import com.jalnotro.helpservice.mvp.presenter.localService.auto.usedCar.AutoUsedCarDetailsPresenter;
import com.jalnotro.helpservice.mvp.view.localService.auto.usedCar.IAutoUsedCarDetailsView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.FlowLabelLayout;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view interface so that the presenter can deliver its results to the two result
 * methods below.
 */
public class AutoUsedCarDetailsFragment extends BaseFragment<IAutoUsedCarDetailsView, AutoUsedCarDetailsPresenter> implements IAutoUsedCarDetailsView {

    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.llMore)
    LinearLayout llMore;
    @BindView(R.id.llPk)
    LinearLayout llPk;
    @BindView(R.id.llShare)
    LinearLayout llShare;

    @BindView(R.id.rlXml)
    RelativeLayout rlXml;

    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;//顶部图片轮播控件
    @BindView(R.id.tvLable)
    TextView tvLable;//图片轮播控件顶部标签

    @BindView(R.id.tvCarName)
    TextView tvCarName;//二手车详情名称
    @BindView(R.id.tvSellPrice)
    TextView tvSellPrice;//二手车 卖的价格
    @BindView(R.id.tvNewCarTaxPrice)
    TextView tvNewCarTaxPrice;//二手车 含税的价格

    @BindView(R.id.tvTravelKilometre)
    TextView tvTravelKilometre;//行驶公里
    @BindView(R.id.tvLicensingFee)
    TextView tvLicensingFee;//上牌日期

    @BindView(R.id.tvLicensingAddress)
    TextView tvLicensingAddress;//上牌地址
    @BindView(R.id.tvAddress)
    TextView tvAddress;//所在地址

    @BindView(R.id.tvEngineEnvironmentalStandard)
    TextView tvEngineEnvironmentalStandard;//环保标准
    @BindView(R.id.tvBasicGearbox)
    TextView tvBasicGearbox;//变速箱

    @BindView(R.id.tvEngineDisplacementL)
    TextView tvEngineDisplacementL;//发动机排量
    @BindView(R.id.tvTransferNum)
    TextView tvTransferNum;//次过户

    @BindView(R.id.tvYearInspectExpire)
    TextView tvYearInspectExpire;//年检

    @BindView(R.id.tvStrongInsuranceExpire)
    TextView tvStrongInsuranceExpire;//强险

    @BindView(R.id.tvCommInsuranceExpire)
    TextView tvCommInsuranceExpire;//商险

    @BindView(R.id.fllAttach)
    FlowLabelLayout fllAttach;//车辆个性标签

    @BindView(R.id.tvCarDescript)
    TextView tvCarDescript;//车源描述
    @BindView(R.id.cbZhankai)
    CheckBox cbZhankai;//展开全部描述信息

    @BindView(R.id.ivHeadImg)
    RoundedImageView ivHeadImg;//发布方头像
    @BindView(R.id.tvName)
    TextView tvName;//发布方名称
    @BindView(R.id.tvCity)
    TextView tvCity;//发布方城市

    @BindView(R.id.tvWaiguanName)
    TextView tvWaiguanName;//车身外观名称
    @BindView(R.id.llWaiguanImg)
    LinearLayout llWaiguanImg;//车身外观图像控件
    @BindView(R.id.cbWaiguanZhankai)
    CheckBox cbWaiguanZhankai;//车身外观-展开控件
    @BindView(R.id.tvZhongKongName)
    TextView tvZhongKongName;//中控内饰名称
    @BindView(R.id.llZhongKongImg)
    LinearLayout llZhongKongImg;//中控内饰图像控件
    @BindView(R.id.cbZhongKongZhankai)
    CheckBox cbZhongKongZhankai;//中控内饰-展开控件
    @BindView(R.id.tvDiPanName)
    TextView tvDiPanName;//发送机底盘名称
    @BindView(R.id.llDiPanImg)
    LinearLayout llDiPanImg;//发送机底盘图像控件
    @BindView(R.id.cbDiPanZhankai)
    CheckBox cbDiPanZhankai;//底盘-展开控件
    @BindView(R.id.tvXiaCiName)
    TextView tvXiaCiName;//瑕疵名称
    @BindView(R.id.llXiaCiImg)
    LinearLayout llXiaCiImg;//瑕疵图像控件
    @BindView(R.id.cbXiaCiZhankai)
    CheckBox cbXiaCiZhankai;//瑕疵-展开控件

    @BindView(R.id.tvToCall)
    TextView tvToCall;

    //二手车详情数据Bean
    AutoUsedCarDetailsBean autoUsedCarDetailsBean;

    /**
     * Written only by usedCarImageViewResult and read by the banner's page listener for the total
     * count, so the "n/total" label depends on this list's size.
     */
    List<String> listBannerImg = new ArrayList<>();//装载 轮播 图片数据

    /**
     * The Bundle is empty; the car id comes from the host activity's intent in initData, not from
     * fragment arguments.
     */
    public static AutoUsedCarDetailsFragment newInstance() {
        Bundle bundle = new Bundle();
        AutoUsedCarDetailsFragment fragment = new AutoUsedCarDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_localservice_auto_used_car_details;
    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {
    }


    @Override
    public void initUI() {
        // Hidden until a successful detail result fills it, so the user never sees a half-empty
        // layout.
        rlXml.setVisibility(View.GONE);


        // With looping off, the banner's page index maps straight to an index in listBannerImg.
        convenientBanner.setCanLoop(false);
        convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The expression is evaluated left to right, so i + 1 is added as an integer
                // before the string join; for example, page 0 of 5 images shows "1/5".
                tvLable.setText(i + 1 + "/" + listBannerImg.size());
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
            }
        });
    }

    @Override
    public void initData() {
        // 获取二手车 Id
        String UsedCarId = getIntent().getStringExtra("UsedCarId");
        // Without an id the screen shows a toast and closes, and the return stops the presenter
        // from being called with null.
        if (UsedCarId == null) {
            ToastMaster.toast("无二手车ID");
            finish();
            return;
        }

        showDelayLoading("查询信息中...", false);
        // Sends the car id together with the logged-in user's id; the loading dialog shown above
        // is closed in usedCarDetailResult.
        getPresenter().usedCarDetail(
                UsedCarId,
                App.getLoginBean().getUserId());


        String carInfoId = "28003987";
        ToastMaster.toast("用固定ID" + carInfoId + "访问图片");
        getPresenter().usedCarImageView(
                carInfoId);
    }

    @Override
    public AutoUsedCarDetailsPresenter createPresenter() {
        return new AutoUsedCarDetailsPresenter(getApp());
    }


    @Override
    public void usedCarDetailResult(ResponseData<AutoUsedCarDetailsBean> autoUsedCarDetailsBeanResponseData) {
        // The dialog is closed before the success check, so a failed response also dismisses it.
        closeDelayLoading();
        // On failure only the server message is shown as a toast, and rlXml stays hidden.
        if (autoUsedCarDetailsBeanResponseData.isSuccess()) {
            autoUsedCarDetailsBean = autoUsedCarDetailsBeanResponseData.getData();

            tvCarName.setText(autoUsedCarDetailsBean.getCarInfoName());
            // Units are appended as text, so a price of 8.5 shows as "8.5万元"; a null value would
            // show as "null万元".
            tvSellPrice.setText(autoUsedCarDetailsBean.getSellPrice() + "万元");
            tvNewCarTaxPrice.setText("新车含税" + autoUsedCarDetailsBean.getNewCarTaxPrice() + "万元");

            tvTravelKilometre.setText(autoUsedCarDetailsBean.getTravelKilometre() + "万公里");
            tvLicensingFee.setText(autoUsedCarDetailsBean.getLicensingFee());

            tvLicensingAddress.setText(autoUsedCarDetailsBean.getLicensingAddress());
            tvAddress.setText(autoUsedCarDetailsBean.getAddress());

            // getCarInfo() must be non-null here, because a null value throws a
            // NullPointerException before the layout is revealed.
            tvEngineEnvironmentalStandard.setText(autoUsedCarDetailsBean.getCarInfo().getEngineEnvironmentalStandard());//环保标准
            tvBasicGearbox.setText(autoUsedCarDetailsBean.getCarInfo().getBasicGearbox());
            tvEngineDisplacementL.setText(autoUsedCarDetailsBean.getCarInfo().getEngineDisplacementL());//发动机排量
            tvTransferNum.setText(autoUsedCarDetailsBean.getTransferNum() + "次过户");

            tvYearInspectExpire.setText(autoUsedCarDetailsBean.getYearInspectExpire());//年检
            tvStrongInsuranceExpire.setText(autoUsedCarDetailsBean.getStrongInsuranceExpire());//强险
            tvCommInsuranceExpire.setText(autoUsedCarDetailsBean.getCommInsuranceExpire());//商险

            //标签列表
            List<String> carAttachItems = autoUsedCarDetailsBean.getCarAttachItems();
            // The old tags are cleared first, so a repeated result replaces the labels instead of
            // adding them twice.
            fllAttach.removeAllViews();
            // One styled TextView is added per tag. An empty list leaves the layout empty, and a
            // null list throws.
            for (String carAttachItem : carAttachItems) {
                TextView button = new TextView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                button.setText(carAttachItem);
                button.setTextColor(Color.parseColor("#5C5D5F"));/**字体颜色*/
                button.setTextSize(12);/**字体大小*/
                button.setGravity(Gravity.CENTER);/**文字居中显示*/
                // A 6dp padding is converted to pixels for the device density, so the tags keep
                // the same physical size on every screen.
                button.setPadding(DpUtils.dpToPx(context, 6), DpUtils.dpToPx(context, 6), DpUtils.dpToPx(context, 6), DpUtils.dpToPx(context, 6));/**设置内边距*/
                button.setBackgroundResource(R.drawable.bg_1border_979797);
                button.setLayoutParams(layoutParams);
                fllAttach.addView(button);//添加标签
            }

            tvCarDescript.setText(autoUsedCarDetailsBean.getCarDescript());
            tvCity.setText(autoUsedCarDetailsBean.getCity());

            //发布方头像
            Glide
                    .with(context)
                    .load("http://car.images.usedcar.example/" + autoUsedCarDetailsBean.getHeadImg())
                    .into(ivHeadImg);
            tvName.setText(autoUsedCarDetailsBean.getName());

            // Revealed only after every field above is set.
            rlXml.setVisibility(View.VISIBLE);

        } else {
            ToastMaster.toast(autoUsedCarDetailsBeanResponseData.getMsg());
        }
    }

    @Override
    public void usedCarImageViewResult(ResponseData<AutoUsedCarDetailsImageBean> autoUsedCarDetailsImageBeanResponseData) {
        // A failed response is ignored without any message.
        if (autoUsedCarDetailsImageBeanResponseData.isSuccess()) {
            AutoUsedCarDetailsImageBean autoUsedCarDetailsImageBean = autoUsedCarDetailsImageBeanResponseData.getData();

            // Each of the four categories is handled the same way. A null list leaves that
            // section's title and image column untouched. The title shows the count, so 3 images
            // give "车身外观（3）".
            if (autoUsedCarDetailsImageBean.get车身外观() != null) {
                tvWaiguanName.setText("车身外观（" + autoUsedCarDetailsImageBean.get车身外观().size() + "）");
                for (AutoUsedCarDetailsImageBean.UsedCarImageBean usedCarImageBean : autoUsedCarDetailsImageBean.get车身外观()) {
                    ImageView iv = new ImageView(context);
                    LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Each image spans the full width and sits 8dp below the previous one in the
                    // section column.
                    imageLayoutParams.setMargins(0, DpUtils.dip2px(context, 8), 0, 0);
                    iv.setLayoutParams(imageLayoutParams);
                    String ImgUrl = "http://car.images.usedcar.example/" + usedCarImageBean.getImagePath();
                    // Each URL goes both into its section column and into the banner list, so the
                    // banner holds all images in the order exterior, interior, chassis, flaws.
                    listBannerImg.add(ImgUrl);
                    Glide
                            .with(context)
                            .load(ImgUrl)
                            .into(iv);
                    llWaiguanImg.addView(iv);
                }
            }


            if (autoUsedCarDetailsImageBean.get中控内饰() != null) {
                tvZhongKongName.setText("中控内饰（" + autoUsedCarDetailsImageBean.get中控内饰().size() + "）");
                for (AutoUsedCarDetailsImageBean.UsedCarImageBean usedCarImageBean : autoUsedCarDetailsImageBean.get中控内饰()) {
                    ImageView iv = new ImageView(context);
                    LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    imageLayoutParams.setMargins(0, DpUtils.dip2px(context, 8), 0, 0);
                    iv.setLayoutParams(imageLayoutParams);
                    String ImgUrl = "http://car.images.usedcar.example/" + usedCarImageBean.getImagePath();
                    listBannerImg.add(ImgUrl);
                    Glide
                            .with(context)
                            .load(ImgUrl)
                            .into(iv);
                    llZhongKongImg.addView(iv);
                }
            }


            if (autoUsedCarDetailsImageBean.get发送机底盘() != null) {
                tvDiPanName.setText("发送机底盘（" + autoUsedCarDetailsImageBean.get发送机底盘().size() + "）");
                for (AutoUsedCarDetailsImageBean.UsedCarImageBean usedCarImageBean : autoUsedCarDetailsImageBean.get发送机底盘()) {
                    ImageView iv = new ImageView(context);
                    LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    imageLayoutParams.setMargins(0, DpUtils.dip2px(context, 8), 0, 0);
                    iv.setLayoutParams(imageLayoutParams);
                    String ImgUrl = "http://car.images.usedcar.example/" + usedCarImageBean.getImagePath();
                    listBannerImg.add(ImgUrl);
                    Glide
                            .with(context)
                            .load(ImgUrl)
                            .into(iv);
                    llDiPanImg.addView(iv);
                }
            }


            if (autoUsedCarDetailsImageBean.get瑕疵() != null) {
                tvXiaCiName.setText("瑕疵（" + autoUsedCarDetailsImageBean.get瑕疵().size() + "）");
                for (AutoUsedCarDetailsImageBean.UsedCarImageBean usedCarImageBean : autoUsedCarDetailsImageBean.get瑕疵()) {
                    ImageView iv = new ImageView(context);
                    LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    imageLayoutParams.setMargins(0, DpUtils.dip2px(context, 8), 0, 0);
                    iv.setLayoutParams(imageLayoutParams);
                    String ImgUrl = "http://car.images.usedcar.example/" + usedCarImageBean.getImagePath();
                    listBannerImg.add(ImgUrl);
                    Glide
                            .with(context)
                            .load(ImgUrl)
                            .into(iv);
                    llXiaCiImg.addView(iv);
                }
            }

            //显示 轮播图
            convenientBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new LocalImageStringHolderView();
                }
            }, listBannerImg);

        }

    }

    /**
     * Butter Knife attaches this single method to every listed id, and the switch below picks the
     * action by the tapped view's id.
     */
    @OnClick({
            R.id.tvMoreContact,// 更多联系方式
            R.id.tvHotline,// 400热线
            R.id.tvToCall,// 打电话 拨号对话框
            R.id.cbZhankai,//车源描述展开CheckBox事件
            R.id.tvConfig,//车源 详细配置信息 点击事件

            R.id.cbWaiguanZhankai,//车身外观 展开CheckBox事件
            R.id.cbZhongKongZhankai,//中控内饰 展开CheckBox事件
            R.id.cbDiPanZhankai,//底盘 展开CheckBox事件
            R.id.cbXiaCiZhankai,//瑕疵 展开CheckBox事件

            R.id.tvJubao,// 举报

            R.id.llBack,// 二手车-详情页面 标题栏，返回事件
            R.id.llMore,
            R.id.llPk,
            R.id.llShare,
    })
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tvMoreContact:
                getPresenter().showMoreContactDialog(context);
                break;
            case R.id.tvHotline:
                getPresenter().showHotlineDialog(context, "400-0000000");
                break;
            case R.id.tvToCall:
                getPresenter().showCallDialog(context, "400 000 00000000");
                break;

            case R.id.cbZhankai://车源描述展开
                // The CheckBox has already toggled when the click arrives, so checked means show
                // the whole description and unchecked shows at most 5 lines.
                if (cbZhankai.isChecked()) {
                    tvCarDescript.setMaxLines(Integer.MAX_VALUE);
                } else {
                    tvCarDescript.setMaxLines(5);
                }
                break;
            case R.id.tvConfig://车源 详细配置信息 点击事件
                // The bean is the one stored by the last successful detail result; before that it
                // is still null when put into the intent.
                intent = getFragmentIntent(16646);
                intent.putExtra("autoUsedCarDetailsBean", autoUsedCarDetailsBean);
                startActivity(intent);
                break;

            case R.id.cbWaiguanZhankai:
                // Each section checkbox shows or hides its image column, using the state it has
                // just toggled to.
                if (cbWaiguanZhankai.isChecked()) {
                    llWaiguanImg.setVisibility(View.VISIBLE);
                } else {
                    llWaiguanImg.setVisibility(View.GONE);
                }
                break;
            case R.id.cbZhongKongZhankai:
                if (cbZhongKongZhankai.isChecked()) {
                    llZhongKongImg.setVisibility(View.VISIBLE);
                } else {
                    llZhongKongImg.setVisibility(View.GONE);
                }
                break;
            case R.id.cbDiPanZhankai:
                if (cbDiPanZhankai.isChecked()) {
                    llDiPanImg.setVisibility(View.VISIBLE);
                } else {
                    llDiPanImg.setVisibility(View.GONE);
                }
                break;
            case R.id.cbXiaCiZhankai:
                if (cbXiaCiZhankai.isChecked()) {
                    llXiaCiImg.setVisibility(View.VISIBLE);
                } else {
                    llXiaCiImg.setVisibility(View.GONE);
                }
                break;

            case R.id.tvJubao:
                // 举报
                intent = getFragmentIntent(16647);
                // Passes the same bean as the config screen, under the same extra key.
                intent.putExtra("autoUsedCarDetailsBean", autoUsedCarDetailsBean);
                startActivity(intent);
                break;

            case R.id.llBack:
                // 返回
                finish();
                break;
            default:
                break;

        }
    }

}
