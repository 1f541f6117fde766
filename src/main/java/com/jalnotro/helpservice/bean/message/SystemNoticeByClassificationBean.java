/*
 * Carries a page of system notices and can be passed through an Android Parcel, for example in an
 * Intent or Bundle. The outer bean writes its three ints and then its row list, and each row
 * writes its ten strings; reading runs the same steps in the same order through the protected
 * constructors, which the CREATOR objects call. Adding a field means adding it to both the write
 * method and the constructor at the same position.
 */
package com.jalnotro.helpservice.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SystemNoticeByClassificationBean implements Parcelable {
    public int page = 0;                           /*页数*/
    public int pagesize = 0;                       /*条目数*/
    public int totalCount = 0;                    /*总数*/
    public List<RowsBean> rows = new ArrayList<>();

    /**
     * Reads in exactly the order writeToParcel writes: page, pagesize, totalCount, then rows; any
     * mismatch shifts every later value.
     */
    protected SystemNoticeByClassificationBean(Parcel in) {
        page = in.readInt();
        pagesize = in.readInt();
        totalCount = in.readInt();
        // If null was written, this yields null, replacing the empty list set by the field
        // initializer.
        rows = in.createTypedArrayList(RowsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(page);
        dest.writeInt(pagesize);
        dest.writeInt(totalCount);
        dest.writeTypedList(rows);
    }

    /**
     * Android looks up this static field to rebuild the bean from a parcel.
     */
    public static final Creator<SystemNoticeByClassificationBean> CREATOR = new Creator<SystemNoticeByClassificationBean>() {
        @Override
        public SystemNoticeByClassificationBean createFromParcel(Parcel in) {
            return new SystemNoticeByClassificationBean(in);
        }

        @Override
        public SystemNoticeByClassificationBean[] newArray(int size) {
            return new SystemNoticeByClassificationBean[size];
        }
    };

    public static class RowsBean implements Parcelable {

        public String detailId = "";
        public String params = "";                        /*这里是中间显示的语句   详情id为多少  招聘师为谁发布了招聘贴*/
        public String content = "";                       /*文章的正文*/
        public String isRead = "";                        /*是否已读*/
        public String pushDt = "";                        /*推送的时间*/
        public String title = "";                         /*标题名称*/
        public String uid = "";                            /*消息类型   如200111  200112  200113 */
        public String remark = "";                       /*点击进入的跳转链接*/
        /**
         * Unlike the fields above, imgUrl and jumpUrl have no initializer and start null;
         * writeString and readString carry null through unchanged.
         */
        public String imgUrl;
        public String jumpUrl;
        protected RowsBean(Parcel in) {
            detailId = in.readString();
            params = in.readString();
            content = in.readString();
            isRead = in.readString();
            pushDt = in.readString();
            title = in.readString();
            uid = in.readString();
            remark = in.readString();
            imgUrl = in.readString();
            jumpUrl = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(detailId);
            dest.writeString(params);
            dest.writeString(content);
            dest.writeString(isRead);
            dest.writeString(pushDt);
            dest.writeString(title);
            dest.writeString(uid);
            dest.writeString(remark);
            dest.writeString(imgUrl);
            dest.writeString(jumpUrl);
        }

        /**
         * Used by the outer constructor's createTypedArrayList to rebuild each row.
         */
        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel in) {
                return new RowsBean(in);
            }

            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };
    }
}
