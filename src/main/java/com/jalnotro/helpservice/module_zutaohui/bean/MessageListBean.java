package com.jalnotro.helpservice.module_zutaohui.bean;

import java.io.Serializable;
import java.util.List;

public class MessageListBean implements Serializable {

    public static class MessageBean implements Serializable {
    }
}
