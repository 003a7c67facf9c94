/*
 * Declares the account and profile operations the data layer offers, each returned as an RxJava 1
 * Observable that does nothing until a caller subscribes. Two source-retained annotations hold the
 * int codes that restrict the scale and setting arguments.
 */
package com.lorbedor.data.repository.passport;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.data.model.net.passport.UnReadCount;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import rx.Observable;

public interface IPassportRepository {

    /**
     * Resolves to a Boolean from the service that tells the caller whether the given password was
     * accepted.
     */
    Observable<Boolean> checkPassword(String password);
    Observable<Boolean> modifyPassword(String oldPassword, String newPassword, String oldPassword2);
    Observable<Void> modifyAccount(String account, String authCode);
    Observable<Boolean> sendCaptcha(String account);
    Observable<Boolean> sendVerifyCode(String account, String ticket, String randstr);
    Observable<Void> updatePersonalProfile(String avatarUrl, String fullName, String company, String profession, String birthday, int gender);
    Observable<Company.CompanyCard> getCompanyCard(String userId);
    Observable<Void> updateCompanyCard(String companyId, String userId, String department, String job, String jobNumber,
                                       String workLocation, String workPhone);
    Observable<UnReadCount> getUnReadCount();
    /**
     * Takes one of the PassportScale codes below. The annotation only guides tools, so any int
     * still compiles.
     */
    Observable<Void> selectPassportScale(@PassportScale int scaleId);
    Observable<Void> updatePassportSetting(@SettingType int settingType, boolean checked);
    Observable<EmailVerfyData> getProjectEmailIsVerify();
    Observable<Boolean> sendProjectBindEmail();
    Observable<Boolean> sendProjectBindEmail(String ticket, String randstr);

    /**
     * SOURCE retention keeps this annotation out of the class files, so it gives no runtime check.
     * The ints 1 to 3 are sent to the service as they are.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PassportScale{
        int Personal = 1;
        int Department = 2;
        int Company = 3;
    }

    /**
     * Also kept only in source. The values 9 and 10 reach the service unchanged through
     * updatePassportSetting.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingType{
        int PrivateMobile = 9;
        int PrivateEmail = 10;
    }
}
