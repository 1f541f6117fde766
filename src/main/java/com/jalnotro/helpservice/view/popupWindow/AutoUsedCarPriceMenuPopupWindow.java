/*
 * Lets the user pick a price range from preset check boxes or a range slider, and reports it as
 * low and high price strings plus a display name in one reused AutoUsedCarPriceBean. Presets fill
 * the bean in onClick and go through priceOnClick, which notifies the listener and dismisses.
 * Slider moves become strings in onRange, are normalized by refreshBean and are reflected on the
 * check boxes by showChecked; tvOk then sends that result. A null price means no bound on that
 * side; the listener must be set before any click or dismiss, since both call it.
 */
package com.jalnotro.helpservice.view.popupWindow;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarPriceBean;
import com.jalnotro.helpservice.view.DoubleSlideSeekBar.AutoPriceDoubleSlideSeekBar;

import razerdp.basepopup.BasePopupWindow;

//选择价格{低价和高价、价格名称(5-10万-》低价、高价之间拼接成的字符串)}
public class AutoUsedCarPriceMenuPopupWindow extends BasePopupWindow implements View.OnClickListener {

    private View popupView;
    private OnClickItemListener mOnClickItemListener;
    /**
     * The one instance the listener receives on every callback, so later selections overwrite the
     * same object the caller was given.
     */
    AutoUsedCarPriceBean autoUsedCarPriceBean=new AutoUsedCarPriceBean();
    /**
     * Selection passed in by the first constructor and highlighted once by bindEvent; it stays
     * null with the second constructor, so nothing starts checked there.
     */
    AutoUsedCarPriceBean autoUsedCarPriceOldBean;
    CheckBox cbAllPrice;//不限价格
    CheckBox cb3wUnder;//3万以下
    CheckBox cb3w5w;//3-5万
    CheckBox cb5w10w;//5-10万
    CheckBox cb10w15w;//10-15万
    CheckBox cb15w20w;//15-20万
    CheckBox cb20w30w;//20-30万
    CheckBox cb30w50w;//30-50万
    CheckBox cb50wAbove;//50万以上
    LinearLayout llEmpty;//占位空
    AutoPriceDoubleSlideSeekBar doubleslide;//滑动选择
    TextView tvRemind;
    TextView tvOk;

    /**
     * Rounded slider values as integer strings; refreshBean turns "0" and "55" into null for open
     * ends.
     */
    private String strLowSellPrice;//左边价格
    private String strHeightSellPrice;//右边价格
    private String strSellPriceName;

    public interface OnClickItemListener {
        void onPriceClick(AutoUsedCarPriceBean autoUsedCarPriceBean);
        void onPopDismiss();
    }

    public AutoUsedCarPriceMenuPopupWindow(Context context, AutoUsedCarPriceBean autoUsedCarPriceBean) {
        super(context);
        // Stored before bindEvent because bindEvent ends with showChecked on this bean.
        autoUsedCarPriceOldBean=autoUsedCarPriceBean;
        bindEvent();
    }

    public AutoUsedCarPriceMenuPopupWindow(Context context, int width, int height) {
        super(context, width, height);
        bindEvent();
    }

    //进入动画
    @Override
    protected Animation initShowAnimation() {
        return getTranslateVerticalAnimation(1f, 0f, 300);
    }

    @Override
    protected Animation initExitAnimation() {

        return getTranslateVerticalAnimation(0f, 1f, 300);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss; a null listener throws here, and a preset click reaches this
        // after onPriceClick, so the listener gets both calls.
        mOnClickItemListener.onPopDismiss();
    }

