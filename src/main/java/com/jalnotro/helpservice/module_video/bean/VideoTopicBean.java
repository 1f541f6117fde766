/*
 * Carries two topic lists whose rows share one shape but are separate types.
 */
package com.jalnotro.helpservice.module_video.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The topics to tag a video with, and the topics the user used before.
 */
public class VideoTopicBean implements Serializable {
    private List<TopicListBean> topicList;
    private List<TopicRecordListBean> topicRecordList;

    public List<TopicListBean> getTopicList() {
        return topicList;
    }

    public List<TopicRecordListBean> getTopicRecordList() {
        return topicRecordList;
    }

    /**
     * TopicListBean and TopicRecordListBean each hold only topicName, yet one list cannot be
     * assigned to the other; merging them means mapping each row through getTopicName.
     */
    public static class TopicListBean implements Serializable {
        private String topicName;

        public String getTopicName() {
            return topicName;
        }
    }

    public static class TopicRecordListBean implements Serializable {
        private String topicName;

        public String getTopicName() {
            return topicName;
        }
    }
}
