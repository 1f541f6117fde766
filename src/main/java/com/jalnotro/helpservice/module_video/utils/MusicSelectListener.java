package com.jalnotro.helpservice.module_video.utils;

/**
 * Listener of the music picker for the choice of a track.
 */
public interface MusicSelectListener {
}
