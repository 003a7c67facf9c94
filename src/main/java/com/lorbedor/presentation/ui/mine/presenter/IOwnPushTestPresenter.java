package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the push self-test.
 */
public interface IOwnPushTestPresenter extends IPresenter {

    void getDebugTokenInfo();

    /**
     * testId marks the test push, so its arrival can be matched.
     */
    void sendCheckPush(String testId);
}
