// Stand-in for GSYVideoPlayer's GSYVideoProgressListener (com.shuyu.gsyvideoplayer), which no reachable registry serves.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    /** progress and secProgress in percent, positions in milliseconds. */
    void onProgress(float progress, int secProgress, int currentPosition, int duration);
}
