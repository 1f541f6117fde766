package com.jalnotro.helpservice.module_findafind.bean;

/**
 * 添加的关键字
 */
public class AddKeyWordBean {
}
