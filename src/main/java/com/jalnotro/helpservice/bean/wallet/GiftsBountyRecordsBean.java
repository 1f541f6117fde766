/*
 * Read-only, two-level result: data is a list of pages, and each page holds its own rows. To reach
 * a record, call getData(), then getRows() on a page. Either list is null when it is missing from
 * the input, so check both before iterating.
 */
package com.jalnotro.helpservice.bean.wallet;

import java.util.List;

public class GiftsBountyRecordsBean {
    private List<GiftsBountyRecordAllBean> data;

    public List<GiftsBountyRecordAllBean> getData() {
        return data;
    }

    /**
     * One page of records; only its rows list is mapped.
     */
    public static class GiftsBountyRecordAllBean {
        private List<GiftsBountyRecordBean> rows;

        public List<GiftsBountyRecordBean> getRows() {
            return rows;
        }
    }

    public static class GiftsBountyRecordBean {
        private String tradeDt;
        private String tradeTypeName;
        private String direction;
        /**
         * amount is text and is not parsed here, so callers must convert it before using it as a
         * number.
         */
        private String amount;

        public String getTradeDt() {
            return tradeDt;
        }

        public String getTradeTypeName() {
            return tradeTypeName;
        }

        public String getDirection() {
            return direction;
        }

        public String getAmount() {
            return amount;
        }
    }
}
