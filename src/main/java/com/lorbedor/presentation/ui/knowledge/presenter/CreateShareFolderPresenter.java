/*
 * Drives the screen that creates a share folder. createShareFolder first turns the chosen members
 * into a JSON string via KnowledgeViewData, then creates the folder and passes it to the view. The
 * initCompanyData overloads load the company list, including a personal entry labelled with the
 * share_with_friend string, and choose which company the view shows. The last company used is kept
 * in user preferences under one key. Every chain is bound to the presenter's destroy event and
 * talks to the inherited mView, so a view must be attached before these methods run.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ICreateShareFolderView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class CreateShareFolderPresenter<T extends ICreateShareFolderView> extends BasePresenter<T> implements ICreateShareFolderPresenter {
    private KnowledgeViewData mKnowledgeViewData;
    private CompanyViewData mCompanyViewData;

    public CreateShareFolderPresenter(KnowledgeViewData mKnowledgeViewData, CompanyViewData mCompanyViewData) {
        this.mKnowledgeViewData = mKnowledgeViewData;
        this.mCompanyViewData = mCompanyViewData;
    }

    /**
     * Nothing happens until subscribe; members are serialized before the create request, so a
     * failure in buildMemberJsonEntity means no folder is created.
     */
    @Override
    public void createShareFolder(final String name, List<FolderMember> members, final String companyId, final String appId) {
        Observable.just(members)
                .flatMap(new Func1<List<FolderMember>, Observable<String>>() {
                    @Override
                    public Observable<String> call(List<FolderMember> members) {
                        return mKnowledgeViewData.buildMemberJsonEntity(members);
                    }
                })
                .flatMap(new Func1<String, Observable<ShareFolder>>() {
                    @Override
                    public Observable<ShareFolder> call(String paramStr) {
                        // "project_mine" marks the personal space and is sent as a null company;
                        // for example, companyId "project_mine" calls createShareFolder(name,
                        // json, null, appId). TextUtils.equals treats a null companyId as unequal,
                        // so a null goes through the else branch and is also passed on as null.
                        if (TextUtils.equals(companyId, "project_mine")) {
                            return mKnowledgeViewData.createShareFolder(name, paramStr, null, appId);
                        } else {
                            return mKnowledgeViewData.createShareFolder(name, paramStr, companyId, appId);
                        }
                    }
                })
                .compose(this.<ShareFolder>bindToDestroyEvent())
                .compose(RxUtil.<ShareFolder>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<ShareFolder>() {
                    @Override
                    public void onNext(ShareFolder folder) {
                        mView.onCreateSuccess(folder);
                    }
                });
    }

    /**
     * When defaultCompany is given but has no enabled match in the list, the view shows
     * invalid_net and closes, and the return skips the suggestion step. When a match is found, the
     * view is updated twice: first with that company, then with the suggested one.
     */
    @Override
    public void initCompanyData(final Company defaultCompany) {
        mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.share_with_friend))
                .compose(RxUtil.<List<Company>>common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        if (defaultCompany != null) {
                            Company enableCompany = CompanyBiz.getEnabledCompany(defaultCompany, companies);
                            if (null == enableCompany) {
                                mView.showMsg(R.string.invalid_net);
                                mView.finishView();
                                return;
                            }
                            mView.updateSelectedCompany(enableCompany);
                        }
                        // The stored id is "" when nothing has been saved yet, and it is handed to
                        // getSuggestCompany together with the default company's id, or null when
                        // there is no default.
                        String lastCompanyId = getLastCompanyId();
                        mView.updateSelectedCompany(CompanyBiz.getSuggestCompany(defaultCompany == null ? null : defaultCompany.companyId, lastCompanyId, companies));
                    }
                });
    }

    /**
     * With a null or empty projectid this does nothing visible; the list is loaded but no company
     * is selected.
     */
    @Override
    public void initCompanyData(final String projectid) {
        mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.share_with_friend))
                .compose(RxUtil.<List<Company>>common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        if(!TextUtils.isEmpty(projectid)){
                            Company enableCompany = CompanyBiz.getEnabledCompany(projectid, companies);
                            if(enableCompany!=null){
                                mView.updateSelectedCompany(enableCompany);
                            }else {
                                mView.showMsg(R.string.invalid_net);
                                mView.finishView();
                            }
                        }
                    }
                });
    }

    /**
     * A null or empty id is saved as "project_mine", the same marker createShareFolder maps to a
     * null company. getLastCompanyId therefore returns "" only if nothing has ever been saved.
     */
    @Override
    public void saveCompanyId(String companyId) {
        companyId = TextUtils.isEmpty(companyId) ? "project_mine" : companyId;
        // The key must match the one read in getLastCompanyId.
        util().preferenceManager().uPut("last_create_share_folder_company_id", companyId);
    }

    @Override
    public String getLastCompanyId() {
        return util().preferenceManager().uGet("last_create_share_folder_company_id", "");
    }
}
