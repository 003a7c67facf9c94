package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Company;

/**
 * Click on one company row.
 */
public interface OnCompanyItemClickListener {

    void onCompanyClick(int position, Company company);
}
