/*
 * Screen for saving a new link or editing an existing link node, with a title, a URL and, when
 * creating, a target folder. Bundler fills the arguments in initInjector before setView reads
 * them; setView then sets the fields by mode, wires the folder and save clicks, strips newlines
 * from the title, and sends debounced link text to the presenter, whose detected title returns
 * through updateTitle. submit() validates and hands off to saveLinkFile or updateLinkFile, and the
 * presenter's saveLinkFileSuccess either opens the home screen with a sticky share event or posts
 * LinkSavedEvent before finishing. Folder picks come back as KcSelectUploadFolderEvent over the
 * event bus, registered in initInjector and unregistered in onDestroy.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkSavedEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISaveLinkView;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 通用保存链接页面
 */
@RequireBundler
public class SaveLinkActivity extends BaseActivityV2 implements ISaveLinkView {

    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_link)
    EditText mEtLink;
    @BindView(R.id.tv_folder)
    TextView mTvFolder;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.rl_save_path)
    RelativeLayout mRlSavePath;

    @Inject
    ISaveLinkPresenter mPresenter;

    @Arg
    @Required(false)
    @State
    boolean isShare;

    /**
     * Defaults to create mode; when false, linkNode must be supplied because setView and submit
     * dereference it.
     */
    @Arg
    @State
    boolean forCreate = true;

    @Arg
    @Required(false)
    @State
    Node linkNode;

    @Arg
    @Required(false)
    @State
    Node folder;

    @Arg
    @Required(false)
    @State
    String title;

    @Arg
    @Required(false)
    @State
    String link;

    /**
     * Title last written by detection, compared in updateTitle to tell whether the user has
     * changed it since.
     */
    private String mLastDetectedTitle;

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_link;
    }

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Must run before setView, which reads forCreate, title, link, linkNode and folder.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        if (forCreate) {
            setTitle(R.string.save_link);
            mEtTitle.setText(title);
            mEtLink.setText(link);
            mRlSavePath.setVisibility(View.VISIBLE);
        } else {
            setTitle(R.string.edit);
            // The editable title is node_name with its extension removed.
            mEtTitle.setText(FileUtil.getFileNameWithoutExtension(linkNode.node_name));
            mEtLink.setText(linkNode.origin_link_url);
            mRlSavePath.setVisibility(View.GONE);
        }

        // Without a folder argument a node with this id and the "my file" label is used, so folder
        // is non-null after setup; a later folder event can still set it to null.
        if (folder == null) {
            folder = new Node("file_node_mine_id", getString(R.string.my_file));
        }
        mTvFolder.setText(folder.node_name);
        RxViewUtil.clicks(mTvFolder).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                Bundler.selectFolderActivity()
                        .start(SaveLinkActivity.this);
            }
        });
        RxViewUtil.clicks(mTvSave).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                submit();
            }
        });
        RxTextView.textChanges(mEtTitle)
                .subscribe(new SimpleSubscriber<CharSequence>() {
                    @Override
                    public void onNext(CharSequence charSequence) {
                        //删除换行符
                        String result = charSequence.toString().replace("\n", "");
                        // setText re-emits a text change, so it runs only when a newline was
                        // actually removed; the second emission has none, which ends the loop, and
                        // the cursor is moved to the end.
                        if (!TextUtils.equals(charSequence.toString(), result)) {
                            mEtTitle.setText(result);
                            mEtTitle.setSelection(result.length());
                        }
                    }
                });
        // Only Enter key events pass the filter, and each one just hides the keyboard.
        RxViewUtil.keys(mEtTitle, new Func1<KeyEvent, Boolean>() {
            @Override
            public Boolean call(KeyEvent keyEvent) {
                return keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        }).subscribe(new SimpleSubscriber<KeyEvent>() {
            @Override
            public void onNext(KeyEvent keyEvent) {
                KeyBoardUtils.hideKeyboard(mEtTitle);
            }
        });
        // Each title lookup waits for one second without typing, e.g. typing "htt" then "http"
        // within a second gives a single detectTitle("http"). RxJava's debounce emits on its
        // computation scheduler, hence the switch back to the main thread before the presenter
        // touches views.
        RxTextView.textChanges(mEtLink)
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CharSequence>() {
                    @Override
                    public void onNext(CharSequence charSequence) {
                        mPresenter.detectTitle(charSequence.toString());
                    }
                });

        mEtLink.requestFocus();
    }

    public void submit() {
        // The title is trimmed but the link is sent as typed; both are checked for blankness
        // first, title before link, so only one message shows.
        String title = mEtTitle.getText().toString().trim();
        String link = mEtLink.getText().toString();
        if (StringUtil.isBlank(title)) {
            showMsg(R.string.title_cannot_empty);
        } else if (StringUtil.isBlank(link)) {
            showMsg(R.string.link_cannot_empty);
        } else {
            if (forCreate) {
                mPresenter.saveLinkFile(title, link, folder);
            } else {
                mPresenter.updateLinkFile(title, link, linkNode);
            }
        }
    }

    @Override
    protected void initData() {
        //自动填充剪贴板上的链接
        String link = AppUtil.readClipboard();
        // Remembers the last clipboard URL offered, so the same clipboard contents prompt only
        // once across launches.
        String lastLink = util().preferenceManager().uGet("last_clip_url", "");
        if (linkAvailable(link)) {
            if (!TextUtils.equals(link, lastLink)) {
                util().preferenceManager().uPut("last_clip_url", link);
                showSaveDialog(link);
            }
        }
    }

    private boolean linkAvailable(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("www"));
    }

    private void showSaveDialog(final String clip) {
        new DialogBuilder(this)
                .title(R.string.find_link_in_clipboard)
                .content(clip)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Filling the link field also starts the debounced title detection.
                        mEtLink.setText(clip);
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);

        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save menu item exists only in edit mode, where mRlSavePath is hidden; both routes
        // end in submit().
        if (!forCreate) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            submit();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateTitle(String title) {
        // Example: detection set "A", the field still reads "A", so a new result "B" replaces it;
        // if the user had typed "Mine" it stays.
        String curTitle = mEtTitle.getText().toString();
        // Only overwrite the title while the user has not edited the detected one
        if (TextUtils.equals(curTitle, mLastDetectedTitle) || TextUtils.isEmpty(curTitle)) {
            mEtTitle.setText(title);
            mLastDetectedTitle = title;
        }
    }

    @Override
    public void saveLinkFileSuccess(Node node) {
        if (isShare) {
            // For shares the home screen is opened and the success event is posted sticky, so a
            // subscriber that registers later still receives it.
            Bundler.newHomeActivity()
                    .start(this);
            MDEventBus.getBus()
                    .postSticky(new ShareSuccessEvent(4, null, null));
        } else {
            MDEventBus.getBus().post(new LinkSavedEvent(node));
        }
        finishView();
    }

    @Subscribe
    public void onSelectUploadLocation(KcSelectUploadFolderEvent event) {
        // The field is assigned even when the event carries no folder, but the label changes only
        // for a non-null one.
        folder = event.mSelectFolder;
        if (folder != null) {
            mTvFolder.setText(folder.node_name);
        }
    }
}
