/*
 * Holds one user's profile as a Serializable object. It includes identity and text fields,
 * location as province, city and county names alongside their codes, relation data, several
 * counters, and lists for gifts, labels, hobbies and album images. Every counter and flag is a
 * string, so callers parse them before using them as numbers. Only label and hobby have setters,
 * so those two lists are the parts a caller can replace after the object is built; the rest stay
 * as loaded.
 */
package com.jalnotro.helpservice.bean.dynamic;

import com.jalnotro.helpservice.bean.personalCenter.HobbyBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InformationBean implements Serializable {
    private String nickName;
    private String age;
    private String userSign;
    private String userNo;
    private String regDt;
    private String constellation;
    private String profession;
    private String position;
    private String school;
    private String oftenAddress;
    private String homeTown;
    private List<String> giftsList;
    /**
     * An ArrayList rather than a List, so setLabel accepts only that type, and getLabel returns
     * the stored list itself, not a copy.
     */
    private ArrayList<String> label;
    /**
     * HobbyBean comes from the personalCenter package; whether the whole object serializes depends
     * on it and on the list implementations being serializable too.
     */
    private List<HobbyBean> hobby;
    private String headImg;
    private String sex;
    private String birthday;
    private List<String> albumList;
    private String province;
    private String city;
    private String county;
    /**
     * The codes are stored next to the names and are read separately; nothing here checks that a
     * name and its code agree.
     */
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private String relation;
    private String noteName;
    private String isLike;
    private String currActiveLevel;
    /**
     * Counts such as friendNum, followNum and fansNum are strings and may be null, so parse them
     * with a fallback before showing totals or doing arithmetic.
     */
    private String friendNum;
    private String followNum;
    private String fansNum;
    private String distance;
    private String videoNum;
    private String tweetNum;
    private String collectNum;

    public String getNickName() {
        return nickName;
    }

    public String getAge() {
        return age;
    }

    /**
     * Named getSign but returns the userSign field; there is no getter named getUserSign.
     */
    public String getSign() {
        return userSign;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getRegDt() {
        return regDt;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getProfession() {
        return profession;
    }

    public String getPosition() {
        return position;
    }

    public String getSchool() {
        return school;
    }

    public String getOftenAddress() {
        return oftenAddress;
    }

    public String getHomeTown() {
        return homeTown;
    }

    public List<String> getGiftsList() {
        return giftsList;
    }

    public ArrayList<String> getLabel() {
        return label;
    }

    public void setLabel(ArrayList<String> label) {
        this.label = label;
    }

    public List<HobbyBean> getHobby() {
        return hobby;
    }

    public void setHobby(List<HobbyBean> hobby) {
        this.hobby = hobby;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public List<String> getAlbumList() {
        return albumList;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public String getRelation() {
        return relation;
    }

    public String getNoteName() {
        return noteName;
    }

    public String getIsLike() {
        return isLike;
    }

    public String getCurrActiveLevel() {
        return currActiveLevel;
    }

    public String getFriendNum() {
        return friendNum;
    }

    public String getFollowNum() {
        return followNum;
    }

    public String getFansNum() {
        return fansNum;
    }

    public String getDistance() {
        return distance;
    }

    public String getVideoNum() {
        return videoNum;
    }

    public String getTweetNum() {
        return tweetNum;
    }

    public String getCollectNum() {
        return collectNum;
    }
}
