/*
 * Describes one collected emoji with an id, a creation field, a sort number and an image, all
 * initialised to empty strings rather than null.
 */
package com.jalnotro.helpservice.module_chat.bean;

public class EmojiCollectListBean {

        public String emojiId="";
        public String cteDt ="";
        public String sortNo="";
        public String emojiImg="";

        /**
         * Sets only the id and the image, with imgUrl going into emojiImg. cteDt and sortNo keep
         * their initial values until their setters are called.
         */
        public EmojiCollectListBean( String emojiId ,String imgUrl ){
                this.emojiId=emojiId;
                this.emojiImg=imgUrl;
        }

        public String getEmojiId() {
                return emojiId;
        }

        public void setEmojiId(String emojiId) {
                this.emojiId = emojiId;
        }

        public String getCteDt() {
                return cteDt;
        }

        public void setCteDt(String cteDt) {
                this.cteDt = cteDt;
        }

        public String getSortNo() {
                return sortNo;
        }

        public void setSortNo(String sortNo) {
                this.sortNo = sortNo;
        }

        public String getEmojiImg() {
                return emojiImg;
        }

        public void setEmojiImg(String emojiImg) {
                this.emojiImg = emojiImg;
        }
}
