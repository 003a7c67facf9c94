/*
 * Backs the screen that creates or edits a schedule category: it builds a list of selectable
 * colors from app resources, tracks which color is chosen and saves the name and color through
 * ScheduleViewData. Passing a category to init puts it in edit mode and passing null puts it in
 * create mode; that choice sets the first selection and which request finishEditCategory sends.
 * After a successful save it posts a ScheduleCategoryChangeEvent carrying the category and closes
 * the view.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategoryEditPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCategoryEditView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class ScheduleCategoryEditPresenter extends BasePresenter<IScheduleCategoryEditView> implements IScheduleCategoryEditPresenter {

    private ScheduleViewData mScheduleViewData;
    /**
     * Null in create mode; after a successful create it holds the new category, so a second
     * finishEditCategory call would send an edit.
     */
    private ScheduleCategoryVM mScheduleCategoryVM;
    /**
     * Color sent with the next save; set by init, loadColorItems and selectItem.
     */
    private int mSelectedColor;
    /**
     * Items shown by the view; null until loadColorItems runs, so selectItem does nothing before
     * then.
     */
    private List<ScheduleCategoryVM> mColorItems;

    public ScheduleCategoryEditPresenter(ScheduleViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void init(ScheduleCategoryVM scheduleCategoryVM) {
        mScheduleCategoryVM = scheduleCategoryVM;
        if (scheduleCategoryVM != null) {
            // Seeds the color from the category, so a save keeps it even if no list entry matches.
            mSelectedColor = scheduleCategoryVM.getData().color;
        }
    }

    @Override
    public void loadColorItems() {
        List<ScheduleCategoryVM> viewModels = new ArrayList<>();

        // One list entry is built per color id, in resource order.
        int[] colorIds = util().res().getIntArray(com.lorbedor.R.array.schedule_color_ids);

        for (int colorId : colorIds) {
            ScheduleCategory category = new ScheduleCategory();
            category.color = colorId;

            ScheduleCategoryVM vm = VMUtil.toVM(category, ScheduleCategoryVM.class);

            // In edit mode, the entry whose color matches the existing category starts selected.
            // If none matches, nothing is selected and mSelectedColor keeps the category's color.
            if (mScheduleCategoryVM != null && colorId == mScheduleCategoryVM.getData().color) {
                vm.setSelected(true);
                mSelectedColor = colorId;
            }


            viewModels.add(vm);
        }

        // Create mode selects the first color, so schedule_color_ids must hold at least one value.
        if(mScheduleCategoryVM == null){
            viewModels.get(0).setSelected(true);
            mSelectedColor = viewModels.get(0).getData().color;

        }


        int count = 0;

        // Names are assigned by position, so the names array must not be longer than the ids array
        // or get(count++) throws IndexOutOfBoundsException.
        String[] colorNames = util().res().getStringArray(com.lorbedor.R.array.schedule_color_names);
        for (String name : colorNames) {
            viewModels.get(count++).getData().categoryName = name;
        }

        mColorItems = viewModels;

        mView.updateShow(viewModels);
    }

    @Override
    public void finishEditCategory(String categoryName) {
        // A null or empty name stops here with a message and no request.
        if (TextUtils.isEmpty(categoryName)) {
            mView.showNameIsNotAllowEmpty();
            return;
        }

        if (mScheduleCategoryVM != null) {
            mView.showLoading();
            mScheduleViewData.editCategory(mSelectedColor, mScheduleCategoryVM.getData().categoryId, categoryName)
                    .compose(RxUtil.common(mView))
                    .subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            // The existing view model is changed in place, so anything holding the
                            // same object sees the new name and color.
                            mScheduleCategoryVM.getData().categoryName = categoryName;
                            mScheduleCategoryVM.getData().color = mSelectedColor;

                            ScheduleCategoryChangeEvent event = new ScheduleCategoryChangeEvent();
                            // handleType 1 marks an edit; the calendar presenter reloads only on
                            // 2.
                            event.handleType = 1;
                            event.scheduleCategoryVm = mScheduleCategoryVM;
                            MDEventBus.getBus().post(event);

                            mView.finishView();
                        }
                    });

        } else {
            mScheduleViewData.createCategory(mSelectedColor, categoryName)
                    .compose(RxUtil.common(mView))
                    .subscribe(new SimpleSubscriber<String>() {
                        @Override
                        public void onNext(String identity) {
                            mScheduleCategoryVM = new ScheduleCategoryVM();
                            ScheduleCategory category = new ScheduleCategory();
                            mScheduleCategoryVM.setData(category);

                            // The id returned by the server becomes the new category's categoryId;
                            // handleType 0 below marks a create.
                            category.categoryId = identity;
                            mScheduleCategoryVM.getData().categoryName = categoryName;
                            mScheduleCategoryVM.getData().color = mSelectedColor;

                            ScheduleCategoryChangeEvent event = new ScheduleCategoryChangeEvent();
                            event.handleType = 0;
                            event.scheduleCategoryVm = mScheduleCategoryVM;
                            MDEventBus.getBus().post(event);

                            mView.finishView();
                        }
                    });

        }
    }

    @Override
    public void selectItem(int position) {
        // Out-of-range positions and calls before loadColorItems are ignored, and choosing the
        // item already selected does nothing.
        if (mColorItems != null && position >= 0 && (position < mColorItems.size())) {
            if (!mColorItems.get(position).isSelected()) {

                // Clearing every item first leaves exactly one entry selected.
                for (ScheduleCategoryVM vm : mColorItems) {
                    vm.setSelected(false);
                }

                mColorItems.get(position).setSelected(true);
                mSelectedColor = mColorItems.get(position).getData().color;

                mView.updateShow(mColorItems);
            }
        }
    }
}
