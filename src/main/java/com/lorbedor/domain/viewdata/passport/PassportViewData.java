/*
 * Forwards account and profile requests to IPassportRepository: password check and change, account
 * change, captcha sending, profile and company card edits, scale and setting choices, and project
 * email verification. Each method returns the repository's Observable untouched, with no mapping
 * and no state beyond the repository reference. Dagger supplies that repository through the
 * injected constructor.
 */
package com.lorbedor.domain.viewdata.passport;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import javax.inject.Inject;

import rx.Observable;

public class PassportViewData extends BaseViewData<Void> {

    private IPassportRepository mPassportRepository;

    @Inject
    public PassportViewData(IPassportRepository passportRepository) {
        mPassportRepository = passportRepository;
    }

    public Observable<Boolean> checkPassword(String password) {
        return mPassportRepository.checkPassword(password);
    }

    public Observable<Boolean> modifyPassword(String old, String password, String confirm) {
        return mPassportRepository.modifyPassword(old, password, confirm);
    }

    public Observable<Void> modifyAccount(String account, String code) {
        return mPassportRepository.modifyAccount(account, code);
    }

    public Observable<Boolean> sendCaptcha(String account) {
        return mPassportRepository.sendCaptcha(account);
    }

    /**
     * Unlike sendCaptcha, this goes to the repository's sendVerifyCode and passes the ticket and
     * randstr strings along with the account.
     */
    public Observable<Boolean> sendNewCaptcha(String account, String ticket, String randstr) {
        return mPassportRepository.sendVerifyCode(account,ticket, randstr);
    }

    public Observable<Void> updatePersonalProfile(String uri, String nick, String organize, String occupation, String birthday, int sex) {
        return mPassportRepository.updatePersonalProfile(uri, nick, organize, occupation, birthday, sex);
    }

    public Observable<Company.CompanyCard> getCompanyCard(String companyId) {
        return mPassportRepository.getCompanyCard(companyId);
    }

    /**
     * The repository's third argument is always null from here; the caller's six values fill the
     * rest in the same order.
     */
    public Observable<Void> updateCompanyCard(String companyId, String companyName, String job, String jobNumber, String workLocation, String workPhone) {
        return mPassportRepository.updateCompanyCard(companyId, companyName, null, job, jobNumber, workLocation, workPhone);
    }

    public Observable<Void> selectPassportScale(int scaleType) {
        return mPassportRepository.selectPassportScale(scaleType);
    }

    public Observable<Void> updatePassportSetting(int setting, boolean isOpen) {
        return mPassportRepository.updatePassportSetting(setting, isOpen);
    }

    public Observable<EmailVerfyData> getProjectEmailIsVerify() {
        return mPassportRepository.getProjectEmailIsVerify();
    }

    public Observable<Boolean> sendProjectBindEmail() {
        return mPassportRepository.sendProjectBindEmail();
    }

    /**
     * Uses the two-argument overload of sendProjectBindEmail, while sendProjectBindEmail above
     * calls the one with no arguments.
     */
    public Observable<Boolean> newSendProjectBindEmail(String ticket, String randstr){
        return mPassportRepository.sendProjectBindEmail(ticket, randstr);
    }
}
