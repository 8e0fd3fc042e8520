/*
 * Turns device metadata and config into a support email's recipient, subject and body, and lists
 * the selectable email categories from two paired string arrays. buildEmail reads the support
 * address from config and formats the subject with the type's code. It then calls createParams,
 * which fills the body with getDeviceInfoText. getDeviceInfoText formats each metadata entry
 * through formatPair.
 */
package com.renmero.mobile.android.feature.email.data;

import android.content.res.Resources;

import com.renmero.mobile.android.core.LayoutIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.config.model.ConfigModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class EmailTextProvider {
    public final Resources resources;
    public final EmailMetadataProvider deviceInfo;
    public final ConfigModel config;

    public EmailTextProvider(Resources resources, EmailMetadataProvider deviceInfo, ConfigModel config) {
        this.resources = resources;
        this.deviceInfo = deviceInfo;
        this.config = config;
    }

    /**
     * Formats one metadata entry by placing its label and value into the entry format string.
     */
    public static CharSequence formatPair(EmailTextProvider provider, EmailMetadata pair) {
        return provider.resources.getString(ResourceIds.send_email_entry_format, pair.getLabel(), pair.getValue());
    }

    public final EmailIntentFactory.EmailData createParams(String recipient, String subject) {
        // requireNonNull throws NullPointerException if the formatted body comes back null.
        return new EmailIntentFactory.EmailData(recipient, subject,
                Objects.requireNonNull(resources.getString(ResourceIds.send_email_body, getDeviceInfoText())));
    }

    public final EmailIntentFactory.EmailData buildEmail(EmailType emailType) {
        String recipient = config.getSupportEmailAddress();
        String subject = resources.getString(ResourceIds.send_email_subject, emailType.getCode());
        // With no configured support address this returns null, which callers must handle; the
        // subject is still formatted first.
        if (recipient != null) {
            return createParams(recipient, subject);
        }
        return null;
    }

    public final EmailIntentFactory.EmailData buildEmailFor(EmailType emailType) {
        return buildEmail(emailType);
    }

    public final List<EmailType> getCategories() {
        String[] names = resources.getStringArray(LayoutIds.send_email_type_names);
        String[] codes = resources.getStringArray(LayoutIds.send_email_type_codes);
        // zip pairs names and codes by index and stops at the shorter array, so an extra name or
        // code is dropped.
        Iterable pairs = (Iterable) ArraysKt.zip(names, codes);
        // zip yields a list, so its real size is used here; 10 is only a fallback for
        // non-collections.
        int size = CollectionsKt.collectionSizeOrDefault(pairs, 10);
        ArrayList list = new ArrayList<>(size);
        for (Pair pair : (Iterable<Pair>) pairs) {
            String name = (String) pair.getFirst();
            String code = (String) pair.getSecond();
            list.add(new EmailType(name, code));
        }
        return list;
    }

    /**
     * The prefix, separator and postfix are empty and the limit of -1 means no truncation. Entries
     * are therefore concatenated directly, and any spacing between them must come from the entry
     * format string.
     */
    public final String getDeviceInfoText() {
        // Mask 30: only the separator and the transform are given, the other arguments use their defaults
        return CollectionsKt.joinToString((Iterable) deviceInfo.getDeviceInfoMap().values(), "", "", "", -1,"...", entry -> formatPair(this, (EmailMetadata) entry));
    }
}
