/*
 * Wraps the generic type List<RelevanceControl> in a Gson TypeToken subclass, so the full element
 * type is available at runtime for Gson to use.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.net.task.RelevanceControl;

import java.util.List;

class RelevanceControlListTypeToken extends TypeToken<List<RelevanceControl>> {
    final WorkSheetRecordDetailFragment fragment;

    RelevanceControlListTypeToken(WorkSheetRecordDetailFragment fragment) {
        this.fragment = fragment;
    }
}
