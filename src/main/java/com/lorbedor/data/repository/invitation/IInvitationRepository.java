/*
 * Declares invitation operations: making invite links, listing and deleting invitation records,
 * inviting users by account, account list or account id, and reading QR-code data from a URL.
 * Results come back as RxJava 1 Observables. Calls typed Void report success only through
 * completion.
 */
package com.lorbedor.data.repository.invitation;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.invitation.InvitationEntity;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.invitation.InvitationRecord;

import java.util.List;

import rx.Observable;

public interface IInvitationRepository {
    Observable<String> getInviteLink(String sourceId, int sourceType, int linkType);
    Observable<List<InvitationEntity>> getInvitationRecordList(String sourceId, boolean isAll, int pageIndex, int pageSize);
    Observable<Boolean> deleteRecord(String linkToken);
    Observable<List<InvitationRecord>> getProjectInviteList(String projectId, int pageIndex, int pageSize);
    Observable<List<Contact>> inviteUserByAccount(String sourceId, int type, String account);
    /**
     * Takes several accounts in one call but returns a Contact list like the single-account form,
     * so callers handle both results the same way.
     */
    Observable<List<Contact>> inviteUserByAccounts(String sourceId, int type, List<String> accounts);
    Observable<Void> inviteUserByAccountIds(String sourceId, int sourceType, List<String> accountIds);
    Observable<InvitationQrcodeEntity> getQrCodeEntity(String url);
    Observable<Void> inviteUserJoinGroup(String groupId, String account);
}
