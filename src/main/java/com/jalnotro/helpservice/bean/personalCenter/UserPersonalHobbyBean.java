/*
 * Hobbies grouped by type, each group holding a type, display name and string labels.
 */
package com.jalnotro.helpservice.bean.personalCenter;

import java.util.List;

public class UserPersonalHobbyBean {


    public List<HobbyBean> hobby;


    public static class HobbyBean {
        public List<String> label;
        public String type;
        public String typeName;
    }
}
