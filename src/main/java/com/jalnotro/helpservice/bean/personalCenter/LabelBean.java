/*
 * One Serializable label group with public type, typeName, label and booleans fields, and a getter
 * only for label.
 */
package com.jalnotro.helpservice.bean.personalCenter;

import java.io.Serializable;
import java.util.List;

public class LabelBean implements Serializable {
    public String type;
    public String typeName;
    public List<String> label;
    public List<Boolean> booleans;

    public List<String> getLabel() {
        return label;
    }
}
