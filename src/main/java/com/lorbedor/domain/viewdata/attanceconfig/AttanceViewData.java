/*
 * Keeps the attendance service repository, handed in by constructor injection, in a final field of
 * a BaseViewData whose type argument is Void.
 */
package com.lorbedor.domain.viewdata.attanceconfig;

import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import javax.inject.Inject;

/**
 * View data of the attendance settings, over the attendance repository.
 */
public class AttanceViewData extends BaseViewData<Void> {

    private final IAttanceServiceRepository mAttanceServiceRepository;

    @Inject
    public AttanceViewData(IAttanceServiceRepository attanceServiceRepository) {
        mAttanceServiceRepository = attanceServiceRepository;
    }
}
