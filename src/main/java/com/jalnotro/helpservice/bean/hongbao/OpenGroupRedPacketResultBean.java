/*
 * Holds the result of opening a group red packet as two mutable String fields, a message and a
 * receiveStaus value, set and read with no checks.
 */
package com.jalnotro.helpservice.bean.hongbao;

import java.io.Serializable;

public class OpenGroupRedPacketResultBean implements Serializable {

    private String msg;
    private String receiveStaus;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getReceiveStaus() {
        return receiveStaus;
    }

    public void setReceiveStaus(String receiveStaus) {
        this.receiveStaus = receiveStaus;
    }
}
