/*
 * Shows a list of selectable rows in a bottom sheet dialog, configured through the nested Builder.
 * The Builder copies the caller's entities and lets the status setters edit those copies by id.
 * Its show() then drops rows whose show flag is false and, only if any rows remain, create()
 * builds the dialog and sets its title, list and listener. The dialog shares its own entity list
 * with TitleBottomSheetAdapter. A row click reports the entity id to ItemClickListener and then
 * dismisses the sheet, which empties that list.
 */
package com.lorbedor.presentation.util.view.bottomsheet;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TitleBottomSheet extends BottomSheetDialog {

    /**
     * Supplied by the Builder and may be null, in which case a row click only dismisses the sheet.
     */
    private ItemClickListener mItemClickListener;
    private TextView mTvTitle;
    private RecyclerView mRecyclerView;
    private String mSheetTitle;
    /**
     * The same list instance the adapter reads, so clearing or refilling it here changes what the
     * adapter shows once it is notified.
     */
    private List<TitleBottomSheetEntity> mEntityList = new ArrayList<>();
    private Context mContext;
    private TitleBottomSheetAdapter mAdapter;
    private ViewGroup mContentView;

    /**
     * Private, so instances come only from Builder.create(). The content must be set before
     * initView, because the dialog's findViewById searches that content. initView must run before
     * initData, which uses mRecyclerView.
     */
    private TitleBottomSheet(@NonNull Context context) {
        super(context);
        mContext = context;
        mContentView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.layout_common_sheet_title, null, false);
        setContentView(mContentView);
        initView();
        initData();
    }

    /**
     * Clears the shared list after closing, so the adapter no longer holds any rows.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mEntityList.clear();
    }

    private void initData() {
        mAdapter = new TitleBottomSheetAdapter(mEntityList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // The entity is read before dismiss() runs, because dismiss empties mEntityList and
        // get(position) would then throw.
        mAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                if (mItemClickListener != null) {
                    mItemClickListener.itemClick(mEntityList.get(position).id, TitleBottomSheet.this);
                }
                dismiss();
            }
        });
    }

    public void setSheetTitle(String sheetTitle) {
        // A null or empty title hides the title view; otherwise the text is shown.
        if (TextUtils.isEmpty(sheetTitle)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mSheetTitle = sheetTitle;
            mTvTitle.setText(mSheetTitle);
        }
    }

    /**
     * Needs mContentView to be attached to its parent already, which the constructor's
     * setContentView provides.
     */
    public void setEntityList(List<TitleBottomSheetEntity> entityList) {
        mEntityList.clear();
        mEntityList.addAll(entityList);
        mAdapter.notifyDataSetChanged();
        // The parent is the dialog's bottom sheet container, whose behavior controls the collapsed
        // height.
        View parent = ((View) mContentView.getParent());
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural height for
        // the current rows. Using that as the peek height opens the sheet at that full height
        // rather than as a partial strip.
        mContentView.measure(0, 0);
        behavior.setPeekHeight(mContentView.getMeasuredHeight());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        // CENTER's vertical bits are contained in TOP's, so the sheet ends up horizontally
        // centered and top-aligned.
        params.gravity = Gravity.CENTER|Gravity.TOP;
        ((View) mContentView.getParent()).setLayoutParams(params);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    private void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    /**
     * Collects settings and builds the dialog only in show(). setEntityList must come before the
     * status setters and before show(), because both use its list.
     */
    public static class Builder {

        private Context mContext;
        private String mSheetTitle;
        private List<TitleBottomSheetEntity> mEntityList = null;
        private ItemClickListener mItemClickListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setSheetTitle(String sheetTitle) {
            mSheetTitle = sheetTitle;
            return this;
        }

        /**
         * Each entity is cloned, so later status changes and the removals in show() touch only the
         * builder's copies, not the caller's objects.
         */
        public Builder setEntityList(List<TitleBottomSheetEntity> entityList) {
			mEntityList = new ArrayList<>();
			for (TitleBottomSheetEntity bottomSheetEntity : entityList){
				mEntityList.add(bottomSheetEntity.clone());
			}
			return this;
		}

		public Builder setItemClickListener(ItemClickListener itemClickListener) {
            mItemClickListener = itemClickListener;
            return this;
        }

        /**
         * Only the first entity with a matching id is changed, and an unknown id leaves every
         * entity untouched. valueId is a string resource resolved through the builder's context.
         */
        private Builder setBottomSheetItemStatus(int id, int valueId, boolean show) {
            if (mEntityList == null){
                throw new IllegalStateException("mEntityList can't be null");
            }
            for (TitleBottomSheetEntity bottomSheetEntity : mEntityList) {
                if (bottomSheetEntity.id == id) {
					bottomSheetEntity.value = mContext.getString(valueId);
					bottomSheetEntity.show = show;
                    break;
                }
            }
			return this;
		}

        /**
         * Same as the overload above, but it also replaces the icon. A non-positive iconId makes
         * the adapter draw no icon.
         */
        public Builder setBottomSheetItemStatus(int id, int valueId, int iconId, boolean show) {
            if (mEntityList == null){
                throw new IllegalStateException("mEntityList can't be null");
            }
            for (TitleBottomSheetEntity bottomSheetEntity : mEntityList) {
                if (bottomSheetEntity.id == id) {
					bottomSheetEntity.value = mContext.getString(valueId);
					bottomSheetEntity.show = show;
					bottomSheetEntity.iconId = iconId;
					break;
                }
            }
			return this;
		}

        /**
         * Changes visibility only. Entities whose show flag is false are removed by show() before
         * the dialog is built.
         */
        public Builder setBottomSheetItemStatus(int id, boolean show){
            if (mEntityList == null){
                throw new IllegalStateException("mEntityList can't be null");
            }
            for (TitleBottomSheetEntity bottomSheetEntity : mEntityList){
                if (bottomSheetEntity.id == id){
                    bottomSheetEntity.show = show;
                    break;
                }
            }
            return this;
        }

        /**
         * A null title hides the title view, and a null list leaves the dialog's list empty.
         */
        private TitleBottomSheet create() {
            TitleBottomSheet bottomSheetEntity = new TitleBottomSheet(this.mContext);

            bottomSheetEntity.setSheetTitle(mSheetTitle);
            if (mEntityList!=null)
            bottomSheetEntity.setEntityList(mEntityList);
            bottomSheetEntity.setItemClickListener(mItemClickListener);
            return bottomSheetEntity;
        }

        public void show() {
            // drop hidden items before building the sheet
            for (Iterator<TitleBottomSheetEntity> iterator = mEntityList.iterator(); iterator.hasNext(); ) {
                if (!iterator.next().show){
                    iterator.remove();
                }
            }
            // If filtering left no rows, no dialog is created or shown.
            if (!mEntityList.isEmpty())
                create().show();
        }
    }

    /**
     * Receives the clicked entity's id and the sheet. The sheet dismisses itself right after this
     * call.
     */
    public interface ItemClickListener {
        void itemClick(int id, BottomSheetDialog sheet);
    }
}
