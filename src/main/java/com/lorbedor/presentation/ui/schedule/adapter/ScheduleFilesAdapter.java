/*
 * Shows the files attached to a schedule as rows with an icon and a name. onCreateViewHolder
 * inflates the shared file-node layout and hides its trailing button. onBindViewHolder sets the
 * name and picks the icon by file type: type 1 loads a thumbnail from the file's origin URL
 * through ImageLoader, type 5 shows the folder icon, and any other type gets an icon that FileUtil
 * chooses from the file name. The click listener is passed into each holder at creation, so it
 * must be set before rows are created to reach them.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.viewholders.BaseRecyclerViewHolder;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.FileUtil;

import java.util.List;

public class ScheduleFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ScheduleFile> data;
    private Activity mActivity;
    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    public ScheduleFilesAdapter(Activity activity, List<ScheduleFile> data) {
        this.mActivity = activity;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_file_node, parent, false);
        return new ViewHolder(view, onRecyclerItemClickListener);
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only this ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        ScheduleFile scheduleFile = data.get(position);
        viewHolder.nameTextView.setText(scheduleFile.fileName);
        switch (scheduleFile.fileType) {
            case 1:
                ImageLoader.displayThumbnail(mActivity, scheduleFile.getOriginUrl(), viewHolder.iconImageView);
                break;

            case 5:
                viewHolder.iconImageView.setImageResource(R.drawable.ic_knowledge_folder);
                break;

            default:
                viewHolder.iconImageView.setImageResource(FileUtil.getFileTypeImgRes(scheduleFile.fileName));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than throwing.
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    /**
     * The click listener goes to BaseRecyclerViewHolder, with null as its third argument.
     */
    protected class ViewHolder extends BaseRecyclerViewHolder {
        private ImageView btnImageView;
        private ImageView iconImageView;
        private TextView nameTextView;
        public ViewHolder(View itemView, OnRecyclerItemClickListener onRecyclerItemClickListener) {
            super(itemView, onRecyclerItemClickListener, null);
            iconImageView = (ImageView) itemView.findViewById(R.id.img_icon);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_name);
            btnImageView = (ImageView) itemView.findViewById(R.id.img_btn);
            // The layout's button has no role in this list, so it is hidden once when the holder
            // is made.
            btnImageView.setVisibility(View.GONE);
        }
    }

}
