/*
 * Hosts the file list of one chat session. The session id arrives through Bundler. initData reuses
 * a ChatFileFragment already in the common container, such as one restored after recreation, or
 * else creates and adds a new one for that id.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class ChatFileActivity extends BaseActivityV2 {

    @Arg
    String mSessionId;
    private ChatFileFragment mChatFileFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // There is no presenter here; loading is done by the hosted fragment.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.file);
    }

    @Override
    protected void initData() {
        if (mChatFileFragment == null) {
            // Looking up the container first stops recreation from adding a second copy of the
            // fragment.
            mChatFileFragment = (ChatFileFragment) getSupportFragmentManager().findFragmentById(R.id.common_container);
        }
        if (mChatFileFragment == null) {
            mChatFileFragment = Bundler.chatFileFragment(mSessionId).create();
            getSupportFragmentManager().beginTransaction().add(R.id.common_container, mChatFileFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(mChatFileFragment).commit();
        }
    }
}
