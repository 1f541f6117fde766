/*
 * Holds a count and a list of notification rows. Each row has content, detail and user ids, a read
 * flag, a notice type, params, a push time and a sendJpush flag.
 */
package com.jalnotro.helpservice.module_chat.bean;

import java.util.List;

public class InteractiveNatificationBean {

        public int count;
        public List<RowsBean> rows;

        public static class RowsBean {

                public String content;
                public String detailId;
                public String isRead;
                public String noticeType;
                public String params;
                public String pushDt;
                public boolean sendJpush;
                public String uid;
                public String userId;
        }

}
