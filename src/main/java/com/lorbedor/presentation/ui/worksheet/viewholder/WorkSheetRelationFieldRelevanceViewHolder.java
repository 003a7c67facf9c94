/*
 * Shows a relevance field as a vertical list of related items, or a placeholder when the value is
 * empty or parses to null. The constructor sets up the list with a RelevanceListAdapter. bind
 * takes a Gson from the caller and parses the control's value on two levels: an outer JSON list of
 * strings, each of which is itself a JSON list of RelevanceControl. All inner lists are merged
 * into one list for the adapter.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.adapter.RelevanceListAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;

import java.util.ArrayList;
import java.util.List;

public class WorkSheetRelationFieldRelevanceViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.rv_relevance)
    RecyclerView mRvRelevance;
    private RelevanceListAdapter mAdapter;
    public WorkSheetRelationFieldRelevanceViewHolder(ViewGroup parent, RecyclerView.RecycledViewPool viewPool, TaskControlAdapter.RelevanceAction relevanceAction) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relation_field_relevance, parent, false));
        ButterKnife.bind(this, itemView);
        mAdapter = new RelevanceListAdapter(true, null);
        mRvRelevance.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        mRvRelevance.setAdapter(mAdapter);
    }
    /**
     * The Gson passed in is used for both levels of parsing; the holder keeps no parser of its
     * own.
     */
    public void bind(WorksheetTemplateControl customControl, Gson mGson) {
        mTvControlName.setTextColor(customControl.mTitleColor);
        if(!TextUtils.isEmpty(customControl.mControlName)){
            mTvControlName.setText(customControl.mControlName);
        }else {
            mTvControlName.setText("");
        }
        if(!TextUtils.isEmpty(customControl.value)){
            ArrayList<String> mList = new ArrayList<>();
            // A value of JSON null gives a null list and takes the placeholder branch below.
            mList = mGson.fromJson(customControl.value, new TypeToken<List<String>>() {}.getType());
            if(mList != null){
                ArrayList<RelevanceControl> relevanceControls = new ArrayList<>();
                for(int i = 0; i < mList.size(); i++){
                    // Empty strings and the literal "[]" are skipped. For a value like
                    // ["[]","[{..},{..}]"], only the second entry adds items, here two.
                    if(!TextUtils.isEmpty(mList.get(i)) && !mList.get(i).equals("[]")){
                        ArrayList<RelevanceControl> tempRelevanceControls = mGson.fromJson(mList.get(i), new TypeToken<List<RelevanceControl>>() {}.getType());
                        relevanceControls.addAll(tempRelevanceControls);
                    }
                }
                // The list is shown and the placeholder hidden, since a recycled holder may have
                // shown the placeholder before.
                mRvRelevance.setVisibility(View.VISIBLE);
                mTvNoPermission.setVisibility(View.GONE);
                mAdapter.setDataList(relevanceControls, true);
            }else {
                showEmpty();
            }
        }else {
            showEmpty();
        }
    }
    /**
     * Hides the list and shows the placeholder. It is used for an empty value and for an outer
     * list that parses to null.
     */
    private void showEmpty(){
        mRvRelevance.setVisibility(View.GONE);
        mTvNoPermission.setVisibility(View.VISIBLE);
    }
}
