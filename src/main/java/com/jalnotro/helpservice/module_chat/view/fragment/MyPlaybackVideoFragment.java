/*
 * Builds a full-screen player in code: a black FrameLayout with a centered VideoView, and a system
 * MediaController anchored to that view. The path comes from the arguments Bundle written by
 * newInstance, and playback begins once the media is prepared. onPause saves the playback position
 * and pauses, onResume seeks back to it and plays, and onDestroyView stops playback. The videoView
 * and position fields carry that state between the lifecycle calls.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.app.Fragment;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import io.rong.imlib.model.Conversation;

import java.io.File;

/**
 * Plays a downloaded video message's local file full screen with the system media controls,
 * starting at once; a tap on the video shows the controls. The conversation it came from is kept
 * in the arguments with it.
 */
public class MyPlaybackVideoFragment extends Fragment {

    /**
     * Keys shared by newInstance and onCreateView; changing one changes what the Bundle holds
     * under it.
     */
    private static final String ARG_PATH = "path";
    private static final String ARG_TARGET_ID = "targetId";
    private static final String ARG_CONVERSATION_TYPE = "conversationType";
    private static final String ARG_FROM_LIST = "fromList";
    private static final String ARG_LIST_IMAGE_VISIBLE = "fromSightListImageVisible";

    private VideoView videoView;
    private int position;

    public static MyPlaybackVideoFragment newInstance(String path, String targetId, Conversation.ConversationType conversationType,
                                                      boolean fromList, boolean fromSightListImageVisible) {
        MyPlaybackVideoFragment fragment = new MyPlaybackVideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        args.putString(ARG_TARGET_ID, targetId);
        // The enum is stored by getName(), and a null type is stored as null rather than throwing.
        args.putString(ARG_CONVERSATION_TYPE, conversationType == null ? null : conversationType.getName());
        args.putBoolean(ARG_FROM_LIST, fromList);
        args.putBoolean(ARG_LIST_IMAGE_VISIBLE, fromSightListImageVisible);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(inflater.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        root.addView(videoView, params);

        // A missing Bundle or path leads to the toast branch below, so a null URI never reaches
        // the VideoView.
        String path = getArguments() == null ? null : getArguments().getString(ARG_PATH);
        Uri uri = path == null ? null : (path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path)));
        if (uri == null) {
            Toast.makeText(inflater.getContext(), "视频文件不存在", Toast.LENGTH_SHORT).show();
            // Returns the black container with no controller or source, so nothing plays.
            return root;
        }
        MediaController controller = new MediaController(inflater.getContext());
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoURI(uri);
        // Starting in the prepared callback makes playback begin as soon as the source has loaded,
        // with no tap needed.
        videoView.setOnPreparedListener(mp -> videoView.start());
        // Returning true marks the error as handled, so the VideoView shows no dialog of its own;
        // the toast is skipped when the fragment is no longer attached to an activity.
        videoView.setOnErrorListener((mp, what, extra) -> {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "视频无法播放", Toast.LENGTH_SHORT).show();
            }
            return true;
        });
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            // The position is read before pausing so that onResume can seek back to it.
            position = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // position stays 0 until the first pause, so the resume that follows creation leaves
        // starting to the prepared listener; after a pause at, say, 12000 ms, resume seeks there
        // and plays.
        if (videoView != null && position > 0) {
            videoView.seekTo(position);
            videoView.start();
        }
    }

    @Override
    public void onDestroyView() {
        if (videoView != null) {
            // Stops playback before the view hierarchy is torn down.
            videoView.stopPlayback();
        }
        super.onDestroyView();
    }
}
