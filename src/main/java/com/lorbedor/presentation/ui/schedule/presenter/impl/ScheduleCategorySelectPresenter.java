/*
 * Drives a schedule category picker made of two built-in categories, work (id "1") and task (id
 * "2"), plus the user's custom categories, which are loaded asynchronously. init(list, selected)
 * must run first: it picks single or multi choice, creates the built-in category objects and
 * registers on the event bus, and destroy undoes the registration. Selection lives in the
 * isSelected flags of the category objects. Loading, user taps and bus events change those flags
 * and then push them to the view. finishSelectCategories posts the result. In multi choice it also
 * saves the chosen ids under "Set_schedule_category", which the next load reads back.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.cooperation.event.EventRefreshScheduleCard;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategorySelectPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCategorySelectView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ScheduleCategorySelectPresenter extends BasePresenter<IScheduleCategorySelectView> implements IScheduleCategorySelectPresenter {

    /**
     * Holds the custom categories shown in the list. Lookups use indexOf and remove(Object), so
     * matching goes by ScheduleCategoryVM.equals rather than by identity.
     */
    private List<ScheduleCategoryVM> mCustomScheduleCategories = new ArrayList<>();
    private ScheduleViewData mScheduleViewData;

    /**
     * Set by init: true exactly when no single selected category was passed in.
     */
    private boolean isMultiChoice;//是否为多选
    private ScheduleCategoryVM mSelectedCategoryVM;//当前选择的CategoryVM
    private ArrayList<ScheduleCategoryVM> mSelectedCategoryVMs;//当前选择的CategoryVM列表
    /**
     * Last category the user or an event made current; delete handling compares against it to
     * decide whether single choice needs a fallback.
     */
    private ScheduleCategoryVM mCurSelectedCategoryVM;//当前选择的分类
    private ScheduleCategoryVM mWorkCategory;
    private ScheduleCategoryVM mTaskCategory;
    private int mPageType;//页面类型

    public ScheduleCategorySelectPresenter(ScheduleViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void init(ArrayList<ScheduleCategoryVM> scheduleCategoryVMs, ScheduleCategoryVM selectedCategoryVM) {
        mSelectedCategoryVMs = scheduleCategoryVMs;
        mSelectedCategoryVM = selectedCategoryVM;
        // A null selectedCategoryVM means the caller wants multi choice; a non-null one means
        // single choice seeded with that category.
        isMultiChoice = mSelectedCategoryVM == null;
        mTaskCategory = ScheduleCategoryVM.createTaskCategory();
        mWorkCategory = ScheduleCategoryVM.createWorkCategory();
        // Registration is what lets receiveScheduleCategoryChange get create, update and delete
        // events; destroy must unregister it.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void init(int pageType) {
        mPageType = pageType;
    }

    @Override
    public void loadCustomCategories() {
        mView.showLoading();
        mScheduleViewData.getCustomCategories()
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<List<ScheduleCategoryVM>>() {
                    @Override
                    public void onNext(List<ScheduleCategoryVM> scheduleCategoryVMs) {
                        // A null result is ignored entirely, leaving the old list and view
                        // untouched; otherwise the list is refilled rather than appended so
                        // repeated loads do not duplicate entries.
                        if (scheduleCategoryVMs != null) {
                            if (mCustomScheduleCategories == null) {
                                mCustomScheduleCategories = new ArrayList<>();
                            }
                            mCustomScheduleCategories.clear();
                            mCustomScheduleCategories.addAll(scheduleCategoryVMs);
                            // Three paths: single choice marks the passed category; multi choice
                            // with no saved key selects everything and saves it; otherwise the
                            // saved ids are restored.
                            if (mSelectedCategoryVM != null) {
                                updateCategoriesSelectState(mSelectedCategoryVM);
                            } else if (!util().preferenceManager().uContains("Set_schedule_category")) {
                                //系统分类默认全选中
                                mWorkCategory.setSelected(true);
                                mTaskCategory.setSelected(true);
                                mView.selectTaskCategory();
                                mView.selectWorkCategory();
                                // Builds the saved string with a trailing separator, e.g. custom
                                // ids "a" and "b" give "1|2|a|b|".
                                StringBuilder saveId = new StringBuilder();
                                saveId.append("1")
                                        .append("|");
                                saveId.append("2")
                                        .append("|");
                                //自定义分类默认全选中
                                for(ScheduleCategoryVM scheduleCategoryVM:scheduleCategoryVMs){
                                    scheduleCategoryVM.setSelected(true);
                                    saveId.append(scheduleCategoryVM.getData().categoryId)
                                            .append("|");
                                }
                                util().preferenceManager().uPut("Set_schedule_category",saveId.toString());
                            } else {
                                String ids = util().preferenceManager().uGet("Set_schedule_category","");
                                if(!TextUtils.isEmpty(ids)){
                                    // String.split drops trailing empty strings, so "1|2|a|"
                                    // yields ["1","2","a"].
                                    String[] selectIds = ids.split("\\|");
                                    // The system ids are applied before the custom categories, so
                                    // they hold even when there are no custom categories at all.
                                    for(String id : selectIds){
                                        if("1".equals(id)){
                                            mWorkCategory.setSelected(true);
                                        }else if("2".equals(id)){
                                            mTaskCategory.setSelected(true);
                                        }
                                    }
                                    // Each custom category is checked against every saved id, and
                                    // selected when its categoryId appears; ids no longer present
                                    // in the list are simply skipped.
                                    for(ScheduleCategoryVM scheduleCategoryVM: scheduleCategoryVMs) {
                                        for(String id : selectIds){
                                            if("1".equals(id)){
                                                mWorkCategory.setSelected(true);
                                            }else if("2".equals(id)){
                                                mTaskCategory.setSelected(true);
                                            }else{
                                                if(scheduleCategoryVM.getData().categoryId.equals(id)){
                                                    scheduleCategoryVM.setSelected(true);
                                                }
                                            }
                                        }
                                    }
                                }else{
                                    // A key holding an empty string, for example saved after an
                                    // empty multi selection, falls back to selecting everything,
                                    // but unlike the first-run path nothing is written back.
                                    mWorkCategory.setSelected(true);
                                    mTaskCategory.setSelected(true);
                                    mView.selectTaskCategory();
                                    mView.selectWorkCategory();
                                    //自定义分类默认全选中
                                    for(ScheduleCategoryVM scheduleCategoryVM:scheduleCategoryVMs){
                                        scheduleCategoryVM.setSelected(true);
                                    }
                                }
                            }
                            // Only reached for a non-null result; syncs both built-in rows and the
                            // custom list with the flags set above.
                            updateUI();
                        }
                    }
                });
    }


    /**
     * Maps the given category to the matching built-in object by id, or to the equal entry in the
     * custom list, then marks it selected and current. A custom category that is not in the list
     * leaves nothing selected.
     */
    private void updateCategoriesSelectState(ScheduleCategoryVM selectedCategoryVM) {
        if (selectedCategoryVM != null) {
            if ("1".equals(selectedCategoryVM.getData().categoryId)) {
                mWorkCategory.setSelected(true);
                mCurSelectedCategoryVM = mWorkCategory;
            } else if ("2".equals(selectedCategoryVM.getData().categoryId)) {
                mTaskCategory.setSelected(true);
                mCurSelectedCategoryVM = mTaskCategory;
            } else if (mCustomScheduleCategories != null) {
                int index = mCustomScheduleCategories.indexOf(selectedCategoryVM);
                if (index > -1) {
                    mCustomScheduleCategories.get(index).setSelected(true);
                    mCurSelectedCategoryVM = mCustomScheduleCategories.get(index);

                }
            }
        }
    }

    /**
     * With null, every custom category becomes selected. Otherwise built-in flags are copied from
     * the given items, while any listed custom category found here is set selected regardless of
     * its own flag.
     */
    private void updateAllCategoriesSelected(ArrayList<ScheduleCategoryVM> selectedCategoryVMs) {
        if (selectedCategoryVMs == null) {
            for (ScheduleCategoryVM scheduleCategoryVM : mCustomScheduleCategories) {
                scheduleCategoryVM.setSelected(true);
            }
        } else {
            for (ScheduleCategoryVM scheduleCategoryVM : selectedCategoryVMs) {
                if ("1".equals(scheduleCategoryVM.getData().categoryId)) {
                    mWorkCategory.setSelected(scheduleCategoryVM.isSelected());
                } else if ("2".equals(scheduleCategoryVM.getData().categoryId)) {
                    mTaskCategory.setSelected(scheduleCategoryVM.isSelected());
                } else {
                    int index = mCustomScheduleCategories.indexOf(scheduleCategoryVM);
                    if (index > -1) {
                        mCustomScheduleCategories.get(index).setSelected(true);
                    }
                }
            }
        }
    }

    /**
     * Pushes the current flags to the view: each built-in row is explicitly selected or
     * unselected, and the custom list is redrawn from its own flags.
     */
    private void updateUI() {
        if (mWorkCategory.isSelected()) {
            mView.selectWorkCategory();
        } else {
            mView.unSelectWorkCategory();
        }
        if (mTaskCategory.isSelected()) {
            mView.selectTaskCategory();
        } else {
            mView.unSelectTaskCategory();
        }
        mView.showCustomCategory(mCustomScheduleCategories);
    }

    @Override
    public void finishSelectCategories() {
        ScheduleSelectCategoryEvent selectCategoryEvent = new ScheduleSelectCategoryEvent();
        //单选
        if (mSelectedCategoryVM != null) {
            if (mWorkCategory.isSelected()) {
                selectCategoryEvent.mScheduleCategoryVM = mWorkCategory;
            } else if (mTaskCategory.isSelected()) {
                selectCategoryEvent.mScheduleCategoryVM = mTaskCategory;
            } else {
                for (ScheduleCategoryVM scheduleCategoryVM : mCustomScheduleCategories) {
                    if (scheduleCategoryVM.isSelected()) {
                        selectCategoryEvent.mScheduleCategoryVM = scheduleCategoryVM;
                        break;
                    }
                }
            }
            if (selectCategoryEvent.mScheduleCategoryVM != null) {
                MDEventBus.getBus().post(selectCategoryEvent);
                mView.finishView();
            }
        } else {//多选
            // Multi choice gathers every selected item in the order work, task, then custom list
            // order.
            selectCategoryEvent.mScheduleCategoryVMs = new ArrayList<>();
            //补全选中的分类
            if (mWorkCategory.isSelected()) {
                selectCategoryEvent.mScheduleCategoryVMs.add(mWorkCategory);
            }
            if (mTaskCategory.isSelected()) {
                selectCategoryEvent.mScheduleCategoryVMs.add(mTaskCategory);
            }
            for (ScheduleCategoryVM scheduleCategoryVM : mCustomScheduleCategories) {
                if (scheduleCategoryVM.isSelected()) {
                    selectCategoryEvent.mScheduleCategoryVMs.add(scheduleCategoryVM);
                }
            }
            //保存选中结果
            ArrayList<String> idlist = new ArrayList<>();
            for (ScheduleCategoryVM scheduleCategoryVM:selectCategoryEvent.mScheduleCategoryVMs){
                scheduleCategoryVM.setSelected(true);
                idlist.add(scheduleCategoryVM.getData().categoryId);
            }
            // Saved even when the selection is empty, which stores "" and makes the next load
            // select everything.
            util().preferenceManager().uPut("Set_schedule_category", getStringFromIds(idlist));
            //发送刷新card事件
            MDEventBus.getBus().post(new EventRefreshScheduleCard());
            // An empty selection shows the must-select-one error and keeps the view open instead
            // of posting.
            if (selectCategoryEvent.mScheduleCategoryVMs.size() > 0) {
                MDEventBus.getBus().post(selectCategoryEvent);
                mView.finishView();
            } else {
                mView.showCategoryShouldSelectOneError();
            }
        }
    }

    /**
     * Joins ids with a trailing "|" after each, e.g. ["1","a"] gives "1|a|"; an empty list gives
     * "".
     */
    private String getStringFromIds(List<String> idlist) {
        StringBuilder saveIds = new StringBuilder();
        for(String id:idlist){
            saveIds.append(id).append("|");
        }
        return saveIds.toString();
    }

    @Override
    public void checkedWorkCategory(boolean checked) {
        // In multi choice, unchecking is refused when this would leave nothing selected. In single
        // choice, unchecking is ignored, and checking clears every other flag first.
        if (!checked && isTheLastOneCheckedItem() && isMultiChoice) {
            mView.showCategoryShouldSelectOneError();
        } else if (isMultiChoice) {
            mWorkCategory.setSelected(checked);
            if (checked) {
                mView.selectWorkCategory();
                mCurSelectedCategoryVM = mWorkCategory;
            } else {
                mView.unSelectWorkCategory();
            }
        } else if (checked && !mWorkCategory.isSelected()) {
            unSelectAllCategories();
            mWorkCategory.setSelected(true);
            mView.selectWorkCategory();
            mCurSelectedCategoryVM = mWorkCategory;
            mView.unSelectTaskCategory();
            // The custom list is redrawn because unSelectAllCategories cleared its flags without
            // touching the view.
            mView.showCustomCategory(mCustomScheduleCategories);
        }
    }

    @Override
    public void checkedTaskCategory(boolean checked) {
        // Mirrors checkedWorkCategory for the task category, with the same last-item guard and
        // single-choice exclusivity.
        if (!checked && isTheLastOneCheckedItem() && isMultiChoice) {
            mView.showCategoryShouldSelectOneError();
        } else if (isMultiChoice) {
            mTaskCategory.setSelected(checked);
            if (checked) {
                mView.selectTaskCategory();
                mCurSelectedCategoryVM = mTaskCategory;
            } else {
                mView.unSelectTaskCategory();
            }
        } else if (checked && !mTaskCategory.isSelected()) {
            unSelectAllCategories();
            mTaskCategory.setSelected(true);
            mView.unSelectWorkCategory();
            mView.selectTaskCategory();
            mCurSelectedCategoryVM = mTaskCategory;
            mView.showCustomCategory(mCustomScheduleCategories);
        }
    }

    @Override
    public void selectCustomCategory(int position) {
        // Out-of-range positions are ignored. In multi choice a tap toggles the item, subject to
        // the last-item guard; in single choice it always clears everything and selects this item,
        // even if it was already selected.
        if (position >= 0 && position < mCustomScheduleCategories.size()) {
            ScheduleCategoryVM scheduleCategoryVM = mCustomScheduleCategories.get(position);
            if (isMultiChoice) {
                if (scheduleCategoryVM.isSelected()) {
                    if (isTheLastOneCheckedItem()) {
                        mView.showCategoryShouldSelectOneError();
                    } else {
                        scheduleCategoryVM.setSelected(false);
                        mView.unSelectCustomCategory(position);
                    }
                } else {
                    scheduleCategoryVM.setSelected(true);
                    mView.selectCustomCategory(position);
                }
            } else {
                unSelectAllCategories();
                mView.unSelectWorkCategory();
                mView.unSelectTaskCategory();
                scheduleCategoryVM.setSelected(true);
                mCurSelectedCategoryVM = scheduleCategoryVM;
                mView.selectCustomCategory(position);
            }
        }
    }

    @Override
    public void deleteCustomCategory(final int position) {
        if (position >= 0 && position < mCustomScheduleCategories.size()) {
            mView.showLoading();
            final ScheduleCategoryVM scheduleCategoryVM = mCustomScheduleCategories.get(position);
            // The category is captured before the request so the event still refers to it. The
            // removal matches the captured category rather than its position.
            mScheduleViewData.deleteCategory(scheduleCategoryVM.getData().categoryId)
                    .compose(RxUtil.common(mView))
                    .subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            // Because this presenter is registered on the same bus, the type 2
                            // event also reaches receiveScheduleCategoryChange, which removes the
                            // entry and restores a fallback selection; the remove below covers the
                            // entry if it is still present.
                            ScheduleCategoryChangeEvent handleEvent = new ScheduleCategoryChangeEvent();
                            handleEvent.scheduleCategoryVm = scheduleCategoryVM;
                            // 2: 删除
                            handleEvent.handleType = 2;
                            MDEventBus.getBus().post(handleEvent);
                            mCustomScheduleCategories.remove(scheduleCategoryVM);
                            mView.showCustomCategory(mCustomScheduleCategories);
                        }
                    });
        }
    }

    /**
     * Clears flags only; every caller must update the view itself.
     */
    private void unSelectAllCategories() {
        mWorkCategory.setSelected(false);
        mTaskCategory.setSelected(false);
        for (ScheduleCategoryVM scheduleCategoryVM : mCustomScheduleCategories) {
            scheduleCategoryVM.setSelected(false);
        }
    }

    /**
     * Counts selected items across both built-ins and the custom list, and reports true when at
     * most one is selected. For example, with only task selected the count is 1, so unchecking
     * task is refused.
     */
    private boolean isTheLastOneCheckedItem() {
        int count = 0;
        if (mTaskCategory.isSelected()) {
            count++;
        }
        if (mWorkCategory.isSelected()) {
            count++;
        }
        for (ScheduleCategoryVM scheduleCategoryVM : mCustomScheduleCategories) {
            if (scheduleCategoryVM.isSelected()) {
                count++;
            }
        }
        return count > 1 ? false : true;
    }

    @Subscribe
    public void receiveScheduleCategoryChange(ScheduleCategoryChangeEvent handleEvent) {
        if (handleEvent != null && handleEvent.scheduleCategoryVm != null) {
            // handleType: 0 新建, 1 修改, 2 删除
            switch (handleEvent.handleType) {
                case 0:
                    // A new category is added as a selected clone at the end of the list; in
                    // single choice all other flags are cleared first so it becomes the only
                    // choice.
                    ScheduleCategoryVM scheduleCategoryVM = handleEvent.scheduleCategoryVm.cloneNewOne();
                    scheduleCategoryVM.setSelected(true);
                    mCurSelectedCategoryVM = scheduleCategoryVM;
                    if (!isMultiChoice) {
                        mWorkCategory.setSelected(false);
                        mTaskCategory.setSelected(false);
                        mView.unSelectTaskCategory();
                        mView.unSelectWorkCategory();
                        for (ScheduleCategoryVM categoryVM : mCustomScheduleCategories) {
                            categoryVM.setSelected(false);
                        }
                    }
                    mCustomScheduleCategories.add(scheduleCategoryVM);
                    break;
                case 1:
                    // Update replaces the equal entry with the event's object but keeps the old
                    // selected flag; categories not in the list are ignored.
                    int index = mCustomScheduleCategories.indexOf(handleEvent.scheduleCategoryVm);
                    if (index > -1) {
                        ScheduleCategoryVM replacedCategoryVM= mCustomScheduleCategories.get(index);
                        handleEvent.scheduleCategoryVm.setSelected(replacedCategoryVM.isSelected());
                        mCustomScheduleCategories.set(index, handleEvent.scheduleCategoryVm);
                    }
                    break;
                case 2:
                    index = mCustomScheduleCategories.indexOf(handleEvent.scheduleCategoryVm);
                    if (index > -1) {
                        ScheduleCategoryVM removeCategoryVM = mCustomScheduleCategories.remove(index);
                        // If the deleted category was the current single choice, work is selected
                        // as the fallback.
                        if (!isMultiChoice) {
                            if (removeCategoryVM != null && mCurSelectedCategoryVM != null
                                    && removeCategoryVM.equals(mCurSelectedCategoryVM)) {
                                mWorkCategory.setSelected(true);
                                mView.selectWorkCategory();
                            }
                        }else{
                            int count = 0;
                            if (mWorkCategory.isSelected()) {
                                count++;
                            }
                            if (mTaskCategory.isSelected()) {
                                count++;
                            }
                            for (ScheduleCategoryVM categoryVM : mCustomScheduleCategories) {
                                if (categoryVM.isSelected()) {
                                    count++;
                                }
                            }
                            // In multi choice, deleting the last selected category would leave
                            // nothing chosen, so work is selected to keep at least one.
                            if(count==0){
                                mWorkCategory.setSelected(true);
                                mView.selectWorkCategory();
                            }
                        }
                    }
                    break;
            }
            // The custom list is redrawn for every event type, but built-in rows change on screen
            // only through the explicit view calls above.
            mView.showCustomCategory(mCustomScheduleCategories);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Pairs with the register call in init so the bus stops delivering category events to this
        // presenter.
        MDEventBus.getBus().unregister(this);
    }
}
