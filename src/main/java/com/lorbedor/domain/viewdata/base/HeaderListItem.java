package com.lorbedor.domain.viewdata.base;

/**
 * The header row above a group of a list, showing the group's title (for example its initial
 * letter).
 */
public class HeaderListItem implements IListItem {

    public static final int TYPE_HEADER = 0;

    private final String mTitle;

    public HeaderListItem(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int getType() {
        return TYPE_HEADER;
    }
}
