package com.lorbedor.presentation.util.view.bottomsheet;

import android.app.Dialog;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * Bottom sheet that opens at half the screen height and can be dragged up to its full height or
 * down to close it.
 */
public class BaseDragBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        View sheet = dialog.findViewById(android.support.design.R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
            behavior.setHideable(true);
            behavior.setPeekHeight(DisplayUtil.getScreenHeightPixel(getActivity()) / 2);
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
