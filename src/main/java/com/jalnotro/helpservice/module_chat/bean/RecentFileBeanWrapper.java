/*
 * Pairs a recent file bean with a checked flag, so a list can track which entries are selected
 * without changing the file bean itself.
 */
package com.jalnotro.helpservice.module_chat.bean;

@SuppressWarnings("unused")
public class RecentFileBeanWrapper {
    private RecentFileBean recentFileBean;
    /**
     * Holds the selection state; it is set in the constructor and changed through setCheck.
     */
    private boolean isCheck;

    public RecentFileBeanWrapper(RecentFileBean recentFileBean, boolean isCheck) {
        this.recentFileBean = recentFileBean;
        this.isCheck = isCheck;
    }

    public RecentFileBean getRecentFileBean() {
        return this.recentFileBean;
    }

    public void setRecentFileBean(RecentFileBean recentFileBean) {
        this.recentFileBean = recentFileBean;
    }

    public boolean isCheck() {
        return this.isCheck;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }
}
