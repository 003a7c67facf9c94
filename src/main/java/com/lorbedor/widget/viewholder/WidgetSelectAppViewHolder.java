/*
 * Shows one row of an app picker list for widgets, with an optional section header above it. The
 * constructor inflates the row layout, binds its views, and forwards clicks to the listener with
 * the row's position. bind() always sets the app name. It shows mTvProjectName only when a new
 * section starts: on the first row, when the app type changes, or for types 2 and 5, when the
 * project name changes. For example, the type/project sequence 1, 1, 2/A, 2/B shows a header on
 * rows 0, 2 and 3 and hides it on row 1.
 */
package com.lorbedor.widget.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WidgetSelectAppViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;

    public WidgetSelectAppViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // The view is inflated with attachToRoot false because RecyclerView attaches the row
        // itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_widget_select_app, parent, false));

        ButterKnife.bind(this, itemView);

        // The listener may be null, and then clicks are ignored; getLayoutPosition is read at
        // click time, so a recycled holder reports the position it shows now.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * lastHomeApp is the item in the row above; null marks the first row of the list.
     */
    public void bind(HomeApp homeApp, HomeApp lastHomeApp) {
        mTvName.setText(homeApp.name);

        if (lastHomeApp == null) {
            mTvProjectName.setVisibility(View.VISIBLE);
            setNameByType(homeApp);
            return;
        }

        // A change of type starts a new section, and its header text comes from setNameByType.
        if (lastHomeApp.mHomeAppType != homeApp.mHomeAppType) {
            mTvProjectName.setVisibility(View.VISIBLE);
            setNameByType(homeApp);
            return;
        }

        // Within the same type, types 2 and 5 get a new header whenever the project changes
        if (homeApp.mHomeAppType == 2 || homeApp.mHomeAppType == 5) {
            if (!TextUtils.equals(lastHomeApp.projectName, homeApp.projectName)) {
                mTvProjectName.setVisibility(View.VISIBLE);
                mTvProjectName.setText(homeApp.projectName);
            } else {
                mTvProjectName.setVisibility(View.GONE);
            }
        } else {
            // Other types share a single header per type, so each row after the first in a run
            // hides it.
            mTvProjectName.setVisibility(View.GONE);
        }

    }

    /**
     * Types 1, 3 and 4 map to fixed string resources, and types 2 and 5 show the app's own project
     * name.
     */
    private void setNameByType(HomeApp homeApp) {
        switch (homeApp.mHomeAppType) {
            case 1:
                mTvProjectName.setText(ResUtil.getStringRes(R.string.star_app));
                break;
            case 2:
                mTvProjectName.setText(homeApp.projectName);
                break;
            case 3:
                mTvProjectName.setText(ResUtil.getStringRes(R.string.personal));
                break;
            case 4:
                mTvProjectName.setText(ResUtil.getStringRes(R.string.cooperation_outside));
                break;
            case 5:
                mTvProjectName.setText(homeApp.projectName);
                break;
            default:
                break;
        }
    }
}
