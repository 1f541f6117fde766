/*
 * Holds channels, and each channel holds a list of category entries with a name, a code and a
 * cover string. All three levels only store and return values.
 */
package com.jalnotro.helpservice.module_novel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Categories of the library screen, grouped by channel. coverPath holds comma-separated cover urls.
 */
public class NovelLibraryListBean implements Serializable {
    /**
     * There is a getter but no setter, and the field is null until it is filled.
     */
    private List<ChannelListBean> channelList;

    public List<ChannelListBean> getChannelList() {
        return channelList;
    }

    public static class ChannelListBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private String typeName;
            /**
             * typeCode, like channelList, has no setter, so it can only be filled by writing the
             * field directly.
             */
            private String typeCode;
            private String coverPath;

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public String getCoverPath() {
                return coverPath;
            }

            public void setCoverPath(String coverPath) {
                this.coverPath = coverPath;
            }
        }
    }
}
