package com.jalnotro.helpservice.bean;

import java.io.Serializable;
import java.util.List;

public class EditNewHouseBean implements Serializable {
    private NewHouseVoBean newHouseVo;
    private String imgPath;

    public NewHouseVoBean getNewHouseVo() {
        return newHouseVo;
    }

    public String getImgPath() {
        return imgPath;
    }

    public static class NewHouseVoBean implements Serializable {
        private String developer;
        private String propertyRightYears;
        private String presellLicenseNo;
        private String saleAgent;
        private String sellAddress;
        private String manageCompany;
        private String manageFee;
        private String houseType;
        private String planArea;
        private String buildArea;
        private String planHouseAmount;
        private String parkLotAmount;
        private String decoraState;
        private String volumeRate;
        private String greenRate;
        private String projectDes;
        private String scenery;
        private String supporting;
        private String projectName;
        private String sellAvgPrice;
        private String discount;
        private String saleTel;
        private String openSellDate;
        private String deliverDate;
        private String sellStatus;
        private List<String> projectLable;
        private String mainImg;
        private List<String> xiaoguotu;
        private List<String> shijingtu;
        private List<String> yangbanjian;
        private String address;
        private String landmark;
        private String county;
        private String city;
        private String province;
        private String countyCode;
        private String cityCode;
        private String provinceCode;
        private String uid;

        public String getDeveloper() {
            return developer;
        }

        public String getPropertyRightYears() {
            return propertyRightYears;
        }

        public String getPresellLicenseNo() {
            return presellLicenseNo;
        }

        public String getSaleAgent() {
            return saleAgent;
        }

        public String getSellAddress() {
            return sellAddress;
        }

        public String getManageCompany() {
            return manageCompany;
        }

        public String getManageFee() {
            return manageFee;
        }

        public String getHouseType() {
            return houseType;
        }

        public String getPlanArea() {
            return planArea;
        }

        public String getBuildArea() {
            return buildArea;
        }

        public String getPlanHouseAmount() {
            return planHouseAmount;
        }

        public String getParkLotAmount() {
            return parkLotAmount;
        }

        public String getDecoraState() {
            return decoraState;
        }

        public String getVolumeRate() {
            return volumeRate;
        }

        public String getGreenRate() {
            return greenRate;
        }

        public String getProjectDes() {
            return projectDes;
        }

        public String getScenery() {
            return scenery;
        }

        public String getSupporting() {
            return supporting;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getSellAvgPrice() {
            return sellAvgPrice;
        }

        public String getDiscount() {
            return discount;
        }

        public String getSaleTel() {
            return saleTel;
        }

        public String getOpenSellDate() {
            return openSellDate;
        }

        public String getDeliverDate() {
            return deliverDate;
        }

        public String getSellStatus() {
            return sellStatus;
        }

        public List<String> getProjectLable() {
            return projectLable;
        }

        public String getMainImg() {
            return mainImg;
        }

        public List<String> getXiaoguotu() {
            return xiaoguotu;
        }

        public List<String> getShijingtu() {
            return shijingtu;
        }

        public List<String> getYangbanjian() {
            return yangbanjian;
        }

        public String getAddress() {
            return address;
        }

        public String getLandmark() {
            return landmark;
        }

        public String getCounty() {
            return county;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getUid() {
            return uid;
        }
    }
}
