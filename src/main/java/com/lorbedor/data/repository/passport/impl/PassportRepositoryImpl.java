/*
 * Implements the passport repository by forwarding each call to an IPassportService proxy taken
 * from ApiServiceProxy. The session token from GlobalEntity is added as the first argument. The
 * token is read when the repository method is called, not when the Observable is subscribed to, so
 * an Observable built before the token changes still carries the old one. Dagger builds the class
 * through its @Inject constructor. No results are cached, and only getUnReadCount checks the token
 * before sending.
 */
package com.lorbedor.data.repository.passport.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.passport.IPassportService;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.dalteza.utils.DateUtil;

import javax.inject.Inject;

import rx.Observable;

public class PassportRepositoryImpl implements IPassportRepository{

    /**
     * Both dependencies are set once in the constructor and shared by every method. Nothing here
     * reassigns them.
     */
    ApiServiceProxy mApiServiceProxy;
    GlobalEntity mGlobalEntity;

    @Inject
    public PassportRepositoryImpl(ApiServiceProxy ApiServiceProxy,
                                  GlobalEntity globalEntity) {
        mApiServiceProxy = ApiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Reuses the password-update endpoint, passing null for both new-password arguments, so the
     * same service call also serves as a check.
     */
    @Override
    public Observable<Boolean> checkPassword(String password){
        return mApiServiceProxy.getProxy(IPassportService.class).updatePassportPwd(mGlobalEntity.getToken(), password, null, null);
    }

    /**
     * The three passwords go to the service in the same order they arrive.
     */
    @Override
    public Observable<Boolean> modifyPassword(String oldPassword, String newPassword, String oldPassword2){
        return mApiServiceProxy.getProxy(IPassportService.class).updatePassportPwd(mGlobalEntity.getToken(), oldPassword, newPassword, oldPassword2);
    }

    @Override
    public Observable<Void> modifyAccount(String account, String authCode){
        return mApiServiceProxy.getProxy(IPassportService.class).updatePassportAccount(mGlobalEntity.getToken(), account, authCode);
    }

    @Override
    public Observable<Boolean> sendCaptcha(String account){
        return mApiServiceProxy.getProxy(IPassportService.class).sendVerifyCode(mGlobalEntity.getToken(), account);
    }

    @Override
    public Observable<Boolean> sendVerifyCode(String account, String ticket, String randstr){
        return mApiServiceProxy.getProxy(IPassportService.class).newSendVerifyCode(mGlobalEntity.getToken(), account, ticket, randstr);
    }

    /**
     * The service takes these in a different order from this method (fullName, gender, company,
     * profession, birthday, avatarUrl). Keep the mapping in step if either signature changes.
     */
    @Override
    public Observable<Void> updatePersonalProfile(String avatarUrl, String fullName, String company, String profession, String birthday, int gender){
        return mApiServiceProxy.getProxy(IPassportService.class).updatePassportDetail(mGlobalEntity.getToken(), fullName, gender, company, profession, birthday, avatarUrl);
    }

    @Override
    public Observable<Company.CompanyCard> getCompanyCard(String userId){
        return mApiServiceProxy.getProxy(IPassportService.class).getUserCard(mGlobalEntity.getToken(), userId);
    }

    /**
     * The service order differs from this method's: workPhone and workLocation come before job and
     * jobNumber.
     */
    @Override
    public Observable<Void> updateCompanyCard(String companyId, String userId, String department, String job, String jobNumber,
                                              String workLocation, String workPhone){
        return mApiServiceProxy.getProxy(IPassportService.class).updateUserCard(mGlobalEntity.getToken(), companyId, userId, department, workPhone, workLocation, job, jobNumber);
    }

    /**
     * This is the only method that checks its state first. If GlobalEntity is null or the token is
     * empty, it returns Observable.error(null) without any request, so subscribers get onError
     * with no non-null Throwable to rely on. Otherwise it also sends the device's current time
     * zone from DateUtil.
     */
    @Override
    public Observable<UnReadCount> getUnReadCount(){
        return mGlobalEntity != null && !TextUtils.isEmpty(mGlobalEntity.getToken())?
                mApiServiceProxy.getProxy(IPassportService.class).getUnReadCount(mGlobalEntity.getToken(), DateUtil.getCurTimeZone()) : Observable.error(null);
    }

    /**
     * The scaleId is passed straight through, so it must be one of the PassportScale codes for the
     * service to recognise it.
     */
    @Override
    public Observable<Void> selectPassportScale(@PassportScale int scaleId){
        return mApiServiceProxy.getProxy(IPassportService.class).addPassportScale(mGlobalEntity.getToken(), scaleId);
    }

    @Override
    public Observable<Void> updatePassportSetting(@SettingType int settingType, boolean checked){
        return mApiServiceProxy.getProxy(IPassportService.class).updatePassportSetting(mGlobalEntity.getToken(), settingType, checked);
    }

    @Override
    public Observable<EmailVerfyData> getProjectEmailIsVerify(){
        return mApiServiceProxy.getProxy(IPassportService.class).getProjectEmailIsVerify(mGlobalEntity.getToken());
    }

    /**
     * Without a ticket and randstr. The overload below adds them, as sendVerifyCode does compared
     * with sendCaptcha.
     */
    @Override
    public Observable<Boolean> sendProjectBindEmail(){
        return mApiServiceProxy.getProxy(IPassportService.class).sendProjectBindEmail(mGlobalEntity.getToken());
    }

    @Override
    public Observable<Boolean> sendProjectBindEmail(String ticket, String randstr){
        return mApiServiceProxy.getProxy(IPassportService.class).sendProjectBindEmail(mGlobalEntity.getToken(), ticket, randstr);
    }
}
