/*
 * Dagger module that builds the presenters of the registration and guide screens from view data
 * objects supplied by the component, and returns each one behind its presenter interface. Every
 * method is @PerActivity, so within one RegisterComponent each presenter is built once and then
 * reused for later requests.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.login.presenter.CountrySelectPresenter;
import com.lorbedor.presentation.ui.login.presenter.GuideToContactPresenter;
import com.lorbedor.presentation.ui.login.presenter.GuideToSelectUserKindPresenter;
import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;
import com.lorbedor.presentation.ui.login.presenter.IGuideToContactPresenter;
import com.lorbedor.presentation.ui.login.presenter.IGuideToSelectUserKindPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterIdentifyCodePresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterSetPasswordPresenter;
import com.lorbedor.presentation.ui.login.presenter.RegisterAccountPresenter;
import com.lorbedor.presentation.ui.login.presenter.RegisterIdentifyCodePresenter;
import com.lorbedor.presentation.ui.login.presenter.RegisterSetPasswordPresenter;

import dagger.Provides;

@dagger.Module
public class RegisterModule {

    /**
     * The account and identify-code presenters take the same pair of view data objects, register
     * and passport.
     */
    @Provides
    @PerActivity
    IRegisterAccountPresenter provideRegisterAccountPresenter(
            RegisterViewData registerViewData,
            PassportViewData passportViewData) {
        return new RegisterAccountPresenter(registerViewData, passportViewData);
    }

    @Provides
    @PerActivity
    IRegisterIdentifyCodePresenter provideRegisterIdentifyCodePresenter(
            RegisterViewData registerViewData,
            PassportViewData passportViewData) {
        return new RegisterIdentifyCodePresenter(registerViewData, passportViewData);
    }

    /**
     * Setting the password also needs the current-user view data and OAuth view data, and no other
     * method here takes OAuth view data.
     */
    @Provides
    @PerActivity
    IRegisterSetPasswordPresenter provideRegisterSetPasswordPresenter(
            RegisterViewData registerViewData,
            CurUserViewData curUserViewData,
            OauthViewData oauthViewData) {
        return new RegisterSetPasswordPresenter(registerViewData, curUserViewData, oauthViewData);
    }

    /**
     * Needs only register view data, which supplies the country code lists.
     */
    @Provides
    @PerActivity
    ICountrySelectPresenter provideCountrySelectPresenter(RegisterViewData registerViewData) {
        return new CountrySelectPresenter<>(registerViewData);
    }

    /**
     * Takes no dependencies; the presenter gets the current user through its base class.
     */
    @Provides
    @PerActivity
    IGuideToContactPresenter provideGuideToContactPresenter() {
        return new GuideToContactPresenter<>();
    }

    /**
     * Needs passport view data to save the chosen kind, and current-user view data to update the
     * local user afterwards.
     */
    @Provides
    @PerActivity
    IGuideToSelectUserKindPresenter provideGuideToSelectUserKindPresenter(
            PassportViewData passportViewData,
            CurUserViewData curUserViewData) {
        return new GuideToSelectUserKindPresenter<>(passportViewData, curUserViewData);
    }
}
