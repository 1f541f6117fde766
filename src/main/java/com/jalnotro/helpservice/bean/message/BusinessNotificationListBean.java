/*
 * Holds rows, each pairing an interactTargetId with content held as a String. The nested Content
 * type (title, content, imgPath) is not the type of any field here, so turning a row's content
 * String into it happens outside these classes.
 */
package com.jalnotro.helpservice.bean.message;

import java.util.List;

public class BusinessNotificationListBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String interactTargetId;
        private String content;

        public String getInteractTargetId() {
            return interactTargetId;
        }

        public String getContent() {
            return content;
        }

        public static class Content {
            private String title;
            private String content;
            private String imgPath;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getImgPath() {
                return imgPath;
            }
        }
    }
}
