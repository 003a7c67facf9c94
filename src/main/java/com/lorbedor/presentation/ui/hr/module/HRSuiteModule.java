package com.lorbedor.presentation.ui.hr.module;

import dagger.Module;

/**
 * Dagger module of the HR suite guide. The guide screen injects nothing, so the module binds
 * nothing; it is listed so the component's builder can take one.
 */
@Module
public class HRSuiteModule {
}
