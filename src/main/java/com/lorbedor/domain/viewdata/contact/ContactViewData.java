/*
 * Supplies contact data to the view layer as RxJava Observables, combining a local contact store,
 * a company store, a chat store and a remote contact repository. Plain reads come from the local
 * store. Refresh methods fetch from the network, write the result into the store, then re-read the
 * store, so callers see the stored form. Many methods have a VM twin that pipes the same list
 * through VMUtil.toVMList to wrap each Contact in a ContactVM. Department grouping builds
 * LinkedHashMaps, so key order is first-appearance order.
 */
package com.lorbedor.domain.viewdata.contact;

import android.text.TextUtils;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.contact.vm.ContactVM;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ContactViewData extends BaseViewData<Contact> {

    /**
     * Local contact store: friends, project contacts, departments and search.
     */
    IContactDataSource mContactDataSource;

    /**
     * Used only to find the company whose timestamp drives the incremental fetches.
     */
    ICompanyDataSource mCompanyDataSource;

    IContactRepository mContactRepository;

    /**
     * Used only for the synchronous local Session lookup.
     */
    IChatDataSource mChatDataSource;

    @Inject
    public ContactViewData(IContactDataSource contactDataSource, ICompanyDataSource companyDataSource, IContactRepository contactRepository, IChatDataSource chatDataSource) {
        mContactDataSource = contactDataSource;
        mCompanyDataSource = companyDataSource;
        mContactRepository = contactRepository;
        mChatDataSource = chatDataSource;
    }

    public Observable<List<Contact>> getMyFriend() {
        return mContactDataSource.getMyFriend();
    }

    /**
     * A null list becomes an empty one, so subscribers never receive null. A non-null list is
     * sorted in place by Contact's natural ordering.
     */
    public Observable<List<Contact>> getAllContact() {
        return mContactDataSource.getAllContacts().map(new Func1<List<Contact>, List<Contact>>() {
            @Override
            public List<Contact> call(List<Contact> contacts) {
                if (contacts != null) {
                    Collections.sort(contacts);
                } else {
                    contacts = new ArrayList<>();
                }
                return contacts;
            }
        });
    }

    public Observable<List<ContactVM>> getMyContactVMs() {
        return mContactDataSource.getMyFriend()
                .compose(VMUtil.toVMList(ContactVM.class));
    }

    /**
     * Incremental friend refresh. The timestamp comes from the "my friend" company and is null
     * when there is no such company or it has no timestamp. Any error from the company lookup or
     * the network call becomes a null stamp, which skips the local update. The final step always
     * re-reads local friends, so a failure yields the cached list instead of an error.
     */
    public Observable<List<Contact>> refreshMyFriend() {
        return mCompanyDataSource.getMyFriendCompany()
                .flatMap(new Func1<Company, Observable<ContactStamp>>() {
                    @Override
                    public Observable<ContactStamp> call(Company company) {
                        String timeStamp = null;
                        if (company != null && company.timestamp != null) {
                            timeStamp = company.timestamp;
                        }
                        return mContactRepository.getMyContacts(timeStamp);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ContactStamp>>() {
                    @Override
                    public Observable<? extends ContactStamp> call(Throwable throwable) {
                        return Observable.just(null);
                    }
                })
                .map(new Func1<ContactStamp, Boolean>() {
                    @Override
                    public Boolean call(ContactStamp contactStamp) {
                        // The Boolean is only a signal to continue; the next step ignores it.
                        return contactStamp != null ? mContactDataSource.updateCompanyMyFriend(contactStamp) : false;
                    }
                })
                .flatMap(new Func1<Boolean, Observable<List<Contact>>>() {
                    @Override
                    public Observable<List<Contact>> call(Boolean aBoolean) {
                        return mContactDataSource.getMyFriend();
                    }
                });
    }

    public Observable<List<ContactVM>> refreshMyContactVMs() {
        return refreshMyFriend()
                .compose(VMUtil.toVMList(ContactVM.class));
    }

    public Observable<List<Contact>> getProjectContacts(String companyId) {
        return mContactDataSource.getProjectContacts(companyId);
    }

    public Observable<List<ContactVM>> getProjectContactVMs(String companyId) {
        return mContactDataSource.getProjectContacts(companyId)
                .compose(VMUtil.toVMList(ContactVM.class));
    }

    /**
     * The company lookup only sequences the request; its value is unused. Unlike refreshMyFriend
     * there is no error fallback, so a failed fetch or update reaches the subscriber as an error.
     */
    public Observable<List<Contact>> refreshProjectContacts(final String companyId) {
        return mCompanyDataSource.getCompany(companyId)
                .flatMap(new Func1<Company, Observable<ContactStamp>>() {
                    @Override
                    public Observable<ContactStamp> call(Company company) {
                        // Always requests the full contact list
                        String timeStamp = "0";
                        return mContactRepository.getProjectContacts(companyId, timeStamp);
                    }
                })
                .flatMap(new Func1<ContactStamp, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(ContactStamp contactStamp) {
                        // The update's Boolean result is ignored; the following step re-reads the
                        // store so the emitted list reflects what was saved.
                        return mContactDataSource.updateCompanyContact(companyId, contactStamp);
                    }
                })
                .flatMap(new Func1<Boolean, Observable<List<Contact>>>() {
                    @Override
                    public Observable<List<Contact>> call(Boolean aBoolean) {
                        return mContactDataSource.getProjectContacts(companyId);
                    }
                });
    }

    /**
     * Goes straight to the network with an empty timestamp and never touches the local store.
     * contactStamp.contacts must be a non-null ArrayList because of the cast. The contacts are
     * sorted, then grouped by department in first-appearance order. Example: sorted [A(dev),
     * B(ops), C(dev)] gives {dev: [A, C], ops: [B]}. A null department becomes its own key.
     */
    public Observable<Map<String, List<Contact>>> getProjectContactsFromNet(String companyId) {
        return mContactRepository
                .getProjectContacts(companyId, "")
                .flatMap(new Func1<ContactStamp, Observable<Map<String, List<Contact>>>>() {
                    @Override
                    public Observable<Map<String, List<Contact>>> call(ContactStamp contactStamp) {
                        Map<String, List<Contact>> groups = new LinkedHashMap<>();
                        ArrayList<Contact> contacts = (ArrayList<Contact>) contactStamp.contacts;
                        Collections.sort(contacts);
                        for (Contact contact : contacts) {
                            if (!groups.containsKey(contact.department)) {
                                groups.put(contact.department, new ArrayList<Contact>());
                            }
                            groups.get(contact.department).add(contact);
                        }
                        return Observable.just(groups);
                    }
                });
    }

    /**
     * Emits the raw stamp from the network with an empty timestamp; nothing is cached or sorted.
     */
    public Observable<ContactStamp> getProjectContactsByDepartment(String companyId,String departmentName,String departmentId) {
        return mContactRepository
                .getProjectContactsByDepartment(companyId,"",departmentName,departmentId);
    }

    public Observable<List<ContactVM>> refreshProjectContactVMs(String companyId) {
        return refreshProjectContacts(companyId)
                .compose(VMUtil.toVMList(ContactVM.class));
    }

    public Observable<List<Contact>> getNewContacts() {
        return mContactRepository.getNewContacts();
    }

    public Observable<List<ContactVM>> getNewContactVMs() {
        return getNewContacts()
                .compose(VMUtil.toVMList(ContactVM.class));
    }

    public Observable<List<Contact>> getRecommendContacts() {
        return mContactRepository.getAddressRecommends();
    }

    public Observable<List<ContactVM>> getRecommendContactVMs() {
        return getRecommendContacts()
                .compose(VMUtil.toVMList(ContactVM.class));
    }

    /**
     * The list must be non-null. Each contact is mutated in place so its project company and
     * profession fields mirror its own companyName and profession, giving common contacts the same
     * fields as project contacts.
     */
    public Observable<List<Contact>> refreshCommonContacts() {
        return mContactRepository.getCommonContacts()
                .map(new Func1<List<Contact>, List<Contact>>() {
                    @Override
                    public List<Contact> call(List<Contact> contacts) {
                        for (Contact contact:contacts) {
                            contact.projectCompanyName = contact.companyName;
                            contact.projectProfession = contact.profession;
                        } return contacts;
                    }
                });
    }

    public Observable<List<ContactVM>> refreshCommonContactVMs() {
        return refreshCommonContacts()
                .compose(VMUtil.toVMList(ContactVM.class));
    }

    public Observable<List<Contact>> getSubordinate(String companyId){
        return mContactRepository.getSubordinates(companyId);
    }

    public Observable<List<Contact>> getTaskSubordinate(String taskId){
        return mContactRepository.getTaskSubordinate(taskId);
    }

    /**
     * Wraps the network result directly instead of reusing getSubordinate, so the two stay
     * independent.
     */
    public Observable<List<ContactVM>> getSubordinateVMs(String companyId) {
        return mContactRepository.getSubordinates(companyId)
                .compose(VMUtil.toVMList(ContactVM.class));
    }

    public Observable<Contact> getContactByIdentifier(String identifier) {
        return mContactRepository.getContactByIdentifier(identifier);
    }

    /**
     * Sorts the local list before grouping, so group order follows each department's first member
     * in sorted order, not the store's order.
     */
    public Observable<Map<String, List<Contact>>> getContactsByDepartment(String companyId) {
        return mContactDataSource.getContactsOrderByDepartment(companyId)
                .flatMap(new Func1<List<Contact>, Observable<Map<String, List<Contact>>>>() {
                    @Override
                    public Observable<Map<String, List<Contact>>> call(List<Contact> contacts) {
                        Map<String, List<Contact>> groups = new LinkedHashMap<>();
                        Collections.sort(contacts);
                        for (Contact contact : contacts) {
                            if (!groups.containsKey(contact.department)) {
                                groups.put(contact.department, new ArrayList<Contact>());
                            }
                            groups.get(contact.department).add(contact);
                        }
                        return Observable.just(groups);
                    }
                });
    }

    /**
     * Unlike getContactsByDepartment, this keeps the store's order without sorting and wraps each
     * contact with VMUtil.toVM as it is grouped.
     */
    public Observable<Map<String, List<ContactVM>>> getContactVMsByDepartment(String companyId) {
        return mContactDataSource.getContactsOrderByDepartment(companyId)
                .flatMap(new Func1<List<Contact>, Observable<Map<String, List<ContactVM>>>>() {
                    @Override
                    public Observable<Map<String, List<ContactVM>>> call(List<Contact> contacts) {
                        Map<String, List<ContactVM>> groups = new LinkedHashMap<>();
                        for (Contact contact : contacts) {
                            if (!groups.containsKey(contact.department)) {
                                groups.put(contact.department, new ArrayList<ContactVM>());
                            }
                            groups.get(contact.department).add(VMUtil.toVM(contact, ContactVM.class));
                        }
                        // Move the "#" group to the end
                        if (groups.containsKey("#")) {
                            // Removing and re-putting is what moves the entry: put on an existing
                            // key alone keeps its old position in a LinkedHashMap. Example: keys
                            // [#, A, B] become [A, B, #].
                            List<ContactVM> contacts1 = groups.remove("#");
                            groups.put("#", contacts1);
                        }
                        return Observable.just(groups);
                    }
                });
    }

    public Observable<List<Contact>> getContactsOfDepartment(String companyId, String department) {
        return mContactDataSource.getContactsOfDepartment(companyId, department);
    }

    public Observable<List<ContactVM>> getContactVMsOfDepartment(String companyId, String department) {
        return getContactsOfDepartment(companyId, department)
                .compose(VMUtil.toVMList(ContactVM.class));
    }

    public Observable<Boolean> updateFriendStatus(String accountId, int status) {
        return mContactRepository.updateFriendStatus(accountId, status);
    }

    public Observable<AddFriendResult> addFriend(String accountId, String message) {
        return mContactRepository.addContact(accountId, message);
    }

    public Observable<Boolean> shieldFriend(String accountId , boolean shield) {
        return mContactRepository.shieldContact(accountId, shield);
    }

    public Observable<ContactCard> getContactCard(String friendId) {
        return mContactRepository.getContactCard(friendId);
    }

    /**
     * The local friend is deleted only when the remote call emits an item; an error or a
     * completion with no item leaves the local record in place. The local delete's return value is
     * ignored.
     */
    public Observable<Void> deleteFriend(final String accountId) {
        return mContactRepository.removeContact(accountId)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mContactDataSource.deleteMyFriend(accountId);
                    }
                });
    }

    public Observable<List<Contact>> searchContactByKeyword(String keyword) {
        return mContactDataSource.searchContactByKeyword(keyword);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either value searches all contacts instead of
     * one project.
     */
    public Observable<List<Contact>> searchContact(String keyword, String projectId) {
        if (TextUtils.isEmpty(projectId)) {
            return mContactDataSource.searchContactByKeyword(keyword);
        } else {
            return mContactDataSource.searchContact(keyword, projectId);
        }
    }

    public Observable<Contact> getContact(String identifier){
        return mContactDataSource.getContact(identifier);
    }

    public Observable<Void> ignoreCommend(String accountId) {
        return mContactRepository.ignoreCommend(accountId);
    }

    public Observable<List<GetApprovalUser>> getApprovalUsers(String projectId, int pageIndex, int pageSize) {
        return mContactRepository.getApprovalUsers(projectId, pageIndex, pageSize);
    }

    public Observable<Void> agreeUserJoin(String projectId, String accountId, String departmentId, String workLocationId, String jobId, String jobNumber, String contactPhone) {
        return mContactRepository.agreeUserJoin(projectId, accountId, departmentId, workLocationId, jobId, jobNumber, contactPhone);
    }

    public Observable<Boolean> refuseUserJoin(String projectId, String accountId) {
        return mContactRepository.refuseUserJoin(projectId, accountId);
    }

    /**
     * Each contact's initial is recomputed via updateInitial before emission, and a null network
     * result becomes an empty list.
     */
    public Observable<List<Contact>> getOtherCollaborators(String initial, String keyword, final int pageIndex, final int pageSize) {
        return mContactRepository.getOtherCollaborators(initial, keyword, pageIndex, pageSize)
                .map(new Func1<List<Contact>, List<Contact>>() {
                    @Override
                    public List<Contact> call(List<Contact> contacts) {
                        if (contacts != null && !contacts.isEmpty()) {
                            for (Iterator iterator = contacts.iterator();iterator.hasNext();) {
                                Contact contact = (Contact) iterator.next();
                                contact.updateInitial();
                            }
                        }
                        return contacts == null ? new ArrayList<Contact>() : contacts;
                    }
                });
    }

    /**
     * Synchronous lookup that returns the Session directly, not through an Observable.
     */
    public Session getSessionFromLocal(String identifier){
        return mChatDataSource.getSessionFromLocal(identifier);
    }

    /**
     * Convenience overload that passes null as nameSearch.
     */
    public Observable<List<CompanyDepartment>> getDepartmentsByLocal(String companyId) {
        return getDepartmentsByLocal(companyId, null);
    }

    public Observable<List<CompanyDepartment>> getDepartmentsByLocal(String companyId, String nameSearch) {
        return mContactDataSource.getDepartmentsByIdLocal(companyId,nameSearch);
    }
}
