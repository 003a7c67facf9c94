package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.local.Company;

/**
 * The company picked in the folder or file picker.
 */
public class KcSelectCompanyEvent {
    public Company mCompany;
}
