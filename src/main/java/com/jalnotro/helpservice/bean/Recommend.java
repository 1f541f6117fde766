/*
 * Serves only as a namespace: neither Recommend nor RoomBean has fields, and ListBean carries the
 * data.
 */
package com.jalnotro.helpservice.bean;

public class Recommend {
    public static class RoomBean {
        /**
         * Four read-only text fields; views is text, not a count.
         */
        public static class ListBean {
            private String thumb;
            private String title;
            private String nick;
            private String views;

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getNick() {
                return nick;
            }

            public String getViews() {
                return views;
            }
        }
    }
}
