/*
 * Dagger module, installed in the Hilt singleton component, that adds one HeaderProvider per
 * request header to a multibound Set of HeaderProvider. Headers built as ConstantHeader take their
 * value once, at provision. Those built as LazyHeader call a static value method of this class on
 * every read, so they follow server switches, preference changes and the session counter. The
 * static provider classes in this package call into INSTANCE. Several lazy values can be null:
 * access policy and signature off branch servers, and the routing override outside debug builds or
 * when blank.
 */
package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.util.JsonTransformer;
import com.renmero.mobile.android.core.webservices.ConsentStringStorage;
import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;
import com.renmero.mobile.android.core.webservices.server.ServerConfig;
import com.renmero.mobile.android.core.webservices.server.ServerSelector;
import com.renmero.mobile.android.lib.webservices.server.BranchServerEnvironment;
import com.renmero.mobile.android.network.UserAgentProvider;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.text.StringsKt;

import org.joda.money.CurrencyUnit;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class WebServiceHeaders {

    /**
     * Shared instance called by the static provider classes; the module methods keep no fields, so
     * one instance serves them all.
     */
    public static final WebServiceHeaders INSTANCE = new WebServiceHeaders();

    /**
     * Each call advances the counter by one, so successive reads give "1", "2", "3", and reading
     * the value twice uses up two numbers.
     */
    public static String sessionSequenceValue(SessionSequenceCounter counter) {
        return String.valueOf(counter.next());
    }

    public static String iabPrivacyValue(ConsentStringStorage storage) {
        return storage.getConsentString();
    }

    /**
     * The analytics session header carries the fulfilment type, read from preferences at call
     * time.
     */
    public static String analyticsSessionValue(AppPreferences preferences) {
        return preferences.getFulfilmentType();
    }

    // Only branch server environments carry an access policy.
    public static String accessPolicyValue(ServerSelector serverSelector) {
        // The server is fetched on each call, so a server switch changes the value from the next
        // read; any server that is not a BranchServerEnvironment yields null.
        ServerConfig server = serverSelector.getCurrentServer();
        BranchServerEnvironment branchServer;
        if (server instanceof BranchServerEnvironment) {
            branchServer = (BranchServerEnvironment) server;
        } else {
            branchServer = null;
        }
        if (branchServer != null) {
            return branchServer.getAccessPolicy();
        }
        return null;
    }

    // The trimmed override is sent only when the build allows it and it is not empty.
    public static String overrideRoutingValue(AppPreferences preferences, AppBuildInfo buildInfo) {
        String overrideRouting = preferences.getOverrideRouting();
        if (overrideRouting != null) {
            // Example: a stored " abc " in a debug build gives "abc"; a stored "   " trims to ""
            // and gives null; any value in a non-debug build gives null, as does no stored value.
            String trimmed = StringsKt.trim(overrideRouting).toString();
            if (trimmed != null && buildInfo.isDebugBuild() && trimmed.length() > 0) {
                return trimmed;
            }
        }
        return null;
    }

    public static String apiKeyValue(ServerSelector serverSelector) {
        // Read on every call, so the key follows the currently selected server.
        return serverSelector.getCurrentServer().getApiKey();
    }

    public static String requestSourceVersionValue(AppBuildInfo buildInfo) {
        // Example: version name 2.1 and version code 40 give "2.1 (40)".
        return buildInfo.getAppVersionName() + " (" + buildInfo.getVersionCode() + ")";
    }

    public static String requestSourceValue() {
        return "android";
    }

    public static String acceptLanguageValue(Provider<JsonTransformer> provider) {
        // Provider.get is called on every read, so the JsonTransformer's current language is used
        // each time.
        return provider.get().getLanguage();
    }

    // Only branch server environments carry an access signature.
    public static String accessSignatureValue(ServerSelector serverSelector) {
        // Same branch-server check as for the access policy; other servers give null.
        ServerConfig server = serverSelector.getCurrentServer();
        BranchServerEnvironment branchServer;
        if (server instanceof BranchServerEnvironment) {
            branchServer = (BranchServerEnvironment) server;
        } else {
            branchServer = null;
        }
        if (branchServer != null) {
            return branchServer.getAccessSignature();
        }
        return null;
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    public final HeaderProvider acceptCurrencyHeader(CurrencyUnit currencyUnit) {
        // The currency code is taken once here; requireNonNull throws a NullPointerException if it
        // is null, before the header exists.
        return new ConstantHeader("Accept-Currency", Objects.requireNonNull(currencyUnit.getCode()));
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    public final HeaderProvider acceptLanguageHeader(Provider<JsonTransformer> provider) {
        // The Provider is captured unresolved, so nothing is obtained until the header value is
        // read.
        return new LazyHeader("Accept-Language", () -> acceptLanguageValue(provider));
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    public final HeaderProvider accessPolicyHeader(ServerSelector serverSelector) {
        return new LazyHeader("AccessPolicy", () -> accessPolicyValue(serverSelector));
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    public final HeaderProvider accessSignatureHeader(ServerSelector serverSelector) {
        return new LazyHeader("AccessSignature", () -> accessSignatureValue(serverSelector));
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    public final HeaderProvider analyticsSessionHeader(AppPreferences preferences) {
        return new LazyHeader("Analytics-Session-Id", () -> analyticsSessionValue(preferences));
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    public final HeaderProvider apiKeyHeader(ServerSelector serverSelector) {
        return new LazyHeader("x-api-key", () -> apiKeyValue(serverSelector));
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    public final HeaderProvider bannerIdHeader(ServerSelector serverSelector) {
        // The host is read once here, so unlike the lazy server headers, this value does not
        // follow a later server switch.
        return new ConstantHeader("BannerId", serverSelector.getCurrentServer().getHost());
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    public final HeaderProvider clientFeaturesHeader() {
        return new ConstantHeader("Client-Features", "image-http-redirects");
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    public final HeaderProvider iabPrivacyHeader(ConsentStringStorage storage) {
        return new LazyHeader("Iab-Privacy-String", () -> iabPrivacyValue(storage));
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    public final HeaderProvider overrideRoutingHeader(AppPreferences preferences, AppBuildInfo buildInfo) {
        // Built lazily, so a change to the stored override, or its removal, takes effect on the
        // next read.
        return new LazyHeader("Override-Routing", () -> overrideRoutingValue(preferences, buildInfo));
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    public final HeaderProvider requestSourceHeader() {
        // Method reference to the static value method, which returns the same string every time.
        return new LazyHeader("Ecom-Request-Source", WebServiceHeaders::requestSourceValue);
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    public final HeaderProvider requestSourceVersionHeader(AppBuildInfo buildInfo) {
        return new LazyHeader("Ecom-Request-Source-Version", () -> requestSourceVersionValue(buildInfo));
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    public final HeaderProvider sessionSequenceHeader(SessionSequenceCounter counter) {
        // Must stay lazy: as a ConstantHeader, the counter would advance only once and every
        // request would carry "1".
        return new LazyHeader("sessionsequenceno", () -> sessionSequenceValue(counter));
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    public final HeaderProvider userAgentHeader(UserAgentProvider userAgentProvider) {
        // The user agent string is fetched once at provision and reused for every request.
        return new ConstantHeader("User-Agent", userAgentProvider.getUserAgent());
    }
}
