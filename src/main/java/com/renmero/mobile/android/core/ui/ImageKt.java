/*
 * Renders remote images in Compose through Coil 3. RemoteImage resolves defaults for any omitted
 * parameters: the singleton ImageLoader for the current Context, the error painter as fallback,
 * alignment, content scale, an alpha of 1 and CoilImages.getDefaultFilterQuality(). It then passes
 * everything to CoilImages.asyncImage. RemoteShimmerImage builds an ImageRequest for a string
 * model at original size and gives CoilImages.subcomposeAsyncImage a content lambda. That lambda,
 * RemoteShimmerImageContent, reads the painter state through imageState and shows a SaltShimmer
 * wrapping ShimmerPlaceholder, the errorPainter, or the default content. Both composables register
 * a restart lambda that calls updateRemoteImage or updateRemoteShimmerImage with the resolved
 * values and the original flag words.
 */
package com.renmero.mobile.android.core.ui;

import android.content.Context;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.runtime.u5;
import androidx.compose.ui.draw.j;
import androidx.compose.ui.graphics.drawscope.f;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.k;

import coil3.compose.AsyncImagePainter;
import coil3.ImageLoader;
import coil3.size.Size;

import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ImageKt {
    // Picks the content to show for the current painter state.
    public static Unit RemoteShimmerImageContent(d errorPainter, coil3.compose.SubcomposeAsyncImageScope scope, r composer, int changed) {
        // Only the scope's slot (bits 1-3) is filled in here: 4 when composer.W(scope) returns
        // true and 2 otherwise, and only if the caller left that slot at zero (changed & 6 == 0).
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty = (composer.W(scope) ? 4 : 2) | changed;
        }
        // The body runs unless bit 0 is clear and dirty & 0x13 equals 18. For example, changed = 0
        // with W(scope) false gives dirty = 2, and 2 & 0x13 = 2, which is not 18, so the body
        // runs.
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                // The key -472151431 matches the one RemoteShimmerImage uses when wrapping this
                // lambda, and the string names its source position.
                t.m(-472151431, dirty, -1, "com.renmero.mobile.android.core.ui.RemoteShimmerImage.<anonymous> (Image.kt:95)");
            }
            // Each branch test below reads painterState again through imageState instead of
            // keeping a single value.
            u5 painterState = m5.b(scope.getPainter().getState(), null, composer, 0, 1);
            // The shimmer is shown only while the state is AsyncImagePainter.State.Loading; every other state falls
            // through to the branches below.
            if (imageState(painterState) instanceof AsyncImagePainter.State.Loading) {
                composer.X(1529011904);
                // The final argument 7 sets bits 0-2 of the defaults word, covering the first
                // three arguments passed as null, 0L and 0. The value 100 and the
                // ShimmerPlaceholder lambda are passed as given.
                SaltShimmer.SaltShimmerContent(null, 0L, 0, 100,
                        p.d(-696893427, true,
                                (Function2<r, Integer, Unit>) (shimmerComposer, shimmerChanged) -> ShimmerPlaceholder(
                                        scope, shimmerComposer, shimmerChanged),
                                composer, 54),
                        composer, 27648, 7);
                composer.R();
            } else if (errorPainter != null && imageState(painterState) instanceof AsyncImagePainter.State.Error) {
                composer.X(1529023365);
                coil3.compose.SubcomposeAsyncImageKt.SubcomposeAsyncImageContent(scope, null, errorPainter, null, null, null, 0.0F, null, false, composer,
                        dirty & 0xe | d.g_3 << 6, 253);
                composer.R();
            } else {
                composer.X(1529025462);
                // The defaults word 255 marks all eight arguments after scope as omitted.
                coil3.compose.SubcomposeAsyncImageKt.SubcomposeAsyncImageContent(scope, null, null, null, null, null, 0.0F, null, false, composer, dirty & 0xe, 255);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for RemoteImage, called from the lambda RemoteImage registers, with the values
     * that call resolved. Bit 0 is ORed into changed before w3.a. That sends RemoteImage into its
     * branch that keeps these values instead of resolving defaults again, provided
     * restartComposer.P() returns false.
     */
    public static Unit updateRemoteImage(androidx.compose.ui.r modifier, Object model, String contentDescription,
            ImageLoader imageLoader, d placeholder, d error, Function1 onLoading, Function1 onSuccess, Function1 onError,
            d fallback, androidx.compose.ui.c alignment, k contentScale, float alpha,
            androidx.compose.ui.graphics.w1 colorFilter, int filterQuality, int changed, int changed1, int defaults,
            r composer, int restartChanged) {
        RemoteImage(modifier, model, contentDescription, imageLoader, placeholder, error, onLoading, onSuccess,
                onError, fallback, alignment, contentScale, alpha, colorFilter, filterQuality, composer,
                androidx.compose.runtime.w3.a(changed | 1), androidx.compose.runtime.w3.a(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for RemoteShimmerImage, built like updateRemoteImage: changed gets bit 0 set,
     * while changed1 and defaults pass through with only w3.a applied to changed1.
     */
    public static Unit updateRemoteShimmerImage(String model, androidx.compose.ui.r modifier, k contentScale,
            String contentDescription, Function1 transform, Function1 onState, androidx.compose.ui.c alignment,
            float alpha, androidx.compose.ui.graphics.w1 colorFilter, int filterQuality, boolean clipToBounds,
            d errorPainter, int changed, int changed1, int defaults, r composer, int restartChanged) {
        RemoteShimmerImage(model, modifier, contentScale, contentDescription, transform, onState, alignment, alpha,
                colorFilter, filterQuality, clipToBounds, errorPainter, composer,
                androidx.compose.runtime.w3.a(changed | 1), androidx.compose.runtime.w3.a(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The defaults word has one bit per parameter position: bit 0 for modifier, then bits 3 to 14
     * for imageLoader through filterQuality. model and contentDescription (positions 1 and 2) have
     * no default bit. changed holds a 3-bit slot per parameter from bit 1 for the first ten
     * parameters, and changed1 does the same for alignment through filterQuality.
     */
    public static final void RemoteImage(androidx.compose.ui.r modifier, Object model, String contentDescription,
            ImageLoader imageLoader, d placeholder, d error, Function1 onLoading, Function1 onSuccess, Function1 onError,
            d fallback, androidx.compose.ui.c alignment, k contentScale, float alpha,
            androidx.compose.ui.graphics.w1 colorFilter, int filterQuality, r composer, int changed, int changed1,
            int defaults) {
        d fallbackValue = fallback;
        // Each slot the caller left at zero is filled below. It gets the higher of its two low
        // bits when the W, G, b or c check returns true, the lower one when the check returns
        // false, and both bits when the parameter is omitted.
        int dirty = changed;
        int dirty1 = changed1;
        r restartComposer = composer.h(920566481);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.r modifierValue;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifierValue = modifier;
        } else if ((changed & 6) == 0) {
            modifierValue = modifier;
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            modifierValue = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(model) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.W(contentDescription) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // imageLoader is tested with G when bit 12 of changed is set and with W otherwise. An
            // omitted imageLoader records the lower bit, 1024, because its default is only picked
            // after the skip test.
            dirty |= (defaults & 8) == 0 && ((changed & 0x1000) == 0 ? restartComposer.W(imageLoader)
                    : restartComposer.G(imageLoader)) ? 2048 : 1024;
        }
        int placeholderDefault = defaults & 0x10;
        if (placeholderDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            // The same pattern applies to placeholder here and to error below: bit 15 or bit 18 of
            // changed chooses G over W.
            dirty |= ((0x8000 & changed) == 0 ? restartComposer.W(placeholder) : restartComposer.G(placeholder))
                    ? 16384 : 8192;
        }
        int errorDefault = defaults & 0x20;
        if (errorDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= ((changed & 0x40000) == 0 ? restartComposer.W(error) : restartComposer.G(error)) ? 131072 : 65536;
        }
        int onLoadingDefault = defaults & 0x40;
        Function1 onLoadingValue;
        if (onLoadingDefault != 0) {
            dirty |= 0x180000;
            onLoadingValue = onLoading;
        } else {
            onLoadingValue = onLoading;
            if ((changed & 0x180000) == 0) {
                dirty |= restartComposer.G(onLoading) ? 1048576 : 524288;
            }
        }
        int onSuccessDefault = defaults & 0x80;
        if (onSuccessDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.G(onSuccess) ? 8388608 : 4194304;
        }
        int onErrorDefault = defaults & 0x100;
        if (onErrorDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.G(onError) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            // As with imageLoader, an omitted fallback records the slot's lower bit, 268435456,
            // and bit 30 of changed chooses G over W.
            dirty |= (defaults & 0x200) == 0 && ((0x40000000 & changed) == 0 ? restartComposer.W(fallback)
                    : restartComposer.G(fallback)) ? 536870912 : 268435456;
        }
        int alignmentDefault = defaults & 0x400;
        if (alignmentDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restartComposer.W(alignment) ? 4 : 2);
        }
        int contentScaleDefault = defaults & 0x800;
        if (contentScaleDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= !restartComposer.W(contentScale) ? 16 : 32;
        }
        int alphaDefault = defaults & 0x1000;
        if (alphaDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= restartComposer.b(alpha) ? 256 : 128;
        }
        int colorFilterDefault = defaults & 0x2000;
        if (colorFilterDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= restartComposer.W(colorFilter) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            // An omitted filterQuality records 8192, the lower bit, because its default is
            // assigned later.
            dirty1 |= (defaults & 0x4000) == 0 && restartComposer.c(filterQuality) ? 16384 : 8192;
        }
        ImageLoader imageLoaderValue;
        d placeholderValue;
        d errorValue;
        Function1 onSuccessValue;
        Function1 onErrorValue;
        androidx.compose.ui.c alignmentValue;
        k contentScaleValue;
        androidx.compose.ui.graphics.w1 colorFilterValue;
        // The body runs unless bit 0 is clear and every slot in both words has its lowest bit set.
        // 0x12492493 picks bit 0 plus the lowest bit of the ten slots starting at bits 1, 4, ...,
        // 28, and 306783378 is 0x12492492, the same pattern without bit 0. For example, a dirty1
        // of 0x2492, where the five trailing parameters all reported false or were omitted, meets
        // the second test, leaving the decision to dirty.
        if (restartComposer.r((dirty & 0x12492493) != 306783378 || (dirty1 & 0x2493) != 9362, dirty & 1)) {
            restartComposer.H();
            // Bit 0 of changed is set by updateRemoteImage, so on such a restart, with P() false,
            // the values resolved by the earlier call are kept. Only the slots of an omitted
            // imageLoader, fallback or filterQuality are cleared.
            if ((changed & 1) != 0 && !restartComposer.P()) {
                restartComposer.N();
                if ((defaults & 8) != 0) {
                    // Zeroing bits 10-12 removes the imageLoader slot from the flags forwarded to
                    // CoilImages.asyncImage.
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x200) != 0) {
                    // 0x8fffffff clears bits 28-30, the fallback slot, so the fallback bits moved
                    // by >> 9 below come out as zero.
                    dirty &= 0x8fffffff;
                }
                if ((defaults & 0x4000) != 0) {
                    dirty1 &= ~0xe000;
                }
                imageLoaderValue = imageLoader;
                onSuccessValue = onSuccess;
                onErrorValue = onError;
                alignmentValue = alignment;
                contentScaleValue = contentScale;
                colorFilterValue = colorFilter;
                placeholderValue = placeholder;
                errorValue = error;
            } else {
                modifierValue = modifierDefault != 0 ? androidx.compose.ui.r.M0 : modifierValue;
                if ((defaults & 8) != 0) {
                    // An omitted imageLoader becomes Coil's singleton loader for the Context cast
                    // from restartComposer.p(...), and its slot is then cleared as in the restart
                    // branch.
                    imageLoaderValue = coil3.SingletonImageLoader.get(
                            (Context) restartComposer.p(androidx.compose.ui.platform.z1.h()));
                    dirty &= ~0x1c00;
                } else {
                    imageLoaderValue = imageLoader;
                }
                colorFilterValue = null;
                placeholderValue = placeholderDefault != 0 ? null : placeholder;
                if (errorDefault != 0) {
                    errorValue = null;
                } else {
                    errorValue = error;
                }
                if (onLoadingDefault != 0) {
                    onLoadingValue = null;
                }
                if (onSuccessDefault != 0) {
                    onSuccessValue = null;
                } else {
                    onSuccessValue = onSuccess;
                }
                if (onErrorDefault != 0) {
                    onErrorValue = null;
                } else {
                    onErrorValue = onError;
                }
                // The fallback painter defaults to the error painter.
                if ((defaults & 0x200) != 0) {
                    dirty &= 0x8fffffff;
                    // errorValue is already resolved at this point, so omitting both error and
                    // fallback leaves the fallback null.
                    fallbackValue = errorValue;
                }
                alignmentValue = alignmentDefault != 0 ? androidx.compose.ui.c.a_5.e() : alignment;
                if (contentScaleDefault != 0) {
                    contentScaleValue = k.a_5.d();
                } else {
                    contentScaleValue = contentScale;
                }
                if (alphaDefault != 0) {
                    // alpha is reassigned in place so that finalAlpha, and through it the restart
                    // lambda, carries the resolved 1.0F.
                    alpha = 1.0F;
                }
                if (colorFilterDefault == 0) {
                    colorFilterValue = colorFilter;
                }
                if ((defaults & 0x4000) != 0) {
                    // Clearing bits 13-15 of dirty1 removes the filterQuality slot from the second
                    // flags word forwarded below.
                    filterQuality = CoilImages.getDefaultFilterQuality();
                    dirty1 &= ~0xe000;
                }
            }
            restartComposer.y();
            if (t.j()) {
                t.m(920566481, dirty, dirty1, "com.renmero.mobile.android.core.ui.RemoteImage (Image.kt:46)");
            }
            // Remaps slots into asyncImage's parameter order. Model moves from bits 4-6 to 1-3,
            // contentDescription from 7-9 to 4-6, imageLoader from 10-12 to 7-9, and modifier
            // (bits 1-3, shifted left by 9) to 10-12.
            int leadingFlags = dirty >> 3 & 0x3fe | dirty << 9 & 0x1c00;
            int painterStable = d.g_3;
            int shiftedDirty = dirty << 3;
            // The rest of the first flags word follows asyncImage's order. Placeholder (bits
            // 13-15) and error (16-18) stay in place, and fallback moves from 28-30 down to 19-21
            // via >> 9. onLoading, onSuccess and onError each move up one slot via << 3, to bits
            // 22-30. d.g_3 is ORed in at shifts 12, 15 and 18. dirty1 & 0xfffe forwards the five
            // trailing slots without bit 0, and 32768 sets bit 15 of the defaults word, the
            // position of the false argument.
            CoilImages.asyncImage(model, contentDescription, imageLoaderValue, modifierValue, placeholderValue, errorValue,
                    fallbackValue, onLoadingValue, onSuccessValue, onErrorValue, alignmentValue, contentScaleValue,
                    alpha, colorFilterValue, filterQuality, false, restartComposer,
                    leadingFlags | painterStable << 12 | 0xe000 & dirty | painterStable << 15 | 0x70000 & dirty
                    | painterStable << 18 | 0x380000 & dirty >> 9 | 0x1c00000 & shiftedDirty
                    | 0xe000000 & shiftedDirty | shiftedDirty & 0x70000000, dirty1 & 0xfffe, 32768);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
            imageLoaderValue = imageLoader;
            placeholderValue = placeholder;
            errorValue = error;
            onSuccessValue = onSuccess;
            onErrorValue = onError;
            alignmentValue = alignment;
            colorFilterValue = colorFilter;
            contentScaleValue = contentScale;
        }
        // A null result means no restart lambda is registered for this call.
        androidx.compose.runtime.s4 scopeUpdate = restartComposer.l();
        if (scopeUpdate != null) {
            // These copies exist because Java lets a lambda capture only effectively final locals,
            // and modifierValue, onLoadingValue, alpha, filterQuality and others are reassigned
            // above.
            androidx.compose.ui.r finalModifier = modifierValue;
            ImageLoader finalImageLoader = imageLoaderValue;
            d finalPlaceholder = placeholderValue;
            d finalError = errorValue;
            Function1 finalOnLoading = onLoadingValue;
            Function1 finalOnSuccess = onSuccessValue;
            Function1 finalOnError = onErrorValue;
            d finalFallback = fallbackValue;
            androidx.compose.ui.c finalAlignment = alignmentValue;
            k finalContentScale = contentScaleValue;
            float finalAlpha = alpha;
            androidx.compose.ui.graphics.w1 finalColorFilter = colorFilterValue;
            int finalFilterQuality = filterQuality;
            // Re-invokes this composable when its scope is recomposed.
            scopeUpdate.a((Function2<r, Integer, Unit>) (nextComposer, nextChanged) -> updateRemoteImage(
                    finalModifier, model, contentDescription, finalImageLoader, finalPlaceholder, finalError,
                    finalOnLoading, finalOnSuccess, finalOnError, finalFallback, finalAlignment, finalContentScale,
                    finalAlpha, finalColorFilter, finalFilterQuality, changed, changed1, defaults, nextComposer,
                    nextChanged));
        }
    }

    /**
     * Loads model through an image request and draws RemoteShimmerImageContent as the content.
     * That shows a shimmer while the state is AsyncImagePainter.State.Loading and errorPainter, when given, on AsyncImagePainter.State.Error.
     */
    public static final void RemoteShimmerImage(String model, androidx.compose.ui.r modifier, k contentScale,
            String contentDescription, Function1 transform, Function1 onState, androidx.compose.ui.c alignment,
            float alpha, androidx.compose.ui.graphics.w1 colorFilter, int filterQuality, boolean clipToBounds,
            d errorPainter, r composer, int changed, int changed1, int defaults) {
        // The flag scheme matches RemoteImage. model has slot 0 and no default bit, and defaults
        // bits 1 to 11 mark modifier through errorPainter as omitted. clipToBounds and
        // errorPainter use slots 0 and 1 of changed1.
        int dirty = changed;
        r restartComposer = composer.h(173040186);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(model) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        androidx.compose.ui.r modifierValue;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifierValue = modifier;
        } else if ((changed & 0x30) == 0) {
            modifierValue = modifier;
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int contentScaleDefault = defaults & 4;
        k contentScaleValue;
        if (contentScaleDefault != 0) {
            dirty |= 0x180;
            contentScaleValue = contentScale;
        } else if ((changed & 0x180) == 0) {
            contentScaleValue = contentScale;
            dirty |= restartComposer.W(contentScale) ? 256 : 128;
        } else {
            contentScaleValue = contentScale;
        }
        int contentDescriptionDefault = defaults & 8;
        if (contentDescriptionDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.W(contentDescription) ? 2048 : 1024;
        }
        Function1 transformValue;
        // An omitted transform records the lower bit, 8192, because its default is only assigned
        // after the skip test.
        if ((changed & 0x6000) == 0) {
            int transformFlag;
            if ((defaults & 0x10) == 0) {
                transformValue = transform;
                if (restartComposer.G(transform)) {
                    transformFlag = 16384;
                } else {
                    transformFlag = 8192;
                }
            } else {
                transformValue = transform;
                transformFlag = 8192;
            }
            dirty |= transformFlag;
        } else {
            transformValue = transform;
        }
        int onStateDefault = defaults & 0x20;
        Function1 onStateValue;
        if (onStateDefault != 0) {
            dirty |= 0x30000;
            onStateValue = onState;
        } else {
            onStateValue = onState;
            if ((changed & 0x30000) == 0) {
                dirty |= restartComposer.G(onState) ? 131072 : 65536;
            }
        }
        int alignmentDefault = defaults & 0x40;
        androidx.compose.ui.c alignmentValue;
        if (alignmentDefault != 0) {
            dirty |= 0x180000;
            alignmentValue = alignment;
        } else {
            alignmentValue = alignment;
            if ((changed & 0x180000) == 0) {
                dirty |= restartComposer.W(alignment) ? 1048576 : 524288;
            }
        }
        int alphaDefault = defaults & 0x80;
        if (alphaDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.b(alpha) ? 8388608 : 4194304;
        }
        int colorFilterDefault = defaults & 0x100;
        if (colorFilterDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.W(colorFilter) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= (defaults & 0x200) == 0 && restartComposer.c(filterQuality) ? 536870912 : 268435456;
        }
        int clipToBoundsDefault = defaults & 0x400;
        int dirty1;
        if (clipToBoundsDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            // clipToBounds is tested with restartComposer.a; an omitted one takes both low bits,
            // 6.
            dirty1 = changed1 | (restartComposer.a(clipToBounds) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int errorPainterDefault = defaults & 0x800;
        if (errorPainterDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= ((changed1 & 0x40) == 0 ? restartComposer.W(errorPainter) : restartComposer.G(errorPainter))
                    ? 32 : 16;
        }
        d errorPainterValue;
        String contentDescriptionValue;
        androidx.compose.ui.graphics.w1 colorFilterValue;
        // Skips only when bit 0 is clear, every slot in dirty shows its lowest bit, and dirty1 &
        // 0x13 equals 18, meaning both the clipToBounds and errorPainter slots show their lowest
        // bit.
        if (restartComposer.r((dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18, dirty & 1)) {
            restartComposer.H();
            // On a restart from updateRemoteShimmerImage the caller's resolved values are kept.
            // Only the slots of an omitted transform (bits 13-15) and filterQuality (bits 28-30)
            // are cleared.
            if ((changed & 1) != 0 && !restartComposer.P()) {
                restartComposer.N();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x200) != 0) {
                    dirty &= 0x8fffffff;
                }
                contentDescriptionValue = contentDescription;
                colorFilterValue = colorFilter;
                errorPainterValue = errorPainter;
            } else {
                modifierValue = modifierDefault != 0 ? androidx.compose.ui.r.M0 : modifierValue;
                contentScaleValue = contentScaleDefault != 0 ? k.a_5.d() : contentScaleValue;
                errorPainterValue = null;
                contentDescriptionValue = contentDescriptionDefault != 0 ? null : contentDescription;
                if ((defaults & 0x10) != 0) {
                    // An omitted transform becomes Coil's AsyncImagePainter default transform.
                    transformValue = AsyncImagePainter.Companion.getDefaultTransform();
                    dirty &= ~0xe000;
                }
                if (onStateDefault != 0) {
                    onStateValue = null;
                }
                if (alignmentDefault != 0) {
                    alignmentValue = androidx.compose.ui.c.a_5.e();
                }
                alpha = alphaDefault != 0 ? 1.0F : alpha;
                colorFilterValue = colorFilterDefault != 0 ? null : colorFilter;
                if ((defaults & 0x200) != 0) {
                    filterQuality = CoilImages.getDefaultFilterQuality();
                    dirty &= 0x8fffffff;
                }
                clipToBounds = clipToBoundsDefault != 0 ? true : clipToBounds;
                if (errorPainterDefault == 0) {
                    errorPainterValue = errorPainter;
                }
            }
            restartComposer.y();
            if (t.j()) {
                t.m(173040186, dirty, dirty1, "com.renmero.mobile.android.core.ui.RemoteShimmerImage (Image.kt:78)");
            }
            // A new request is built on every run of the body from the current Context, using size
            // Size.ORIGINAL and model.
            coil3.request.ImageRequest imageRequest = new coil3.request.ImageRequest.Builder(
                    (Context) restartComposer.p(androidx.compose.ui.platform.z1.h())).size(coil3.size.Size.ORIGINAL).data(model).build();
            // A separate local holds the resolved painter, because errorPainterValue is assigned
            // in two places and so cannot be captured by the lambda.
            d shownErrorPainter = errorPainterValue;
            // The content lambda uses key -472151431, the same key RemoteShimmerImageContent
            // reports with its source string.
            androidx.compose.runtime.internal.f content = p.d(-472151431, true,
                    (Function3) (contentScope, contentComposer, contentChanged) -> RemoteShimmerImageContent(
                            shownErrorPainter, (coil3.compose.SubcomposeAsyncImageScope) contentScope, (r) contentComposer,
                            (Integer) contentChanged),
                    restartComposer, 54);
            int shiftedDirty = dirty >> 3;
            // Flags are rearranged into subcomposeAsyncImage's order. contentDescription moves
            // from slot 3 to 1 (>> 6) and modifier from 1 to 2 (<< 3). transform, onState and
            // alignment each move down one slot (>> 3), and contentScale moves from slot 2 to 6
            // (<< 12). alpha, colorFilter and filterQuality stay at slots 7 to 9, and slot 0 stays
            // zero for the request. In the second word, clipToBounds keeps slot 0 and the content
            // lambda gets 0x30.
            CoilImages.subcomposeAsyncImage(imageRequest, contentDescriptionValue, modifierValue, transformValue, onStateValue, alignmentValue,
                    contentScaleValue, alpha, colorFilterValue, filterQuality, clipToBounds, content, restartComposer,
                    dirty >> 6 & 0x70 | dirty << 3 & 0x380 | shiftedDirty & 0x1c00 | 0xe000 & shiftedDirty
                    | shiftedDirty & 0x70000 | dirty << 12 & 0x380000 | 0x1c00000 & dirty | 0xe000000 & dirty
                    | dirty & 0x70000000, dirty1 & 0xe | 0x30, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
            contentDescriptionValue = contentDescription;
            colorFilterValue = colorFilter;
            errorPainterValue = errorPainter;
        }
        androidx.compose.runtime.s4 scopeUpdate = restartComposer.l();
        if (scopeUpdate != null) {
            // Copied into effectively final locals for capture by the restart lambda, as in
            // RemoteImage.
            androidx.compose.ui.r finalModifier = modifierValue;
            k finalContentScale = contentScaleValue;
            String finalContentDescription = contentDescriptionValue;
            Function1 finalTransform = transformValue;
            Function1 finalOnState = onStateValue;
            androidx.compose.ui.c finalAlignment = alignmentValue;
            float finalAlpha = alpha;
            androidx.compose.ui.graphics.w1 finalColorFilter = colorFilterValue;
            int finalFilterQuality = filterQuality;
            boolean finalClipToBounds = clipToBounds;
            d finalErrorPainter = errorPainterValue;
            // Re-invokes this composable when its scope is recomposed.
            scopeUpdate.a((Function2<r, Integer, Unit>) (nextComposer, nextChanged) -> updateRemoteShimmerImage(
                    model, finalModifier, finalContentScale, finalContentDescription, finalTransform, finalOnState,
                    finalAlignment, finalAlpha, finalColorFilter, finalFilterQuality, finalClipToBounds,
                    finalErrorPainter, changed, changed1, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Each call reads state.getValue() again; RemoteShimmerImageContent calls it in both of its
     * branch tests.
     */
    public static final AsyncImagePainter.State imageState(u5 state) {
        // Throws ClassCastException if the state holds anything other than an AsyncImagePainter.State.
        return (AsyncImagePainter.State) state.getValue();
    }

    /**
     * Shimmer content shown while loading. Its modifier starts from scope.matchParentSize and is
     * then passed through j.a with SaltTheme's default shape and through foundation.j.d with
     * SaltTheme's skeleton color.
     */
    public static final Unit ShimmerPlaceholder(coil3.compose.SubcomposeAsyncImageScope scope, r composer, int changed) {
        // Runs unless bit 0 of changed is clear and the low two bits equal 2.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-696893427, changed, -1,
                        "com.renmero.mobile.android.core.ui.RemoteShimmerImage.<anonymous>.<anonymous> (Image.kt:98)");
            }
            androidx.compose.ui.r placeholderModifier = androidx.compose.ui.r.of(scope.matchParentSize(androidx.compose.ui.r.M0));
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.foundation.layout.t.b(androidx.compose.foundation.j.d(
                    j.a(placeholderModifier, theme.getShapes(composer, 6).getDefault()),
                    theme.getColors(composer, 6).getSkeleton(), null, 2, null), composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
