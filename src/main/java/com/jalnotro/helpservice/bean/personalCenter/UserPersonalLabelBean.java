/*
 * Personal labels grouped by type, each group holding a type, display name and label strings.
 */
package com.jalnotro.helpservice.bean.personalCenter;

import java.util.List;

public class UserPersonalLabelBean {

    public List<LabelBean> label;

    public static class LabelBean {
        public List<String> label;
        public String type;
        public String typeName;
    }
}
