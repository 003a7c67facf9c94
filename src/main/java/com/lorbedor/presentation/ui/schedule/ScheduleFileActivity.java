/*
 * Hosts the attachment list of a schedule inside the shared container layout. initInjector calls
 * Bundler.inject to fill the schedule id, name and file list from the launch intent. initData
 * passes those three values to a new ScheduleFilesFragment and replaces the container's content
 * with it, so it relies on initInjector having run first. No presenter is bound, and the title is
 * set to the attachment string.
 */
package com.lorbedor.presentation.ui.schedule;

import android.support.v4.app.Fragment;

import com.lorbedor.R;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

@RequireBundler
public class ScheduleFileActivity extends BaseActivityV2 {
    @Arg
    String mScheduleId;
    @Arg
    String mScheduleName;
    @Arg
    ArrayList<ScheduleFile> mFiles;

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
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.attachment);
    }

    @Override
    protected void initData() {
        Fragment fragment = Bundler.scheduleFilesFragment(mFiles, mScheduleId, mScheduleName).create();
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, fragment).commit();
    }
}
