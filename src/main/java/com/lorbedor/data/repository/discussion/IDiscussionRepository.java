package com.lorbedor.data.repository.discussion;

/**
 * Discussions (comments) on worksheet rows and other items.
 */
public interface IDiscussionRepository {
}
