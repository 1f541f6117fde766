package com.jalnotro.helpservice.bean.message;

public class ActivityShareBean {
}
