/*
 * Holds a list of group rows, each with a current count, a group alias, id, name and head image.
 * currNum is the only int field and is 0 when nothing sets it.
 */
package com.jalnotro.helpservice.module_chat.bean;

import java.util.List;

public class GroupUserListBean {

        public List<RowsBean> rows;

        public static class RowsBean {
                /**
                 * currNum : 1
                 * groupAlias : string
                 * groupId : string
                 * groupName : string
                 * headImg : string
                 */

                public int currNum;
                public String groupAlias;
                public String groupId;
                public String groupName;
                public String headImg;
        }
}
