package com.lorbedor.presentation.ui.post.event;

/**
 * Posted when the post filter's type, group or project changed.
 */
public class FilterChangeEvent {
}
