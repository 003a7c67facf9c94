package com.lorbedor.data.cache.source.token;

/**
 * Local store of the login tokens, handed out by the data source components.
 */
public interface ITokenDataSource {
}
