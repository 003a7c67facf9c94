/*
 * Screen for entering or editing a link as a title plus a URL; the result is sent out as a
 * LinkFileEvent on the event bus and the screen closes. initInjector sets the presenter and copies
 * the launch arguments into the @Arg fields. setView wires the text and key listeners, initData
 * prefills the fields from those arguments, and the save menu item runs checkAndCreate. After the
 * link text stops changing for one second, the presenter is asked to detect a title and can report
 * it back through updateTitle. Saving an existing file goes through the presenter's editLinkFile,
 * while a new link posts the event directly.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.ILinkFilePresenter;
import com.lorbedor.presentation.ui.task.view.ILinkFileView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

@RequireBundler
public class LinkFileActivity extends BaseActivityV2 implements ILinkFileView {

    @Arg
    Class mClass;

    @Arg
    String mId;

    @Arg
    @Required(false)
    boolean isCreate = true;

    @Arg @Required(false)
    String fileId;

    @Arg @Required(false)
    String title;

    @Arg @Required(false)
    String originLinkUrl;

    /**
     * Trimmed URL captured at save time; it goes into the event next to originLinkUrl, which keeps
     * the value passed in at launch.
     */
    private String linkUrl;

    @BindView(R.id.et_title)
    EditText mEtTitle;

    @BindView(R.id.et_link)
    EditText mEtLink;

    @BindView(R.id.rl_save_path)
    RelativeLayout mRlSavePath;//保存路径

    private MenuItem saveMenu;

    @Inject
    ILinkFilePresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_link;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter, then Bundler copies the intent extras into the @Arg fields;
        // initData and checkAndCreate read fields that only this call sets.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The save-path row is hidden on this screen, and the title defaults to the create wording
        // until initData switches it to the edit wording.
        mRlSavePath.setVisibility(View.GONE);
        setTitle(getString(R.string.create_link_file));
        RxTextView.textChanges(mEtTitle)
                .subscribe(new SimpleSubscriber<CharSequence>() {
                    @Override
                    public void onNext(CharSequence charSequence) {
                        // Newlines are stripped from the title, so pasting a line break between
                        // "a" and "b" leaves "ab". setText fires textChanges again, but that
                        // second pass finds nothing to replace, so it does not loop.
                        String str = charSequence.toString().replace("\n", "");
                        if (!TextUtils.equals(charSequence.toString(), str)) {
                            mEtTitle.setText(str);
                            mEtTitle.setSelection(str.length());
                        }
                    }
                });

        // Enter in the title field only hides the keyboard; no newline is kept because of the
        // filter above.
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

        // debounce emits off the main thread, so observeOn switches back before the presenter is
        // called. Each one-second pause after typing in the link field triggers one title
        // detection.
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

    @Override
    protected void initData() {
        // A non-empty title or original URL marks the screen as editing; the title is shown
        // without its file extension.
        if (!TextUtils.isEmpty(title)) {
            mEtTitle.setText(FileUtil.getFileNameWithoutExtension(title));
            setTitle(getString(R.string.edit) + getString(R.string.link));
        }

        if (!TextUtils.isEmpty(originLinkUrl)) {
            mEtLink.setText(originLinkUrl);
            mEtLink.setSelection(originLinkUrl.length());
            setTitle(getString(R.string.edit) + getString(R.string.link));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        saveMenu = menu.getItem(0);
        RxViewUtil.menuClick(saveMenu).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                checkAndCreate();
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    private void checkAndCreate() {
        // Writing the field back into title also updates the value that updateTitle compares
        // against.
        title = mEtTitle.getText().toString().trim();
        linkUrl = mEtLink.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showMsg(getString(R.string.title_cannot_empty));
            return;
        }
        if (TextUtils.isEmpty(linkUrl)) {
            showMsg(getString(R.string.link_cannot_empty));
            return;
        }
        // Only an existing file (non-empty fileId) goes through the presenter; otherwise the event
        // is posted right away with the null or empty fileId.
        if (!TextUtils.isEmpty(fileId)) {
            mPresenter.editLinkFile(fileId, title, linkUrl);
        } else {
            editLinkFileSuccess();
        }
    }

    @Override
    public void updateTitle(final String title) {
        // A detected title replaces the field only when the field is empty or still holds the last
        // title set through this.title, so typed text is kept. Example: detection sets "A" and the
        // user types "B"; origin "B" differs from "A" and is not empty, so a later detection is
        // ignored.
        String origin = mEtTitle.getText().toString();
        if (!TextUtils.equals(origin, this.title) && !TextUtils.isEmpty(origin)) {
            return;
        }
        mEtTitle.setText(title);
        this.title = title;
    }

    @Override
    public void editLinkFileSuccess() {
        MDEventBus
                .getBus()
                .post(new LinkFileEvent(mClass, mId, originLinkUrl, title, linkUrl, fileId));
        finish();
    }
}
