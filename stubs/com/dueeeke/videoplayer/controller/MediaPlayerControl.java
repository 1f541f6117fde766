// Stand-in for DKVideoPlayer 2.x (com.dueeeke.dkplayer: dkplayer-java / dkplayer-ui, on no Maven
// repository; the real one plays through ijkplayer's native libraries).
// What a controller can ask of the player it is attached to.
package com.dueeeke.videoplayer.controller;

public interface MediaPlayerControl {
    void start();

    void pause();

    boolean isPlaying();

    int getDuration();

    int getCurrentPosition();
}
