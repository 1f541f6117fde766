/*
 * Holds a list of contact rows, each with a head image, a contact name, a note name and a user id,
 * all kept as public strings.
 */
package com.jalnotro.helpservice.module_chat.bean;

import java.util.List;

public class ContactsListBean {

        public List<RowsBean> rows;

        public static class RowsBean {
                /**
                 * 头像
                 */
                public String headImg;
                /**
                 * 联系人名称
                 */
                public String nickName;
                /**
                 * 备注
                 */
                public String noteName;
                /**
                 * 用户ID
                 */
                public String userId;
        }

}
