/*
 * Exposes company data to the view layer as RxJava Observables, combining a local company data
 * source with a remote repository. Local reads such as getCompanies sort or filter what the store
 * emits. getCompaniesFromNet writes a non-empty network result back into the store, and
 * refreshCompanies falls back to that sorted local list when the network call errors. Most
 * remaining methods pass their arguments straight to the repository. Job lists get pinyin initials
 * and are sorted, and app settings are parsed by hand from a raw JSON response body.
 */
package com.lorbedor.domain.viewdata.company;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanyCreate;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.util.PinYinUtil;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class CompanyViewData extends BaseViewData<Company> {

    /**
     * Local store, used for cached company lists and per-company app settings.
     */
    ICompanyDataSource mCompanyDataSource;

    /**
     * Remote source for every network call in this class.
     */
    ICompanyRepository mCompanyRepository;

    @Inject
    public CompanyViewData(ICompanyRepository companyRepository, ICompanyDataSource companyDataSource) {
        this.mCompanyDataSource = companyDataSource;
        this.mCompanyRepository = companyRepository;
    }

    /**
     * Sorts the emitted list in place with Company's own compareTo and re-emits that same
     * instance, so the store's list object is mutated and must be non-null.
     */
    public Observable<List<Company>> getCompanies() {
        return mCompanyDataSource.getCompanyList().map(new Func1<List<Company>, List<Company>>() {
            @Override
            public List<Company> call(List<Company> companies) {
                Collections.sort(companies, new Comparator<Company>() {
                    @Override
                    public int compare(Company o1, Company o2) {
                        return o1.compareTo(o2);
                    }
                });
                return companies;
            }
        });
    }

    /**
     * Scans the local list in its stored, unsorted order and emits the first company whose
     * companyStatus is 0 or 2; it emits null for an empty list or when nothing matches. Example:
     * statuses [1, 2, 0] emit the second company.
     */
    public Observable<Company> getDefaultCompany() {
        return mCompanyDataSource.getCompanyList().flatMap(new Func1<List<Company>, Observable<Company>>() {
            @Override
            public Observable<Company> call(List<Company> companies) {
                if (companies.size() == 0) {
                    return Observable.just(null);
                }
                for (Company company : companies) {
                    if (company.companyStatus == 0 || company.companyStatus == 2) {
                        return Observable.just(company);
                    }
                }
                return Observable.just(null);
            }
        });
    }

    /**
     * The Company built from myCompanyName is appended after getCompanies has sorted, so it always
     * sits last, whatever its name would sort to.
     */
    public Observable<List<Company>> getCompaniesWithMine(final String myCompanyName) {
        return getCompanies()
                .map(new Func1<List<Company>, List<Company>>() {
                    @Override
                    public List<Company> call(List<Company> companies) {
                        if (companies != null) {
                            companies.add(new Company(myCompanyName));
                        } else {
                            companies = null;
                        }
                        return companies;
                    }
                });
    }

    /**
     * Network first; on any error the stream switches to the local list. A successful network
     * result arrives in repository order, while the fallback is sorted by getCompanies.
     */
    public Observable<List<Company>> refreshCompanies() {
        return getCompaniesFromNet()
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<Company>>>() {
                    @Override
                    public Observable<? extends List<Company>> call(Throwable throwable) {
                        return getCompanies();
                    }
                });
    }

    /**
     * Only a non-null, non-empty result is written to the store, so an empty response never wipes
     * cached companies. The write is subscribed fire-and-forget, so the caller may receive the
     * list before the cache update finishes.
     */
    public Observable<List<Company>> getCompaniesFromNet() {
        return mCompanyRepository.getCompanyList().doOnNext(new Action1<List<Company>>() {
            @Override
            public void call(List<Company> companyList) {
                if (companyList != null && companyList.size() > 0) {
                    mCompanyDataSource.updateCompanyList(companyList).subscribe();
                }
            }
        });
    }

    public Observable<List<String>> refreshDepartmentList(String companyId) {
        return mCompanyRepository.getDepartmentList(companyId);
    }

    public Observable<List<CompanyDepartment>> getDepartmentWithIdList(String companyId) {
        return mCompanyRepository.getDepartmentListWithId(companyId);
    }

    public Observable<List<String>> getWorkLocations(String companyId) {
        return mCompanyRepository.getWorkLocationList(companyId);
    }

    public Observable<List<CompanyWorkSite>> getWorkLocationsWithId(String companyId) {
        return mCompanyRepository.getWorkLocationListWithId(companyId);
    }

    public Observable<CompanySetting> getCompanyByCode(String companyCode) {
        return mCompanyRepository.getCompanyByCode(companyCode);
    }

    public Observable<Boolean> checkVerifyCode(String companyId, String code, String capTicket_, String capRandstr_) {
        return mCompanyRepository.checkVerifyCode(companyId, code, capTicket_, capRandstr_);
    }

    /**
     * The repository takes department before job, so the arguments are reordered here; keep that
     * order if either signature changes.
     */
    public Observable<Boolean> joinCompanyByCode(String companyId, String code, String name, String workLocation, String job, String jobNumber, String workPhone, String department, String capTicket_, String capRandstr_, String job_id, String department_id) {
        return mCompanyRepository.joinCompanyByCode(companyId, code, name, workLocation, department, job, jobNumber, workPhone, capTicket_, capRandstr_, job_id, department_id);
    }

    public Observable<CompanySetting> getCompanyById(String companyId) {
        return mCompanyRepository.getCompanyById(companyId);
    }

    public Observable<Void> refuseCompanyInvitation(String companyId) {
        return mCompanyRepository.refuseCompanyInvitation(companyId);
    }

    /**
     * Same reordering as joinCompanyByCode: department is passed ahead of job.
     */
    public Observable<Boolean> joinCompanyById(String companyId, String name, String workLocation, String job, String jobNumber, String workPhone, String department, String job_id, String department_id) {
        return mCompanyRepository.joinCompanyById(companyId, name, workLocation, department, job, jobNumber, workPhone, job_id, department_id);
    }

    public Observable<CompanyCreate> getCreateCompanyUrl() {
        return mCompanyRepository.getCreateCompanyUrl();
    }

    public Observable<Company> createCompany(String companyName, String job, String email) {
        return mCompanyRepository.createCompany(companyName, job, email);
    }

    public Observable<Void> preengageConsultant(String consultantId, boolean isVip) {
        return mCompanyRepository.preengageConsultant(consultantId, isVip);
    }

    public Observable<Void> uploadAttanceConfig(String companyId, String wifi) {
        return mCompanyRepository.uploadAttanceConfig(companyId, wifi);
    }

    /**
     * The list must be non-null. Each job's pinYin is set from PinYinUtil.getInitial(job_name)
     * before Collections.sort runs with CompanyJob's natural ordering, and the same list is
     * mutated and returned.
     */
    public Observable<ArrayList<CompanyJob>> getCompanyJobs(String companyId, int pageIndex, int pageSize) {
        return mCompanyRepository.getCompanyJobs(companyId, pageIndex, pageSize).
                map(new Func1<ArrayList<CompanyJob>, ArrayList<CompanyJob>>() {
                    @Override
                    public ArrayList<CompanyJob> call(ArrayList<CompanyJob> list) {
                        for (CompanyJob job : list) {
                            String charRet = PinYinUtil.getInitial(job.job_name);
                            job.pinYin = charRet;
                        }
                        Collections.sort(list);
                        return list;
                    }
                });
    }

    /**
     * Reads the body once with string() and then parses it. getInt, getString and getBoolean throw
     * JSONException when a key is absent or mistyped. The catch then returns the AppSetting with
     * only the fields set before the throw. Example: if fileUploadLimitSize is missing, the two
     * limit counts are filled and every later field keeps its default.
     */
    public Observable<AppSetting> getAppSetting() {
        return mCompanyRepository.getAppSetting().map(new Func1<ResponseBody, AppSetting>() {
            @Override
            public AppSetting call(ResponseBody responseBody) {
                // Created before parsing so that a missing "data" key or any parse error still
                // yields a non-null, default-valued object.
                AppSetting appSetting = new AppSetting();
                try {
                    String json = responseBody.string();
                    JSONObject obj = new JSONObject(json);
                    if (obj.has("data")) {
                        JSONObject data = obj.getJSONObject("data");
                        if (data != null) {
                            appSetting.workflowBatchGetDataLimitCount = data.getInt("workflowBatchGetDataLimitCount");
                            appSetting.worktableBatchOperateDataLimitCount = data.getInt("worktableBatchOperateDataLimitCount");
                            appSetting.fileUploadLimitSize = data.getInt("fileUploadLimitSize");
                            appSetting.downloadAppRedirectUrl = data.getString("downloadAppRedirectUrl");
                            appSetting.onlyAdminCreateApp = data.getBoolean("onlyAdminCreateApp");
                            appSetting.hideDownloadApp = data.getBoolean("hideDownloadApp");
                            appSetting.forbidSuites = data.getString("forbidSuites");
                            // optJSONObject returns null when the key is absent, so createAppDicts
                            // is left unset instead of failing the whole parse; when present it is
                            // kept as raw JSON text.
                            JSONObject createAppDict = data.optJSONObject("createAppDict");
                            if (createAppDict != null) {
                                appSetting.createAppDicts = createAppDict.toString();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return appSetting;
            }
        });
    }

    /**
     * Reads the cached settings for one company, unlike getAppSetting, which always hits the
     * network.
     */
    public Observable<AppSetting> getAppSettingFromLocal(String companyId) {
        return mCompanyDataSource.getAppSetting(companyId);
    }

    /**
     * Synchronous write; the boolean comes straight from the data source.
     */
    public boolean saveSetting(AppSetting setting) {
        return mCompanyDataSource.saveAppSetting(setting);
    }
}
