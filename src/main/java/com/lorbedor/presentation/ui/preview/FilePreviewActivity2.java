/*
 * Shows the file-preview layout, then at once opens the folder-selection screen with mFor set to 2
 * and finishes itself, so it never stays on screen.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorbedor.R;

import in.workarounds.bundler.Bundler;

public class FilePreviewActivity2 extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_preview);

        Bundler.selectFolderActivity()
                .mFor(2)
                .start(this);
        finish();
    }
}
