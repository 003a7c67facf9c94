/*
 * Keeps the local contact, company and department store in step with data fetched through the
 * contact and company repositories, using RxJava 1 observable chains that each end in one Boolean.
 * The update entry points refresh the caller's own contacts first and then every company's project
 * contacts, while the full variants first call updateVersionToZero and stop with false if it
 * reports false. Per-company work is fanned out with flatMap, gathered with toList and folded, so
 * the result is true only when every company reported true. Several chains read the company list
 * from the local source and fetch and store it only when that list is null or empty.
 */
package com.lorbedor.domain.interactor.contact;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.model.net.contact.ContactStampAndDepartments;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Holds no state beyond its four collaborators, so one instance can serve many calls; each method
 * builds a new chain from them.
 */
public class ContactPatch {

    /**
     * The two data sources act as the local store that is read for timestamps and company lists
     * and written with results; the two repositories supply the fetched contact, company and
     * department data. All four are set once by the constructor.
     */
    IContactDataSource mContactDataSource;
    ICompanyDataSource mCompanyDataSource;
    IContactRepository mContactRepository;
    ICompanyRepository mCompanyRepository;

    /**
     * Stores the injected dependencies as given, with no null checks.
     */
    @Inject
    public ContactPatch(IContactDataSource contactDataSource,
                        ICompanyDataSource companyDataSource,
                        IContactRepository contactRepository,
                        ICompanyRepository companyRepository) {

        mContactDataSource = contactDataSource;
        mCompanyDataSource = companyDataSource;
        mContactRepository = contactRepository;
        mCompanyRepository = companyRepository;
    }

