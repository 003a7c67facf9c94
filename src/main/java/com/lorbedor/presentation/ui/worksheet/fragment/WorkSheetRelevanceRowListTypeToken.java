/*
 * Wraps List<WorkSheetRelevanceRowData> in a Gson TypeToken subclass, so the generic element type
 * stays available at runtime for Gson to use.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;

import java.util.List;

class WorkSheetRelevanceRowListTypeToken extends TypeToken<List<WorkSheetRelevanceRowData>> {
    final WorkSheetRecordDetailFragment fragment;

    WorkSheetRelevanceRowListTypeToken(WorkSheetRecordDetailFragment fragment) {
        this.fragment = fragment;
    }
}
