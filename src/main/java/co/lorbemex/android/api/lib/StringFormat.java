/*
 * Formats the first numArgs arguments the same way, but in the default formatting locale.
 */
package co.lorbemex.android.api.lib;

import java.util.Arrays;

public abstract class StringFormat {

    public static String format(Object[] args, int numArgs, String format, String language) {
        return String.format(format, Arrays.copyOf(args, numArgs));
    }
}
