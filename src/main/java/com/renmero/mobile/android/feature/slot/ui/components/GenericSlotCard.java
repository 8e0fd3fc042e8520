/*
 * Draws a slot card from a GenericSlotCardState in one of two arrangements. genericSlotCard takes
 * a size class, or gets one from the hosting Activity, and wraps the content in a SaltBox. It
 * hands the state, the enabled flag and the CTA callback through compactCardContent or
 * bigCardContent to compactGenericSlotCard or bigGenericSlotCard. Each arrangement shows the icon
 * and title, and shows price, description, alert and button only when their getters return
 * non-null; pressing the button passes the impression's slot id to onCtaClick. Each card method
 * builds a "dirty" mask from changed and defaults, and finally passes scope.a a lambda that
 * re-enters it through its update method.
 */
package com.renmero.mobile.android.feature.slot.ui.components;

import android.app.Activity;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d1;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.p1;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.layout.z;
import androidx.compose.material3.sd;
import androidx.compose.material3.windowsizeclass.c;
import androidx.compose.material3.windowsizeclass.d;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.ui.AlertUiModel;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.feature.slot.ui.model.GenericSlotCardState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Slot card composables; the card picks a compact or a big layout from the window width class.
 */
public abstract class GenericSlotCard {
  /**
   * Used only as the icon argument: once to a4.q in the big arrangement and twice, as both values,
   * to a4.s in the compact one. Despite its name it does not reach any e3.q call in this file.
   */
  public static final float cardPadding = h.g(18.0F);

