package com.lorbedor.presentation.ui.other.event;

/**
 * Posted when a rich editor screen closes.
 */
public class EventCloseRichEditor {
}
