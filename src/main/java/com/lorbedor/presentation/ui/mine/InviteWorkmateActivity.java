/*
 * Screen that hosts an InviteExtendFragment for inviting workmates and signals when it goes away.
 * Bundler.inject fills the required clazz and sourceId and the optional sourceName from the launch
 * extras. setView passes them to the fragment and places it in the common container, and onDestroy
 * posts an InviteWorkmateFinishEvent carrying the same clazz and sourceId.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragment;
import com.lorbedor.presentation.ui.addressbook.event.InviteWorkmateFinishEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.view.IInviteWorkmateView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

@RequireBundler
public class InviteWorkmateActivity extends BaseActivityV2 implements IInviteWorkmateView {

    @Arg
    @Required
    Class clazz;
    @Arg
    @Required
    String sourceId;
    /**
     * May be absent from the extras; whatever value it holds, null included, is handed to the
     * fragment's sourceName.
     */
    @Arg
    @Required(false)
    String sourceName;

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
        setTitle(R.string.invite_workmate);
        InviteExtendFragment fragment = Bundler.inviteExtendFragment(sourceId, clazz, 4, 2)
                .sourceName(sourceName)
                .create();
        // replace removes any fragment already in common_container before adding this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, fragment).commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted each time this activity is destroyed, after super.onDestroy, including
        // destruction for a configuration change.
        MDEventBus.getBus().post(new InviteWorkmateFinishEvent(clazz, sourceId, false));
    }

}
