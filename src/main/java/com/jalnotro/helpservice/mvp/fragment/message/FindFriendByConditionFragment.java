/*
 * Collects people-search criteria (sex, age range, province and city, constellation, profession
 * and a keyword) into string fields, then opens a results screen with them as intent extras, from
 * either the find button or the keyboard's search action. Province and city come through the
 * presenter: tapping the address row requests provinces, and provincesSuccess builds the left
 * column, requests the first province's cities and opens the city picker. childrenSuccess fills
 * the right column, and moving the left column requests cities again. Profession is picked on
 * another screen and returns as an event-bus message with key 3051. Criteria left unset stay as
 * empty strings.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.AreaProvincesBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.dynamic.NearByFriendsBean;
import com.jalnotro.helpservice.bean.message.StrangerListBean;
import com.jalnotro.helpservice.bean.personalCenter.ProfessionBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.FindFriendPresenter;
import com.jalnotro.helpservice.mvp.view.message.FindFriendView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.pickerview.popwindow.AgePickerPopWin;
import com.jalnotro.helpservice.view.pickerview.popwindow.CityTextPickerPopWin;
import com.jalnotro.helpservice.view.pickerview.popwindow.TextPickerPopWin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindFriendByConditionFragment extends BaseFragment<FindFriendView, FindFriendPresenter>
        implements FindFriendView, View.OnClickListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.et_reminder)
    EditText et_reminder;

    @BindView(R.id.ll_women)
    LinearLayout ll_women;
    @BindView(R.id.img_women)
    ImageView img_women;
    @BindView(R.id.tv_women)
    TextView tv_women;
    @BindView(R.id.ll_man)
    LinearLayout ll_man;
    @BindView(R.id.img_man)
    ImageView img_man;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_unlimited)
    TextView tv_unlimited;
    @BindView(R.id.ll_age)
    LinearLayout ll_age;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_constellation)
    LinearLayout ll_constellation;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.btn_find)
    Button btn_find;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.ll_profession)
    LinearLayout llProfession;


    /**
     * Shared search state read by both search paths. An empty string means nothing was picked.
     * onClick sets sex to "2" for the women option, "1" for men and "" for unlimited, so the
     * default matches the women option. professionId goes only to the profession chooser and is
     * not among the search extras.
     */
    private String city = "", cityCode = "", constellation = "", search = "", sex = "2", startAge = "", endAge = "", position = "", professionId = "",
            province = "", provinceCode = "";
    /**
     * Left-column province names, rebuilt in provincesSuccess in the same order as provincesBeans,
     * so a picker index addresses both lists.
     */
    private List<String> dataList;
    /**
     * Right-column city names, built in childrenSuccess in the same order as childrenBeans.
     */
    private List<String> addressList;
    private List<AreaProvincesBean> provincesBeans;
    /**
     * Constellation names, built on the first tap of the constellation row and reused after that.
     */
    List<String> mDatas;

    /**
     * Cities of the province now shown in the left column. It is null from a left-column change
     * until that province's reply arrives.
     */
    private List<AreaChildrenBean> childrenBeans;
    private AgePickerPopWin agePickerPopWin;
    private TextPickerPopWin textPickerPopWin;
    private CityTextPickerPopWin cityTextPickerPopWin;

    //城市选择
    public void showSelectCityPop() {
        // Reads dataList and addressList as they are at open time. provincesSuccess requests the
        // first province's cities just before calling this, so addressList may still hold an
        // earlier province's cities or be null. childrenSuccess then replaces the right column
        // through setAddressLists.
        cityTextPickerPopWin = new CityTextPickerPopWin(new CityTextPickerPopWin.Builder(context, new CityTextPickerPopWin.OnTimePickListener() {
            @Override
            public void onTimePickCompleted(int index1, String name1, int index2, String name2) {
                // index1 indexes provincesBeans and index2 indexes childrenBeans, so childrenBeans
                // must hold the cities of the province at index1. onLeftChangeListener reloads it
                // whenever the left column moves; it is null until that list arrives.
                if (childrenBeans == null || index2 >= childrenBeans.size()) return;
                // Names and codes of both levels are kept for the search extras, but only the city
                // name is shown.
                province = String.valueOf(provincesBeans.get(index1).getName());
                provinceCode = String.valueOf(provincesBeans.get(index1).getCode());
                city = String.valueOf(childrenBeans.get(index2).getName());
                cityCode = String.valueOf(childrenBeans.get(index2).getCode());


                tv_address.setText(city);
            }

            @Override
            public void onLeftChangeListener(int index) {
                // Clearing first makes onTimePickCompleted ignore a confirm made before the new
                // province's cities arrive. Without it, a city index could be read against the
                // previous province's list.
                childrenBeans = null;
                getPresenter().getChildren(provincesBeans.get(index).getCode() + "");
            }

            @Override
            public void onRightChangeListener(int index) {

            }
        }).textCancel("取消")
                .textConfirm("确定")
                .setDatas(dataList)
                .setAddressDatas(addressList)
                .title("中国")
                .viewTextSize(16));
        cityTextPickerPopWin.showPopWin(getActivity());
    }

    //星座选择
    public void showTextPop(Activity activity, List<String> datas, String title) {
        // Generic single-column picker. Only the constellation row uses it here, so the confirmed
        // text becomes both the label and the constellation criterion. The index is ignored.
        textPickerPopWin = new TextPickerPopWin(new TextPickerPopWin.Builder(activity, new TextPickerPopWin.OnTimePickListener() {

            @Override
            public void onTimePickCompleted(int index, String time) {
                tv_constellation.setText(time);
                constellation = time;
            }
        })
                .textCancel("取消")
                .textConfirm("确定")
                .setDatas(datas)
                .title(title)
                .viewTextSize(16));
        textPickerPopWin.showPopWin(activity);
    }

    //年龄选择
    public void showAgePickerPop(Activity activity, String title) {
        agePickerPopWin = new AgePickerPopWin(new AgePickerPopWin.Builder(activity, new AgePickerPopWin.OnTimePickListener() {
            @Override
            public void onAgePickCompleted(int startIndex, String startTime, int endIndex, String endTime) {
                // Equal indices pass, so picking the same entry on both wheels gives a one-age
                // range such as "25-25岁". A reversed pair shows a toast and keeps the previous
                // range and label.
                if (startIndex > endIndex) {
                    ToastMaster.toast("结束年龄要大于开始年龄");
                } else {
                    startAge = startTime;
                    endAge = endTime;
                    tv_age.setText(startAge + "-" + endAge + "岁");
                }
            }

            @Override
            public void onLeftChangeListener(int index) {

            }

            @Override
            public void onRightChangeListener(int index) {

            }
        })
                .textCancel("取消")
                .textConfirm("确定")
                .title(title)
                .viewTextSize(16));
        agePickerPopWin.showPopWin(activity);
    }

    // 初始化fragment
    public static FindFriendByConditionFragment newInstance() {
        // Empty arguments; nothing in this class reads them.
        Bundle args = new Bundle();
        FindFriendByConditionFragment fragment = new FindFriendByConditionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_find_friend_by_condition;
    }

    @Override
    public void initUI() {
        // Back uses an RxView click stream. Every other control is routed through onClick below.
        RxView.clicks(ivBack).subscribe(v -> finish());
        ll_women.setOnClickListener(this);
        ll_man.setOnClickListener(this);
        tv_unlimited.setOnClickListener(this);
        ll_age.setOnClickListener(this);
        ll_address.setOnClickListener(this);
        ll_constellation.setOnClickListener(this);
        btn_find.setOnClickListener(this);
        llProfession.setOnClickListener(this);
        et_reminder.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search, and it sends the same
                // extras as btn_find, with the keyword read from the field at that moment.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = et_reminder.getText().toString();
                    startActivity(getFragmentIntent(1577)
                            .putExtra("city", city).putExtra("cityCode", cityCode)
                            .putExtra("constellation", constellation).putExtra("search", search)
                            .putExtra("sex", sex).putExtra("startAge", startAge)
                            .putExtra("endAge", endAge).putExtra("position", position)
                            .putExtra("province", province).putExtra("provinceCode", provinceCode));
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after the search screen is started.
                return false;
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("按条件找人");
    }

    @Override
    public FindFriendPresenter createPresenter() {
        return new FindFriendPresenter(getApp());
    }

    @Override
    public void searchNearMan(ResponseData<NearByFriendsBean> responseData) {

    }

    @Override
    public void searchStranger(ResponseData<StrangerListBean> responseData) {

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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_find:
                // Reads the keyword at click time, because typed text is not copied into search
                // until a search is started.
                search = et_reminder.getText().toString();
                startActivity(getFragmentIntent(1577)
                        .putExtra("city", city).putExtra("cityCode", cityCode)
                        .putExtra("constellation", constellation).putExtra("search", search)
                        .putExtra("sex", sex).putExtra("startAge", startAge)
                        .putExtra("endAge", endAge).putExtra("position", position)
                        .putExtra("province", province).putExtra("provinceCode", provinceCode));
                break;
            case R.id.ll_women:
                // The women, men and unlimited controls form a single-choice group. The picked one
                // gets the color_4F5FFF background and white text, and the other two are reset to
                // white with dark text. Each branch must restyle all three.
                ll_women.setBackgroundColor(getResources().getColor(R.color.color_4F5FFF));
                ll_man.setBackgroundColor(getResources().getColor(R.color.white));
                tv_unlimited.setBackgroundColor(getResources().getColor(R.color.white));
                img_women.setImageResource(R.mipmap.group_women_ok);
                img_man.setImageResource(R.mipmap.group_man_no);
                tv_women.setTextColor(getResources().getColor(R.color.white));
                tv_man.setTextColor(getResources().getColor(R.color.color_ff222222));
                tv_unlimited.setTextColor(getResources().getColor(R.color.color_ff222222));

                sex = "2";
                break;
            case R.id.ll_man:
                ll_women.setBackgroundColor(getResources().getColor(R.color.white));
                ll_man.setBackgroundColor(getResources().getColor(R.color.color_4F5FFF));
                tv_unlimited.setBackgroundColor(getResources().getColor(R.color.white));
                img_women.setImageResource(R.mipmap.group_women_no);
                img_man.setImageResource(R.mipmap.group_man_ok);
                tv_women.setTextColor(getResources().getColor(R.color.color_ff222222));
                tv_man.setTextColor(getResources().getColor(R.color.white));
                tv_unlimited.setTextColor(getResources().getColor(R.color.color_ff222222));
                sex = "1";
                break;
            case R.id.tv_unlimited:
                ll_women.setBackgroundColor(getResources().getColor(R.color.white));
                ll_man.setBackgroundColor(getResources().getColor(R.color.white));
                tv_unlimited.setBackgroundColor(getResources().getColor(R.color.color_4F5FFF));
                img_women.setImageResource(R.mipmap.group_women_no);
                img_man.setImageResource(R.mipmap.group_man_no);
                tv_women.setTextColor(getResources().getColor(R.color.color_ff222222));
                tv_man.setTextColor(getResources().getColor(R.color.color_ff222222));
                tv_unlimited.setTextColor(getResources().getColor(R.color.white));
                // Unlimited sends an empty sex value rather than a code.
                sex = "";
                break;
            case R.id.ll_age:
                showAgePickerPop(getActivity(), "请选择年龄");

                break;
            case R.id.ll_address:
                // Does not open the picker itself. It opens in provincesSuccess once a successful
                // reply arrives, so every tap fetches provinces again and a failed reply opens
                // nothing.
                getPresenter().getProvinces();

                break;
            case R.id.ll_constellation:
                if (mDatas == null) {
                    mDatas = new ArrayList<>(
                            Arrays.asList("水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座",
                                    "天蝎座", "射手座", "摩羯座"));
                }
                showTextPop(getActivity(), mDatas, "请选择星座");

                break;
            case R.id.ll_profession:
                // Opens the profession chooser with the current professionId. The choice comes
                // back in onDataSynEvent, not as an activity result.
                startActivity(getFragmentIntent(787)
                        .putExtra("id", professionId)
                        .putExtra("MessageFindFriendChooseProfession", true));
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because it sets tvProfession. Only key 3051 is handled, and its data
     * is cast straight to ProfessionBean.ChildJopBean. The name becomes the position criterion,
     * and the id is kept to send back to the chooser next time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // 职业选择结果
        if (event.key == 3051) {
            ProfessionBean.ChildJopBean childJopBean = (ProfessionBean.ChildJopBean) event.data;
            tvProfession.setText(childJopBean.name);
            position = childJopBean.name;
            professionId = childJopBean.professionId;
        }
    }

    @Override
    public void provincesSuccess(ResponseListData<AreaProvincesBean> provincesData) {
        // A null reply reports a server error through closeDelayLoading with a 500 delay and opens
        // no picker.
        if (provincesData == null) {
            closeDelayLoading("服务器出现错误！", 500);
            return;
        }
        if (provincesData.isSuccess()) {
            provincesBeans = provincesData.getData();
            if (provincesBeans != null && provincesBeans.size() > 0) {
                // Fetches the first province's cities so the right column matches the left
                // column's first entry. With no provinces, no cities are requested.
                getPresenter().getChildren(provincesBeans.get(0).getCode() + "");
            }

            // Rebuilt on every successful reply, so a shorter province list never leaves stale
            // names. A null data list gives an empty column, and the picker still opens.
            dataList = new ArrayList<>();
            if (provincesBeans != null) {
                for (AreaProvincesBean provincesBean : provincesBeans) {
                    dataList.add(provincesBean.getName());
                }
            }
            showSelectCityPop();
        }
    }

    @Override
    public void childrenSuccess(ResponseListData<AreaChildrenBean> childrenBeanResponseListData) {
        if (childrenBeanResponseListData == null) {
            return;
        }
        if (childrenBeanResponseListData.isSuccess()) {
            // childrenBeans and addressList are replaced together and in the same order, so the
            // index2 passed to onTimePickCompleted picks the city whose name was shown.
            childrenBeans = childrenBeanResponseListData.getData();
            addressList = new ArrayList<>();
            for (AreaChildrenBean addressBean : childrenBeans) {
                addressList.add(addressBean.getName());
            }
            cityTextPickerPopWin.setAddressLists(addressList);
        }
    }

    @Override
    public void getShareInfoResult(ResponseData<JsonObject> responseData) {

    }
}
