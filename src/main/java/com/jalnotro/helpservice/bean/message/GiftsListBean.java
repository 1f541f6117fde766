/*
 * Holds two separate gift lists, both made of the same nested GiftBean type, behind getters and
 * setters; neither list is created here, so both are null until set.
 */
package com.jalnotro.helpservice.bean.message;

import java.util.List;

public class GiftsListBean {

    /**
     * Null until setClassicalList runs; the getter returns the same list object, so edits through
     * it change this bean.
     */
    private List<GiftBean> classicalList;

    private List<GiftBean> privilegeList;

    public List<GiftBean> getClassicalList() {
        return classicalList;
    }

    public void setClassicalList(List<GiftBean> classicalList) {
        this.classicalList = classicalList;
    }

    public List<GiftBean> getPrivilegeList() {
        return privilegeList;
    }

    public void setPrivilegeList(List<GiftBean> privilegeList) {
        this.privilegeList = privilegeList;
    }

    /**
     * Shared element type for both lists; rows are plain holders with no logic.
     */
    public static class GiftBean {

        private String code;

        private String dynamicGiftsPath;

        private String iconPath;

        private String giftsName;

        /**
         * A flag kept as text, so compare with equals; null until set.
         */
        private String isOnly;

        /**
         * The only numeric field: an int that reads 0 when never set, so a 0 price cannot be told
         * apart from a missing one.
         */
        private int price;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDynamicGiftsPath() {
            return dynamicGiftsPath;
        }

        public void setDynamicGiftsPath(String dynamicGiftsPath) {
            this.dynamicGiftsPath = dynamicGiftsPath;
        }

        public String getGiftsName() {
            return giftsName;
        }

        public void setGiftsName(String giftsName) {
            this.giftsName = giftsName;
        }

        public String getIconPath() {
            return iconPath;
        }

        public void setIconPath(String iconPath) {
            this.iconPath = iconPath;
        }

        public String getIsOnly() {
            return isOnly;
        }

        public void setIsOnly(String isOnly) {
            this.isOnly = isOnly;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
