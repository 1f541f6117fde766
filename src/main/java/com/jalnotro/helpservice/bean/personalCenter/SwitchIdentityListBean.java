package com.jalnotro.helpservice.bean.personalCenter;

/**
 * The identities a user can switch between; the personal centre only holds a reference to it.
 */
public class SwitchIdentityListBean {
}
