/*
 * Hosts the schedule list screen. Intent extras are copied into the annotated fields by
 * Bundler.inject, and initData forwards them into a new ScheduleListFragment shown in the common
 * container. setView and initData both read those fields, so initInjector has to have run before
 * either of them.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

@RequireBundler
public class ScheduleListActivity extends BaseActivityV2 {

    /**
     * id, type and clazz are required arguments; the three fields marked Required(false) may be
     * absent and then stay null.
     */
    @Arg
    String           id;
    @Arg
    int              type;
    @Arg
    Class            clazz;
    @Arg
    @Required(false)
    String           startDate;
    @Arg
    @Required(false)
    String           endDate;
    @Arg
    @Required(false)
    ArrayList<Contact> members;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter here: the activity only hosts the fragment, which binds its own presenter.
        return null;
    }

    @Override
    protected void setView() {
        // type 1: conflict list
        if(type == 1){
            setTitle(R.string.schedule_conflict);
        }else {
            setTitle(R.string.schedule);
        }
    }

    @Override
    protected void initData() {
        // type passes straight through, so type 1 gives both the conflict title above and the
        // fragment's conflict query; roleType and contactList are not set on this path.
        ScheduleListFragment fragment = Bundler.scheduleListFragment(clazz,id,type)
                .members(members)
                .startDate(startDate)
                .endDate(endDate)
                .create();
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, fragment).commit();
    }


}
