/*
 * Bottom dialog that lets the user pick local images and videos and knowledge-base nodes, then
 * posts the picks on the event bus. A Builder sets the limits and which sections appear. initData
 * builds the adapters, asks for storage permission to start the MediaStore loaders, and asks the
 * presenter for recent files, which arrive through renderList. Picks live in resultImageList and
 * resultNodes, and every change is pushed through changeObservable so the Done button shows the
 * combined count. Done, a returned photo or a camera picture list all call setDoneEvent, which
 * sends both lists in one event and dismisses; the other buttons open separate activities and
 * dismiss.
 */
package com.lorbedor.presentation.ui.post;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.LoaderManager;
import android.content.ActivityNotFoundException;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseDialogFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.adapter.KCNodeAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKCRecentUsedFileView;
import com.lorbedor.presentation.ui.post.adapter.SelectImageAdapter;
import com.lorbedor.presentation.ui.post.adapter.SelectKnowledgeAdapter;
import com.lorbedor.presentation.ui.post.event.EventTakePhoto;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.util.intent.IntentUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class MultipleFileSelectFragment extends BaseDialogFragment implements IKCRecentUsedFileView{

	public final static float SELECTED_SCALE = 0.8f;
	public final static float UNSELECTED_SCALE = 1.0f;
	/**
	 * Passed as the payload to notifyItemChanged, so RecyclerView can refresh a row's selection
	 * state without a full rebind.
	 */
	public final static String SELECTION_PAYLOAD = "selection";

	@BindView(R.id.tv_camera)
	TextView tvCamera;
	@BindView(R.id.recyclerView_camera)
	RecyclerView recyclerViewCamera;
	@BindView(R.id.tv_knowledge_file)
	TextView tvKnowledgeFile;
	@BindView(R.id.recyclerView_knowledge)
	RecyclerView recyclerViewKnowledge;
	@BindView(R.id.layout_knowledge_empty)
	LinearLayout layoutKnowledgeEmpty;
	@BindView(R.id.layout_knowledge)
	LinearLayout layoutKnowledge;
	@BindView(R.id.tv_choose_file)
	TextView tvChooseFile;
	@BindView(R.id.tv_done)
	TextView tvDone;
	@BindView(R.id.tv_choose_knowledge_file)
	TextView tvChooseKnowledgeFile;
	@BindView(R.id.rb_origin_pic)
	AppCompatCheckBox mRbOriginPic;

	/**
	 * Request codes for startActivityForResult; onActivityResult switches on them.
	 */
	private final int REQUEST_CAMERA = 1;
	private final int RESULT_FILE = 20;
	/**
	 * Fallback limit that Builder.create applies when a count of zero or less was set.
	 */
	private static final int MAX_SELECT_COUNT = 10;
	/**
	 * The loaders read these columns by array index: 0 is path, 1 is name, 2 is modified time and
	 * 3 is size, so the order must not change.
	 */
	private final String[] IMAGE_PROJECTION = new String[]{
			MediaStore.Images.Media.DATA,//图片路径
			MediaStore.Images.Media.DISPLAY_NAME,//名字
			MediaStore.Images.Media.DATE_MODIFIED,//修改时间
			MediaStore.Images.Media.SIZE,//文件大小
			MediaStore.Images.Media._ID
	};
	/**
	 * Same order as IMAGE_PROJECTION, with duration added at index 5. The video loader sorts on
	 * index 2 and reads duration from index 5.
	 */
	private final String[] VIDEO_PROJECTION = new String[]{
			"_data",//图片路径
			"_display_name",//名字
			"date_modified",//修改时间
			"_size",//文件大小
			"_id",
			"duration"
	};
	private Class mClass;
	private String mSourceId;
	/**
	 * Built during field initialisation. The callbacks call getActivity only when a loader runs,
	 * so no activity is needed yet.
	 */
	private LoaderManager.LoaderCallbacks<Cursor> mImageLoaderCallback = getImageLoadCallback();
	private LoaderManager.LoaderCallbacks<Cursor> mVideoLoaderCallback = getVideoLoadCallback();
	/**
	 * Set only in showCameraAction, and read back by onActivityResult and onEventTakePhoto.
	 */
	private File mTmpFile;

	private boolean showImageFile = true;
	private boolean showChooseKnowledge = true;
	private boolean showVideoFile = true;

	/**
	 * Picked images and videos in pick order. For rows of imageFiles, ImageFile.click mirrors
	 * whether the item is in this list.
	 */
	private ArrayList<ImageFile> resultImageList = new ArrayList<>();
	private ArrayList<ImageFile> imageFiles = new ArrayList<>();//图片库里所有的图片
	private SelectImageAdapter selectImageAdapter;
	private SelectKnowledgeAdapter selectKnowledgeAdapter;
	private ArrayList<Node> nodes = new ArrayList<>();
	private ArrayList<Node> resultNodes = new ArrayList<>();
	/**
	 * Holds the two result lists themselves, so each emission sees their current contents.
	 */
	private Pair<ArrayList<ImageFile>, ArrayList<Node>> pair;


	/**
	 * Always positive after Builder.create.
	 */
	private int maxSelectCount;
	private int maxKnowledgeCount;

	@Inject
	IKCRecentUsedFilePresenter mPresenter;
	Unbinder unbinder;

	private FragmentManager fragmentManager;

	private boolean hasExternalPermission = false;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_choose_knowledgefile;
	}

	@Override
	protected void initInjector() {
		DaggerKnowledgeComponent.builder()
				.applicationComponent(getAppComponent())
				.build()
				.inject(this);
		// Paired with the unregister in onDestroyView.
		MDEventBus.getBus().register(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		MDEventBus.getBus().unregister(this);
		unbinder.unbind();
	}

	@Override
	protected IPresenter bindPresenter() {
		return mPresenter;
	}

	@Override
	protected void setView() {
		initView();
		initViewClick();
	}

	@Subscribe
	public void onEventTakePhoto(EventTakePhoto event) {
		// Only events tagged with this fragment's class are handled. The photo in mTmpFile is
		// added and all picks are sent at once.
		if (event.mClass.equals(getClass())) {
			resultImageList.add(new ImageFile(mTmpFile));
			setDoneEvent();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// Any result other than OK dismisses and deletes the pending camera file, so a
			// cancelled capture leaves no file behind.
			if (resultCode == Activity.RESULT_OK) {
				switch (requestCode) {
					case REQUEST_CAMERA:
						if (mTmpFile != null) {
							Uri imageEditUri = Uri.fromFile(mTmpFile);
							// The edit activity is tagged with getClass(), the same value
							// onEventTakePhoto matches on.
							Bundler.iMGEditActivity(imageEditUri, mTmpFile.getAbsolutePath(), null, 10)
									.mClass(getClass()).start(getActivity());
						}
						break;
					case RESULT_FILE:
						dismiss();
						sendLocalFile(data);
						break;
				}
			}else {
				dismiss();
				if (mTmpFile != null && mTmpFile.exists()) {
					mTmpFile.delete();
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initData() {
		// The pair must wrap the live lists before any ObservableData call.
		pair = new Pair<>(resultImageList, resultNodes);
		// A new subject is needed because onDestroy nulls it. PublishSubject does not replay, so
		// emissions made before the subscription at the end of this method reach nobody. The Done
		// button is first updated by a later change, such as renderList or refreshImageData.
		changeObservable = PublishSubject.create();
		resultImageList.clear();
		resultNodes.clear();
		ObservableData();
		// With both media kinds off, the media row is hidden and no storage permission is
		// requested.
		if (!showImageFile && !showVideoFile) {
			tvCamera.setVisibility(View.GONE);
			recyclerViewCamera.setVisibility(View.GONE);
		}else {
			selectImageAdapter = new SelectImageAdapter(getActivity(), hasExternalPermission, showImageFile, showVideoFile, imageFiles);
			recyclerViewCamera.setAdapter(selectImageAdapter);
			selectImageAdapter.setClickListener(new SelectImageAdapter.SelectImageClickListener() {

				@Override
				public void cameraClick() {
					// At the limit, a limit of one swaps an earlier pick for the new one, while
					// any larger limit refuses with a toast.
					if (getSelectFileSize() >= maxSelectCount) {
						if (maxSelectCount != 1) {
							toast(R.string.max_choose);
							return;
						} else {
							resetSelectFile();
						}
					}

					requestsCameraPermission();
				}

				@Override
				public void videoClick() {
					requestsToVideoRecord();
				}

				@Override
				public void requestPermissionClick() {
					requestExternalPermission();
				}

				@Override
				public void imageClick(View view, int position) {
					// Subtracts the leading action cells: 2 when both images and videos are shown,
					// otherwise 1. For example, position 3 with both shown maps to imageFiles
					// index 1.
					ImageFile imageFile = imageFiles.get(position - (showImageFile && showVideoFile ? 2 : 1));
					if (resultImageList.contains(imageFile)) {
						resultImageList.remove(imageFile);
						ObservableData();
					} else {
						// The combined count of images and nodes is checked against the media
						// limit.
						if (getSelectFileSize() >= maxSelectCount) {
							if (maxSelectCount != 1) {
								toast(R.string.max_choose);
								return;
							} else {
								resetSelectFile();
							}
						}
						resultImageList.add(imageFile);
						ObservableData();
					}
					// The flag flips only after the list has changed, so the row and the list stay
					// in step. The early return above leaves both untouched.
					imageFile.click = !imageFile.click;
					selectImageAdapter.notifyItemChanged(position, SELECTION_PAYLOAD);

				}
			});
			// Requested every time, because the grant callback is what starts the MediaStore
			// loaders.
			requestExternalPermission();
		}

		if (!showChooseKnowledge) {
			tvKnowledgeFile.setVisibility(View.GONE);
			layoutKnowledge.setVisibility(View.GONE);
		}else {
			selectKnowledgeAdapter = new SelectKnowledgeAdapter(getActivity(), nodes);
			recyclerViewKnowledge.setAdapter(selectKnowledgeAdapter);
			selectKnowledgeAdapter.setClickListener(new KCNodeAdapter.OnNodeClickListener() {
				@Override
				public void onClick(Node node) {
					if (resultNodes.contains(node)) {
						resultNodes.remove(node);
						ObservableData();
					} else {
						// Compares the combined image and node count with maxKnowledgeCount, so
						// images already picked also use up the knowledge limit.
						if (getSelectFileSize() >= maxKnowledgeCount) {
							if (maxKnowledgeCount != 1) {
								toast(R.string.max_choose);
								return;
							} else {
								// With a limit of one, this drops a single earlier pick, taking an
								// image first if any image is picked.
								resetSelectFile();
							}
						}
						resultNodes.add(node);
						ObservableData();
					}
					node.isSelected = !node.isSelected;
					// The row index comes from nodes, the same list the adapter was given.
					selectKnowledgeAdapter.notifyItemChanged(nodes.indexOf(node), SELECTION_PAYLOAD);
				}
				@Override
				public void onAction(Node node) {

				}
			});
			// The results come back through renderList.
			mPresenter.getRecentFiles();
		}

		// Each emission recomputes the count from the lists and ignores the payload. For example,
		// 2 images and 1 node give 完成(3) and enable the button; a count of zero makes it half
		// transparent and not clickable.
		changeObservable.subscribe(new Action1<Pair<ArrayList<ImageFile>, ArrayList<Node>>>() {
			@Override
			public void call(Pair<ArrayList<ImageFile>, ArrayList<Node>> pair) {
				int count = getSelectFileSize();
				if (count > 0) {
					tvDone.setClickable(true);
					tvDone.setAlpha(1.0f);
					tvDone.setText("完成" + "(" + count + ")");
				}else {
					tvDone.setText("完成");
					tvDone.setClickable(false);
					tvDone.setAlpha(0.5f);
				}
			}
		});

	}

	private PublishSubject<Pair<ArrayList<ImageFile>, ArrayList<Node>>> changeObservable = PublishSubject.create();

	/**
	 * Exceptions thrown by the Done subscriber are printed here instead of reaching the caller.
	 */
	private void ObservableData(){
		try {
			changeObservable.onNext(pair);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.getWindow().getAttributes().windowAnimations = R.style.AnimBottom; //设置窗口弹出动画
		return dialog;
	}

	/**
	 * Sum of both lists; every limit check uses this combined value.
	 */
	private int getSelectFileSize(){
		return resultImageList.size() + resultNodes.size();
	}

	/**
	 * Counts images only. The camera activities get maxSelectCount minus this value as their
	 * remaining room.
	 */
	private int getSelectImageSize() {
		return resultImageList == null ? 0 : resultImageList.size();
	}


	@Override
	public void onStart() {
		super.onStart();
		// Runs in onStart because the dialog window exists by then. It anchors the dialog to the
		// bottom at full width with a transparent window background.
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.BOTTOM;
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/**
	 * Uses the manager set by Builder.create, which stays null for a fragment built any other way.
	 */
	public void show() {
		show(fragmentManager, "MultipleFileSelectFragment");
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// commitAllowingStateLoss lets this run after onSaveInstanceState without throwing, though
		// the commit may then be lost on restore.
		FragmentTransaction ft = manager.beginTransaction();
		ft.add(this, tag);
		ft.commitAllowingStateLoss();
	}

	@Override
	public void dismiss() {
		// Uses dismissAllowingStateLoss for the same reason that show commits allowing state loss.
		dismissAllowingStateLoss();
	}

	private void initView() {
		recyclerViewCamera.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		recyclerViewKnowledge.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
	}

	private void toast(int res) {
		util().toastor().showToast(res);
	}

	private void initViewClick() {
		RxViewUtil.clicks(tvCamera).subscribe(new Action1<Object>() {
			@Override
			public void call(Object o) {
				// Passes the current picks along to the selector, then closes this dialog.
				Bundler.imageSelectorActivity(false, maxSelectCount, false, mClass, mSourceId)
						.mHasVideoFile(showVideoFile)
						.mShowTakeVideo(true)
						.mSelectedPicPathList(resultImageList)
						.start(getActivity());
				dismiss();
			}
		});
		RxViewUtil.clicks(tvKnowledgeFile).subscribe(new Action1<Object>() {
			@Override
			public void call(Object o) {
				goToKnowledgeFile();
			}
		});
		RxViewUtil.clicks(tvChooseFile).subscribe(new Action1<Object>() {
			@Override
			public void call(Object o) {
				showOtherFileDialog(false);
			}
		});
		RxViewUtil.clicks(tvChooseKnowledgeFile).subscribe(new Action1<Object>() {
			@Override
			public void call(Object o) {
				goToKnowledgeFile();
			}
		});
		RxViewUtil.clicks(tvDone).subscribe(new Action1<Object>() {
			@Override
			public void call(Object o) {
				setDoneEvent();
			}
		});

		// skip(1) drops the checked state emitted at subscription, so only later changes reach the
		// loop. Each change copies the original-file flag onto every picked image.
		RxCompoundButton.checkedChanges(mRbOriginPic)
				.skip(1)
				.compose(this.bindToDestroyEvent())
				.subscribe(new Action1<Boolean>() {
					@Override
					public void call(Boolean s) {
						Iterator<ImageFile> iterator = resultImageList.iterator();
						while (iterator.hasNext()) {
							ImageFile imageFile = iterator.next();
							imageFile.isOriginFile = s;
						}
					}
				});
	}

	private void sendLocalFile(Intent data) {
		Uri uri = data.getData();
		// Turns the content URI into a file path before posting, tagged with the caller's class
		// and id.
		MDEventBus.getBus().post(new FileSelectResultEvent(IntentUtils.getRealPathFromURI(getActivity(), uri), mClass, mSourceId));
	}

	private void showOtherFileDialog(final boolean showLinkFile) {
		new MaterialDialog.Builder(getActivity())
				.items(showLinkFile ? R.array.more_file_add_link : R.array.more_file_add)
				.itemsCallback(new MaterialDialog.ListCallback() {
					@Override
					public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
						// Item 0 opens the in-app file selector, 1 opens the system picker whose
						// result returns as RESULT_FILE, and 2 opens the link-file activity.
						switch (which) {
							case 0:
								openLocalFileSelect();
								dismiss();
								break;
							case 1:
								Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
								intent.setType("*/*");
								intent.addCategory(Intent.CATEGORY_OPENABLE);  //筛选，只显示可以“打开”的结果，如文件(而不是联系人或时区列表)
								try {
									startActivityForResult(intent, RESULT_FILE);
								} catch (ActivityNotFoundException ex) {
									// With no picker available, the dialog stays open and only a
									// toast is shown.
									Toastor.showToast(getActivity(), R.string.no_file_selector);
								}
								break;
							case 2:
								Bundler.linkFileActivity(mClass, mSourceId).start(getActivity());
								dismiss();
								break;
						}
					}
				})
				.build()
				.show();
	}

	private void openLocalFileSelect() {
		Bundler.fileSelectActivity(null, mClass, mSourceId).start(getActivity());
	}

	private void setDoneEvent() {
		SelectKnowledgeAndImageEvent event = new SelectKnowledgeAndImageEvent();
		try {
			for (ImageFile imageFile : resultImageList) {
				// The checkbox state is copied onto every pick when sending, which also covers
				// images added after the last checkbox change.
				imageFile.isOriginFile = mRbOriginPic.isChecked();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		ImageSelectResultEvent imageSelectResultEvent = new ImageSelectResultEvent(resultImageList, mClass, mSourceId);
		NodeSelectResultEvent	nodeSelectResultEvent = new NodeSelectResultEvent();
		// The node event holds resultNodes itself, the same list that onDestroy clears.
		nodeSelectResultEvent.mSelectedNodeList = resultNodes;
		nodeSelectResultEvent.mClass = mClass;
		nodeSelectResultEvent.mId = mSourceId;
		event.imageSelectResultEvent = imageSelectResultEvent;
		event.nodeSelectResultEvent = nodeSelectResultEvent;
		// All three events carry the same class and id, so each can be matched to its origin.
		event.mClass = mClass;
		event.mId = mSourceId;
		MDEventBus.getBus().post(event);
		dismiss();
	}

	private void requestExternalPermission() {
		requestRxPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
				.subscribeOn(AndroidSchedulers.mainThread())
				.subscribe(new SimpleSubscriber<Permission>() {
					@Override
					public void onNext(Permission permission) {
						// A grant clears imageFiles and reloads. The video loader runs whenever
						// videos are shown and starts the image loader itself when images are
						// shown too.
						if (permission.granted) {
							selectImageAdapter.setHasPermission(true);
							imageFiles.clear();
							if (showImageFile && !showVideoFile) {
								// Both loaders use id 0, so restartLoader replaces whichever query
								// ran last.
								getLoaderManager().restartLoader(0, null, mImageLoaderCallback);
							}else {
								getLoaderManager().restartLoader(0, null, mVideoLoaderCallback);
							}
						} else {
							selectImageAdapter.setHasPermission(false);
							toast(R.string.please_grant_permission);
						}
					}
				});
	}

	private void goToKnowledgeFile() {
		Bundler.selectFileActivity(maxKnowledgeCount)
				.mClass(mClass)
				.mId(mSourceId)
				.start(getActivity());
		dismiss();
	}

	private void requestsCameraPermission() {
		requestRxPermission(Manifest.permission.CAMERA)
				.subscribeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<Permission>() {
					@Override
					public void call(Permission permission) {
						if (permission.granted) {
							// Room is the limit minus the images already picked; for example, a
							// limit of 10 with 3 images leaves 7. Video recording passes 2 as the
							// last argument instead of 1.
							Bundler.camera2RecordActivity(0, maxSelectCount - getSelectImageSize(), mClass, mSourceId, 1).start(getActivity());
						} else {
							DeviceUtil.showNoPermissionDialog(getActivity(), getString(R.string.need_camera_permission));
						}
					}
				});
	}

	private void requestsToVideoRecord() {
		requestRxPermission(
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.CAMERA,
				Manifest.permission.RECORD_AUDIO
				)
				.subscribeOn(AndroidSchedulers.mainThread())
				.all(new Func1<Permission, Boolean>() {
					@Override
					public Boolean call(Permission permission) {
						return permission.granted;
					}
				})
				.subscribe(new Action1<Boolean>() {
					@Override
					public void call(Boolean granted) {
						if (granted) {
							Bundler.camera2RecordActivity(0, maxSelectCount - getSelectImageSize(), mClass, mSourceId, 2).start(getActivity());
						} else {
							DeviceUtil.showNoPermissionDialog(getActivity(), getString(R.string.need_video_permission));
						}
					}
				});
	}

	@Subscribe
	public void onEventOnlyGetCamera2PicList(EventOnlyGetCamera2PicList event) {
		// Only events whose check matches this class and source id are handled.
		if (event.check(mClass, mSourceId)) {
			if (event.piclist != null && event.piclist.size() > 0) {
				for (String pic : event.piclist) {
					File file = new File(pic);
					ImageFile imageFile = new ImageFile(file);
					if (FileUtil.isVideo(pic)) {
						imageFile.isVideo = true;
						imageFile.duration = (int) FileUtil.getVideoDuration(getActivity(), file);
						int rotation = FileUtil.getVideoRotation(getActivity(), file);
						// For a rotation of 90 or 270 the stored width and height are swapped. For
						// example, a 1920x1080 video with rotation 90 is recorded as 1080 wide and
						// 1920 high.
						if (rotation == 90 || rotation == 270) {
							imageFile.width = FileUtil.getVideoHeight(getActivity(), file);
							imageFile.height = FileUtil.getVideoWidth(getActivity(), file);
						}else {
							imageFile.width = FileUtil.getVideoWidth(getActivity(), file);
							imageFile.height = FileUtil.getVideoHeight(getActivity(), file);
						}
					}
					resultImageList.add(imageFile);
				}
			}
			if (resultImageList.isEmpty()){
				mRbOriginPic.setChecked(true);
			}
			setDoneEvent();
		}
	}

	private void showCameraAction() {
		//隐士跳转到系统相机拍照
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// resolveActivity returns null when no app handles image capture; in that case only a
		// toast is shown and mTmpFile keeps its old value.
		if (intent.resolveActivity(getActivity().getPackageManager()) != null) {

			// mTmpFile is set before launching so that onActivityResult can find the photo
			// afterwards.
			mTmpFile = FileUtil.createCameraFile(getActivity());
			Uri uri = AppOpenUtil.getUriFromFile(getActivity(), mTmpFile);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,uri);
			startActivityForResult(intent, REQUEST_CAMERA);
		} else {
			Toast.makeText(getActivity(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
		}
	}


	@Override
	public void renderList(List<Node> list) {
		// A null or empty list shows the empty layout and leaves nodes unchanged.
		if (list != null && list.size() > 0) {
			layoutKnowledgeEmpty.setVisibility(View.GONE);
			recyclerViewKnowledge.setVisibility(View.VISIBLE);
			nodes.clear();
			nodes.addAll(list);
			// Marks nodes that are already picked again, matching on node_id rather than object
			// identity.
			if (resultNodes.size() > 0) {
				for (Node node : list) {
					for (Node selectNode : resultNodes) {
						if (selectNode.node_id.equals(node.node_id)) {
							node.isSelected = true;
						}
					}
				}
			}
			selectKnowledgeAdapter.notifyDataSetChanged();
		}else {
			layoutKnowledgeEmpty.setVisibility(View.VISIBLE);
			recyclerViewKnowledge.setVisibility(View.GONE);
		}
		// Runs in both branches so the Done label reflects the current picks.
		ObservableData();
	}

	private LoaderManager.LoaderCallbacks<Cursor> getVideoLoadCallback() {
		return new LoaderManager.LoaderCallbacks<Cursor>() {
			@Override
			public Loader<Cursor> onCreateLoader(int id, Bundle args) {
				// Returns the newest rows first, ordered by modification time.
				return new CursorLoader(getActivity(),
						MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
						VIDEO_PROJECTION,
						null,
						null,
						VIDEO_PROJECTION[2] + " DESC");
			}

			@Override
			public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
				if (data != null && data.getCount() > 0) {
					L.d("data.count: " + data.getCount());
					if (data.moveToFirst()) {
						do {
							String path = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[0]));
							String name = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[1]));
							long dateTime = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[2]));
							long size = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[3]));
							int duration = data.getInt(data.getColumnIndexOrThrow(VIDEO_PROJECTION[5]));

							File file = new File(path);
							// Rows whose file is missing from disk are skipped. continue in a
							// do-while still evaluates moveToNext, so the loop goes on.
							if (!file.exists()) {
								continue;
							}
							ImageFile image = new ImageFile(path, name, dateTime, size);
							image.isVideo = true;
							image.duration = duration;
							imageFiles.add(image);
						} while (data.moveToNext());
					}
					refreshImageData();
					// Images load into the same imageFiles list after videos. The image loader
					// starts even when no videos were found.
					if (showImageFile ) {
						getLoaderManager().restartLoader(0, null, mImageLoaderCallback);
					}
				} else {
					if (showImageFile ) {
						getLoaderManager().restartLoader(0, null, mImageLoaderCallback);
					}
				}
			}

			@Override
			public void onLoaderReset(Loader<Cursor> loader) {

			}
		};
	}

	private LoaderManager.LoaderCallbacks<Cursor> getImageLoadCallback() {
		return new LoaderManager.LoaderCallbacks<Cursor>() {
			@Override
			public Loader<Cursor> onCreateLoader(int id, Bundle args) {
				return new CursorLoader(getActivity(),
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						IMAGE_PROJECTION,
						null,
						null,
						IMAGE_PROJECTION[2] + " DESC");
			}

			@Override
			public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
				if (data != null && data.getCount() > 0) {
					L.d("data.count: " + data.getCount());
					if (data.moveToFirst()) {
						do {
							String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
							String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
							long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
							long size = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));
							File file = new File(path);
							if (!file.exists()) {
								continue;
							}
							ImageFile image = new ImageFile(path, name, dateTime, size);
							imageFiles.add(image);
						} while (data.moveToNext());
					}

					// After videos have been loaded first, the merged list is re-sorted newest
					// first. For example, times 100 and 200 compare as 200 minus 100, which is
					// positive, so the newer item goes first.
					if (showVideoFile) {
						Collections.sort(imageFiles, new Comparator<ImageFile>() {
							@Override
							public int compare(ImageFile first, ImageFile second) {
								return (int)(second.time - first.time);
							}
						});
					}
					refreshImageData();
				}
			}

			@Override
			public void onLoaderReset(Loader<Cursor> loader) {

			}
		};
	}

	/**
	 * Sets click again, matched by path, on every item that is already picked, then refreshes the
	 * whole list and the Done label.
	 */
	private void refreshImageData() {
		if (resultImageList.size() > 0) {
			for (ImageFile image: imageFiles) {
				for (ImageFile selectImage : resultImageList) {
					if (selectImage.path.equals(image.path)) {
						image.click = true;
					}
				}
			}
		}
		if (selectImageAdapter != null) {
			selectImageAdapter.notifyDataSetChanged();
		}
		ObservableData();
	}

	/**
	 * Frees one slot when the limit is one. If any image is picked it unpicks the first flagged
	 * item of imageFiles, otherwise the first selected node; picks not found in imageFiles or
	 * nodes cannot be freed here.
	 */
	private void resetSelectFile() {
		if (resultImageList.size() > 0) {
			for (ImageFile imageFile : imageFiles) {
				if (imageFile.click) {
					resultImageList.remove(imageFile);
					ObservableData();
					imageFile.click = false;
					// Adds the leading-cell offset to the index, the reverse of imageClick; for
					// example, index 0 with both kinds shown is position 2.
					selectImageAdapter.notifyItemChanged(imageFiles.indexOf(imageFile) + (showImageFile && showVideoFile ? 2 : 1), SELECTION_PAYLOAD);
					break;
				}
			}
		}else {
			for (Node node : nodes) {
				if (node.isSelected) {
					resultNodes.remove(node);
					ObservableData();
					node.isSelected = false;
					selectKnowledgeAdapter.notifyItemChanged(nodes.indexOf(node), SELECTION_PAYLOAD);
					break;
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// resultNodes is the same list handed out in the last NodeSelectResultEvent, so clearing
		// it also empties that list.
		imageFiles.clear();
		resultImageList.clear();
		nodes.clear();
		resultNodes.clear();
		mTmpFile = null;
		if (selectKnowledgeAdapter != null) {
			selectKnowledgeAdapter.setClickListener(null);
			selectKnowledgeAdapter = null;
		}
		if (selectImageAdapter != null) {
			selectImageAdapter.setClickListener(null);
			selectImageAdapter = null;
		}
		pair = null;
		// Any ObservableData call after this point, until initData creates a new subject, throws
		// NullPointerException, which its try/catch swallows.
		changeObservable = null;
	}

	/**
	 * Collects options and copies them onto one fragment. Calling create again reuses the same
	 * fragment and applies the current options.
	 */
	public static class Builder {

		private MultipleFileSelectFragment fragment;
		private FragmentManager fragmentManager;
		private int maxSelectCount;
		private int maxKnowledgeCount;
		private boolean showImageFile = true;
		private boolean showChooseKnowledge = true;
		private boolean showVideoFile = true;

		private String mSourceId;
		private Class mClass;

		public Builder(FragmentManager fragmentManager, Class mClass, String mSourceId) {
			this.fragmentManager = fragmentManager;
			this.mSourceId = mSourceId;
			this.mClass = mClass;
		}

		public MultipleFileSelectFragment create() {
			if (fragment == null) {
				fragment = new MultipleFileSelectFragment();
			}
			fragment.fragmentManager = fragmentManager;
			// Zero or negative falls back to MAX_SELECT_COUNT, so an unset count gives 10 while 1
			// stays 1.
			fragment.maxSelectCount = maxSelectCount > 0 ? maxSelectCount : MAX_SELECT_COUNT;
			fragment.maxKnowledgeCount = maxKnowledgeCount > 0 ? maxKnowledgeCount : MAX_SELECT_COUNT;
			fragment.showImageFile = showImageFile;
			fragment.showVideoFile = showVideoFile;
			fragment.showChooseKnowledge = showChooseKnowledge;
			fragment.mSourceId = mSourceId;
			fragment.mClass = mClass;
			return fragment;
		}

		public void show() {
			create();
			// Uses the same tag as the fragment's own show().
			fragment.show(fragmentManager, "MultipleFileSelectFragment");
		}

		public Builder setMaxSelectCount(int maxSelectCount) {
			this.maxSelectCount = maxSelectCount;
			return this;
		}

		public Builder setMaxKnowledgeCount(int maxKnowledgeCount) {
			this.maxKnowledgeCount = maxKnowledgeCount;
			return this;
		}

		public Builder setShowImageFile(boolean showImageFile) {
			this.showImageFile = showImageFile;
			return this;
		}

		public Builder setShowChooseKnowledge(boolean showChooseKnowledge) {
			this.showChooseKnowledge = showChooseKnowledge;
			return this;
		}

		public Builder setShowVideoFile(boolean showVideoFile) {
			this.showVideoFile = showVideoFile;
			return this;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binds after the base class builds the view; the returned unbinder is released in
		// onDestroyView.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

}
