package com.jalnotro.helpservice.module_video;

/**
 * describe：视频裁剪 (of the first record screen): the same cut as {@link NewVideoCropActivity},
 * then the first editor, {@link VideoEditActivity}, is opened on the cut.
 */
public class VideoCropActivity extends NewVideoCropActivity {

    @Override
    protected Class<?> getEditActivityClass() {
        return VideoEditActivity.class;
    }
}
