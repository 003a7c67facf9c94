// Stand-in for MaterialEditText's METValidator (com.rengwuxian.materialedittext), whose version with inner icons no reachable registry serves.
package com.rengwuxian.materialedittext.validation;

/** A check of an input's text, with the message shown when it fails. */
public abstract class METValidator {

    protected String errorMessage;

    public METValidator(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public abstract boolean isValid(CharSequence text, boolean isEmpty);
}
