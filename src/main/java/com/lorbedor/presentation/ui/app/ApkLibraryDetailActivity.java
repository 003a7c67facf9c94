/*
 * Shows one app-library entry as a detail screen and runs its install flow. The base activity
 * calls initInjector, setView and initData, and initData asks the presenter for the entry by
 * mAppLibraryId. The presenter answers through renderLibraryDetail, which stores the AppLibrary in
 * mAppLibrary for the click, scroll and share handlers to read. Tapping install asks the presenter
 * for companies, which arrive in showInstallAppDialog. There the user picks one and the
 * presenter's installApp is called, and its outcome comes back in installAppResult. The share menu
 * reloads the icon, recolors it and hands it to a share dialog.
 */
package com.lorbedor.presentation.ui.app;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.LinkMovementClickMethod;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.ApkLibraryCategoryTabAdapter;
import com.lorbedor.presentation.ui.app.adapter.ApkLibraryPicturesAdapter;
import com.lorbedor.presentation.ui.app.adapter.SelectInstallAppCompanyAdapter;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.app.presenter.IApkLibraryDetailPresenter;
import com.lorbedor.presentation.ui.app.view.IApkLibraryDetailView;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.share.ShareDialog;
import com.lorbedor.presentation.util.share.ShareUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.BitmapUtil;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class ApkLibraryDetailActivity extends BaseActivityV2 implements IApkLibraryDetailView {

    /**
     * Id of the entry to show. Bundler.inject sets it in initInjector, and initData passes it to
     * the presenter.
     */
    @Arg
    String mAppLibraryId;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;
    @BindView(R.id.recycler_view_tab)
    RecyclerView mRecyclerViewTab;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_look_more)
    TextView mTvLookMore;
    @BindView(R.id.tv_video)
    DrawableBoundsTextView mTvVideo;
    @BindView(R.id.recycler_view_pictures)
    RecyclerView mRecyclerViewPictures;
    @BindView(R.id.tv_install)
    TextView mTvInstall;
    @BindView(R.id.scroll_view)
    MyVerticalScrollview mScrollView;
    /**
     * Injected by Dagger in initInjector and handed to the base class through bindPresenter.
     */
    @Inject
    IApkLibraryDetailPresenter mPresenter;
    /**
     * Scroll offset in pixels past which the toolbar title changes from empty to the entry's name.
     * It is set to 16dp in setView.
     */
    private int mHeaderTop;

    private ApkLibraryCategoryTabAdapter mTabAdapter;

    private ApkLibraryPicturesAdapter mPicturesAdapter;

    /**
     * Null until renderLibraryDetail runs. The video, install, scroll and share handlers check it,
     * so they do nothing before the entry has loaded.
     */
    private AppLibrary mAppLibrary;
    /**
     * Kept so installAppResult can close the install dialog when the request returns.
     */
    private MaterialDialog mInstallDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apk_detail;
    }

    @Override
    protected void initInjector() {
        // Must run before initData reads mAppLibraryId, and before mPresenter is used.
        Bundler.inject(this);
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mHeaderTop = DisplayUtil.dp2Px(16);
        //设置布局管理器
        FlowLayoutManager mLayoutManager = new FlowLayoutManager();
        // The flow layout wraps the category tabs onto as many rows as they need, with 4dp spacing
        // between items.
        mRecyclerViewTab.setLayoutManager(mLayoutManager);
        //设置分割线
        mRecyclerViewTab.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4)));
        mTabAdapter = new ApkLibraryCategoryTabAdapter();
        mRecyclerViewTab.setAdapter(mTabAdapter);

        //picture view
        mRecyclerViewPictures.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Makes the horizontal screenshot strip settle on one picture per fling, as a pager does.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerViewPictures);

        mPicturesAdapter = new ApkLibraryPicturesAdapter();
        mRecyclerViewPictures.setAdapter(mPicturesAdapter);

        // Runs after both adapters exist, because initClick attaches a listener to
        // mPicturesAdapter.
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mTvVideo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The player starts only once the entry is loaded and has a video file URL. The
                // preview URL is passed along with it.
                if (mAppLibrary != null && !TextUtils.isEmpty(mAppLibrary.video.fileUrl)) {
                    Bundler.videoPlayerActivity(mAppLibrary.video.fileUrl, mAppLibrary.video.previewUrl).start(ApkLibraryDetailActivity.this);
                }
            }
        });

        RxViewUtil.clicks(mTvInstall).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mAppLibrary != null) {
                    // The company list comes back asynchronously in showInstallAppDialog.
                    mPresenter.getCompanies();
                }
            }
        });


        RxViewUtil.clicks(mTvLookMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Switches between collapsed (4 lines, "more") and expanded (Integer.MAX_VALUE
                // lines, "retract"). Any other max-lines value is left unchanged, so this toggle
                // relies on renderLibraryDetail having set the limit to 4.
                if (mTvContent.getMaxLines() == Integer.MAX_VALUE) {
                    mTvContent.setMaxLines(4);
                    mTvLookMore.setText(R.string.more);
                } else if (mTvContent.getMaxLines() == 4) {
                    mTvContent.setMaxLines(Integer.MAX_VALUE);
                    mTvLookMore.setText(R.string.retract);
                }
            }
        });

        mScrollView.setOnScrollChangedListener(new MyVerticalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (mAppLibrary != null) {
                    // For example, at density 2 mHeaderTop is 32, so t=33 shows the name and t=32
                    // clears it. The equals checks skip setTitle when the title would not change.
                    if (t > mHeaderTop) {
                        if (!getTitle().equals(mAppLibrary.name))
                            setTitle(mAppLibrary.name);
                    } else {
                        if (!getTitle().equals(""))
                            setTitle("");
                    }
                }
            }
        });

        mPicturesAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens the full-screen preview over all pictures, starting at the tapped one.
                PreviewUtil.previewImagesNoBottomBar(ApkLibraryDetailActivity.this, mAppLibrary.mobilePictures, mAppLibrary.mobilePictures.get(position));
            }
        });
    }

    @Override
    protected void initData() {
        // The result is delivered to renderLibraryDetail.
        mPresenter.getApkLibraryDetail(mAppLibraryId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields declared above to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void renderLibraryDetail(AppLibrary appLibrary) {
        mAppLibrary = appLibrary;
        mTvName.setText(appLibrary.name);
        // Tints the header background with the entry's hex icon color, and the icon is then drawn
        // white on top of it.
        ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(appLibrary.iconColor));
        ImageLoader.displayImageWithGlide(ApkLibraryDetailActivity.this, appLibrary.iconUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                mIvIcon.setImageBitmap(bitmap);
                try {
                    // Recolors the loaded icon white. A failure is only logged, and the
                    // unrecolored bitmap stays shown.
                    ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed() {

            }
        });
        mTvIntro.setText(appLibrary.intro);
        //视频
        if (appLibrary.video != null && !TextUtils.isEmpty(appLibrary.video.fileUrl)) {
            mTvVideo.setVisibility(View.VISIBLE);
        } else {
            mTvVideo.setVisibility(View.GONE);
        }

        // The formatter turns the description into a Spannable with tappable parts.
        // LinkMovementClickMethod makes those spans react to touches.
        Spannable spannedSummary = new MDStringFormatter(appLibrary.description).addEvent(true, this).format();
        mTvContent.setMovementMethod(LinkMovementClickMethod.getInstance());
        mTvContent.setText(spannedSummary);
        mTvContent.getLineCount();
        // Text longer than 4 lines collapses to 4 and shows the look-more toggle. Shorter text
        // hides the toggle and keeps the full height.
        if (mTvContent.getLineCount() > 4) {
            mTvLookMore.setVisibility(View.VISIBLE);
            mTvContent.setMaxLines(4);
        } else {
            mTvLookMore.setVisibility(View.GONE);
        }

        // Both adapters take the lists as given, and the picture list is the same one the preview
        // click handler indexes.
        mTabAdapter.setDataList(appLibrary.mCategoryInfos);
        //picture
        mPicturesAdapter.setDataList(appLibrary.mobilePictures);
    }

    @Override
    public void showInstallAppDialog(final List<Company> companies) {
        // A null or empty list shows a toast and opens no dialog.
        if (CollectionUtil.isEmpty(companies)) {
            Toastor.showToast(this, R.string.no_can_install_app_company);
        } else {
            //选择的企业
            final Company[] mSelectedCompany = new Company[1];
            // Preselects the company saved under install_app_project_id. If nothing is saved, or
            // the saved id is not in the list, the first company is chosen. For example, with
            // saved id B and list [A, B], B is selected. With saved id C, A is selected and
            // becomes currentSelectId.
            String currentSelectId = util().preferenceManager().uGet("install_app_project_id", "");
            if (TextUtils.isEmpty(currentSelectId)) {
                if (!CollectionUtil.isEmpty(companies)) {
                    companies.get(0).isSelected = true;
                    mSelectedCompany[0] = companies.get(0);
                    currentSelectId = companies.get(0).companyId;
                }
            } else {
                if (!CollectionUtil.isEmpty(companies)) {
                    boolean hasSelected = false;
                    for (Company company : companies) {
                        if (company.companyId.equals(currentSelectId)) {
                            company.isSelected = true;
                            mSelectedCompany[0] = company;
                            hasSelected = true;
                            break;
                        }
                    }
                    if (!hasSelected) {
                        companies.get(0).isSelected = true;
                        mSelectedCompany[0] = companies.get(0);
                        currentSelectId = companies.get(0).companyId;
                    }
                }
            }

            // Holds the id that is sent to installApp. Row clicks update it together with
            // mSelectedCompany.
            final String[] mSelectCompanyId = {currentSelectId};
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_install_app, null);
            final RelativeLayout mRlBg = (RelativeLayout) view.findViewById(R.id.rl_bg);
            final ImageView mIvIcon = (ImageView) view.findViewById(R.id.iv_icon);
            TextView mTvName = (TextView) view.findViewById(R.id.tv_library_name);
            RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

            // The dialog header repeats the detail header: a background tinted with the icon color
            // and a white icon.
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(mAppLibrary.iconColor));
            ImageLoader.displayImageWithGlide(ApkLibraryDetailActivity.this, mAppLibrary.iconUrl, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    mIvIcon.setImageBitmap(bitmap);
                    try {
                        ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed() {

                }
            });
            mTvName.setText(mAppLibrary.name);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter shows the same Company objects, so the isSelected flags set here and in
            // the row click handler are what it draws.
            final SelectInstallAppCompanyAdapter adapter = new SelectInstallAppCompanyAdapter((ArrayList<Company>) companies);
            mRecyclerView.setAdapter(adapter);

            // Set once an install starts, so further taps on the install button are ignored while
            // the request is running.
            final boolean[] isInstallIng = {false};
            mInstallDialog = new DialogBuilder(this)
                    .customView(view, false)
                    .autoDismiss(false)
                    .positiveText(R.string.install)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            materialDialog.dismiss();
                        }
                    })
                    .positiveColor(res().getColor(R.color.blue_lorbedor))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {

                            if (!isInstallIng[0]) {
                                MDButton positiveAb = materialDialog.getActionButton(DialogAction.POSITIVE);
                                MDButton negativeAb = materialDialog.getActionButton(DialogAction.NEGATIVE);
                                if (!isInstallIng[0]) {
                                    // If the company is not normal or free, a PriceDialog appears
                                    // and this dialog closes. If only managers may create apps
                                    // there and the user is not an admin, a toast appears and the
                                    // dialog stays open. Otherwise the dialog is locked: the
                                    // button reads installing, back cannot cancel, the negative
                                    // button is disabled and the adapter is in installing mode.
                                    // The presenter then installs into mSelectCompanyId.
                                    if (!mSelectedCompany[0].isNormalOrFree()) {
                                        new PriceDialog(ApkLibraryDetailActivity.this, 5)
                                                .showNegativeButton(false)
                                                .showPositiveButton(false)
                                                .show();
                                        materialDialog.dismiss();
                                    } else if (mSelectedCompany[0].mOnlyManagerCreateApp && !mSelectedCompany[0].isAdmin) {
                                        Toastor.showToast(ApkLibraryDetailActivity.this, R.string.only_admin_can_add_app);
                                    } else {
                                        positiveAb.setText(R.string.installing);
                                        adapter.setInstalling(true);
                                        isInstallIng[0] = true;
                                        materialDialog.setCancelable(false);
                                        negativeAb.setEnabled(false);
                                        mPresenter.installApp(mAppLibrary.libraryId, mSelectCompanyId[0]);
                                    }
                                }
                            }

                        }
                    })
                    .build();
            // The button is captured once, so the row click handler can re-enable it.
            final View positiveAb = mInstallDialog.getActionButton(DialogAction.POSITIVE);
            // A tapped row becomes the only selected company. The handler updates both the id
            // holder and the Company holder read by the install button, then redraws the list.
            adapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    for (Company company : companies) {
                        if (companies.indexOf(company) == position) {
                            company.isSelected = true;
                            mSelectCompanyId[0] = company.companyId;
                            mSelectedCompany[0] = company;
                        } else {
                            company.isSelected = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    positiveAb.setEnabled(true);
                }
            });

            mInstallDialog.show();
        }
    }

    @Override
    public void installAppResult(boolean success, HomeApp homeApp, Throwable e, String finalMProjectId) {
        // Closed whatever the outcome, because starting the install had locked the dialog open.
        if (mInstallDialog != null && mInstallDialog.isShowing()) {
            mInstallDialog.dismiss();
        }
        // On success, the installed app's detail screen opens, EventInstallAppSuccess is posted
        // for subscribers on the bus, and this screen finishes.
        if (success) {
            Bundler.appDetailActivity(homeApp).start(ApkLibraryDetailActivity.this);
            MDEventBus.getBus().post(new EventInstallAppSuccess(homeApp));
            finishView();
        } else {
            // Only two API error codes get extra handling. 300009 shows a limit dialog whose
            // content is formatted with 1. 300010 asks the presenter for the company by
            // finalMProjectId. Any other failure just leaves the dialog dismissed.
            if (e != null && e instanceof APIException && ((APIException) e).errorCode == 300009) {
                new DialogBuilder(ApkLibraryDetailActivity.this)
                        .showNegativeButton(false)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .title(R.string.company_app_num_max_title)
                        .content(res().getString(R.string.company_app_num_max_content, 1))
                        .show();
            } else if (e != null && e instanceof APIException && ((APIException) e).errorCode == 300010) {
                mPresenter.getCompanyByIdAndShowDialog(finalMProjectId);
            }
        }
    }

    @Override
    public void showWorkSheetNumDialog(Company company) {
        // Shows the worksheet-count dialog for the company the presenter looked up after error
        // 300010.
        WorkSheetControlUtils.worksheetNumOverDialogShow(company, this);
    }

    //share
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Adds the share action to the toolbar.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_share:
                if (mAppLibrary != null) {
                    // Before the entry loads, share does nothing. Afterwards the icon is loaded
                    // again and passed through BitmapUtil.replaceBitmapColor with 0 and the
                    // entry's icon color. The result is then shared with the entry's share URL,
                    // name and intro. If the image fails to load, no share dialog appears.
                    ImageLoader.displayImageWithGlide(ApkLibraryDetailActivity.this, mAppLibrary.iconUrl, new ImageLoadGlideCallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            Bitmap newMap = BitmapUtil.replaceBitmapColor(bitmap, 0,
                                    Color.parseColor(mAppLibrary.iconColor));

                            ShareUtil.Builder builder = new ShareUtil.Builder(ApkLibraryDetailActivity.this)
                                    .mUrl(mAppLibrary.shareUrl)
                                    .mTitle(mAppLibrary.name)
                                    .mText(mAppLibrary.intro)
                                    .mBitmap(newMap);

                            new ShareDialog(ApkLibraryDetailActivity.this, builder.build()).show();
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                }
                break;
        }
        // Other menu items, such as home, fall through to the base class.
        return super.onOptionsItemSelected(item);
    }


}
