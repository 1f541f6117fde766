/*
 * Defines a custom chat message for sharing a group card, registered under the tag "ZF:shareGroup"
 * with flag 3, carrying six strings: head image, content, group number, group id, group name and
 * extra. Like the other custom messages it has three forms: JSON bytes built by encode and read
 * back by the byte-array constructor, a Parcel written by writeToParcel and read back through
 * CREATOR, and direct construction through obtain. The Parcel form also carries the sender's user
 * info after the six strings, which the JSON form leaves out. GroupMessageItemProvider renders
 * this message and reads its group id when the card is tapped.
 */
package com.jalnotro.helpservice.module_chat.view.view.group;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "ZF:shareGroup",
        flag = 3)
public class GroupMessage extends MessageContent {
    private static final String TAG = "GroupMessage";
    /**
     * Fields default to empty strings, so any key absent from incoming JSON keeps an empty value
     * rather than null.
     */
    private String headImg = "";
    private String content = "";
    private String groupNo = "";
    private String groupId = "";// 用来跳转时候用，不用显示
    private String groupName = "";
    private String extra = "";

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public GroupMessage() {
    }

    /**
     * 构造函数。
     *
     * @param in 通过 Parcel 传递序列化的数据。
     */
    public GroupMessage(Parcel in) {
        // Read order is head image, content, group number, group id, group name, extra, then user
        // info, matching writeToParcel; moving one read shifts every later field.
        setHeadImg(in.readString());
        setContent(in.readString());
        setGroupNo(in.readString());
        setGroupId(in.readString());
        setGroupName(in.readString());
        setExtra(in.readString());
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Values are stored exactly as passed, including nulls; obtain is a thin wrapper around this
     * constructor.
     */
    public GroupMessage(String headImg, String content, String groupNo, String groupId, String groupName, String extra) {
        this.headImg = headImg;
        this.content = content;
        this.groupNo = groupNo;
        this.groupId = groupId;
        this.groupName = groupName;
        this.extra = extra;
    }

    /**
     * 构造函数。
     *
     * @param data 消息内容数据字节数组。
     */
    public GroupMessage(byte[] data) {
        String jsonStr = null;
        // UTF-8 is a charset every Java runtime must support, so this catch does not trigger in
        // practice.
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // A JSON parse failure is caught below and only logged, so the message keeps all six
            // default values.
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Each key is set only when present, so a sender that omits a field leaves that field
            // empty here.
            if (jsonObj.has("headImg")) {
                setHeadImg(jsonObj.optString("headImg"));
            }

            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }

            if (jsonObj.has("groupNo")) {
                setGroupNo(jsonObj.optString("groupNo"));
            }

            // The group id is read like the others; the item provider later passes it on when
            // opening the group screen.
            if (jsonObj.has("groupId")) {
                setGroupId(jsonObj.optString("groupId"));
            }

            if (jsonObj.has("groupName")) {
                setGroupName(jsonObj.optString("groupName"));
            }

            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * 初始化消息。
     *
     * @param headImg 群头像URL。
     * @param content 内容。
     * @param groupNo 群号。
     * @param groupId 用于跳转群聊的字段。
     * @param groupName 群名字。
     * @param extra   附加信息。
     * @return GroupMessage 消息。
     */
    public static GroupMessage obtain(String headImg, String content, String groupNo, String groupId, String groupName, String extra) {
        return new GroupMessage(headImg, content, groupNo, groupId, groupName, extra);
    }

    /**
     * 将该消息编码成字节数组以便于发送到服务器。
     *
     * @return 消息内容字节数组。
     */
    @Override
    public byte[] encode() {
        // Writes all six keys on every call, empty or not; user info is not included in the JSON.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("headImg", getHeadImg());
            jsonObj.put("content", getContent());
            jsonObj.put("groupNo", getGroupNo());
            jsonObj.put("groupId", getGroupId());
            jsonObj.put("groupName", getGroupName());
            jsonObj.put("extra", getExtra());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Only reached if UTF-8 conversion throws, which does not happen for UTF-8.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将该消息序列化成 Parcel。
     *
     * @param dest  Parcel。
     * @param flags 序列化的参数。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must write the same fields in the same order the Parcel constructor reads them, with
        // user info last.
        dest.writeString(getHeadImg());
        dest.writeString(getContent());
        dest.writeString(getGroupNo());
        dest.writeString(getGroupId());
        dest.writeString(getGroupName());
        dest.writeString(getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * 读取接口，目的是要从 Parcel 中构造一个实现了 Parcelable 的类的实例处理。
     * 此过程要严格按照 writeToParcel 所写入的内容读取。
     */
    public static final Parcelable.Creator<GroupMessage> CREATOR = new Creator<GroupMessage>() {

        @Override
        public GroupMessage createFromParcel(Parcel source) {
            // Reuses the Parcel constructor so reading logic lives in a single place.
            return new GroupMessage(source);
        }

        @Override
        public GroupMessage[] newArray(int size) {
            return new GroupMessage[size];
        }
    };
}
