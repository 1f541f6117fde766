/*
 * Holds one page of rows stored alongside its page counters, all as public fields with no logic.
 * The int counters start at 0 and rows starts as null, so readers must check rows before
 * iterating.
 */
package com.jalnotro.helpservice.bean.appoint;

import java.io.Serializable;
import java.util.List;

public class AppointmentMy implements Serializable {

    private static final long serialVersionUID = -643676746340004245L;
    public int page;
    public int pageSize;
    public int totalCount;
    public int totalPage;
    /**
     * For the object to serialize, the List placed here must itself be a serializable
     * implementation, such as ArrayList.
     */
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable {

        public String mainImg;
        public String title;
        public String createTime;
        public String linkName;
        public String city;
        public String price;
        public String appointTime;
        public String priceUnit;
        public String remark;
        public String publishTime;
        public String linkMobile;
        public String county;
        public String countyCode;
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
