/*
 * Holds the result of publishing a post: the approved post id and a task status, both kept as
 * strings exactly as set.
 */
package com.jalnotro.helpservice.module_video.bean;

public class PublishDynamicBean {
    //提交审核通过id
    private String dymcId;
    //近期动态发布任务状态
    private String taskStatus;

    public String getDymcId() {
        return dymcId;
    }

    public void setDymcId(String dymcId) {
        this.dymcId = dymcId;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }
}
