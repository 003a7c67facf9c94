package com.lorbedor.presentation.ui.addressbook.interfaces;

/**
 * Click on one department name.
 */
public interface OnDepartmentClickListener {

    void onDepartmentClick(String departmentName, int position);
}
