/*
 * Declares the contact operations the app uses: incremental friend and project-member sync,
 * recommendations, handling requests to join a project, and managing one friend at a time. Every
 * operation returns an RxJava 1 Observable, so the caller decides when to subscribe and on which
 * scheduler. ContactRepositoryImpl adds the session token to each request itself, so none of these
 * methods take one.
 */
package com.lorbedor.data.repository.contact;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.model.net.user.GetApprovalUser;

import java.util.List;

import rx.Observable;

public interface IContactRepository {
    Observable<ContactStamp> getMyContacts(String stamp);
    /**
     * Paged form of the friend sync; the one-argument overload has fixed paging values in
     * ContactRepositoryImpl.
     */
    Observable<ContactStamp> getMyContacts(String stamp, int page, int pageSize);
    Observable<ContactStamp> getProjectContacts(String projectId, String stamp);
    /**
     * ContactRepositoryImpl puts departmentId in the department slot of the project-users request.
     */
    Observable<ContactStamp> getProjectContactsByDepartment(String projectId, String stamp, String department, String departmentId);
    Observable<List<Contact>> getNewContacts();
    Observable<Boolean> uploadMobiles(List<String> mobiles);
    Observable<List<Contact>> getAddressRecommends();
    Observable<List<Contact>> getSubordinates(String projectID);
    Observable<List<Contact>> getTaskSubordinate(String taskId);
    Observable<Void> ignoreCommend(String id);
    Observable<List<GetApprovalUser>> getApprovalUsers(String projectId, int pageIndex, int pageSize);
    Observable<Void> agreeUserJoin(String project_id, String account_id, String department_id, String work_site_id, String job_id, String job_number, String contact_phone);
    Observable<List<Contact>> getCommonContacts();
    Observable<ContactCard> getContactCard(String accountId);
    Observable<AddFriendResult> addContact(String accountId, String message);
    Observable<Contact> getContactByIdentifier(String identifier);
    /**
     * The int is passed to the service unchanged.
     */
    Observable<Boolean> updateFriendStatus(String accountId, int IsReceiveNews);
    Observable<Void> removeContact(String accountId);
    Observable<Boolean> shieldContact(String accountId, boolean shield);
    Observable<Boolean> refuseUserJoin(String project_id, String account_id);
    /**
     * Unlike the other list queries, the implementation takes the list out of a ContactStamp
     * response.
     */
    Observable<List<Contact>> getOtherCollaborators(String firstCode, String keywords, int pageIndex, int pageSize);
}
