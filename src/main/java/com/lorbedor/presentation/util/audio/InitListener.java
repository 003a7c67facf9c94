package com.lorbedor.presentation.util.audio;

/**
 * Hears whether the compressor's binary could be loaded.
 */
public interface InitListener {

    void onLoadSuccess();

    void onLoadFail(String reason);
}