    /**
     * Runs the own-contact update, then the project-contact update for every company. The Boolean
     * from the first step is discarded, so a false there does not stop the second step, and the
     * emitted value is the second step's result alone; an error in the first step does end the
     * chain before the second starts.
     */
    public Observable<Boolean> executeUpdate() {
        return executeMyContactUpdate().flatMap(new Func1<Boolean, rx.Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean aBoolean) {
                return executeProjectContactsUpdate();
            }
        });
    }

    /**
     * Same order as the no-argument version, but the company list is read from the local store
     * first and contact_ts is handed to each per-company contact update; departments are not
     * refreshed on this path.
     */
    public Observable<Boolean> executeUpdate(String contact_ts) {
        return executeMyContactUpdate().flatMap(new Func1<Boolean, rx.Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean aBoolean) {
                return executeProjectContactsUpdate(contact_ts);
            }
        });
    }

    /**
     * updateVersionToZero must emit true for the update to run; on false the chain emits false
     * without fetching anything.
     */
    public Observable<Boolean> executeFullUpdate() {
        return mCompanyDataSource.updateVersionToZero().flatMap(new Func1<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean aBoolean) {
                if (aBoolean) {
                    return executeUpdate();
                }
                return Observable.just(false);
            }
        });
    }

    /**
     * Same gate as the no-argument full update, then continues with the contact_ts variant.
     */
    public Observable<Boolean> executeFullUpdate(String contact_ts) {
        return mCompanyDataSource.updateVersionToZero().flatMap(new Func1<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean aBoolean) {
                if (aBoolean) {
                    return executeUpdate(contact_ts);
                }
                return Observable.just(false);
            }
        });
    }

    /**
     * Reads the company returned by getMyFriendCompany and sends its timestamp with the
     * own-contacts request; a missing company or timestamp sends null instead. The fetched stamp
     * is stored with updateCompanyMyFriend, whose return value becomes the emitted Boolean.
     */
    public Observable<Boolean> executeMyContactUpdate() {
        return mCompanyDataSource.getMyFriendCompany()
                .flatMap(new Func1<Company, Observable<ContactStamp>>() {
                    @Override
                    public Observable<ContactStamp> call(Company company) {
                        String timeStamp = null;
                        if (company != null && company.timestamp != null)
                            timeStamp = company.timestamp;
                        return mContactRepository.getMyContacts(timeStamp);
                    }
                }).map(new Func1<ContactStamp, Boolean>() {
                    @Override
                    public Boolean call(ContactStamp contactStamp) {
                        return mContactDataSource.updateCompanyMyFriend(contactStamp);
                    }
                });
    }

    /**
     * Always fetches the company list from the repository instead of reading the local store
     * first.
     */
    public Observable<Boolean> executeProjectContactsUpdate() {

        return mCompanyRepository.getCompanyList()
                .flatMap(new Func1<List<Company>, Observable<Company>>() {
                    @Override
                    public Observable<Company> call(List<Company> companyList) {
                        // The store write is subscribed on its own and its result is neither
                        // awaited nor checked; the fetched companies are emitted for processing
                        // right away.
                        mCompanyDataSource.updateCompanyList(companyList).subscribe();
                        return Observable.from(companyList);
                    }
                })
                .flatMap(new Func1<Company, rx.Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Company company) {
                        // A null company or one without an id yields false, which makes the whole
                        // result false.
                        if (company != null && company.companyId != null)
                            return executeProjectContactUpdate(company.companyId);
                        return Observable.just(false);
                    }
                }).toList()
                .map(new Func1<List<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(List<Boolean> booleen) {
                        // Folds the per-company results: [true, false, true] gives false, and an
                        // empty company list gives an empty result list and so true.
                        for (boolean b : booleen) {
                            if (!b) {
                                return false;
                            }
                        }
                        return true;
                    }
                });
    }

    public Observable<Boolean> executeProjectContactsUpdate(String contact_ts) {

        // Uses the stored company list when it has at least one entry; only a null or empty list
        // leads to the fetch below.
        return mCompanyDataSource.getCompanyList()
                .flatMap(new Func1<List<Company>, Observable<Company>>() {
                    @Override
                    public Observable<Company> call(List<Company> companies) {
                        if (companies != null && companies.size() != 0)
                            return Observable.from(companies);

                        return mCompanyRepository.getCompanyList()
                                .flatMap(new Func1<List<Company>, rx.Observable<Company>>() {
                                    @Override
                                    public rx.Observable<Company> call(List<Company> companyList) {
                                        // As in the other fetch paths, the write-back runs
                                        // unawaited while the fetched companies go straight on.
                                        mCompanyDataSource.updateCompanyList(companyList).subscribe();
                                        return Observable.from(companyList);
                                    }
                                });
                    }
                })
                .flatMap(new Func1<Company, rx.Observable<Boolean>>() {
                    @Override
                    public rx.Observable<Boolean> call(Company company) {
                        // Same null rule as the no-argument version; contact_ts goes unchanged to
                        // every company.
                        if (company != null && company.companyId != null)
                            return executeProjectContactUpdate(company.companyId, contact_ts);
                        return Observable.just(false);
                    }
                })
                .toList()
                .map(new Func1<List<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(List<Boolean> booleen) {
                        // Same fold: any false among the per-company results gives false, and an
                        // empty list gives true.
                        for (boolean b : booleen) {
                            if (!b) {
                                return false;
                            }
                        }
                        return true;
                    }
                });
    }

    /**
     * Refreshes one company's contacts and departments together. Its stored timestamp, or null
     * when the company or its timestamp is missing, goes with the contact request, while
     * departments are fetched by id alone.
     */
    public Observable<Boolean> executeProjectContactUpdate(final String companyId) {
        return mCompanyDataSource.getCompany(companyId)
                .flatMap(new Func1<Company, Observable<ContactStampAndDepartments>>() {
                    @Override
                    public Observable<ContactStampAndDepartments> call(Company company) {
                        String timestamp = null;
                        if (company != null && company.timestamp != null)
                            timestamp = company.timestamp;
                        // zip pairs one item from each request; an error from either request ends
                        // the chain, so nothing is written unless both fetches succeed.
                        return Observable.zip(mContactRepository.getProjectContacts(companyId, timestamp)
                                , mCompanyRepository.getDepartmentListWithId(companyId)
                                , new Func2<ContactStamp, List<CompanyDepartment>, ContactStampAndDepartments>() {
                            @Override
                            public ContactStampAndDepartments call(ContactStamp contactStamp, List<CompanyDepartment> companyDepartments) {
                                // The department list must really be an ArrayList for this cast to
                                // succeed.
                                return new ContactStampAndDepartments(contactStamp, (ArrayList<CompanyDepartment>) companyDepartments);
                            }
                        });
                    }
                }).flatMap(new Func1<ContactStampAndDepartments, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(ContactStampAndDepartments contactStamp) {
                        // Both writes are zipped and their results combined with AND, so true
                        // needs the contact write and the department write to both report true.
                        return Observable.zip(mContactDataSource.updateCompanyContact(companyId, contactStamp.mContactStamp),
                                mContactDataSource.updateCompanyDepartments(companyId, contactStamp.mCompanyDepartments),
                                new Func2<Boolean, Boolean, Boolean>() {
                                    @Override
                                    public Boolean call(Boolean aBoolean, Boolean aBoolean2) {
                                        return aBoolean && aBoolean2;
                                    }
                                });
                    }
                });
    }

    /**
     * Contact-only variant: departments are not fetched, and contact_ts is passed to the store
     * write together with the fetched stamp.
     */
    public Observable<Boolean> executeProjectContactUpdate(final String companyId, final String contact_ts) {
        return mCompanyDataSource.getCompany(companyId).flatMap(new Func1<Company, Observable<ContactStamp>>() {
            @Override
            public Observable<ContactStamp> call(Company company) {
                String timestamp = null;
                if (company != null && company.timestamp != null)
                    timestamp = company.timestamp;
                return mContactRepository.getProjectContacts(companyId, timestamp);
            }
        }).flatMap(new Func1<ContactStamp, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(ContactStamp contactStamp) {
                return mContactDataSource.updateCompanyContact(companyId, contactStamp, contact_ts);
            }
        });
    }

    public Observable<Boolean> newUpdateCompanyUsers(final String companyId) {
        // Stored contacts for the company are deleted only after the download has arrived, so if
        // the request below fails, the local contacts stay in place.
        // Passing "0" as the timestamp asks for the full contact list instead of changes
        // since the stored version.
        return mContactRepository.getProjectContacts(companyId, "0").flatMap(new Func1<ContactStamp, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(final ContactStamp contactStamp) {
                return mContactDataSource.getProjectContacts(companyId).flatMap(new Func1<List<Contact>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<Contact> contacts) {
                        // A null stored list skips the delete, but the write below still runs.
                        if (contacts != null) {
                            // The delete is a direct call rather than an observable, so it has
                            // finished before updateCompanyContact is called.
                            mContactDataSource.getDbHelper().delete(Contact.class, contacts);
                        }
                        return mContactDataSource.updateCompanyContact(companyId, contactStamp);
                    }
                });
            }
        });
    }

    /**
     * Replaces one company's stored departments with the fetched list.
     */
    public Observable<Boolean> newUpdateCompanyDepartment(final String companyId) {
        // Stored departments are removed only after the fresh list arrives; a failed request
        // leaves the local departments in place.
        return mCompanyRepository.getDepartmentListWithId(companyId).flatMap(new Func1<List<CompanyDepartment>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(final List<CompanyDepartment> departments) {
                return mContactDataSource.getDepartmentsByIdLocal(companyId, null).flatMap(new Func1<List<CompanyDepartment>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<CompanyDepartment> contacts) {
                        // As with contacts, a null stored list only skips the delete.
                        if (contacts != null) {
                            mContactDataSource.getDbHelper().delete(CompanyDepartment.class, contacts);
                        }
                        // Writes the departments captured from the outer fetch, not the stored
                        // list that was just deleted.
                        return mContactDataSource.updateCompanyDepartment(companyId, departments);
                    }
                });
            }
        });
    }

    /**
     * Runs newUpdateCompanyUsers for every company, so each company's stored contacts are replaced
     * in turn, and folds the results like the other all-company updates.
     */
    public Observable<Boolean> newUpdateAllCompanyUsers() {
        return mCompanyDataSource.getCompanyList()
                .flatMap(new Func1<List<Company>, Observable<Company>>() {
                    @Override
                    public Observable<Company> call(List<Company> companies) {
                        if (companies != null && companies.size() != 0) {
                            return Observable.from(companies);
                        }

                        return mCompanyRepository.getCompanyList()
                                .flatMap(new Func1<List<Company>, Observable<Company>>() {
                                    @Override
                                    public Observable<Company> call(List<Company> companyList) {
                                        // Unawaited write-back, as in the other fallback paths.
                                        mCompanyDataSource.updateCompanyList(companyList).subscribe();
                                        return Observable.from(companyList);
                                    }
                                });
                    }
                })
                .flatMap(new Func1<Company, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Company company) {
                        if (company != null && company.companyId != null) {
                            // Only companies with an id are refreshed; any other entry counts as a
                            // failure in the fold.
                            return newUpdateCompanyUsers(company.companyId);
                        } else {
                            return Observable.just(false);
                        }
                    }
                }).toList().map(new Func1<List<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(List<Boolean> booleen) {
                        for (boolean b : booleen) {
                            if (!b) {
                                return false;
                            }
                        }
                        return true;
                    }
                });
    }

    /**
     * Department counterpart of newUpdateAllCompanyUsers, with the same company-list fallback,
     * null rule and fold.
     */
    public Observable<Boolean> newUpdateAllCompanyDepartments() {
        return mCompanyDataSource.getCompanyList()
                .flatMap(new Func1<List<Company>, Observable<Company>>() {
                    @Override
                    public Observable<Company> call(List<Company> companies) {
                        if (companies != null && companies.size() != 0) {
                            return Observable.from(companies);
                        }

                        return mCompanyRepository.getCompanyList()
                                .flatMap(new Func1<List<Company>, Observable<Company>>() {
                                    @Override
                                    public Observable<Company> call(List<Company> companyList) {
                                        mCompanyDataSource.updateCompanyList(companyList).subscribe();
                                        return Observable.from(companyList);
                                    }
                                });
                    }
                })
                .flatMap(new Func1<Company, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Company company) {
                        if (company != null && company.companyId != null) {
                            return newUpdateCompanyDepartment(company.companyId);
                        } else {
                            return Observable.just(false);
                        }
                    }
                })
                .toList()
                .map(new Func1<List<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(List<Boolean> booleen) {
                        // An empty company list still ends in true, because no per-company result
                        // is false.
                        for (boolean b : booleen) {
                            if (!b) {
                                return false;
                            }
                        }
                        return true;
                    }
                });
    }
    /**
     * Passes the list straight to the repository; nothing is read from or written to the local
     * store on this path.
     */
    public Observable<Boolean> uploadMobiles(List<String> mobiles)
    {
        return mContactRepository.uploadMobiles(mobiles);
    }
}
