/*
 * Drives the used-car list screen. usedCarSearch runs a signed search and hands the result to the
 * view, and two methods open drop-down popups for sort order and price range. Opening a popup
 * turns the tab's label blue with a selected arrow. The popup's listener reports the choice to the
 * view and, on dismiss, restores black text and the normal arrow. The nested SortMenuPopupWindow
 * checks the current sort and maps its five rows to indexes 0 to 4, which setSortTap receives.
 */
package com.jalnotro.helpservice.mvp.presenter.localService.auto.usedCar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarPriceBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarSearchsBean;
import com.jalnotro.helpservice.bean.requestBean.localservice.auto.UsedCarSearchRequest;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.localService.auto.usedCar.IAutoUsedCarListView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.view.popupWindow.AutoUsedCarPriceMenuPopupWindow;

import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

import rx.Subscription;

public class AutoUsedCarListPresenter extends BasePresenter<IAutoUsedCarListView> {

    public AutoUsedCarListPresenter(App context){
        super(context);
    }
    //查询二手车列表
    public void usedCarSearch(UsedCarSearchRequest usedCarSearchRequest){
        Map<String, String> mapNot = RequestMapUtil.getNotSignMap();
        mapNot.putAll(usedCarSearchRequest.toMap());
        mapNot.put("sign", SignUtil.generateSignature(mapNot));
        // There is no onError override, so failures take SimpleMyCallBack's default path.
        Subscription subscription = mApiWrapper.usedCarSearch(mapNot)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AutoUsedCarSearchsBean>>() {
                    @Override
                    public void onNext(ResponseData<AutoUsedCarSearchsBean> responseData) {
                        getView().usedCarSearchResult(responseData);
                    }

                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * textView is the tab label that owns the popup and view is the anchor it shows under. intSort
     * is the current sort index (0 tvDefault, 1 tvPrice, 2 tvFabuDate, 3 tvMileage, 4 tvCarAge),
     * used to check the matching row.
     */
    public void showSortMenuPopupWindow(Context context, View view, TextView textView, int intSort) {
        Drawable drawable = context.getResources().getDrawable(R.drawable.lianxi_more_icon_xiala_selected);
        textView.setTextColor(Color.BLUE);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        // This constructor runs bindEvent, so the current sort is already marked when the popup
        // appears.
        SortMenuPopupWindow menuPopup = new SortMenuPopupWindow(context, intSort);
        menuPopup.setNeedPopupFade(true);
        menuPopup.showPopupWindow(view);
        // SortMenuPopupWindow calls the listener from onClick and dismiss without a null check, so
        // it has to be set before a row is tapped or the popup closes.
        menuPopup.setOnClickItemListener(new SortMenuPopupWindow.OnClickItemListener() {
            @Override
            public void onDefaultClick() {
                // These indexes match the cases in bindEvent; for example, tapping tvMileage sends
                // 3, the value that checks tvMileage.
                getView().setSortTap(0);
            }

            @Override
            public void onPriceClick() {
                getView().setSortTap(1);
            }

            @Override
            public void onFabuDateClick() {
                getView().setSortTap(2);
            }

            @Override
            public void onMileageClick() {
                getView().setSortTap(3);
            }

            @Override
            public void onCarAgeClick() {
                getView().setSortTap(4);
            }

            @Override
            public void onPopDismiss() {
                // Reverses the highlight applied on open, whichever way the popup closed.
                textView.setTextColor(Color.BLACK);
                Drawable sortDrawable = context.getResources().getDrawable(R.drawable.lianxi_more_icon_xiala_icon_normal);
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, sortDrawable, null);
            }
        });

    }

    /**
     * Sort popup built on razerdp's BasePopupWindow. It inflates the sort menu layout, checks the
     * row for intSoft, and turns row clicks into OnClickItemListener calls before dismissing
     * itself.
     */
    public static class SortMenuPopupWindow extends BasePopupWindow implements View.OnClickListener {
        /**
         * Current sort index read by bindEvent; a value outside 0 to 4 leaves every row unchecked.
         */
        private int intSoft;
        private OnClickItemListener mOnClickItemListener;

        public interface OnClickItemListener {
            void onDefaultClick();

            void onPriceClick();

            void onFabuDateClick();

            void onMileageClick();

            void onCarAgeClick();

            void onPopDismiss();
        }

        /**
         * Assigned in onCreatePopupView. bindEvent reads its children, so onCreatePopupView must
         * have run before bindEvent.
         */
        private View popupView;

        public SortMenuPopupWindow(Context context) {
            super(context);
            bindEvent();
        }

        public SortMenuPopupWindow(Context context, int intSoft) {
            super(context);
            this.intSoft = intSoft;
            bindEvent();
        }

        /**
         * This constructor skips bindEvent, so the rows get no click handlers and no row is
         * checked.
         */
        public SortMenuPopupWindow(Context context, int width, int height) {
            super(context, width, height);
        }

        @Override
        public View getClickToDismissView() {
            // No click-to-dismiss view is given to the base class; the llEmpty area closes the
            // popup through onClick instead.
            return null;
        }

        @Override
        public View onCreatePopupView() {
            popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_localservice_auto_usedcar_list_sort_menu, null);
            return popupView;
        }

        @Override
        public View initAnimaView() {
            return null;
        }

        /**
         * Show and exit use the same 300 ms vertical translate with start and end swapped.
         */
        @Override
        protected Animation initShowAnimation() {
            return getTranslateVerticalAnimation(1, 0, 300);
        }

        @Override
        protected Animation initExitAnimation() {
            return getTranslateVerticalAnimation(0, 1, 300);
        }

        @Override
        public void dismiss() {
            super.dismiss();
            // Every call to dismiss notifies the listener, so the tab label is reset however the
            // popup was closed.
            mOnClickItemListener.onPopDismiss();
        }

        @Override
        public void dismissWithOutAnima() {
            // This path only calls the base method and does not call onPopDismiss, so the tab
            // label keeps its highlight.
            super.dismissWithOutAnima();
        }

        private void bindEvent() {

            TextView tvDefault = (TextView) popupView.findViewById(R.id.tvDefault);
            TextView tvPrice = (TextView) popupView.findViewById(R.id.tvPrice);
            TextView tvFabuDate = (TextView) popupView.findViewById(R.id.tvFabuDate);
            TextView tvMileage = (TextView) popupView.findViewById(R.id.tvMileage);
            TextView tvCarAge = (TextView) popupView.findViewById(R.id.tvCarAge);
            LinearLayout llEmpty = (LinearLayout) popupView.findViewById(R.id.llEmpty);

            // Clears any right-hand drawable from every row before one is added back for the
            // current sort.
            tvDefault.setCompoundDrawables(null, null, null, null);
            tvPrice.setCompoundDrawables(null, null, null, null);
            tvFabuDate.setCompoundDrawables(null, null, null, null);
            tvMileage.setCompoundDrawables(null, null, null, null);
            tvCarAge.setCompoundDrawables(null, null, null, null);

            if (popupView != null) {
                tvDefault.setOnClickListener(this);
                tvPrice.setOnClickListener(this);
                tvFabuDate.setOnClickListener(this);
                tvMileage.setOnClickListener(this);
                tvCarAge.setOnClickListener(this);
                llEmpty.setOnClickListener(this);
            }

            Drawable drawable = this.getContext().getResources().getDrawable(R.drawable.qb_pay_type_checked);
            // setCompoundDrawables draws nothing without bounds, unlike the WithIntrinsicBounds
            // call used on the tab label, so the check icon is sized to its minimum width and
            // height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // For example, intSoft 2 turns tvFabuDate blue and puts the check icon at its right.
            switch (intSoft) {
                case 0:
                    tvDefault.setTextColor(Color.BLUE);
                    tvDefault.setCompoundDrawables(null, null, drawable, null);
                    break;
                case 1:
                    tvPrice.setTextColor(Color.BLUE);
                    tvPrice.setCompoundDrawables(null, null, drawable, null);
                    break;
                case 2:
                    tvFabuDate.setTextColor(Color.BLUE);
                    tvFabuDate.setCompoundDrawables(null, null, drawable, null);
                    break;
                case 3:
                    tvMileage.setTextColor(Color.BLUE);
                    tvMileage.setCompoundDrawables(null, null, drawable, null);
                    break;
                case 4:
                    tvCarAge.setTextColor(Color.BLUE);
                    tvCarAge.setCompoundDrawables(null, null, drawable, null);
                    break;
                default:
                    break;
            }


        }

        @Override
        public void onClick(View v) {
            // Item rows report their choice first and then close. llEmpty only closes, which still
            // triggers onPopDismiss through dismiss.
            switch (v.getId()) {
                case R.id.tvDefault:
                    mOnClickItemListener.onDefaultClick();
                    dismiss();
                    break;
                case R.id.tvPrice:
                    mOnClickItemListener.onPriceClick();
                    dismiss();
                    break;
                case R.id.tvFabuDate:
                    mOnClickItemListener.onFabuDateClick();
                    dismiss();
                    break;
                case R.id.tvMileage:
                    mOnClickItemListener.onMileageClick();
                    dismiss();
                    break;
                case R.id.tvCarAge:
                    mOnClickItemListener.onCarAgeClick();
                    dismiss();
                    break;
                case R.id.llEmpty:
                    dismiss();
                    break;
                default:
                    break;
            }
        }

        public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
            this.mOnClickItemListener = onClickItemListener;
        }
    }

    /**
     * Same flow as showSortMenuPopupWindow, except the popup is AutoUsedCarPriceMenuPopupWindow,
     * built from the given AutoUsedCarPriceBean, and the choice goes to setSellPriceScope.
     */
    public void showPriceMenuPopupWindow(Context context, View view, TextView textView, AutoUsedCarPriceBean AutoUsedCarPriceBean) {
        Drawable drawable = context.getResources().getDrawable(R.drawable.lianxi_more_icon_xiala_selected);
        textView.setTextColor(Color.BLUE);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        AutoUsedCarPriceMenuPopupWindow menuPopup = new AutoUsedCarPriceMenuPopupWindow(context, AutoUsedCarPriceBean);
        menuPopup.setNeedPopupFade(true);
        menuPopup.showPopupWindow(view);
        // As with the sort popup, the listener is attached right after the popup is shown.
        menuPopup.setOnClickItemListener(new AutoUsedCarPriceMenuPopupWindow.OnClickItemListener() {

            @Override
            public void onPriceClick(AutoUsedCarPriceBean strPrice) {
                // The chosen price bean is passed to the view unchanged.
                getView().setSellPriceScope(strPrice);
            }

            @Override
            public void onPopDismiss() {
                // Restores the tab label to black with the normal arrow once the price popup
                // closes.
                textView.setTextColor(Color.BLACK);
                Drawable sortDrawable = context.getResources().getDrawable(R.drawable.lianxi_more_icon_xiala_icon_normal);
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, sortDrawable, null);
            }
        });

    }

}
