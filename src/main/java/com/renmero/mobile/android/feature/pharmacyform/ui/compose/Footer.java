/*
 * Draws a delete-confirmation sheet in Compose. DeleteConfirmationScreen swaps a no-op lambda in
 * for each callback the caller left out. It then wraps DeleteConfirmationScreenContent in
 * OspTheme. That content column shows a bottom-sheet title with back and close callbacks, and
 * under it either a loading block or ConfirmationActions. ConfirmationActions shows a message
 * naming the product, a primary remove_item button and a secondary keep_item button.
 * ConfirmationActions and DeleteConfirmationScreen each build per-argument codes from changed, run
 * their body only when the skip test fails, and register a restart lambda that calls the matching
 * *Restart method with the captured arguments.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui.compose;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.OspThemeKt;
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleKt;
import com.renmero.mobile.android.core.ui.LoadingScreenKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class Footer {
  // Re-runs ConfirmationActions when its restart scope is invalidated.
  public static Unit confirmationActionsRestart(
      String productName,
      Function0 onConfirmClick,
      Function0 onCancelClick,
      int changed,
      r composer,
      int force
  ) {
    // force is not forwarded; changed goes through w3.a with bit 0 set, and the arguments are the
    // ones captured when the scope was registered.
    ConfirmationActions(productName, onConfirmClick, onCancelClick, composer, w3.a(changed | 1));
    return Unit.INSTANCE;
  }

  // Re-runs DeleteConfirmationScreen when its restart scope is invalidated.
  public static Unit deleteConfirmationScreenRestart(
      String productName,
      boolean isLoading,
      Function0 onBackClick,
      Function0 onCloseClick,
      Function0 onConfirmClick,
      Function0 onCancelClick,
      int changed,
      int defaults,
      r composer,
      int force
  ) {
    // defaults is passed back unchanged, so on restart every flagged callback takes the default
    // branch again and the lambda handed in its place is replaced once more.
    DeleteConfirmationScreen(productName, isLoading, onBackClick, onCloseClick, onConfirmClick, onCancelClick, composer, w3.a(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  /**
   * Lays out a column spaced by the theme's medium spacing. In it are the message with productName
   * as its single format argument, a primary remove_item button calling onConfirmClick and a
   * secondary keep_item button calling onCancelClick. changed holds one code per argument: mask
   * 0x6 for productName, 0x30 for onConfirmClick and 0x180 for onCancelClick, with bit 0 read by
   * the skip test.
   */
  public static final void ConfirmationActions(
      final String productName,
      final Function0 onConfirmClick,
      final Function0 onCancelClick,
      androidx.compose.runtime.r composer,
      final int changed
  ) {
    int dirty = changed;
    final androidx.compose.runtime.r restartGroup = composer.h(222749888);
    // A slot the caller left at zero is filled here: 4 when W(productName) is true, else 2; a slot
    // the caller already set keeps its own code.
    if ((changed & 0x6) == 0x0) {
      dirty = (restartGroup.W(productName) ? 4 : 2) | changed;
    }
    if ((changed & 0x30) == 0x0) {
      dirty |= restartGroup.G(onConfirmClick) ? 32 : 16;
    }
    if ((changed & 0x180) == 0x0) {
      dirty |= restartGroup.G(onCancelClick) ? 256 : 128;
    }
    // 0x93 keeps bit 0 plus the low code bit of each slot (bits 1, 4, 7), and the body is skipped
    // only when that gives 0x92. Example: codes 2, 16 and 128 with bit 0 clear give 0x92 and skip,
    // while productName at 4 gives dirty 0x94, masked 0x90, and runs.
    if (restartGroup.r((dirty & 0x93) != 0x92, dirty & 0x1)) {
      if (t.j()) {
        t.m(222749888, dirty, -1, "com.renmero.mobile.android.feature.pharmacyform.ui.compose.ConfirmationActions (DeleteConfirmationScreen.kt:61)");
      }
      final androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
      final SaltTheme saltTheme = SaltTheme.INSTANCE;
      final androidx.compose.ui.r modifier = e3.m(modifierCompanion, saltTheme.getSpacing(restartGroup, 6).getMedium());
      final z0 measurePolicy = androidx.compose.foundation.layout.g0.a(androidx.compose.foundation.layout.k.a.k(),
          androidx.compose.ui.c.a.k(), restartGroup, 0);
      // Long.hashCode folds the long to an int as (int)(v ^ (v >>> 32)).
      final int hashCode = Long.hashCode(m.b(restartGroup, 0));
      final androidx.compose.runtime.f0 localMap = restartGroup.t();
      final androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartGroup, modifier);
      final androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
      final Function0 constructor = node.k();
      if (restartGroup.k() == null) {
        m.d();
      }
      restartGroup.J();
      if (restartGroup.f()) {
        restartGroup.M(constructor);
      }
      else {
        restartGroup.u();
      }
      final androidx.compose.runtime.r updater = b6.c(restartGroup);
      b6.g(updater, measurePolicy, node.m());
      b6.g(updater, localMap, node.o());
      b6.g(updater, hashCode, node.l());
      b6.f(updater, node.j());
      b6.g(updater, materializedModifier, node.n());
      final k0 columnScope = k0.a;
      sd.h(androidx.compose.ui.res.h.d(ResourceIds.delete_confirmation_message, new Object[]{productName}, restartGroup, 0), null, 0L, null, 0L, null, null, null, 0L,
          null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(restartGroup, 6).getBody(), restartGroup, 0, 0, 131070);
      final String confirmationLabel = androidx.compose.ui.res.h.c(ResourceIds.remove_item, restartGroup, 0);
      // dirty & 0x70 copies onConfirmClick's code from bits 4-6 straight into the button's second
      // slot, where it takes its click callback; the 6 sets both bits of the first slot.
      SaltButtonKt.SaltButton(ButtonStyle2.Primary, onConfirmClick,
          a4.h(e3.q(modifierCompanion, 0.0f, saltTheme.getSpacing(restartGroup, 6).getMedium(), 0.0f, 0.0f, 13, null), 0.0f, 1, null), confirmationLabel, null, null, null,
          false, false, null, null, restartGroup, (dirty & 0x70) | 6, 0, 2032);
      final String cancelLabel = androidx.compose.ui.res.h.c(ResourceIds.keep_item, restartGroup, 0);
      // onCancelClick's code sits in bits 7-9, so shifting right by 3 moves it into bits 4-6: a
      // code of 256 becomes 32.
      SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onCancelClick,
          a4.h(e3.q(modifierCompanion, 0.0f, saltTheme.getSpacing(restartGroup, 6).getSmall(), 0.0f, 0.0f, 13, null), 0.0f, 1, null), cancelLabel, null, null, null,
          false, false, null, null, restartGroup, ((dirty >> 3) & 0x70) | 6, 0, 2032);
      restartGroup.x();
      if (t.j()) {
        t.l();
      }
    }
    else {
      restartGroup.N();
    }
    // The lambda captures changed rather than dirty, so each restart works out the argument codes
    // afresh.
    final s4 scope = restartGroup.l();
    if (scope != null) {
      scope.a((restartComposer, force) -> confirmationActionsRestart(productName, onConfirmClick, onCancelClick, changed, restartComposer, force));
    }
  }
  
  /**
   * defaults flags omitted callbacks: 4 for onBackClick, 8 for onCloseClick, 0x10 for
   * onConfirmClick, 0x20 for onCancelClick. productName and isLoading have no default bit. The
   * body is DeleteConfirmationScreenContent inside OspTheme, called with the resolved callbacks.
   */
  public static final void DeleteConfirmationScreen(final String productName, final boolean isLoading, Function0 onBackClick, Function0 onCloseClick, Function0 onConfirmClick, Function0 onCancelClick, androidx.compose.runtime.r composer, final int changed, final int defaults) {
    int dirty = changed;
    // Calling getClass() on a null productName throws NullPointerException before the composer is
    // touched.
    productName.getClass();
    final androidx.compose.runtime.r restartGroup = composer.h(-1236086420);
    if ((changed & 0x6) == 0x0) {
      dirty = (restartGroup.W(productName) ? 4 : 2) | changed;
    }
    if ((changed & 0x30) == 0x0) {
      dirty |= restartGroup.a(isLoading) ? 32 : 16;
    }
    final int backDefault = defaults & 4;
    Function0 backClick;
    // A defaulted callback's slot is forced to both bits (0x180 here), so its passed value, which
    // the body replaces anyway, is never compared.
    if (backDefault != 0) {
      dirty |= 0x180;
      backClick = onBackClick;
    }
    else if ((changed & 0x180) == 0x0) {
      backClick = onBackClick;
      dirty |= restartGroup.G(onBackClick) ? 256 : 128;
    }
    else {
      backClick = onBackClick;
    }
    final int closeDefault = defaults & 8;
    Function0 closeClick;
    if (closeDefault != 0) {
      dirty |= 0xc00;
      closeClick = onCloseClick;
    }
    else if ((changed & 0xc00) == 0x0) {
      closeClick = onCloseClick;
      dirty |= restartGroup.G(onCloseClick) ? 2048 : 1024;
    }
    else {
      closeClick = onCloseClick;
    }
    // Confirm and cancel get no local copy yet; each branch of the skip test below assigns them.
    final int confirmDefault = defaults & 0x10;
    if (confirmDefault != 0) {
      dirty |= 0x6000;
    }
    else if ((changed & 0x6000) == 0x0) {
      dirty |= restartGroup.G(onConfirmClick) ? 16384 : 8192;
    }
    final int cancelDefault = defaults & 0x20;
    if (cancelDefault != 0) {
      dirty |= 0x30000;
    }
    else if ((0x30000 & changed) == 0x0) {
      dirty |= restartGroup.G(onCancelClick) ? 131072 : 65536;
    }
    Function0 confirmClick;
    Function0 cancelClick;
    // 0x12493 keeps bit 0 plus bits 1, 4, 7, 10, 13 and 16, one per argument. Example: all four
    // callbacks defaulted (0x36d80) with productName at 2 and isLoading at 16 gives dirty 0x36d92.
    // Masked, that is 0x12492, so the body is skipped.
    if (restartGroup.r((0x12493 & dirty) != 0x12492, dirty & 0x1)) {
      if (backDefault != 0) {
        // Each defaulted callback reads E(). Only when E() returns the r.a.a() marker is a new
        // no-op lambda built and passed to v; otherwise whatever E() returned is cast and used.
        Object remembered = restartGroup.E();
        if (remembered == r.a.a()) {
          remembered = (Function0) () -> defaultOnBackClick();
          restartGroup.v(remembered);
        }
        backClick = (Function0) remembered;
      }
      if (closeDefault != 0) {
        Object remembered = restartGroup.E();
        if (remembered == r.a.a()) {
          remembered = (Function0) () -> defaultOnCloseClick();
          restartGroup.v(remembered);
        }
        closeClick = (Function0) remembered;
      }
      if (confirmDefault != 0) {
        Object remembered = restartGroup.E();
        if (remembered == r.a.a()) {
          remembered = (Function0) () -> defaultOnConfirmClick();
          restartGroup.v(remembered);
        }
        confirmClick = (Function0) remembered;
      }
      else {
        confirmClick = onConfirmClick;
      }
      if (cancelDefault != 0) {
        Object remembered = restartGroup.E();
        if (remembered == r.a.a()) {
          remembered = (Function0) () -> defaultOnCancelClick();
          restartGroup.v(remembered);
        }
        cancelClick = (Function0) remembered;
      }
      else {
        cancelClick = onCancelClick;
      }
      if (t.j()) {
        t.m(-1236086420, dirty, -1, "com.renmero.mobile.android.feature.pharmacyform.ui.compose.DeleteConfirmationScreen (DeleteConfirmationScreen.kt:29)");
      }
      // Effectively final copies let the content lambda capture the resolved callbacks; it passes
      // close before back to match DeleteConfirmationScreenContent's parameter order.
      final Function0 contentCloseClick = closeClick;
      final Function0 contentBackClick = backClick;
      final Function0 contentConfirmClick = confirmClick;
      final Function0 contentCancelClick = cancelClick;
      OspThemeKt.OspTheme(p.d(-915537790, true,
          (Function2<r, Integer, Unit>) (content, flags) -> DeleteConfirmationScreenContent(contentCloseClick, contentBackClick, isLoading, productName, contentConfirmClick, contentCancelClick, content,
          flags), restartGroup, 54), restartGroup, 6);
      if (t.j()) {
        t.l();
      }
    }
    else {
      // On a skip, confirm and cancel keep their passed values, and back and close already hold
      // theirs from the slot checks above.
      restartGroup.N();
      confirmClick = onConfirmClick;
      cancelClick = onCancelClick;
    }
    // The restart lambda captures the resolved callbacks, but because defaults also goes back,
    // defaulted ones are swapped again on the next run.
    final s4 scope = restartGroup.l();
    if (scope != null) {
      final Function0 restartBackClick = backClick;
      final Function0 restartCloseClick = closeClick;
      final Function0 restartConfirmClick = confirmClick;
      final Function0 restartCancelClick = cancelClick;
      scope.a((restartComposer, force) -> deleteConfirmationScreenRestart(productName, isLoading, restartBackClick, restartCloseClick, restartConfirmClick, restartCancelClick, changed, defaults, restartComposer, force));
    }
  }
  
  /**
   * Builds the sheet column on the theme background color: a title from delete_confirmation_title
   * carrying onCloseClick and onBackClick, then the loading block or ConfirmationActions. It
   * returns Unit so it can be the Function2 content lambda, and it registers no restart scope of
   * its own.
   */
  public static Unit DeleteConfirmationScreenContent(final Function0 onCloseClick, final Function0 onBackClick, final boolean isLoading, final String productName, final Function0 onConfirmClick, final Function0 onCancelClick, final androidx.compose.runtime.r composer, final int changed) {
    // Runs unless the low two bits of changed are exactly 2: changed 2 skips, 3 runs.
    if (composer.r((changed & 3) != 2, changed & 1)) {
      if (t.j()) {
        t.m(-915537790, changed, -1, "com.renmero.mobile.android.feature.pharmacyform.ui.compose.DeleteConfirmationScreen.<anonymous> (DeleteConfirmationScreen.kt:31)");
      }
      final androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
      final SaltTheme saltTheme = SaltTheme.INSTANCE;
      final androidx.compose.ui.r modifier = j.d(modifierCompanion, saltTheme.getColors(composer, 6).getBackground(), null, 2, null);
      final z0 measurePolicy = androidx.compose.foundation.layout.g0.a(androidx.compose.foundation.layout.k.a.k(),
          androidx.compose.ui.c.a.k(), composer, 0);
      final int hashCode = Long.hashCode(m.b(composer, 0));
      final androidx.compose.runtime.f0 localMap = composer.t();
      final androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifier);
      final androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
      final Function0 constructor = node.k();
      if (composer.k() == null) {
        m.d();
      }
      composer.J();
      if (composer.f()) {
        composer.M(constructor);
      }
      else {
        composer.u();
      }
      final androidx.compose.runtime.r updater = b6.c(composer);
      b6.g(updater, measurePolicy, node.m());
      b6.g(updater, localMap, node.o());
      b6.g(updater, hashCode, node.l());
      b6.f(updater, node.j());
      b6.g(updater, materializedModifier, node.n());
      final k0 columnScope = k0.a;
      BottomSheetTitleKt.BottomSheetTitle(null, null, androidx.compose.ui.res.h.c(ResourceIds.delete_confirmation_title, composer, 0), onCloseClick, null, null, null, 3, null, onBackClick,
          null, 0L, false, null, composer, 12582912, 0, 15731);
      // While isLoading is true ConfirmationActions is not composed, so neither confirm nor cancel
      // is shown. LoadingScreen sits between two d4.a calls sized from the large spacing.
      if (isLoading) {
        composer.X(-1048796207);
        d4.a(a4.i(modifierCompanion, saltTheme.getSpacing(composer, 6).getLarge()), composer, 0);
        LoadingScreenKt.LoadingScreen(a4.h(modifierCompanion, 0.0f, 1, null), composer, 6, 0);
        d4.a(a4.i(modifierCompanion, saltTheme.getSpacing(composer, 6).getLarge()), composer, 0);
        composer.R();
      }
      else {
        composer.X(-1048562870);
        // changed 0 leaves every slot empty, so ConfirmationActions computes its own codes for all
        // three arguments.
        ConfirmationActions(productName, onConfirmClick, onCancelClick, composer, 0);
        composer.R();
      }
      composer.x();
      if (t.j()) {
        t.l();
      }
    }
    else {
      composer.N();
    }
    return Unit.INSTANCE;
  }

  /**
   * Each default returns Unit.INSTANCE, so it fits the Function0 lambdas built for omitted
   * callbacks.
   */
  public static final Unit defaultOnBackClick() {
    return Unit.INSTANCE;
  }

  public static final Unit defaultOnCloseClick() {
    return Unit.INSTANCE;
  }

  public static final Unit defaultOnConfirmClick() {
    return Unit.INSTANCE;
  }

  public static final Unit defaultOnCancelClick() {
    return Unit.INSTANCE;
  }
}
