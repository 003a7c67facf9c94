package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Contact;

/**
 * Click on one role row; roles are carried as Contact objects.
 */
public interface OnRoleItemClickListener {

    void onRoleClick(int position, Contact role);
}
