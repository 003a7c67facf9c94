package com.lorbedor.presentation.ui.worksheet.event.list;

/**
 * The worksheet list asked to search; the module screen collapses its bar and opens the search view.
 */
public class EventWorksheetSearchFromFragment {

    public EventWorksheetSearchFromFragment() {
    }
}
