package com.lorbedor.data.model.global;

import dagger.internal.Factory;

/**
 * Builds GlobalEntity objects for injection; as an enum with one constant it exists only once.
 */
public enum GlobalEntity_Factory implements Factory<GlobalEntity> {
  INSTANCE;

  @Override
  public GlobalEntity get() {
    // A fresh GlobalEntity is created on every call; sharing one would depend on scoping outside
    // this class.
    return new GlobalEntity();
  }

  public static Factory<GlobalEntity> create() {
    return INSTANCE;
  }
}
