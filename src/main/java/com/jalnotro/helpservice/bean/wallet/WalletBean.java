/*
 * Holds a wallet's payment account, diamond list, account binding and gift profit data. Each
 * getter creates an empty bean or list on first read and keeps it, so a getter never returns null,
 * even after a setter was given null.
 */
package com.jalnotro.helpservice.bean.wallet;

import java.util.ArrayList;
import java.util.List;

public class WalletBean {

    private PayAccountBean payAccountBean;
    private List<DiamondBean> diamondBeanList;
    private PayAccountBindingBean  payAccountBindingBean;
    private GiftsProfitBean  giftsProfitBean;

    /**
     * The new bean is stored in the field, so later reads and changes made through the returned
     * object all act on the same instance.
     */
    public PayAccountBean getPayAccountBean() {
        if(payAccountBean==null){
            payAccountBean=new PayAccountBean();
        }
        return payAccountBean;
    }

    public void setPayAccountBean(PayAccountBean payAccountBean) {
        this.payAccountBean = payAccountBean;
    }

    /**
     * The list created here is kept, so entries added to the returned list stay part of this
     * wallet.
     */
    public List<DiamondBean> getDiamondBeanList() {
        if(diamondBeanList==null){
            diamondBeanList=new ArrayList<>();
        }
        return diamondBeanList;
    }

    public void setDiamondBeanList(List<DiamondBean> diamondBeanList) {
        this.diamondBeanList = diamondBeanList;
    }

    public PayAccountBindingBean getPayAccountBindingBean() {
        if(payAccountBindingBean==null){
            payAccountBindingBean=new PayAccountBindingBean();
        }
        return payAccountBindingBean;
    }

    public void setPayAccountBindingBean(PayAccountBindingBean payAccountBindingBean) {
        this.payAccountBindingBean = payAccountBindingBean;
    }

    public GiftsProfitBean getGiftsProfitBean() {
        if(giftsProfitBean==null){
            giftsProfitBean=new GiftsProfitBean();
        }
        return giftsProfitBean;
    }

    public void setGiftsProfitBean(GiftsProfitBean giftsProfitBean) {
        this.giftsProfitBean = giftsProfitBean;
    }
}
