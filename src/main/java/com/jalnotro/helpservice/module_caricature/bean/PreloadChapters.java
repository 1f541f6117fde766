package com.jalnotro.helpservice.module_caricature.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reader's window of three chapters: the page image urls of the previous, the current and the
 * next chapter. A new window has no lists; the reader fills them one by one (current, previous,
 * next) and isNotNull tells when all three are there.
 */
public class PreloadChapters implements Serializable {

    private List<String> prelist;
    private List<String> nowlist;
    private List<String> nextlist;

    public List<String> getPrelist() {
        return prelist;
    }

    public void setPrelist(List<String> prelist) {
        this.prelist = prelist;
    }

    public List<String> getNowlist() {
        return nowlist;
    }

    public void setNowlist(List<String> nowlist) {
        this.nowlist = nowlist;
    }

    public List<String> getNextlist() {
        return nextlist;
    }

    public void setNextlist(List<String> nextlist) {
        this.nextlist = nextlist;
    }

    /**
     * Number of pages of the previous chapter.
     */
    public int getPreSize() {
        return prelist == null ? 0 : prelist.size();
    }

    /**
     * Number of pages in the whole window.
     */
    public int getDataSize() {
        return getPreSize() + (nowlist == null ? 0 : nowlist.size()) + (nextlist == null ? 0 : nextlist.size());
    }

    /**
     * True when all three chapter lists are set.
     */
    public boolean isNotNull() {
        return prelist != null && nowlist != null && nextlist != null;
    }
}
