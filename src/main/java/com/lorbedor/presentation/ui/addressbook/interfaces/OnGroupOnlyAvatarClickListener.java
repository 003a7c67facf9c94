package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Group;

/**
 * Click on the avatar of a selected group in the bottom bar of a picker.
 */
public interface OnGroupOnlyAvatarClickListener {

    void onGroupClick(Group group, int position);
}
