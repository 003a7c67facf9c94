/*
 * Lets the user switch public sharing of a worksheet on or off and then share its link through
 * several channels. initId must run first, because every later call reads the stored ids, name and
 * title. updateStatus and share both send a state change through mWorkSheetViewData and update the
 * view only when the result is true. share then routes to publicShare or privateShare, which pick
 * a channel by an int shareType.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.app.Activity;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetPublicPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetPublicShareView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.share.ShareUtil;
import com.dalteza.assist.Toastor;

public class WorkSheetPublicPresenter<T extends IWorkSheetPublicShareView> extends BasePresenter<T> implements IWorkSheetPublicPresenter {

    /**
     * Source of the state-update request; set once by the constructor and used by both
     * updateStatus and the enable-then-share path.
     */
    private final WorksheetViewData mWorkSheetViewData;
    private String mAppId;
    private String mWorkSheetId;
    private String mViewId;
    private String mShareMessageTitle;
    private String mWorkSheetName;

    public WorkSheetPublicPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    /**
     * Until this runs, every field is null; mWorkSheetId goes to the state request,
     * mShareMessageTitle to the share builder, and mWorkSheetName to the text share for type 7.
     */
    @Override
    public void initId(String appId, String worksheetId, String viewId, String worksheetName, String shareMessageTitle) {
        mAppId = appId;
        mWorkSheetId = worksheetId;
        mViewId = viewId;
        mWorkSheetName = worksheetName;
        mShareMessageTitle = shareMessageTitle;
    }

    @Override
    public void updateStatus(final boolean isChecked) {
        // Checked maps to state 2 and unchecked to 1; the view's switch changes only when the
        // result is true, so a false result leaves it as it was.
        mWorkSheetViewData.updatePublicWorksheetState(mWorkSheetId, isChecked ? 2 : 1)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            mView.updateShareStatus(isChecked);
                        }
                    }
                });
    }

    /**
     * Example: shared=true, shareOpened=false, shareType=6 sends state 2, and only on a true
     * result marks the view as shared and copies the link; shared=false ignores shareOpened and
     * sends no request.
     */
    @Override
    public void share(final int shareType, boolean shared, boolean shareOpened, final String shareUrl, final String text) {
        if (shared) {
            if (shareOpened) {
                publicShare(shareType, shareUrl, text);
            } else {
                // Public sharing is off: turn it on first, then share
                mWorkSheetViewData.updatePublicWorksheetState(mWorkSheetId, 2)
                        .compose(RxUtil.commonWithDialog(mView))
                        .compose(bindToDestroyEvent())
                        .subscribe(new SimpleSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean result) {
                                if (result) {
                                    mView.updateShareStatus(true);
                                    publicShare(shareType, shareUrl, text);//公开分享
                                }
                            }
                        });
            }
        } else {
            privateShare(shareType, shareUrl);
        }
    }

    /**
     * Types 3, 4 and 5 each build a share with the title, text and link and pass 1, 2 or 8 to it;
     * types 6 and 7 close the view afterwards, while 0 does not; any other type does nothing.
     */
    private void publicShare(int shareType, String shareUrl, String text) {
        switch (shareType) {
            case 0:
                mView.jumpToChatSelect(shareUrl);
                break;
            case 3:
                getShareBuilder(shareUrl, text).build().share(1);
                break;
            case 4:
                getShareBuilder(shareUrl, text).build().share(2);
                break;
            case 5:
                getShareBuilder(shareUrl, text).build().share(8);
                break;
            case 6:
                AppUtil.copy(shareUrl);
                Toastor.showToast(mView.context(), getString(R.string.copy_result));
                mView.finishView();
                break;
            case 7:
                AppOpenUtil.shareText(mView.context(), mWorkSheetName, shareUrl);
                mView.finishView();
                break;
            default:
                break;
        }
    }

    /**
     * The cast needs the view's context to be an Activity, or it throws ClassCastException.
     */
    private ShareUtil.Builder getShareBuilder(String shareUrl, String text) {
        ShareUtil.Builder builder = new ShareUtil.Builder((Activity) mView.context())
                .mTitle(mShareMessageTitle)
                .mText(text)
                .mUrl(shareUrl);
        builder.mImageId(R.drawable.ic_worksheet);
        return builder;
    }

    /**
     * Only types 0, 6 and 7 act here, so 3, 4 and 5 do nothing on the private path, and text is
     * never used.
     */
    private void privateShare(int shareType, String shareUrl) {
        switch (shareType) {
            case 0:
                mView.jumpToChatSelect(shareUrl);
                break;
            case 6:
                AppUtil.copy(shareUrl);
                Toastor.showToast(mView.context(), getString(R.string.copy_result));
                mView.finishView();
                break;
            case 7:
                AppOpenUtil.shareText(mView.context(), mWorkSheetName, shareUrl);
                mView.finishView();
                break;
            default:
                break;
        }
    }
}
