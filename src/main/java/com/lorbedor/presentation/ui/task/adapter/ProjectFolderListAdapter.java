/*
 * Shows ProjectFolder entries as single-title rows. Each row is inflated from item_ffile with the
 * context given at construction and wrapped in an FFileViewHolder together with the click and
 * long-click listeners. The holder is then bound to the folder's file_name, and the last row hides
 * its divider.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.viewholders.FFileViewHolder;
import com.lorbedor.data.model.net.task.ProjectFolder;

import java.util.ArrayList;
import java.util.List;

public class ProjectFolderListAdapter extends RecyclerView.Adapter<FFileViewHolder> {


    public static final String TAG = ProjectFolderListAdapter.class.getSimpleName();

    private Context context;
    /**
     * Replaced by the constructor's list, which is kept by reference rather than copied.
     */
    private List<ProjectFolder> data = new ArrayList();
    private OnRecyclerItemLongClickListener onRecyclerItemLongClickListener;
    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    public ProjectFolderListAdapter(Context context, List<ProjectFolder> list) {
        this.context = context;
        data = list;
    }

    /**
     * Both listeners are handed over in onCreateViewHolder, so set them before rows are created;
     * holders already built keep the previous ones.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        onRecyclerItemClickListener = listener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener listener) {
        onRecyclerItemLongClickListener = listener;
    }

    @Override
    public FFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ffile, parent, false);
        return new FFileViewHolder(view, onRecyclerItemClickListener, onRecyclerItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(FFileViewHolder holder, int position) {
        ProjectFolder ffile = data.get(position);
        holder.tvTitle.setText(ffile.file_name);
        // Visibility is set in both branches because holders are recycled. With 4 folders, only
        // position 3 hides its divider.
        if (position == getItemCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


}
