package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Owns the list of phone numbers and email addresses to invite, and sends it.
 */
public interface IInviteOtherPresenter extends IPresenter {

    List<String> getData();

    boolean checkIfExist(String text);

    void add(String text);

    void replace(String oldText, String newText);

    void remove(String text);

    void submit();
}
