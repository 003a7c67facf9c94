/*
 * View contract for the schedule member screen: a repeat-choice dialog with a callback, a list of
 * schedule users, and an address book picker with a count limit, filter id and preselected
 * contacts.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.app.common.Callback;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.IScheduleUser;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface IScheduleMemberView extends IBaseView {
    void showRepeatSelectDialog(Callback callback);
    void showData(List<IScheduleUser> list);
    void gotoAddressBookSelectPage(String maxSelectCount, String filterBoardId, ArrayList<Contact> worksheetMemberVMList);
}
