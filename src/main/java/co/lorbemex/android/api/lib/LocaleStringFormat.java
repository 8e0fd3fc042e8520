/*
 * Formats with the given locale, passing only the first numArgs entries of args; a count larger
 * than the array pads the extra arguments with nulls.
 */
package co.lorbemex.android.api.lib;

import java.util.Arrays;
import java.util.Locale;

public abstract class LocaleStringFormat {

    public static String format(Object[] args, int numArgs, Locale locale, String format,
                                String language) {
        return String.format(locale, format, Arrays.copyOf(args, numArgs));
    }
}
