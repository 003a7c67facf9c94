package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * What the chat message lists share: the voice playback state.
 */
public interface IChatBaseView extends IBaseView {

    void onVoicePlayedStart();

    /**
     * Called when playback ends, fails or never starts after onVoicePlayedStart.
     */
    void onVoicePlayedCompletion();
}
