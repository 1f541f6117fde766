/*
 * Holds an existing second-hand house listing as one nested SecondHouseVoBean record plus a
 * separate imgPath string. Neither class assigns any field itself, so every getter returns null
 * until the object is filled from outside its own code, for example reflectively. The nested
 * record uses the same 27 field names as IssueOldHouseBean. However, xiaoguotu and projectLable
 * are List<String> here and single Strings there, so copying a record across means converting
 * those two. This class does no such conversion.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

public class EditOldHouseBean {
    private SecondHouseVoBean secondHouseVo;
    /**
     * Kept apart from the nested record, and nothing here ties it to the xiaoguotu entries.
     */
    private String imgPath;

    public SecondHouseVoBean getSecondHouseVo() {
        return secondHouseVo;
    }

    public String getImgPath() {
        return imgPath;
    }

    public static class SecondHouseVoBean {
        /**
         * The getter hands back this same list object, so a change a caller makes to it is seen by
         * every later reader of the record.
         */
        private List<String> xiaoguotu;
        private String uid;
        private List<String> projectLable;
        private String title;
        private String projectName;
        private String provinceCode;
        private String cityCode;
        private String countyCode;
        private String city;
        private String county;
        private String address;
        /**
         * Amounts, room counts, sizes, floors and ages are all kept as text. A caller doing
         * arithmetic must parse them and handle null or non-numeric values itself:
         * Integer.parseInt("3") gives 3, but a blank value throws NumberFormatException.
         */
        private String totalAmount;
        private String bedroomNum;
        private String hallNum;
        private String toiletNum;
        private String acreage;
        private String floor;
        private String totalFloor;
        private String houseAge;
        private String decoraState;
        private String orientation;
        private String propertyRightYears;
        private String houseType;
        private String linkName;
        private String linkTel;
        private String introduce;
        private String province;

        public List<String> getXiaoguotu() {
            return xiaoguotu;
        }

        public String getUid() {
            return uid;
        }

        public List<String> getProjectLable() {
            return projectLable;
        }

        public String getTitle() {
            return title;
        }

        public String getProjectName() {
            return projectName;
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

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getAddress() {
            return address;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getBedroomNum() {
            return bedroomNum;
        }

        public String getHallNum() {
            return hallNum;
        }

        public String getToiletNum() {
            return toiletNum;
        }

        public String getAcreage() {
            return acreage;
        }

        public String getFloor() {
            return floor;
        }

        public String getTotalFloor() {
            return totalFloor;
        }

        public String getHouseAge() {
            return houseAge;
        }

        public String getDecoraState() {
            return decoraState;
        }

        public String getOrientation() {
            return orientation;
        }

        public String getPropertyRightYears() {
            return propertyRightYears;
        }

        public String getHouseType() {
            return houseType;
        }

        public String getLinkName() {
            return linkName;
        }

        public String getLinkTel() {
            return linkTel;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getProvince() {
            return province;
        }
    }
}
