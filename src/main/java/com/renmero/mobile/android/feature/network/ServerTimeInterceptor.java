package com.renmero.mobile.android.feature.network;

import com.renmero.mobile.android.core.util.DateTimeUtils;
import com.renmero.mobile.android.core.util.time.TimeProvider;

import java.time.OffsetDateTime;
import java.time.chrono.ChronoZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.e0;
import okhttp3.n0;

public final class ServerTimeInterceptor {
    public final TimeProvider clock;
    /**
     * Server time minus local time in milliseconds. It stays 0 until a response with a parseable
     * Date header arrives. Atomic so responses finishing on different threads can update it
     * without locking.
     */
    public final AtomicLong offsetMillis;

    public ServerTimeInterceptor(TimeProvider clock) {
        this.clock = clock;
        this.offsetMillis = new AtomicLong();
    }

    public final e0 asInterceptor() {
        return new e0() {
            @Override // okhttp3.e0
            public final n0 a(e0.a chain) {
                return ServerTimeInterceptor.interceptChain(ServerTimeInterceptor.this, chain);
            }
        };
    }

    public static n0 interceptChain(ServerTimeInterceptor serverTimeInterceptor, e0.a chain) {
        return serverTimeInterceptor.intercept(chain);
    }

    // Stores the difference between the server's Date header and the local clock
    public final void syncServerTime(n0 response) {
        // Without the header, the previous offset is kept.
        String dateHeader = n0.a0(response, "Date", null, 2, null);
        if (dateHeader != null) {
            try {
                OffsetDateTime parseRfc1123 = DateTimeUtils.INSTANCE.parseRfc1123(dateHeader);
                ChronoZonedDateTime<?> now = this.clock.now();
                // Positive when the server is ahead: server 10:00:05 against local 10:00:00 stores
                // 5000.
                this.offsetMillis.set(parseRfc1123.toInstant().toEpochMilli() - now.toInstant().toEpochMilli());
            } catch (DateTimeParseException e) {
                timber.log.a.a.t(e, "Failed to parse server date header");
            } catch (IllegalArgumentException e) {
                timber.log.a.a.t(e, "Failed to parse server date header");
            }
        }
    }

    public final n0 intercept(e0.a chain) {
        // The offset is measured when the response arrives, so it is taken against local time at
        // receipt.
        n0 proceed = chain.b(chain.n());
        syncServerTime(proceed);
        return proceed;
    }
}
