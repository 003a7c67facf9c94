package com.lorbedor.presentation.util.audio;

/**
 * Hears the run of a compression command: its progress output, and its success or failure.
 */
public interface CompressListener {

    void onExecSuccess(String message);

    void onExecFail(String reason);

    void onExecProgress(String message);
}
