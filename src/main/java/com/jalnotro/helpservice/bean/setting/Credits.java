/*
 * Serializable holder of a user's score and its level, both kept as public strings.
 */
package com.jalnotro.helpservice.bean.setting;

import java.io.Serializable;

public class Credits implements Serializable {

    /**
     * 用户积分
     */

    private static final long serialVersionUID = 8322696512125904933L;
    public String score;
    public String scoreLevel;
}
