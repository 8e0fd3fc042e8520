/*
 * Renders the action area for a product integration, chosen by the type of its
 * ProductIntegrationState. ButtonsWithText rejects null callbacks, draws nothing for a null state
 * and otherwise hands everything to ButtonsWithTextContent. That composable builds a column on the
 * theme background and adds a block for each state type it matches: WebViewUnavailable shows the
 * state's text with an action button and a remove button, TechnicalFailure shows keep and remove
 * buttons, and Saved shows one button calling onSavedClick. Both composables compute argument
 * codes from changed and register a restart lambda that re-runs them with the captured arguments.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui.compose;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.pharmacyform.ui.model.ProductIntegrationState;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class PharmacyBottomSection {
  // Re-runs ButtonsWithTextContent when its restart scope is invalidated.
  public static Unit buttonsWithTextContentRestart(
      ProductIntegrationState pharmacyPayload,
      Function0 onSavedClick,
      Function0 onCancelClick,
      Function0 onConfirmClick,
      int changed,
      r composer,
      int force
  ) {
    // force is ignored; changed is passed through w3.a with bit 0 set.
    ButtonsWithTextContent(pharmacyPayload, onSavedClick, onCancelClick, onConfirmClick, composer, w3.a(changed | 1));
    return Unit.INSTANCE;
  }

  // Re-runs ButtonsWithText when its restart scope is invalidated.
  public static Unit buttonsWithTextRestart(
      ProductIntegrationState pharmacyPayload,
      Function0 onSavedClick,
      Function0 onCancelClick,
      Function0 onConfirmClick,
      int changed,
      r composer,
      int force
  ) {
    // force is ignored; changed is passed through w3.a with bit 0 set.
    ButtonsWithText(pharmacyPayload, onSavedClick, onCancelClick, onConfirmClick, composer, w3.a(changed | 1));
    return Unit.INSTANCE;
  }

  /**
   * Argument slots in changed: payload under mask 6, with bit 3 choosing how it is compared;
   * onSavedClick under 48, onCancelClick under 384, onConfirmClick under 3072.
   */
  public static final void ButtonsWithText(
      final ProductIntegrationState pharmacyPayload,
      final Function0 onSavedClick,
      final Function0 onCancelClick,
      final Function0 onConfirmClick,
      androidx.compose.runtime.r composer,
      final int changed
  ) {
    // getClass() throws NullPointerException for a null callback; the payload is left unchecked
    // because null is handled below as "draw nothing".
    onSavedClick.getClass();
    onCancelClick.getClass();
    onConfirmClick.getClass();
    androidx.compose.runtime.r restartGroup = composer.h(1829570195);
    int dirty = changed;
    if ((changed & 6) == 0) {
      // Bit 3 of changed picks the comparison: clear calls W, set calls G. Either way the slot
      // gets 4 on true and 2 on false.
      dirty |= (((changed & 8) == 0 ? restartGroup.W(pharmacyPayload) : restartGroup.G(pharmacyPayload)) ? 4 : 2);
    }
    if ((changed & 48) == 0) {
      dirty |= (restartGroup.G(onSavedClick) ? 32 : 16);
    }
    if ((changed & 384) == 0) {
      dirty |= (restartGroup.G(onCancelClick) ? 256 : 128);
    }
    if ((changed & 3072) == 0) {
      dirty |= (restartGroup.G(onConfirmClick) ? 2048 : 1024);
    }
    // 1171 is 0x493, bit 0 plus bits 1, 4, 7 and 10, and the body is skipped only on 1170.
    // Example: codes 2, 16, 128 and 1024 with bit 0 clear skip, while a payload code of 4 runs it.
    if (restartGroup.r((dirty & 1171) != 1170, dirty & 1)) {
      if (t.j()) {
        t.m(1829570195, dirty, -1, "com.renmero.mobile.android.feature.pharmacyform.ui.compose.ButtonsWithText (BottomView.kt:26)");
      }
      // A null payload still opens and closes a keyed X/R group, with a key different from the
      // non-null branch.
      if (pharmacyPayload == null) {
        restartGroup.X(1590863227);
        restartGroup.R();
      } else {
        restartGroup.X(1590863228);
        // The payload slot gets ProductIntegrationState.$stable instead of the computed code. The
        // callback slots (112, 896, 7168) pass through as they are, since both composables list
        // their arguments in the same order.
        ButtonsWithTextContent(pharmacyPayload, onSavedClick, onCancelClick, onConfirmClick, restartGroup, ProductIntegrationState.$stable | (dirty & 112) | (dirty & 896) | (dirty & 7168));
        restartGroup.R();
      }
      if (t.j()) {
        t.l();
      }
    } else {
      restartGroup.N();
    }
    // Captures changed, not dirty, so a restart computes every code again.
    final s4 scope = restartGroup.l();
    if (scope != null) {
      scope.a((restartComposer, force) -> buttonsWithTextRestart(pharmacyPayload, onSavedClick, onCancelClick, onConfirmClick, changed, restartComposer, force));
    }
  }

  /**
   * Column on the theme background with medium spacing from SaltTheme. It holds one block per
   * matching state type, each an X/R group with its own key; a non-matching type gets an empty
   * group instead. The slot layout of changed matches ButtonsWithText.
   */
  public static final void ButtonsWithTextContent(
      final ProductIntegrationState pharmacyPayload,
      final Function0 onSavedClick,
      final Function0 onCancelClick,
      final Function0 onConfirmClick,
      androidx.compose.runtime.r composer,
      final int changed
  ) {
    int dirty = changed;
    final androidx.compose.runtime.r rVar = composer.h(-1430001370);
    if ((changed & 6) == 0) {
      dirty = (((changed & 8) == 0 ? rVar.W(pharmacyPayload) : rVar.G(pharmacyPayload)) ? 4 : 2) | changed;
    }
    if ((changed & 48) == 0) {
      dirty |= (rVar.G(onSavedClick) ? 32 : 16);
    }
    if ((changed & 384) == 0) {
      dirty |= (rVar.G(onCancelClick) ? 256 : 128);
    }
    if ((changed & 3072) == 0) {
      dirty |= (rVar.G(onConfirmClick) ? 2048 : 1024);
    }
    // The same skip test as ButtonsWithText: skipped only when the masked value equals 1170.
    if (rVar.r((dirty & 1171) != 1170, dirty & 1)) {
      if (t.j()) {
        t.m(-1430001370, dirty, -1, "com.renmero.mobile.android.feature.pharmacyform.ui.compose.ButtonsWithTextContent (BottomView.kt:43)");
      }
      final androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
      final androidx.compose.ui.r fillWidth = a4.h(modifierCompanion, 0.0f, 1, null);
      final SaltTheme saltTheme = SaltTheme.INSTANCE;
      final androidx.compose.ui.r modifier = e3.m(j.d(fillWidth, saltTheme.getColors(rVar, 6).getBackground(), null, 2, null), saltTheme.getSpacing(rVar, 6).getMedium());
      final z0 measurePolicy = androidx.compose.foundation.layout.g0.a(androidx.compose.foundation.layout.k.a.k(),
          androidx.compose.ui.c.a.k(), rVar, 0);
      final int hashCode = Long.hashCode(m.b(rVar, 0));
      final androidx.compose.runtime.f0 localMap = rVar.t();
      final androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(rVar, modifier);
      final androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
      final Function0 constructor = node.k();
      if (rVar.k() == null) {
        m.d();
      }
      rVar.J();
      if (rVar.f()) {
        rVar.M(constructor);
      }
      else {
        rVar.u();
      }
      final androidx.compose.runtime.r updater = b6.c(rVar);
      b6.g(updater, measurePolicy, node.m());
      b6.g(updater, localMap, node.o());
      b6.g(updater, hashCode, node.l());
      b6.f(updater, node.j());
      b6.g(updater, materializedModifier, node.n());
      final k0 columnScope = k0.a;
      // The three instanceof checks are separate, not else-if, and a payload of any other type
      // leaves the column empty.
      if (pharmacyPayload instanceof ProductIntegrationState.WebViewUnavailable) {
        rVar.X(1554955038);
        final androidx.compose.ui.r textModifier = a4.h(modifierCompanion, 0.0f, 1, null);
        sd.h(((ProductIntegrationState.WebViewUnavailable) pharmacyPayload).getContent(), textModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            saltTheme.getTypography(rVar, 6).getBody(), rVar, 48, 0, 131068);
        d4.a(a4.i(modifierCompanion, saltTheme.getSpacing(rVar, 6).getMedium()), rVar, 0);
        final String primaryLabel = androidx.compose.ui.res.h.c(ResourceIds.webview_unavailable_action, rVar, 0);
        final androidx.compose.ui.r primaryModifier = a4.h(modifierCompanion, 0.0f, 1, null);
        // (dirty >> 6) & 0x70 moves onConfirmClick's code from bits 10-12 into the button's
        // callback slot, so 2048 becomes 32; 0x186 sets both bits of the first and third slots.
        SaltButtonKt.SaltButton(ButtonStyle2.Primary, onConfirmClick, primaryModifier, primaryLabel, null, null, null, false, false, null, null, rVar, ((dirty >> 6) & 0x70) | 0x186, 0, 2032);
        d4.a(a4.i(modifierCompanion, saltTheme.getSpacing(rVar, 6).getSmall()), rVar, 0);
        final androidx.compose.ui.r secondaryModifier = a4.h(modifierCompanion, 0.0f, 1, null);
        final String cancelLabel = androidx.compose.ui.res.h.c(ResourceIds.remove_item, rVar, 0);
        // Shifting by 3 does the same for onCancelClick: 256 becomes 32.
        SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onCancelClick, secondaryModifier, cancelLabel, null, null, null, false, false, null, null, rVar, ((dirty >> 3) & 0x70) | 0x186, 0, 2032);
        rVar.R();
      }
      else {
        rVar.X(1555854534);
        rVar.R();
      }
      // Here the primary keep_item button calls onConfirmClick and the secondary remove_item
      // button calls onCancelClick; remove_item is also wired to onCancelClick in the
      // WebViewUnavailable block.
      if (pharmacyPayload instanceof ProductIntegrationState.TechnicalFailure) {
        rVar.X(1555934824);
        final androidx.compose.ui.r primaryModifier = a4.h(modifierCompanion, 0.0f, 1, null);
        final String primaryLabel = androidx.compose.ui.res.h.c(ResourceIds.keep_item, rVar, 0);
        SaltButtonKt.SaltButton(ButtonStyle2.Primary, onConfirmClick, primaryModifier, primaryLabel, null, null, null, false, false, null, null, rVar, ((dirty >> 6) & 0x70) | 0x186, 0, 2032);
        d4.a(a4.i(modifierCompanion, saltTheme.getSpacing(rVar, 6).getSmall()), rVar, 0);
        final androidx.compose.ui.r secondaryModifier = a4.h(modifierCompanion, 0.0f, 1, null);
        final String cancelLabel = androidx.compose.ui.res.h.c(ResourceIds.remove_item, rVar, 0);
        SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onCancelClick, secondaryModifier, cancelLabel, null, null, null, false, false, null, null, rVar, ((dirty >> 3) & 0x70) | 0x186, 0, 2032);
        rVar.R();
      }
      else {
        rVar.X(1556578694);
        rVar.R();
      }
      if (pharmacyPayload instanceof ProductIntegrationState.Saved) {
        rVar.X(1556647607);
        final androidx.compose.ui.r buttonModifier = a4.h(modifierCompanion, 0.0f, 1, null);
        final String label = androidx.compose.ui.res.h.c(ResourceIds.saved_action, rVar, 0);
        // onSavedClick already sits in bits 4-6, so dirty & 0x70 needs no shift.
        SaltButtonKt.SaltButton(ButtonStyle2.Primary, onSavedClick, buttonModifier, label, null, null, null, false, false, null, null, rVar, (dirty & 0x70) | 0x186, 0, 2032);
        rVar.R();
      }
      else {
        rVar.X(1556917958);
        rVar.R();
      }
      rVar.x();
      if (t.j()) {
        t.l();
      }
    }
    else {
      rVar.N();
    }
    // The restart lambda passes the original changed, so codes are rebuilt on every restart.
    final s4 scope = rVar.l();
    if (scope != null) {
      scope.a((restartComposer, force) -> buttonsWithTextContentRestart(pharmacyPayload, onSavedClick, onCancelClick, onConfirmClick, changed, restartComposer, force));
    }
  }
}
