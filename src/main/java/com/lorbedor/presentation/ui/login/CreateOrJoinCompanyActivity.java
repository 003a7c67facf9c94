/*
 * Shows two cards that let the user either create a company or join one. Each card's clicks are
 * turned into a stream in setView. A click starts the matching screen with the same true flag,
 * then calls finishView. The card fields are filled by ButterKnife.bind in onCreate, which uses
 * the generated ViewBinder.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;
import android.support.v7.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Action1;

@RequireBundler
public class CreateOrJoinCompanyActivity extends BaseActivityV2 {

    @BindView(R.id.card_create)
    CardView mCardCreate;

    @BindView(R.id.card_join)
    CardView mCardJoin;

    @Override
    protected int getLayoutId() {
         return R.layout.activit_select_create_or_join_company;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.create_or_join_company);
        initClick();
    }

    private void initClick(){
        // These click streams are not composed with bindToDestroyEvent. They stay subscribed for
        // as long as the RxViewUtil stream emits.
        RxViewUtil.clicks(mCardCreate)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Passes true, the same flag the join path sets through mIsRegister.
                        Bundler.createCompanyActivity(true).start(CreateOrJoinCompanyActivity.this);
                        finishView();
                    }
                });
        // Mirrors the create card: launch the join screen, then finishView.
        RxViewUtil.clicks(mCardJoin)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.joinCompanyActivity().mIsRegister(true).start(CreateOrJoinCompanyActivity.this);
                        finishView();
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mCardCreate and mCardJoin. Both are null until this runs.
        ButterKnife.bind(this);
    }
}
