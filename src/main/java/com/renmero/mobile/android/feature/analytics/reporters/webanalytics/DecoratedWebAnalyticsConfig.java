/*
 * Serializes web analytics events to JSON and adds extra parameters to them. serializeToJson
 * encodes the instance and finds the first top-level field whose value is a JSON object. It adds
 * each WebParameter to that nested object and re-encodes the whole tree. If any of this throws,
 * the plain encoding is returned instead. withSessionId builds a new config with a
 * SessionIdParameter added and leaves this config's set as it is.
 */
package com.renmero.mobile.android.feature.analytics.reporters.webanalytics;

import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig;
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.util.JsonTransformer;
import com.renmero.mobile.android.feature.analytics.reporters.web.WebParameter;
import com.renmero.mobile.android.feature.analytics.reporters.web.decorator.SessionIdParameter;
import com.renmero.mobile.android.feature.analytics.util.AnalyticsMapUtils;
import com.renmero.mobile.android.network.UserAgentProvider;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.SerializationStrategy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DecoratedWebAnalyticsConfig implements WebAnalyticsConfig {

    @NotNull
    public final Json json;
    @NotNull
    public final AppPreferences preferences;
    @NotNull
    public final JsonTransformer transformer;
    @NotNull
    public final UserAgentProvider network;
    @NotNull
    public final Set<WebParameter> paramDecorators;


    @NotNull
    public final WebAnalyticsConfig withSessionId(@NotNull String sessionUniqueId) {
        // SetsKt.plus returns a new set, so each call gives a separate config that shares the
        // json, preferences, transformer and network with this one.
        return new DecoratedWebAnalyticsConfig(
                this.json,
                this.preferences,
                this.transformer,
                this.network,
                SetsKt.plus(this.paramDecorators, new SessionIdParameter(sessionUniqueId))
        );
    }

    @NotNull
    @Override
    public String getEndpoint() {
        return preferences.getLocale();
    }

    @NotNull
    @Override
    public JsonTransformer getSerializer() {
        return transformer;
    }

    @NotNull
    @Override
    public UserAgentProvider getHttpClient() {
        return network;
    }

    @NotNull
    @Override
    public String serializeToJson(@Nullable Object instance, @NotNull KSerializer serializer) {
        // Encoded once, outside the try, and reused for the fallback; an exception thrown here is
        // not caught and reaches the caller.
        JsonElement jsonElement = json.encodeToJsonElement((SerializationStrategy) serializer, instance);

        Object result;
        try {
            // getJsonObject throws when the element is not an object, such as an array. That lands
            // in the catch and yields the plain encoding.
            Map map = MapsKt.toMutableMap(JsonElementKt.getJsonObject(jsonElement));
            Iterator iterator = ((Iterable) map.entrySet()).iterator();

            Object location;
            // Entries are scanned in the map's insertion order, stopping at the first whose value
            // is a JsonObject; location stays null when there is none.
            do {
                if (!iterator.hasNext()) {
                    location = null;
                    break;
                }
                location = iterator.next();
            } while (!(((Map.Entry) location).getValue() instanceof JsonObject));

            // Adds the decorator parameters to the first nested JSON object
            Map.Entry entry = (Map.Entry) location;
            // With no nested object, the payload is re-encoded with no parameters added.
            if (entry != null) {
                String jsonAddress = (String) entry.getKey();
                JsonElement nested = (JsonElement) entry.getValue();
                Map decorated = MapsKt.toMutableMap((JsonObject) nested);
                for (WebParameter parameter : this.paramDecorators) {
                    // Each parameter's key and value go to putStringIfAbsent with the nested copy;
                    // the value may be null, as BannerIdParameter returns for a blank id.
                    AnalyticsMapUtils.putStringIfAbsent(decorated, parameter.getKey(), parameter.getValue());
                }
                // The decorated copy replaces the nested object under the same key, and the other
                // top-level fields keep their values.
                map.put(jsonAddress, new JsonObject(decorated));
            }
            JsonObject jsonObject = new JsonObject(map);
            json.getSerializersModule();
            result = json.encodeToString((SerializationStrategy) JsonObject.Companion.serializer(), jsonObject);
        } catch (Throwable throwable) {
            // Any throwable is kept as a Result failure instead of propagating.
            result = ResultKt.createFailure(throwable);
        }

        // Falls back to the undecorated JSON when decorating fails
        json.getSerializersModule();
        // The plain encoding is built on every call, even after a successful decoration, but is
        // returned only when result holds a failure.
        String fallback = json.encodeToString((SerializationStrategy) JsonElement.Companion.serializer(), jsonElement);
        return (String) (result instanceof kotlin.Result.Failure ? fallback : result);
    }

    public DecoratedWebAnalyticsConfig(@NotNull Json json,
                                       @NotNull AppPreferences preferences,
                                       @NotNull JsonTransformer transformer,
                                       @NotNull UserAgentProvider network,
                                       @NotNull Set<WebParameter> paramDecorators) {
        this.json = json;
        this.preferences = preferences;
        this.transformer = transformer;
        this.network = network;
        this.paramDecorators = paramDecorators;
    }


}
