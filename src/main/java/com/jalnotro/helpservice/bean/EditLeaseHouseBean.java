package com.jalnotro.helpservice.bean;

import java.util.List;

public class EditLeaseHouseBean {
    private LeaseHouseVoBean leaseHouseVo;
    private String imgPath;

    public LeaseHouseVoBean getLeaseHouseVo() {
        return leaseHouseVo;
    }

    public String getImgPath() {
        return imgPath;
    }

    public static class LeaseHouseVoBean {
        private String projectName;
        private String address;
        private String bedroomNum;
        private String hallNum;
        private String toiletNum;
        private String floor;
        private String totalFloor;
        private String acreage;
        private String rent;
        private String leaseMode;
        private String demand;
        private String decoraState;
        private String orientation;
        private String title;
        private String linkName;
        private String linkTel;
        private String county;
        private String countyCode;
        private String province;
        private String provinceCode;
        private String city;
        private String cityCode;
        private List<String> collocationArr;
        private List<String> xiaoguotu;
        private String mainImg;
        private String introduce;
        private String uid;
        private List<String> projectLable;

        public String getProjectName() {
            return projectName;
        }

        public String getAddress() {
            return address;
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

        public String getFloor() {
            return floor;
        }

        public String getTotalFloor() {
            return totalFloor;
        }

        public String getAcreage() {
            return acreage;
        }

        public String getRent() {
            return rent;
        }

        public String getLeaseMode() {
            return leaseMode;
        }

        public String getDemand() {
            return demand;
        }

        public String getDecoraState() {
            return decoraState;
        }

        public String getOrientation() {
            return orientation;
        }

        public String getTitle() {
            return title;
        }

        public String getLinkName() {
            return linkName;
        }

        public String getLinkTel() {
            return linkTel;
        }

        public String getCounty() {
            return county;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public String getProvince() {
            return province;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCity() {
            return city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public List<String> getCollocationArr() {
            return collocationArr;
        }

        public List<String> getXiaoguotu() {
            return xiaoguotu;
        }

        public String getMainImg() {
            return mainImg;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getUid() {
            return uid;
        }

        public List<String> getProjectLable() {
            return projectLable;
        }
    }
}
