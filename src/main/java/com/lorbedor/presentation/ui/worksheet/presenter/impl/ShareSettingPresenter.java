/*
 * Runs the share screen for either a whole worksheet or one of its rows. The setters fill fields
 * for the target's name, ids and row image, and getShareUrl(...) fills the share URL; these fields
 * are read later when a share is built. Range edits go through two private Observable builders
 * that add async scheduling, error display and destroy binding, and post an event-bus notice on
 * success. Public callers subscribe to these builders and flip the view's toggle back on failure.
 * A share requested while the range is off first sets the range to 2, and the share itself runs
 * only after that request emits.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.share.EventChangeRowShareRangeStatus;
import com.lorbedor.presentation.ui.worksheet.event.share.EventChangeShareRangeStatus;
import com.lorbedor.presentation.ui.worksheet.presenter.IShareSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IShareSettingView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.share.ShareUtil;
import com.dalteza.assist.Toastor;

import rx.Observable;
import rx.functions.Action1;

public class ShareSettingPresenter<T extends IShareSettingView> extends BasePresenter<T> implements IShareSettingPresenter {

    /**
     * Source of every network request here; the constructor sets it, and nothing replaces it
     * afterwards.
     */
    private WorksheetViewData mViewData;
    private String mWorksheetName;
    private String mWorksheetId;
    private String mRowId;
    /**
     * Starts null. It is filled by setShareUrl or by a successful getShareUrl(...) call, and read
     * at the moment a share target runs.
     */
    private String mShareUrl;
    /**
     * getShareBuilder uses this only when mRowId is also non-empty; otherwise the default
     * worksheet icon is shown.
     */
    private String mShareRowImageUrl;

    @Override
    public String getShareUrl() {
        return mShareUrl;
    }

    @Override
    public void setShareUrl(String shareUrl) {
        mShareUrl = shareUrl;
    }

    public ShareSettingPresenter(WorksheetViewData viewData) {
        mViewData = viewData;
    }

    @Override
    public void setShareRowImageUrl(String shareRowImageUrl) {
        mShareRowImageUrl = shareRowImageUrl;
    }


    @Override
    public void setWorksheetName(String worksheetName, String worksheetId) {
        mWorksheetName = worksheetName;
        mWorksheetId = worksheetId;
    }

    @Override
    public void setWorksheetRowName(String worksheetId, String rowId, String worksheetName) {
        mWorksheetName = worksheetName;
        mWorksheetId = worksheetId;
        mRowId = rowId;
    }

    @Override
    public void editShareRange(String worksheetId, final boolean share) {
        editWorksheetShareRange(worksheetId, share ? 2 : 1)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showEditShareRangeSuccess(share);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.restoreShareStatus(!share);
                    }
                });

    }

    @Override
    public void editWorksheetRowShareRange(String worksheetId, String rowId, final boolean share) {
        editRowShareRange(worksheetId, rowId, share ? 2 : 1).subscribe(new SimpleSubscriber<Boolean>() {

            @Override
            public void onNext(Boolean aBoolean) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.restoreShareStatus(!share);
            }
        });
    }

    /**
     * doOnNext comes after the error and destroy transformers, so its side effects run only for
     * values that reach this stage. It reports success as shareStatus == 2 whatever boolean the
     * server returned, then posts the row-level event on the bus.
     */
    private Observable<Boolean> editRowShareRange(final String worksheetId, final String rowId, final int shareStatus) {
        return mViewData.editWorksheetRowShareRange(worksheetId, rowId, shareStatus)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        mView.showEditShareRangeSuccess(shareStatus == 2);
                        MDEventBus.getBus().post(new EventChangeRowShareRangeStatus(worksheetId, rowId, shareStatus));
                    }
                });
    }

    /**
     * Same pipeline as the row version, but it posts a worksheet-level event and leaves the
     * success UI to its subscribers.
     */
    private Observable<Boolean> editWorksheetShareRange(final String worksheetId, final int shareStatus) {
        return mViewData.editWorksheetShareRange(worksheetId, shareStatus)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        MDEventBus.getBus().post(new EventChangeShareRangeStatus(worksheetId, shareStatus));
                    }
                });
    }

    @Override
    public void getShareUrl(String worksheetId, String rowId, String appId, String viewId) {
        // Passes 2 as the type when rowId is non-empty and 1 otherwise. On success the URL is only
        // stored in mShareUrl and the view gets no callback, so later share calls read whatever
        // value is stored when they run.
        mViewData.getWorksheetShareUrl(worksheetId, rowId, !TextUtils.isEmpty(rowId) ? 2 : 1, appId, viewId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        StringBuilder shareUrl = new StringBuilder(s);
                        mShareUrl = shareUrl.toString();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showGetShareUrlError(e);
                    }
                });
    }

    @Override
    public void share(int target, boolean shareStatus, boolean isRow) {
        if (!shareStatus) {
            if (isRow) {
                editRowShareRange(mWorksheetId, mRowId, 2).subscribe(new SimpleSubscriber<Boolean>() {

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) mView.restoreShareStatus(true);
                        util().toastor().showToast(getString(isRow ? R.string.worksheet_row_share_hint : R.string.worksheet_share_url_hint));
                        share(target);
                    }
                });
            } else {
                editWorksheetShareRange(mWorksheetId, 2)
                        .subscribe(new SimpleSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) mView.restoreShareStatus(true);
                                util().toastor().showToast(getString(isRow ? R.string.worksheet_row_share_hint : R.string.worksheet_share_url_hint));
                                share(target);
                            }
                        });
            }
        } else {
            share(target);
        }
    }

    @Override
    public void share(int shareType, boolean shareStatus) {
        share(shareType, shareStatus, false);
    }

    @Override
    public void shareWorkSheetViewWxProgram(int target, boolean shareStatus, String rowId, String appId, String groupId, String worksheetId, String viewId, String mImageUrl, int mResId) {
        boolean isRow = false;
        if (!TextUtils.isEmpty(rowId)) {
            isRow = true;
        }
        if (!shareStatus) {
            if (isRow) {
                final boolean finalIsRow = isRow;
                editRowShareRange(mWorksheetId, mRowId, 2).subscribe(new SimpleSubscriber<Boolean>() {

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) mView.restoreShareStatus(true);
                        util().toastor().showToast(getString(finalIsRow ? R.string.worksheet_row_share_hint : R.string.worksheet_share_url_hint));
                        shareWorkSheetProgram(rowId, appId, groupId, worksheetId, viewId, mShareUrl, mImageUrl, mResId);
                    }
                });
            } else {
                final  boolean finalIsRow = isRow;
                editWorksheetShareRange(mWorksheetId, 2)
                        .subscribe(new SimpleSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) mView.restoreShareStatus(true);
                                util().toastor().showToast(getString(finalIsRow ? R.string.worksheet_row_share_hint : R.string.worksheet_share_url_hint));
                                shareWorkSheetProgram(rowId, appId, groupId, worksheetId, viewId,mShareUrl, mImageUrl, mResId);
                            }
                        });
            }
        } else {
            shareWorkSheetProgram(rowId, appId, groupId, worksheetId, viewId, mShareUrl, mImageUrl, mResId);
        }
    }

    /**
     * The builder already carries title, URL and image from the fields; the explicit shareUrl and
     * image arguments are passed to shareWxProgram as well.
     */
    private void shareWorkSheetProgram(String rowId, String appId, String groupId, String worksheetId, String viewId, String shareUrl, String mImageUrl, int mResId) {
        ShareUtil.Builder mBuilder = getShareBuilder();
        mBuilder.build().shareWxProgram(rowId, appId, groupId, worksheetId, viewId, shareUrl, mImageUrl, mResId);
    }

    // 0: chat, 3/4/5: share through ShareUtil, 6: copy link, 7: open with other apps
    private void share(int shareType) {
        // A shareType outside 0 and 3 to 7 falls through the switch and does nothing.
        switch (shareType) {
            case 0:
                mView.jumpToChatSelect(mShareUrl);
                break;
            case 3:
                getShareBuilder().build().share(1);
                break;
            case 4:
                getShareBuilder().build().share(2);
                break;
            case 5:
                getShareBuilder().build().share(8);
                break;
            case 6:
                // Copies just the share URL text, then shows the copied toast and closes the view.
                AppUtil.copy(getCopyText());
                Toastor.showToast(mView.context(), getString(R.string.copy_result));
                mView.finishView();
                break;
            case 7:
                // Uses the worksheet name as the subject of the text share.
                AppOpenUtil.shareText(mView.context(), mWorksheetName, mShareUrl);
                mView.finishView();
                break;
        }
    }

    private ShareUtil.Builder getShareBuilder() {
        // The cast requires the view's context to be an Activity; any other context throws
        // ClassCastException. The image rule works like this: with a row id and a non-empty row
        // image URL, that URL is used; with a row id but an empty image URL,
        // R.drawable.ic_worksheet is used.
        ShareUtil.Builder builder = new ShareUtil.Builder((Activity) mView.context())
                .mTitle(mWorksheetName)
                .mUrl(mShareUrl);
        if (!TextUtils.isEmpty(mRowId) && !TextUtils.isEmpty(mShareRowImageUrl))
            builder.mImageUrl(mShareRowImageUrl);
        else builder.mImageId(R.drawable.ic_worksheet);
        return builder;
    }

    private String getCopyText() {
        StringBuilder builder = new StringBuilder();
        builder.append(mShareUrl);
        return builder.toString();
    }
}
