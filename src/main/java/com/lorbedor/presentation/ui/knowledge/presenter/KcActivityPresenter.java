/*
 * Loads a list of companies and, for each company, its shared root folders, and keeps both in an
 * ordered map that backs an expandable list in the view. getCompaniesFromNet has to run first: it
 * resets the company list, the map keys and the childLoaded flags, and when one or two companies
 * come back it fetches folders at once. getRootList then fills one group and marks it loaded, and
 * starShareFolder reports a star change back by group and child position. The view reads this
 * shared state through the getters.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKcHomeView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class KcActivityPresenter<T extends IKcHomeView> extends BasePresenter<T> implements IKcActivityPresenter {


    private static final String TAG = KcActivityPresenter.class.getSimpleName();
    private KnowledgeViewData mKnowledgeViewData;
    private CompanyViewData mCompanyViewData;
    /**
     * Maps each company id to its folders, in the same order as mCompanies; a group that is not
     * yet loaded holds an empty list.
     */
    private LinkedHashMap<String, List<ShareFolder>> expandableData;
    private List<Company> mCompanies;
    private boolean mOnlyMine = false;
    /**
     * Set only when exactly two companies come back.
     */
    private boolean mHasOneCompany = false; //是否只有一个企业，且不包含我的企业
    /**
     * Holds one flag per entry of mCompanies; it is null until the first company load delivers and
     * is replaced on each load.
     */
    private Boolean[] childLoaded;

    @Inject
    public KcActivityPresenter(KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
        expandableData = new LinkedHashMap<>();
        mCompanies = new ArrayList<>();
        mKnowledgeViewData = knowledgeViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getCompaniesFromNet(boolean isShowMy, String myCompanyName) {
        // A null or empty name falls back to the share_with_friend string resource.
        String companyName = !TextUtils.isEmpty(myCompanyName) ? myCompanyName : util().res().getString(R.string.share_with_friend);
        // isShowMy picks the source that also takes a name for the user's own entry.
        Observable<List<Company>> companiesObservable = isShowMy ? mCompanyViewData.getCompaniesWithMine(companyName) : mCompanyViewData.getCompanies();
        companiesObservable.compose(bindToDestroyEvent()).compose(RxUtil.applyAsySchedulers()).compose(RxUtil.<List<Company>>error(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mCompanies.clear();
                        mCompanies.addAll(companies);
                        expandableData.clear();
                        for (Company company : mCompanies) {
                            String companyId = company.companyId;
                            // The project_mine entry is rekeyed to the empty string in both the
                            // map and the Company object, so later getRootList calls for it pass
                            // an empty id.
                            if (TextUtils.equals(companyId, "project_mine")) {
                                companyId = "";
                                company.companyId = "";
                            }
                            // Keys keep insertion order, so group positions match indexes in
                            // mCompanies. Entries from earlier loads are cleared above.
                            expandableData.put(companyId, new ArrayList<ShareFolder>());
                        }

                        // This array is allocated before the getRootList calls below, because
                        // their onNext writes into it by position.
                        childLoaded = new Boolean[mCompanies.size()];
                        for (int i = 0; i < mCompanies.size(); i++) {
                            childLoaded[i] = false;
                        }

                        // Both flags are reset on each load. For example, two companies cause the
                        // second one (index 1) to be fetched at once and set mHasOneCompany, while
                        // a single company sets mOnlyMine and fetches index 0.
                        mHasOneCompany = false;
                        mOnlyMine = false;
                        //只有一个企业时自动展开
                        if (mCompanies.size() == 2) {
                            getRootList(mCompanies.get(1).companyId, 1);
                            mHasOneCompany = true;
                        }

                        if (mCompanies.size() == 1) {
                            mOnlyMine = true;
                            getRootList(mCompanies.get(0).companyId, 0);
                        }

                        // The view is told before any folder fetch started above completes; those
                        // results arrive later through refresh.
                        mView.loadCompanies();
                    }
                });
    }

    @Override
    public void getRootList(final String companyId, final int position) {
        // companyId should already be a key in expandableData so the group stays at position; an
        // unknown id is added as a new key at the end of the map.
        mKnowledgeViewData.getRootList(companyId).compose(RxUtil.applyAsySchedulers()).compose(RxUtil.<List<ShareFolder>>error(mView)).compose(RxUtil.loadingView(mView))
                .compose(this.<List<ShareFolder>>bindToDestroyEvent()).subscribe(new Subscriber<List<ShareFolder>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure the flag at position stays false and the group keeps its old list.
                mView.refresh();
            }

            @Override
            public void onNext(List<ShareFolder> result) {
                childLoaded[position] = true;
                // An empty result gets one placeholder with root_id empty_flag, so a loaded group
                // always has at least one child. The returned list itself is modified.
                if (result.size() == 0) {
                    ShareFolder emptyFlagFolder = new ShareFolder();
                    emptyFlagFolder.root_id = "empty_flag";
                    result.add(emptyFlagFolder);
                }
                expandableData.put(companyId, result);
                mView.refresh();
            }
        });
    }

    @Override
    public Boolean[] getChildLoaded() {
        return childLoaded;
    }

    @Override
    public LinkedHashMap<String, List<ShareFolder>> getExpandableData() {
        return expandableData;
    }

    @Override
    public List<Company> getLocalCompaniesData() {
        return mCompanies;
    }

    @Override
    public void starShareFolder(String rootId, final boolean isStar, final int groupPosition, final int childPosition) {
        mKnowledgeViewData.starRootNode(rootId, isStar).compose(RxUtil.applyAsySchedulers()).compose(RxUtil.<Void>error(mView)).compose(RxUtil.loadingView(mView)).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.handleStarActionSuccess(groupPosition, childPosition, isStar);
                    }
                });
    }

    @Override
    public boolean getOnlyMine() {
        return mOnlyMine;
    }

    @Override
    public boolean getHasOneCompany() {
        return mHasOneCompany;
    }
}
