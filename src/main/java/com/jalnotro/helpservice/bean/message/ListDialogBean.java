package com.jalnotro.helpservice.bean.message;

public class ListDialogBean {
    private String title;
    private String id;
    private int textColor;
    private boolean showLine;

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isShowLine() {
        return showLine;
    }
}
