/*
 * Drives a screen for a company card. It loads a company's settings and the user's card, offers
 * work sites and jobs to pick from, joins a company by code or by id, updates an existing card,
 * and approves or refuses a join request. Company data comes from CompanyViewData, cards from
 * PassportViewData, approvals from ContactViewData and verify-code images from OauthViewData.
 * Several loads take a value the caller already holds and fetch from the network only when that
 * value is null. Both initDataById variants report the setting through onRequestSettingSuccess
 * before doing anything else with it.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.event.RefuseAgreeApprovalEvent;
import com.lorbedor.presentation.ui.mine.view.IEditCompanyCardView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EditCompanyCardPresenter<T extends IEditCompanyCardView> extends BasePresenter<T> implements IEditCompanyCardPresenter {

    CompanyViewData mCompanyViewData;
    PassportViewData mPassportViewData;
    private final ContactViewData mContactViewData;
    private final OauthViewData mOauthViewData;

    public EditCompanyCardPresenter(CompanyViewData companyViewData, PassportViewData passportViewData
            , ContactViewData contactViewData, OauthViewData oauthViewData) {
        mCompanyViewData = companyViewData;
        mPassportViewData = passportViewData;
        mContactViewData = contactViewData;
        mOauthViewData = oauthViewData;
    }

    @Override
    public void getWorkLocations(String companyId) {
        // The work sites go to the pick dialog exactly as returned.
        mCompanyViewData.getWorkLocationsWithId(companyId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<List<CompanyWorkSite>>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<List<CompanyWorkSite>>() {
                    @Override
                    public void onNext(List<CompanyWorkSite> workSites) {
                        (mView).showWorkLocationPickDialog(workSites);
                    }
                });
    }

    @Override
    public void joinCompanyByCode(String companyCode, String verifyCode, String companyName, String workLocation,
                                  String job, String jobNumber, String workPhone, String department, String ticket,
                                  String randstr, String job_id, String department_id) {
        // A null or empty department is sent as null rather than as an empty string; the other
        // fields pass through unchanged. Both join paths share joinSubscriber, so they handle
        // results the same way.
        mCompanyViewData.joinCompanyByCode(companyCode, verifyCode, companyName, workLocation, job, jobNumber,
                workPhone, TextUtils.isEmpty(department) ? null : department, ticket, randstr, job_id, department_id)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingDialog(mView))
                .subscribe(joinSubscriber());
    }

    @Override
    public void joinCompanyById(String companyId, String companyName, String workLocation, String job, String jobNumber, String workPhone, String department, String job_id, String department_id) {
        mCompanyViewData.joinCompanyById(companyId, companyName, workLocation, job, jobNumber, workPhone,
                TextUtils.isEmpty(department) ? null : department, job_id, department_id)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingDialog(mView))
                .subscribe(joinSubscriber());
    }

    /**
     * A new Subscriber is built for each call because an RxJava 1 Subscriber cannot be subscribed
     * again once it has been unsubscribed. Its onError does all of the error display for joins:
     * two API error codes get an audit message, and everything else goes to showError.
     */
    private Subscriber<Boolean> joinSubscriber() {
        return new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof APIException) {
                    // Error code 80001 shows the error_code_80001 string and 80002 shows
                    // error_code_80002, each as an audit message that skips showError. Any other
                    // code, or an error that is not an APIException, falls through to showError.
                    if (((APIException) e).errorCode == 80001) {
                        (mView).showNeedAuditMessage(R.string.error_code_80001);
                        return;
                    } else if (((APIException) e).errorCode == 80002) {
                        (mView).showNeedAuditMessage(R.string.error_code_80002);
                        return;
                    }
                }
                (mView).showError(e);
            }

            // Any emitted value, true or false, counts as a successful join.
            @Override
            public void onNext(Boolean aVoid) {
                (mView).showJoinSuccessMessage();
            }
        };
    }


    @Override
    public void updateCompanyCard(String companyId, String companyName, String job, String jobNumber, String workLocation, String workPhone) {
        // The update goes through PassportViewData, not CompanyViewData, and only an emitted item
        // triggers onUpdateCompanyCardSuccess.
        mPassportViewData.updateCompanyCard(companyId, companyName, job, jobNumber, workLocation, workPhone)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        (mView).onUpdateCompanyCardSuccess();
                    }
                });
    }

    @Override
    public void initDataById(String companyId, final CompanySetting companySetting) {
        // The subscriber ignores the value because requestCompanySetting already hands the setting
        // to the view in its doOnNext. This overload only adds the loading dialog and error
        // handling.
        requestCompanySetting(companyId, companySetting)
                .compose(RxUtil.<CompanySetting>loadingDialog(mView))
                .compose(RxUtil.<CompanySetting>error(mView))
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onNext(CompanySetting companySetting) {
                    }
                });
    }

    @Override
    public void initDataById(final String companyId, final CompanySetting companySetting, final Company.CompanyCard companyCard) {
        // Runs in two stages. First the setting, cached or fetched, is reported through
        // requestCompanySetting. Then the card is resolved on the io scheduler. The setting value
        // only gates the card lookup, so a failed setting load means no card request is made.
        requestCompanySetting(companyId, companySetting)
                .observeOn(Schedulers.io())
                .flatMap(new Func1<CompanySetting, Observable<Company.CompanyCard>>() {
                    @Override
                    public Observable<Company.CompanyCard> call(CompanySetting t) {
                        // Prefers the card passed in. When companyCard is non-null, first stops
                        // after it and getCompanyCard is never subscribed. When it is null, the
                        // remote card is used. If that is also null, first ends the stream with
                        // NoSuchElementException.
                        return Observable.concat(
                                Observable.just(companyCard),
                                mPassportViewData.getCompanyCard(companyId))
                                .first(new Func1<Company.CompanyCard, Boolean>() {
                                    @Override
                                    public Boolean call(Company.CompanyCard companyCard) {
                                        return companyCard != null;
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtil.<Company.CompanyCard>loadingDialog(mView))
                .compose(RxUtil.<Company.CompanyCard>error(mView))
                .subscribe(new SimpleSubscriber<Company.CompanyCard>() {
                    // The observeOn(mainThread) above makes refreshView and the dialog transformer
                    // run on the Android main thread, even though the lookup ran on io.
                    @Override
                    public void onNext(Company.CompanyCard companyCard1) {
                        (mView).refreshView(companyCard1);
                    }
                });
    }


    /**
     * Returns the given companySetting if it is non-null, otherwise the result of getCompanyById.
     * concat subscribes to the remote source only after the just source completes, and first
     * unsubscribes on the first non-null value. So passing a setting skips the network entirely,
     * while passing null makes one getCompanyById request. If both are null, the result errors
     * with NoSuchElementException.
     */
    private Observable<CompanySetting> requestCompanySetting(String companyId, final CompanySetting companySetting) {
        return Observable.concat(
                Observable.just(companySetting),
                mCompanyViewData.getCompanyById(companyId))
                .first(new Func1<CompanySetting, Boolean>() {
                    @Override
                    public Boolean call(CompanySetting companySetting) {
                        return companySetting != null;
                    }
                }).compose(RxUtil.<CompanySetting>applyAsySchedulers())
                .doOnNext(new Action1<CompanySetting>() {
                    // The view learns of the setting as a side effect, so each subscription
                    // triggers onRequestSettingSuccess before the subscriber's own onNext.
                    @Override
                    public void call(CompanySetting setting) {
                        (mView).onRequestSettingSuccess(setting);
                    }
                });
    }

    @Override
    public void initDataByCode(String companyCode, CompanySetting companySetting) {
        // Uses the same cache-first lookup as requestCompanySetting, but by company code and
        // without the doOnNext, so the view is notified in onNext instead. A non-null
        // companySetting argument means getCompanyByCode is never called.
        Observable.concat(
                Observable.just(companySetting),
                mCompanyViewData.getCompanyByCode(companyCode))
                .first(new Func1<CompanySetting, Boolean>() {
                    @Override
                    public Boolean call(CompanySetting companySetting) {
                        return companySetting != null;
                    }
                })
                .compose(RxUtil.<CompanySetting>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onNext(CompanySetting companySetting) {
                        (mView).onRequestSettingSuccess(companySetting);
                    }
                });
    }

    @Override
    public void getCompanyJobs(String companyId) {
        // Makes a single request with arguments 1 and 20 and hands that list to the job dialog as
        // it is.
        mCompanyViewData.getCompanyJobs(companyId, 1, 20)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<CompanyJob>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ArrayList<CompanyJob> companyJobs) {
                        (mView).showSelectJobDialog(companyJobs);
                    }
                });
    }

    @Override
    public void agreeApprovalUser(final String project_id, String account_id, String department_id, String work_site_id,
                                  String job_id, String job_number, String contact_phone) {
        mContactViewData.agreeUserJoin(project_id, account_id, department_id, work_site_id, job_id,
                job_number, contact_phone)
                .compose(RxUtil.<Void>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // The event, carrying true and the project_id, is posted before
                        // finishView. project_id is final so that this inner class can read it.
                        MDEventBus.getBus().post(new RefuseAgreeApprovalEvent(true, project_id));
                        (mView).finishView();
                    }
                });
    }

    @Override
    public void refuseApprovalUser(String project_id, String account_id) {
        // The server's Boolean is passed to refuseSuccess unchanged, so the view decides what
        // false means.
        mContactViewData.refuseUserJoin(project_id, account_id)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        (mView).refuseSuccess(aBoolean);
                    }
                });
    }

    @Override
    public void getVerifyCodeImage() {
        // Fetches a verify-code image URL and passes it straight to loadVerifyCodeImage.
        mOauthViewData.verifyCode()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String imageUrl) {
                        (mView).loadVerifyCodeImage(imageUrl);
                    }
                });
    }

    @Override
    public void getComanySetting(final String companyCode) {
        mCompanyViewData.getCompanyByCode(companyCode)
                .compose(RxUtil.<CompanySetting>commonWithDialogDelay(mView))
                .compose(this.<CompanySetting>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    // onCompleted runs only after a successful stream, so loadData follows
                    // renderCompanySetting. On error, the Rx contract skips onCompleted, and this
                    // subscriber shows nothing itself.
                    @Override
                    public void onCompleted() {
                        (mView).loadData();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CompanySetting companySetting) {
                        (mView).renderCompanySetting(companySetting);
                    }
                });
    }
}
