/*
 * Shows the owner contact of one worksheet row (avatar, name, company and profession) and decides
 * whether the replace action is visible. initInjector fills the @Arg fields from the launch intent
 * and registers on the event bus, and onDestroy undoes the registration. setView draws the owner
 * and wires two taps: replace starts the screen built by Bundler.selectWorkSheetRowOwnerActivity
 * for this worksheet and row, and the root row opens the owner's contact detail. A matching
 * EventUpdateRowOwner swaps mOwnAccount and redraws the views.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowOwner;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetRowOwnerActivity extends BaseActivityV2 {
    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.tv_replace)
    TextView mTvReplace;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * This is the only argument that is reassigned after launch, when a matching
     * EventUpdateRowOwner arrives.
     */
    @Arg
    Contact mOwnAccount;
    @Arg
    WorkSheetDetail mWorkSheetDetail;
    @Arg
    String mRowId;
    @Arg
    Contact mActionUser;
    @Arg
    String mAppId;
    @Arg
    String mViewId;
    /**
     * This argument is optional, so the launch intent may omit it; the field then stays false and
     * the permission checks in refreshAccountView decide whether replace is shown.
     */
    @Arg
    @Required(false)
    boolean mFromBin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sheet_row_owner;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills the @Arg fields from the launch intent. refreshAccountView and the click handlers
        // dereference mOwnAccount, mWorkSheetDetail and mActionUser, so all three must have
        // arrived.
        Bundler
                .inject(this);

        // This registration pairs with the unregister in onDestroy; events reach
        // onEventUpdateRowOwner only between the two.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.owner);
        refreshAccountView();
        RxViewUtil.clicks(mTvReplace).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler
                        .selectWorkSheetRowOwnerActivity(mOwnAccount, mWorkSheetDetail.mWorksheetId, mRowId, false, WorkSheetRowOwnerActivity.class, mAppId, mViewId)
                        .start(WorkSheetRowOwnerActivity.this);
            }
        });
        RxViewUtil.clicks(mLlRoot).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The owner id is compared with a string resource; when they are equal, tapping
                // the row opens nothing.
                if (!mOwnAccount.contactId.equals(res().getString(R.string.user_undefined_id))) {
                    Bundler.contactDetailActivity(mOwnAccount.contactId).start(WorkSheetRowOwnerActivity.this);
                }
            }
        });
    }

    private void refreshAccountView() {
        ImageLoader.displayAvatar(this, mOwnAccount.avatar, mIvAvatar);
        // An empty name clears whatever text the view already had.
        if (!TextUtils.isEmpty(mOwnAccount.fullName)) {
            mTvName.setText(mOwnAccount.fullName);
        }
        else {
            mTvName.setText("");
        }
        if (!TextUtils.isEmpty(mOwnAccount.companyName)) {
            mTvCompanyName.setText(mOwnAccount.companyName);
            mTvCompanyName.setVisibility(View.VISIBLE);
        }
        else {
            // Company and profession collapse with GONE when empty, unlike the name view, which
            // stays in place.
            mTvCompanyName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mOwnAccount.profession)) {
            mTvProfession.setText(mOwnAccount.profession);
            mTvProfession.setVisibility(View.VISIBLE);
        }
        else {
            mTvProfession.setVisibility(View.GONE);
        }
        // When opened from the bin, replace is hidden whatever the permission, and the return
        // skips the checks below.
        if (mFromBin) {
            mTvReplace.setVisibility(View.GONE);
            return;
        }

        // Types 1 and 2 always show replace; types 3, 5 and 100 show it only when the acting user
        // is the owner. Any other value leaves visibility untouched, so after an owner update it
        // keeps its previous state. Example: type 5 with acting id "a" and owner id "b" gives
        // GONE, while owner id "a" gives VISIBLE.
        if (mWorkSheetDetail.mPermissionType == 2 || mWorkSheetDetail.mPermissionType == 1) {
            mTvReplace.setVisibility(View.VISIBLE);
        }
        else if (mWorkSheetDetail.mPermissionType == 3 || mWorkSheetDetail.mPermissionType == 5) {
            if (mActionUser.contactId.equals(mOwnAccount.contactId)) {
                mTvReplace.setVisibility(View.VISIBLE);
            }
            else {
                mTvReplace.setVisibility(View.GONE);
            }
        }
        else if (mWorkSheetDetail.mPermissionType == 100) {
            mTvReplace.setVisibility(View.GONE);
            if (mOwnAccount.contactId.equals(mActionUser.contactId)) {
                mTvReplace.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Subscribe
    public void onEventUpdateRowOwner(EventUpdateRowOwner event) {
        // check filters by this class and the worksheet id, so updates aimed at other screens or
        // worksheets are ignored. On a match the whole view is redrawn, including the replace
        // visibility.
        if (event.check(WorkSheetRowOwnerActivity.class, mWorkSheetDetail.mWorksheetId)) {
            mOwnAccount = event.mNewOwner;
            refreshAccountView();
        }
    }
}
