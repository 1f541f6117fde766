/*
 * Carries a video as chat message content: a thumbnail URL and size, a video URL, a duration, a
 * byte size and an extra string, added to the local path, remote URL and name held by
 * MediaMessageContent. It has two serial forms that must stay in step with their readers. encode
 * writes JSON under fixed keys that the byte[] constructor reads back. writeToParcel writes a
 * fixed field order that the Parcel constructor, reached through CREATOR, reads in the same order.
 * The File constructor and obtain build an outgoing message from a local video file, and
 * VideoItemProvider reads the thumbnail size, byte size and duration to draw the bubble.
 */
package com.jalnotro.helpservice.module_chat.view.view.video;

import android.net.Uri;
import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.UserInfo;
import io.rong.message.MediaMessageContent;

import java.io.File;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the type under this object name; the flags mark messages of this type as counted and
 * persisted.
 */
@MessageTag(value = "ZF:videoMsg",
        flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class VideoMessage extends MediaMessageContent {
    private static final String TAG = "GroupMessage";

    /**
     * Strings start empty and numbers at zero, so any key missing from decoded JSON leaves its
     * field at these values.
     */
    private String thumbnailURL = "";
    /**
     * Thumbnail dimensions are floats; VideoItemProvider treats a zero in either one as an unknown
     * size and divides by them as floats.
     */
    private float thumbnailWidth;
    private float thumbnailHeight;
    private String videoURL = "";
    /**
     * VideoItemProvider formats this value as seconds, splitting it into minutes and seconds by
     * 60.
     */
    private float duration;
    private long size;
    private String extra = "";

    public VideoMessage() {
    }

    /**
     * Name and local path come from the file, and size comes from File.length, which is 0 if the
     * file does not exist; the remote URL is not set here.
     */
    public VideoMessage(File videoFile, String thumbnailURL, float thumbnailWidth, float thumbnailHeight, String videoURL, float duration, String extra) {
        this.thumbnailURL = thumbnailURL;
        this.thumbnailWidth = thumbnailWidth;
        this.thumbnailHeight = thumbnailHeight;
        this.videoURL = videoURL;
        this.duration = duration;
        this.extra = extra;

        super.setLocalPath(Uri.fromFile(videoFile));
        super.setName(videoFile.getName());
        setSize(videoFile.length());
    }

    public VideoMessage(byte[] data) {

        String jsonStr = null;

        try {
            // The bytes are read as UTF-8 to match encode.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // Each key is applied only if present; a JSONException stops parsing, leaving the
            // fields already set and the rest at their defaults.
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("localPath")) {
                setLocalPath(Uri.parse(jsonObject.optString("localPath")));
            }
            if (jsonObject.has("remoteUrl")) {
                // The media URL travels under the key "remoteUrl", the same key encode writes.
                setMediaUrl(Uri.parse(jsonObject.optString("remoteUrl")));
            }
            if (jsonObject.has("name")) {
                setName(jsonObject.optString("name"));
            }
            if (jsonObject.has("thumbnailURL")) {
                setThumbnailURL(jsonObject.optString("thumbnailURL"));
            }
            if (jsonObject.has("thumbnailWidth")) {
                // optDouble keeps fractions that encode() wrote as floats: a width of 320.5 comes
                // back as 320.5.
                setThumbnailWidth((float) jsonObject.optDouble("thumbnailWidth"));
            }
            if (jsonObject.has("thumbnailHeight")) {
                setThumbnailHeight((float) jsonObject.optDouble("thumbnailHeight"));
            }
            if (jsonObject.has("videoURL")) {
                setVideoURL(jsonObject.optString("videoURL"));
            }
            if (jsonObject.has("duration")) {
                // Fractions are kept here too: a duration of 7.8 is read back as 7.8.
                setDuration((float) jsonObject.optDouble("duration"));
            }
            if (jsonObject.has("size")) {
                setSize(jsonObject.optLong("size"));
            }
            if (jsonObject.has("extra")) {
                setExtra(jsonObject.optString("extra"));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Same as calling the File constructor directly.
     */
    public static VideoMessage obtain(File videoFile, String thumbnailURL, float thumbnailWidth, float thumbnailHeight, String videoURL, float duration, String extra) {
        return new VideoMessage(videoFile, thumbnailURL, thumbnailWidth, thumbnailHeight, videoURL, duration, extra);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The two URIs are written only when non-null; all other keys are written
            // unconditionally.
            if (getLocalPath() != null) {
                jsonObject.put("localPath", getLocalPath().toString());
            }
            if (getMediaUrl() != null) {
                jsonObject.put("remoteUrl", getMediaUrl().toString());
            }
            jsonObject.put("name", getName());
            jsonObject.put("thumbnailURL", getThumbnailURL());
            // JSONObject.put throws for NaN or infinite numbers; the catch below then logs and
            // stops adding keys, and the partly filled object is still encoded.
            jsonObject.put("thumbnailWidth", getThumbnailWidth());
            jsonObject.put("thumbnailHeight", getThumbnailHeight());
            jsonObject.put("videoURL", getVideoURL());
            jsonObject.put("duration", getDuration());
            jsonObject.put("size", getSize());
            jsonObject.put("extra", getExtra());

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        try {
            // The null return below is reached only if UTF-8 is reported as unsupported.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor exactly: three base fields through
        // ParcelUtils, then this class's fields, then the user info last.
        ParcelUtils.writeToParcel(dest, getLocalPath());
        ParcelUtils.writeToParcel(dest, getMediaUrl());
        ParcelUtils.writeToParcel(dest, getName());
        dest.writeString(this.thumbnailURL);
        dest.writeFloat(this.thumbnailWidth);
        dest.writeFloat(this.thumbnailHeight);
        dest.writeString(this.videoURL);
        dest.writeFloat(this.duration);
        dest.writeLong(this.size);
        dest.writeString(this.extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Reads in the order writeToParcel writes, so any new field must go at the same position in
     * both.
     */
    public VideoMessage(Parcel in) {
        super.setLocalPath(ParcelUtils.readFromParcel(in, Uri.class));
        super.setMediaUrl(ParcelUtils.readFromParcel(in, Uri.class));
        super.setName(ParcelUtils.readFromParcel(in));
        this.setThumbnailURL(in.readString());
        this.setThumbnailWidth(in.readFloat());
        this.setThumbnailHeight(in.readFloat());
        this.setVideoURL(in.readString());
        this.setDuration(in.readFloat());
        this.setSize(in.readLong());
        this.setExtra(in.readString());
        super.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Parcelable requires this field so that the message can be rebuilt from a Parcel, such as an
     * Intent extra.
     */
    public static final Creator<VideoMessage> CREATOR = new Creator<VideoMessage>() {
        @Override
        public VideoMessage createFromParcel(Parcel source) {
            return new VideoMessage(source);
        }

        @Override
        public VideoMessage[] newArray(int size) {
            return new VideoMessage[size];
        }
    };

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    public float getThumbnailWidth() {
        return thumbnailWidth;
    }

    public void setThumbnailWidth(float thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    public float getThumbnailHeight() {
        return thumbnailHeight;
    }

    public void setThumbnailHeight(float thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * extra is held in this class's own field instead of the parent's, and encode and the parcel
     * both carry it.
     */
    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }
}
