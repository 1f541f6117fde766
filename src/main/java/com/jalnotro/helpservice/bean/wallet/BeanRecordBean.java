/*
 * Represents one record line with a direction code, a dotNum count, a title and a trade date.
 */
package com.jalnotro.helpservice.bean.wallet;

public class BeanRecordBean {

    /**
     * direction : 0
     * dotNum : 20000
     * title : 注册
     */

    private String direction;
    /**
     * dotNum is a primitive long, so an unset count reads 0, while direction, title and tradeDt
     * read null; the doc sample pairs 20000 with direction "0".
     */
    private long dotNum;
    private String title;
    private String tradeDt;

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public long getDotNum() {
        return dotNum;
    }

    public void setDotNum(long dotNum) {
        this.dotNum = dotNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTradeDt() {
        return tradeDt;
    }

    public void setTradeDt(String tradeDt) {
        this.tradeDt = tradeDt;
    }
}
