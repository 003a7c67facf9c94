/*
 * Shows a bottom sheet that lists HrSheet entries under an optional title and reports the tapped
 * row to a React Native callback. The constructor copies the given entries and builds the whole
 * view at once, so the title and rows are fixed for the dialog's life. A tap passes the row
 * position to the callback and dismisses the sheet. Dismissing also returns the sheet behavior to
 * its collapsed state, so it reopens at the peek height.
 */
package com.lorbedor.presentation.reactnative.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.facebook.react.bridge.Callback;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.HrSheet;
import com.lorbedor.presentation.reactnative.adapter.HrSheetAdapter;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;

public class HrSelectCompanyBottomSheet extends BottomSheetDialog {

    private final String mTitle;
    private final ArrayList<HrSheet> mDataList = new ArrayList<>();
    private final Context mContext;
    private final Callback mCallBack;

    TextView mTvTitle;

    RecyclerView mRecyclerView;

    private HrSheetAdapter mAdapter;

    /**
     * context must be an Activity, since the click handler casts it to post the callback. dataList
     * must be non-null because addAll throws on null, and its elements are shared, not copied.
     */
    public HrSelectCompanyBottomSheet(@NonNull Context context, String title, ArrayList<HrSheet> dataList, Callback callBack) {
        super(context);
        mContext = context;
        mTitle = title;
        mDataList.clear();
        mDataList.addAll(dataList);
        mCallBack = callBack;
        buildDialog();
    }


    private void buildDialog() {
        View dialogContentView = getLayoutInflater().inflate(R.layout.dialog_hr_rn_select_company, null);
        mTvTitle = (TextView) dialogContentView.findViewById(R.id.tv_title);
        mRecyclerView = (RecyclerView) dialogContentView.findViewById(R.id.recycler_view);

        if (StringUtil.isBlank(mTitle)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(mTitle);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new HrSheetAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                ((Activity) mContext).runOnUiThread(new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallBack != null) {
                            mCallBack.invoke(position);
                        }
                    }
                }));
                // Closing the sheet after the first tap keeps later taps from reaching the React
                // Native callback again, which may only be invoked once.
                dismiss();
            }
        });

        setContentView(dialogContentView);
        setCanceledOnTouchOutside(true);
        // The parent exists only after setContentView, which places the content inside the sheet
        // container whose behavior is fetched next.
        View parent = (View) dialogContentView.getParent();
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Measuring with 0 specs (unspecified) gives the content's natural height, which becomes
        // the peek height so the sheet first opens at its full content height.
        dialogContentView.measure(0, 0);
        behavior.setPeekHeight(dialogContentView.getMeasuredHeight());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL; // 顶部水平居中
        parent.setLayoutParams(params);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }
}
