/*
 * Holds an album's editable fields, set and read through getters and setters with no checks, so
 * any field may be null.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

/**
 * An album as it is edited: title, description, cover and visibility.
 */
public class AlbumDetailBean {

    private String title;
    private String description;
    private String coverPhotoUrl;
    /**
     * The visibility code as text; for codes "5" and "6", controlUser names the users it applies
     * to.
     */
    private String controlType;
    private ControlUserBean controlUser;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCoverPhotoUrl() {
        return coverPhotoUrl;
    }

    public void setCoverPhotoUrl(String coverPhotoUrl) {
        this.coverPhotoUrl = coverPhotoUrl;
    }

    public String getControlType() {
        return controlType;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public ControlUserBean getControlUser() {
        return controlUser;
    }

    public void setControlUser(ControlUserBean controlUser) {
        this.controlUser = controlUser;
    }
}
