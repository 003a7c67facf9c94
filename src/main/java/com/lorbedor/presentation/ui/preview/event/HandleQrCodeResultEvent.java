package com.lorbedor.presentation.ui.preview.event;

import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;

/**
 * Posted once a scanned QR code has been handled: its text, and the invitation it stands for when
 * it is one.
 */
public class HandleQrCodeResultEvent {
    public String mText;
    public InvitationQrcodeEntity mEntity;

    public HandleQrCodeResultEvent(String text, InvitationQrcodeEntity entity) {
        mText = text;
        mEntity = entity;
    }
}
