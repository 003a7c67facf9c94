/*
 * Shows one row in a project list whose title comes from string resources, picked by a type code
 * of 5, 6 or 7, and sends a tap to the listener method for that same code. The constructor
 * inflates the row, binds the title and subscribes to clicks once. bind stores the company and
 * type that the click handler reads when the row is tapped. The listener is read again on every
 * tap, so setting it after construction still takes effect.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.task.interfaces.OnProjectMoreClickListener;

import rx.functions.Action1;

public class OtherProjectCollectionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private OnProjectMoreClickListener mOnProjectMoreClickListener;
    private Company mCompany;
    private int mType;

    public OtherProjectCollectionViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_project_collection, parent, false));
        ButterKnife.bind(this, itemView);
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnProjectMoreClickListener != null) {
                    // The check and the rewrite change the bound Company object itself, so after
                    // one tap its companyId stays empty for any later tap or any other holder of
                    // that object.
                    if (mCompany.companyId.equals("project_mine")) {
                        mCompany.companyId = "";
                    }
                    // 5: hidden, 6: archived, 7: unlinked tasks
                    switch (mType) {
                        case 5:
                            mOnProjectMoreClickListener.onHideProjectClick(mCompany);
                            break;
                        case 6:
                            mOnProjectMoreClickListener.onArchiveProjectClick(mCompany);
                            break;
                        case 7:
                            mOnProjectMoreClickListener.onUnAttachProjectClick(mCompany);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    public void bind(Company company, int type) {
        mCompany = company;
        mType = type;
        // Codes other than 5, 6 and 7 leave the title untouched, so a recycled row keeps whatever
        // text an earlier bind set.
        switch (type) {
            case 5:
                mTvTitle.setText(R.string.task_project_hidden);
                break;
            case 6:
                mTvTitle.setText(R.string.task_project_field);
                break;
            case 7:
                mTvTitle.setText(R.string.task_project_unlinked_task);
                break;
            default:
                break;
        }
    }

    public void setOnProjectMoreClickListener(OnProjectMoreClickListener onProjectMoreClickListener) {
        mOnProjectMoreClickListener = onProjectMoreClickListener;
    }
}
