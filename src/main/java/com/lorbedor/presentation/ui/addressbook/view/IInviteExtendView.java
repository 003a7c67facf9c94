/*
 * Contract for the invite screen: the view offers navigation to the phone-number, link, QR-scanner
 * and other-invite pages, and renders invitation content from a short URL, a title and a selected
 * value. Mode holds two int flags that tell normal use apart from invite use.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IInviteExtendView extends IBaseView {
    void sendContactSelectEvent(Contact contact);
    void gotoPhoneNumberInvitePage();
    void gotoUsingLinksPage();
    void gotoQRCodeScannerPage();
    void showInviteLink(String shortUrl, String title, String selected);
    void showWechatInvite(String shortUrl, String title, String selected);
    void showQQInvite(String shortUrl, String title, String selected);
    void showMyQrCode(String shortUrl, String title, String selected);
    void showSelectContact(Contact contact);
    void showInputPhoneDialog();
    void showInputEmailDialog();
    void gotoOtherInvitePage(String companyId);

    interface Mode {
        int NORMAL = 1;
        int INVITE = 2;
    }
}
