/*
 * Exposes invitation operations to the view layer as RxJava Observables over one invitation
 * repository. Most calls forward directly. Record lists are converted to view-model lists through
 * VMUtil.toVMList. Link deletion is guarded before reaching the repository, and the multi-phone
 * invite reduces its contact list to a Boolean.
 */
package com.lorbedor.domain.viewdata.invitation;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.invitation.InvitationEntity;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationRecordVM;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class InvitationViewData extends BaseViewData<String> {
    /**
     * Set once by the injected constructor; every method delegates to it.
     */
    IInvitationRepository mInvitationRepository;

    @Inject
    public InvitationViewData(IInvitationRepository groupRepository) {
        this.mInvitationRepository = groupRepository;
    }

    public Observable<String> getInviteLink(String sourceId, int inviteType, int linkType) {
        return mInvitationRepository.getInviteLink(sourceId, inviteType, linkType);
    }

    public Observable<List<InvitationEntityVM>> getInvitationRecords(String sourceId, int pageIndex, int pageSize) {
        // Passes true as the second repository argument and converts each emitted record list into
        // InvitationEntityVM objects.
        return mInvitationRepository.getInvitationRecordList(sourceId, true, pageIndex, pageSize).compose(VMUtil.toVMList(InvitationEntityVM.class));
    }

    public Observable<Boolean> deleteInviteLink(InvitationEntity invitationRecord) {
        // Without a record, or with an empty token, no repository call is made and false is
        // emitted at once. Callers subscribe the same way in every case.
        return invitationRecord != null && !TextUtils.isEmpty(invitationRecord.token) ? mInvitationRepository.deleteRecord(invitationRecord.token) : Observable.just(false);
    }

    public Observable<List<InvitationRecordVM>> getCompanyInvitationRecords(String companyId, int pageIndex, int pageSize) {
        return mInvitationRepository.getProjectInviteList(companyId, pageIndex, pageSize).compose(VMUtil.toVMList(InvitationRecordVM.class));
    }

    public Observable<List<Contact>> inviteUserByAccount(String projectId, int type, String phone) {
        return mInvitationRepository.inviteUserByAccount(projectId, type, phone);
    }

    /**
     * Overload taking several phones. It emits true when the repository returns at least one
     * contact, and false for a null or empty list. The contacts themselves are dropped.
     */
    public Observable<Boolean> inviteUserByAccount(String projectId, int type, List<String> phoneList) {
        return mInvitationRepository.inviteUserByAccounts(projectId, type, phoneList)
                .flatMap(new Func1<List<Contact>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<Contact> contacts) {
                        return Observable.just(contacts != null && contacts.size() > 0);
                    }
                });
    }

    public Observable<Void> inviteUserByAccountIds(String id, int type, List<String> accountIds) {
        return mInvitationRepository.inviteUserByAccountIds(id, type, accountIds);
    }

    public Observable<InvitationQrcodeEntity> getQrCodeEntity(String token) {
        return mInvitationRepository.getQrCodeEntity(token);
    }

    public Observable<Void> inviteUserJoinGroup(String groupId, String phone) {
        return mInvitationRepository.inviteUserJoinGroup(groupId, phone);
    }
}
