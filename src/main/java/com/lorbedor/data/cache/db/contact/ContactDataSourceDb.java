/*
 * Reads and writes cached contacts, company departments and the friends list through DbHelper.
 * Friends are stored as Contact rows under the reserved companyId project_mine, while project
 * contacts carry their project's companyId, so one contactId can appear in several rows. Update
 * methods tag incoming rows with the target companyId and save them together with the Company row
 * whose timestamp they advance. Raw SQL searches wrap CONTACT_BASE_SQL and filter by the current
 * user id taken from GlobalEntity.
 */
package com.lorbedor.data.cache.db.contact;

import android.text.TextUtils;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.CompanyDepartment_Table;
import com.lorbedor.data.model.local.Company_Table;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Contact_Table;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class ContactDataSourceDb implements IContactDataSource {

    /**
     * Reserved companyId under which friends, rather than project contacts, are stored.
     */
    private static final String LOCAL_COMPANY_FRIEND_ID = "project_mine";

    // Friends with friendStatus 1 plus all project contacts
    private static final String CONTACT_BASE_SQL =
            "select *  from contact where (companyId = 'project_mine'  and friendStatus = 1 ) or (companyId <> 'project_mine') order by projectCompanyName desc";

    /**
     * Package-visible helper that runs every query in this class.
     */
    DbHelper mDbHelper;

    /**
     * Supplies the current user id used in the raw SQL and department filters.
     */
    private GlobalEntity mGlobalEntity;

    @Inject
    public ContactDataSourceDb(DbHelper dbHelper, GlobalEntity globalEntity) {
        mDbHelper = dbHelper;
        mGlobalEntity = globalEntity;
    }

    /**
     * Quotes a value for raw SQL by doubling inner single quotes, e.g. O'Neil becomes 'O''Neil'; a
     * null value becomes the text 'null'.
     */
    private static String quote(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }


    /**
     * 从缓存获取好友列表
     */
    @Override
    public Observable<List<Contact>> getMyFriend() {
        // Active friends only: friend rows with friendStatus 1 and status 1, ordered by initial
        // and then fullName.
        return mDbHelper.orderBy(Contact.class,
                Contact_Table.initial,
                true,
                Contact_Table.fullName,
                true,
                Contact_Table.companyId.eq(LOCAL_COMPANY_FRIEND_ID),
                Contact_Table.friendStatus.eq(1),
                Contact_Table.status.eq(1));
    }

    @Override
    public DbHelper getDbHelper() {
        // Exposes the helper so callers can run queries this class does not offer.
        return mDbHelper;
    }

    @Override
    public boolean deleteMyFriend(String contactId) {
        // Removes only the friend row; rows with the same contactId under project companies stay.
        return mDbHelper.delete(Contact.class,
                Contact_Table.companyId.eq(LOCAL_COMPANY_FRIEND_ID),
                Contact_Table.contactId.eq(contactId));
    }

    @Override
    public Observable<Contact> getContact(String contactId) {
        // Matches on contactId alone, whatever the companyId of the row.
        return mDbHelper.selectSingle(Contact.class,
                Contact_Table.contactId.eq(contactId));
    }

    @Override
    public Observable<List<Contact>> getProjectContacts(String projectId) {
        // The ordered list is flattened and rebuilt by toSortedList, which sorts by Contact's
        // natural ordering, so Contact must be Comparable and that ordering replaces the initial
        // and fullName order.
        return mDbHelper.orderBy(Contact.class,
                Contact_Table.initial,
                true,
                Contact_Table.fullName,
                true,
                Contact_Table.companyId.eq(projectId),
                Contact_Table.status.eq(1))
                        .flatMap(new Func1<List<Contact>, Observable<Contact>>() {
                            @Override
                            public Observable<Contact> call(List<Contact> contacts) {
                                // Each emitted list is split into single contacts so they can be
                                // re-sorted.
                                return Observable.from(contacts);
                            }
                        })
                        .toSortedList();
    }

    @Override
    public Observable<List<Contact>> getAllProjectContacts() {
        // Active contacts of every project, one per stored row, so a person in two projects
        // appears twice.
        return mDbHelper.select(Contact.class,
                Contact_Table.companyId.notEq(LOCAL_COMPANY_FRIEND_ID),
                Contact_Table.status.eq(1));
    }

    @Override
    public Observable<List<Contact>> getAllContacts() {
        // Wraps the base query, keeps active rows of the current user and groups by contactId, so
        // each person appears once even when listed both as a friend and in projects.
        return mDbHelper.select(Contact.class,
                "select * from (" + CONTACT_BASE_SQL + ") where status = 1 " + "and curUserId = " +
                quote(mGlobalEntity.getCurUserId()) + " group by contactId");
    }

    @Override
    public Observable<List<Contact>> getAllProjectUniqueContacts() {
        // Same filter as getAllProjectContacts, but grouped by contactId so each person is
        // returned once.
        return mDbHelper.groupBy(Contact.class,
                Contact_Table.companyId.notEq(LOCAL_COMPANY_FRIEND_ID),
                Contact_Table.status.eq(1),
                Contact_Table.contactId);
    }

    @Override
    public boolean updateCompanyMyFriend(ContactStamp list) {
        // A Company row for project_mine is built here only to carry the friends list timestamp.
        Company company = new Company();
        company.companyId = LOCAL_COMPANY_FRIEND_ID;
        company.timestamp = list.timestamp;
        // Each friend is moved under project_mine and has updateInitial called before saving.
        if (list.contacts != null && list.contacts.size() > 0) {
            for (Contact contact : list.contacts) {
                contact.companyId = LOCAL_COMPANY_FRIEND_ID;
                contact.updateInitial();
            }
        }
        // Contacts and the company row go to the helper in one save call, whose result is
        // returned.
        return mDbHelper.save(list.contacts, company);
    }

    @Override
    public Observable<Boolean> updateCompanyContact(final String companyId, final ContactStamp list) {
        // The lookup and save run inside map, so nothing is written until a subscriber subscribes.
        return mDbHelper.selectSingle(Company.class,
                Company_Table.companyId.eq(companyId))
                        .map(new Func1<Company, Boolean>() {
                            @Override
                            public Boolean call(Company company) {
                                // company is null when no row matches companyId, so its timestamp
                                // is only set when a row exists.
                                if (company != null) {
                                    company.timestamp = list.timestamp;
                                }
                                // This checks list for null only after it has already been used
                                // above.
                                if (list != null && list.contacts != null && list.contacts.size() > 0) {
                                    for (Contact contact : list.contacts) {
                                        contact.companyId = companyId;
                                        contact.updateInitial();
                                    }
                                }

                                // If the lookup emitted null, null is passed as the company to the
                                // helper's save.
                                return mDbHelper.save(list.contacts, company);

                            }
                        });
    }

    @Override
    public Observable<Boolean> updateCompanyDepartment(final String companyId, final List<CompanyDepartment> list) {
        // Stamps every department with the company id, then saves the list by class and again
        // together with the looked-up company; only the second save's result is emitted.
        return mDbHelper.selectSingle(Company.class,
                Company_Table.companyId.eq(companyId))
                        .map(new Func1<Company, Boolean>() {
                            @Override
                            public Boolean call(Company company) {
                                if (list != null && list.size() > 0) {
                                    for (CompanyDepartment contact : list) {
                                        contact.companyId = companyId;
                                    }
                                }
                                mDbHelper.save(CompanyDepartment.class, list);
                                return mDbHelper.save(list, company);
                            }
                        });
    }

    @Override
    public Observable<Boolean> updateCompanyDepartments(final String companyId, final ArrayList<CompanyDepartment> list) {

        // The company's existing departments are read only to log their count, then deleted; an
        // exception here is printed and the new list is still saved.
        try {
            List<CompanyDepartment> departments = mDbHelper.selectNormal(CompanyDepartment.class,
                    CompanyDepartment_Table.department_name,
                    false,
                    CompanyDepartment_Table.companyId.eq(companyId));
            if (departments != null) {
                L.d("departments：" + departments.size());
            }
            mDbHelper.delete(CompanyDepartment.class, CompanyDepartment_Table.companyId.eq(companyId));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (list != null && list.size() > 0) {
            for (CompanyDepartment contact : list) {
                contact.companyId = companyId;
                // mIndex is the position from indexOf, so for A, B, C it becomes 0, 1, 2; equal
                // entries share the index of the first.
                contact.mIndex = list.indexOf(contact);
            }
        }

        // Observable.just holds a value that is already computed, so the delete and save above run
        // when this method is called, not on subscription.
        return Observable.just(mDbHelper.save(CompanyDepartment.class, list));
    }

    @Override
    public Observable<Boolean> updateCompanyContact(final String companyId, final ContactStamp list, String contact_ts) {
        // Same steps as the two-argument overload: the company timestamp is taken from list, and
        // the contacts are tagged with companyId and saved with the company.
        return mDbHelper.selectSingle(Company.class,
                Company_Table.companyId.eq(companyId))
                .map(new Func1<Company, Boolean>() {
                    @Override
                    public Boolean call(Company company) {
                        if (company != null) {
                            company.timestamp = list.timestamp;
                        }
                        if (list != null && list.contacts != null && list.contacts.size() > 0) {
                            for (Contact contact : list.contacts) {
                                contact.companyId = companyId;
                                contact.updateInitial();
                            }
                        }

                        return mDbHelper.save(list.contacts, company);

                    }
                });
    }

    @Override
    public Observable<List<CompanyDepartment>> getDepartmentsByIdLocal(String companyId, String keyWords) {
        // Without keywords this returns all departments of the company and the current user,
        // ordered by mIndex. With keywords both inner ternaries pick their LIKE condition,
        // matching the text anywhere in departPinYin or department_name, e.g. ab becomes %ab%.
        Observable<List<CompanyDepartment>> result = TextUtils.isEmpty(keyWords) ?
                Observable.from(mDbHelper.selectNormal(CompanyDepartment.class,
                        CompanyDepartment_Table.mIndex,
                        true,
                        CompanyDepartment_Table.companyId.eq(companyId),
                        CompanyDepartment_Table.curUserId.eq(mGlobalEntity.getCurUserId()))).toList() :
                        Observable.from(mDbHelper.selectNormalOr(CompanyDepartment.class,
                                CompanyDepartment_Table.mIndex,
                                true,
                                TextUtils.isEmpty(keyWords) ? null : CompanyDepartment_Table.departPinYin.like("%" + keyWords + "%"),
                                !TextUtils.isEmpty(keyWords) ? CompanyDepartment_Table.department_name.like("%" + keyWords + "%") : null,
                                CompanyDepartment_Table.companyId.eq(companyId),
                                CompanyDepartment_Table.curUserId.eq(mGlobalEntity.getCurUserId()))).toList();

        return result;
    }

    @Override
    public Observable<List<Contact>> getContactsOrderByDepartment(String companyId) {
        // Returns contacts with a non-null, non-empty department, ordered by department and then
        // fullName.
        return mDbHelper.orderBy(Contact.class,
                Contact_Table.department,
                true,
                Contact_Table.fullName,
                true,
                Contact_Table.companyId.eq(companyId),
                Contact_Table.department.isNotNull(),
                Contact_Table.department.isNot(""));
    }

    @Override
    public Observable<List<String>> getDepartments(String companyId) {
        // Grouping by department yields one Contact per distinct department, and only its
        // department text is kept; an empty list is emitted when nothing matches or the helper
        // emits null.
        return mDbHelper.groupByAndOrderBy(Contact.class,
                Contact_Table.companyId.eq(companyId),
                null,
                Contact_Table.department, true,
                Contact_Table.department)
                .map(new Func1<List<Contact>, List<String>>() {
                    @Override
                    public List<String> call(List<Contact> arrayList) {
                        List<String> result = new ArrayList<String>();
                        if (arrayList != null && arrayList.size() > 0) {
                            for (Contact contacts : arrayList) {
                                result.add(contacts.department);
                            }
                        }
                        return result;
                    }
                });
    }

    @Override
    public Observable<List<Contact>> getContactsOfDepartment(String companyId, String department) {
        // Ordered by initial, then fullName, within the given company and department.
        return mDbHelper.orderBy(Contact.class,
                Contact_Table.initial,
                true,
                Contact_Table.fullName,
                true,
                Contact_Table.companyId.eq(companyId),
                Contact_Table.department.eq(department));
    }


    @Override
    public Observable<List<Contact>> searchContactByKeyword(String keyWords) {
        Observable<List<Contact>> ob;
        if (TextUtils.isEmpty(keyWords)) {
            // An empty keyword emits a single null list without querying.
            ob = Observable.just(null);
        } else {
            // Doubles embedded quotes and wraps the keyword for substring matching, e.g. O'Neil
            // becomes '%O''Neil%'.
            String keyWordsParameter = "'%" + keyWords.replace("'", "''") + "%'";
            StringBuilder sql = new StringBuilder();
            // The keyword is matched against six columns joined by OR, and the results are grouped
            // by contactId and sorted by initial, then fullName, ascending.
            sql.append("SELECT * FROM (" + CONTACT_BASE_SQL + ") WHERE status = 1 and ")
                    .append("curUserId=")
                    .append(quote(mGlobalEntity.getCurUserId()))
                    .append(" AND")
                    .append("(")
                    .append("fullName")
                    .append(" LIKE ").append(keyWordsParameter)
                    .append(" OR ").append("email")
                    .append(" LIKE ").append(keyWordsParameter)
                    .append(" OR ").append("mobilePhone")
                    .append(" LIKE ").append(keyWordsParameter)
                    .append(" OR ").append("enFullName")
                    .append(" LIKE ").append(keyWordsParameter)
                    .append(" OR ").append("profession")
                    .append(" LIKE ").append(keyWordsParameter)
                    .append(" OR ").append("department")
                    .append(" LIKE ").append(keyWordsParameter)
                    .append(")")
                    .append(" GROUP BY ")
                    .append("contactId")
                    .append(" ORDER BY ")
                    .append("initial")
                    .append(" ASC,")
                    .append("fullName")
                    .append(" ASC");
            ob = mDbHelper.select(Contact.class, sql.toString());
            // Falls back to a single null emission if the helper returns no observable.
            if (ob == null) {
                ob = Observable.just(null);
            }
        }
        return ob;
    }

    @Override
    public Observable<List<Contact>> searchContact(String keyWords, String companyId) {
        Observable<List<Contact>> ob;
        if (TextUtils.isEmpty(keyWords)) {
            ob = Observable.just(null);
        } else {
            String keyWordsParameter = "'%" + keyWords.replace("'", "''") + "%'";
            StringBuilder sql = new StringBuilder();
            // Like searchContactByKeyword, but limited to one companyId.
            sql.append("SELECT * FROM (" + CONTACT_BASE_SQL + ") WHERE status = 1 and ")
                    .append("companyId")
                    .append("=")
                    .append(quote(companyId))
                    .append(" AND ")
                    .append("curUserId=")
                    .append(quote(mGlobalEntity.getCurUserId()));
            // For the friends pseudo-company, only contacts with friendStatus 1 match.
            if (LOCAL_COMPANY_FRIEND_ID.equals(companyId)) {
                sql.append(" AND ")
                        .append("friendStatus")
                        .append("=")
                        .append(1);
            }
            // The keyword clause, grouping and ordering match searchContactByKeyword.
            sql.append(" AND")
                    .append("(")
                    .append("fullName")
                    .append(" LIKE ").append(keyWordsParameter)
                    .append(" OR ").append("email")
                    .append(" LIKE ").append(keyWordsParameter)
                    .append(" OR ").append("mobilePhone")
                    .append(" LIKE ").append(keyWordsParameter)
                    .append(" OR ").append("enFullName")
                    .append(" LIKE ").append(keyWordsParameter)
                    .append(" OR ").append("profession")
                    .append(" LIKE ").append(keyWordsParameter)
                    .append(" OR ").append("department")
                    .append(" LIKE ").append(keyWordsParameter)
                    .append(")")
                    .append(" GROUP BY ")
                    .append("contactId")
                    .append(" ORDER BY ")
                    .append("initial")
                    .append(" ASC,")
                    .append("fullName")
                    .append(" ASC");
            ob = mDbHelper.select(Contact.class, sql.toString());
            if (ob == null) {
                ob = Observable.just(null);
            }
        }
        return ob;
    }

}
