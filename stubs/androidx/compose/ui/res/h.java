/*
 * Compose bridge: androidx.compose.ui.res.h is the renamed StringResources_androidKt
 * (a = pluralStringResource(id, count), b = pluralStringResource(id, count, formatArgs),
 * c = stringResource(id), d = stringResource(id, formatArgs)); the composer comes as an argument.
 * Not the project's own code.
 */
package androidx.compose.ui.res;

import androidx.compose.runtime.Composer;

public final class h {
    private h() {}

    /** pluralStringResource(id, count) */
    public static String a(int id, int count, Composer composer, int changed) {
        return StringResources_androidKt.pluralStringResource(id, count, composer, changed);
    }

    /** pluralStringResource(id, count, formatArgs) */
    public static String b(int id, int count, Object[] formatArgs, Composer composer, int changed) {
        return StringResources_androidKt.pluralStringResource(id, count, formatArgs, composer, changed);
    }

    /** stringResource(id) */
    public static String c(int id, Composer composer, int changed) {
        return StringResources_androidKt.stringResource(id, composer, changed);
    }

    /** stringResource(id, formatArgs) */
    public static String d(int id, Object[] formatArgs, Composer composer, int changed) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, changed);
    }
}
