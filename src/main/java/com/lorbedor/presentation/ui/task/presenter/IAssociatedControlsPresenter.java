/*
 * Declares a presenter that is configured by a type, a source type and a source id, narrowed by a
 * keyword string, and that adds a list of contacts as members for a chosen entry.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter contract for the associated controls screen.
 */
public interface IAssociatedControlsPresenter extends IPresenter {

    void setData(int type, int source_type, String source_id);

    void setKeyWords(String keyWords);

    void addMemberToTask(AssociatedControlsVM controlsVM, ArrayList<Contact> members);
}
