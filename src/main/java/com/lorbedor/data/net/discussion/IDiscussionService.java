package com.lorbedor.data.net.discussion;

/**
 * Discussions (comments) on worksheet rows and other items.
 */
public interface IDiscussionService {
}
