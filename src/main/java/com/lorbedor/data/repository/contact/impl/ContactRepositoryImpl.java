/*
 * Implements the contact operations as thin wrappers over IUserService, with paging, stamps and
 * payloads shaped before each call. Each method gets the service proxy from ApiServiceProxy and
 * the current token from GlobalEntity. It then returns the service's Observable, which is
 * unchanged except in getOtherCollaborators. The constructor sets both fields, and they must be
 * non-null before any method runs. A stamp of "0" is sent as null.
 */
package com.lorbedor.data.repository.contact.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.user.IUserService;
import com.lorbedor.data.repository.contact.IContactRepository;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ContactRepositoryImpl implements IContactRepository {
    /**
     * Asked for the IUserService proxy again on every request through getUserService.
     */
    ApiServiceProxy mApiServiceProxy;
    /**
     * Holds the session state whose token is read when each request is built.
     */
    GlobalEntity mGlobalEntity;

    public ContactRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * This class keeps no proxy of its own, so each call uses whatever getProxy returns at that
     * moment.
     */
    private IUserService getUserService() {
        return mApiServiceProxy.getProxy(IUserService.class);
    }

    @Override
    public Observable<ContactStamp> getMyContacts(String lastpullticks) {
        // A "0" stamp becomes null, so the service gets no stamp; "1234" or null pass through
        // unchanged.
        lastpullticks = "0".equals(lastpullticks) ? null : lastpullticks;
        // This overload passes -1 and 20 for page index and size, while the other overload takes
        // them from the caller.
        return getUserService().getMyFriends(getToken(), -1, 20, lastpullticks);
    }

    @Override
    public Observable<ContactStamp> getMyContacts(String lastpullticks, int pageIndex, int pageSize) {
        String timestamp = "0".equals(lastpullticks) ? null : lastpullticks;
        return getUserService().getMyFriends(getToken(), pageIndex, pageSize, timestamp);
    }

    @Override
    public Observable<ContactStamp> getProjectContacts(String projectId, String lastpullticks) {
        lastpullticks = "0".equals(lastpullticks) ? null : lastpullticks;
        // The final argument is the department slot, which getProjectContactsByDepartment fills
        // and this method leaves null.
        return getUserService().getProjectUsers(getToken(), projectId, null, -1, 20, lastpullticks, null);
    }

    @Override
    public Observable<ContactStamp> getProjectContactsByDepartment(String projectId, String lastpullticks, String departmentName, String departmentId) {
        lastpullticks = "0".equals(lastpullticks) ? null : lastpullticks;
        // Only departmentId reaches the service; departmentName is not passed on.
        return getUserService().getProjectUsers(getToken(), projectId, null, -1, 20, lastpullticks, departmentId);
    }

    @Override
    public Observable<List<Contact>> getNewContacts() {
        return getUserService().getNewFriends(getToken(), -1, 20);
    }

    @Override
    public Observable<Boolean> uploadMobiles(List<String> mobiles) {
        // Sets the starting capacity to two brackets plus two chars per number, for example 8 for
        // three numbers; StringBuilder grows past this when the numbers are longer.
        int length = null == mobiles ? 2 : 2 + mobiles.size() * 2;
        StringBuilder sb = new StringBuilder(length);
        sb.append("[");
        // A null or empty list skips the loop and sends "[]".
        if (null != mobiles && mobiles.size() > 0) {
            for (String i : mobiles) {
                // Hyphens and spaces are stripped, so "12-34 56" becomes 123456. Entries are not
                // quoted, and a null element throws NullPointerException.
                sb.append(i.replace("-", "")
                        .replace(" ", ""))
                        .append(",");
            }
            // Drops the trailing comma; this runs only when at least one number was added, so the
            // builder never holds just "[".
            sb = sb.deleteCharAt(sb.length() - 1);
        }
        sb.append("]");
        return getUserService().addMobileAddressWithName(getToken(), sb.toString());
    }

    @Override
    public Observable<List<Contact>> getAddressRecommends() {
        String token = getToken();
        return getUserService().getMobileAddressRecommend(token);
    }

    @Override
    public Observable<List<Contact>> getSubordinates(String projectID) {
        String token = getToken();
        return getUserService().getUserSubordinate(token, projectID);
    }

    @Override
    public Observable<List<Contact>> getTaskSubordinate(String taskId) {
       return getUserService().getTaskSubordinate(getToken(), taskId);
    }

    @Override
    public Observable<Void> ignoreCommend(String id) {
        return getUserService().ignoreCommend(getToken(), id);
    }

    @Override
    public Observable<List<GetApprovalUser>> getApprovalUsers(String projectId, int pageIndex, int pageSize) {
        return getUserService().getApprovalUsers(getToken(), projectId, pageIndex, pageSize);
    }

    @Override
    public Observable<Void> agreeUserJoin(String project_id, String account_id, String department_id, String work_site_id, String job_id, String job_number, String contact_phone) {
        return getUserService().agreeUserJoin(getToken(), project_id, account_id, department_id, work_site_id, job_id, job_number, contact_phone);
    }

    @Override
    public Observable<List<Contact>> getCommonContacts() {
        return getUserService().getMetionedUsers(getToken());
    }

    @Override
    public Observable<ContactCard> getContactCard(String accountId) {
        return getUserService().getUserCard(getToken(), accountId);
    }

    @Override
    public Observable<AddFriendResult> addContact(String accountId, String message) {
        return getUserService().addFriend(getToken(), accountId, message);
    }

    @Override
    public Observable<Contact> getContactByIdentifier(String identifier) {
        return getUserService().getAccountByphone(getToken(), identifier);
    }

    @Override
    public Observable<Boolean> updateFriendStatus(String accountId, int IsReceiveNews) {
        return getUserService().updateFriendStatus(getToken(), accountId, IsReceiveNews);
    }

    @Override
    public Observable<Void> removeContact(String accountId) {
        return getUserService().removeFriend(getToken(), accountId);
    }

    @Override
    public Observable<Boolean> shieldContact(String accountId, boolean shield) {
        return getUserService().shieldFriend(getToken(), accountId, shield);
    }

    @Override
    public Observable<Boolean> refuseUserJoin(String project_id, String account_id) {
        return getUserService().refuseUserJoin(getToken(), project_id, account_id);
    }

    /**
     * The token is read fresh for every request and never stored in this class.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    @Override
    public Observable<List<Contact>> getOtherCollaborators(String firstCode, String keywords, int pageIndex, int pageSize) {
        // The service replies with a ContactStamp, and map turns it into the List<Contact> the
        // interface returns.
        return getUserService().getOtherCollaborators(getToken(), firstCode, keywords, pageIndex, pageSize)
                .map(new Func1<ContactStamp, List<Contact>>() {
            @Override
            public List<Contact> call(ContactStamp contactStamp) {
                // Only the contacts list goes on to subscribers; the other fields of the response
                // are dropped.
                return contactStamp.contacts;
            }
        });
    }
}
