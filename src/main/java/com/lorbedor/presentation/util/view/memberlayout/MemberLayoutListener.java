package com.lorbedor.presentation.util.view.memberlayout;

/**
 * Hears taps on a member layout: on a member, or on its add button.
 */
public interface MemberLayoutListener<T> {

    void onMemberClick(T member, int position);

    void onAddClick();
}
