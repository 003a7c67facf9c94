/*
 * Shows a paged list of company jobs for one project and returns the user's pick to whoever
 * listens on the event bus. The project id comes in through the intent extras and Bundler.inject
 * copies it into mProjectId, and onBeforeLoadData passes it to the presenter before data loads.
 * Tapping a job row posts a SelectJobEvent carrying that row's data. Tapping the header posts a
 * SelectJobEvent whose job is null. Either tap then finishes the screen.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.company.vm.CompanyJobVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.mine.adapter.SelectJobsAdapterItem;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.SelectJobEvent;
import com.lorbedor.presentation.ui.mine.presenter.ISelectJobsPresenter;
import com.lorbedor.presentation.ui.mine.view.ISelectJobsView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class SelectJobsActivity extends BaseLoadMoreActivity<CompanyJobVM> implements ISelectJobsView {
    @Arg
    String mProjectId;

    @Inject
    ISelectJobsPresenter mPresenter;

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void onBeforeLoadData() {
        // mProjectId can still be null here, because the parser only assigns it when the extra key
        // is present.
        mPresenter.setProjectId(mProjectId);
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.select_job);
        mAdapter.setOnItemClickListener(new OnItemClickListener<CompanyJobVM>() {
            @Override
            public void onItemClick(CompanyJobVM item, int position) {
                // position is offset by one because of the header view
                MDEventBus.getBus().post(new SelectJobEvent(mList.get(position - 1).getData()));
                // Finishing right after posting means every pick, job or header, closes the screen
                // once.
                finish();
            }
        });

        // The header is inflated without a parent and then added to the adapter below, which is
        // what shifts the row positions by one.
        LinearLayout mLlHeaderView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_select_job_header, null);
        RxViewUtil.clicks(mLlHeaderView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null payload is the only thing that tells listeners the header was tapped
                // rather than a job.
                MDEventBus.getBus().post(new SelectJobEvent(null));
                finish();
            }
        });

        mAdapter.addHeaderView(mLlHeaderView);
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        return new SelectJobsAdapterItem();
    }

    @Override
    protected void initInjector() {
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Runs after the Dagger injection in the same method and reads this activity's intent
        // extras into mProjectId through the generated parser.
        Bundler.inject(this);
    }
}
