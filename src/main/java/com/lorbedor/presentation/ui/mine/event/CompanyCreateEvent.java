package com.lorbedor.presentation.ui.mine.event;

/**
 * Posted after the user creates a company, so screens that list companies reload.
 */
public class CompanyCreateEvent {
}
