/*
 * Shows a titled dialog with no positive or negative button that lists
 * WorkSheetControlUtils.mOptionColors in a five-column grid, and passes the current option's
 * colour to the adapter. Tapping a cell writes that colour string into the given
 * TaskProjectOption, passes the same object to the optional callback and closes the dialog. The
 * option is changed in place, so the caller's object changes even when no callback is given.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetOptionColorAdapter;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.Collections;

public class SelectWorkSheetOptionColorDialog extends MaterialDialog
{
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private ArrayList<String> mDataList = new ArrayList<>();
    private SelectWorkSheetOptionColorAdapter mAdapter;

    public interface SelectColorCallBack
    {
        void onColorSelected(TaskProjectOption option);
    }

    public SelectWorkSheetOptionColorDialog(@NonNull Context context, final TaskProjectOption mCurrentProjectOption,
                                            final SelectColorCallBack callBack)
    {
        // The layout is inflated and handed to customView inside the super call, because
        // ButterKnife.bind on the next line reads the views from getCustomView().
        super(new DialogBuilder(context).showNegativeButton(false).showPositiveButton(false)
                .customView(LayoutInflater.from(context).inflate(R.layout.dialog_select_worksheet_option_color, null), true)
                .title(R.string.select_color));
        ButterKnife.bind(this, getCustomView());
        // mDataList gets its own list of the colour strings, so adapter positions match indices in
        // this list.
        Collections.addAll(mDataList,WorkSheetControlUtils.mOptionColors);

        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        // mCurrentProjectOption must not be null, because its colour is read here.
        mAdapter = new SelectWorkSheetOptionColorAdapter(mDataList, mCurrentProjectOption.color);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                // position indexes mDataList, so position 0 selects the first entry of
                // mOptionColors.
                String color = mDataList.get(position);
                mCurrentProjectOption.color = color;
                if (callBack != null)
                {
                    callBack.onColorSelected(mCurrentProjectOption);
                }
                dismiss();
            }
        });
    }
}
