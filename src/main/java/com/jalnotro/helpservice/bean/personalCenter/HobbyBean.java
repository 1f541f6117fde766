package com.jalnotro.helpservice.bean.personalCenter;

import java.io.Serializable;
import java.util.List;

/**
 * One Serializable hobby group: a type, its typeName and label list, plus a booleans list. All
 * four fields are public, so they can be read or set without the accessors.
 */
public class HobbyBean implements Serializable {
    public String type;
    public List<String> label;
    public String typeName;
    public List<Boolean> booleans;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public String getTypeName() {
        return typeName;
    }
}
