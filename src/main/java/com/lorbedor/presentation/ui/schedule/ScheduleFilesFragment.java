/*
 * Lists the attachments of a schedule in a vertical RecyclerView and opens a preview when one is
 * tapped. Bundler.inject fills the file list, schedule id and name from the fragment arguments.
 * setView then builds the adapter around that list and attaches the click listener, so it must run
 * before initData, which only refreshes the adapter. Taps go through PreviewUtil: images are
 * previewed as a group, folders by their share URL, and every other type as a single file.
 */
package com.lorbedor.presentation.ui.schedule;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleFilesAdapter;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

@RequireBundler
public class ScheduleFilesFragment extends BaseFragmentV2 {
    /**
     * The same list goes to the adapter and is read again by position in the click handler.
     */
    @Arg
    @Required
    ArrayList<ScheduleFile> mFileList;
    @Arg
    String mScheduleId;
    @Arg
    String mScheduleName;

    private ScheduleFilesAdapter mScheduleFilesAdapter;
    @BindView(R.id.rv_schedule_files)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_files;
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mScheduleFilesAdapter = new ScheduleFilesAdapter(getActivity(), mFileList);
        mRecyclerView.setAdapter(mScheduleFilesAdapter);
        setListener();
    }

    @Override
    public void initData() {
        // The null check covers a missing argument; the adapter used here must already have been
        // created by setView.
        if (mFileList != null) {
            mScheduleFilesAdapter.notifyDataSetChanged();
        }
    }

    public void setListener() {
        mScheduleFilesAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @SuppressLint({"SwitchIntDef"})
            @Override
            public void onItemClick(View view, int position) {
                // Positions outside the list are ignored, so a click reported with -1 or past the
                // end does nothing.
                if (position >= 0 && position < mFileList.size()) {
                    final ScheduleFile file = mFileList.get(position);
                    switch (file.fileType) {
                        case 1:
                            // Preview only the image attachments, starting at the clicked one
                            Observable.just(mFileList).compose(RxUtil.filter(new Func1<ScheduleFile, Boolean>() {
                                @Override
                                public Boolean call(ScheduleFile scheduleFile) {
                                    return scheduleFile.fileType == 1;
                                }
                            })).subscribe(new Action1<List<ScheduleFile>>() {
                                @Override
                                public void call(List<ScheduleFile> files) {
                                    // The start index is the tapped file's place among the images
                                    // alone: for types [3, 1, 1] and a tap on position 2, the
                                    // filtered list holds two images and indexOf gives 1.
                                    PreviewUtil.previewNormalImages(getActivity(), files, files.indexOf(file), 2, mScheduleId, mScheduleName);
                                }
                            });
                            break;
                        // Type 5 entries open by their shareFolderUrl instead of the file object.
                        case 5:
                            PreviewUtil.previewFolder(getActivity(), file.shareFolderUrl);
                            break;
                        // Every other type value, unknown ones included, goes to the single-file
                        // preview.
                        default:
                            PreviewUtil.previewFile(getActivity(), file);
                            break;
                    }
                }
            }
        });
    }
}
