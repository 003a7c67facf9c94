/*
 * Lets the user pick which of a worksheet's controls to show on a card, then posts the chosen
 * control ids back on the event bus. The launcher supplies the view, the show type, the current
 * ids and an event bus id through Bundler arguments, and leaves the full control list in
 * WeakDataHolder under "WorkSheetControls" plus that id. setView reads the list, drops controls
 * that may not be picked, marks the ones already chosen and hands the rest to the adapter. Each
 * click edits mSelectedIds in place, and the confirm menu item posts that same list and closes the
 * screen.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectCardShowControlsAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCardShowControls;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;

@RequireBundler
public class SelectCardShowControlsActivity extends BaseActivityV2{

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Starts empty; Bundler injection replaces it only when the launching intent holds the key.
     * Clicks then change this list directly, and it is the object posted on confirm.
     */
    @Arg
    ArrayList<String> mSelectedIds = new ArrayList<>();
    /**
     * Serves two purposes: it completes the WeakDataHolder key the control list is read from, and
     * it tags the posted event so the launcher can match the reply.
     */
    @Arg
    String mEventBusId;
    @Arg
    String mAppCardShowType;
    @Arg
    WorkSheetView mWorkSheetView;

    private SelectCardShowControlsAdapter mAdapter;
    /**
     * Every control read from the holder, before any filtering.
     */
    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    /**
     * The filtered list the adapter shows; adapter positions and getControlById both index into
     * this list.
     */
    ArrayList<WorksheetTemplateControl> mCanSelectControls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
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
        setTitle(R.string.add_show_controls);

        // If the holder has nothing under the key, mAllControls stays empty. A value of another
        // type fails the cast, is caught and printed, and also leaves it empty.
        try {
            Object object = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (object != null) mAllControls = (ArrayList<WorksheetTemplateControl>) object;
        }catch (Exception e){
            e.printStackTrace();
        }

        if(mAllControls != null && !mAllControls.isEmpty()){
            // clone copies only the list, so the controls are the same objects held in
            // mAllControls; flags set below are seen through both lists.
            mCanSelectControls = (ArrayList<WorksheetTemplateControl>) mAllControls.clone();
            Iterator<WorksheetTemplateControl> it = mCanSelectControls.iterator();
            while (it.hasNext()){
                WorksheetTemplateControl control = it.next();
                // Controls with mAttribute 1, or with mType 22 or 10010, are removed from the
                // choices.
                if(control.mAttribute == 1) it.remove();
                else if(control.mType == 22
                        || control.mType == 10010) it.remove();
                // Each flag is cleared and then set only if the control's id is in mSelectedIds.
                // For example, with ids [a, c] and controls a, b, c, only a and c end up marked.
                control.mIsSelected = false;

                if(mSelectedIds != null && mSelectedIds.size()>0) {
                    for(String selectId : mSelectedIds){
                        if(control.mControlId.equals(selectId)) control.mIsSelected = true;
                    }
                }
            }
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list instance as mCanSelectControls, so the position passed to
        // the click listener indexes it directly.
        mAdapter = new SelectCardShowControlsAdapter(mCanSelectControls, true);
        mRecyclerView.setAdapter(mAdapter);

        initClick();
    }

    private void initClick() {
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The flag is read as it stands when the listener runs: if it is set the id is
                // added, otherwise it is removed.
                WorksheetTemplateControl control = mCanSelectControls.get(position);
                if (control.mIsSelected) {
                    if(mWorkSheetView.isTable()){
                        // A non-empty show type other than "0" sets no limit. A table view with an
                        // empty or "0" show type keeps at most three ids. Any other kind of view
                        // has no limit.
                        if (!TextUtils.isEmpty(mAppCardShowType) && !mAppCardShowType.equals(("0"))) {
                            mSelectedIds.add(control.mControlId);
                        } else {
                            // at most three controls; the oldest selection is replaced
                            if (mSelectedIds.size() < 3) {
                                mSelectedIds.add(control.mControlId);
                            } else {
                                // With ids [a, b, c], a click on d clears a's flag and leaves [b,
                                // c, d]. If a matches no selectable control, nothing changes and d
                                // is not added.
                                WorksheetTemplateControl preControl = getControlById(mSelectedIds.get(0));
                                if (preControl != null) {
                                    preControl.mIsSelected = false;
                                    mSelectedIds.remove(0);
                                    mSelectedIds.add(control.mControlId);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }else{
                        mSelectedIds.add(control.mControlId);
                    }

                }else {
                    // remove(Object) drops the first id that equals this one.
                    mSelectedIds.remove(control.mControlId);
                }
            }
        });
    }

    private WorksheetTemplateControl getControlById(String controlId) {
        // Returns null when the list is empty or no control has the id; the caller then leaves the
        // selection unchanged.
        if(mCanSelectControls == null || mCanSelectControls.size() <= 0) return null;
        for(WorksheetTemplateControl control : mCanSelectControls){
            if(control.mControlId.equals(controlId)) return control;
        }
        return null;
    }
    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_confirm:
                // Posts the live mSelectedIds list, not a copy, together with mEventBusId, and
                // then closes the screen.
                MDEventBus.getBus().post(new EventSelectCardShowControls(mEventBusId, mSelectedIds));
                finishView();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
