/*
 * Serializable holder of a user's nickname, age and sex, all strings with getters and no setters.
 */
package com.jalnotro.helpservice.bean.dynamic;

import java.io.Serializable;

public class PersonalInfoBean implements Serializable {
    private String nickName;
    private String age;
    private String sex;

    public String getNickName() {
        return nickName;
    }

    public String getAge() {
        return age;
    }

    public String getSex() {
        return sex;
    }
}
