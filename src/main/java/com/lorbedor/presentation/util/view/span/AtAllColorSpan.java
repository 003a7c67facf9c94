package com.lorbedor.presentation.util.view.span;

/**
 * The mention of all members; sent as its cipher text.
 */
public class AtAllColorSpan extends BaseAtSpan {

    public final String mCipherText;

    public AtAllColorSpan(String cipherText, String text) {
        super(text);
        mCipherText = cipherText;
    }
}
