package com.lorbedor.presentation.ui.addressbook.event;

/**
 * Carries the contact search keyword; a null keyword clears the search.
 */
public class SearchContactEvent {

    public String mKeyword;

    public SearchContactEvent(String keyword) {
        mKeyword = keyword;
    }
}
