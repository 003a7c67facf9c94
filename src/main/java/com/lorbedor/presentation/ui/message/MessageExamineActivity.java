/*
 * Shows approval messages in a list with a side-drawer radio filter, plugging an injected
 * presenter, a fixed adapter, a filter layout and an empty state into MessageBaseActivity through
 * its hook methods. initInjector fills mPresenter through Dagger; setView then wires item taps,
 * star taps and the filter group to that presenter. Tapping an item with a nonzero event type
 * looks up the stored organization whose company id equals the message's project id and opens a
 * React Native screen with a route chosen by event type; without a match it shows a no-permission
 * message. Each filter change sets the presenter's load type or favorite flag, closes the drawer
 * and reloads through initData.
 */
package com.lorbedor.presentation.ui.message;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageExamineAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageExaminePresenter;
import com.lorbedor.presentation.ui.message.view.IMessageExamineView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.util.rn.RNIntentUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class MessageExamineActivity extends MessageBaseActivity<MessageExamine> implements IMessageExamineView {

    /**
     * Set by the Dagger inject call in initInjector and handed to the base class through
     * bindMessagePresenter, so both share one presenter.
     */
    @Inject
    IMessageExaminePresenter mPresenter;

    /**
     * Final and created with the activity, so bindAdapter and the click listener always work on
     * the same adapter instance.
     */
    private final MessageExamineAdapter mAdapter = new MessageExamineAdapter();

    @BindView(R.id.rg_filter)
    RadioGroup mRgFilter;

    @Override
    protected int getFilterLayoutId() {
        return R.layout.layout_filter_message_hr;
    }

    @Override
    protected void setEmptyView(CommonEmptyLayout commonEmptyLayout) {
        commonEmptyLayout.setIconDrawableId(R.drawable.ic_examine_message_null);
        commonEmptyLayout.setTitle(util().res().getString(R.string.message_hr_empty));
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    @Override
    protected MessageBaseAdapter<MessageExamine, MessageBaseViewHolder<MessageExamine>> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected void initInjector() {
        DaggerMessageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.approval_message);
        // Both callbacks resolve the tapped row through mAdapter.getItem, so positions must index
        // the adapter's current data.
        mAdapter.setActionListener(new MessageBaseViewHolder.ActionListener() {

            @Override
            @SuppressLint("SwitchIntDef")
            public void onItemClick(int position) {
                MessageExamine messageExamine = mAdapter.getItem(position);
                int eventType = messageExamine.eventType;
                String[] eventInfo = messageExamine.getEventInfo();
                // Event type 0 opens nothing: inbox type 32 shows a not-supported message and any
                // other inbox type is ignored.
                if (eventType == 0) {
                    switch(messageExamine.inboxType) {
                        case 32: showMsg(R.string.operation_not_supported_in_current_version); break;
                    }
                } else {
                    JSONObject orgnizationObject = null;
                    String projectId = messageExamine.eventProjectId;
                    // Organizations come from a JSON array string kept in preferences; the null
                    // and size checks below skip the scan when that array is missing or empty.
                    String orgnizations = util().preferenceManager().uGet("company_without_my_friends", "");
                    JSONArray orgnizationsArr = JSONArray.parseArray(orgnizations);
                    // pick the stored organization whose id is the event's project
                    if (orgnizationsArr != null && orgnizationsArr.size() != 0) {
                        // The loop keeps scanning after a hit, so when several organizations
                        // have the project id, the last one wins.
                        for (int i = 0; i < orgnizationsArr.size(); i++) {
                            JSONObject object = orgnizationsArr.getJSONObject(i);
                            // Each entry is a stored CompanyVM; only an exact match on its
                            // company id counts.
                            CompanyVM company = new Gson().fromJson(object.toJSONString(), CompanyVM.class);
                            // A null project id never matches, so such messages always end at the
                            // no-permission message.
                            if (projectId != null && projectId.equals(company.getData().companyId)) {
                                orgnizationObject = object;
                            }
                        }
                    }

                    if (orgnizationObject == null) {
                        showMsg(R.string.not_permisson_to_look_examine_message);
                    } else {
                        // The route props carry the first event-info field as id, plus the date
                        // only when extras exist and the date is not blank.
                        JSONObject propsObject = new JSONObject();
                        propsObject.put("id", eventInfo[0]);
                        if (messageExamine.extras != null && !StringUtil.isBlank(messageExamine.extras.date)) {
                            propsObject.put("date", messageExamine.extras.date);
                        }
                        JSONObject initialRouteObject = new JSONObject();
                        // This default path stays for event types other than 15, 16 and 17; for
                        // example event type 16 replaces it with Check/Home, since put overwrites
                        // the key.
                        initialRouteObject.put("path", "Approval/FormDetail");
                        initialRouteObject.put("props", propsObject);
                        switch (eventType) {
                            case 15: initialRouteObject.put("path", "Approval/FormDetail");break;
                            case 16: initialRouteObject.put("path", "Check/Home");break;
                            case 17: initialRouteObject.put("path", "Check/History");break;
                        }
                        // Even with a matching organization, inbox type 32 is still blocked; any
                        // other inbox type launches React Native with the project id, the
                        // organization JSON and the route.
                        switch(messageExamine.inboxType) {
                            case 32: showMsg(R.string.operation_not_supported_in_current_version); break;
                            default:
                                RNIntentUtil.jumpToRN(
                                        MessageExamineActivity.this,
                                        util(),
                                        projectId,
                                        orgnizationObject,
                                        initialRouteObject);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onStarClick(int position) {
                mPresenter.toggleStar(mAdapter.getItem(position));
            }
        });
        // RxBinding emits the currently checked id on subscribe, so skip(1) drops that first value
        // and only real user changes trigger a reload.
        RxRadioGroup.checkedChanges(mRgFilter)
                .skip(1)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer id) {
                        // The filter icon is highlighted for every choice except the all-messages
                        // one.
                        updateFilterIconColor(id != R.id.rb_all_message);
                        // Each category sets its load type and clears the favorite flag; the
                        // starred choice does the reverse, setting favorite and resetting the load
                        // type. An id not listed leaves the presenter unchanged but still closes
                        // the drawer and reloads.
                        switch (id) {
                            case R.id.rb_all_message:
                                mPresenter.setLoadType(21);
                                mPresenter.setFavorite(false);
                                break;
                            case R.id.rb_all_approval_message:
                                mPresenter.setLoadType(22);
                                mPresenter.setFavorite(false);
                                break;
                            case R.id.rb_all_attendance_message:
                                mPresenter.setLoadType(26);
                                mPresenter.setFavorite(false);
                                break;
                            case R.id.rb_hr_message:
                                mPresenter.setLoadType(31);
                                mPresenter.setFavorite(false);
                                break;
                            case R.id.rb_star_message:
                                mPresenter.setFavorite(true);
                                mPresenter.resetLoadType();
                                break;
                        }
                        // The drawer closes before the reload so the refreshed list is visible.
                        mDl.closeDrawer(Gravity.RIGHT);
                        initData();
                    }
                });
    }
}
