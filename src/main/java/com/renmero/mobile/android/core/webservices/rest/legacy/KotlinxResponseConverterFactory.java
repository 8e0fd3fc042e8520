package com.renmero.mobile.android.core.webservices.rest.legacy;

import java.io.IOException;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class KotlinxResponseConverterFactory {
    public static final int DEFAULT_BUFFER_SIZE = 8;

    public final Json json;

    public KotlinxResponseConverterFactory(final Json json) {
        super();
        this.json = json;
    }

    public final Converter createConverter(final KSerializer loader) {
        return (body) -> decodeBody(this, loader, (ResponseBody) body);
    }

    /**
     * Any exception from reading or decoding the body, such as malformed JSON or an IOException, is
     * passed on unchanged, so callers can tell a failed decode from a null result.
     */
    public static Object decodeBody(final KotlinxResponseConverterFactory factory, final KSerializer loader, final ResponseBody body) throws IOException {
        return factory.json.decodeFromString((DeserializationStrategy) loader, body.string());
    }

}
