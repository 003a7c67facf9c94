/*
 * Builds its layout in code instead of from a layout file: a white vertical LinearLayout with a
 * close icon aligned to the end and, under it, a FrameLayout that holds the subclass's layout.
 * Subclasses supply the layout id and the three setup steps. They may also override onCloseClick
 * to do more than dismiss, since the icon reaches it through a listener set in onCreateView.
 */
package com.lorbedor.presentation.ui.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * Dialog of the app library screens: the content of getContainerLayoutId() under a close button,
 * shown at the bottom across the full width. initInjector, setView and initData run once the view
 * exists; the close button calls onCloseClick, which dismisses the dialog.
 */
public abstract class BaseAppDialogFragment extends DialogFragment {

    protected abstract int getContainerLayoutId();

    protected abstract void initInjector();

    protected abstract void setView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        ImageView close = new ImageView(inflater.getContext());
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // 12 dp is converted to pixels, so the touch area around the icon is the same size at
        // every screen density.
        int padding = DisplayUtil.dp2Px(inflater.getContext(), 12);
        close.setPadding(padding, padding, padding, padding);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick();
            }
        });
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.END;
        root.addView(close, closeParams);

        FrameLayout content = new FrameLayout(inflater.getContext());
        // With attachToRoot set to true, the inflated layout is added to content directly, and its
        // root gets FrameLayout layout params.
        inflater.inflate(getContainerLayoutId(), content, true);
        // Full width but WRAP_CONTENT height, so the dialog is only as tall as the subclass
        // content.
        root.addView(content, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs first so that setView and initData can use the injected fields.
        initInjector();
        setView();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A DialogFragment used as an embedded view has no dialog, so there is no window to
        // adjust.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The window only exists once onStart runs, so its gravity and width are set here to
            // pin the dialog to the bottom edge at full width.
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            // A transparent window background leaves only the white root visible, without the
            // default dialog frame behind it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    protected void onCloseClick() {
        // Unlike dismiss, this does not throw if the close tap arrives after the state has been
        // saved.
        dismissAllowingStateLoss();
    }
}
