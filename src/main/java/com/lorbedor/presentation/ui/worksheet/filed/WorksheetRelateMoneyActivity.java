/*
 * Lists the controls of a worksheet template that can act as a capital-money field and lets the
 * user pick one or add a new money field. The choice is reported over MDEventBus, and then the
 * screen closes. Bundler.inject fills the @Arg fields from the launching intent, and setView wires
 * the list, adapter and click handlers. initData then filters the list in place and marks the
 * currently related control. Finally it refreshes the adapter or shows the empty layout. Every
 * posted event carries mClass and mId from the arguments.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.RelateMoneyFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.event.filed.AddWorksheetFiledEvent;
import com.lorbedor.presentation.ui.worksheet.event.filed.SelectRelateMoneyFiledEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;

import rx.functions.Action1;

@RequireBundler
public class WorksheetRelateMoneyActivity extends BaseActivityV2 {
    private RelateMoneyFiledAdapter mAdapter;
    @Arg
    Class mClass;
    @Arg
    String mId;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Arg
    ArrayList<WorksheetTemplateControl> mControlArrayList;
    @Arg
    String mRelateFiledId;
    @Arg
    String mCapitalMoneyFiledId;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    /**
     * Set when an existing relation is found in initData or when the user taps an item.
     */
    private boolean mHasRelated;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_relate_money;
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
        setTitle(getString(R.string.relate_filed));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RelateMoneyFiledAdapter(this, mControlArrayList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                mHasRelated = true;
                // position indexes mControlArrayList directly, so the list must match what the
                // adapter shows; after initData it holds only controls that passed
                // canBeCaptialMoney.
                MDEventBus.getBus().post(new SelectRelateMoneyFiledEvent(mClass, mId, mCapitalMoneyFiledId, mControlArrayList.get(position)));
                finish();
            }
        });

        RxViewUtil.clicks(mTvAdd).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                addMoneyFiled();
            }
        });
    }

    private void addMoneyFiled() {
        WorksheetTemplateControl control = new WorksheetTemplateControl(8);
        control.mControlName = getString(R.string.money);
        control.mHint = getString(R.string.input_money);
        control.mUnit = getString(R.string.yuan);
        control.mDot = 2;
        control.isNewControl = true;
        // The add event is posted before the select event, and both carry the same control object,
        // so a listener sees the new field added before it is chosen.
        MDEventBus.getBus().post(new AddWorksheetFiledEvent(mClass, mId, control));
        MDEventBus.getBus().post(new SelectRelateMoneyFiledEvent(mClass, mId, mCapitalMoneyFiledId, control));
        finish();
    }

    @Override
    protected void initData() {
        // A null or empty argument list shows the empty layout and returns before the adapter
        // refresh.
        if (mControlArrayList == null || mControlArrayList.isEmpty()) {
            showEmptyLayout();
            return;
        }

        // An explicit Iterator is used because removing from the list inside a for-each loop would
        // throw ConcurrentModificationException.
        Iterator<WorksheetTemplateControl> iterator = mControlArrayList.iterator();
        while (iterator.hasNext()) {
            WorksheetTemplateControl control = iterator.next();
            if (!control.canBeCaptialMoney()) {
                iterator.remove();
            }
        }

        // Filtering can empty the list; for example, three controls of which none pass
        // canBeCaptialMoney leave zero, and that also shows the empty layout.
        if (mControlArrayList.isEmpty()) {
            showEmptyLayout();
        } else if (!TextUtils.isEmpty(mRelateFiledId)) {
            for (WorksheetTemplateControl control : mControlArrayList) {
                if (TextUtils.equals(control.mControlId, mRelateFiledId)) {
                    control.mIsSelected = true;
                    mHasRelated = true;
                    break;
                }
            }
        }

        // Relies on setView having already created mAdapter; this refresh runs whether or not the
        // filtered list is empty.
        mAdapter.notifyDataSetChanged();
    }

    private void showEmptyLayout() {
        mLlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is cleared and not just dropped, so the argument list object itself ends up
        // empty.
        if (mControlArrayList != null) {
            mControlArrayList.clear();
            mControlArrayList = null;
        }
    }
}
