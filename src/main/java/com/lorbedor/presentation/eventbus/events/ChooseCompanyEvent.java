package com.lorbedor.presentation.eventbus.events;

import com.lorbedor.data.model.local.Company;

/**
 * Posted when a company was picked in the company chooser; the company may be null.
 */
public class ChooseCompanyEvent {
    private final Company mChooseCompany;

    public ChooseCompanyEvent(Company chooseCompany) {
        mChooseCompany = chooseCompany;
    }

    public Company getChooseCompany() {
        return mChooseCompany;
    }
}
