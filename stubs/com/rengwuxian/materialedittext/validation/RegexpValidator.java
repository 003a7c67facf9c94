// Stand-in for MaterialEditText's RegexpValidator (com.rengwuxian.materialedittext), whose version with inner icons no reachable registry serves.
package com.rengwuxian.materialedittext.validation;

import java.util.regex.Pattern;

/** Valid when the whole text matches the regular expression. */
public class RegexpValidator extends METValidator {

    private final Pattern pattern;

    public RegexpValidator(String errorMessage, String regex) {
        super(errorMessage);
        pattern = Pattern.compile(regex);
    }

    @Override
    public boolean isValid(CharSequence text, boolean isEmpty) {
        return pattern.matcher(text).matches();
    }
}
