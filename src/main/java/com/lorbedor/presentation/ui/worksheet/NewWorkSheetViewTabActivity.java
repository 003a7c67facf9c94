/*
 * Hosts one NewWorkSheetViewTabFragment in frame_container and relays toolbar, back and check-mode
 * events to it. onCreate fills the sheet, app, group and view ids from the launching Intent,
 * taking them either from a JSON "extraMap" or from plain extras, before super.onCreate runs.
 * Bundler.inject in initInjector fills the @Arg fields from Bundler-keyed extras. setView then
 * hands the resulting values to the fragment. While in check mode the title shows the selection
 * count, and back leaves check mode instead of closing the screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

@RequireBundler
public class NewWorkSheetViewTabActivity extends BaseActivityNoShadowV2 {

    @BindView(R.id.frame_container)
    FrameLayout mFrameContainer;
    @Arg
    AppWorkSheet mAppWorkSheet;
    @Arg
    String mAppId;
    @Arg
    String mAppSectionId;
    @Arg
    @Required(false)
    String mCurrentViewId;
    @Arg
    @Required(false)
    boolean mIntoComment;
    @Arg
    @Required(false)
    public int mGetType = 1;
    @Arg
    @Required(false)
    public String mShareUrl;

    /**
     * True while rows are being selected; it decides what onBackPressed and updateSelectNum do.
     */
    private boolean mCheckMode;

    private NewWorkSheetViewTabFragment mFragment;

    /**
     * Kept in registration order; adding the same listener twice holds it twice, and one
     * unregister removes only one copy.
     */
    private ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.frame_container;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build();
        Bundler.inject(this);
    }

    @Override
    protected boolean hasToolbar() {
        return super.hasToolbar();
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // The fragment takes app id, sheet and section id as its required arguments and the rest
        // through the chained setters, using the field values as they stand when setView runs.
        mFragment = Bundler.newWorkSheetViewTabFragment(mAppId, mAppWorkSheet, mAppSectionId)
                .mCurrentViewId(mCurrentViewId)
                .mIntoComment(mIntoComment)
                .mShareUrl(mShareUrl)
                .mGetType(mGetType)
                .create();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_container, mFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void initData() {

    }

    private void refreshTitle() {
        // The title changes only when there is a sheet with a non-empty name; otherwise the
        // current title stays.
        if (mAppWorkSheet != null && !TextUtils.isEmpty(mAppWorkSheet.workSheetName)) {
            setTitle(mAppWorkSheet.workSheetName);
        }
    }

    @Override
    public void toolbarTextClick() {
        super.toolbarTextClick();
        if (mFragment != null) {
            mFragment.toolbarTextClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            Intent intent = getIntent();
            intent.getStringExtra("title");
            intent.getStringExtra("summary");
            // Arguments come either as a JSON map in "extraMap" or as plain extras
            String extraMap = intent.getStringExtra("extraMap");

            // TypeToken keeps the generic Map<String, String> type for Gson. A missing extraMap
            // makes fromJson return null, which leads to the plain-extras branch. Malformed JSON
            // throws JsonSyntaxException out of onCreate.
            Type type = new TypeToken<Map<String, String>>() {}.getType();
            Gson gson = new Gson();
            Map<String, String> map = gson.fromJson(extraMap, type);
            if (map != null) {
                // Each known key overwrites its field, and unknown keys are ignored. Example:
                // {"entityid":"s1","getType":"x"} builds the sheet from "s1" and leaves mGetType
                // at 1.
                for (String key : map.keySet()) {
                    if (key.equals("entityid")) {
                        mAppWorkSheet = new AppWorkSheet(map.get(key));
                    } else if (key.equals("appId")) {
                        mAppId = map.get(key);
                    } else if (key.equals("groupId")) {
                        mAppSectionId = map.get(key);
                    } else if (key.equals("viewId")) {
                        mCurrentViewId = map.get(key);
                    } else if (key.equals("getType")) {
                        // A value that is not an integer leaves mGetType at its current value.
                        try {
                            mGetType = Integer.parseInt(map.get(key));
                        } catch (NumberFormatException e) {
                            // keep the current value
                        }
                    } else if (key.equals("intoSettingActivity")) {
                        // parseBoolean gives true only for "true" in any letter case; any other
                        // value, including null, gives false.
                        mIntoComment = Boolean.parseBoolean(map.get(key));
                    }
                }
            } else {
                // Plain extras are read only when there is no map. An empty or missing extra
                // leaves its field as it was. An entityid here also forces mGetType to 3 and
                // mIntoComment to true, which the map branch does not do.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("entityid"))) {
                    mAppWorkSheet = new AppWorkSheet(getIntent().getStringExtra("entityid"));
                    mGetType = 3;
                    mIntoComment = true;
                }
                if (!TextUtils.isEmpty(getIntent().getStringExtra("appId"))) {
                    mAppId = getIntent().getStringExtra("appId");
                }
                if (!TextUtils.isEmpty(getIntent().getStringExtra("viewId"))) {
                    mCurrentViewId = getIntent().getStringExtra("viewId");
                }

                if (!TextUtils.isEmpty(getIntent().getStringExtra("groupId"))) {
                    mAppSectionId = getIntent().getStringExtra("groupId");
                }
            }
        }

        // The fields are set before super.onCreate, so anything the base class runs during it sees
        // the parsed values. ButterKnife.bind then looks up frame_container among the activity's
        // views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // In check mode, back leaves check mode and keeps the screen open.
        if (mCheckMode) {
            changeToCheckMode(false);
            mFragment.changeToCheckMode(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        boolean returnSuper = true;
        return returnSuper ? super.dispatchTouchEvent(ev) : false;
    }

    /**
     * Switching modes rebuilds the options menu, passes the mode to the fragment, and shows the
     * exit icon while selecting. Leaving check mode restores the sheet name as title. mFragment
     * must already exist, that is, setView has run.
     */
    public void changeToCheckMode(boolean checkMode) {
        mCheckMode = checkMode;
        invalidateOptionsMenu();
        mFragment.changeToCheckMode(checkMode);
        mToolbar.setNavigationIcon(checkMode ? R.drawable.ic_exit_record : R.drawable.btn_back_gray);
        if (!checkMode) {
            refreshTitle();
        }
    }

    public boolean isBtnEmpty() {
        return mFragment.isBtnEmpty();
    }

    /**
     * Example: in check mode, 5 with isAllSelected shows selected_all_count with 5, while 0 with
     * isAllSelected falls back to selected_count with 0. Outside check mode the count is ignored.
     */
    public void updateSelectNum(int selectNum, boolean isAllSelected) {
        if (mCheckMode) {
            if (isAllSelected && selectNum != 0) {
                setTitle(getString(R.string.selected_all_count, selectNum));
            } else {
                setTitle(getString(R.string.selected_count, selectNum));
            }
        } else {
            refreshTitle();
        }

    }

    /**
     * The answer comes from the fragment, so setView must have created it.
     */
    public boolean canPiliangEdit() {
        return mFragment.canPiliangEdit();
    }

    public boolean canPiliangDelete() {
        return mFragment.canPiliangDelete();
    }

    /**
     * Unlike most relays here, this one does nothing when there is no fragment yet.
     */
    public void updateBtnStatus(final int visibleItemCount) {
        if (mFragment != null) {
            mFragment.updateBtnStatus(visibleItemCount);
        }
    }

    public void registerMyOnTouchListener(MyOnTouchListener onTouchListener) {
        onTouchListeners.add(onTouchListener);
    }

    public void unregisterMyOnTouchListener(MyOnTouchListener onTouchListener) {
        onTouchListeners.remove(onTouchListener);
    }

    public interface MyOnTouchListener {
        boolean onTouch(MotionEvent ev);
    }
}
