/*
 * Bottom sheet offering actions on a long-pressed preview image: save locally, save to the
 * knowledge center and, once showQrCodeScan adds it, decode a QR code. The labels live in
 * mDataList, which a PreviewImageLongClickAdapter shares. A row tap is mapped by its position to
 * an OnActionClickCallBack method, and then the dialog closes. The constructor builds the sheet
 * with two rows. showQrCodeScan adds the third row only while the dialog is showing, and
 * re-measures the content so the sheet grows to fit it.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;

import java.util.ArrayList;

/**
 * 下方弹出底部窗口
 */
public class PreviewImageLongActionBottomDialog extends BottomSheetDialog {
    private final Context mContext;
    private View dialogContentView;
    private ArrayList<String> mDataList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private PreviewImageLongClickAdapter mAdapter;
    private LinearLayout mLlSaveLocal;
    private LinearLayout mLlSaveKc;
    private LinearLayout mLlScanQrCode;
    /**
     * Optional; without it a row tap only dismisses the dialog.
     */
    private OnActionClickCallBack mOnActionClickCallBack;

    public interface OnActionClickCallBack {
        void onSaveLocalClick();

        void onSaveKcClick();

        void onDecodeCodeClick();
    }


    public PreviewImageLongActionBottomDialog(Context context) {
        super(context);
        mContext = context;
        buildDialog();
    }

    private void buildDialog() {

        // Inflated with no parent. setContentView below wraps it in the sheet container, which is
        // what getParent returns afterwards.
        dialogContentView = this.getLayoutInflater().inflate(R.layout.preview_image_long_click, null);
        mLlSaveLocal = (LinearLayout) dialogContentView.findViewById(R.id.ll_save_local);
        mLlSaveKc = (LinearLayout) dialogContentView.findViewById(R.id.ll_save_kc);
        mLlScanQrCode = (LinearLayout) dialogContentView.findViewById(R.id.ll_scan_qr_code);
        mRecyclerView = (RecyclerView) dialogContentView.findViewById(R.id.recycler_view);

        setContentView(dialogContentView);
        setCanceledOnTouchOutside(true);
        /**
         *获得根视图并设置mBehavior
         */
        View parent = (View) dialogContentView.getParent();
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);

        // Measuring with 0, 0 passes UNSPECIFIED specs, which gives the content's natural height.
        // Using that height as the peek height lets the collapsed sheet show every row at once.
        dialogContentView.measure(0, 0);
        behavior.setPeekHeight(dialogContentView.getMeasuredHeight());

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)parent.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(params);
        updateView();

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Resetting to collapsed on dismiss means the next show starts at the peek height,
                // not in a state left over from dragging.
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });


    }

    private void updateView() {

        // Row order drives the click mapping below: index 0 saves locally, 1 saves to the
        // knowledge center and 2 decodes a QR code.
        mDataList.add(ResUtil.getStringRes(R.string.save_to_local));
        mDataList.add(ResUtil.getStringRes(R.string.save_to_knowledge_center));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PreviewImageLongClickAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // The three fixed action rows in the layout are hidden; the RecyclerView rows take their
        // place.
        mLlSaveLocal.setVisibility(View.GONE);
        mLlSaveKc.setVisibility(View.GONE);
        mLlScanQrCode.setVisibility(View.GONE);
        // Holders read the listener once, in their constructor, so it has to be set before the
        // RecyclerView creates them. Setting it here, before the dialog is shown and laid out,
        // meets that.
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnActionClickCallBack != null) {
                    switch (position) {
                        case 0:
                            mOnActionClickCallBack.onSaveLocalClick();
                            break;
                        case 1:
                            mOnActionClickCallBack.onSaveKcClick();
                            break;
                        case 2:
                            mOnActionClickCallBack.onDecodeCodeClick();
                            break;
                        default:
                            break;
                    }
                }
                // Dismisses on every tap, including positions with no case and taps made while no
                // callback is set.
                doDismissDialog();
            }
        });

    }

    public void showQrCodeScan() {
        // Does nothing until the dialog is showing, so calling it before show() leaves two rows.
        if (!isShowing() || mAdapter == null) {
            return;
        }
        // Clearing and re-adding keeps the same list object the adapter holds, so
        // notifyDataSetChanged sees exactly three rows. Repeated calls still give three rows, not
        // duplicates.
        mDataList.clear();
        mDataList.add(ResUtil.getStringRes(R.string.save_to_local));
        mDataList.add(ResUtil.getStringRes(R.string.save_to_knowledge_center));
        mDataList.add(ResUtil.getStringRes(R.string.decode_image_qr_code));
        mAdapter.notifyDataSetChanged();
        // Scrolls to index 2 so the newly added decode row is visible.
        mRecyclerView.scrollToPosition(mDataList.size()-1);
        View parent = (View) dialogContentView.getParent();
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);

        // Re-measures with the extra row so the peek height grows to fit all three rows.
        dialogContentView.measure(0, 0);
        behavior.setPeekHeight(dialogContentView.getMeasuredHeight());

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)parent.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(params);
    }

    public void doDismissDialog() {
        this.dismiss();
    }

    public void setOnActionClickCallBack(OnActionClickCallBack onActionClickCallBack) {
        this.mOnActionClickCallBack = onActionClickCallBack;
    }
}
