/*
 * Holds one page of recommended tracks as MusicRecommendBean rows, readable only through getRows
 * and never changed here.
 */
package com.jalnotro.helpservice.module_video.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of recommended music.
 */
public class MusicListRecommendBean implements Serializable {
    private List<MusicRecommendBean> rows;

    public List<MusicRecommendBean> getRows() {
        return rows;
    }
}
