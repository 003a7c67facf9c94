/*
 * Flattens several lists of APIEntity into one scrolling list in which each group sits below a
 * header row, except the check-API entries, which follow the upload entries with no header of
 * their own. getItemViewType, getItem and getItemCount all rely on the same running offsets of
 * section sizes plus headers, so a section added or moved must be changed in all three together.
 * setData swaps in every list at once and redraws, while the two listener setters supply the
 * callbacks handed to holders as they are built.
 */
package com.lorbedor.presentation.ui.other.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.presentation.ui.other.viewholder.ApiHeaderViewHolder;
import com.lorbedor.presentation.ui.other.viewholder.ApiViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ApiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each header type gets an ApiHeaderViewHolder that is told its own type, so one holder class
     * can present any section; each item type gets the same ApiViewHolder.
     */
    public static final int TYPE_API_HEADER = 0, TYPE_API_SOCKET_HEADER = 1, TYPE_HOST_HEADER = 2, TYPE_HR_API_HEADER = 3, TYPE_CHECK_API_HEADER = 4
            , TYPE_API = 5, TYPE_API_SOCKET = 6, TYPE_HOST = 7, TYPE_HR_API = 8, TYPE_CHECK_API = 9, TYPE_UPLOAD_HEADER = 10, TYPE_UPLOAD = 11;

    /**
     * The lists start empty so the adapter can be attached before setData, showing 4 header rows
     * and no items.
     */
    private List<APIEntity> mApiList = new ArrayList<>(), mApiSocketList = new ArrayList<>()
            , mHostList = new ArrayList<>(), mHrApiList = new ArrayList<>(), mCheckApiList = new ArrayList<>()
            , mUploadList = new ArrayList<>();

    /**
     * Both listeners reach holders only in onCreateViewHolder, and the setters do not redraw, so
     * they need to be set before the first rows are created.
     */
    private ApiViewHolder.ActionListener mActionListener;
    private ApiHeaderViewHolder.ActionListener mAddClickListener;

    public ApiAdapter(){
    }

    public void setActionListener(ApiViewHolder.ActionListener actionListener){
        mActionListener = actionListener;
    }

    public void setAddClickListener(ApiHeaderViewHolder.ActionListener listener){
        mAddClickListener = listener;
    }

    /**
     * The caller's lists are kept by reference, not copied, and the whole list is redrawn; a null
     * list would make getItemCount throw on size().
     */
    public void setData(List<APIEntity> apiList, List<APIEntity> apiSocketList
    , List<APIEntity> hostList, List<APIEntity> hrApiList
    , List<APIEntity> checkApiList, List<APIEntity> uploadApiList){
        mApiList = apiList;
        mApiSocketList = apiSocketList;
        mHostList = hostList;
        mHrApiList = hrApiList;
        mCheckApiList = checkApiList;
        mUploadList = uploadApiList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type outside the listed cases falls through to default and null is returned.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_API_HEADER:
            case TYPE_API_SOCKET_HEADER:
            case TYPE_HOST_HEADER:
            case TYPE_HR_API_HEADER:
            case TYPE_CHECK_API_HEADER:
            case TYPE_UPLOAD_HEADER:
                viewHolder = new ApiHeaderViewHolder(parent, viewType, mAddClickListener);
                break;
            case TYPE_API:
            case TYPE_API_SOCKET:
            case TYPE_HOST:
            case TYPE_HR_API:
            case TYPE_CHECK_API:
            case TYPE_UPLOAD:
                viewHolder = new ApiViewHolder(parent, mActionListener);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows get nothing here; their type and listener were given when the holder was
        // made.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_API:
            case TYPE_API_SOCKET:
            case TYPE_HOST:
            case TYPE_HR_API:
            case TYPE_CHECK_API:
            case TYPE_UPLOAD:
                // The instanceof check skips binding when the holder is not an ApiViewHolder.
                if (holder instanceof ApiViewHolder) {
                    ((ApiViewHolder) holder).bind(getItem(position));
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 2 API, 1 socket, 1 host, 1 upload and 2 check entries give 2+1+1+2+1+4 = 11
        // rows, positions 0 to 10, the 4 covering the header rows.
        return mApiList.size() + mApiSocketList.size() + mHostList.size() + mCheckApiList.size()
                + mUploadList.size()
                + 4;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_API_HEADER;
        } else{
            // With the sizes 2, 1, 1, 1, 2 from above: 0 header, 1-2 API, 3 socket header, 4
            // socket, 5 host header, 6 host, 7 upload header, 8 upload, 9-10 check.
            if (position < mApiList.size() + 1) {
                return TYPE_API;
            } else if (position == mApiList.size() +1){
                return TYPE_API_SOCKET_HEADER;
            } else if (position < mApiList.size() + mApiSocketList.size() + 2) {
                return TYPE_API_SOCKET;
            } else if (position == mApiList.size() + mApiSocketList.size() + 2) {
                return TYPE_HOST_HEADER;
            } else if (position < mApiList.size() + mApiSocketList.size() + mHostList.size() + 3) {
                return TYPE_HOST;
            } else if (position == mApiList.size() + mApiSocketList.size() + mHostList.size() + 3) {
                return TYPE_UPLOAD_HEADER;
            } else if (position < mApiList.size() + mApiSocketList.size() + mHostList.size() + mUploadList.size() + 4){
                return TYPE_UPLOAD;
            } else {
                return TYPE_CHECK_API;
            }
        }
    }

    /**
     * Returns null for each header position and otherwise subtracts the sizes and headers before
     * the section; with the sizes above, position 9 gives 9-2-1-1-1-4 = 0, the first check entry.
     */
    public APIEntity getItem(int position) {
        APIEntity apiEntity = null;
        if (position == 0) {
            return null;
        } else{
            if (position < mApiList.size() + 1) {
                apiEntity = mApiList.get(position - 1);
            } else if (position == mApiList.size() + 1){
                return null;
            } else if (position < mApiList.size() + mApiSocketList.size() + 2) {
                apiEntity = mApiSocketList.get(position - mApiList.size() - 2);
            } else if (position == mApiList.size() + mApiSocketList.size() + 2) {
                return null;
            } else if (position < mApiList.size() + mApiSocketList.size() + mHostList.size() + 3) {
                apiEntity = mHostList.get(position - mApiList.size() - mApiSocketList.size() - 3);
            } else if (position == mApiList.size() + mApiSocketList.size() + mHostList.size() + 3) {
                return null;
            } else if (position < mApiList.size() + mApiSocketList.size() + mHostList.size() + mUploadList.size() + 4) {
                apiEntity = mUploadList.get(position - mApiList.size() - mApiSocketList.size() - mHostList.size() - 4);
            } else {
                apiEntity = mCheckApiList.get(position - mApiList.size() - mApiSocketList.size() - mHostList.size() - mUploadList.size() - 4);
            }
        }
        return apiEntity;
    }
}
