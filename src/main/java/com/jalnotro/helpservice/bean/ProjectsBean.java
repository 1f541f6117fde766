/*
 * Holds a project's text descriptions and a list of info strings, passed through plain accessors
 * without checks.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

public class ProjectsBean {
    private String supporting;
    private String scenery;
    private String projectDes;
    /**
     * The list reference is stored and returned as is, so edits made through the getter change the
     * bean's own list; it stays null until set.
     */
    private List<String> projectInfo;

    public String getSupporting() {
        return supporting;
    }

    public void setSupporting(String supporting) {
        this.supporting = supporting;
    }

    public String getScenery() {
        return scenery;
    }

    public void setScenery(String scenery) {
        this.scenery = scenery;
    }

    public String getProjectDes() {
        return projectDes;
    }

    public void setProjectDes(String projectDes) {
        this.projectDes = projectDes;
    }

    public List<String> getProjectInfo() {
        return projectInfo;
    }

    public void setProjectInfo(List<String> projectInfo) {
        this.projectInfo = projectInfo;
    }
}
