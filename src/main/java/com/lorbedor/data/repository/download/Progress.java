package com.lorbedor.data.repository.download;

/**
 * How far a download has come: bytes done of the total, and whether it completed or was paused.
 */
public class Progress {
    private final long mProgress;
    private final long mTotalLength;
    private final boolean mComplete;
    private final boolean mPause;

    public Progress(long progress, long totalLength, boolean complete, boolean pause) {
        mProgress = progress;
        mTotalLength = totalLength;
        mComplete = complete;
        mPause = pause;
    }

    public long getProgress() {
        return mProgress;
    }

    public long getTotalLength() {
        return mTotalLength;
    }

    public boolean isComplete() {
        return mComplete;
    }

    public boolean isPause() {
        return mPause;
    }
}
