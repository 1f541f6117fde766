/*
 * Holds a list of customer rows with a head image, a nickname and a user id. These rows have the
 * same shape as contact rows but no note name.
 */
package com.jalnotro.helpservice.module_chat.bean;

import java.util.List;

public class CustomerListBean {

        public List<RowsBean> rows;

        public static class RowsBean {

                /**
                 * headImg : string
                 * nickName : string
                 * userId : string
                 */

                public String headImg;
                public String nickName;
                public String userId;
        }
}
