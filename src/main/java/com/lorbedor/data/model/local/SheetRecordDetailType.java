/*
 * Source-only annotation whose six int constants, 1 to 6, mark the allowed record-detail type
 * values; it does not exist at runtime.
 */
package com.lorbedor.data.model.local;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SheetRecordDetailType {
    int AddRecord = 1;
    int EditRow = 2;
    int FromBin = 3;
    int FromWorkFlow = 4;
    int BtnAddRecord = 5;
    int BtnEditRow = 6;
}
