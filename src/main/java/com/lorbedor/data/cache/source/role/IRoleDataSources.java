package com.lorbedor.data.cache.source.role;

/**
 * Local store of roles, built by DataSourceModule.
 */
public interface IRoleDataSources {
}
