package com.lorbedor.presentation.ui.worksheet.event;

/**
 * Rows were restored from, or removed for good in, the recycle bin; record lists reload.
 */
public class EventRestoreRow {

    public EventRestoreRow() {
    }
}
