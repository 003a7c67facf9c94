/*
 * Binds IAmbassadorPresenter to an AmbassadorPresenter built from the AmbassadorData the component
 * provides.
 */
package com.lorbedor.presentation.ui.share.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.share.AmbassadorData;
import com.lorbedor.presentation.ui.share.presenter.IAmbassadorPresenter;
import com.lorbedor.presentation.ui.share.presenter.impl.AmbassadorPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module of the ambassador page.
 */
@Module
public class AmbassadorModule {

    /**
     * The PerActivity scope makes Dagger build this presenter once per component and reuse it.
     */
    @PerActivity
    @Provides
    IAmbassadorPresenter provideAmbassadorPresenter(AmbassadorData data) {
        return new AmbassadorPresenter(data);
    }
}
