/*
 * Video player built on the GSY standard player, with a thumbnail image over the video in its own
 * layout. setUp loads the thumbnail and hands the URL to the base player. A progress listener
 * hides the thumbnail during playback and shows it again at the end while paused, and the pause
 * and resume callbacks keep isPause in step. Both URLs are copied to the fullscreen player and
 * applied again when returning from it.
 */
package com.lorbedor.presentation.util.view.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.assist.L;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class VideoPlayView extends StandardGSYVideoPlayer {

	private String videoUrl;
	private String videoThumbUrl;
	private ImageView mImgVideoThumb;

	/**
	 * Stays true until onVideoResume; the progress listener reads it to decide whether to bring
	 * the thumbnail back.
	 */
	private boolean isPause = true;
	private Context mContext;

	public VideoPlayView(Context context, Boolean fullFlag) {
		super(context, fullFlag);
		mContext = context;
	}

	public VideoPlayView(Context context) {
		super(context);
		mContext = context;
	}

	public VideoPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	@Override
	protected void init(Context context) {
		super.init(context);
		this.initView();
		this.initOption();
	}

	private void initView() {
		mImgVideoThumb = (ImageView) findViewById(R.id.img_video_thumb);
		setGSYVideoProgressListener(new GSYVideoProgressListener() {
			@Override
			public void onProgress(float progress, int secProgress, int currentPosition, int duration) {
				L.d("video-progress: " + progress);
				// Shows the thumbnail at 100 only when paused. Any progress strictly between 0 and
				// 100 hides it, and 0, or 100 while playing, leaves it unchanged.
				if (isPause && progress >= 100) {
					mImgVideoThumb.setVisibility(VISIBLE);
				} else if(progress != 0 && progress != 100) {
					mImgVideoThumb.setVisibility(GONE);
				}
			}
		});
	}

	public boolean setUp(String url, String videoThumbUrl) {
		videoUrl = url;
		this.videoThumbUrl = videoThumbUrl;
		// An empty thumbnail URL falls back to the video URL.
		String thumbUrl = TextUtils.isEmpty(this.videoThumbUrl) ? this.videoUrl : videoThumbUrl;
		ImageLoader.displayImageWidthGlide(getContext(), thumbUrl, R.color.back_gray, mImgVideoThumb);
		// A null or empty URL becomes an empty string, so the startsWith calls below cannot fail
		// on null.
		if (TextUtils.isEmpty(videoUrl)) {
			videoUrl = "";
		}
		// Any URL starting with http, https included, takes the true branch; other paths and the
		// empty string take false. The base setUp's result is returned.
		return videoUrl.startsWith("https") || videoUrl.startsWith("http") ? this.setUp(videoUrl, true, "") : this.setUp(videoUrl, false, "");
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_video_paly;
	}

	@Override
	public void onVideoResume() {
		super.onVideoResume();
		isPause = false;
	}

	@Override
	public void onVideoPause() {
		super.onVideoPause();
		isPause = true;
	}

	private void initOption() {
		// A static player setting, so it applies to every player rather than only to this view.
		GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
	}

	@Override
	public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
		// The cast requires the fullscreen player to be a VideoPlayView. Copying both URLs lets
		// the returning path call setUp with them.
		VideoPlayView gsyVideoPlayer = (VideoPlayView) super.startWindowFullscreen(context, actionBar, statusBar);
		gsyVideoPlayer.videoUrl = this.videoUrl;
		gsyVideoPlayer.videoThumbUrl = this.videoThumbUrl;
		return gsyVideoPlayer;
	}

	@Override
	protected void resolveNormalVideoShow(View oldF, ViewGroup vp,
										  GSYVideoPlayer gsyVideoPlayer) {
		super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
		// When coming back from fullscreen, setUp runs again so that this view reloads its
		// thumbnail and video source.
		if (gsyVideoPlayer != null) {
			this.setUp(videoUrl, videoThumbUrl);
		}
	}
}
