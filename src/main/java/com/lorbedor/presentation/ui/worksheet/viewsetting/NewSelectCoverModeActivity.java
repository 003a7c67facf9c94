/*
 * Shows a screen of radio buttons for choosing how a work sheet cover is displayed, and reports
 * the choice through the event bus. setView checks the button for the incoming mode number. The
 * first selection change maps the checked button back to a number, posts it with the caller's
 * event bus id and closes the screen. The circle and square choices are hidden when the sheet view
 * puts the cover on top.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventNewSelectCoverMode;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class NewSelectCoverModeActivity extends BaseActivityV2 {

    /**
     * Cover mode as a number: 0 fit, 1 full show, 2 circle, 3 square, matching both
     * refreshSelected and the change listener.
     */
    @Arg
    int mConverType;

    @Arg
    WorkSheetView mWorkSheetView;

    /**
     * Sent back inside EventNewSelectCoverMode alongside the selected mode.
     */
    @Arg
    String mEventBusId;

    @BindView(R.id.rb_fit)
    DrawableBoundsRadioButton mRbFit;
    @BindView(R.id.rb_full_show)
    DrawableBoundsRadioButton mRbFullShow;
    @BindView(R.id.rb_circle)
    DrawableBoundsRadioButton mRbCircle;
    @BindView(R.id.rb_square)
    DrawableBoundsRadioButton mRbSquare;
    @BindView(R.id.rg_mode)
    RadioGroup mRgMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_select_cover_show_mode;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used on this screen.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.cover_style);
        if (mWorkSheetView != null && mWorkSheetView.isCoverTop()) {
            mRbCircle.setVisibility(View.GONE);
            mRbSquare.setVisibility(View.GONE);
        }
        // Buttons are checked before the listener is attached, so setting the initial selection
        // does not post an event or finish the screen.
        refreshSelected();
        mRgMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_fit:
                        mConverType = 0;
                        break;
                    case R.id.rb_full_show:
                        mConverType = 1;
                        break;
                    case R.id.rb_circle:
                        mConverType = 2;
                        break;
                    case R.id.rb_square:
                        mConverType = 3;
                        break;
                    // An unknown id leaves mConverType unchanged, but the event is still posted
                    // and the screen still closes.
                    default:
                        break;
                }
                MDEventBus.getBus().post(new EventNewSelectCoverMode(mConverType, mEventBusId));
                finishView();
            }
        });
    }

    /**
     * Checks exactly one of the four buttons for modes 0 to 3; any other value, such as 5, leaves
     * every button as it was.
     */
    private void refreshSelected() {
        switch (mConverType) {
            case 0:
                mRbFit.setChecked(true);
                mRbFullShow.setChecked(false);
                mRbCircle.setChecked(false);
                mRbSquare.setChecked(false);
                break;
            case 1:
                mRbFit.setChecked(false);
                mRbFullShow.setChecked(true);
                mRbCircle.setChecked(false);
                mRbSquare.setChecked(false);
                break;
            case 2:
                mRbFit.setChecked(false);
                mRbFullShow.setChecked(false);
                mRbCircle.setChecked(true);
                mRbSquare.setChecked(false);
                break;
            case 3:
                mRbFit.setChecked(false);
                mRbFullShow.setChecked(false);
                mRbCircle.setChecked(false);
                mRbSquare.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
