/*
 * Drives a search screen: it takes a keyword, a category code in mType and a company filter in
 * mCompanyId, then queries local contacts, locally stored apps, the smart-search service or the
 * task relation service and hands the results to the view. Callers set the category and filter
 * through setType and setCompanyId, then call search, which lowercases the keyword and routes by
 * category. refreshDataByFilter and getMoreData reuse the stored keyword, filter and page counter.
 * First-page results set mHasRequestData and refresh the filter button, while paging state lives
 * in pageIndex and mHasMoreData, which HasMoreCheckAction updates from each smart-search page.
 */
package com.lorbedor.presentation.ui.search.presenter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.search.view.ISearchView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Generic over the view type so subclasses can narrow ISearchView; mView, inherited from
 * BasePresenter, receives every render call made below.
 */
public class SearchPresenter<T extends ISearchView> extends BasePresenter<T>
        implements ISearchPresenter {

    /**
     * Category code that routes every search: 0 shows the combined result, 1 and -2 go to local
     * contacts in searchNetData, 2 to 6 read groups, posts, tasks, kcnodes and chats from the
     * smart-search result, and 7 searches apps.
     */
    private int mType;

    /**
     * Lowercased keyword stored by search; it is the empty string when the input was empty, which
     * makes searchNetData return at once.
     */
    private String mKeywords;

    /**
     * Company filter from setCompanyId; null or empty means no filter, and the literal
     * "project_mine" is treated specially by getSearchRange and getCompanyIdParam.
     */
    private String mCompanyId;

    /**
     * Set by HasMoreCheckAction after smart-search pages and by the relation-task callbacks;
     * getMoreData does nothing while it is false.
     */
    private boolean mHasMoreData; //判断是否能加载更多

    /**
     * Set only when a result arrives, not when a request starts, and exposed through
     * hasRequestData.
     */
    private boolean mHasRequestData; //判断是否已经从网络请求过数据

    /**
     * Company filter in effect at the last request, recorded in doOnRequest; refreshDataByFilter
     * compares it with mCompanyId to skip a re-query when the filter is unchanged.
     */
    private String mLastCompanyId;

    /**
     * Page counter: a new search resets it to 1 and onCompleted callbacks advance it, so it only
     * moves after a page finished without error.
     */
    private int pageIndex;

    /**
     * When true, every category other than contacts and apps queries the task relation source
     * instead of smart search, for both the first page and later pages.
     */
    private boolean mUserRelateTaskApi;

    private final SearchViewData mSearchViewData;

    private final CompanyViewData mCompanyViewData;

    private final ContactViewData mContactViewData;

    private final APKViewData mApkViewData;

    private final TaskViewData mTaskViewData;

    private ContactPatch mContactPatch;

    public SearchPresenter(SearchViewData data, CompanyViewData companyViewData,
                           ContactViewData contactViewData,
                           ContactPatch contactPatch,
                           APKViewData apkViewData,
                           TaskViewData taskViewData) {

        mSearchViewData = data;

        mCompanyViewData = companyViewData;

        mContactViewData = contactViewData;

        mContactPatch = contactPatch;

        mApkViewData = apkViewData;

        mTaskViewData = taskViewData;
    }

    @Override
    public boolean hasRequestData() {
        return mHasRequestData;
    }

    @Override
    public void setUserRelateTaskApi(boolean useRelateTaskApi) {
        mUserRelateTaskApi = useRelateTaskApi;
    }

    @Override
    public void initFilter() {
        // getCompaniesWithMine receives a localized label for the personal entry; the returned
        // list is then changed in place to prepend an "all" entry.
        mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .doOnNext(new Action1<List<Company>>() {
                    @Override
                    public void call(List<Company> companies) {
                        // The "all" entry has a null id, so while mCompanyId is null
                        // TextUtils.equals(null, null) is true and this entry is the one marked
                        // selected.
                        Company company = new Company(null, util().res().getString(R.string.all));
                        companies.add(0, company);
                    }
                })
                .compose(VMUtil.<Company, CompanyVM>toVMList(CompanyVM.class))
                .doOnNext(new Action1<List<CompanyVM>>() {
                    @Override
                    public void call(List<CompanyVM> vmList) {
                        for (CompanyVM companyVM : vmList) {
                            // Selection is recomputed from mCompanyId on every call; a filter id
                            // that matches no entry leaves every entry unselected.
                            companyVM.setSelected(TextUtils.equals(companyVM.getData().companyId, mCompanyId));
                        }
                    }
                })
                .subscribe(new SimpleSubscriber<List<CompanyVM>>() {
                    @Override
                    public void onNext(List<CompanyVM> list) {
                        mView.renderFilter(list);
                    }
                });
    }

    @Override
    public void searchContactAndNetData() {
        // Type 1 is sent to the remote query as 2, while contacts for this screen come from the
        // local search below; for example mType 1 queries type 2 and mType 0 queries type 0.
        final int finalType = mType == 1 ? 2 : mType;

        pageIndex = 1;

        // Apps are searched by their own stream and render on their own; nothing here waits for
        // them.
        searchApps();

        // Local contacts come first: the remote query is only issued from flatMap once a contact
        // list has been emitted, and once per emitted list.
        mContactViewData.searchContact(mKeywords, mCompanyId)
                .compose(RxUtil.<List<Contact>>common(mView))
                .doOnNext(new Action1<List<Contact>>() {
                    @Override
                    public void call(List<Contact> contacts) {
                        // A null contact list is replaced by an empty one, so updateContactData
                        // gets a list here.
                        if (contacts == null) contacts = new ArrayList<>();
                        mView.updateContactData(contacts);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<List<Contact>, Observable<GlobalSearch>>() {
                    @Override
                    public Observable<GlobalSearch> call(List<Contact> contacts) {
                        // Requests page 1 with a page size of 4 rather than the 20 used by the
                        // single-category searches; pageIndex was reset to 1 just above.
                        return mSearchViewData.smartSearch(mKeywords, finalType, getSearchRange(), getCompanyIdParam(), pageIndex, 4);
                    }
                })
                .compose(bindToLifecycle())
                .compose(RxUtil.<GlobalSearch>common(mView))
                .doOnRequest(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // doOnRequest fires when the subscriber requests items, that is on
                        // subscription, so mLastCompanyId holds the filter used for this request
                        // before any result arrives.
                        mLastCompanyId = mCompanyId;
                    }
                })
                .doOnNext(new HasMoreCheckAction())
                .subscribe(new SimpleSubscriber<GlobalSearch>() {
                    @Override
                    public void onError(Throwable e) {
                        L.e(e.toString());
                        mView.searchNewDataError();
                    }

                    @Override
                    public void onNext(GlobalSearch globalSearch) {
                        //返回过数据后，筛选创建才开始有用
                        mHasRequestData = true;
                        mView.refreshFilterButton();
                        mView.renderAllData(globalSearch);
                    }
                });
    }

    @Override
    public void searchNetData() {
        // Nothing is queried until search has stored a non-empty keyword, so refreshDataByFilter
        // before the first search does nothing.
        if (TextUtils.isEmpty(mKeywords)) return;

        // Contacts (1 and -2) and apps (7) are local searches; only the remaining categories use
        // the page counter below.
        if (mType == 1 || mType == -2) {
            searchLocalContact();
        } else if (mType == 7) {
            searchApps();
        } else {

            pageIndex = 1;

            if (mUserRelateTaskApi) {
                // The keyword is the only search input taken from this presenter's state; the
                // company filter is not passed, so changing mCompanyId does not change these
                // results.
                mTaskViewData.getRelationSources(1, 1, null, mKeywords, pageIndex, 20)
                        .map(new Func1<List<RelevanceControl>, List<GlobalSearch.TasksWrapperEntity.TasksEntity>>() {
                            @Override
                            public List<GlobalSearch.TasksWrapperEntity.TasksEntity> call(List<RelevanceControl> relevanceControls) {
                                // Each RelevanceControl is copied into a TasksEntity, sid becoming
                                // taskId and the owner fields going into a new AccountEntity, so
                                // the same renderSingleData and addSingleData calls accept it as a
                                // task.
                                List<GlobalSearch.TasksWrapperEntity.TasksEntity> tasksEntities = new ArrayList<>();
                                for (RelevanceControl control : relevanceControls) {
                                    GlobalSearch.TasksWrapperEntity.TasksEntity tasksEntity = new GlobalSearch.TasksWrapperEntity.TasksEntity();
                                    tasksEntity.taskId = control.sid;
                                    tasksEntity.name = control.name;
                                    tasksEntity.account = new GlobalSearch.KcnodesWrapperEntity.KcnodesEntity.AccountEntity();
                                    tasksEntity.account.accountId = control.accountId;
                                    tasksEntity.account.fullName = control.fullname;
                                    tasksEntity.account.avatar = control.avatar;
                                    tasksEntities.add(tasksEntity);
                                }
                                return tasksEntities;
                            }
                        })
                        .compose(RxUtil.<List<GlobalSearch.TasksWrapperEntity.TasksEntity>>common(mView))
                        .compose(bindToDestroyEvent())
                        .subscribe(new Subscriber<List<GlobalSearch.TasksWrapperEntity.TasksEntity>>() {
                            @Override
                            public void onCompleted() {
                                // The page advances only on completion, so after the first page
                                // pageIndex is 2 and getMoreData requests page 2 next.
                                pageIndex++;
                            }

                            // Errors are dropped without a view call, and pageIndex is left
                            // unchanged.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(List<GlobalSearch.TasksWrapperEntity.TasksEntity> tasksEntities) {
                                // Only a full page of exactly 20 allows paging; 19 items or a null
                                // list stop it.
                                mHasMoreData = tasksEntities != null && tasksEntities.size() == 20;
                                mHasRequestData = true;
                                //返回过数据后，筛选创建才开始有用
                                mView.refreshFilterButton();
                                mView.renderSingleData(tasksEntities);
                            }
                        });
            } else {
                // Smart search for page 1 with 20 items, scoped by getSearchRange and
                // getCompanyIdParam; for example mCompanyId "project_mine" sends range 1 with a
                // null company id.
                mSearchViewData.smartSearch(mKeywords, mType, getSearchRange(), getCompanyIdParam(), pageIndex, 20)
                        .compose(bindToDestroyEvent())
                        .compose(RxUtil.<GlobalSearch>common(mView))
                        .doOnRequest(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                mLastCompanyId = mCompanyId;
                            }
                        })
                        .doOnNext(new HasMoreCheckAction())
                        .subscribe(new SimpleSubscriber<GlobalSearch>() {
                            @Override
                            public void onError(Throwable e) {
                                L.e(e.toString());
                                // Only the combined category reports the failure to the view;
                                // other categories fail with just the log entry.
                                if (mType == 0)
                                    mView.searchNewDataError();
                            }

                            @Override
                            public void onNext(GlobalSearch globalSearch) {
                                //返回过数据后，筛选创建才开始有用
                                mHasRequestData = true;

                                mView.refreshFilterButton();

                                // Each category reads its own wrapper in the result; an absent or
                                // empty wrapper still triggers renderSingleData, with an empty
                                // list.
                                switch (mType) {
                                    case 0:
                                        mView.renderAllData(globalSearch);
                                        break;

                                    case 1:
                                        // Type 1 reads mContacts and uses the list size, unlike
                                        // the wrappers below, which use their count field.
                                        int dataSize = 0;
                                        if (globalSearch.mContacts != null && !globalSearch.mContacts.isEmpty()) {
                                            dataSize = globalSearch.mContacts.size();
                                        }

                                        if (dataSize != 0) {
                                            mView.renderSingleData(globalSearch.mContacts);
                                        } else {
                                            mView.renderSingleData(new ArrayList<>());
                                        }
                                        break;

                                    case 2:
                                        dataSize = 0;
                                        if (globalSearch.groups != null && !globalSearch.groups.isEmpty()) {
                                            // The wrapper's count field decides between the list
                                            // and an empty list, so a count of 0 renders nothing
                                            // even if the groups list holds items.
                                            dataSize = globalSearch.groups.count;
                                        }

                                        if (dataSize != 0) {
                                            mView.renderSingleData(globalSearch.groups.groups);
                                        } else {
                                            mView.renderSingleData(new ArrayList<>());
                                        }

                                        break;

                                    case 3:
                                        dataSize = 0;
                                        if (globalSearch.posts != null && !globalSearch.posts.isEmpty()) {
                                            dataSize = globalSearch.posts.count;
                                        }

                                        if (dataSize != 0) {
                                            mView.renderSingleData(globalSearch.posts.posts);
                                        } else {
                                            mView.renderSingleData(new ArrayList<>());
                                        }

                                        break;

                                    case 4:
                                        dataSize = 0;
                                        if (globalSearch.tasks != null && !globalSearch.tasks.isEmpty()) {
                                            dataSize = globalSearch.tasks.count;
                                        }

                                        if (dataSize != 0) {
                                            mView.renderSingleData(globalSearch.tasks.tasks);
                                        } else {
                                            mView.renderSingleData(new ArrayList<GlobalSearch.TasksWrapperEntity.TasksEntity>());
                                        }

                                        break;

                                    case 5:
                                        dataSize = 0;
                                        if (globalSearch.kcnodes != null && !globalSearch.kcnodes.isEmpty()) {
                                            dataSize = globalSearch.kcnodes.count;
                                        }

                                        if (dataSize != 0) {
                                            mView.renderSingleData(globalSearch.kcnodes.kcnodes);
                                        } else {
                                            mView.renderSingleData(new ArrayList<>());
                                        }
                                        break;

                                    case 6:
                                        dataSize = 0;
                                        if (globalSearch.chats != null && !globalSearch.chats.isEmpty()) {
                                            dataSize = globalSearch.chats.count;
                                        }
                                        if (dataSize != 0) {
                                            mView.renderSingleData(globalSearch.chats.chatMsgs);
                                        } else {
                                            mView.renderSingleData(new ArrayList<>());
                                        }
                                        break;

                                }
                            }
                        });
            }
        }
    }

    @Nullable
    private String getCompanyIdParam() {
        String companyId;
        // "project_mine" is already expressed as search range 1, so no company id is sent for it;
        // any other value, null included, is passed through as is.
        if ("project_mine".equals(mCompanyId)) {
            companyId = null;
        } else {
            companyId = mCompanyId;
        }
        return companyId;
    }

    @Override
    public void searchLocalContact() {
        mContactViewData.searchContact(mKeywords, mCompanyId)
                .compose(RxUtil.<List<Contact>>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        mHasRequestData = true;
                        mView.refreshFilterButton();
                        mView.updateContactData(contacts);
                    }
                });
    }

    private int getSearchRange() {
        // Examples: null or "" gives 0, "project_mine" gives 1, and any other company id gives 2.
        return TextUtils.isEmpty(mCompanyId) ? 0 : mCompanyId.equals("project_mine") ? 1 : 2;
    }

    @Override
    public void search(String keyword) {
        // Stored lowercased so later calls reuse the same form; null input becomes "".
        mKeywords = !TextUtils.isEmpty(keyword) ? keyword.toLowerCase() : "";
        if (TextUtils.isEmpty(keyword)) {
            // Empty input only stops the refresh indicator; no search runs and the shown results
            // are left as they are.
            if (mView.isRefreshing()) {
                mView.setRefreshing(false);
            }
        } else {
            L.d("search", "" + StringUtil.isBlank(mKeywords));
            // Input that StringUtil.isBlank rejects gets a toast and no search.
            if (StringUtil.isBlank(mKeywords)) {
                util().toastor().showToast(R.string.search_content_can_not_empty);
            } else {
                // Types 0 and 1 take the combined local-plus-remote path, 7 searches apps only,
                // and the rest go through searchNetData.
                if (mType == 0 || mType == 1) {
                    searchContactAndNetData();
                } else if (mType == 7) {
                    searchApps();
                } else {
                    searchNetData();
                }
            }
        }
    }

    private void searchApps() {
        // The local app query is fetched twice, once to test for null and once to subscribe; a
        // null observable renders an empty app list instead.
        if (mApkViewData.getHomeAppFromLocalByKeywords(mKeywords, mCompanyId) != null) {
            mApkViewData.getHomeAppFromLocalByKeywords(mKeywords, mCompanyId)
                    .compose(RxUtil.<List<HomeApp>>common(mView))
                    .compose(bindToDestroyEvent())
                    .doOnRequest(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            mLastCompanyId = mCompanyId;
                        }
                    })
                    .subscribe(new Subscriber<List<HomeApp>>() {
                        @Override
                        public void onCompleted() {

                        }

                        // Errors make no view call, so the app list is not updated on failure.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(List<HomeApp> homeApps) {
                            mHasRequestData = true;
                            //返回过数据后，筛选创建才开始有用
                            mView.refreshFilterButton();
                            mView.updateAppsData(homeApps);
                        }
                    });
        } else {
            mView.updateAppsData(new ArrayList<HomeApp>());
        }
    }

    @Override
    public void refreshDataByFilter() {
        // Re-queries only when the filter differs from the one recorded at the last request; for
        // example switching from null to "project_mine" searches again, while picking the same
        // company again does nothing.
        if (!TextUtils.equals(mLastCompanyId, mCompanyId)) {
            if (mType == 0) {
                searchContactAndNetData();
            } else if (mType == 7) {
                searchApps();
            } else {
                searchNetData();
            }
        }
    }

    @Override
    public void getMoreData() {
        // Paging is skipped while the view reports it is refreshing, as well as when the last page
        // ended the results.
        if (mHasMoreData && !mView.isRefreshing()) {

            if (mUserRelateTaskApi) {
                // Requests the current pageIndex, which the first-page callback has already
                // advanced past the page it loaded.
                mTaskViewData.getRelationSources(1, 1, null, mKeywords, pageIndex, 20)
                        .map(new Func1<List<RelevanceControl>, List<GlobalSearch.TasksWrapperEntity.TasksEntity>>() {
                            @Override
                            public List<GlobalSearch.TasksWrapperEntity.TasksEntity> call(List<RelevanceControl> relevanceControls) {
                                List<GlobalSearch.TasksWrapperEntity.TasksEntity> tasksEntities = new ArrayList<>();
                                for (RelevanceControl control : relevanceControls) {
                                    GlobalSearch.TasksWrapperEntity.TasksEntity tasksEntity = new GlobalSearch.TasksWrapperEntity.TasksEntity();
                                    tasksEntity.taskId = control.sid;
                                    tasksEntity.name = control.name;
                                    tasksEntity.account = new GlobalSearch.KcnodesWrapperEntity.KcnodesEntity.AccountEntity();
                                    tasksEntity.account.accountId = control.accountId;
                                    tasksEntity.account.fullName = control.fullname;
                                    tasksEntity.account.avatar = control.avatar;
                                    tasksEntities.add(tasksEntity);
                                }
                                return tasksEntities;
                            }
                        })
                        .compose(RxUtil.<List<GlobalSearch.TasksWrapperEntity.TasksEntity>>common(mView))
                        .compose(bindToDestroyEvent())
                        .subscribe(new Subscriber<List<GlobalSearch.TasksWrapperEntity.TasksEntity>>() {
                            @Override
                            public void onCompleted() {
                                pageIndex++;
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(List<GlobalSearch.TasksWrapperEntity.TasksEntity> tasksEntities) {
                                // The same full-page rule of exactly 20 decides whether another
                                // load is allowed; results are appended through addSingleData.
                                mHasMoreData = tasksEntities != null && tasksEntities.size() == 20;
                                mView.addSingleData(tasksEntities);
                            }
                        });
            } else {
                // Asks for pageIndex + 1 because the first-page smart search never increments
                // pageIndex; after page 1 this asks for 2, and onCompleted then sets pageIndex to
                // 2 so the next call asks for 3.
                mSearchViewData.smartSearch(mKeywords, mType, getSearchRange(), getCompanyIdParam(), pageIndex + 1, 20)
                        .compose(bindToDestroyEvent())
                        .compose(RxUtil.<GlobalSearch>common(mView))
                        .doOnNext(new HasMoreCheckAction())
                        .subscribe(new SimpleSubscriber<GlobalSearch>() {
                            @Override
                            public void onCompleted() {
                                pageIndex++;
                            }

                            @Override
                            @SuppressLint("SwitchIntDef")
                            public void onNext(GlobalSearch globalSearch) {
                                // Type 1 reads users.users here, while the first page reads
                                // mContacts; types with no case, such as 0, append nothing.
                                switch (mType) {
                                    case 1:
                                        if (globalSearch.users != null && globalSearch.users.users != null) {
                                            mView.addSingleData(globalSearch.users.users);
                                        }
                                        break;

                                    case 2:
                                        if (globalSearch.groups != null && globalSearch.groups.groups != null) {
                                            mView.addSingleData(globalSearch.groups.groups);
                                        }
                                        break;

                                    case 3:
                                        if (globalSearch.posts != null && globalSearch.posts.posts != null) {
                                            mView.addSingleData(globalSearch.posts.posts);
                                        }
                                        break;

                                    case 4:
                                        if (globalSearch.tasks != null && globalSearch.tasks.tasks != null) {
                                            mView.addSingleData(globalSearch.tasks.tasks);
                                        }
                                        break;

                                    case 5:
                                        if (globalSearch.kcnodes != null && globalSearch.kcnodes.kcnodes != null) {
                                            mView.addSingleData(globalSearch.kcnodes.kcnodes);
                                        }
                                        break;

                                    case 6:
                                        if (globalSearch.chats != null && globalSearch.chats.chatMsgs != null) {
                                            mView.addSingleData(globalSearch.chats.chatMsgs);
                                        }
                                        break;
                                }
                            }
                        });
            }
        }
    }

    @Override
    public String getKeywords() {
        return mKeywords;
    }

    @Override
    public String getCompanyId() {
        return mCompanyId;
    }

    @Override
    public void setCompanyId(String typeId) {
        // Stored only; it takes effect on the next search, searchNetData or refreshDataByFilter
        // call.
        mCompanyId = typeId;
    }

    @Override
    public void setType(int type) {
        // Stored only; the new category is used by the next search or paging call.
        mType = type;
    }

    @Override
    public void syncAddressBook() {
        // Runs a full contact update on background schedulers and reports the boolean outcome
        // through a message.
        mContactPatch.executeFullUpdate()
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>error(mView))
                .doOnSubscribe(new Action0() {
                    // The loading dialog appears on subscribe, and doAfterTerminate hides it and
                    // the keyboard after both success and error.
                    @Override
                    public void call() {
                        mView.showLoadingDialog();
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        mView.hideLoadingDialog();
                        mView.hideKeyboard();
                    }
                })
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        // syncSuccess is called only for a true result; a false result just shows
                        // the failure message.
                        if (isSuccess) {
                            mView.syncSuccess();
                            mView.showMsg(R.string.sync_contact_success);
                        } else {
                            mView.showMsg(R.string.sync_contact_failed);
                        }
                    }
                });
    }

    /**
     * Used as doOnNext on smart-search pages, so it runs before the subscriber's onNext and the
     * flag is current when getMoreData is next called. Types 1 to 6 allow paging when the page
     * held at least one item, 0 disables it, and types without a case, such as 7, leave the flag
     * unchanged.
     */
    class HasMoreCheckAction implements Action1<GlobalSearch> {

        @Override
        @SuppressLint("SwitchIntDef")
        public void call(GlobalSearch globalSearch) {
            switch (mType) {
                case 1:
                    // Any non-empty page counts, not only a full one: a page of 3 users still sets
                    // the flag, so the next load may return an empty page, which then clears it.
                    mHasMoreData = globalSearch.users != null && globalSearch.users.users != null && globalSearch.users.users.size() >= 1;
                    break;

                case 2:
                    mHasMoreData = globalSearch.groups != null && globalSearch.groups.groups != null && globalSearch.groups.groups.size() >= 1;
                    break;

                case 3:
                    mHasMoreData = globalSearch.posts != null && globalSearch.posts.posts != null && globalSearch.posts.posts.size() >= 1;
                    break;

                case 5:
                    mHasMoreData = globalSearch.kcnodes != null && globalSearch.kcnodes.kcnodes != null && globalSearch.kcnodes.kcnodes.size() >= 1;
                    break;

                case 4:
                    mHasMoreData = globalSearch.tasks != null && globalSearch.tasks.tasks != null && globalSearch.tasks.tasks.size() >= 1;
                    break;

                case 6:
                    mHasMoreData = globalSearch.chats != null && globalSearch.chats.chatMsgs != null && globalSearch.chats.chatMsgs.size() >= 1;
                    break;

                case 0:
                    mHasMoreData = false;
                    break;
            }
        }
    }
}
