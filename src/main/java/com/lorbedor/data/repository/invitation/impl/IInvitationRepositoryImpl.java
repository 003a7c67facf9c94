/*
 * Wraps invitation requests. Each method takes the current token from the global entity, gets the
 * invitation service from the API proxy and returns its Observable for the caller to subscribe.
 * Only two paths reshape data: getInviteLink maps the service's link object to a plain string, and
 * the invite methods turn account values into a JSON array string before sending.
 */
package com.lorbedor.data.repository.invitation.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.invitation.InvitationEntity;
import com.lorbedor.data.model.net.invitation.InvitationLInk;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.invitation.InvitationRecord;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.invitation.IInvitationService;
import com.lorbedor.data.repository.invitation.IInvitationRepository;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class IInvitationRepositoryImpl implements IInvitationRepository {

    /**
     * Supplies the invitation service on every call.
     */
    ApiServiceProxy mProxy;

    /**
     * Holds the session token added to every request.
     */
    GlobalEntity mGlobalEntity;

    public IInvitationRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    private String getToken() {
        return mGlobalEntity.getToken();
    }

    private IInvitationService getInvitationService() {
        return mProxy.getProxy(IInvitationService.class);
    }

    /**
     * 获取邀请链接
     */
    @Override
    public Observable<String> getInviteLink(String sourceId, int sourceType, int linkType) {
        return getInvitationService().getInviteLink(getToken(), sourceId, sourceType, linkType)
                .map(new Func1<InvitationLInk, String>() {
                    @Override
                    public String call(InvitationLInk invitationLInk) {
                        // A missing object or an empty link both become null, so callers test a
                        // single case.
                        if (invitationLInk != null && !TextUtils.isEmpty(invitationLInk.link)) {
                            return invitationLInk.link;
                        } else {
                            return null;
                        }
                    }
                });
    }

    /**
     * 获取邀请链接记录
     */
    @Override
    public Observable<List<InvitationEntity>> getInvitationRecordList(String sourceId,
                                                                      boolean isAll, int pageIndex, int pageSize) {
        return getInvitationService().getSourceInviteLinks(getToken(), sourceId, isAll, pageIndex, pageSize);
    }

    /**
     * 删除一条邀请记录
     */
    @Override
    public Observable<Boolean> deleteRecord(String linkToken) {
        // Deletion is done by asking the service to expire the link token, not by a delete
        // request.
        return getInvitationService().updateLinkExpire(getToken(), linkToken);
    }

    @Override
    public Observable<List<InvitationRecord>> getProjectInviteList(String projectId, int pageIndex, int pageSize) {
        return getInvitationService().getInviteUserJoinProjectLog(getToken(), projectId, pageIndex, pageSize);
    }

    @Override
    public Observable<List<Contact>> inviteUserByAccount(String sourceId, int type, String account) {

        // Builds a one-element JSON array by concatenation, so account "bob" is sent as ["bob"].
        return getInvitationService().inviteUserJoinSource(getToken(), sourceId, type, "[\"" + account + "\"]");
    }

    @Override
    public Observable<List<Contact>> inviteUserByAccounts(String sourceId, int type, List<String> accounts) {
        // Serialises the list with Gson, so ["a","b"] is sent as the text ["a","b"], the same
        // array form inviteUserByAccount builds for one account.
        Gson gson = new Gson();
        return getInvitationService().inviteUserJoinSource(getToken(), sourceId, type, gson.toJson(accounts));
    }

    @Override
    public Observable<Void> inviteUserByAccountIds(String sourceId, int sourceType, List<String> accountIds) {
        Gson gson = new Gson();
        // Same Gson array form, but for account ids, and to a service method whose result carries
        // no value.
        return getInvitationService().inviteUserJoinSourceByAccountIds(getToken(), sourceId, sourceType, gson.toJson(accountIds));
    }

    @Override
    public Observable<InvitationQrcodeEntity> getQrCodeEntity(String url) {
        return getInvitationService().getQrcodeSource(getToken(), url);
    }

    @Override
    public Observable<Void> inviteUserJoinGroup(String groupId, String account) {
        // Sends null as the service's third argument; the account goes in the same one-element
        // array form.
        return getInvitationService().inviteUserJoinGroup(getToken(), groupId, null, "[\"" + account + "\"]");
    }
}
