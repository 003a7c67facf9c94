/*
 * Previews the first page of a PDF file as a bitmap and sends that bitmap to a printer through
 * static calls on the printer helper. setView opens the file, renders page 0 into the bitmap field
 * and shows it in the preview. initClick subscribes to click streams: the start and next-page
 * areas send Home and Formfeed, and the print button sends area size, Direction, CLS, text, image
 * and Print in that order. onDestroy closes the printer port first and then the page, the renderer
 * and the file descriptor.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.annotations.RequireBundler;

import java.io.File;
import java.io.IOException;

import rx.functions.Action1;

import tspl.HPRTPrinterHelper;

@RequireBundler
public class MdFileOrImagePrintActivity extends BaseActivityV2 {
    @BindView(R.id.iv_preview)
    ImageView mIvPreview;
    @BindView(R.id.tv_print)
    TextView mTvPrint;
    @BindView(R.id.et_width)
    EditText mEtWidth;
    @BindView(R.id.et_height)
    EditText mEtHeight;
    @BindView(R.id.rb_print_direction_vertical)
    RadioButton mRbPrintDirectionVertical;
    @BindView(R.id.rb_print_direction_hor)
    RadioButton mRbPrintDirectionHor;
    @BindView(R.id.rg_direction)
    RadioGroup mRgDirection;
    @BindView(R.id.sb_print_image)
    Switch mSbPrintImage;
    @BindView(R.id.rb_page_label)
    RadioButton mRbPageLabel;
    @BindView(R.id.rb_page_con)
    RadioButton mRbPageCon;
    @BindView(R.id.rg_page_type)
    RadioGroup mRgPageType;
    @BindView(R.id.et_print_count)
    EditText mEtPrintCount;
    @BindView(R.id.rl_click_to_start)
    RelativeLayout mRlClickToStart;
    @BindView(R.id.rl_click_to_next_page)
    RelativeLayout mRlClickToNextPage;
    @BindView(R.id.rl_click_back)
    RelativeLayout mRlClickBack;
    /**
     * The renderer, descriptor and page stay open for the activity's life and are closed in
     * onDestroy; bitmap holds the rendered page that the print click sends.
     */
    private PdfRenderer mPdfRenderer;
    private ParcelFileDescriptor mFileDescriptor;
    private PdfRenderer.Page mCurrentPage;
    private Bitmap bitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_image_print;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        initClick();
        try {
            File file = new File("/storage/emulated/0/Download/1568098997676(1).pdf");
            file.exists();
            file.isFile();
            // Opened read-only, because the file is only rendered; PdfRenderer reads through this
            // descriptor for as long as it is open.
            mFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            // This is the PdfRenderer we use to render the PDF.
            if (mFileDescriptor != null) {
                mPdfRenderer = new PdfRenderer(mFileDescriptor);
            }
            mCurrentPage = mPdfRenderer.openPage(0);
             // PdfRenderer renders into ARGB_8888 bitmaps, and the size is taken from the page in
             // points, so a 595 by 842 point page gives a 595 by 842 pixel bitmap.
             bitmap = Bitmap.createBitmap(mCurrentPage.getWidth(), mCurrentPage.getHeight(), Bitmap.Config.ARGB_8888);
            // A null clip and a null transform render the whole page scaled to fill the bitmap,
            // using the print rendering mode.
            mCurrentPage.render(bitmap,null,null,PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
            mIvPreview.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void initClick() {
        // Each handler catches every exception from the printer helper and only logs it, so a
        // failed command does not propagate out of the click callback.
        RxViewUtil.clicks(mRlClickToStart).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    HPRTPrinterHelper.Home();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        RxViewUtil.clicks(mRlClickToNextPage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    HPRTPrinterHelper.Formfeed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        RxViewUtil.clicks(mTvPrint).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    // Width and height go to the helper as the raw EditText strings, with no
                    // parsing or range check here.
                    HPRTPrinterHelper.printAreaSize(mEtWidth.getText().toString(), mEtHeight.getText().toString());
                    // Only the horizontal radio button maps to "1"; the vertical button, or
                    // neither button checked, sends "0".
                    String direction = mRbPrintDirectionHor.isChecked() ? "1" : "0";
                    HPRTPrinterHelper.Direction(direction);
                    HPRTPrinterHelper.CLS();
                    HPRTPrinterHelper.printText("test");
                    // The text of the count field is read here and passed unchanged as the first
                    // argument to Print, after the image has been sent.
                    String count = mEtPrintCount.getText().toString();
                    HPRTPrinterHelper.printImage("0", "0", bitmap, false, false);
                    HPRTPrinterHelper.Print(count, "1");
                    L.d("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns, so the bound views must already be in the
        // content view by then.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The port is closed in its own try, so a printer failure does not stop the PDF
            // resources from being released below.
            HPRTPrinterHelper.PortClose();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The page is closed before its renderer, and the renderer before the descriptor it
            // reads; each reference is set to null so a repeated call skips it.
            if (mCurrentPage != null) {
                mCurrentPage.close();
                mCurrentPage = null;
            }
            if (mPdfRenderer != null) {
                mPdfRenderer.close();
                mPdfRenderer = null;
            }
            if (mFileDescriptor != null) {
                mFileDescriptor.close();
                mFileDescriptor = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
