/*
 * Shows a file-transfer detail screen with two ways into the same fixed session. The button opens
 * its chat, and the history text opens its chat history. The screen has no injection, presenter or
 * data loading, and all its work happens in the click handlers set up in setView.
 */
package com.lorbedor.presentation.ui.chat;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Action1;

@RequireBundler
public class FileTransferDetailActivity extends BaseActivityV2 implements IBaseView {

    @BindView(R.id.btn_transform)
    Button mBtnTransform;
    @BindView(R.id.tv_history)
    TextView mTvHistory;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_transfer_detail;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_gray);
    }

    @Override
    protected void setView() {
        setTitle(R.string.feature_detail);
        RxViewUtil.clicks(mBtnTransform).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Both handlers build an identical Session with id "file-transfer", PRIVATE type
                // and a localized name, so the chat and the history refer to one conversation.
                Session session = new Session();
                session.id = "file-transfer";
                session.type = Session.Type.PRIVATE;
                session.name = util().res().getString(R.string.file_transfer);
                // With CLEAR_TOP and SINGLE_TOP, an existing chat activity in the task has the
                // activities above it cleared and receives this intent, instead of a second copy
                // being created.
                startActivity(Bundler
                        .chatActivity(session)
                        .intent(FileTransferDetailActivity.this)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
        RxViewUtil.clicks(mTvHistory).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Session session = new Session();
                session.id = "file-transfer";
                session.type = Session.Type.PRIVATE;
                session.name = util().res().getString(R.string.file_transfer);
                // Unlike the chat, the history screen is started without extra intent flags.
                Bundler.chatHistoryActivity(session).start(FileTransferDetailActivity.this);
            }
        });
    }

    @Override
    protected void initData() {

    }
}
