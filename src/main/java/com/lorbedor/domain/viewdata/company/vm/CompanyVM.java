package com.lorbedor.domain.viewdata.company.vm;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A company (organisation) that can be picked, for example as a filter; kept as JSON when it is
 * the current selection.
 */
public class CompanyVM extends ViewModel<Company> {
}
