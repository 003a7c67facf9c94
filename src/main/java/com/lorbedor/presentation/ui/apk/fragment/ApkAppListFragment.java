/*
 * Shows one APK's name, project and application list, opens an application's detail screen by its
 * type, and can add a home-screen shortcut for the APK. initInjector fills the arguments through
 * Bundler and registers for events; setView then styles the header, builds the list adapter and
 * the pop-up menu, and wires the clicks. initData switches between the empty view and the list
 * according to the deleted flag. The event handlers change the shared mApkInfo in place and
 * refresh only the views they affect.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.adapter.ApkAppListAdapter;
import com.lorbedor.presentation.ui.apk.event.EventDeleteApk;
import com.lorbedor.presentation.ui.apk.event.EventUpdateApkName;
import com.lorbedor.presentation.ui.apk.event.EventUpdateAppName;
import com.lorbedor.presentation.ui.apk.event.EventUpdateApplicationDeletedStatus;
import com.lorbedor.presentation.ui.apk.event.EventUpdateDeletedStatus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.util.intent.LauncherUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.dalteza.utils.BitmapUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class ApkAppListFragment extends BaseFragmentV2 {

    /**
     * Filled from the arguments by Bundler.inject; setView, initData and every event handler
     * dereference it without a null check, so the fragment must be created with it.
     */
    @Arg
    ApkInfo mApkInfo;
    /**
     * If the argument key is absent, the field keeps Java's default of false and the plain header
     * style is used.
     */
    @Arg
    boolean isFromLorbedor;

    /**
     * Package-private so the generated ApkAppListFragment$$ViewBinder can assign it; every view
     * field stays null until that binder runs.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.ic_arrow)
    ImageView mIcArrow;
    @BindView(R.id.iv_dot)
    ImageView mIvDot;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.top_container)
    ConstraintLayout mTopContainer;
    @BindView(R.id.tv_reload)
    TextView mTvReload;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.iv_more_action)
    ImageView mIvMoreAction;
    @BindView(R.id.container)
    ConstraintLayout mConstraintLayout;

    /**
     * Created in setView; the item-change and item-removal events notify it by the position of the
     * item in mApkInfo.applications.
     */
    private ApkAppListAdapter mAdapter;
    /**
     * Created in setView and set to null in onDestroy.
     */
    private FloatMenu mFloatMenu;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apk_package_list;
    }

    @Override
    protected void initInjector() {
        // Must run before setView, because the arguments it injects are read there.
        Bundler.inject(this);
        // The check keeps a second call to initInjector from registering this fragment a second
        // time.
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
        mTvTitle.setText(mApkInfo.apkName);
        mTvCompany.setText(mApkInfo.projectName);

        // The menu must exist before initClick runs at the end of this method, because initClick
        // attaches its item listener directly to it.
        mFloatMenu = new FloatMenu(getActivity());
        mFloatMenu.setOutsideTouchable(true);
        mFloatMenu.inflate(R.menu.menu_add_apk_to_screen);
        mFloatMenu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        // View outlines and outline clipping exist only from API 21, so older devices show the
        // image unclipped.
        if (Build.VERSION.SDK_INT >= 21) {
            mIvImage.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        // The rectangle reaches 20px below the view, so the bottom rounded corners
                        // fall outside it and only the top corners look rounded; a 300x180 view
                        // gets the rect (0, 0, 300, 200) with radius 20.
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + 20, 20);
                    }
                }
            });
            mIvImage.setClipToOutline(true);
        }

        // Fixes the header style from the argument once: a visible image, a header 180dp tall and
        // white text, or a hidden image, a wrap-content header and the regular text colours.
        if (isFromLorbedor) {
            mIvImage.setVisibility(View.VISIBLE);
            mTopContainer.getLayoutParams().height = DisplayUtil.dp2Px(180);
            mTvTitle.setTextColor(res().getColor(R.color.white));
            mTvCompany.setTextColor(res().getColor(R.color.white));
        } else {
            mIvImage.setVisibility(View.GONE);
            mTopContainer.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            mTvTitle.setTextColor(res().getColor(R.color.text_main));
            mTvCompany.setTextColor(res().getColor(R.color.gray_link_bg));
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ApkAppListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDataList(mApkInfo.applications);
        mAdapter.setOnRecyclerItemListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is used directly as an index into mApkInfo.applications, so
                // list positions must match the adapter's rows; the event handlers below notify
                // with that same index to keep them aligned.
                ApkApplication appsBean = mApkInfo.applications.get(position);
                // Only app types 3, 4 and 5 open a screen; any other type ignores the click.
                switch (appsBean.appType) {
                    case 3:
                        Bundler.appEntityWorkSheetListActivity(appsBean, mApkInfo.apkName).start(getActivity());
                        break;
                    case 4:
                        Bundler.appEntityFilesListActivity(appsBean, mApkInfo.apkName, mApkInfo.projectId).start(getActivity());
                        break;
                    case 5:
                        Bundler.appEntityProjectListActivity(appsBean, mApkInfo.apkName, mApkInfo.projectId).start(getActivity());
                        break;
                }
            }
        });
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mTvReload).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Tapping the reload text posts EventDeleteApk with this APK's id; no handler for
                // that event is in this class.
                MDEventBus.getBus().post(new EventDeleteApk(mApkInfo.apkId));
            }
        });

        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The icon toggles the menu: a tap while it is open closes it and does not reopen
                // it.
                if (mFloatMenu != null && mFloatMenu.isShowing()) {
                    mFloatMenu.dismiss();
                    return;
                }
                // Places the menu just under the icon: x is the icon's left edge in the window,
                // and y is its top plus its height.
                int[] location = new int[2];
                mIvMoreAction.getLocationInWindow(location);
                mFloatMenu.show(mIvMoreAction, location[0], location[1] + mIvMoreAction.getHeight());
            }
        });
        mFloatMenu.setOnMenuItemClickListener(new FloatMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.add_to_screen:
                        showAddToScreenDialog();
                        break;
                }
                // The listener returns false for every item, including add_to_screen.
                return false;
            }
        });
    }

    private void showAddToScreenDialog() {
        // The dialog content is inflated without a parent, because the dialog builder attaches it.
        View view = getLayoutInflater().inflate(R.layout.dialog_add_apk_to_screen, null);
        EditText mEtContent = (EditText) view.findViewById(R.id.et_apk_name);
        TextView mTvErrorMsg = (TextView) view.findViewById(R.id.tv_error);
        // Pre-fills the name as apkName + "-" + the app_name string, then puts the cursor at its
        // end.
        StringBuilder sb = new StringBuilder(mApkInfo.apkName);
        sb.append("-").append(res().getString(R.string.app_name));
        mEtContent.setText(sb.toString());
        mEtContent.setSelection(mEtContent.getText().length());

        // autoDismiss(false) keeps the dialog open when validation fails; the positive handler
        // dismisses it only after the shortcut is requested, and the negative handler dismisses it
        // itself.
        new DialogBuilder(getActivity())
                .customView(view, false)
                .title(R.string.add_to_screen)
                .positiveText(R.string.add)
                .autoDismiss(false)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // Empty input is checked first, then whitespace-only input, and each shows
                        // its own message in the error view; either case returns before any
                        // shortcut is made.
                        if (TextUtils.isEmpty(mEtContent.getText())) {
                            mTvErrorMsg.setText(R.string.enter_content_cant_be_none);
                            mTvErrorMsg.setVisibility(View.VISIBLE);
                            return;
                        } else if (StringUtil.isBlank(mEtContent.getText().toString())) {
                            mTvErrorMsg.setText(R.string.input_can_not_all_space);
                            mTvErrorMsg.setVisibility(View.VISIBLE);
                            return;
                        }

                        // The shortcut relaunches OldHomeActivity as a MAIN/LAUNCHER intent
                        // carrying the apkId and a tab index of 1.
                        Bundle bundle = new Bundle();
                        bundle.putString("apkId", mApkInfo.apkId);
                        bundle.putInt("mTabIndex", 1);
                        Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
                        launcherIntent.setClass(getActivity(), OldHomeActivity.class);
                        launcherIntent.putExtras(bundle);
                        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        // The typed name becomes the shortcut label, apkId is passed as its id,
                        // and the ic_package drawable is passed both as a resource id and as a
                        // bitmap.
                        LauncherUtil.addShortCut(getActivity(), mEtContent.getText().toString(), mApkInfo.apkId, launcherIntent, R.drawable.ic_package, BitmapUtil.drawableToBitmap2(ContextCompat.getDrawable(getContext(), R.drawable.ic_package)));
                        materialDialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void initData() {
        // Also called again by eventUpdateAPKDeletedStatus, so it must only set visibility and
        // never rebuild the list.
        if (mApkInfo.isDeleted) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void eventUpdateAPKDeletedStatus(EventUpdateDeletedStatus event) {
        // Each subscriber ignores events for another APK by comparing ids; TextUtils.equals also
        // treats two null ids as equal.
        if (TextUtils.equals(mApkInfo.apkId, event.mAPKId)) {
            // The flag is set on the shared model before initData runs, so the empty view replaces
            // the list at once.
            mApkInfo.isDeleted = true;
            initData();
        }
    }

    @Subscribe
    public void eventUpdateApkName(EventUpdateApkName event) {
        if (TextUtils.equals(mApkInfo.apkId, event.mApkId)) {
            // Updating the model as well as the title keeps later reads of apkName, such as the
            // shortcut dialog's pre-filled name and the detail screens opened on click, in step
            // with the new name.
            mApkInfo.apkName = event.mApkName;
            mTvTitle.setText(event.mApkName);
        }
    }

    @Subscribe
    public void eventUpdateAppName(EventUpdateAppName event) {
        if (TextUtils.equals(mApkInfo.apkId, event.mApkId)) {
            // A linear search where index follows the loop position; only the first application
            // with a matching appId is renamed and refreshed.
            int index = 0;
            for (ApkApplication application : mApkInfo.applications) {
                if (TextUtils.equals(application.appId, event.mAppId)) {
                    application.appName = event.mAppName;
                    mAdapter.notifyItemChanged(index);
                    break;
                }
                index++;
            }
        }
    }

    @Subscribe
    public void eventUpdateAppDeletedStatus(EventUpdateApplicationDeletedStatus event) {
        if (TextUtils.equals(mApkInfo.apkId, event.mAPKId)) {
            int index = 0;
            // An explicit iterator is used so that the matching element can be removed while
            // looping without a ConcurrentModificationException; because index is incremented only
            // after non-matches, it equals the removed element's position.
            Iterator<ApkApplication> iterator = mApkInfo.applications.iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().appId, event.mAppId)) {
                    iterator.remove();
                    mAdapter.notifyItemRemoved(index);
                    break;
                }
                index++;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed fragment; the menu is dropped
        // so it is not kept after destruction.
        MDEventBus.getBus().unregister(this);
        mFloatMenu = null;
    }
}
