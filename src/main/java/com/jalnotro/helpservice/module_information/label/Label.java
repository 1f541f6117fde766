package com.jalnotro.helpservice.module_information.label;

import java.io.Serializable;

/**
 * A news channel. Two labels are equal when their channelValue is, so lists of channels can be
 * compared with the cached choice. status "2" marks a channel that is switched off; isDefault "2"
 * one that is not shown until the user picks it.
 */
public class Label implements Serializable {

    private String channelValue;
    private String channelName;
    private String status;
    private String isDefault;

    public Label() {
    }

    public Label(String channelValue, String channelName) {
        this.channelValue = channelValue;
        this.channelName = channelName;
    }

    public String getChannelValue() {
        return channelValue;
    }

    public void setChannelValue(String channelValue) {
        this.channelValue = channelValue;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsDefault() {
        return isDefault;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Label)) {
            return false;
        }
        Label label = (Label) o;
        return channelValue != null ? channelValue.equals(label.channelValue) : label.channelValue == null;
    }

    @Override
    public int hashCode() {
        return channelValue != null ? channelValue.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Label{channelValue='" + channelValue + "', channelName='" + channelName + "'}";
    }
}
