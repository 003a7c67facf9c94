package com.lorbedor.data.repository.search;

/**
 * Search across the account's data.
 */
public interface ISearchRepository {
}
