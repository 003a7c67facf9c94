/*
 * Declares the same four methods as IWorkSheetCommentPresenter in a different order; deleteComment
 * likewise returns an Observable that the caller subscribes to.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.presentation.ui.base.IPresenter;
import rx.Observable;

/**
 * Presenter for the discussion of one record.
 */
public interface IWorkSheetRowPresenter extends IPresenter {
    void setSourceId(String sourceId);

    boolean canDeleteComment(Discussion data);

    void getUserRootExist(String knowledgeId);

    Observable<Boolean> deleteComment(Discussion data);
}
