/*
 * Prepares the data for the post filter screen. One method loads the selectable groups and appends
 * a synthetic "all" entry to the personal groups. The other turns an optional start and end
 * Calendar into the single label the filter's time field shows. Neither method keeps any state
 * between calls; both report straight to the view.
 */
package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.data.model.net.post.PostGroup;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;
import com.lorbedor.presentation.ui.post.view.IPostFilterView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.Calendar;

public class PostFilterPresenter extends BasePresenter<IPostFilterView> implements IPostFilterPresenter {

    /**
     * Supplies the selectable range; calculateFilterDateStr does not use it.
     */
    private PostViewData mPostViewData;

    public PostFilterPresenter(PostViewData postViewData) {
        mPostViewData = postViewData;
    }

    @Override
    public void getSelectableRange() {
        mPostViewData.getSelectableRange()
                .compose(this.<PostSelectableRangeVM>bindToDestroyEvent())
                .compose(RxUtil.<PostSelectableRangeVM>applyAsySchedulers())
                .compose(RxUtil.<PostSelectableRangeVM>error(mView))
                .subscribe(new SimpleSubscriber<PostSelectableRangeVM>() {
                    @Override
                    public void onNext(PostSelectableRangeVM vm) {
                        //add personal all
                        PostGroupVM personalAllGroup = new PostGroupVM();
                        // The "all" entry is given an empty PostGroup as data, so it carries no
                        // group fields. isPersonalAll is what tells it apart from the real groups.
                        PostGroup personalAllGroupData = new PostGroup();
                        personalAllGroup.setData(personalAllGroupData);
                        personalAllGroup.setName(util().res().getString(com.lorbedor.R.string.all));
                        personalAllGroup.isPersonalAll = true;
                        // add appends, so the "all" entry always sits after the groups that came
                        // from the server.
                        vm.getPersonalPostGroupVMList().add(personalAllGroup);
                        mView.updateSelectView(vm);
                    }
                });
    }

    @Override
    public void calculateFilterDateStr(Calendar startDate, Calendar endDate) {
        // Stays null when both dates are null, and that null is passed to the view as it is.
        String dateStr = null;
        IResUtil resUtil = util().res();
        if (startDate != null) {
            if (endDate != null) {
                // When both dates fall on the same day, the range collapses to one label: the
                // today string, or that day as yyyy-MM-dd.
                if (DateUtil.compareDay(startDate.getTime(), endDate.getTime()) == 0) {
                    if (DateUtil.isToday(startDate)) {
                        dateStr = resUtil.getString(com.lorbedor.R.string.today);
                    } else {
                        dateStr = DateUtil.getChinaDateStr(startDate.getTime(), "yyyy-MM-dd");
                    }
                } else {
                    if (DateUtil.isToday(endDate)) {
                        // An open range up to today shows only the start date, inside the
                        // until-now format. getPostDateFormat picks the pattern from both dates.
                        dateStr = resUtil.getString(com.lorbedor.R.string.until_now_format,
                                DateUtil.getChinaDateStr(startDate.getTime(), DateUtil.getPostDateFormat(startDate, endDate)));
                    } else {
                        // Both ends are formatted with one shared pattern so the two halves of the
                        // label match.
                        String dateFormat = DateUtil.getPostDateFormat(startDate, endDate);
                        dateStr = resUtil.getString(com.lorbedor.R.string.day_to_day_format,
                                DateUtil.getChinaDateStr(startDate.getTime(), dateFormat),
                                DateUtil.getChinaDateStr(endDate.getTime(), dateFormat));
                    }
                }
            } else {
                // This branch calls the Date overload of isToday, while the other branches pass
                // the Calendar.
                if (DateUtil.isToday(startDate.getTime())) {
                    dateStr = resUtil.getString(com.lorbedor.R.string.today);
                } else {
                    dateStr = resUtil.getString(com.lorbedor.R.string.until_now_format,
                            DateUtil.getChinaDateStr(startDate.getTime(), "yyyy-MM-dd"));
                }
            }
        } else if (endDate != null) {
            if (DateUtil.isToday(endDate)) {
                dateStr = resUtil.getString(com.lorbedor.R.string.before_today);
            } else {
                // With only an end date, the pattern is chosen by comparing the end date against
                // the current time.
                dateStr = resUtil.getString(com.lorbedor.R.string.before_format,
                        DateUtil.getChinaDateStr(endDate.getTime(), DateUtil.getPostDateFormat(Calendar.getInstance(), endDate)));
            }
        }
        mView.updateFilterTimeView(dateStr);
    }
}
