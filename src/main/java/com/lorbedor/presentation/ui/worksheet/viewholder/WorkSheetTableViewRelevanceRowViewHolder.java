/*
 * Renders a relation cell either as a count text or as a horizontal chip list of related rows,
 * both taken from control.value. The constructor sets up one WorkSheetRowDropDownAdapter with 6 dp
 * spacing. bind() then decides per control which view is visible, parsing the value as an integer
 * count or as a JSON list of WorkSheetRelevanceRowData. An empty value hides both views.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowDropDownAdapter;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

public class WorkSheetTableViewRelevanceRowViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_relevance_num)
    TextView mTvRelevanceNum;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.root_view)
    LinearLayout mRootView;


    /**
     * One adapter per holder; bind() refreshes its data instead of replacing it.
     */
    private final WorkSheetRowDropDownAdapter mDropDownAdapter;

    public WorkSheetTableViewRelevanceRowViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_table_relevance_type, parent, false));
        ButterKnife.bind(this, itemView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mDropDownAdapter = new WorkSheetRowDropDownAdapter(null, true);
        mRecyclerView.setAdapter(mDropDownAdapter);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(6)));
    }

    /**
     * Overwritten by every bind() that parses a value. After the null checks below it is never
     * null where its size is read.
     */
    private ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();

    public void bind(WorksheetTemplateControl control) {
        if (!TextUtils.isEmpty(control.value)) {
            // Type 34 always shows the count text. For example, value "3" gives the
            // relevance_row_num text for 3, "0" or a negative number gives empty text, and
            // non-numeric text falls to the catch and is counted as a JSON list.
            if (control.mType == 34) {
                mRecyclerView.setVisibility(View.GONE);
                mTvRelevanceNum.setVisibility(View.VISIBLE);
                try {
                    // parseInt throws for anything but a plain integer, which moves control to the
                    // JSON fallback in the catch.
                    Integer num = Integer.parseInt(control.value);
                    if (num > 0) {
                        mTvRelevanceNum.setText(ResUtil.getStringRes(R.string.relevance_row_num, num));
                    } else {
                        mTvRelevanceNum.setText("");
                    }
                }catch (Exception e) {
                    try {
                        // 解析
                        Gson gson = new Gson();
                        // datalist is cleared if parsing throws, so a bad value shows no count.
                        datalist = gson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>(){}.getType());
                    } catch (Exception e1) {
                        L.e(e1);
                        datalist = null;
                    }
                    if (null == datalist) {
                        datalist = new ArrayList<>();
                    }
                    if (datalist.size() > 0) {
                        mTvRelevanceNum.setText(ResUtil.getStringRes(R.string.relevance_row_num, datalist.size()));
                    } else {
                        mTvRelevanceNum.setText("");
                    }
                    e.printStackTrace();
                }
            } else {
                // Other types always parse the value as a JSON list first; a parse error or a JSON
                // null leaves an empty list.
                String value = control.value;
                try {
                    // 解析
                    Gson gson = new Gson();
                    datalist = gson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>(){}.getType());
                } catch (Exception e1) {
                    L.e(e1);
                    datalist = null;
                }
                if (null == datalist) {
                    datalist = new ArrayList<>();
                }
                // 显示数量
                if (control.mType == 29 && control.mEnumDefault == 2 && null != control.mWorkSheetRowAdvanceSetting && control.mWorkSheetRowAdvanceSetting.showtype ==  2) {
                    mTvRelevanceNum.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    if (datalist != null) {
                        int num = datalist.size();
                        // value 也可能直接是数量
                        try {
                            // Trace: value "5" fails as JSON and leaves an empty list, then parses
                            // here to 5. A JSON list of two rows fails here and keeps num at 2.
                            num = Integer.parseInt(value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (num > 0) {
                            mTvRelevanceNum.setText(ResUtil.getStringRes(R.string.relevance_row_num, num));
                        } else {
                            mTvRelevanceNum.setText("");
                        }
                    }
                } else {
                    mTvRelevanceNum.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);

                    // Only showtype 3 restricts clicks. allowLink "1" or "true" keeps chips
                    // clickable, and any other value, null included, turns them off; all other
                    // show types stay clickable.
                    boolean canClick = true;
                    if (null != control.mWorkSheetRowAdvanceSetting && control.mWorkSheetRowAdvanceSetting.showtype == 3) {
                        if ("1".equals(control.mWorkSheetRowAdvanceSetting.allowLink) || "true".equals(control.mWorkSheetRowAdvanceSetting.allowLink)) {
                            canClick = true;
                        } else {
                            canClick = false;
                        }
                    }
                    // The layout position is read now, at bind time, and handed to the adapter
                    // with the control.
                    mDropDownAdapter.setDataList(datalist, canClick, control, getLayoutPosition());
                }
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTvRelevanceNum.setVisibility(View.GONE);
        }
    }

}
