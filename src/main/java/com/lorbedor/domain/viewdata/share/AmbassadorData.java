package com.lorbedor.domain.viewdata.share;

import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import javax.inject.Inject;

import rx.Observable;

/**
 * View data of the ambassador (refer a friend) page.
 */
public class AmbassadorData extends BaseViewData<String> {

    private final IAmbassadorRepository mAmbassadorRepository;

    @Inject
    public AmbassadorData(IAmbassadorRepository ambassadorRepository) {
        mAmbassadorRepository = ambassadorRepository;
    }

    /**
     * The link the user shares to invite others.
     */
    public Observable<String> getAmbassadorSpreadUrl() {
        return mAmbassadorRepository.getAmbassadorSpreadUrl();
    }
}
