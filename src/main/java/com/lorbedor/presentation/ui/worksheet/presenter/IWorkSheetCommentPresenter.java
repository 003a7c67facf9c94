/*
 * Mixes void calls with two that answer directly: canDeleteComment returns a boolean at once, and
 * deleteComment returns an Observable whose Boolean the caller gets by subscribing.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.presentation.ui.base.IPresenter;
import rx.Observable;

/**
 * Presenter for the discussion of a worksheet.
 */
public interface IWorkSheetCommentPresenter extends IPresenter {
    void setSourceId(String sourceId);

    Observable<Boolean> deleteComment(Discussion data);

    boolean canDeleteComment(Discussion data);

    void getUserRootExist(String knowledgeId);
}
