/*
 * Holds the full detail of one group: its basic fields, the caller's role and join state, four
 * statistics objects for active members, age, city and female members, a list of member previews,
 * a list of dymc entries and a list of avatar strings. Most string fields start as "" so reading
 * an unset one gives an empty string, while the nested objects and lists start as null. Every
 * field is public and also has a getter and setter that read or write it directly, with no checks
 * or copying. The statistics types share the same shape: a count, a ratio and a ratioNum, all
 * strings.
 */
package com.jalnotro.helpservice.module_group.bean;

import java.util.List;

public class GroupNewDataBean {

    /**
     * address :
     * discription :
     * groupId :
     * groupLevel :
     * groupMemberNum :
     * groupName :
     * groupNo :
     * groupRole :
     * groupStatus :
     * groupTypeId :
     * groupTypeName :
     * headImg : ["",""]
     * isJoin : 1
     * joinGroupType :
     * prompt :
     * recommend :
     * districtMark:
     * distance:
     * activePersonNum : {"activeNum":"","activeRatio":"","ratioNum":""}
     * agePersonNum : {"age":"","ageNum":"","ageRatio":"","ratioNum":""}
     * cityPersonNum : {"city":"","cityCode":"","cityNum":"","cityRatio":"","ratioNum":""}
     * dymc : [{"attachType":"","dymcId":"","imagePath":""}]
     * femalePersonNum : {"femaleNum":"","femaleRatio":"","ratioNum":""}
     * groupMembers : [{"groupAlias":"","groupRole":"","headImg":"","userId":""}]
     */

    public String address = "";
    /**
     * Spelled discription, matching the key in the sample above.
     */
    public String discription = "";
    public String groupId = "";
    public String groupLevel = "";
    /**
     * A string, so parse it before comparing sizes, e.g. Integer.parseInt("12") gives 12.
     */
    public String groupMemberNum = "";
    public String groupName = "";
    public String groupNo = "";
    /**
     * The caller's role in this group as a string code.
     */
    public String groupRole = "";
    public String groupStatus = "";
    public String groupTypeId = "";
    public String groupTypeName = "";
    /**
     * An int, so it reads 0 when unset; the sample shows 1.
     */
    public int isJoin;
    public String joinGroupType = "";
    public String prompt = "";
    public String recommend = "";
    public String districtMark = "";
    public String distance = "";
    /**
     * This and the next three statistics objects start as null, so check each before reading its
     * fields.
     */
    public ActivePersonNumBean activePersonNum;
    public AgePersonNumBean agePersonNum;
    public CityPersonNumBean cityPersonNum;
    public FemalePersonNumBean femalePersonNum;
    /**
     * Within this class GroupMembersBean names the nested class below, not the top-level
     * GroupMembersBean in the same package, because the member class shadows it.
     */
    public List<GroupMembersBean> groupMembers;
    /**
     * Starts as null.
     */
    public List<DymcBean> dymc;

    /**
     * Getters and setters in this class read and write the public fields directly, so either path
     * sees the same value.
     */
    public ActivePersonNumBean getActivePersonNum() {
        return activePersonNum;
    }