    @Override
    public void dismissWithOutAnima() {
        super.dismissWithOutAnima();
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_localservice_auto_usedcar_list_price_menu, null);
        return popupView;
    }

    //点击监听
    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    //事件绑定
    private void bindEvent() {
        // popupView is dereferenced without a check, so onCreatePopupView must have stored the
        // inflated view before the constructor reaches this call, or this throws.
        cbAllPrice=(CheckBox)popupView.findViewById( R.id.cbAllPrice );
        cb3wUnder=(CheckBox)popupView.findViewById( R.id.cb_3w_under);
        cb3w5w=(CheckBox)popupView.findViewById( R.id.cb_3w_5w);
        cb5w10w=(CheckBox)popupView.findViewById( R.id.cb_5w_10w);
        cb10w15w=(CheckBox)popupView.findViewById( R.id.cb_10w_15w);
        cb15w20w=(CheckBox)popupView.findViewById( R.id.cb_15w_20w);
        cb20w30w=(CheckBox)popupView.findViewById( R.id.cb_20w_30w);
        cb30w50w=(CheckBox)popupView.findViewById( R.id.cb_30w_50w);
        cb50wAbove=(CheckBox)popupView.findViewById( R.id.cb_50w_above);
        llEmpty=(LinearLayout) popupView.findViewById( R.id.llEmpty);
        doubleslide=(AutoPriceDoubleSlideSeekBar)popupView.findViewById( R.id.doubleslide);
        tvRemind=(TextView) popupView.findViewById( R.id.tvRemind);
        tvOk=(TextView) popupView.findViewById( R.id.tvOk);
        cbAllPrice.setOnClickListener(this);
        cb3wUnder.setOnClickListener(this);
        cb3w5w.setOnClickListener(this);
        cb5w10w.setOnClickListener(this);
        cb10w15w.setOnClickListener(this);
        cb15w20w.setOnClickListener(this);
        cb20w30w.setOnClickListener(this);
        cb30w50w.setOnClickListener(this);
        cb50wAbove.setOnClickListener(this);
        llEmpty.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        doubleslide.setOnRangeListener(new AutoPriceDoubleSlideSeekBar.OnRangeListener() {
            @Override
            public void onRange(float lowValue, float heightValue) {
                // %.0f rounds half up to a whole number, e.g. lowValue 4.6 and heightValue 10.2
                // give "5" and "10".
                strLowSellPrice=String.format( "%.0f",lowValue);//保留整数
                strHeightSellPrice=String.format( "%.0f",heightValue);//保留整数

                // "55" is treated as no upper bound and "0" as no lower bound: 50 and 55 give
                // "50万以上", 0 and 55 give "不限价格", 0 and 8 give "8万以下", and 5 and 10 give "5-10万".
                if(strHeightSellPrice.equals( "55" )&&!strLowSellPrice.equals( "0" )){
                    strSellPriceName=strLowSellPrice+"万以上";//如50万以上
                }else if(strHeightSellPrice.equals( "55" )&&strLowSellPrice.equals( "0" )){
                    strSellPriceName="不限价格";
                }else if(!strHeightSellPrice.equals( "55" )&&strLowSellPrice.equals( "0" )){
                    strSellPriceName=strHeightSellPrice+"万以下";//如5万以下
                }else{
                    strSellPriceName=strLowSellPrice+"-"+strHeightSellPrice+"万";//如5-10万
                }
                // The bean is updated on every slider move, not only on tvOk. showChecked then
                // highlights a preset only when the rounded range equals one exactly, e.g. 5 and
                // 10 checks cb5w10w while 7 and 12 leaves every box cleared.
                refreshBean();
                showChecked(autoUsedCarPriceBean);
            }
        });
        showChecked(autoUsedCarPriceOldBean);
    }


    //显示被选中的项
    private void showChecked(AutoUsedCarPriceBean autoUsedCarPriceBean){
        // A null bean leaves the boxes untouched; otherwise every box is cleared first, so at most
        // one ends up checked and white.
        if(autoUsedCarPriceBean!=null){
            clearChecked();
            String lowSellPrice=autoUsedCarPriceBean.getLowSellPrice();
            String heightSellPrice=autoUsedCarPriceBean.getHeightSellPrice();
            // Matching is on exact strings: null/null is the unlimited box, null/"3" the under-3
            // box, "50"/null the 50-plus box, and paired values must equal one preset pair.
            // Anything else, such as null/"5" from a slider at 0 to 5, checks nothing.
            if(lowSellPrice==null&&heightSellPrice==null){
                cbAllPrice.setChecked(true);
                cbAllPrice.setTextColor( Color.WHITE );
            }else if(lowSellPrice==null&&heightSellPrice!=null){
                if("3".equals( heightSellPrice )){  //0-3万
                    cb3wUnder.setChecked(true);
                    cb3wUnder.setTextColor( Color.WHITE );
                }
            }else if(lowSellPrice!=null&&"50".equals( lowSellPrice )&&heightSellPrice==null){
                 //50万以上
                cb50wAbove.setChecked(true);
                cb50wAbove.setTextColor( Color.WHITE );
            }else if(lowSellPrice!=null&&heightSellPrice!=null){
                if(  "3".equals( lowSellPrice)&& "5".equals( heightSellPrice)){
                    cb3w5w.setChecked(true);
                    cb3w5w.setTextColor( Color.WHITE );
                }else if(  "5".equals( lowSellPrice)&& "10".equals( heightSellPrice)){
                    cb5w10w.setChecked(true);
                    cb5w10w.setTextColor( Color.WHITE );
                }else if(  "10".equals( lowSellPrice)&& "15".equals( heightSellPrice)){
                    cb10w15w.setChecked(true);
                    cb10w15w.setTextColor( Color.WHITE );
                }else if(  "15".equals( lowSellPrice)&& "20".equals( heightSellPrice)){
                    cb15w20w.setChecked(true);
                    cb15w20w.setTextColor( Color.WHITE );
                }else if(  "20".equals( lowSellPrice)&& "30".equals( heightSellPrice)){
                    cb20w30w.setChecked(true);
                    cb20w30w.setTextColor( Color.WHITE );
                }else if(  "30".equals( lowSellPrice)&& "50".equals( heightSellPrice)){
                    cb30w50w.setChecked(true);
                    cb30w50w.setTextColor( Color.WHITE );
                }
            }
        }
    }
    /*清空checkbox状态*/
    private void clearChecked(){
        // Restores every box to unchecked with grey #8E9091 text, the counterpart of the white
        // text used for a checked box.
        cbAllPrice.setChecked(false);
        cb3wUnder.setChecked(false);
        cb3w5w.setChecked(false);
        cb5w10w.setChecked(false);
        cb10w15w.setChecked(false);
        cb15w20w.setChecked(false);
        cb20w30w.setChecked(false);
        cb30w50w.setChecked(false);
        cb50wAbove.setChecked(false);

        cbAllPrice.setTextColor( Color.parseColor( "#8E9091" ));
        cb3wUnder.setTextColor( Color.parseColor( "#8E9091" ));
        cb3w5w.setTextColor( Color.parseColor( "#8E9091" ));
        cb5w10w.setTextColor( Color.parseColor( "#8E9091" ));
        cb10w15w.setTextColor( Color.parseColor( "#8E9091" ));
        cb15w20w.setTextColor( Color.parseColor( "#8E9091" ));
        cb20w30w.setTextColor( Color.parseColor( "#8E9091" ));
        cb30w50w.setTextColor( Color.parseColor( "#8E9091" ));
        cb50wAbove.setTextColor( Color.parseColor( "#8E9091" ));

    }

    @Override
    public void onClick(View view) {
        // Each preset writes its bounds straight into the bean and leaves strLowSellPrice and
        // strHeightSellPrice as they were; priceOnClick then adds the name and closes the popup.
        switch (view.getId()) {
            case R.id.cbAllPrice:
                autoUsedCarPriceBean.setLowSellPrice( null );
                autoUsedCarPriceBean.setHeightSellPrice( null );
                priceOnClick( view);
                break;
            case R.id.cb_3w_under:
                autoUsedCarPriceBean.setLowSellPrice( null );
                autoUsedCarPriceBean.setHeightSellPrice( "3" );//0-3万
                priceOnClick( view);
                break;
            case R.id.cb_3w_5w:
                autoUsedCarPriceBean.setLowSellPrice( "3" );
                autoUsedCarPriceBean.setHeightSellPrice( "5" );
                priceOnClick( view);
                break;
            case R.id.cb_5w_10w:
                autoUsedCarPriceBean.setLowSellPrice( "5" );
                autoUsedCarPriceBean.setHeightSellPrice( "10" );
                priceOnClick( view);
                break;
            case R.id.cb_10w_15w:
                autoUsedCarPriceBean.setLowSellPrice( "10" );
                autoUsedCarPriceBean.setHeightSellPrice( "15" );
                priceOnClick( view);
                break;
            case R.id.cb_15w_20w:
                autoUsedCarPriceBean.setLowSellPrice( "15" );
                autoUsedCarPriceBean.setHeightSellPrice( "20" );
                priceOnClick( view);
                break;
            case R.id.cb_20w_30w:
                autoUsedCarPriceBean.setLowSellPrice( "20" );
                autoUsedCarPriceBean.setHeightSellPrice( "30" );
                priceOnClick( view);
                break;
            case R.id.cb_30w_50w:
                autoUsedCarPriceBean.setLowSellPrice( "30" );
                autoUsedCarPriceBean.setHeightSellPrice( "50" );
                priceOnClick( view);
                break;
            case R.id.cb_50w_above:
                autoUsedCarPriceBean.setLowSellPrice( "50" );//50万以上
                autoUsedCarPriceBean.setHeightSellPrice( null );
                priceOnClick( view);
                break;
            case R.id.llEmpty:
                // Tapping the empty area closes without any onPriceClick, though dismiss still
                // calls onPopDismiss.
                dismiss();
                break;
            case R.id.tvOk:
                // Normalizes the slider strings into the bean before sending it; if the slider
                // never moved, all three are null and the bean becomes null/null named "不限价格".
                refreshBean();
                mOnClickItemListener.onPriceClick(autoUsedCarPriceBean);
                dismiss();
                break;
            default:
                break;
        }
    }

    //刷新bean
    private void refreshBean(){
        // A rounded "0" low or "55" high becomes null for an open end, and the fields themselves
        // are overwritten with that null until the next onRange call.
        if(strLowSellPrice==null||strLowSellPrice.equals( "0" ))strLowSellPrice=null;
        if(strHeightSellPrice==null||strHeightSellPrice.equals( "55" ))strHeightSellPrice=null;
        // The name is only null here when onRange never ran, so this default matches the null/null
        // bounds.
        if(strSellPriceName==null)strSellPriceName="不限价格";
        autoUsedCarPriceBean.setLowSellPrice(strLowSellPrice);
        autoUsedCarPriceBean.setHeightSellPrice(strHeightSellPrice);
        autoUsedCarPriceBean.setSellPriceName(strSellPriceName);
    }

    private void priceOnClick(View view) {
        CheckBox cb=(CheckBox) view;
        // The display name is the check box's own label text, unlike the slider path, which builds
        // the name in onRange.
        autoUsedCarPriceBean.setSellPriceName(cb.getText().toString());
        // Only this box is recolored; the others keep their colors because the popup closes right
        // after.
        cb.setTextColor( Color.WHITE );

        mOnClickItemListener.onPriceClick(autoUsedCarPriceBean);
        dismiss();
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

}
