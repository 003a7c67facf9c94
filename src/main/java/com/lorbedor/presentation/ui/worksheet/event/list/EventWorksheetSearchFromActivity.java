package com.lorbedor.presentation.ui.worksheet.event.list;

/**
 * The module screen's search view submitted a query (mSearchValue) or was closed (mHideSeach).
 */
public class EventWorksheetSearchFromActivity {

    public String mSearchValue;
    public boolean mHideSeach;

    public EventWorksheetSearchFromActivity(String searchValue) {
        mSearchValue = searchValue;
    }

    public EventWorksheetSearchFromActivity(boolean hideSeach) {
        mHideSeach = hideSeach;
    }
}
