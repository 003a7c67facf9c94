package com.lorbedor.presentation.ui.knowledge.event;

/**
 * Carries the number of transfers still in progress, for the transfer badge.
 */
public class NotifyBadgeEvent {
    public int count;
}
