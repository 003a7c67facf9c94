/*
 * Shows one package's applications as a fixed horizontal row of icons. A tap opens either a list
 * screen chosen by app type or the whole package through an event. initInjector injects the
 * arguments before setView reads mApkInfo, and the fragment listens on the event bus from then
 * until onDestroy. Deletion events change mApkInfo: a package deletion makes later taps open the
 * package instead of an app. An app deletion removes that entry from mApkInfo.applications and
 * tells the adapter which index was removed.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.adapter.APKIconAdapter;
import com.lorbedor.presentation.ui.apk.event.EventOpenApk;
import com.lorbedor.presentation.ui.apk.event.EventUpdateApplicationDeletedStatus;
import com.lorbedor.presentation.ui.apk.event.EventUpdateDeletedStatus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseFragment;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class APKIconFragment extends LazyBaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_container)
    LinearLayout mLinearLayout;

    /**
     * Filled from the fragment arguments by Bundler.inject; setView dereferences it, so the
     * fragment must be created with an ApkInfo.
     */
    @Arg
    ApkInfo mApkInfo;

    private APKIconAdapter mAPKIconAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apk_icon;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // The isRegistered check prevents a second registration if initInjector runs again on the
        // same instance, which the event bus would reject with an exception.
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // Both scroll directions are disabled, so the row never scrolls and only icons that fit
        // the visible width can be tapped.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        mAPKIconAdapter = new APKIconAdapter(mApkInfo.applications);
        mRecyclerView.setAdapter(mAPKIconAdapter);
        mAPKIconAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // A deleted package, or a tap at position 4 or higher, opens the package itself;
                // for example with six apps, tapping index 5 posts EventOpenApk.
                if (mApkInfo.isDeleted || position >= 4) {
                    MDEventBus.getBus().post(new EventOpenApk());
                } else {
                    ApkApplication appsBean = mApkInfo.applications.get(position);
                    // appType 3, 4 and 5 each open a different list screen; any other type matches
                    // no case, and the tap does nothing.
                    switch (appsBean.appType) {
                        case 3:
                            Bundler.appEntityWorkSheetListActivity(appsBean, mApkInfo.apkName)
                                    .start(getActivity());
                            break;
                        case 4:
                            // The file and project lists also receive the package's projectId,
                            // while the work sheet list gets only the app and the package name.
                            Bundler.appEntityFilesListActivity(appsBean, mApkInfo.apkName, mApkInfo.projectId)
                                    .start(getActivity());
                            break;
                        case 5:
                            Bundler.appEntityProjectListActivity(appsBean, mApkInfo.apkName, mApkInfo.projectId)
                                    .start(getActivity());
                            break;
                    }
                }
            }
        });
        // A tap on the container outside the icons also opens the whole package.
        RxViewUtil.clicks(mLinearLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MDEventBus.getBus().post(new EventOpenApk());
            }
        });
    }


    @Subscribe
    public void eventUpdateAPKDeletedStatus(EventUpdateDeletedStatus event) {
        // Only events for this fragment's package id have an effect; the flag is read on the next
        // icon tap, and the row is not redrawn.
        if (TextUtils.equals(mApkInfo.apkId, event.mAPKId)) {
            mApkInfo.isDeleted = true;
        }
    }

    @Subscribe
    public void eventUpdateAppDeletedStatus(EventUpdateApplicationDeletedStatus event) {
        if (TextUtils.equals(mApkInfo.apkId, event.mAPKId)) {
            // index counts the entries already passed, so it equals the removed item's position;
            // for example, removing the third app passes 2 to notifyItemRemoved. The loop stops at
            // the first match, so a duplicate appId stays.
            int index = 0;
            Iterator<ApkApplication> iterator = mApkInfo.applications.iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().appId, event.mAppId)) {
                    // Removing through the iterator avoids the ConcurrentModificationException
                    // that list.remove inside this loop would cause.
                    iterator.remove();
                    mAPKIconAdapter.notifyItemRemoved(index);
                    break;
                }
                index++;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initInjector, so the bus stops delivering events and
        // releases its reference to the fragment.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void initLazyData() {

    }

}
