/*
 * Holds one page of rows with int counters, in the same shape as AppointmentMy, but its row type
 * has no countyCode field. The two are separate classes, so a value of one cannot be assigned to
 * the other.
 */
package com.jalnotro.helpservice.bean.appoint;

import java.io.Serializable;
import java.util.List;

public class MyAppointment implements Serializable {
    private static final long serialVersionUID = 9008479515402715937L;
    public int page;
    public int pageSize;
    public int totalCount;
    public int totalPage;
    public List<RowsBean> rows;

    /**
     * With no serialVersionUID of its own, Java serialization derives one from this class's
     * fields, so adding or removing a field stops previously serialized rows from being read back.
     */
    public static class RowsBean implements Serializable {
        public String mainImg;
        public String title;
        public String createTime;
        public String linkName;
        public String city;
        public String price;
        public String appointTime;
        public String remark;
        public String priceUnit;
        public String publishTime;
        public String linkMobile;
        public String county;
        public String provinceCode;
        public String houseStatus;
        public String sourceTypeName;
        public String soueceType;
        public String appoinId;
        public String status;
        public String houseId;
        public String cityCode;
        public String province;
    }
}
