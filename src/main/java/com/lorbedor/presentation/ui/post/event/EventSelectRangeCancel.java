package com.lorbedor.presentation.ui.post.event;

/**
 * Posted when the range picker is left without a selection.
 */
public class EventSelectRangeCancel {
}
