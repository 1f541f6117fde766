package com.jalnotro.helpservice.module_information.bean;

import java.io.Serializable;
import java.util.List;

public class InfoMsgBean implements Serializable {

    public static class RowsBean implements Serializable {

        public static class ReplyListBean implements Serializable {
        }
    }
}
