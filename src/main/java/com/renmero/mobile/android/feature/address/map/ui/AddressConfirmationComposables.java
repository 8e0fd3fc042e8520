/*
 * Holds shared composable lambdas for the confirmation screen: a warning banner item that
 * confirmationListContent adds when showWarning is set, and two preview renderers. Each preview
 * creates its no-op callbacks once, then calls AddAddressConfirmationScreen with the preview
 * address and fields, the description "Save address", the warning and map turned on, and normal
 * map spacing. The two previews differ only in which trio of no-op methods backs their callbacks.
 * Each lambda's key given to p.b equals the key its body reports to t.m.
 */
package com.renmero.mobile.android.feature.address.map.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AddressConfirmationComposables {

    /**
     * The instance is used only to reach getWarningBannerLambda; every other member is static.
     */
    public static final AddressConfirmationComposables INSTANCE = new AddressConfirmationComposables();

    /**
     * Created once when the class loads. It takes the item, the composer and the change int in the
     * same shape as addressSummaryItem.
     */
    public static Function3 warningBannerLambda = p.b(-1628924705, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            return AddressConfirmationComposables.warningBannerContent((e) obj, (r) obj2, ((Integer) obj3).intValue());
        }
    });

    /**
     * Calls renderPreview; previewLambdaAlt below does the same with renderPreviewAlt.
     */
    public static Function2 previewLambda = p.b(802002552, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return AddressConfirmationComposables.renderPreview((r) obj, ((Integer) obj2).intValue());
        }
    });

    public static Function2 previewLambdaAlt = p.b(685083630, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return AddressConfirmationComposables.renderPreviewAlt((r) obj, ((Integer) obj2).intValue());
        }
    });

    /**
     * Skips everything when r returns false. Its first argument is false only when (changed & 3)
     * == 2, that is, bit 1 is set and bit 0 is clear.
     */
    public static Unit renderPreview(r composer, int changed) {
        if (!composer.r((changed & 3) != 2, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(802002552, changed, -1, "com.renmero.mobile.android.feature.address.map.ui.ComposableSingletons$AddAddressMapConfirmationFragmentKt.lambda$802002552.<anonymous> (AddAddressMapConfirmationFragment.kt:354)");
            }
            GeocodedAddress address = AddAddressConfirmationScreenKt.getPreviewAddress();
            List fields = AddAddressConfirmationScreenKt.getPreviewFields();
            // Each of the three callbacks is created on the first pass, when E returns the
            // r.Companion.a() sentinel, then stored through v and reused afterwards. They are
            // fetched in the same fixed order on every pass.
            Object onFormChange = composer.E();
            if (onFormChange == r.Companion.a()) {
                onFormChange = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return AddressConfirmationComposables.ignoreMapChangeAlt((Map) obj);
                    }
                };
                composer.v(onFormChange);
            }
            Function1 formChangeCallback = (Function1) onFormChange;
            Object onFocusChange = composer.E();
            if (onFocusChange == r.Companion.a()) {
                onFocusChange = new Function2() {
                    @Override
                    public final Object invoke(Object obj, Object obj2) {
                        return AddressConfirmationComposables.ignoreFieldsChangeAlt((String) obj, (String) obj2);
                    }
                };
                composer.v(onFocusChange);
            }
            Function2 focusChangeCallback = (Function2) onFocusChange;
            Object onSecondaryClick = composer.E();
            if (onSecondaryClick == r.Companion.a()) {
                onSecondaryClick = new Function0() {
                    @Override
                    public final Object invoke() {
                        return AddressConfirmationComposables.ignoreSubmitAlt();
                    }
                };
                composer.v(onSecondaryClick);
            }
            // 115043712 is 384+3072+24576+196608+1572864+12582912+100663296, which fills both flag
            // bits in the slots of formContentDescription and the seven parameters after it;
            // GeocodedAddress.$stable fills only the address slot. For the description, (changed &
            // 384) != 0, so no query runs, dirty keeps 384, and (dirty & 896) == 256 is false, so
            // that slot alone does not rebuild the content.
            AddAddressConfirmationScreenKt.AddAddressConfirmationScreen(address, fields, "Save address", true, true, false, formChangeCallback, focusChangeCallback, (Function0) onSecondaryClick, composer, GeocodedAddress.$stable | 115043712);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as renderPreview, but backed by ignoreMapChange, ignoreFieldsChange and
     * ignoreSubmit.
     */
    public static Unit renderPreviewAlt(r composer, int changed) {
        if (!composer.r((changed & 3) != 2, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(685083630, changed, -1, "com.renmero.mobile.android.feature.address.map.ui.ComposableSingletons$AddAddressMapConfirmationFragmentKt.lambda$685083630.<anonymous> (AddAddressMapConfirmationFragment.kt:372)");
            }
            GeocodedAddress address = AddAddressConfirmationScreenKt.getPreviewAddress();
            List fields = AddAddressConfirmationScreenKt.getPreviewFields();
            Object onFormChange = composer.E();
            if (onFormChange == r.Companion.a()) {
                onFormChange = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return AddressConfirmationComposables.ignoreMapChange((Map) obj);
                    }
                };
                composer.v(onFormChange);
            }
            Function1 formChangeCallback = (Function1) onFormChange;
            Object onFocusChange = composer.E();
            if (onFocusChange == r.Companion.a()) {
                onFocusChange = new Function2() {
                    @Override
                    public final Object invoke(Object obj, Object obj2) {
                        return AddressConfirmationComposables.ignoreFieldsChange((String) obj, (String) obj2);
                    }
                };
                composer.v(onFocusChange);
            }
            Function2 focusChangeCallback = (Function2) onFocusChange;
            Object onSecondaryClick = composer.E();
            if (onSecondaryClick == r.Companion.a()) {
                onSecondaryClick = new Function0() {
                    @Override
                    public final Object invoke() {
                        return AddressConfirmationComposables.ignoreSubmit();
                    }
                };
                composer.v(onSecondaryClick);
            }
            AddAddressConfirmationScreenKt.AddAddressConfirmationScreen(address, fields, "Save address", true, true, false, formChangeCallback, focusChangeCallback, (Function0) onSecondaryClick, composer, GeocodedAddress.$stable | 115043712);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Full-width banner item with the theme's item padding on top, the Warning type,
     * AlertBannerState.Hidden and text from ResourceIds.addressConfirmationWarning. It is skipped
     * when (changed & 17) == 16.
     */
    public static Unit warningBannerContent(e item, r composer, int changed) {
        if (!composer.r((changed & 17) != 16, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(-1628924705, changed, -1, "com.renmero.mobile.android.feature.address.map.ui.ComposableSingletons$AddAddressMapConfirmationFragmentKt.lambda$-1628924705.<anonymous> (AddAddressMapConfirmationFragment.kt:292)");
            }
            androidx.compose.ui.r bannerModifier = e3.q(a4.h(androidx.compose.ui.r.M0, 0.0f, 1, null), 0.0f, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemPadding(), 0.0f, 0.0f, 13, null);
            SaltAlertBanner.AlertBannerContent(androidx.compose.ui.res.h.c(ResourceIds.addressConfirmationWarning, composer, 0), bannerModifier, AlertBannerType.Warning, AlertBannerState.Hidden.INSTANCE, composer, 3456, 0);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op callbacks that ignore their arguments and return Unit. The plain trio backs
     * renderPreviewAlt and the Alt trio backs renderPreview.
     */
    public static final Unit ignoreMapChange(Map values) {
        return Unit.INSTANCE;
    }

    public static final Unit ignoreFieldsChange(String first, String second) {
        return Unit.INSTANCE;
    }

    public static final Unit ignoreSubmit() {
        return Unit.INSTANCE;
    }

    public static final Unit ignoreMapChangeAlt(Map values) {
        return Unit.INSTANCE;
    }

    public static final Unit ignoreFieldsChangeAlt(String first, String second) {
        return Unit.INSTANCE;
    }

    public static final Unit ignoreSubmitAlt() {
        return Unit.INSTANCE;
    }

    /**
     * Read by confirmationListContent, which adds the banner only when showWarning is true.
     */
    public final Function3 getWarningBannerLambda() {
        return warningBannerLambda;
    }
}
