/*
 * Declares the members-injection entry points for the base screens and the objects that dependent
 * components may read. Anything not exposed here or in UtilComponent stays hidden from those
 * components.
 */
package com.lorbedor.presentation.common.di.componet;

import android.content.Context;

import com.lorbedor.data.di.module.ApiConfigModule;
import com.lorbedor.data.di.module.ApiServiceModule;
import com.lorbedor.data.di.module.DataSourceModule;
import com.lorbedor.data.di.module.RepositoryModule;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.presentation.common.di.module.ApplicationModule;
import com.lorbedor.presentation.common.di.module.UtilModule;
import com.lorbedor.presentation.ui.base.BaseActivity2V2;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseEditImageActivityV2;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * The application-wide graph, built once in LorbedorApp. Screen components depend on it and read
 * the bindings exposed here and in UtilComponent.
 */
@Singleton
@Component(modules = {ApplicationModule.class, RepositoryModule.class, ApiServiceModule.class,
        ApiConfigModule.class, DataSourceModule.class, UtilModule.class})
public interface ApplicationComponent extends UtilComponent {

    // Dagger fills only the @Inject fields declared in the parameter's type and its supertypes. A
    // subclass passed here does not get its own fields injected.
    void inject(BaseActivityV2 baseActivity);

    void inject(BaseActivity2V2 baseActivity);

    void inject(BaseActivity3V2 baseActivity);

    void inject(BaseActivityNoShadowV2 baseActivity);

    void inject(BaseFragmentNoShdow baseActivity);

    void inject(BaseEditImageActivityV2 baseActivity);

    // Dependent components such as ActivityComponent can see only these provision methods and
    // those inherited from UtilComponent.
    Context context();

    GlobalEntity globalEntity();

    IAppParam appParam();

    Retrofit retrofit();
}
