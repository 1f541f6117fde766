package com.jalnotro.helpservice.bean.message;

/**
 * One row of a list dialog: its text and colour, the id handed back on a click, and whether
 * a divider line is drawn.
 */
public class ListDialogBean {
    private String title;
    private String id;
    private int textColor;
    private boolean showLine;

    public ListDialogBean(String title, int textColor, String id, boolean showLine) {
        this.title = title;
        this.textColor = textColor;
        this.id = id;
        this.showLine = showLine;
    }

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
