/*
 * Contract for the local contact cache, covering friends, project contacts, company contacts and
 * company departments; reads come back as Observables, while friends are deleted and updated
 * synchronously with a boolean result.
 */
package com.lorbedor.data.cache.source.contact;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.contact.ContactStamp;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface IContactDataSource {
    Observable<List<Contact>> getMyFriend();
    /**
     * Hands out the underlying DbHelper, letting callers run queries this interface does not
     * declare.
     */
    DbHelper getDbHelper();
    boolean deleteMyFriend(String contactId);
    Observable<Contact> getContact(String contactId);
    Observable<List<Contact>> getProjectContacts(String projectId);
    Observable<List<Contact>> getAllProjectContacts();
    Observable<List<Contact>> getAllContacts();
    Observable<List<Contact>> getAllProjectUniqueContacts();
    boolean updateCompanyMyFriend(ContactStamp list);
    Observable<Boolean> updateCompanyContact(String companyId, ContactStamp list);
    Observable<Boolean> updateCompanyDepartment(String companyId, List<CompanyDepartment> list);
    /**
     * Takes an ArrayList where updateCompanyDepartment takes a List; the two names differ by one
     * letter, so check which one an implementation overrides.
     */
    Observable<Boolean> updateCompanyDepartments(String companyId, ArrayList<CompanyDepartment> list);
    Observable<Boolean> updateCompanyContact(String companyId, ContactStamp list, String contact_ts);
    Observable<List<CompanyDepartment>> getDepartmentsByIdLocal(String companyId, String keyWords);
    Observable<List<Contact>> getContactsOrderByDepartment(String companyId);
    Observable<List<String>> getDepartments(String companyId);
    Observable<List<Contact>> getContactsOfDepartment(String companyId, String department);
    Observable<List<Contact>> searchContactByKeyword(String keyWords);
    Observable<List<Contact>> searchContact(String keyWords, String companyId);
}
