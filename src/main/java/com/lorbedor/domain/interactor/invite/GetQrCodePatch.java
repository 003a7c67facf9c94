package com.lorbedor.domain.interactor.invite;

import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.repository.invitation.IInvitationRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Asks the server what a scanned QR code points at (a user, group, task, organisation or
 * schedule).
 */
public class GetQrCodePatch {

    private final IInvitationRepository mRepository;

    @Inject
    public GetQrCodePatch(IInvitationRepository repository) {
        mRepository = repository;
    }

    /**
     * text is the content of the scanned code.
     */
    public Observable<InvitationQrcodeEntity> execute(String text) {
        return mRepository.getQrCodeEntity(text);
    }
}
