/*
 * A user's editable profile, Serializable so Java serialization can write it whole. Most fields
 * are public and set directly, while userSign, provinceCode and cityCode are private and
 * read-only. toInformationBean flattens the label groups into one list and passes the hobbies
 * along.
 */
package com.jalnotro.helpservice.bean.personalCenter;

import com.jalnotro.helpservice.bean.dynamic.InformationBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonalDataBean implements Serializable {
    public String nickName;
    private String userSign;
    public String birthday;
    public String emotion;
    public String profession;
    private String provinceCode;
    private String cityCode;
    public String headImg;
    public List<SchoolBean> school;
    public String constellation;
    public String professionName;
    public String homeTown;
    public String sex;
    public List<LabelBean> label;
    public List<HobbyBean> hobby;
    public String userType;
    public String userId;

    public String getUserSign() {
        return userSign;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * The labels (all groups, in order) and hobbies as the label and interest editors (CA 776,
     * 777) read them from their "data" extra, which EditPersonDataFragment fills from personalData.
     */
    public InformationBean toInformationBean() {
        // Labels are flattened in group order, so groups with labels [a, b] and [c] give [a, b,
        // c]. A null label field gives an empty list. Each group and its label list must be
        // non-null, because addAll does not accept null.
        ArrayList<String> labels = new ArrayList<>();
        if (label != null) {
            for (LabelBean group : label) {
                labels.addAll(group.label);
            }
        }
        InformationBean information = new InformationBean();
        information.setLabel(labels);
        // hobby is handed over as it stands, so it may be null.
        information.setHobby(hobby);
        return information;
    }

    public static class SchoolBean implements Serializable {
        public String year;
        public String name;
    }
}
