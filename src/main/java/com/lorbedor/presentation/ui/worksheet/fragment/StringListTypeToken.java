/*
 * Wraps List<String> in a Gson TypeToken subclass, so the generic element type is kept at runtime.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
    final WorkSheetRecordDetailFragment fragment;

    StringListTypeToken(WorkSheetRecordDetailFragment fragment) {
        this.fragment = fragment;
    }
}
