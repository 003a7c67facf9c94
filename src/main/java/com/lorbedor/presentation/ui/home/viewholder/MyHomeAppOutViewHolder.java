/*
 * Draws one section of the home app list: a header whose icon and title depend on the view type
 * fixed at construction, then a four-column grid of the apps in a HomeProjectApps. The constructor
 * inflates the item layout and binds its views, and bind fills the header, builds a new grid
 * adapter, decides whether apps can be added and sets the empty-state views from that answer.
 * Because a holder is reused, bind replaces the scroll listener and the drag-sort ItemTouchHelper
 * left by any earlier bind. When a drag ends, the new app order goes back through the action
 * listener as a JSON array of ids.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.home.adapter.HomeAppAdapter;
import com.lorbedor.presentation.ui.home.adapter.MyHomeAppOutAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;
import com.dalteza.assist.L;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class MyHomeAppOutViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_type_icon)
    ImageView mIvTypeIcon;
    @BindView(R.id.tv_type_name)
    TextView mTvTypeName;
    @BindView(R.id.iv_expend)
    ImageView mIvExpend;
    @BindView(R.id.ll_expire_expend)
    LinearLayout mLlExpireExpend;
    @BindView(R.id.tv_expire_project_name)
    TextView mTvExpireProjectName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.tv_no_app_dispatch)
    TextView mTvNoAppDispatch;
    @BindView(R.id.ll_no_app)
    LinearLayout mWndEmpty;

    /**
     * Set once and never changed; it selects the header case in bind, only type 2 can grant adding
     * apps, and it is passed on to the adapter and the drag-end callback.
     */
    private final int mViewType;
    private final Context mContext;
    /**
     * May be null; every call made through it is guarded by a null check.
     */
    private final MyHomeAppOutAdapter.OnHomeAppActionListener mOnHomeAppActionListener;
    /**
     * Kept between binds only so the next bind can detach this helper before it attaches a new
     * one.
     */
    private ItemTouchHelper mItemSortHelper;
    private DragToSortCallback mSortCallback;
    /**
     * Kept so the next bind can remove it; without that, each rebind would add one more listener
     * to the same grid.
     */
    private RecyclerView.OnScrollListener mScrollListener;

    public MyHomeAppOutViewHolder(@NonNull ViewGroup parent, int viewType, MyHomeAppOutAdapter.OnHomeAppActionListener onHomeAppActionListener) {
        // attachToRoot is false because RecyclerView attaches the item view itself; inflating into
        // parent here would add it twice.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_home_app_out, parent, false));
        // Fills the annotated view fields, which bind relies on being non-null.
        ButterKnife.bind(this, itemView);
        mViewType = viewType;
        mContext = parent.getContext();
        mOnHomeAppActionListener = onHomeAppActionListener;
    }

    /**
     * Visibility is set in passes that override one another: first the switch on the view type,
     * then the hideDivider request, then the empty-state logic, which sets the grid's visibility
     * again. expirSize and hideExpireLayout are read only for type 5, and
     * homeProjectApps.projectApps must not be null, because isEmpty is called on it directly.
     */
    public void bind(HomeProjectApps homeProjectApps, int expirSize, boolean hideExpireLayout, boolean hideDivider, AppSettingWithCompanies appSettingWithCompanies) {
        // Handled cases set the divider visible again, and type 5 may hide it when collapsed; a
        // hide request is applied again after the switch.
        mDivider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
        // A view type outside 1 to 5 matches no case, so its header views keep whatever state the
        // previous bind gave them.
        switch (mViewType) {
            case 1: {
                mIvTypeIcon.setVisibility(View.VISIBLE);
                mIvTypeIcon.setImageResource(R.drawable.task_detail_menu_star);
                mTvTypeName.setText(ResUtil.getStringRes(R.string.star_app));

                mIvExpend.setVisibility(View.GONE);
                mTvExpireProjectName.setVisibility(View.GONE);
                mLlExpireExpend.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                mIvTypeIcon.setVisibility(View.GONE);
                mTvTypeName.setText(homeProjectApps.projectName);

                mIvExpend.setVisibility(View.GONE);
                mTvExpireProjectName.setVisibility(View.GONE);
                mLlExpireExpend.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.VISIBLE);
                break;
            }

            case 3: {
                mIvTypeIcon.setVisibility(View.GONE);
                mTvTypeName.setText(ResUtil.getStringRes(R.string.personal));

                mIvExpend.setVisibility(View.GONE);
                mTvExpireProjectName.setVisibility(View.GONE);
                mLlExpireExpend.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.VISIBLE);
                break;
            }

            case 4: {
                mIvTypeIcon.setVisibility(View.VISIBLE);
                mIvTypeIcon.setImageResource(R.drawable.ic_extenal_app);
                mTvTypeName.setText(ResUtil.getStringRes(R.string.cooperation_outside));

                mIvExpend.setVisibility(View.GONE);
                mTvExpireProjectName.setVisibility(View.GONE);
                mLlExpireExpend.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.VISIBLE);
                break;
            }

            case 5: {
                mIvTypeIcon.setVisibility(View.VISIBLE);
                mIvTypeIcon.setImageResource(R.drawable.ic_expire);
                // The expired-company count is formatted into the title string, for example 3
                // gives that string's text for three companies.
                mTvTypeName.setText(ResUtil.getStringRes(R.string.num_of_expire_company, expirSize));

                mIvExpend.setVisibility(View.VISIBLE);
                mTvExpireProjectName.setVisibility(View.VISIBLE);
                mTvExpireProjectName.setText(homeProjectApps.projectName);
                // Hiding this row also hides the expand toggle area, so no clicks reach
                // onExpendToogle while it is gone.
                mLlExpireExpend.setVisibility(hideExpireLayout ? View.GONE : View.VISIBLE);

                // Collapsed hides the grid, the divider and the project name; the expand icon only
                // changes its drawable.
                if (homeProjectApps.isHidden) {
                    // 收起
                    mIvExpend.setImageResource(R.drawable.btn_task_detail_drop_down2);
                    mRecyclerView.setVisibility(View.GONE);
                    mDivider.setVisibility(View.GONE);
                    mTvExpireProjectName.setVisibility(View.GONE);
                } else {
                    // 展开
                    mIvExpend.setImageResource(R.drawable.btn_task_detail_drop_down);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mDivider.setVisibility(View.VISIBLE);
                    mTvExpireProjectName.setVisibility(View.VISIBLE);
                }

                // A new click subscription is made on every bind of a type 5 holder; each click
                // only asks the listener to toggle, and the listener decides the new collapsed
                // state.
                RxViewUtil.clicks(mLlExpireExpend).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnHomeAppActionListener != null) {
                            mOnHomeAppActionListener.onExpendToogle();
                        }
                    }
                });

                break;
            }
        }

        if (hideDivider) {
            mDivider.setVisibility(View.GONE);
        }

        // A new layout manager and a new adapter are made on each bind, so nothing from the
        // previous section's data stays in the grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The adapter and the drag-sort callback below share the same projectApps list, and the
        // drag-end callback reads that list for the saved order.
        HomeAppAdapter mAdapter = new HomeAppAdapter(homeProjectApps.projectApps, mViewType, mOnHomeAppActionListener, homeProjectApps.projectId, appSettingWithCompanies);
        mRecyclerView.setAdapter(mAdapter);

        // 组织下是否可以添加app
        boolean hasAdd = false;
        // Only type 2 can allow adding apps; every other type leaves hasAdd false.
        if (mViewType == 2) {
            hasAdd = true;
            // In private deployment the answer starts as false and can only become true if app
            // settings are present.
            if (OemTypeEnumBiz.isPrivate()) {
                hasAdd = false;
                if (appSettingWithCompanies != null && appSettingWithCompanies.mAppSetting != null) {
                    // The section's projectId is used as the company id for this lookup.
                    Company company = getCompanyById(appSettingWithCompanies.mCompanies, homeProjectApps.projectId);
                    /**
                     * 组织下是否可以添加应用
                     * 1.组织的onlyAdminCreateApp为false，暂时不区分管理员或者普通成员
                     * 2.组织的onlyAdminCreateApp为true，且是管理员，才能新建应用
                     * 没有这个项目权限，都不可以新建应用
                     */
                    boolean companyCanAdd = false;
                    // createAppDicts is read as a JSON object keyed by project id; for example
                    // {"p1":true} with projectId "p1" gives true, while a missing key, an empty
                    // string or a parse error leaves companyCanAdd false.
                    if (!TextUtils.isEmpty(appSettingWithCompanies.mAppSetting.createAppDicts)) {
                        try {
                            JSONObject jsonObject = new JSONObject(appSettingWithCompanies.mAppSetting.createAppDicts);
                            if (jsonObject.has(homeProjectApps.projectId)) {
                                companyCanAdd = jsonObject.getBoolean(homeProjectApps.projectId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (appSettingWithCompanies.mAppSetting.onlyAdminCreateApp) {
                        // If no company matches, hasAdd stays false even when the dictionary
                        // allows it.
                        if (company != null) {
                            // 不是管理员、没有权限
                            if (!company.isAdmin || !companyCanAdd) {
                                hasAdd = false;
                            } else {
                                hasAdd = true;
                            }
                        }
                    } else {

                        // Without the admin-only rule, the dictionary value alone decides,
                        // whatever the user's admin status.
                        hasAdd = companyCanAdd;
                    }
                }
            } else {
                // Outside private deployment, hasAdd stays true unless a matching company has
                // mOnlyManagerCreateApp set, in which case its isAdmin decides.
                Company company = getCompanyById(appSettingWithCompanies != null ? appSettingWithCompanies.mCompanies : null, homeProjectApps.projectId);
                if (company != null && company.mOnlyManagerCreateApp) {
                    hasAdd = company.isAdmin;
                }
            }
        }

        // Empty list example: a type 2 section outside private and WND with no matching company
        // keeps hasAdd true, so the hint is hidden and the empty grid stays visible; with hasAdd
        // false the hint shows and the grid is hidden.
        if (homeProjectApps.projectApps.isEmpty()) {// no apps
            mRecyclerView.setVisibility(View.GONE);
            if (OemTypeEnumBiz.isPrivate()) {
                mWndEmpty.setVisibility(View.GONE);
                mTvNoAppDispatch.setVisibility(hasAdd ? View.GONE : View.VISIBLE);
                mRecyclerView.setVisibility(hasAdd ? View.VISIBLE : View.GONE);
                mTvNoAppDispatch.setText(R.string.not_dispatch_app);
            } else if (OemTypeEnumBiz.isWND()) {// WND
                // The WND variant ignores hasAdd and always shows its own empty layout instead of
                // the hint and the grid.
                mWndEmpty.setVisibility(View.VISIBLE);
                mTvNoAppDispatch.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);

            } else {
                mTvNoAppDispatch.setText(R.string.not_dispatch_app_publish_version);
                mWndEmpty.setVisibility(View.GONE);
                mTvNoAppDispatch.setVisibility(hasAdd ? View.GONE : View.VISIBLE);
                mRecyclerView.setVisibility(hasAdd ? View.VISIBLE : View.GONE);
            }
        } else {// data present
            // With apps present the hint and the empty layout are hidden and the grid is shown,
            // whatever the collapse state set earlier.
            mTvNoAppDispatch.setVisibility(View.GONE);
            mWndEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            try {
                if (OemTypeEnumBiz.isPrivate()) {// private deployment
                    mWndEmpty.setVisibility(View.GONE);
                    mTvNoAppDispatch.setVisibility((!hasAdd && (homeProjectApps.projectApps == null || homeProjectApps.projectApps.isEmpty())) ? View.VISIBLE : View.GONE);
                    mRecyclerView.setVisibility((!hasAdd && (homeProjectApps.projectApps == null || homeProjectApps.projectApps.isEmpty())) ? View.GONE : View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The scroll listener from a previous bind is removed first; this one only logs.
        if (mScrollListener != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滑动静止
                    L.d("滑动静止");
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // 正在滑动
                    L.d("正在滑动");
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // 开始滑动
                    L.d("开始滑动");
                }
                // Only logs each state change before passing it to the base listener.
                super.onScrollStateChanged(recyclerView, newState);
            }
        };
        mRecyclerView.addOnScrollListener(mScrollListener);

        // Long-press drag is turned off, so a drag starts only when startDrag is called on the
        // helper, which is why the helper is given to the adapter at the end of bind.
        mSortCallback = new DragToSortCallback(mAdapter, homeProjectApps.projectApps) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return super.onMove(recyclerView, viewHolder, target);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        };
        // Reads projectApps in its order at the end of the drag and sends the ids as a JSON array,
        // for example ["a","b"], with the view type and the projectId, or "" when that id is null
        // or empty.
        mSortCallback.setOnDragOrSwipeEndListener(new DragToSortCallback.OnDragOrSwipeEndListener() {
            @Override
            public void onDragSwipeEnd() {
                ArrayList<String> appIdList = new ArrayList<>();
                for (HomeApp app : homeProjectApps.projectApps) {
                    appIdList.add(app.appId);
                }
                if (mOnHomeAppActionListener != null) {
                    mOnHomeAppActionListener.dragEnd(new Gson().toJson(appIdList), mViewType, TextUtils.isEmpty(homeProjectApps.projectId) ? "" : homeProjectApps.projectId);
                }
            }
        });

        // A new helper is attached on each bind; the earlier helper is detached first.
        if (mItemSortHelper != null) {
            // Passing null detaches the old helper from the grid it was attached to, so only the
            // new helper handles touches on it.
            mItemSortHelper.attachToRecyclerView(null);
        }
        mItemSortHelper = new ItemTouchHelper(mSortCallback);
        mItemSortHelper.attachToRecyclerView(mRecyclerView);

        // The adapter needs the helper so that its items can start drags, since long-press drag is
        // disabled.
        mAdapter.setTouchHelper(mItemSortHelper);
    }

    /**
     * Linear search by companyId that returns the first match; a null list, an empty list or no
     * match returns null. Each company in the list must have a non-null companyId, because equals
     * is called on it.
     */
    private Company getCompanyById(ArrayList<Company> companies, String companyId) {
        if (companies != null && companies.size() > 0) {
            for (Company company : companies) {
                if (company.companyId.equals(companyId)) {
                    return company;
                }
            }
        }
        return null;
    }
}
