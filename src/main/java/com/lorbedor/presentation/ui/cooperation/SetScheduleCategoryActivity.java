/*
 * Shows a list of schedule categories that the user can check or uncheck, and keeps the checked
 * category ids in the preference Set_schedule_category as one pipe-separated string. setView
 * builds the list and attaches the check listener. initData asks the injected presenter for the
 * default categories and then the custom ones, and renderCategories refills the list that is
 * shown. Any toggle sets mCategoryChanged, and leaving with the back button then posts
 * EventRefreshScheduleCard.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.adapter.SetScheduleCategoryAdapter;
import com.lorbedor.presentation.ui.cooperation.component.DaggerCooperationComponent;
import com.lorbedor.presentation.ui.cooperation.event.EventRefreshScheduleCard;
import com.lorbedor.presentation.ui.cooperation.presenter.ISetScheduleCategoryPresenter;
import com.lorbedor.presentation.ui.cooperation.view.ISetScheduleCategoryView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class SetScheduleCategoryActivity extends BaseActivityNoShadowV2 implements ISetScheduleCategoryView {

    @Inject
    ISetScheduleCategoryPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SetScheduleCategoryAdapter mAdapter;
    /**
     * This same list object is passed to the adapter in setView, so renderCategories changes its
     * contents rather than replacing the field.
     */
    private List<ScheduleCategoryVM> mScheduleCategories = new ArrayList<>();
    /**
     * Set by any toggle, even one that is later undone, and read only in onBackPressed.
     */
    private boolean mCategoryChanged;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerCooperationComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.set_view_category);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SetScheduleCategoryAdapter(mScheduleCategories);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnCategoryCheckChangeListener(new SetScheduleCategoryAdapter.OnCategoryCheckChangeListener() {
            @Override
            public void onCheckChange(int position) {
                mCategoryChanged = true;
                // Reads the stored ids, defaulting to an empty string when nothing has been saved
                // yet.
                String ids = util().preferenceManager().uGet("Set_schedule_category", "");
                ScheduleCategoryVM currentCateroty = mScheduleCategories.get(position);
                if(!TextUtils.isEmpty(ids)){
                    // Example: the stored value "a|b|" splits into [a, b], because split drops the
                    // trailing empty piece left by the final pipe.
                    String[] selectIds = ids.split("\\|");
                    ArrayList<String> idlist = new ArrayList<String>(Arrays.asList(selectIds));
                    // An unselected category has its first matching id removed, and a selected one
                    // has its id appended. For example, [a, b] with b cleared is saved as "a|",
                    // and with c checked it is saved as "a|b|c|".
                    if(!currentCateroty.isSelected()){
                        for(String id : idlist){
                            if(id.equals(currentCateroty.getData().categoryId)){
                                // The break comes right after the removal, so the for-each
                                // iterator is never advanced over the changed list.
                                idlist.remove(id);
                                break;
                            }
                        }
                        util().preferenceManager().uPut("Set_schedule_category", getStringFromIds(idlist));
                    }else {
                        idlist.add(currentCateroty.getData().categoryId);
                        util().preferenceManager().uPut("Set_schedule_category", getStringFromIds(idlist));
                    }
                }else {
                    // When nothing is stored yet, only a newly selected category is saved, as its
                    // bare id without a trailing pipe. Unchecking in this case writes nothing.
                    if(currentCateroty.isSelected()){
                        String saveIds = currentCateroty.getData().categoryId;
                        util().preferenceManager().uPut("Set_schedule_category", saveIds);
                    }
                }
            }
        });
    }

    /**
     * Puts a pipe after each id, so [a, b] becomes "a|b|". An empty list becomes an empty string,
     * which the listener then treats as nothing stored.
     */
    private String getStringFromIds(List<String> idlist) {
        StringBuilder saveIds = new StringBuilder();
        for(String id : idlist){
            saveIds.append(id).append("|");
        }
        return saveIds.toString();
    }

    @Override
    protected void initData() {
        mPresenter.initDefaultCategories();
        mPresenter.getCustomCategories();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void renderCategories(List<ScheduleCategoryVM> scheduleCategoryVMs) {
        mScheduleCategories.clear();
        mScheduleCategories.addAll(scheduleCategoryVMs);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Posts the refresh only after at least one toggle, and before super.onBackPressed closes
        // the screen.
        if(mCategoryChanged) {
            MDEventBus.getBus().post(new EventRefreshScheduleCard());
        }
        super.onBackPressed();
    }
}
