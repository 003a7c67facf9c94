/*
 * Callbacks of the calendar home page, which also takes month titles through IScheduleTitleView;
 * SchedulePagePresenter uses the URL, colleague and subtitle callbacks.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * View of the calendar home page.
 */
public interface ISchedulePageView extends IBaseView, IScheduleTitleView {

    void getSubscribeUrlSuccess(String url);

    void gotoColleaguesSchedule(ArrayList<Contact> contactList);

    void gotoContactSelectPage();

    void updateSubTitle(String subTitle);
}
