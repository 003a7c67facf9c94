/*
 * Starts a system print job for a file by wrapping its path in MyPrintPdfAdapter and handing it to
 * PrintManager.
 */
package com.lorbedor.presentation.util.app;

import android.content.Context;
import android.print.PrintManager;

public class PrintUtils {
    public static void printPdfFile(String filepath, Context context){
        PrintManager mPrint = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        MyPrintPdfAdapter adapter = new MyPrintPdfAdapter(filepath);
        mPrint.print("jobName", adapter, null);
    }
}
