/*
 * Holds a channel's name and value as strings, plus a select flag that starts false. Nothing here
 * keeps only one channel selected, so code choosing a channel must clear the old choice itself.
 */
package com.jalnotro.helpservice.module_novel.bean;

import java.io.Serializable;

/**
 * One channel of the library screen's left list; select marks the chosen one.
 */
public class NovelChannelListBean implements Serializable {
    private String channelName;
    private String channelValue;
    private boolean select;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelValue() {
        return channelValue;
    }

    public void setChannelValue(String channelValue) {
        this.channelValue = channelValue;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