    public void setActivePersonNum(ActivePersonNumBean activePersonNum) {
        this.activePersonNum = activePersonNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public AgePersonNumBean getAgePersonNum() {
        return agePersonNum;
    }

    public void setAgePersonNum(AgePersonNumBean agePersonNum) {
        this.agePersonNum = agePersonNum;
    }

    public CityPersonNumBean getCityPersonNum() {
        return cityPersonNum;
    }

    public void setCityPersonNum(CityPersonNumBean cityPersonNum) {
        this.cityPersonNum = cityPersonNum;
    }

    public String getDiscription() {
        return discription;
    }

    /**
     * A setter given null stores null, replacing the "" default.
     */
    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public FemalePersonNumBean getFemalePersonNum() {
        return femalePersonNum;
    }

    public void setFemalePersonNum(FemalePersonNumBean femalePersonNum) {
        this.femalePersonNum = femalePersonNum;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupLevel() {
        return groupLevel;
    }

    public void setGroupLevel(String groupLevel) {
        this.groupLevel = groupLevel;
    }

    public String getGroupMemberNum() {
        return groupMemberNum;
    }

    public void setGroupMemberNum(String groupMemberNum) {
        this.groupMemberNum = groupMemberNum;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public String getGroupRole() {
        return groupRole;
    }

    public void setGroupRole(String groupRole) {
        this.groupRole = groupRole;
    }

    public String getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    public String getGroupTypeId() {
        return groupTypeId;
    }

    public void setGroupTypeId(String groupTypeId) {
        this.groupTypeId = groupTypeId;
    }

    public String getGroupTypeName() {
        return groupTypeName;
    }

    public void setGroupTypeName(String groupTypeName) {
        this.groupTypeName = groupTypeName;
    }

    /**
     * Returns the raw int, 0 if nothing was set.
     */
    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public String getJoinGroupType() {
        return joinGroupType;
    }

    public void setJoinGroupType(String joinGroupType) {
        this.joinGroupType = joinGroupType;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getDistrictMark() {
        return districtMark;
    }

    public void setDistrictMark(String districtMark) {
        this.districtMark = districtMark;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public List<DymcBean> getDymc() {
        return dymc;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show here.
     */
    public void setDymc(List<DymcBean> dymc) {
        this.dymc = dymc;
    }

    public List<GroupMembersBean> getGroupMembers() {
        return groupMembers;
    }

    public void setGroupMembers(List<GroupMembersBean> groupMembers) {
        this.groupMembers = groupMembers;
    }

    /**
     * Declared after the methods, which makes no difference in Java; holds avatar strings, e.g.
     * the sample lists two entries. Starts as null.
     */
    public List<String> headImg;

    public List<String> getHeadImg() {
        return headImg;
    }

    public void setHeadImg(List<String> headImg) {
        this.headImg = headImg;
    }

    /**
     * Counts active members: activeNum, activeRatio and ratioNum, each a string that starts empty.
     */
    public static class ActivePersonNumBean {
        /**
         * activeNum :
         * activeRatio :
         * ratioNum :
         */

        public String activeNum = "";
        public String activeRatio = "";
        public String ratioNum = "";

        public String getActiveNum() {
            return activeNum;
        }

        public void setActiveNum(String activeNum) {
            this.activeNum = activeNum;
        }

        public String getActiveRatio() {
            return activeRatio;
        }

        public void setActiveRatio(String activeRatio) {
            this.activeRatio = activeRatio;
        }

        public String getRatioNum() {
            return ratioNum;
        }

        public void setRatioNum(String ratioNum) {
            this.ratioNum = ratioNum;
        }
    }

    /**
     * Age figures for members: age, ageNum, ageRatio and ratioNum, each a string that starts
     * empty.
     */
    public static class AgePersonNumBean {
        /**
         * age :
         * ageNum :
         * ageRatio :
         * ratioNum :
         */

        public String age = "";
        public String ageNum = "";
        public String ageRatio = "";
        public String ratioNum = "";

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAgeNum() {
            return ageNum;
        }

        public void setAgeNum(String ageNum) {
            this.ageNum = ageNum;
        }

        public String getAgeRatio() {
            return ageRatio;
        }

        public void setAgeRatio(String ageRatio) {
            this.ageRatio = ageRatio;
        }

        public String getRatioNum() {
            return ratioNum;
        }

        public void setRatioNum(String ratioNum) {
            this.ratioNum = ratioNum;
        }
    }

    /**
     * City figures for members: city name and code, cityNum, cityRatio and ratioNum, each a string
     * that starts empty.
     */
    public static class CityPersonNumBean {
        /**
         * city :
         * cityCode :
         * cityNum :
         * cityRatio :
         * ratioNum :
         */

        public String city = "";
        public String cityCode = "";
        public String cityNum = "";
        public String cityRatio = "";
        public String ratioNum = "";

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityNum() {
            return cityNum;
        }

        public void setCityNum(String cityNum) {
            this.cityNum = cityNum;
        }

        public String getCityRatio() {
            return cityRatio;
        }

        public void setCityRatio(String cityRatio) {
            this.cityRatio = cityRatio;
        }

        public String getRatioNum() {
            return ratioNum;
        }

        public void setRatioNum(String ratioNum) {
            this.ratioNum = ratioNum;
        }
    }

    /**
     * One dymc entry with attach type, id and image path; unlike the statistics types, its fields
     * have no default and stay null until set.
     */
    public static class DymcBean {
        /**
         * attachType :
         * dymcId :
         * imagePath :
         */

        public String attachType;
        public String dymcId;
        public String imagePath;

        public String getAttachType() {
            return attachType;
        }

        public void setAttachType(String attachType) {
            this.attachType = attachType;
        }

        public String getDymcId() {
            return dymcId;
        }

        public void setDymcId(String dymcId) {
            this.dymcId = dymcId;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }

    /**
     * Female member figures: femaleNum, femaleRatio and ratioNum, each a string that starts empty.
     */
    public static class FemalePersonNumBean {
        /**
         * femaleNum :
         * femaleRatio :
         * ratioNum :
         */

        public String femaleNum = "";
        public String femaleRatio = "";
        public String ratioNum = "";

        public String getFemaleNum() {
            return femaleNum;
        }

        public void setFemaleNum(String femaleNum) {
            this.femaleNum = femaleNum;
        }

        public String getFemaleRatio() {
            return femaleRatio;
        }

        public void setFemaleRatio(String femaleRatio) {
            this.femaleRatio = femaleRatio;
        }

        public String getRatioNum() {
            return ratioNum;
        }

        public void setRatioNum(String ratioNum) {
            this.ratioNum = ratioNum;
        }
    }

    /**
     * A lighter member preview than the top-level GroupMembersBean: alias, role, avatar and user
     * id only, without groupId or uid. None of its fields has a default, so unset ones are null.
     */
    public static class GroupMembersBean {
        /**
         * groupAlias :
         * groupRole :
         * headImg :
         * userId :
         */

        public String groupAlias;
        public String groupRole;
        public String headImg;
        public String userId;

        public String getGroupAlias() {
            return groupAlias;
        }

        public void setGroupAlias(String groupAlias) {
            this.groupAlias = groupAlias;
        }

        public String getGroupRole() {
            return groupRole;
        }

        public void setGroupRole(String groupRole) {
            this.groupRole = groupRole;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
