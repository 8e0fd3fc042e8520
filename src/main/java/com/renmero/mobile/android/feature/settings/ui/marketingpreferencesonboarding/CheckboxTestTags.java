/*
 * Builds per-checkbox test tags from a fixed prefix plus a name: "email" gives
 * marketing_preferences_onboarding_checkbox_email.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding;

public final class CheckboxTestTags {
    public static final CheckboxTestTags INSTANCE = new CheckboxTestTags();

    public final String checkboxTestTag(String name) {
        return "marketing_preferences_onboarding_checkbox_" + name;
    }
}
