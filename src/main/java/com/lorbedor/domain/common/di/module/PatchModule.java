package com.lorbedor.domain.common.di.module;

/**
 * Module of the patch components. The patches are built through their @Inject constructors, so it
 * provides nothing of its own.
 */
@dagger.Module
public class PatchModule {
}
