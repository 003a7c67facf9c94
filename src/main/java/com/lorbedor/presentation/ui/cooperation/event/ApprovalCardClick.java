package com.lorbedor.presentation.ui.cooperation.event;

/**
 * Posted when the approval card of a React Native page is tapped.
 */
public class ApprovalCardClick {
}
