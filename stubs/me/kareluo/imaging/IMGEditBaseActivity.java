// Stand-in for the image editor's IMGEditBaseActivity (me.kareluo.imaging), which no reachable registry serves.
// The editing screen: the picture in an IMGView over a bar of tools (draw, text, turn, stamp, undo,
// cancel, done), and a second bar while turning (cancel, reset, turn, done). Subclasses supply the
// picture and act on the tools.
package me.kareluo.imaging;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.kareluo.imaging.core.IMGMode;
import me.kareluo.imaging.core.IMGText;
import me.kareluo.imaging.view.IMGView;

public abstract class IMGEditBaseActivity extends AppCompatActivity {

    protected IMGView mImgView;
    private LinearLayout mOpBar;
    private LinearLayout mClipBar;
    private int mPenColor = 0xFFFF0000;
    private Button mDoodleButton;
    /** The done button of the tools bar. */
    protected TextView mTvDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        mImgView = new IMGView(this);
        mImgView.setImageBitmap(bitmap);
        root.addView(mImgView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mOpBar = bar(root);
        mDoodleButton = addButton(mOpBar, "✎", new Runnable() { public void run() { onModeClick(IMGMode.DOODLE); } });
        addButton(mOpBar, "T", new Runnable() { public void run() { onTextModeClick(); } });
        addButton(mOpBar, "⟲", new Runnable() { public void run() { onModeClick(IMGMode.CLIP); } });
        addButton(mOpBar, "⌖", new Runnable() { public void run() { onAddLatLongClick(); } });
        addButton(mOpBar, "↶", new Runnable() { public void run() { onUndoClick(); } });
        addButton(mOpBar, "✕", new Runnable() { public void run() { onCancelClick(); } });
        mTvDone = addButton(mOpBar, "✓", new Runnable() { public void run() { onDoneClick(); } });
        mClipBar = bar(root);
        addButton(mClipBar, "✕", new Runnable() { public void run() { onCancelClipClick(); } });
        addButton(mClipBar, "↺", new Runnable() { public void run() { onResetClipClick(); } });
        addButton(mClipBar, "⟲", new Runnable() { public void run() { onRotateClipClick(); } });
        addButton(mClipBar, "✓", new Runnable() { public void run() { onDoneClipClick(); } });
        setContentView(root);
        setOpDisplay(0);
        onCreated();
    }

    private LinearLayout bar(FrameLayout root) {
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0x99000000);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return bar;
    }

    private Button addButton(LinearLayout bar, String label, final Runnable action) {
        Button button = new Button(this);
        button.setText(label);
        button.setTextColor(0xFFFFFFFF);
        button.setBackgroundColor(0x00000000);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
            }
        });
        bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /** Marks the drawing tool while drawing is on. */
    public void updateModeUI() {
        mDoodleButton.setTextColor(mImgView.getMode() == IMGMode.DOODLE ? mPenColor : 0xFFFFFFFF);
    }

    /** 0 shows the tools, 1 the turning bar. */
    public void setOpDisplay(int op) {
        mOpBar.setVisibility(op == 0 ? View.VISIBLE : View.GONE);
        mClipBar.setVisibility(op == 1 ? View.VISIBLE : View.GONE);
    }

    /** Asks for a line of text and adds it as a sticker. */
    public void onTextModeClick() {
        // A plain dialog holding one EditText takes the place of the library's text-editing
        // dialog, so the sticker simply takes the current pen colour and the dialog offers no
        // colour choice.
        final EditText input = new EditText(this);
        new AlertDialog.Builder(this)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onText(new IMGText(input.getText().toString(), mPenColor));
                    }
                })
                .show();
    }

    public abstract Bitmap getBitmap();

    public abstract void onCreated();

    public abstract void parseImageExif();

    public abstract void onText(IMGText text);

    public abstract void onAddLatLongClick();

    public abstract void onModeClick(IMGMode mode);

    public abstract void onUndoClick();

    public abstract void onCancelClick();

    public abstract void onDoneClick();

    public abstract void onCancelClipClick();

    public abstract void onDoneClipClick();

    public abstract void onResetClipClick();

    public abstract void onRotateClipClick();

    /**
     * This stub shows no colour row, so the pen colour changes only when a subclass calls this;
     * the library's editing screen has a colour row that calls it on each pick.
     */
    public void onColorChanged(int checkedColor) {
        mPenColor = checkedColor;
    }
}
