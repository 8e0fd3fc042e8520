/*
 * Measures how far the server clock is from the local one by reading the Date header of each
 * OkHttp response. asInterceptor wraps the instance in an Interceptor that runs intercept through
 * interceptChain. intercept lets the request proceed, hands the response to syncServerTime and
 * then returns the response unchanged. One AtomicLong is shared by all calls, so the most recently
 * parsed response wins.
 */
package com.renmero.mobile.android.feature.network;

import com.renmero.mobile.android.core.util.DateTimeUtils;
import com.renmero.mobile.android.core.util.time.TimeProvider;

import java.time.OffsetDateTime;
import java.time.chrono.ChronoZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Interceptor;
import okhttp3.Response;
import javax.inject.Inject;

public final class ServerTimeInterceptor {
    public final TimeProvider clock;
    /**
     * Holds server time minus local time in milliseconds. It starts at 0 and keeps its last value
     * when a response has no Date header or one that fails to parse.
     */
    public final AtomicLong offsetMillis;

    @Inject
    public ServerTimeInterceptor(TimeProvider clock) {
        this.clock = clock;
        this.offsetMillis = new AtomicLong();
    }

    public final Interceptor asInterceptor() {
        return new Interceptor() {
            @Override // okhttp3.Interceptor
            public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
                return ServerTimeInterceptor.interceptChain(ServerTimeInterceptor.this, chain);
            }
        };
    }

    public static Response interceptChain(ServerTimeInterceptor serverTimeInterceptor, Interceptor.Chain chain) throws java.io.IOException {
        return serverTimeInterceptor.intercept(chain);
    }

    // Stores the difference between the server's Date header and the local clock
    public final void syncServerTime(Response response) {
        String dateHeader = response.header("Date");
        if (dateHeader != null) {
            try {
                OffsetDateTime parseRfc1123 = DateTimeUtils.instance.parseRfc1123(dateHeader);
                ChronoZonedDateTime<?> now = this.clock.now();
                // For example, a server time of 1,000,005,000 ms against a local 1,000,000,000 ms
                // stores 5000; a negative value means the server is behind.
                this.offsetMillis.set(parseRfc1123.toInstant().toEpochMilli() - now.toInstant().toEpochMilli());
            } catch (DateTimeParseException e) {
                timber.log.Timber.Forest.w(e, "Failed to parse server date header");
            } catch (IllegalArgumentException e) {
                timber.log.Timber.Forest.w(e, "Failed to parse server date header");
            }
        }
    }

    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        // An IOException from proceed propagates before any sync, so only received responses
        // update the offset.
        Response proceed = chain.proceed(chain.request());
        syncServerTime(proceed);
        return proceed;
    }
}
