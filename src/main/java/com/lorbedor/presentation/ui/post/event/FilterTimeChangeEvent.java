package com.lorbedor.presentation.ui.post.event;

/**
 * Posted when the start or end date of the post filter changed.
 */
public class FilterTimeChangeEvent {
}
