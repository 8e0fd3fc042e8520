/*
 * One company language entry: a code under the key "lang" plus an enabled flag. Company filters
 * entries on the flag, and GetAvailableLanguagesCallback compares the code.
 */
package co.lorbemex.android.clean.entity.company;

import co.lorbemex.android.commons.libs.uson.SerializedName;

public class Language {

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("lang")
    private String language;

    /**
     * Leaves the code null and enabled false.
     */
    public Language() {
    }

    public Language(String language, boolean enabled) {
        this.language = language;
        this.enabled = enabled;
    }

    public final String getLanguage() {
        return language;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
