package com.lorbedor.data.repository.message;

import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.data.model.local.message.MessageWorksheet;

import java.util.List;

import rx.Observable;

/**
 * Declares the inbox queries, one per kind of message (system, post, task, approval, schedule,
 * worksheet, workflow), plus one call that marks an inbox item as favorite. The parameter lists
 * differ from kind to kind in both content and order. Each result comes back as an RxJava 1
 * Observable.
 */
public interface IMessageRepository {
    Observable<List<MessageSystem>> getInboxSystemMessage(int inboxLoadType, boolean isAll, boolean isFavorite, String keyword, int index, int size);

    Observable<List<MessagePost>> getInboxPostMessage(int inboxLoadType, boolean isAll, boolean isFavorite, String keyword, int index, int size);

    /**
     * Differs from the system and post queries only by the trailing version argument.
     */
    Observable<List<MessageTask>> getInboxTaskMessage(int inboxLoadType, boolean isAll, boolean isFavorite, String keyword, int index, int size, String version);

    Observable<Void> updateInboxMessageFavorite(String inboxId, boolean isFavorite);

    Observable<List<MessageExamine>> getInboxExamineMessage(int inboxLoadType, boolean isAll, boolean isFavorite, String keyword, int index, int size);

    /**
     * index and size come first here, ahead of the load type, unlike the queries above.
     */
    Observable<List<MessageSchedule>> getInboxScheduleMessage(int index, int size, int inboxLoadType, boolean isFavorite, boolean isUnread, String version);

    /**
     * Has no keyword or isAll filter, and starts with isUnread.
     */
    Observable<List<MessageWorksheet>> getInboxWorksheet(boolean isUnread, boolean isFavorite, int inboxLoadType, int index, int size);

    /**
     * Only paging arguments; no filters are offered for workflow messages.
     */
    Observable<List<MessageWorkflow>> getInboxWorkflow(int index, int size);
}
