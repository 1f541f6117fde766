/*
 * Holds one filter option's text, whether it is chosen and its position, as plain fields with
 * getters and setters.
 */
package com.jalnotro.helpservice.view.filter;

public class CheackTypeBean {
    private String bady;
    /**
     * Defaults to false, so a new option starts unchosen.
     */
    private boolean select;
    private int position;

    public String getBady() {
        return bady;
    }

    public void setBady(String bady) {
        this.bady = bady;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
