/*
 * Handles the system settings screen: language switching, measuring and clearing local caches,
 * update checks, a full address book reset and push debug info. Cache work runs inside
 * Observable.create blocks that read the context from getAppComponent(). Each action reports back
 * through view callbacks. checkUpdate shows the update dialog only after
 * checkVersionInfoIsCompanyUpdate decides whether the new version applies to the user's companies.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lorbedor.app.utils.DataCleanUtil;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ISystemSettingView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.upgrade.VersionInfo;
import com.dalteza.utils.FileUtil;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

@SuppressWarnings("ALL")
public class SystemSettingPresenter<T extends ISystemSettingView> extends BasePresenter<T> implements ISystemSettingPresenter {

	private final ContactPatch mContactPatch;
	private final ChatViewData mChatViewData;
	private final CompanyViewData mCompanyViewData;

	public SystemSettingPresenter(ContactPatch contactPatch, ChatViewData chatViewData, CompanyViewData companyViewData) {
		mContactPatch = contactPatch;
		mChatViewData = chatViewData;
		mCompanyViewData = companyViewData;
	}

	@Override
	public void loadSetting() {
		// The view is asked to refresh with null; no setting data is loaded here.
		mView.refreshSetting(null);
	}

	@Override
	public void changeLanguage(int type) {
		int oldLan = LanguageUtil.getSetLanguageType();
		// Picking the current language does nothing, so the app is not restarted. Otherwise the
		// new type is stored under key_language before the language is applied and the app
		// restarts.
		if (oldLan != type) {
			util().preferenceManager().put("key_language", type);
			LanguageUtil.setApplicationLanguage(mView.context());
			mView.restartApp();
		}
	}

	@Override
	public void calcCacheSize() {
		rx.Observable<String> cacheObservable = rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
			@Override
			public void call(rx.Subscriber<? super String> subscriber) {
				// Sums the external cache, internal cache, files and image disk cache sizes.
				// FileUtil.getFormatSize turns the total into the string the view shows.
				long cacheSize = 0;
				try {
					Context context = getAppComponent().context();
					cacheSize += DataCleanUtil.getExternalCacheSize(context);
					cacheSize += DataCleanUtil.getInternalCacheSize(context);
					cacheSize += DataCleanUtil.getFilesSize(context);

					// The image cache is measured separately, by walking the
					// image_manager_disk_cache folder under the cache directory with
					// getGlideCacheSize.
					File glideCaheDir = new File(context.getCacheDir(), "image_manager_disk_cache");
					long picCache = getGlideCacheSize(glideCaheDir);
					cacheSize += picCache;
				} catch (Exception e) {
					e.printStackTrace();
					subscriber.onError(e);
				}
				String sizeStr = FileUtil.getFormatSize(cacheSize);
				subscriber.onNext(sizeStr);
				subscriber.onCompleted();
			}
		});

		cacheObservable.compose(this.<String>bindToDestroyEvent())
				.compose(RxUtil.<String>applyAsySchedulers())
				.compose(RxUtil.<String>error(mView))
				.subscribe(new SimpleSubscriber<String>() {
					@Override
					public void onNext(String s) {
						mView.renderCacheSize(s);
					}
				});
	}

	@Override
	public void clearCache() {
		rx.Observable<Void> cacheObservable = rx.Observable.create(new rx.Observable.OnSubscribe<Void>() {
			@Override
			public void call(rx.Subscriber<? super Void> subscriber) {
				try {
					Context context = getAppComponent().context();
                    // Disk caches are cleared inside the observable. The image memory cache is
                    // cleared later in onNext, after all the disk clearing has run.
                    ImageLoader.glideClearDiskCache(context);
					DataCleanUtil.cleanExternalCache(context);
					DataCleanUtil.cleanInternalCache(context);
					DataCleanUtil.cleanFiles(context);

				} catch (Exception e) {
					e.printStackTrace();
					subscriber.onError(e);
				}
				subscriber.onNext(null);
				subscriber.onCompleted();
			}
		});

		cacheObservable
				.compose(RxUtil.<Void>applyAsySchedulers())
	            .compose(this.<Void>bindToDestroyEvent())
				.compose(RxUtil.<Void>commonWithDialog(mView))
				.subscribe(new SimpleSubscriber<Void>() {
					@Override
					public void onNext(Void aVoid) {
                        ImageLoader.glideClearMemoryCache(getAppComponent().context());
						mView.finishClearCache();
					}
				});
	}

	@Override
	public void checkUpdate() {
		util().upgradeManager()
				.checkUpgrade()
				.compose(this.<VersionInfo>bindToDestroyEvent())
				.compose(RxUtil.<VersionInfo>commonWithDialog(mView))
				.subscribe(new SimpleSubscriber<VersionInfo>() {
					@Override
					public void onNext(VersionInfo versionInfo) {
						// Without a new version the user gets the no_update message. With one, the
						// company check decides what to show.
						if (versionInfo.hasNewVersion) {
							checkVersionInfoIsCompanyUpdate(versionInfo);
						} else {
							mView.showMsg(com.lorbedor.R.string.no_update);
						}
					}
				});
	}

	private void checkVersionInfoIsCompanyUpdate(final VersionInfo versionInfo) {
		// If organizationIds is empty or exactly "0", the dialog is shown without consulting
		// companies. Otherwise it is treated as a comma-separated id list and checked against the
		// user's companies.
		if (!TextUtils.isEmpty(versionInfo.organizationIds) && !"0".equals(versionInfo.organizationIds)) {
			mCompanyViewData.getCompanies()
					.compose(RxUtil.<List<Company>>common(mView))
                    .compose(bindToDestroyEvent())
					.subscribe(new Subscriber<List<Company>>() {
						@Override
						public void onCompleted() {

						}

						@Override
						public void onError(Throwable e) {

						}

						@Override
						public void onNext(List<Company> companies) {
							// A null or empty company list shows neither the dialog nor a message.
							if (companies != null && companies.size() > 0) {
								// Example: organizationIds "12,34" and one company whose companyId
								// is "34". "12" matches nothing, "34" matches, the dialog shows
								// once and both loops stop. With no match, no_update is shown.
								// split drops trailing empty strings, so a value made only of
								// commas gives length 0 and the dialog shows.
								String[] organizationIdArray = versionInfo.organizationIds.split(",");
								if (organizationIdArray.length > 0) {
									boolean isShowDialog = false;
									for (String topCompanyId: organizationIdArray) {
										for(Company company: companies) {
											if (topCompanyId.equals(company.companyId)) {
												mView.showCheckUpdateDialog(versionInfo);
												isShowDialog = true;
												break;
											}
										}
										if (isShowDialog) {
											break;
										}
									}
									if (!isShowDialog) {
										mView.showMsg(com.lorbedor.R.string.no_update);
									}
								} else {
									mView.showCheckUpdateDialog(versionInfo);
								}
							}
						}
					});
		} else {
			mView.showCheckUpdateDialog(versionInfo);
		}
	}

	@Override
	public void resetAddressBook() {
		mContactPatch.executeFullUpdate()
				.compose(this.<Boolean>bindToDestroyEvent())
				.compose(RxUtil.<Boolean>applyAsySchedulers())
				.compose(RxUtil.<Boolean>loadingDialog(mView))
				.subscribe(new SimpleSubscriber<Boolean>() {
					@Override
					public void onNext(Boolean result) {
						// The Boolean from executeFullUpdate only chooses between the
						// reset_success and reset_fail messages.
						mView.showMsg(result ? com.lorbedor.R.string.reset_success : com.lorbedor.R.string.reset_fail);
					}
				});
	}

	@Override
	public void getDevicePushInfo() {
		mChatViewData.getDebuginfo()
				.compose(RxUtil.<DebugInfoData>commonWithDialog(mView))
				.compose(this.<DebugInfoData>bindToDestroyEvent())
				.subscribe(new Subscriber<DebugInfoData>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(DebugInfoData debugInfoData) {
						// Same chain as PushSettingsPresenter.getDebugTokenInfo, with the data
						// going to rendetPushInfo.
						mView.rendetPushInfo(debugInfoData);
					}
				});
	}

	/**
	 * 获取glide造成的缓存大小
	 *
	 * @return CacheSize
	 */
	private long getGlideCacheSize(File file) {
		// Sums sizes recursively. null gives 0, a plain file gives its length, and a directory
		// gives the sum of its entries. A directory whose listFiles returns null counts as 0, and
		// a missing path is not a directory, so File.length returns 0 for it.
		long value = 0;
		if (file == null) {
			value = 0L;
		} else if (!file.isDirectory()) {
			value = file.length();
		} else {
			File[] files = file.listFiles();
			if (files != null) {
				for (File file2 : files) {
					value += getGlideCacheSize(file2);
				}
			}
		}
		return value;
	}
}
