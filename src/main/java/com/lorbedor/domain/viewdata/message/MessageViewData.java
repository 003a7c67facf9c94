/*
 * Gives the inbox screens one entry point to IMessageRepository for system, post, task, examine,
 * schedule, worksheet and workflow messages. Each method hands its arguments to the matching
 * repository method and returns that Observable; the system, post, task and examine queries also
 * fill two repository arguments themselves. updateInboxMessageFavorite is the one method that
 * changes a caller's object, setting the message's isFavorite flag once the repository emits.
 */
package com.lorbedor.domain.viewdata.message;

import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.data.model.local.message.MessageWorksheet;
import com.lorbedor.data.repository.message.IMessageRepository;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class MessageViewData {

    private final IMessageRepository mMessageRepository;

    public MessageViewData(IMessageRepository mMessageRepository) {
        this.mMessageRepository = mMessageRepository;
    }

    public Observable<List<MessageSystem>> getInboxSystemMessage(int inboxLoadType, boolean isFavorite, int index, int size) {
        // The second repository argument is fixed to true and the fourth to null, as in the post,
        // task and examine queries; callers cannot set either through this class.
        return mMessageRepository.getInboxSystemMessage(inboxLoadType, true, isFavorite, null, index, size);
    }

    public Observable<List<MessagePost>> getInboxPostMessage(int inboxLoadType, boolean isFavorite, int index, int size) {
        return mMessageRepository.getInboxPostMessage(inboxLoadType, true, isFavorite, null, index, size);
    }

    public Observable<List<MessageTask>> getInboxTaskMessage(int inboxLoadType, boolean isFavorite, int index, int size, String version) {
        return mMessageRepository.getInboxTaskMessage(inboxLoadType, true, isFavorite, null, index, size, version);
    }

    public Observable<Void> updateInboxMessageFavorite(final MessageBase messageBase, final boolean isFavorite) {
        // The flag is set in doOnNext, so it changes only if the repository emits; on an error or
        // an empty completion messageBase keeps its old value. messageBase must be non-null, since
        // its inboxId is read as soon as this method is called.
        return mMessageRepository.updateInboxMessageFavorite(messageBase.inboxId, isFavorite).doOnNext(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                messageBase.isFavorite = isFavorite;
            }
        });
    }

    public Observable<List<MessageExamine>> getInboxExamineMessage(int inboxLoadType, boolean isFavorite, int index, int size) {
        return mMessageRepository.getInboxExamineMessage(inboxLoadType, true, isFavorite, null, index, size);
    }

    public Observable<List<MessageSchedule>> getInboxScheduleMessage(int index, int size, int inboxLoadType, boolean isFavorite, boolean isUnread, String version) {
        return mMessageRepository.getInboxScheduleMessage(index, size, inboxLoadType, isFavorite, isUnread, version);
    }

    public Observable<List<MessageWorksheet>> getInboxWorksheet(boolean isUnread, boolean isFavorite, int inboxLoadType, int index, int size) {
        return mMessageRepository.getInboxWorksheet(isUnread, isFavorite, inboxLoadType, index, size);
    }

    public Observable<List<MessageWorkflow>> getInboxWorkflow(int index, int size) {
        return mMessageRepository.getInboxWorkflow(index, size);
    }

}
