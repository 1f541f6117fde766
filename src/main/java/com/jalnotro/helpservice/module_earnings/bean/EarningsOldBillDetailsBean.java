package com.jalnotro.helpservice.module_earnings.bean;

/**
 * Answer of the old bill detail endpoint. No screen reads its fields.
 */
public class EarningsOldBillDetailsBean {
}
