/*
 * Shows a single-choice list of four checkboxes for the control's mEnumDefault2 code and reports
 * the choice straight back. The control comes in as an intent extra that Bundler.inject places in
 * mControl, and ButterKnife fills the checkbox fields. setView checks the box that matches the
 * current code, then gives each box a click handler. A click writes its fixed code into the same
 * control object, redraws the boxes, posts the control on MDEventBus and closes the screen.
 * Whoever listens for EventSelectWorkSheetInputType gets the edited instance itself.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetInputType;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsCheckBox;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Action1;

/**
 * 设置工作表附件输入类型
 * <p>
 * 0 不限 1 拍照 2 录制视频 3 照片和视频
 */
@RequireBundler
public class SetWorkSheetAttachmentInputTypeActivity extends BaseActivityV2 {

    /**
     * These four boxes act as one radio group: refreshSelect checks exactly one of them for codes
     * 0 to 3.
     */
    @BindView(R.id.db_not_limit)
    DrawableBoundsCheckBox mDbNotLimit;
    @BindView(R.id.db_take_photo)
    DrawableBoundsCheckBox mDbTakePhoto;
    @BindView(R.id.db_record_video)
    DrawableBoundsCheckBox mDbRecordVideo;
    @BindView(R.id.db_photo_or_video)
    DrawableBoundsCheckBox mDbPhotoOrVideo;

    /**
     * Both read and overwritten here; setView needs it non-null, because refreshSelect reads
     * mEnumDefault2 at once.
     */
    @Arg
    WorksheetTemplateControl mControl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_worksheet_input_type;
    }

    @Override
    protected void initInjector() {
        // Copies the m_control extra into mControl; if the intent has no such extra, mControl
        // keeps its previous value.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.attachment_mobile_add);
        // Syncs the boxes with the incoming code before any click can change it.
        refreshSelect();

        // All four handlers do the same three steps and differ only in the code they store. For
        // example, tapping mDbRecordVideo stores 2, refreshSelect checks only that box, and the
        // event then carries the control with the value 2.
        RxViewUtil.clicks(mDbNotLimit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mControl.mEnumDefault2 = 0;
                refreshSelect();
                sendEventExit();
            }
        });
        RxViewUtil.clicks(mDbTakePhoto).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mControl.mEnumDefault2 = 1;
                refreshSelect();
                sendEventExit();
            }
        });
        RxViewUtil.clicks(mDbRecordVideo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mControl.mEnumDefault2 = 2;
                refreshSelect();
                sendEventExit();
            }
        });
        RxViewUtil.clicks(mDbPhotoOrVideo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mControl.mEnumDefault2 = 3;
                refreshSelect();
                sendEventExit();
            }
        });
    }

    /**
     * The event holds the mutated mControl object, not just the number, so the receiver sees the
     * new mEnumDefault2 on its own reference.
     */
    private void sendEventExit() {
        MDEventBus.getBus().post(new EventSelectWorkSheetInputType(mControl));
        finishView();
    }

    /**
     * A code outside 0 to 3 matches no case, so no box is changed and each keeps its current
     * checked state.
     */
    private void refreshSelect() {
        switch (mControl.mEnumDefault2) {
            case 0:
                mDbNotLimit.setChecked(true);
                mDbTakePhoto.setChecked(false);
                mDbRecordVideo.setChecked(false);
                mDbPhotoOrVideo.setChecked(false);
                break;
            case 1:
                mDbNotLimit.setChecked(false);
                mDbTakePhoto.setChecked(true);
                mDbRecordVideo.setChecked(false);
                mDbPhotoOrVideo.setChecked(false);
                break;
            case 2:
                mDbNotLimit.setChecked(false);
                mDbTakePhoto.setChecked(false);
                mDbRecordVideo.setChecked(true);
                mDbPhotoOrVideo.setChecked(false);
                break;
            case 3:
                mDbNotLimit.setChecked(false);
                mDbTakePhoto.setChecked(false);
                mDbRecordVideo.setChecked(false);
                mDbPhotoOrVideo.setChecked(true);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate; this fills the four @BindView fields through the generated
        // ViewBinder.
        ButterKnife.bind(this);
    }
}
