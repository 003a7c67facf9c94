package com.lorbedor.presentation.ui.mine.event;

/**
 * Posted after a company card is edited, so the company list reloads.
 */
public class CompanyCardUpdateEvent {
}