  /**
   * SaltBox content for the big arrangement, built in genericSlotCard. The key -124691820 passed
   * to androidx.compose.runtime.internal.p.d there matches the trace key below, so the two must
   * change together.
   */
  public static Unit bigCardContent(GenericSlotCardState state, boolean enabled, Function1 onCtaClick, y boxScope, r composer, int changed) {
    // (changed & 0x11) != 16 is false only when bit 4 is set and bit 0 is clear. For example,
    // changed = 16 gives false, while 17 or 0 gives true. When it is false, only composer.N()
    // runs.
    if (composer.r((changed & 0x11) != 16, changed & 1)) {
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.m(-124691820, changed, -1,
            "com.renmero.mobile.android.feature.slot.ui.components.GenericSlotCard.<anonymous> (GenericSlotCard.kt:76)");
      }
      // The defaults value 2 sets only the modifier bit, so bigGenericSlotCard replaces the null
      // modifier with androidx.compose.ui.r.M0. Enabled and onCtaClick are passed as given.
      bigGenericSlotCard(state, null, enabled, onCtaClick, composer, GenericSlotCardState.$stable, 2);
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.l();
      }
    }
    else {
      composer.N();
    }
    return Unit.INSTANCE;
  }

  /**
   * Re-entry target for bigGenericSlotCard's final scope.a lambda. It passes the caller's original
   * changed with bit 0 set through w3.a, together with the original defaults, not the dirty mask.
   */
  public static Unit updateBigGenericSlotCard(GenericSlotCardState state, androidx.compose.ui.r modifier, boolean enabled, Function1 onCtaClick, int changed, int defaults, r composer, int force) {
    bigGenericSlotCard(state, modifier, enabled, onCtaClick, composer, w3.a(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  /**
   * Re-entry target after a normal pass of genericSlotCard. It forwards exactly like
   * updateGenericSlotCardAlt.
   */
  public static Unit updateGenericSlotCard(GenericSlotCardState state, androidx.compose.ui.r modifier, boolean enabled, Function1 onCtaClick, c windowSizeClass, int changed, int defaults, r composer, int force) {
    genericSlotCard(state, modifier, enabled, onCtaClick, windowSizeClass, composer, w3.a(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  /**
   * Re-entry target used on the early return in genericSlotCard when no Activity is found. There
   * the size class it receives is null.
   */
  public static Unit updateGenericSlotCardAlt(GenericSlotCardState state, androidx.compose.ui.r modifier, boolean enabled, Function1 onCtaClick, c windowSizeClass, int changed, int defaults, r composer, int force) {
    genericSlotCard(state, modifier, enabled, onCtaClick, windowSizeClass, composer, w3.a(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  public static Unit updateCompactGenericSlotCard(GenericSlotCardState state, androidx.compose.ui.r modifier, boolean enabled, Function1 onCtaClick, int changed, int defaults, r composer, int force) {
    compactGenericSlotCard(state, modifier, enabled, onCtaClick, composer, w3.a(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  /**
   * Bridge between the Function3 built in bigGenericSlotCard and the content body in
   * bigGenericSlotCardContent$lambda$4$lambda$3.
   */
  public static Unit bigGenericSlotCardContent$lambda$4(GenericSlotCardState state, p1 flowScope, r composer, int changed) {
    return bigGenericSlotCardContent$lambda$4$lambda$3(state, flowScope, composer, changed);
  }

  /**
   * SaltBox content for the compact arrangement. Its key -1791610563 appears both here and in the
   * p.d call in genericSlotCard.
   */
  public static Unit compactCardContent(GenericSlotCardState state, boolean enabled, Function1 onCtaClick, y boxScope, r composer, int changed) {
    if (composer.r((changed & 0x11) != 16, changed & 1)) {
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.m(-1791610563, changed, -1,
            "com.renmero.mobile.android.feature.slot.ui.components.GenericSlotCard.<anonymous> (GenericSlotCard.kt:69)");
      }
      // As in bigCardContent, the defaults value 2 makes compactGenericSlotCard substitute
      // androidx.compose.ui.r.M0 for the null modifier.
      compactGenericSlotCard(state, null, enabled, onCtaClick, composer, GenericSlotCardState.$stable, 2);
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.l();
      }
    }
    else {
      composer.N();
    }
    return Unit.INSTANCE;
  }

  /**
   * Big arrangement: a single outer node holds the flow of icon and texts, then the optional
   * alert, then the optional button. The dirty mask gives each parameter a three-bit field: state
   * 0xe, modifier 0x70, enabled 0x380, onCtaClick 0x1c00. Each field gets its higher marker when
   * group.W, group.G or group.a returns true and its lower marker otherwise.
   */
  public static final void bigGenericSlotCard(GenericSlotCardState state, androidx.compose.ui.r modifier, boolean enabled, Function1 onCtaClick, r composer, int changed, int defaults) {
    int dirty = changed;
    r group = composer.h(-227124474);
    // Bit 3 of changed picks group.G over group.W for state. For example, changed = 0 with
    // group.W(state) true gives dirty = 4.
    if ((changed & 6) == 0) {
      dirty = (((changed & 8) == 0 ? group.W(state) : group.G(state)) ? 4 : 2) | changed;
    }
    // Bit 1 of defaults stands for the modifier, bit 2 (4) for enabled and bit 3 (8) for
    // onCtaClick. State has no default bit. A set bit writes both markers into its field, for
    // example 0x30 for the modifier.
    int modifierDefault = defaults & 2;
    androidx.compose.ui.r currentModifier;
    if (modifierDefault != 0) {
      dirty |= 0x30;
      currentModifier = modifier;
    }
    else if ((changed & 0x30) == 0) {
      currentModifier = modifier;
      dirty |= group.W(modifier) ? 32 : 16;
    }
    else {
      currentModifier = modifier;
    }
    int enabledDefault = defaults & 4;
    if (enabledDefault != 0) {
      dirty |= 0x180;
    }
    else if ((changed & 0x180) == 0) {
      dirty |= group.a(enabled) ? 256 : 128;
    }
    int onCtaClickDefault = defaults & 8;
    Function1 currentOnCtaClick;
    if (onCtaClickDefault != 0) {
      dirty |= 0xc00;
      currentOnCtaClick = onCtaClick;
    }
    else if ((changed & 0xc00) == 0) {
      currentOnCtaClick = onCtaClick;
      dirty |= group.G(onCtaClick) ? 2048 : 1024;
    }
    else {
      currentOnCtaClick = onCtaClick;
    }
    // 0x493 is 1171 and 1170 is 2 + 16 + 128 + 1024. The test is false only when all four fields
    // hold their lower marker and bit 0 is clear; then the whole body is bypassed for group.N().
    if (group.r((dirty & 0x493) != 1170, dirty & 1)) {
      if (modifierDefault != 0) {
        currentModifier = androidx.compose.ui.r.M0;
      }
      if (enabledDefault != 0) {
        // With the enabled default bit set the card is disabled, so a caller must pass enabled
        // explicitly for a clickable button.
        enabled = false;
      }
      // The default callback is a lambda that ignores its string. It is built only when group.E()
      // returns r.a_5.a(); otherwise the object already returned by group.E() is reused.
      if (onCtaClickDefault != 0) {
        Object remembered = group.E();
        if (remembered == r.a_5.a()) {
          remembered = (Function1<String, Unit>) text -> bigGenericSlotCard$lambda$0(text);
          group.v(remembered);
        }
        currentOnCtaClick = (Function1) remembered;
      }
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.m(-227124474, dirty, -1,
            "com.renmero.mobile.android.feature.slot.ui.components.BigGenericSlotCard (GenericSlotCard.kt:160)");
      }
      // The caller's modifier reaches only this outer node. Every child builds its own modifier
      // from modifierCompanion.
      androidx.compose.ui.r rowModifier = a4.h(currentModifier, 0.0F, 1, null);
      androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
      androidx.compose.ui.c.c_2 verticalAlignment = alignment.l();
      k arrangement = k.a;
      z0 measurePolicy = t3.b(arrangement.j(), verticalAlignment, group, 48);
      int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(group, 0));
      f0 localMap = group.t();
      androidx.compose.ui.r materialized = androidx.compose.ui.m.h(group, rowModifier);
      androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
      Function0 factory = node.k();
      if (group.k() == null) {
        androidx.compose.runtime.m.d();
      }
      // Each group.J() in this file is matched later by one group.x(). Here the match is at the
      // end of the body, after the button.
      group.J();
      if (group.f()) {
        group.M(factory);
      }
      else {
        group.u();
      }
      r updater = b6.c(group);
      b6.g(updater, measurePolicy, node.m());
      b6.g(updater, localMap, node.o());
      b6.g(updater, compositeKeyHash, node.l());
      b6.f(updater, node.j());
      b6.g(updater, materialized, node.n());
      androidx.compose.foundation.layout.w3 rowScope = x3.a_5;
      androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
      SaltTheme theme = SaltTheme.INSTANCE;
      // In every e3.q call in this file, the mask argument clears exactly the bit of the one float
      // passed. For example, 13 is binary 1101 and leaves bit 1 clear for the second float. Key
      // 1928926799 matches the trace key in the flow body.
      d1.h(androidx.compose.foundation.layout.w3.c(rowScope, e3.q(modifierCompanion, 0.0F, theme.getSpacing(group, 6).getItemSpacing(), 0.0F, 0.0F, 13, null),
          1.0F, false, 2, null), null, arrangement.r(theme.getSpacing(group, 6).getItemSpacing()), null, 0, 0,
          androidx.compose.runtime.internal.p.d(1928926799, true,
          (Function3) (flowScope, innerComposer, innerChanged) -> bigGenericSlotCardContent$lambda$4(state, (p1) flowScope, (r) innerComposer, (Integer) innerChanged), group,
          54), group, 1572864, 58);
      AlertUiModel alert = state.getAlert();
      int unchanged;
      // Every group.X(key) here is paired with a group.R() on the same path. Each branch of a null
      // test uses its own key, one apart, for example -1362157136 and -1362157135.
      if (alert == null) {
        group.X(-1362157136);
        group.R();
        // unchanged is 0 on both paths. It is only the fallback operand in the invalid expression
        // of the button branch.
        unchanged = 0;
      }
      else {
        group.X(-1362157135);
        // Uses the section spacing as the first float, hence mask 14 (binary 1110). rowScope.d is
        // given alignment.i(); the button below uses the same construction.
        androidx.compose.ui.r alertModifier = e3.q(rowScope.d(modifierCompanion, alignment.i()), theme.getSpacing(group, 6).getSectionSpacing(), 0.0F, 0.0F, 0.0F, 14, null);
        String message = alert.getMessage();
        AlertBannerType alertType = alert.getType();
        unchanged = 0;
        // The banner receives the alert's message and type as they are, with a freshly constructed
        // Visible state on every pass through this branch.
        SaltAlertBanner.AlertBannerContent(message, alertModifier, alertType, new AlertBannerState.Visible(false, null, 3, null), group, AlertBannerState.Visible.$stable << 9, 0);
        group.R();
      }
      // No label means no button at all, not a disabled one.
      String buttonText = state.getButtonLabel();
      if (buttonText == null) {
        group.X(-1361798714);
        group.R();
      }
      else {
        group.X(-1361798713);
        ButtonStyle2 style = ButtonStyle2.Primary;
        ButtonSize size = ButtonSize.S;
        androidx.compose.ui.r ctaModifier = v6.a(e3.q(rowScope.d(modifierCompanion, alignment.i()), theme.getSpacing(group, 6).getSectionSpacing(), 0.0F, 0.0F, 0.0F, 14, null),
            "generic_slot_card_cta_test_tag");
        // The cached click lambda is rebuilt when the onCtaClick field equals 2048 or the state
        // field equals 4. It is also rebuilt when bit 3 is set and group.G(state) is true, or when
        // group.E() returns r.a_5.a(). For example, state field 2 with onCtaClick field 1024 keeps
        // the old lambda, with its old captures.
        int invalid = ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && group.G(state) ? 1 : unchanged);
        Object remembered = group.E();
        if (invalid != 0 || remembered == r.a_5.a()) {
          Function1 clickHandler = currentOnCtaClick;
          // Copied into a local first so the lambda captures the callback chosen above, including
          // the default no-op.
          remembered = (Function0) () -> bigGenericSlotCard$lambda$11$lambda$10(clickHandler, state);
          group.v(remembered);
        }
        // Shifting dirty left by 15 moves the enabled field from 0x380 to 0x1c00000. For example,
        // marker 256 becomes 0x800000, which lines it up with enabled as the eighth argument.
        SaltButtonKt.SaltButton(style, (Function0) remembered, ctaModifier, buttonText, null, size, null, enabled, false,
            null, null, group, dirty << 15 & 0x1c00000 | 0x30006, 0, 1872);
        group.R();
      }
      // Matches the group.J() of the outer node. The alert and button therefore sit inside it,
      // after the flow.
      group.x();
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.l();
      }
    }
    else {
      group.N();
    }
    // The final values, including the defaulted modifier and callback, are captured into new
    // locals. The lambda still sends the original changed and defaults, so defaults are worked out
    // again on re-entry.
    s4 scope = group.l();
    if (scope != null) {
      androidx.compose.ui.r finalModifier = currentModifier;
      boolean finalEnabled = enabled;
      Function1 finalOnCtaClick = currentOnCtaClick;
      scope.a((nextComposer, nextChanged) -> updateBigGenericSlotCard(state, finalModifier, finalEnabled, finalOnCtaClick, changed, defaults, nextComposer, nextChanged));
    }
  }

  /**
   * Default onCtaClick for bigGenericSlotCard. It discards the slot id and does nothing.
   */
  public static final Unit bigGenericSlotCard$lambda$0(String it) {
    return Unit.INSTANCE;
  }

  /**
   * Body of the flow inside the big card: an icon box, then the title, price and description in
   * that order.
   */
  public static final Unit bigGenericSlotCardContent$lambda$4$lambda$3(GenericSlotCardState state, p1 flowScope, r composer, int changed) {
    // flowScope gets its own field at 0x6. Then (changed & 0x13) != 18 is false only for field 2
    // with bit 4 set and bit 0 clear, for example changed = 18.
    if ((changed & 6) == 0) {
      changed |= composer.W(flowScope) ? 4 : 2;
    }
    if (composer.r((changed & 0x13) != 18, changed & 1)) {
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.m(1928926799, changed, -1,
            "com.renmero.mobile.android.feature.slot.ui.components.BigGenericSlotCard.<anonymous>.<anonymous> (GenericSlotCard.kt:172)");
      }
      androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
      SaltTheme theme = SaltTheme.INSTANCE;
      androidx.compose.ui.r paddedModifier = e3.q(modifierCompanion, 0.0F, 0.0F, theme.getSpacing(composer, 6).getItemSpacing(), 0.0F, 11, null);
      androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
      // The icon box takes alignment.l() through flowScope.d and the item spacing as the third
      // float (mask 11).
      androidx.compose.ui.r imageBoxModifier = flowScope.d(paddedModifier, alignment.l());
      z0 measurePolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
      int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
      f0 localMap = composer.t();
      androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, imageBoxModifier);
      androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
      Function0 factory = node.k();
      if (composer.k() == null) {
        androidx.compose.runtime.m.d();
      }
      composer.J();
      if (composer.f()) {
        composer.M(factory);
      }
      else {
        composer.u();
      }
      r updater = b6.c(composer);
      b6.g(updater, measurePolicy, node.m());
      b6.g(updater, localMap, node.o());
      b6.g(updater, compositeKeyHash, node.l());
      b6.f(updater, node.j());
      b6.g(updater, materialized, node.n());
      z boxScope = z.a;
      // The icon URL is passed without a null check, together with the single cardPadding argument
      // to a4.q.
      ImageKt.RemoteShimmerImage(state.getIconUrl(), a4.q(modifierCompanion, GenericSlotCard.cardPadding), null, null, null, null, null, 0.0F, null, 0, false, null, composer, 48, 0, 4092);
      composer.x();
      // Title is shown without a null test, unlike price and description.
      String title = state.getTitle();
      j4 titleStyle = theme.getTypography(composer, 6).getBody2();
      sd.h(title, e3.q(modifierCompanion, 0.0F, 0.0F, theme.getSpacing(composer, 6).getItemSpacing(), 0.0F, 11, null), 0L, null, 0L, null, null, null, 0L, null,
          null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131068);
      // Price follows the title and is spaced with the section spacing, whereas the compact
      // arrangement uses the item spacing.
      String subtitle = state.getPrice();
      if (subtitle == null) {
        composer.X(-2003525208);
        composer.R();
      }
      else {
        composer.X(-2003525207);
        j4 subtitleStyle = theme.getTypography(composer, 6).getBody2();
        sd.h(subtitle, e3.q(modifierCompanion, 0.0F, 0.0F, theme.getSpacing(composer, 6).getSectionSpacing(), 0.0F, 11, null), 0L, null, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 131068);
        composer.R();
      }
      String caption = state.getDescription();
      if (caption == null) {
        composer.X(-2003262855);
        composer.R();
      }
      else {
        composer.X(-2003262854);
        // No modifier is passed. Every sd.h call here with a null second argument ends with
        // 131070, which is 2 more than the 131068 used with a modifier.
        sd.h(caption, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            theme.getTypography(composer, 6).getBody3(), composer, 0, 0, 131070);
        composer.R();
      }
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.l();
      }
    }
    else {
      composer.N();
    }
    return Unit.INSTANCE;
  }

  /**
   * Reached from the button. It requires getImpression() to be non-null, since no null check is
   * made before getSlotId().
   */
  public static final Unit bigGenericSlotCard$lambda$11$lambda$10(Function1 onCtaClick, GenericSlotCardState state) {
    onCtaClick.invoke(state.getImpression().getSlotId());
    return Unit.INSTANCE;
  }

  /**
   * Compact arrangement: an outer node (columnPolicy) holds a node for rowModifier, which holds
   * the icon box, title and price. The description, alert and button follow as later children of
   * the outer node. Parameter fields and defaults match bigGenericSlotCard bit for bit.
   */
  public static final void compactGenericSlotCard(GenericSlotCardState state, androidx.compose.ui.r modifier, boolean enabled, Function1 onCtaClick, r composer, int changed, int defaults) {
    int dirty = changed;
    r group = composer.h(-1926995799);
    if ((changed & 6) == 0) {
      dirty = (((changed & 8) == 0 ? group.W(state) : group.G(state)) ? 4 : 2) | changed;
    }
    int modifierDefault = defaults & 2;
    androidx.compose.ui.r currentModifier;
    if (modifierDefault != 0) {
      dirty |= 0x30;
      currentModifier = modifier;
    }
    else if ((changed & 0x30) == 0) {
      currentModifier = modifier;
      dirty |= group.W(modifier) ? 32 : 16;
    }
    else {
      currentModifier = modifier;
    }
    int enabledDefault = defaults & 4;
    if (enabledDefault != 0) {
      dirty |= 0x180;
    }
    else if ((changed & 0x180) == 0) {
      dirty |= group.a(enabled) ? 256 : 128;
    }
    int onCtaClickDefault = defaults & 8;
    Function1 currentOnCtaClick;
    if (onCtaClickDefault != 0) {
      dirty |= 0xc00;
      currentOnCtaClick = onCtaClick;
    }
    else if ((changed & 0xc00) == 0) {
      currentOnCtaClick = onCtaClick;
      dirty |= group.G(onCtaClick) ? 2048 : 1024;
    }
    else {
      currentOnCtaClick = onCtaClick;
    }
    // Same test as in bigGenericSlotCard: 1170 is all four lower markers.
    if (group.r((dirty & 0x493) != 1170, dirty & 1)) {
      if (modifierDefault != 0) {
        currentModifier = androidx.compose.ui.r.M0;
      }
      if (enabledDefault != 0) {
        enabled = false;
      }
      if (onCtaClickDefault != 0) {
        Object remembered = group.E();
        if (remembered == r.a_5.a()) {
          // The no-op default is cached the same way as in bigGenericSlotCard, but through its own
          // lambda method.
          remembered = (Function1<String, Unit>) text -> compactGenericSlotCard$lambda$13$lambda$12(text);
          group.v(remembered);
        }
        currentOnCtaClick = (Function1) remembered;
      }
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.m(-1926995799, dirty, -1,
            "com.renmero.mobile.android.feature.slot.ui.components.CompactGenericSlotCard (GenericSlotCard.kt:87)");
      }
      k arrangement = k.a;
      SaltTheme theme = SaltTheme.INSTANCE;
      k.f verticalArrangement = arrangement.r(theme.getSpacing(group, 6).getColumnSpacing());
      androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
      androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
      // The outer node uses the column spacing between children and modifierCompanion, not the
      // caller's modifier.
      z0 columnPolicy = androidx.compose.foundation.layout.g0.a(verticalArrangement, alignment.k(), group, 0);
      int columnKeyHash = Long.hashCode(androidx.compose.runtime.m.b(group, 0));
      f0 columnLocals = group.t();
      androidx.compose.ui.r columnMaterialized = androidx.compose.ui.m.h(group, modifierCompanion);
      androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
      Function0 columnFactory = node.k();
      if (group.k() == null) {
        androidx.compose.runtime.m.d();
      }
      group.J();
      if (group.f()) {
        group.M(columnFactory);
      }
      else {
        group.u();
      }
      r columnUpdater = b6.c(group);
      b6.g(columnUpdater, columnPolicy, node.m());
      b6.g(columnUpdater, columnLocals, node.o());
      b6.g(columnUpdater, columnKeyHash, node.l());
      b6.f(columnUpdater, node.j());
      b6.g(columnUpdater, columnMaterialized, node.n());
      k0 columnScope = k0.a_5;
      // The caller's modifier applies to this inner node, not to the outer one that also holds the
      // description, alert and button.
      androidx.compose.ui.r rowModifier = a4.h(currentModifier, 0.0F, 1, null);
      androidx.compose.ui.c.c_2 verticalAlignment = alignment.i();
      z0 rowPolicy = t3.b(arrangement.j(), verticalAlignment, group, 48);
      int rowKeyHash = Long.hashCode(androidx.compose.runtime.m.b(group, 0));
      f0 rowLocals = group.t();
      androidx.compose.ui.r rowMaterialized = androidx.compose.ui.m.h(group, rowModifier);
      Function0 rowFactory = node.k();
      if (group.k() == null) {
        androidx.compose.runtime.m.d();
      }
      group.J();
      if (group.f()) {
        group.M(rowFactory);
      }
      else {
        group.u();
      }
      r rowUpdater = b6.c(group);
      b6.g(rowUpdater, rowPolicy, node.m());
      b6.g(rowUpdater, rowLocals, node.o());
      b6.g(rowUpdater, rowKeyHash, node.l());
      b6.f(rowUpdater, node.j());
      b6.g(rowUpdater, rowMaterialized, node.n());
      // Mask 11 with the item spacing as the third float, as in the big arrangement's icon box.
      androidx.compose.ui.r imageBoxModifier = e3.q(x3.a_5.d(modifierCompanion, alignment.l()), 0.0F, 0.0F, theme.getSpacing(group, 6).getItemSpacing(), 0.0F, 11, null);
      z0 boxPolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
      int boxKeyHash = Long.hashCode(androidx.compose.runtime.m.b(group, 0));
      f0 boxLocals = group.t();
      androidx.compose.ui.r boxMaterialized = androidx.compose.ui.m.h(group, imageBoxModifier);
      Function0 boxFactory = node.k();
      if (group.k() == null) {
        androidx.compose.runtime.m.d();
      }
      group.J();
      if (group.f()) {
        group.M(boxFactory);
      }
      else {
        group.u();
      }
      r boxUpdater = b6.c(group);
      b6.g(boxUpdater, boxPolicy, node.m());
      b6.g(boxUpdater, boxLocals, node.o());
      b6.g(boxUpdater, boxKeyHash, node.l());
      b6.f(boxUpdater, node.j());
      b6.g(boxUpdater, boxMaterialized, node.n());
      z boxScope = z.a;
      String imageUrl = state.getIconUrl();
      float imageSize = GenericSlotCard.cardPadding;
      // cardPadding is passed twice to a4.s here, against once to a4.q in the big arrangement.
      ImageKt.RemoteShimmerImage(imageUrl, a4.s(modifierCompanion, imageSize, imageSize), null, null, null, null, null, 0.0F, null, 0, false, null, group, 48, 0, 4092);
      // Matches the third group.J(), ending the icon box, so the title is its sibling.
      group.x();
      String title = state.getTitle();
      j4 titleStyle = theme.getTypography(group, 6).getBody2();
      sd.h(title, e3.q(modifierCompanion, 0.0F, 0.0F, theme.getSpacing(group, 6).getItemSpacing(), 0.0F, 11, null), 0L, null, 0L, null, null, null, 0L, null,
          null, 0L, 0, false, 0, 0, null, titleStyle, group, 0, 0, 131068);
      String subtitle = state.getPrice();
      if (subtitle == null) {
        group.X(462793204);
        group.R();
      }
      else {
        group.X(462793205);
        j4 subtitleStyle = theme.getTypography(group, 6).getBody2();
        sd.h(subtitle, e3.q(modifierCompanion, 0.0F, 0.0F, theme.getSpacing(group, 6).getItemSpacing(), 0.0F, 11, null), 0L, null, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, subtitleStyle, group, 0, 0, 131068);
        Unit unit = Unit.INSTANCE;
        group.R();
      }
      // Matches the second group.J(). Everything from the description on is a child of the outer
      // node.
      group.x();
      String caption = state.getDescription();
      if (caption == null) {
        group.X(-1653321027);
        group.R();
      }
      else {
        group.X(-1653321026);
        sd.h(caption, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            theme.getTypography(group, 6).getBody3(), group, 0, 0, 131070);
        Unit unit = Unit.INSTANCE;
        group.R();
      }
      AlertUiModel alert = state.getAlert();
      int unchanged;
      if (alert == null) {
        group.X(-1653165066);
        group.R();
        unchanged = 0;
      }
      else {
        group.X(-1653165065);
        String message = alert.getMessage();
        AlertBannerType alertType = alert.getType();
        unchanged = 0;
        // The banner has no modifier here. The trailing 2, against 0 in the big arrangement, goes
        // with that null.
        SaltAlertBanner.AlertBannerContent(message, null, alertType, new AlertBannerState.Visible(false, null, 3, null), group, AlertBannerState.Visible.$stable << 9, 2);
        Unit unit = Unit.INSTANCE;
        group.R();
      }
      String buttonText = state.getButtonLabel();
      if (buttonText == null) {
        group.X(-1652958141);
        group.R();
      }
      else {
        group.X(-1652958140);
        ButtonStyle2 style = ButtonStyle2.Primary;
        ButtonSize size = ButtonSize.S;
        // The button gets a4.h on modifierCompanion instead of rowScope placement. The string
        // passed to v6.a is the same as in the big arrangement.
        androidx.compose.ui.r ctaModifier = v6.a(a4.h(modifierCompanion, 0.0F, 1, null), "generic_slot_card_cta_test_tag");
        int invalid = ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && group.G(state) ? 1 : unchanged);
        Object remembered = group.E();
        if (invalid != 0 || remembered == r.a_5.a()) {
          Function1 clickHandler = currentOnCtaClick;
          remembered = (Function0) () -> compactGenericSlotCard$lambda$onCtaClick(clickHandler, state);
          group.v(remembered);
        }
        // Same enabled shift as in bigGenericSlotCard. The extra 0x180 against 0x30006 falls in
        // the third argument's field, where ctaModifier is passed.
        SaltButtonKt.SaltButton(style, (Function0) remembered, ctaModifier, buttonText, null, size, null, enabled,
            false, null, null, group, dirty << 15 & 0x1c00000 | 0x30186, 0, 1872);
        Unit unit = Unit.INSTANCE;
        group.R();
      }
      // Matches the first group.J(), closing the outer node after the button.
      group.x();
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.l();
      }
    }
    else {
      group.N();
    }
    s4 scope = group.l();
    if (scope != null) {
      androidx.compose.ui.r finalModifier = currentModifier;
      boolean finalEnabled = enabled;
      Function1 finalOnCtaClick = currentOnCtaClick;
      // Re-enters through updateCompactGenericSlotCard with the same captured values and the
      // original changed and defaults.
      scope.a((nextComposer, nextChanged) -> updateCompactGenericSlotCard(state, finalModifier, finalEnabled, finalOnCtaClick, changed, defaults, nextComposer, nextChanged));
    }
  }

  public static final Unit compactGenericSlotCard$lambda$13$lambda$12(String it) {
    return Unit.INSTANCE;
  }

  /**
   * Same as the big arrangement's handler: onCtaClick gets getImpression().getSlotId(), with no
   * null check on the impression.
   */
  public static final Unit compactGenericSlotCard$lambda$onCtaClick(Function1 onCtaClick, GenericSlotCardState state) {
    onCtaClick.invoke(state.getImpression().getSlotId());
    return Unit.INSTANCE;
  }

  /**
   * Entry point that picks the arrangement. It adds a fifth field for windowSizeClass at 0xe000
   * (markers 8192 and 16384) and bit 4 (0x10) in defaults.
   */
  public static final void genericSlotCard(GenericSlotCardState state, androidx.compose.ui.r modifier, boolean enabled, Function1 onCtaClick, c windowSizeClass, r composer, int changed,
      int defaults) {
    int dirty = changed;
    r group = composer.h(-1018855737);
    if ((changed & 6) == 0) {
      dirty = (((changed & 8) == 0 ? group.W(state) : group.G(state)) ? 4 : 2) | changed;
    }
    int modifierDefault = defaults & 2;
    androidx.compose.ui.r currentModifier;
    if (modifierDefault != 0) {
      dirty |= 0x30;
      currentModifier = modifier;
    }
    else if ((changed & 0x30) == 0) {
      currentModifier = modifier;
      dirty |= group.W(modifier) ? 32 : 16;
    }
    else {
      currentModifier = modifier;
    }
    int enabledDefault = defaults & 4;
    if (enabledDefault != 0) {
      dirty |= 0x180;
    }
    else if ((changed & 0x180) == 0) {
      dirty |= group.a(enabled) ? 256 : 128;
    }
    int onCtaClickDefault = defaults & 8;
    Function1 currentOnCtaClick;
    if (onCtaClickDefault != 0) {
      dirty |= 0xc00;
      currentOnCtaClick = onCtaClick;
    }
    else if ((changed & 0xc00) == 0) {
      currentOnCtaClick = onCtaClick;
      dirty |= group.G(onCtaClick) ? 2048 : 1024;
    }
    else {
      currentOnCtaClick = onCtaClick;
    }
    int windowSizeClassDefault = defaults & 0x10;
    c windowSizeClassArg;
    if (windowSizeClassDefault != 0) {
      dirty |= 0x6000;
      windowSizeClassArg = windowSizeClass;
    }
    else if ((changed & 0x6000) == 0) {
      windowSizeClassArg = windowSizeClass;
      dirty |= group.W(windowSizeClass) ? 16384 : 8192;
    }
    else {
      windowSizeClassArg = windowSizeClass;
    }
    // 0x2493 is 9363, and 9362 adds 8192 to the four lower markers, so all five fields must hold
    // their lower marker for the bypass.
    if (group.r((dirty & 0x2493) != 9362, dirty & 1)) {
      if (modifierDefault != 0) {
        currentModifier = androidx.compose.ui.r.M0;
      }
      if (enabledDefault != 0) {
        enabled = false;
      }
      if (onCtaClickDefault != 0) {
        Object remembered = group.E();
        if (remembered == r.a_5.a()) {
          remembered = (Function1<String, Unit>) text -> genericSlotCard$lambda$6$lambda$5(text);
          group.v(remembered);
        }
        currentOnCtaClick = (Function1) remembered;
      }
      // A defaulted size class becomes null whatever was passed. A non-default null also takes the
      // Activity path below.
      c sizeClass;
      if (windowSizeClassDefault != 0) {
        sizeClass = null;
      }
      else {
        sizeClass = windowSizeClassArg;
      }
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.m(-1018855737, dirty, -1,
            "com.renmero.mobile.android.feature.slot.ui.components.GenericSlotCard (GenericSlotCard.kt:60)");
      }
      // Without a given size class, the one of the hosting activity is used; no activity means nothing is drawn.
      if (sizeClass == null) {
        group.X(132188395);
        // Reads the Activity from the LocalActivity composition local, cast directly to Activity.
        Activity activity = (Activity) group.p(androidx.activity.compose.LocalActivityKt.getLocalActivity());
        if (activity == null) {
          group.R();
          if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
          }
          // Before returning, the trace is ended and the X group is closed. The re-entry lambda
          // gets a null size class and the original defaults, so the lookup runs again on the next
          // pass.
          s4 scope = group.l();
          if (scope != null) {
            androidx.compose.ui.r finalModifier = currentModifier;
            boolean finalEnabled = enabled;
            Function1 finalOnCtaClick = currentOnCtaClick;
            c finalWindowSizeClass = sizeClass;
            scope.a((nextComposer, nextChanged) -> updateGenericSlotCardAlt(state, finalModifier, finalEnabled, finalOnCtaClick, finalWindowSizeClass, changed, defaults, nextComposer, nextChanged));
            return;
          }
          return;
        }
        // windowSizeClassArg is set to null before the size class is taken from the activity. The
        // size class derived here is therefore never captured for re-entry.
        windowSizeClassArg = sizeClass;
        sizeClass = androidx.compose.material3.windowsizeclass.a.a(activity, group, 0);
      }
      else {
        windowSizeClassArg = sizeClass;
        // Opens the group that the shared group.R() below closes on this path.
        group.X(132187961);
      }
      // Closes group 132188395 or 132187961, whichever of the two paths above opened it.
      group.R();
      // Applied to the caller's modifier, or to androidx.compose.ui.r.M0 when defaulted, before it
      // is handed to either SaltBox.
      androidx.compose.ui.r cardModifier = v6.a(currentModifier, "generic_slot_card_test_tag");
      // A true result picks the compact content; any other value of sizeClass.b() picks the big
      // one.
      if (d.k(sizeClass.b(), d.b.d())) {
        group.X(-196918574);
        boolean contentEnabled = enabled;
        Function1 contentOnCtaClick = currentOnCtaClick;
        // The second SaltBox argument is false and the last int is 14. In the big branch it is
        // true, with 48 added to the flags and 12 as the last int, so the boolean and both ints
        // change together.
        SaltBoxKt.SaltBox(cardModifier, false, false, null,
            androidx.compose.runtime.internal.p.d(-1791610563, true,
            (Function3) (boxScope, innerComposer, innerChanged) -> compactCardContent(state, contentEnabled, contentOnCtaClick, (y) boxScope, (r) innerComposer, (Integer) innerChanged),
            group, 54), group, 24576, 14);
        group.R();
      }
      else {
        group.X(-196744168);
        boolean contentEnabled = enabled;
        Function1 contentOnCtaClick = currentOnCtaClick;
        // The content lambda captures enabled and the callback as copied just above, so the
        // defaulted values reach bigGenericSlotCard.
        SaltBoxKt.SaltBox(cardModifier, true, false, null,
            androidx.compose.runtime.internal.p.d(-124691820, true,
            (Function3) (boxScope, innerComposer, innerChanged) -> bigCardContent(state, contentEnabled, contentOnCtaClick, (y) boxScope, (r) innerComposer, (Integer) innerChanged),
            group, 54), group, 24624, 12);
        group.R();
      }
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.l();
      }
    }
    else {
      group.N();
    }
    // Holds the value passed in, or null when the size class came from the Activity.
    c finalWindowSizeClass = windowSizeClassArg;
    s4 scope = group.l();
    if (scope != null) {
      androidx.compose.ui.r finalModifier = currentModifier;
      boolean finalEnabled = enabled;
      Function1 finalOnCtaClick = currentOnCtaClick;
      scope.a((nextComposer, nextChanged) -> updateGenericSlotCard(state, finalModifier, finalEnabled, finalOnCtaClick, finalWindowSizeClass, changed, defaults, nextComposer, nextChanged));
    }
  }

  /**
   * Default onCtaClick for genericSlotCard. The no-op is handed down unchanged to whichever
   * arrangement is drawn.
   */
  public static final Unit genericSlotCard$lambda$6$lambda$5(String it) {
    return Unit.INSTANCE;
  }
}
