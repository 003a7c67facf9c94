/*
 * Lets the user edit an app's name, description, icon and color, and manage its worksheet
 * sections: add, rename, delete, sort and drag worksheets between sections. Everything works on
 * the AppDetailData passed in at launch. Name, icon, color and description edits are held in the
 * mNew* fields and go to the presenter together only when the confirm menu item is pressed.
 * Section changes go to the presenter at once, and its success callbacks patch the local section
 * list. Adapter row 0 is the header with the icon and color pickers, and section i is drawn at
 * adapter row i + 1, so every section notification adds one. Event-bus events bring description
 * and sort results back from other screens and tell other screens to refresh.
 */
package com.lorbedor.presentation.ui.app;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.helper.ItemDragHelper;
import com.freelib.multiitem.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.app.AppColor;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppIcon;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.app.ProjectAppIcon;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.EditAppDetailAdapter;
import com.lorbedor.presentation.ui.app.event.EventEditAppDescLocal;
import com.lorbedor.presentation.ui.app.event.EventEditAppDetailInfo;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppDetailWorkSheet;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.event.EventSectionSort;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDetailPresenter;
import com.lorbedor.presentation.ui.app.view.IEditAppDetailView;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * 编辑应用详情
 */
@RequireBundler
public class EditAppDetailActivity extends BaseActivityNoShadowV2 implements IEditAppDetailView {
    /**
     * Filled from the launch arguments by Bundler.inject. It is the model the adapter renders, and
     * name, description and section edits change it in place.
     */
    @Arg
    AppDetailData mAppDetailData;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.my_toolbar)
    Toolbar mMyToolbar;

    @Inject
    IEditAppDetailPresenter mPresenter;

    private EditAppDetailAdapter mAdapter;

    //系统图标选中原位置
    private int mCurrentSystemPos;
    //自定义图标选中原位置
    private int mCurrentCustomPos;
    //图标颜色列表
    private ArrayList<AppColor> mColorList = new ArrayList<>();
    /**
     * Icon pages: each inner list holds at most 24 icons, built by renderIconList. Selection flags
     * live on these AppIcon objects, and onIconClick clears them in both lists.
     */
    private ArrayList<ArrayList<AppIcon>> mSystemIconList = new ArrayList<>();
    private ArrayList<ArrayList<AppIcon>> mCustomIconList = new ArrayList<>();
    //选中的图标地址
    private String mSelectIconUrl;
    private PopupMenu mSectionMorePopMenu;
    private int mDragStartRecPos;// 记录拖动前item所在recyclerview的position
    private int mDragStartItemPos;// 记录拖动前item在自己recyclerview上的position
    private int mDragEndRecPos;// 记录拖动后item所在recyclerview的position
    private int mDragEndItemPos;// 记录拖动后item在所在recyclerview上的position
    private ItemDragHelper mDragHelper;
    //是否自定义图标选中状态
    private boolean mIsCustomSelected;

    /**
     * Pending edits start as copies of the model's values in setView, are sent only on confirm,
     * and are reset from the model in editInfoFailed.
     */
    private String mNewName;//新的应用名称
    private String mNewDesc;
    private String mNewColor;
    private String mNewIconUrl;
    // Last saved name and description, put back into the model when an update fails.
    private String mSavedName;
    private String mSavedDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_app_detail;
    }

    @Override
    protected void initInjector() {
        // Fills mPresenter through the Dagger component. Bundler.inject then copies the launch
        // arguments into mAppDetailData, which nearly every other method reads.
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        //注入传过来的参数
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.edit_app);
        // Pending values begin equal to the stored ones, so confirming without changes sends the
        // unchanged data.
        mNewColor = mAppDetailData.iconColor;
        mNewIconUrl = mAppDetailData.iconUrl;
        mNewName = mAppDetailData.name;
        mNewDesc = mAppDetailData.description;
        mSavedName = mAppDetailData.name;
        mSavedDesc = mAppDetailData.description;
        // The palette must be built before it is handed to the adapter below.
        initColorList();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusableInTouchMode(false);
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the app's stored color as its background; onColorChange later
        // replaces it through setBgColor.
        mAdapter = new EditAppDetailAdapter(mAppDetailData, mAppDetailData.iconColor);
        //去除alpha动画
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        //去掉item局部刷新的两个itemview在动画
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setColorList(mColorList);
        // The drag helper is tied to the outer list and receives touches through
        // dispatchTouchEvent.
        mDragHelper = new ItemDragHelper(mRecyclerView);
        mDragHelper.setOnItemDragListener(onDragFinishListener);
        initClickListener();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is offered to the drag helper first. When it consumes the event, for example
        // during a drag, normal dispatch is skipped, so rows under the dragged item neither scroll
        // nor receive clicks.
        return mDragHelper.onTouch(ev) || super.dispatchTouchEvent(ev);
    }

    protected RecyclerView findRecyclerView(View targetView) {
        if (targetView == null) {
            return null;
        }

        if (targetView instanceof RecyclerView) {
            return (RecyclerView) targetView;
        }

        if (targetView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) targetView;
            int count = group.getChildCount();

            for (int i = 0; i < count; i++) {
                View child = group.getChildAt(i);
                RecyclerView target = findRecyclerView(child);

                if (target != null) {
                    return target;
                }
            }
        }

        return null;
    }

    private float[] getInsideLocation(RecyclerView targetView, float rawX, float rawY) {
        float[] location = new float[2];
        int[] loc = new int[2];
        targetView.getLocationOnScreen(loc);

        location[0] = rawX - loc[0];
        location[1] = rawY - loc[1];

        //计算缩放
        location[0] /= onDragFinishListener.getScale();
        location[1] /= onDragFinishListener.getScale();

        //top padding
        int minY = targetView.getPaddingTop();

        //bottom padding
        int maxY = targetView.getHeight() - targetView.getPaddingBottom();

        //限制范围
        location[1] = Math.min(Math.max(location[1], minY), maxY);

        return location;
    }

    /**
     * 拖动停止的监听器
     */
    OnItemDragListener onDragFinishListener = new OnItemDragListener() {
        // Stores the drag's start positions, which the base listener keeps, and its drop
        // positions. It then sends the whole section list, serialized with Gson as it stands after
        // the drop, to the presenter.
        @Override
        public void onDragFinish(RecyclerView recyclerView, int recyclerPos, int itemPos) {
            super.onDragFinish(recyclerView, recyclerPos, itemPos);
            mDragStartRecPos = originalRecyclerPosition;
            mDragStartItemPos = originalItemPosition;
            mDragEndRecPos = recyclerPos;
            mDragEndItemPos = itemPos;
            // The presenter receives the full layout of every section, not just the moved
            // worksheet.
            mPresenter.moveWorkSheetForApp(mAppDetailData.appId, new Gson().toJson(mAppDetailData.appSections));
        }

        @Override
        public boolean onRecyclerChanged(RecyclerView fromRecyclerView, RecyclerView toRecyclerView, int fromDragPosition, int toDropPosition, int fromRecyclerIndex, int toRecyclerIndex) {
            // A cross-list move is accepted only when the target list uses a BaseItemAdapter. Any
            // other target refuses the item by returning false.
            if (toRecyclerView.getAdapter() instanceof BaseItemAdapter){
                return super.onRecyclerChanged(fromRecyclerView, toRecyclerView, fromDragPosition, toDropPosition, fromRecyclerIndex, toRecyclerIndex);
            }
            return false;
        }
    };

    /**
     * Wires the header callbacks (color, icon, name, icon type), the section callbacks (drag,
     * section menu) and the footer callbacks (add section, delete app) to the adapter.
     */
    private void initClickListener() {
        mAdapter.setOnEditAppHeaderListener(new EditAppDetailAdapter.OnEditAppHeaderListener() {
            @Override
            public void onColorChange(int colorPos) {
                // Leaves only the color at colorPos selected and clears every other one.
                for (AppColor appColor : mColorList) {
                    if (mColorList.indexOf(appColor) == colorPos) {
                        appColor.isSelected = true;
                    } else {
                        appColor.isSelected = false;
                    }
                }
                // With colorPos 2, the toolbar, status bar and header background all switch to the
                // third palette color at once. The model's iconColor stays unchanged until the
                // edit is confirmed.
                mNewColor = mColorList.get(colorPos).color;
                changeToolBarAndStatusBarColor(mNewColor);
                mAdapter.setBgColor(mNewColor);
            }

            @Override
            public void onIconClick(int outPos, int innerPos) {
                // The adapter's current list is whichever icon set (system or custom) is on
                // screen, so outPos and innerPos index into it.
                ArrayList<ArrayList<AppIcon>> currentDatalist = mAdapter.getDataList();
                try {
                    // Clears the selection in both icon sets, so at most one icon stays selected
                    // across system and custom icons together.
                    if (mSystemIconList != null && mSystemIconList.size() > 0) {
                        for (ArrayList<AppIcon> iconList :
                                mSystemIconList) {
                            for (AppIcon appIcon : iconList) {
                                appIcon.isSelected = false;
                            }
                        }
                    }

                    if (mCustomIconList != null && mCustomIconList.size() > 0) {
                        for (ArrayList<AppIcon> iconList : mCustomIconList) {
                            for (AppIcon appIcon : iconList) {
                                appIcon.isSelected = false;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // For outPos 1 and innerPos 3, the fourth icon of the second page becomes selected
                // and its URL becomes the pending icon.
                currentDatalist.get(outPos).get(innerPos).isSelected = true;
                mNewIconUrl = currentDatalist.get(outPos).get(innerPos).iconUrl;
                // Keeps the picker on the page that was tapped, then redraws header row 0.
                mAdapter.setCurrentIconPos(outPos);
                mAdapter.notifyItemChanged(0);
            }

            @Override
            public void onNameChange(String name) {
                // Unlike color and icon, the name goes into the model immediately as well as into
                // the pending field.
                mNewName = name;
                mAppDetailData.name = mNewName;
            }

            @Override
            public void onIconTypeChange(int type) {
                // Type 0 shows the system icons and any other value shows the custom ones. Each
                // set reopens on the page recorded for it by renderIconList.
                if (type == 0) {//系统图标
                    mAdapter.setIconList(mSystemIconList, mCurrentSystemPos, false, false);
                } else {//自定义图标
                    mAdapter.setIconList(mCustomIconList, mCurrentCustomPos, true, false);
                }
            }
        });

        mAdapter.setOnWorkSheetActionListener(new EditAppDetailAdapter.OnWorkSheetActionListener() {
            @Override
            public void startDrag(BaseViewHolder viewHolder) {
                // A drag started from a row's handle is then fed motion events by
                // dispatchTouchEvent.
                mDragHelper.startDrag(viewHolder);
            }

            @Override
            public void onWorksheetSectionMoreClick(AppSection appSection, View view, int position) {
                mSectionMorePopMenu = new PopupMenu(EditAppDetailActivity.this, view);
                mSectionMorePopMenu.getMenuInflater().inflate(R.menu.menu_app_worksheet_section_more, mSectionMorePopMenu.getMenu());
                MenuItem deleteItem = mSectionMorePopMenu.getMenu().findItem(R.id.delete_section);
                MenuItem sortItem = mSectionMorePopMenu.getMenu().findItem(R.id.section_sort);
                // Shows the delete entry's title in red through an HTML font tag.
                deleteItem.setTitle(Html.fromHtml("<font color='#ff0000'>" + res().getString(R.string.delete_section) + "</font>"));
                //应用锁定且权限类型不是300时，不能操作
                if (mAppDetailData.isLock && mAppDetailData.permissionType != 300) {
                    deleteItem.setVisible(false);
                    sortItem.setVisible(false);
                }
                //过期不可以操作
                if (mAppDetailData.isExpire()) {
                    deleteItem.setVisible(false);
                    sortItem.setVisible(false);
                }
                mSectionMorePopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.edit_section_name:
                                showEditSectionNameDialog(appSection, position);
                                break;
                            case R.id.section_sort:
                                // Sorting happens in another activity, whose result comes back
                                // through onEventSectionSort.
                                Bundler.appWorkSheetSectionSortActivity(mAppDetailData).start(EditAppDetailActivity.this);
                                break;
                            case R.id.delete_section:
                                // An empty section is deleted directly. One holding worksheets,
                                // when other sections exist, asks where to move them. The only
                                // section is deleted with no target, and deleteSectionSuccess then
                                // keeps it as an unnamed default.
                                if (appSection.mAppWorkSheets == null || appSection.mAppWorkSheets.isEmpty()) {
                                    submitDeleteSection(appSection, null);
                                } else if (mAppDetailData.appSections.size() > 1) {
                                    showDeleteSectionDialog(appSection);
                                } else {
                                    submitDeleteSection(appSection, null);
                                }
                                break;
                            default:
                        }
                        // Returning true marks every click as handled, unknown ids included.
                        return true;
                    }
                });
                mSectionMorePopMenu.show();
            }
        });
        mAdapter.setOnEditAppFooterListener(new EditAppDetailAdapter.OnEditAppFooterListener() {
            @Override
            public void onAddSectionClick() {
                showAddSectionDialog();
            }

            @Override
            public void onDeleteAppClick() {
                showDeleteAppDialog();
            }
        });
    }

    /**
     * Builds the choices from every other section. optionsValues and canMoveSection are filled in
     * the same order, so the chosen index maps back to a section id.
     */
    private void showDeleteSectionDialog(AppSection deleteSection) {
        final ArrayList<String> optionsValues = new ArrayList<>();
        final ArrayList<AppSection> canMoveSection = new ArrayList<>();
        for (AppSection appSection : mAppDetailData.appSections) {
            if (!appSection.appSectionId.equals(deleteSection.appSectionId)) {
                optionsValues.add(appSection.name);
                canMoveSection.add(appSection);
            }
        }

        MaterialDialog materialDialog = new DialogBuilder(this)
                .title(R.string.delete_section)
                .content(R.string.delete_section_dialog_warn)
                .items(optionsValues)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .positiveText(R.string.move_and_delete)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Item 0 is preselected, so pressing move-and-delete without choosing
                        // moves the worksheets into the first other section. The index check keeps
                        // get(which) inside the list.
                        if (which < optionsValues.size()) {
                            submitDeleteSection(deleteSection, canMoveSection.get(which).appSectionId);
                        }
                        return false;
                    }
                })
                .build();
        // The content text can only be restyled after build; the null check covers a dialog
        // without a content view.
        if (materialDialog.getContentView() != null) {
            materialDialog.getContentView().setTextColor(res().getColor(R.color.text_gray_75));
            materialDialog.getContentView().setTextSize(14.0f);
        }
        materialDialog.show();
    }

    /**
     * A null target id means deleting without moving worksheets, which deleteSectionSuccess treats
     * as an empty id.
     */
    public void submitDeleteSection(AppSection deleteSection, String appSectionId) {
        mPresenter.deleteSection(mAppDetailData.appId, deleteSection, appSectionId);
    }

    @Override
    public void editSuccess(AppDetailData appDetailData) {
        // Broadcasts the saved detail and a list refresh so other screens update.
        mSavedName = mAppDetailData.name;
        mSavedDesc = mAppDetailData.description;
        MDEventBus.getBus().post(new EventEditAppDetailInfo(appDetailData));
        MDEventBus.getBus().post(new EventRefreshAppsList());
    }

    @Override
    public void deleteSectionSuccess(AppSection appSection, String appSectionId) {
        // Other screens are told to refresh first; the local list is then patched to match.
        MDEventBus.getBus().post(new EventRefreshAppDetailWorkSheet(mAppDetailData.appId));
        if (TextUtils.isEmpty(appSectionId)) {
            //没有目标分组，直接删除
            if (mAppDetailData.appSections.size() > 1) {
                deleteSectionFromLocal(appSection);
            } else {
                //表示要剩下一个默认分组
                mAppDetailData.appSections.get(0).name = "";
                mAdapter.notifyItemChanged(1);
            }
        } else {
            //把工作表移动到目标分组
            for (AppSection toSection : mAppDetailData.appSections) {
                int toPos = mAppDetailData.appSections.indexOf(toSection);
                if (toSection.appSectionId.equals(appSectionId)) {
                    // A target section may have no worksheet list yet, so one is created before
                    // appending.
                    if (toSection.mAppWorkSheets == null) {
                        toSection.mAppWorkSheets = new ArrayList<>();
                    }
                    //复制工作表到目标分组
                    ArrayList<AppWorkSheet> cloneList = new ArrayList<>();
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        cloneList.add(appWorkSheet.clone());
                    }
                    toSection.mAppWorkSheets.addAll(cloneList);
                    mAdapter.notifyItemChanged(toPos + 1);
                }
            }
            //需要删除这个分组
            deleteSectionFromLocal(appSection);
        }
    }

    /**
     * Removes the first section whose id matches and notifies its row at deletePos + 1. The loop
     * breaks right after remove, so iteration never continues over the modified list, which would
     * throw ConcurrentModificationException.
     */
    private void deleteSectionFromLocal(AppSection appSection) {
        for (AppSection section : mAppDetailData.appSections) {
            int deletePos = mAppDetailData.appSections.indexOf(section);
            if (section.appSectionId.equals(appSection.appSectionId)) {
                mAppDetailData.appSections.remove(section);
                mAdapter.notifyItemRemoved(deletePos + 1);
                break;
            }
        }
    }

    /**
     * The app can be deleted only after its exact name is typed; the red title and button mark the
     * action as destructive.
     */
    private void showDeleteAppDialog() {
        MaterialDialog materialDialog = new DialogBuilder(this)
                .title(R.string.delete_app_dialog_title)
                .content(R.string.delete_app_dialog_content)
                .positiveColor(res().getColor(R.color.red_progress))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.deleteApp(mAppDetailData.appId, mAppDetailData.projectId);
                    }
                })
                .alwaysCallInputCallback()
                .input(res().getString(R.string.delete_app_hint), null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // The input callback runs on every change, so the delete button toggles
                        // while typing.
                        MDButton button = dialog.getActionButton(DialogAction.POSITIVE);
                        // For an app named "Sales", typing " Sales " enables the button because of
                        // trim, while "sales" does not, since the match is case-sensitive.
                        boolean result = input.toString().trim().equals(mAppDetailData.name);
                        if (TextUtils.isEmpty(input) || !result) {
                            button.setEnabled(false);
                        } else {
                            button.setEnabled(true);
                        }
                    }
                })
                .build();
        // The button starts disabled because the input callback fires only once typing begins.
        MDButton button = materialDialog.getActionButton(DialogAction.POSITIVE);
        button.setEnabled(false);
        materialDialog.getTitleView().setTextColor(res().getColor(R.color.red_progress));
        materialDialog.show();
    }

    private void showAddSectionDialog() {
        new DialogBuilder(this)
                .title(R.string.add_section)
                .input(res().getString(R.string.input_section_name), "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        //已有分组时新增分组，否则更新默认分组名称
                        if (mAppDetailData.hasSections()) {
                            mPresenter.addSection(mAppDetailData.appId, input.toString());
                        } else {
                            mPresenter.updateSectionName(mAppDetailData.appId, mAppDetailData.appSections.get(0), input.toString(), 1);
                        }
                    }
                })
                .show();
    }

    @Override
    public void addSectionSuccess(String appSectionId, String name) {
        // The new section gets an empty worksheet list, so rows and later moves can append to it
        // without a null check.
        AppSection appSection = new AppSection();
        appSection.appSectionId = appSectionId;
        appSection.name = name;
        appSection.mAppWorkSheets = new ArrayList<>();
        mAppDetailData.appSections.add(appSection);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Pre-fills the section's current name and passes the row position through to the presenter
     * with the new name.
     */
    private void showEditSectionNameDialog(AppSection appSection, int sectionPos) {
        new DialogBuilder(this)
                .title(R.string.section_name)
                .input(res().getString(R.string.input_section_name), appSection.name, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        mPresenter.updateSectionName(mAppDetailData.appId, appSection, input.toString(), sectionPos);
                    }
                })
                .show();
    }

    private void changeToolBarAndStatusBarColor(String color) {
        // Color.parseColor throws IllegalArgumentException on a malformed string, so every color
        // passed here must be parseable, for example "#RRGGBB".
        StatusBarUtils.setColor(this, Color.parseColor(color));
        mToolbar.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * Rebuilds the palette from HomeAppUtils.colors and marks the entry that matches the app's
     * color, ignoring case, so "#ABCDEF" matches "#abcdef". If nothing matches, the first color is
     * marked.
     */
    private void initColorList() {
        if (!mColorList.isEmpty()) {
            mColorList.clear();
        }
        boolean hasSelect = false;
        for (String color : HomeAppUtils.colors) {
            AppColor appColor = new AppColor();
            appColor.color = color;
            // iconColor must be non-null here, since toLowerCase is called on it.
            if (mAppDetailData.iconColor.toLowerCase().equals(color.toLowerCase())) {
                appColor.isSelected = true;
                hasSelect = true;
            } else {
                appColor.isSelected = false;
            }
            mColorList.add(appColor);
        }
        /**
         * 应用颜色不在颜色列表里时取默认颜色
         */
        if (!hasSelect) {
            mColorList.get(0).isSelected = true;
        }
    }

    @Override
    protected void initData() {
        // The project's icons arrive later in renderIconList.
        mPresenter.getIconList(mAppDetailData.projectId);
    }

    @Override
    protected void initToolbar() {
        // Hands the layout's own toolbar to the base class's mToolbar before the base setup, so
        // the base setup and changeToolBarAndStatusBarColor act on it.
        mToolbar = mMyToolbar;
        super.initToolbar();
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        // Falls back to the first palette color when the app has no color.
        String color = HomeAppUtils.colors[0];
        if (!TextUtils.isEmpty(mAppDetailData.iconColor)) {
            color = mAppDetailData.iconColor;
        }
        changeToolBarAndStatusBarColor(color);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views and registers for bus events; onDestroy unregisters.
        ButterKnife.bind(this); //bind到Activity
        MDEventBus.getBus().register(this);
    }

    @Override
    public void renderIconList(ProjectAppIcon projectAppIcon) {
        if (!mSystemIconList.isEmpty()) {
            mSystemIconList = new ArrayList<>();
        }
        if (!mCustomIconList.isEmpty()) {
            mCustomIconList = new ArrayList<>();
        }
        mCurrentSystemPos = 0;
        //系统图标列表
        if (projectAppIcon.systemIcon != null && projectAppIcon.systemIcon.size() > 0) {
            ArrayList<AppIcon> iconList = null;
            for (ProjectAppIcon.IconData iconData : projectAppIcon.systemIcon) {
                int pos = projectAppIcon.systemIcon.indexOf(iconData);
                String iconUrl = iconData.iconUrl;
                AppIcon appIcon = new AppIcon();
                // mAppDetailData.iconUrl must be non-null, since equals is called on it.
                if (mAppDetailData.iconUrl.equals(iconUrl)) {
                    appIcon.isSelected = true;
                    //根据选中位置计算在第几页
                    mCurrentSystemPos = pos / 24;
                    //选中位置的图标地址赋值
                    mSelectIconUrl = iconUrl;
                    mIsCustomSelected = false;
                } else {
                    appIcon.isSelected = false;
                }
                appIcon.iconUrl = iconUrl;
                // Icons at positions 0, 24, 48 and so on open a new page, and 23, 47 and so on, or
                // the last icon, close it. With 50 icons the pages hold 24, 24 and 2 icons, and a
                // selected icon at position 30 gives page 30 / 24 = 1.
                if (pos % 24 == 0) {
                    iconList = new ArrayList<>();
                    iconList.add(appIcon);
                } else {
                    if (iconList == null) {
                        iconList = new ArrayList<>();
                    }
                    iconList.add(appIcon);
                }
                if (pos % 24 == 23 || pos == projectAppIcon.systemIcon.size() - 1) {
                    mSystemIconList.add(iconList);
                }
            }
        }
        L.d(mSystemIconList.toString());

        mCurrentCustomPos = 0;
        //自定义图标列表
        if (projectAppIcon.customIcon != null && projectAppIcon.customIcon.size() > 0) {
            ArrayList<AppIcon> iconList = null;
            for (ProjectAppIcon.IconData iconData : projectAppIcon.customIcon) {
                int pos = projectAppIcon.customIcon.indexOf(iconData);
                String iconUrl = iconData.iconUrl;
                AppIcon appIcon = new AppIcon();
                // A match among the custom icons sets mIsCustomSelected, so the custom set is
                // shown first on its page.
                if (mAppDetailData.iconUrl.equals(iconUrl)) {
                    appIcon.isSelected = true;
                    //根据选中位置计算在第几页
                    mCurrentCustomPos = pos / 24;
                    //选中位置的图标地址赋值
                    mSelectIconUrl = iconUrl;
                    mIsCustomSelected = true;
                } else {
                    appIcon.isSelected = false;
                }
                appIcon.iconUrl = iconUrl;
                if (pos % 24 == 0) {
                    iconList = new ArrayList<>();
                    iconList.add(appIcon);
                } else {
                    if (iconList == null) {
                        iconList = new ArrayList<>();
                    }
                    iconList.add(appIcon);
                }
                if (pos % 24 == 23 || pos == projectAppIcon.customIcon.size() - 1) {
                    mCustomIconList.add(iconList);
                }
            }
        }
        L.d(mCustomIconList.toString());

        // Opens the set that holds the current icon on the page found above. The last argument
        // tells the adapter whether any custom icons exist.
        if (mIsCustomSelected) {
            mAdapter.setIconList(mCustomIconList, mCurrentCustomPos, mIsCustomSelected, mCustomIconList == null || mCustomIconList.isEmpty());
        } else {
            mAdapter.setIconList(mSystemIconList, mCurrentSystemPos, mIsCustomSelected, mCustomIconList == null || mCustomIconList.isEmpty());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon_white, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_confirm:
                // Sends all pending values together with the model. The outcome comes back through
                // editSuccess or editInfoFailed.
                mPresenter.updateAppInfo(mAppDetailData, mNewName, mNewIconUrl, mNewColor, mNewDesc);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventEditAppDescLocal(EventEditAppDescLocal event) {
        // A description edited on another screen arrives here; it is stored in both the pending
        // field and the model, and the header is redrawn.
        mNewDesc = event.desc;
        mAppDetailData.description = mNewDesc;
        mAdapter.notifyItemChanged(0);
    }

    @Override
    public void editInfoFailed() {
        //修改失败时恢复为原来的应用信息
        mAppDetailData.name = mSavedName;
        mAppDetailData.description = mSavedDesc;
        mNewColor = mAppDetailData.iconColor;
        mNewIconUrl = mAppDetailData.iconUrl;
        mNewName = mAppDetailData.name;
        mNewDesc = mAppDetailData.description;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemChanged(int position) {
        // mAdapter stays null until setView creates it, so calls before then are ignored.
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Subscribe
    public void onEventSectionSort(EventSectionSort event) {
        // Events for other apps are ignored. A matching event replaces the section list with the
        // sorted one and redraws everything.
        if (mAppDetailData.appId.equals(event.mAppDetailData.appId)) {
            mAppDetailData.appSections = event.mAppDetailData.appSections;
            mAdapter.notifyDataSetChanged();
        }
    }
}
