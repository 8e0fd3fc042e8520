/*
 * Holds int values in public static fields of an abstract class that has no methods. Every value
 * is a literal except footerTextRes, which is read from the core module's R.string class. None of
 * the fields is final, so any code can reassign one at run time, and every reader then sees the
 * last value stored.
 */
package com.renmero.mobile.android.lib.developer;

public abstract class DeveloperResources {
    public static int apiKeyLabelRes = 2132018028;
    public static int buildLabelRes = 2132018030;
    public static int cancelLabelRes = 2132018037;
    public static int clearLabelRes = 2132018038;
    public static int confirmLabelRes = 2132018039;
    public static int developerSubtitleRes = 2132018043;
    public static int developerTitleRes = 2132018044;
    public static int emptyMessageRes = 2132018045;
    public static int emptyTitleRes = 2132018048;
    public static int environmentLabelRes = 2132018049;
    public static int errorMessageRes = 2132018050;
    public static int errorTitleRes = 2132018051;
    public static int flagDescriptionRes = 2132018052;
    public static int flagTitleRes = 2132018053;
    /** The push notification testing dialog's footer text; the first commit gives it no number, so it is a named string. */
    public static int footerTextRes = com.renmero.mobile.android.core.R.string.developer_push_testing_footer;
    public static int loadingLabelRes = 2132018054;
    public static int loginLabelRes = 2132018055;
    public static int logoutLabelRes = 2132018056;
    public static int resetLabelRes = 2132018057;
    public static int retryLabelRes = 2132018058;
    public static int saveLabelRes = 2132018060;
    public static int toggleLabelRes = 2132018066;
    public static int urlLabelRes = 2132018068;
    public static int versionLabelRes = 2132018075;
}
