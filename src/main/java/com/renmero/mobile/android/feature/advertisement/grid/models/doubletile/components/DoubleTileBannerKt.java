/*
 * Draws one product-ad banner tile by mapping a ProductsAdBanner through AdvertBannerMapper for
 * the given placement and handing the result to AdvertisingBannerContentImpl under the tag
 * double_tile_banner. A missing mapping is replaced by empty strings and a zero-size BannerSize
 * rather than skipping the draw. Click and selection callbacks are wrapped in remembered lambdas
 * that forward to handleClick and handleSelection, which fill in the banner's own URL and track
 * id. The restart scope re-enters through DoubleTileBannerWrapper with the same arguments.
 */
package com.renmero.mobile.android.feature.advertisement.grid.models.doubletile.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement;
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner;
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerViewState;
import com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.utils.AdvertisingBannerContentKt;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.AdvertBannerMapper;
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerImageItem;
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class DoubleTileBannerKt {

    public static final void DoubleTileBanner(final ProductsAdBanner banner, final AdPlacement placement, final Function3 onClick, final Function2<? super String, ? super String, Unit> onSelection, final AdvertBannerMapper bannerMapper, final boolean enabled, Modifier modifier, Composer composer, final int $changed, final int $default) {
        int $dirty;
        // Each non-null parameter throws NullPointerException on null here; modifier is not
        // checked because it may be defaulted.
        banner.getClass();
        placement.getClass();
        onClick.getClass();
        onSelection.getClass();
        bannerMapper.getClass();

        final Composer $composer2 = composer.startRestartGroup(-51435354);
        $dirty = $changed;
        // Compose change-tracking flags for each parameter
        if (($changed & 6) == 0) {
            // banner and bannerMapper are compared either by equals or by identity, depending on a
            // bit the caller put in $changed.
            if (($changed & 8) == 0) {
                $dirty |= $composer2.changed(banner) ? 4 : 2;
            } else {
                $dirty |= $composer2.changedInstance(banner) ? 4 : 2;
            }
        }

        if (($changed & 48) == 0) {
            // placement is tracked by its ordinal, so only a different enum constant counts as a
            // change.
            $dirty |= $composer2.changed(placement.ordinal()) ? 32 : 16;
        }

        if (($changed & 384) == 0) {
            $dirty |= $composer2.changedInstance(onClick) ? 256 : 128;
        }

        if (($changed & 3072) == 0) {
            $dirty |= $composer2.changedInstance(onSelection) ? 2048 : 1024;
        }

        if (($changed & 24576) == 0) {
            if (($changed & 32768) == 0) {
                $dirty |= $composer2.changed(bannerMapper) ? 16384 : 8192;
            } else {
                $dirty |= $composer2.changedInstance(bannerMapper) ? 16384 : 8192;
            }
        }

        if (($changed & 196608) == 0) {
            $dirty |= $composer2.changed(enabled) ? 131072 : 65536;
        }

        // When bit 64 of $default is set, the modifier argument is not compared and is later
        // replaced by Modifier.Companion.
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= $composer2.changed(modifier) ? 1048576 : 524288;
        }

        // If shouldExecute declines, skipToGroupEnd keeps the last output and nothing below runs,
        // including the mapper call.
        if (!$composer2.shouldExecute(($dirty & 599187) != 599186, $dirty & 1)) {
            $composer2.skipToGroupEnd();
        } else {
            if (($default & 64) != 0) {
                modifier = Modifier.Companion;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-51435354, $dirty, -1, "com.renmero.mobile.android.feature.advertisement.grid.models.doubletile.components.DoubleTileBanner (DoubleTileBanner.kt:21)");
            }

            // The mapped item may be null, and every read below guards for it. Example: a null
            // result gives url "", alt text "", track id "" and a 0 by 0 BannerSize.
            BannerImageItem mappedBanner = bannerMapper.mapBanner(banner.getImages(), banner.getLayoutType(), placement, banner.getAnalyticsInfo());
            String str = null;
            String safeUrl = mappedBanner != null ? mappedBanner.getUrl() : null;
            if (safeUrl == null) {
                safeUrl = "";
            }

            String safeAltText = mappedBanner != null ? mappedBanner.getAltText() : null;
            if (safeAltText == null) {
                safeAltText = "";
            }

            if (mappedBanner != null) {
                str = mappedBanner.getTrackId();
            }
            if (str == null) {
                str = "";
            }

            BannerSize resolution;
            if (mappedBanner == null || (resolution = mappedBanner.getResolution()) == null) {
                resolution = new BannerSize(0, 0);
            }

            // Built only from the null-safe values above, so this image item never holds a null
            // url, track id, alt text or size.
            BannerImageItem viewStateBanner = new BannerImageItem(
                    safeUrl,
                    null,
                    resolution,
                    str,
                    safeAltText
            );
            // Captured by both callback lambdas, so a callback with no URL of its own falls back
            // to this one.
            final String finalUrl = safeUrl;

            // Unlike safeAltText, this label falls back to the banner's analytics name. The view
            // state can therefore carry a non-empty label even when the image item's alt text is
            // empty.
            String altText = mappedBanner != null ? mappedBanner.getAltText() : null;
            if (altText == null) {
                altText = banner.getAnalyticsName();
            }

            BannerViewState bannerViewState = new BannerViewState(banner, viewStateBanner, altText);

            // The click lambda is rebuilt when onClick, the URL, the mapped item or the banner
            // changes, because handleClick reads all four; otherwise the remembered instance is
            // reused across recompositions.
            boolean changed = ($dirty & 896) == 256;
            changed |= $composer2.changed(finalUrl);
            changed |= $composer2.changedInstance(mappedBanner);
            boolean changed$iv = ((($dirty & 14) == 4) || (($dirty & 8) != 0 && $composer2.changedInstance(banner))) | changed;

            Object value = $composer2.rememberedValue();
            if (changed$iv || value == Composer.Companion.getEmpty()) {
                value = new Function3() {
                    @Override
                    public final Object invoke(Object clickedUrl, Object digest, Object ignored) {
                        return DoubleTileBannerKt.DoubleTileBanner$handleClick(onClick, finalUrl, mappedBanner, banner, (String) clickedUrl, (String) digest, (String) ignored);
                    }
                };
                $composer2.updateRememberedValue(value);
            }

            Function3 clickHandler = (Function3) value;
            // Selection does not read banner, so only onSelection, the URL and the mapped item key
            // its remembered lambda.
            boolean changed$iv2 = ($dirty & 7168) == 2048;
            changed$iv2 |= $composer2.changed(finalUrl);
            changed$iv2 |= $composer2.changedInstance(mappedBanner);

            Object value$iv2 = $composer2.rememberedValue();
            if (changed$iv2 || value$iv2 == Composer.Companion.getEmpty()) {
                value$iv2 = new Function2() {
                    @Override
                    public final Object invoke(Object clickedUrl, Object digest) {
                        return DoubleTileBannerKt.DoubleTileBanner$handleSelection(onSelection, finalUrl, mappedBanner, (String) clickedUrl, (String) digest);
                    }
                };
                $composer2.updateRememberedValue(value$iv2);
            }

            Function2<String, String, Unit> selectionHandler = (Function2<String, String, Unit>) value$iv2;
            // Passes the remembered handlers rather than onClick and onSelection, so the caller
            // always receives the banner's URL and track id as fallbacks.
            AdvertisingBannerContentKt.AdvertisingBannerContentImpl(bannerViewState, "double_tile_banner", enabled, androidx.compose.ui.r.of(modifier), clickHandler, selectionHandler, null, null, true, androidx.compose.runtime.r.of($composer2), (($dirty >> 9) & 896) | 114819120 | (($dirty >> 9) & 7168), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // endRestartGroup returns null when no restart is needed; otherwise the scope reruns the
        // whole function through DoubleTileBannerWrapper, using the modifier as resolved above.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier restartModifier = modifier;
            endRestartGroup.updateScope((nextComposer, nextChanged) -> {
                return DoubleTileBannerKt.DoubleTileBannerWrapper(banner, placement, onClick, onSelection, bannerMapper, enabled, restartModifier, $changed, $default, nextComposer, nextChanged);
            });
        }
    }

    /**
     * Sends onClick the clicked URL, or the banner URL (possibly "") when the clicked URL is null,
     * plus the mapped item's track id and the banner deeplink. The track id stays null when
     * mapping failed, and digest and ignored are dropped. Example: (null, d, x) with url "u" sends
     * ("u", trackId, deeplink).
     */
    public static final Unit DoubleTileBanner$handleClick(Function3 onClick, String safeUrl, BannerImageItem mappedBanner, ProductsAdBanner banner, String clickedUrl, String digest, String ignored) {
        onClick.invoke(clickedUrl != null ? clickedUrl : safeUrl, mappedBanner != null ? mappedBanner.getTrackId() : null, banner.getDeeplink());
        return Unit.INSTANCE;
    }

    /**
     * Same URL fallback and track id as handleClick, but with no deeplink; digest is dropped.
     */
    public static final Unit DoubleTileBanner$handleSelection(Function2 onSelection, String safeUrl, BannerImageItem mappedBanner, String clickedUrl, String digest) {
        onSelection.invoke(clickedUrl != null ? clickedUrl : safeUrl, mappedBanner != null ? mappedBanner.getTrackId() : null);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the original arguments and the scope's composer, with $changed | 1 passed through
     * updateChangedFlags.
     */
    public static Unit DoubleTileBannerWrapper(ProductsAdBanner banner, AdPlacement placement, Function3 onClick, Function2 onSelection, AdvertBannerMapper bannerMapper, boolean enabled, Modifier modifier, int $changed, int $default, Composer composer, int i) {
        DoubleTileBanner(banner, placement, onClick, (Function2<? super String, ? super String, Unit>) onSelection, bannerMapper, enabled, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
