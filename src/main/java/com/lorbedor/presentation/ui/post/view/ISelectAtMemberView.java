package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * View contract for picking the members to mention.
 */
public interface ISelectAtMemberView extends IBaseView {

    void refreshDataList(ArrayList<Contact> contacts);
}
