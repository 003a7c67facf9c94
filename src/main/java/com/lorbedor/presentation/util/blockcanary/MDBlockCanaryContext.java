/*
 * Configures BlockCanary main-thread stall detection with a fixed qualifier and user id, and
 * reports any stall longer than 300 milliseconds.
 */
package com.lorbedor.presentation.util.blockcanary;

import com.github.moduth.blockcanary.BlockCanaryContext;

public class MDBlockCanaryContext extends BlockCanaryContext {

    //你提供的标识符
    @Override
    public String provideQualifier() {
        return "lorbedor_block";
    }

    //用户id
    @Override
    public String provideUid() {
        return "lorbedor_block_uid";
    }

    //block阀值，单位 ms
    @Override
    public int provideBlockThreshold() {
        return 300;
    }
}
