/*
 * Lists the buttons of one ComponentButton inside a custom-page row, binding each ButtonListBean
 * together with its parent component. Every holder receives the outer row position and the
 * OnBtnClickListener fixed at construction, which match the outPosition and callback of
 * CustomPageAdapter.OnBtnClickListener.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageBtnListViewHolder;

import java.util.ArrayList;

public class CustomPageBtnListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public ArrayList<ComponentButton.ButtonListBean> mDataList = new ArrayList<>();
    private final ComponentButton mBtn;
    private final CustomPageAdapter.OnBtnClickListener mOnBtnClickListener;
    private final int mOutPosition;

    public CustomPageBtnListAdapter(ComponentButton btn,CustomPageAdapter.OnBtnClickListener onBtnClickListener,int layoutPosition){
        // The cast requires buttonList to be an ArrayList at runtime; the list is used as is, and
        // a null list gives zero items.
        mDataList= (ArrayList<ComponentButton.ButtonListBean>) btn.buttonList;
        mBtn=btn;
        mOutPosition=layoutPosition;
        mOnBtnClickListener=onBtnClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CustomPageBtnListViewHolder(viewGroup,mOutPosition,mOnBtnClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof CustomPageBtnListViewHolder){
            ((CustomPageBtnListViewHolder)viewHolder).bind(mDataList.get(position),mBtn);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList==null?0:mDataList.size();
    }


}
