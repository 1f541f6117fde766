// Stand-in for io.rong.message.MediaMessageContent of the RongCloud IMLib 2.x SDK: the base of message
// contents that carry a file: local path, remote (media) URL, file name and extra.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;
    private String name;
    private String extra;

    protected MediaMessageContent() { }

    public Uri getLocalPath() { return localPath; }
    public void setLocalPath(Uri localPath) { this.localPath = localPath; }
    public Uri getMediaUrl() { return mediaUrl; }
    public void setMediaUrl(Uri mediaUrl) { this.mediaUrl = mediaUrl; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
}
