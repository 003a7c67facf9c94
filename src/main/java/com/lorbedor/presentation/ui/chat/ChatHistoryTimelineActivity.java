/*
 * Hosts the timeline fragment for one session and passes it the session and selected message
 * entity that this activity received as Bundler arguments. It has no presenter of its own.
 * dispatchTouchEvent lets a listener set through setDispatchListener take touch events before
 * normal dispatch.
 */
package com.lorbedor.presentation.ui.chat;

import android.view.MotionEvent;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.view.IFragmentDispatchListener;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class ChatHistoryTimelineActivity extends BaseActivityV2 {

  @Arg
  Session mSession;
  @Arg
  SessionMsgEntity mSessionMsgEntity;

  private IFragmentDispatchListener mDispatchListener;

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
    return null;
  }

  @Override
  protected void setView() {
    setTitle(R.string.chat_history);
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.common_container, ChatHistoryTimelineFragmentBundler.build()
            .mSession(mSession)
            .mSessionMsgEntity(mSessionMsgEntity)
            .create())
        .commit();
  }

  @Override
  protected void initData() {
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (mDispatchListener != null) {
      // The listener's int result decides the outcome: 1 consumes the event, any other positive
      // value such as 2 returns false and skips normal dispatch, and zero or a negative value
      // falls through to super.
      int result = mDispatchListener.dispatchTouchEvent(ev);
      if (result > 0) {
        if (result == 1) {
          return true;
        } else {
          return false;
        }
      }
    }

    return super.dispatchTouchEvent(ev);
  }

  /**
   * Passing null turns off interception, so every event goes through normal dispatch.
   */
  public void setDispatchListener(IFragmentDispatchListener listener) {
    mDispatchListener = listener;
  }
}
