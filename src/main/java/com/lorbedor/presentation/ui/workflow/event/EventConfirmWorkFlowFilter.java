package com.lorbedor.presentation.ui.workflow.event;

/**
 * Posted when the user confirms the workflow filter, so the drawer that holds it closes.
 */
public class EventConfirmWorkFlowFilter {
}
