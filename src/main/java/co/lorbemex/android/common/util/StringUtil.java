/*
 * String helpers for stack traces, and for URL and email matching with Android's built-in
 * patterns.
 */
package co.lorbemex.android.common.util;

import android.util.Patterns;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public class StringUtil {

    public static String stackTraceToString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }

        // Walks the whole cause chain; an UnknownHostException anywhere in it returns an empty
        // string instead of the trace, as does a null throwable.
        for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            if (cause instanceof UnknownHostException) {
                return "";
            }
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.flush();

        return writer.toString();
    }

    public static boolean containsWebUrl(String inputStr) {
        // find succeeds on a URL anywhere in the string, while isValidEmail below requires the
        // whole string to match.
        return Patterns.WEB_URL.matcher(inputStr).find();
    }

    public static boolean isValidEmail(String email) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
