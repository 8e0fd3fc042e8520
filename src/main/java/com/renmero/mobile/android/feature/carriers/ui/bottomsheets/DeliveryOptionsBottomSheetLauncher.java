/*
 * Opens the delivery options bottom sheet for a modal. It reads the current basket and passes its
 * delivery destination ID and region ID, along with the three callbacks, to
 * DeliveryOptionsModalBottomSheet. LauncherContent packs per-parameter change bits into dirty and
 * skips the body when nothing changed. It then registers recomposeLauncherContent so the same call
 * can run again with the same arguments. The basket is fetched each time the body runs, not
 * stored.
 */
package com.renmero.mobile.android.feature.carriers.ui.bottomsheets;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider;
import com.renmero.mobile.android.lib.slot.ui.launcher.LauncherContent;
import com.renmero.mobile.core.basket.domain.model.Basket;

import javax.inject.Inject;
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryOptionsModal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeliveryOptionsBottomSheetLauncher implements LauncherContent {
  /**
   * Invoked on every run of the body, so the sheet always gets the basket as it is at that moment.
   */
  private final BasketSnapshotProvider getCurrentBasket;

  @Inject
  public DeliveryOptionsBottomSheetLauncher(BasketSnapshotProvider getCurrentBasket) {
    this.getCurrentBasket = getCurrentBasket;
  }

  @Override
  public void LauncherContent(DeliveryOptionsModal modal, Function1 onDeliveryOptionSelected, Function0 onCloseRequested, Function0 onRetryRequested, r composer, int $changed) {
    int dirty;
    // Each getClass call throws NullPointerException for a null argument before composer.h is
    // reached.
    modal.getClass();
    onDeliveryOptionSelected.getClass();
    onCloseRequested.getClass();
    onRetryRequested.getClass();
    r $composer = composer.h(-845874473);
    // Each parameter owns a three-bit field: modal uses 14, then 112, 896 and 7168. If a field is
    // zero in $changed it is computed here, as 4 or 2 for modal and 32 or 16 for the next one. Bit
    // 8 selects W rather than G for modal.
    if (($changed & 6) == 0) {
      dirty = ((($changed & 8) == 0 ? $composer.W(modal) : $composer.G(modal)) ? 4 : 2) | $changed;
    } else {
      dirty = $changed;
    }
    if (($changed & 48) == 0) {
      dirty |= $composer.G(onDeliveryOptionSelected) ? 32 : 16;
    }
    if (($changed & 384) == 0) {
      dirty |= $composer.G(onCloseRequested) ? 256 : 128;
    }
    if (($changed & 3072) == 0) {
      dirty |= $composer.G(onRetryRequested) ? 2048 : 1024;
    }
    // 1170 is 2 + 16 + 128 + 1024, the "same" value of all four fields. So dirty = 1170 skips the
    // body, while dirty = 1171, with bit 0 set, or any field reporting changed, runs it.
    if ($composer.r((dirty & 1171) != 1170, dirty & 1)) {
      if (t.j()) {
        t.m(-845874473, dirty, -1, "com.renmero.mobile.android.feature.carriers.ui.bottomsheets.DeliveryOptionsBottomSheetLauncherImpl.OpenModal (DeliveryOptionsBottomSheetLauncherImpl.kt:15)");
      }
      // Masks 14, 112, 896 and 7168 pass each parameter's field on as computed above.
      // The sheet's view model wants the basket's delivery destination and region.
      Basket basket = getCurrentBasket.invoke();
      DeliveryOptionsModalBottomSheetKt.DeliveryOptionsModalBottomSheet(modal, onDeliveryOptionSelected, onCloseRequested, onRetryRequested, basket.getDeliveryDestinationId(), basket.getRegion().getRegionId(), $composer, DeliveryOptionsModal.$stable | dirty & 14 | dirty & 112 | dirty & 896 | dirty & 7168);
      if (t.j()) {
        t.l();
      }
    } else {
      $composer.N();
    }
    // The restart lambda is registered only when composer.l() returns non-null; otherwise nothing
    // is set up to re-run this call.
    s4 $this$endRestartGroup = $composer.l();
    if ($this$endRestartGroup != null) {
      $this$endRestartGroup.a((restartComposer, force) -> recomposeLauncherContent(this, modal, onDeliveryOptionSelected, onCloseRequested, onRetryRequested, $changed, restartComposer, force));
    }
  }

  /**
   * Re-runs LauncherContent with the captured arguments and the original $changed with bit 0 set,
   * passed through w3.a. For example, 0 becomes 1, which under the skip test means the re-run is
   * not skipped merely for all fields being unchanged.
   */
  public static Unit recomposeLauncherContent(DeliveryOptionsBottomSheetLauncher launcher, DeliveryOptionsModal modal, Function1 onDeliveryOptionSelected, Function0 onCloseRequested, Function0 onRetryRequested, int $changed, r composer, int force) {
    launcher.LauncherContent(modal, onDeliveryOptionSelected, onCloseRequested, onRetryRequested, composer, w3.a($changed | 1));
    return Unit.INSTANCE;
  }
}
