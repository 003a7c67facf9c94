package com.lorbedor.domain.viewdata.company.vm;

import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A job title of a company, as a row of the job picker.
 */
public class CompanyJobVM extends ViewModel<CompanyJob> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
