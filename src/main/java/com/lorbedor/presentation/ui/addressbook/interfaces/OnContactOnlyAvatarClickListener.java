package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Contact;

/**
 * Click on the avatar of a selected contact in the bottom bar of a picker.
 */
public interface OnContactOnlyAvatarClickListener {

    void onContactClick(Contact contact, int position);
}
