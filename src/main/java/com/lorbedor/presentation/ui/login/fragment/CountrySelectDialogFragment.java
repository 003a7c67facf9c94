/*
 * Shows a bottom-sheet dialog whose toolbar back icon closes it and whose body hosts a
 * CountrySelectFragment. onCreateView inflates the layout, hides the remove button and wires the
 * back icon. onActivityCreated then places the child list fragment into R.id.container. The dialog
 * joins the app event bus in onViewCreated and leaves it in onDestroy, so a SelectCountryEvent
 * posted in between closes it.
 */
package com.lorbedor.presentation.ui.login.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseToolbarDownBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class CountrySelectDialogFragment extends BaseToolbarDownBottomSheetDialogFragment {
    private ImageView mIvBack;
    private TextView mTvRemove;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundler.inject(this);
        // Stays registered until onDestroy, so eventCountSelected can react to a selection made in
        // the child list.
        MDEventBus.getBus().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_country_selected, container, false);
        findView(rootView);
        return rootView;
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is bound; the dialog only hosts the child fragment and reacts to bus
        // events.
        return null;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so R.id.container already exists in the inflated layout when
        // the child transaction needs it.
        initFragment();
    }

    private void initFragment() {
        // Passes the list layout id through the generated builder so
        // CountrySelectFragment.getLayoutId can return it.
        CountrySelectFragment fragment = Bundler.countrySelectFragment(R.layout.fragment_countryselect).create();
        // replace swaps out whatever the container holds, and addToBackStack lets a back press pop
        // this child transaction.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    private void findView(View view) {
        mIvBack = (ImageView) view.findViewById(R.id.iv_back);
        mTvRemove = (TextView) view.findViewById(R.id.btn_remove);
        // The shared toolbar layout has a remove button that this dialog does not use.
        mTvRemove.setVisibility(View.GONE);
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });
    }

    @Subscribe
    public void eventCountSelected(SelectCountryEvent event) {
        // The event's contents are ignored here; any SelectCountryEvent closes the dialog,
        // including the one the child list posts on a row tap.
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }
}
