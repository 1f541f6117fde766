/*
 * Wraps a single status string in a serializable holder; the field is null until assigned.
 */
package com.jalnotro.helpservice.bean.business;

import java.io.Serializable;

public class AuthStatus implements Serializable {
    private static final long serialVersionUID = -6537258377949175028L;
    public String authStatus;
}
