package com.lorbedor.presentation.ui.workflow.event;

/**
 * Posted when the user confirms the filter of the workflow to-do list.
 */
public class EventWorkFlowToDoFilterConfirm {
}
