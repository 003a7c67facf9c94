package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Contact;

/**
 * Click on the avatar of a selected role in the bottom bar of a picker.
 */
public interface OnRoleOnlyAvatarClickListener {

    void onRoleClick(Contact role, int position);
}
