/*
 * Reads the consent SDK's preference-centre JSON into a DTO and flattens it into consent items.
 * Parsing yields null when the SDK has no data or decoding throws a serialization error, which is
 * logged instead of rethrown. The flattening step needs a non-null DTO, so callers must check the
 * parse result first.
 */
package com.renmero.mobile.android.feature.onetrust.onetrust.dto;

import com.renmero.mobile.android.core.webservices.rest.parsing.ParserConfig;
import com.renmero.mobile.android.lib.userconsent.ConsentSdkItem;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import org.json.JSONObject;

import timber.log.Timber;

public abstract class OneTrustPreferenceCenterParser {
    public static final PreferenceCenterDataDto parsePreferenceCenter(OTPublishersHeadlessSDK sdk) {
        JSONObject preferenceCenterData = sdk.getPreferenceCenterData();
        PreferenceCenterDataDto result = null;
        // With no data from the SDK, decoding is skipped and null is returned.
        if (preferenceCenterData != null) {
            try {
                Json json = ParserConfig.INSTANCE.createJson();
                // The JSONObject is turned back into text because the decoder reads a string, not
                // an org.json tree.
                String data = preferenceCenterData.toString();
                json.getSerializersModule();
                result = json.decodeFromString(PreferenceCenterDataDto.Companion.serializer(), data);
            } catch (SerializationException exception) {
                // Only SerializationException is caught here; any other exception from decoding
                // reaches the caller.
                Timber.Forest.e(exception);
            }
        }
        return result;
    }

    public static final List<ConsentSdkItem> toUserConsents(PreferenceCenterDataDto preferenceCenter) {
        Iterable<PreferenceCenterDataDto.Group> groups = preferenceCenter.getGroups();
        ArrayList<ConsentSdkItem> consents = new ArrayList<>();
        // Each first-party cookie becomes one item, so the result size is the total cookie count.
        // Example: groups with 3 and 0 cookies give 3 items, all tagged with the first group's
        // custom id.
        for (PreferenceCenterDataDto.Group group : groups) {
            Iterable<PreferenceCenterDataDto.Group.FirstPartyCooky> cookies = group.getFirstPartyCookies();
            // Sizes the buffer to the cookie count when the iterable is a collection, otherwise to
            // 10.
            Collection<ConsentSdkItem> groupConsents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cookies, 10));
            for (PreferenceCenterDataDto.Group.FirstPartyCooky cookie : cookies) {
                // Each item carries the owning group's custom id, so every cookie in one group
                // shares the same category.
                groupConsents.add(new ConsentSdkItem(cookie.getSdkId(), cookie.getName(), group.getCustomGroupId()));
            }
            CollectionsKt.addAll(consents, groupConsents);
        }
        return consents;
    }
}
