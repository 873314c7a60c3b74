/*
 * Holds null-safe text checks that work on any CharSequence, such as an EditText's content.
 */
package com.valderio.nnxx.nn_utils;

/**
 * Text checks shared by the forms.
 */
public class StringUtils {

    /**
     * True for null and for text of length 0. Whitespace counts as content, so callers trim first.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
