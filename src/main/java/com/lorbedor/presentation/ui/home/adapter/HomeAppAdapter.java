/*
 * Lists the apps of one section as HomeAppViewHolder rows and may append one trailing add row.
 * Whether that row exists is decided in getItemCount from the OEM type, the section's view type
 * and the per-project permissions in AppSettingWithCompanies, and getItemViewType then treats
 * every position past the data list as the add row. setTouchHelper has to be called before rows
 * are created, since the ItemTouchHelper is handed to each item holder at creation.
 */
package com.lorbedor.presentation.ui.home.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.home.viewholder.HomeAppAddViewHolder;
import com.lorbedor.presentation.ui.home.viewholder.HomeAppViewHolder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<HomeApp> mDataList = new ArrayList<>();
    private ItemTouchHelper mItemSortHelper;
    private final MyHomeAppOutAdapter.OnHomeAppActionListener mOnHomeAppActionListener;
    private final String mProjectId;
    private final AppSettingWithCompanies mAppSettingWithCompanieds;
    private final int mViewType;
    private int TYPE_ITEM = 1;
    private int TYPE_ADD = 2;

    public HomeAppAdapter(ArrayList<HomeApp> list, int viewType, MyHomeAppOutAdapter.OnHomeAppActionListener listener,
                          String projectId, AppSettingWithCompanies appSettingWithCompanies) {
        this.mDataList = list;
        this.mViewType = viewType;
        this.mOnHomeAppActionListener = listener;
        this.mProjectId = projectId;
        this.mAppSettingWithCompanieds = appSettingWithCompanies;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Unknown view types fall back to an item holder.
        return viewType == TYPE_ITEM ? new HomeAppViewHolder(viewGroup, mItemSortHelper, mOnHomeAppActionListener) :
                viewType == TYPE_ADD ? new HomeAppAddViewHolder(viewGroup, mOnHomeAppActionListener, mProjectId)
                        : new HomeAppViewHolder(viewGroup, mItemSortHelper, mOnHomeAppActionListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The add row carries no app data, so only item holders are bound.
        if (viewHolder instanceof HomeAppViewHolder) {
            ((HomeAppViewHolder) viewHolder).bind(mDataList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        boolean isAddVisible = false;
        // The add button is only offered inside normal projects
        if ((OemTypeEnumBiz.isLorbeDor() || OemTypeEnumBiz.isPrivate())
                && mViewType == MyHomeAppOutAdapter.TYPE_NORMAL_PROJECT) {
            isAddVisible = true;
            // In the private branch the row starts hidden and is shown only through the app
            // settings; with no settings or no mAppSetting it stays hidden.
            if (OemTypeEnumBiz.isPrivate()) {
                isAddVisible = false;
                if (mAppSettingWithCompanieds != null && mAppSettingWithCompanieds.mAppSetting != null) {
                    Company c = getCompanyById(mAppSettingWithCompanieds.mCompanies, mProjectId);
                    boolean hasCreateAuth = false;
                    // createAppDicts is parsed as a JSON object keyed by project id; if it is
                    // empty, malformed, lacks this project or holds a non-boolean there,
                    // hasCreateAuth stays false.
                    if (!TextUtils.isEmpty(mAppSettingWithCompanieds.mAppSetting.createAppDicts)) {
                        try {
                            JSONObject obj = new JSONObject(mAppSettingWithCompanieds.mAppSetting.createAppDicts);
                            if (obj.has(mProjectId)) {
                                hasCreateAuth = obj.getBoolean(mProjectId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // When only admins may create apps, the row needs both admin rights on the
                    // matching company and the project's create flag; with no matching company it
                    // stays hidden.
                    if (mAppSettingWithCompanieds.mAppSetting.onlyAdminCreateApp) {
                        if (c != null) {
                            isAddVisible = c.isAdmin && hasCreateAuth;
                        }
                    } else {
                        isAddVisible = hasCreateAuth;
                    }
                }
            } else {
                Company company = mAppSettingWithCompanieds != null
                        ? getCompanyById(mAppSettingWithCompanieds.mCompanies, mProjectId) : null;
                if (company != null) {
                    // Outside the private branch the row shows for a matching company unless that
                    // company limits creation to managers and the user is not admin.
                    isAddVisible = !company.mOnlyManagerCreateApp || company.isAdmin;
                }
            }
        }
        // For example, three apps with the add row visible give four positions, the last of them
        // the add row.
        return (isAddVisible ? 1 : 0) + mDataList.size();
    }

    /**
     * Linear scan returning the first company whose id equals the project id, or null for a null
     * or empty list.
     */
    private Company getCompanyById(ArrayList<Company> companies, String mProjectId) {
        if (companies != null && companies.size() > 0) {
            for (Company c : companies) {
                if (c.companyId.equals(mProjectId)) {
                    return c;
                }
            }
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return position < mDataList.size() ? TYPE_ITEM : TYPE_ADD;
    }

    public void setTouchHelper(ItemTouchHelper sortHelper) {
        mItemSortHelper = sortHelper;
    }
}
