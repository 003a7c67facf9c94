package com.lorbedor.presentation.ui.post.event;

/**
 * Posted when the post type of the filter changed.
 */
public class PostTypeChangeEvent {
}
