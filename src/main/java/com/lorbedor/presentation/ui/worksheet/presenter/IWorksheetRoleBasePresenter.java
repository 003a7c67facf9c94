/*
 * Declares the presenter operations for managing a worksheet's members and roles: setting the
 * entity name, adding, removing and re-ranking users, counting a user's own rows, and
 * changeToCharger for a contact.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface IWorksheetRoleBasePresenter extends IPresenter {

    /**
     * Holds the constants for the type argument of editUserRoleStatus. With SOURCE retention the
     * annotation is dropped at compile time and only the int values remain.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ChangeRoleStatusEvent {
        int TO_ADMIN = 1;
        int TO_MEMBER = 2;
        int TO_NOTICE = 3;
    }

    void setEntityName(String s);

    void removeUser(String worksheetId2, Contact contact, SummaryRole role);

    void editUserRoleStatus(int type, String worksheetId, SummaryRole summaryRole, Contact contact);

    void addUsers(String projectId, SummaryRole summaryRole, List<Contact> contacts);

    void getUserOwnRowCount(String worksheetId, Contact contact, SummaryRole role);

    void changeToCharger(String projectId, Contact contact);
}
