/*
 * Feeds an ExpandableListView with one group per company and, under each group, the share folders
 * kept in a map keyed by that company's id. Group rows show the company name, a greyed suffix for
 * a company that is not enabled, a personal or network icon and an arrow that shows open only once
 * that group's children are loaded. Child rows show a folder name with a plain or starred icon, or
 * blank out for a placeholder entry. Taps on a child row or its option button go to the registered
 * listener with group and child positions. Calling handleOnlyOne and setListView hides the lone
 * group header and keeps group 0 open.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.functions.Action1;

public class ShareFolderAdapter extends BaseExpandableListAdapter {

    /**
     * Folders per company, keyed by Company.companyId; the constructor swaps this empty map for
     * the caller's map, held by reference, so the caller's later edits are what the adapter reads.
     */
    private LinkedHashMap<String, List<ShareFolder>> expandableData = new LinkedHashMap<String, List<ShareFolder>>();
    /**
     * Defines group order: group position i always means mCompanies.get(i). Filled by addAll at
     * construction, so later changes to the caller's list are not seen.
     */
    private List<Company> mCompanies = new ArrayList<>();
    private Context mContext;
    /**
     * Indexed by group position and read only for expanded groups; each entry is unboxed, so none
     * may be null.
     */
    private Boolean[] childLoaded;//child被加载过才显示展开指示
    private boolean isOnlyOne;//仅有一个项目
    private ExpandableListView mListView;

    /**
     * Positions passed here are the ones captured when the row was last bound.
     */
    public interface ChildItemClickListener {
        void onItemClick(int groupPosition,int childPosition);
        void onOptionClick(int groupPosition,int childPosition);
    }

    private ChildItemClickListener mChildClickListener;

    public ShareFolderAdapter(List<Company> companyList, Context context, LinkedHashMap<String, List<ShareFolder>> list, Boolean[] childLoaded) {
        isOnlyOne = false;
        this.mCompanies.addAll(companyList);
        this.mContext = context;
        this.expandableData = list;
        this.childLoaded = childLoaded;
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        // Looks up the company id for the group, then indexes that company's list; unlike
        // getChildrenCount this does not handle a missing map entry.
        return expandableData.get(mCompanies.get(groupPosition).companyId).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // All children report id 0, in line with hasStableIds returning false.
        return 0;
    }

    /**
     * Kept in the row's tag so a recycled row skips the findViewById lookups.
     */
    private class ChildHolder {
        TextView title;
        ImageView icon;
        ImageView action;
        TextView emptyText;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_common_file, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_name);
            holder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
            holder.action = (ImageView) convertView.findViewById(R.id.img_btn);
            holder.emptyText = (TextView) convertView.findViewById(R.id.empty_text);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        ShareFolder shareFolder = expandableData.get(mCompanies.get(groupPosition).companyId).get(childPosition);
        // Hidden on every bind so a recycled row never carries it over.
        holder.emptyText.setVisibility(View.GONE);
        // A root_id equal to the "empty_flag" marker makes a placeholder row with every view
        // hidden and no click; root_id must be non-null.
        if (shareFolder.root_id.equals("empty_flag")) {
            holder.title.setVisibility(View.GONE);
            holder.icon.setVisibility(View.GONE);
            holder.action.setVisibility(View.GONE);
            convertView.setClickable(false);
        }else {
            // Visibility and clickability are reset because a recycled row may last have been a
            // placeholder.
            holder.title.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.VISIBLE);
            holder.action.setVisibility(View.VISIBLE);
            convertView.setClickable(true);
            holder.title.setText(shareFolder.root_name);
            if (shareFolder.star){
                holder.icon.setImageResource(R.drawable.ic_knowledge_share_file_starred);
            }else {
                holder.icon.setImageResource(R.drawable.ic_knowledge_share_file);
            }
            // Each bind subscribes again, capturing this call's group and child positions.
            RxViewUtil.clicks(holder.action)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (mChildClickListener!=null){
                                mChildClickListener.onOptionClick(groupPosition,childPosition);
                            }
                        }
                    });
            // Taps anywhere on the row report onItemClick with the same captured positions.
            RxViewUtil.clicks(convertView)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            mChildClickListener.onItemClick(groupPosition, childPosition);
                        }
                    });
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        // Returns 0 when the map is empty or has no list for the company. Example: a map holding
        // only company A's list of 3 gives 3 for A and 0 for every other group.
        if (expandableData == null || expandableData.size() == 0) {
            return 0;
        } else {
            String key = mCompanies.get(groupPosition).companyId;
            if (expandableData.get(key) != null) {
                count = expandableData.get(key).size();
                return count;
            } else {
                return 0;
            }
        }

    }

    @Override
    public Object getGroup(int groupPosition) {
        return mCompanies.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Counts companies, not map entries, so a company without folders still appears as a
        // group.
        return mCompanies.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        String name = this.mCompanies.get(groupPosition).companyName;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_kc_company_wing, null);
        }
        TextView title = (TextView) convertView.findViewById(R.id.company_name);
        ImageView img = (ImageView) convertView.findViewById(R.id.img_company);
        ImageView wingFlag = (ImageView) convertView.findViewById(R.id.wing_flag);

        // A disabled company gets the bracket_due string appended and the sub text colour; enabled
        // ones are reset to the main colour for recycled rows.
        if (!this.mCompanies.get(groupPosition).isEnabled()) {
            name += mContext.getString(R.string.bracket_due);
            title.setTextColor(mContext.getResources().getColor(R.color.text_sub));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.text_main));
        }
        title.setText(name);

        // An expanded group whose children are not yet loaded still shows the closed arrow.
        if (isExpanded && (childLoaded[groupPosition])) {
            wingFlag.setImageResource(R.drawable.btn_task_detail_drop_down);
        } else {
            wingFlag.setImageResource(R.drawable.btn_task_detail_drop_down2);
        }
        // A null or empty companyId, or "project_mine", gets the personal icon; any other id gets
        // the network icon.
        if (TextUtils.isEmpty(mCompanies.get(groupPosition).companyId) || mCompanies.get(groupPosition).companyId.equals("project_mine")) {
            img.setImageResource(R.drawable.ic_knowledge_personal);
        } else {
            img.setImageResource(R.drawable.ic_internet_blue);
        }

        //仅有一个项目隐藏
        if (isOnlyOne) {
            // The header is collapsed to a screen-wide, 1px-high, fully transparent row so only
            // the children are visible.
            title.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            wingFlag.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DisplayUtil.getScreenWidthPixel(), 1);
            convertView.setLayoutParams(params);
            convertView.setAlpha(0f);
            // Runs on every header bind in this mode, and only after setListView has supplied the
            // list.
            if (mListView!=null){
                mListView.expandGroup(0);
            }
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public void setChildClickListener(ChildItemClickListener childClickListener) {
        this.mChildClickListener = childClickListener;
    }

    /**
     * One-way switch with no reset; it takes effect on the next group bind.
     */
    public void handleOnlyOne(){
        isOnlyOne = true;
    }

    /**
     * Used only by the single-group mode to expand group 0.
     */
    public void setListView(ExpandableListView listView) {
        this.mListView = listView;
    }
}
