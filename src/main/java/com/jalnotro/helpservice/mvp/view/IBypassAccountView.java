/*
 * View contract for the sub-account list. One callback delivers SubAccount data, and the delete
 * callback carries an int position alongside its raw response.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.business.SubAccount;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IBypassAccountView extends BaseView {

    void getSubAccountSuccess(ResponseData<SubAccount> responseData);

    void delSubAccount(ResponseData responseData, int position);
}
