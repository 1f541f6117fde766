/*
 * Covers two parallel conversion flows, one for beans and one for Diam. Each flow has a price
 * query that returns a string, a list of convertible items typed per flow, and a conversion result
 * that is also a string.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.CoinPriceByBeanBean;
import com.jalnotro.helpservice.bean.wallet.CoinPriceByDiamondBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface IWalletCoinsBuyView extends BaseView {

    /**
     * 占豆商品价格查询成功
     */
    void getCoinByDotSuccess(ResponseData<String> obj);

    /**
     * 获取豆子可兑换商品列表成功
     */
    void getBeanConvertCoinListSuccess(ResponseData<List<CoinPriceByBeanBean>> obj);

    /**
     * 豆子兑换商品
     */
    void beanConvertCoinResult(ResponseData<String> obj);


    /**占币币商品价格查询成功**/
    void getCoinByDiamSuccess(ResponseData<String> obj);
    /**获取币币可兑换商品列表成功**/
    void getDiamConvertCoinListSuccess(ResponseData<List<CoinPriceByDiamondBean>> obj);
    /**币币兑换商品**/
    void diamConvertCoinResult(ResponseData<String> obj);
    /**
     * Belongs to neither conversion flow, and delivers the PayAccountBean on its own.
     */
    void getPayAccountSuccess(ResponseData<PayAccountBean> obj);
}
