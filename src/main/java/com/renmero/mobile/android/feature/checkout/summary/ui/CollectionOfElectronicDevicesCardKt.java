/*
 * Builds the Compose card for collecting electronic devices at checkout.
 * CollectionOfElectronicDevicesCard reads the title from ResourceIds and picks an expandable or
 * static box state from collectionInfo.getExpandable(). It then passes the title, the state and
 * two content lambdas to SaltExpandableBox.ExpandableBoxTextImpl. The subtitle lambda is built
 * only when getShowShort() is true and runs subtitleContent with the short description. The body
 * lambda is always built and runs bodyContent with the extended description. After each pass the
 * card registers CollectionOfElectronicDevicesCardUpdate, which calls the card again with the
 * captured arguments.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui;

import androidx.compose.animation.l;
import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.f;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.checkout.summary.domain.model.ElectronicProductCollectionInfo;
import com.renmero.mobile.android.salt.components.expandablebox.ExpandableBoxState;
import com.renmero.mobile.android.salt.components.expandablebox.SaltExpandableBox;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class CollectionOfElectronicDevicesCardKt {
  // Restarts the card when the recompose scope is invalidated.
  public static Unit CollectionOfElectronicDevicesCardUpdate(r modifier,
      ElectronicProductCollectionInfo collectionInfo, boolean checked,
      Function1 onCheckedChange, int $changed, int $default,
      androidx.compose.runtime.r $composer, int $force) {
    // The original $default mask is passed back, so an omitted modifier or callback is resolved
    // again inside the card on each rerun.
    CollectionOfElectronicDevicesCard(modifier, collectionInfo, checked, onCheckedChange, $composer,
        w3.a($changed | 1), $default);
    return Unit.INSTANCE;
  }

  /**
   * Body content: hands the extended description and the SaltTheme body typography to sd.h, or
   * calls $composer.N() when the gate fails. Its key equals the one given to p.d for the body
   * lambda in the card.
   */
  public static Unit bodyContent(ElectronicProductCollectionInfo collectionInfo,
      androidx.compose.foundation.layout.y columnScope, androidx.compose.runtime.r $composer,
      int $changed) {
    // The gate is false only when bits 0x11 of $changed equal 16, that is, bit 0x10 is set and bit
    // 0x1 is clear. For example, $changed 16 gives false, while 17 or 0 give true.
    if ($composer.r(($changed & 0x11) != 16, $changed & 1)) {
      if (t.j()) {
        t.m(-760364360, $changed, -1, "com.renmero.mobile.android.feature.checkout.summary.ui.CollectionOfElectronicDevicesCard.<anonymous> (CollectionOfElectronicDevicesCard.kt:51)");
      }
      sd.h(collectionInfo.getExtendedDescription(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          null, SaltTheme.INSTANCE.getTypography($composer, 6).getBody(), $composer, 0, 0, 131070);
      if (t.j()) {
        t.l();
      }
    } else {
      $composer.N();
    }
    return Unit.INSTANCE;
  }

  /**
   * Same shape as bodyContent but uses the short description. Its key matches the p.d call in the
   * getShowShort() branch.
   */
  public static Unit subtitleContent(ElectronicProductCollectionInfo collectionInfo,
      androidx.compose.foundation.layout.y columnScope, androidx.compose.runtime.r $composer,
      int $changed) {
    if ($composer.r(($changed & 0x11) != 16, $changed & 1)) {
      if (t.j()) {
        t.m(272009361, $changed, -1, "com.renmero.mobile.android.feature.checkout.summary.ui.CollectionOfElectronicDevicesCard.<anonymous> (CollectionOfElectronicDevicesCard.kt:42)");
      }
      sd.h(collectionInfo.getShortDescription(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          null, SaltTheme.INSTANCE.getTypography($composer, 6).getBody(), $composer, 0, 0, 131070);
      if (t.j()) {
        t.l();
      }
    } else {
      $composer.N();
    }
    return Unit.INSTANCE;
  }

  public static final void CollectionOfElectronicDevicesCard(r modifier,
      ElectronicProductCollectionInfo collectionInfo, boolean checked,
      Function1 onCheckedChange, androidx.compose.runtime.r $composer,
      final int $changed, final int $default) {
    int $dirty = $changed;
    r modifier2;
    Function1 onCheckedChange2;
    $composer = $composer.h(-602936847);
    // Bit 1 of $default marks modifier as omitted, and bit 8 marks onCheckedChange. Each omitted
    // slot is filled with all its flags without a $composer call. The default values are only
    // substituted inside the gated branch.
    int defaultModifier = $default & 1;
    if (defaultModifier != 0) {
      $dirty = $changed | 6;
      modifier2 = modifier;
    } else if (($changed & 6) == 0) {
      modifier2 = modifier;
      $dirty = ($composer.W(modifier) ? 4 : 2) | $changed;
    } else {
      modifier2 = modifier;
    }
    // Each parameter owns a slot in $dirty: modifier 0x6, collectionInfo 0x30, checked 0x180,
    // onCheckedChange 0xc00. A slot that is already nonzero in $changed is kept. Otherwise the
    // higher or lower flag is set from a $composer call, and bit 0x40 makes collectionInfo use G
    // instead of W.
    if (($changed & 0x30) == 0) {
      $dirty |= (($changed & 0x40) == 0 ? $composer.W(collectionInfo) : $composer.G(collectionInfo))
          ? 32
          : 16;
    }
    if (($changed & 0x180) == 0) {
      $dirty |= $composer.a(checked) ? 256 : 128;
    }
    int defaultOnCheckedChange = $default & 8;
    if (defaultOnCheckedChange != 0) {
      $dirty |= 0xc00;
      onCheckedChange2 = onCheckedChange;
    } else if (($changed & 0xc00) == 0) {
      onCheckedChange2 = onCheckedChange;
      $dirty |= $composer.G(onCheckedChange) ? 2048 : 1024;
    } else {
      onCheckedChange2 = onCheckedChange;
    }
    // 0x493 keeps bits 0x1 and 0x2 plus the lower flag of every other slot. The gate is false only
    // when the masked $dirty is 1170, for example modifier 2 + collectionInfo 16 + checked 128 +
    // callback 1024 with bit 0x1 clear.
    if ($composer.r(($dirty & 0x493) != 1170, $dirty & 1)) {
      if (defaultModifier != 0) {
        modifier2 = r.M0;
      }
      if (defaultOnCheckedChange != 0) {
        // The fallback callback is built once. Only when $composer.E() returns the r.a_5.a()
        // sentinel is a new lambda created and stored with $composer.v, so later passes reuse that
        // instance. The lambda forwards to onCheckedChange(boolean), which only returns Unit.
        Object defaultCallback = $composer.E();
        if (defaultCallback == androidx.compose.runtime.r.a_5.a()) {
          defaultCallback = (Function1) isChecked -> onCheckedChange((boolean) isChecked);
          $composer.v(defaultCallback);
        }
        onCheckedChange2 = (Function1) defaultCallback;
      }
      if (t.j()) {
        t.m(-602936847, $dirty, -1, "com.renmero.mobile.android.feature.checkout.summary.ui.CollectionOfElectronicDevicesCard (CollectionOfElectronicDevicesCard.kt:26)");
      }
      String title = androidx.compose.ui.res.h.c(ResourceIds.collectionOfElectronicDevicesTitle, $composer, 0);
      // A static box gets false and neither checked nor the callback, so both are ignored when
      // getExpandable() is false.
      ExpandableBoxState state = collectionInfo.getExpandable()
          ? new ExpandableBoxState.Expandable(checked, onCheckedChange2)
          : new ExpandableBoxState.Static(false);
      r taggedModifier = v6.a(modifier2, "CollectionOfElectronic");
      f subtitle = null;
      r animatedModifier = l.b(taggedModifier, null, null, 3, null);
      // subtitle stays null unless getShowShort() is true. Each branch opens $composer.X with its
      // own key and closes with $composer.R, so the calls stay paired whichever branch runs.
      if (collectionInfo.getShowShort()) {
        $composer.X(-537639768);
        subtitle = p.d(272009361, true,
            (Function3) (given0, given1, given2) -> subtitleContent(collectionInfo,
                (androidx.compose.foundation.layout.y) given0, (androidx.compose.runtime.r) given1,
                (Integer) given2), $composer, 54);
        $composer.R();
      } else {
        $composer.X(-537439787);
        $composer.R();
      }
      SaltExpandableBox.ExpandableBoxTextImpl(title, state, animatedModifier, null, subtitle, false,
          p.d(-760364360, true,
              (Function3) (given0, given1, given2) -> bodyContent(collectionInfo,
                  (androidx.compose.foundation.layout.y) given0, (androidx.compose.runtime.r) given1,
                  (Integer) given2), $composer, 54), $composer, 1572864, 40);
      if (t.j()) {
        t.l();
      }
    } else {
      $composer.N();
    }
    // When $composer.l() returns null, no restart lambda is registered. Otherwise the lambda
    // captures the modifier and callback resolved in this pass.
    s4 scope = $composer.l();
    if (scope != null) {
      r finalModifier = modifier2;
      Function1 finalOnCheckedChange = onCheckedChange2;
      scope.a((given0, given1) -> CollectionOfElectronicDevicesCardUpdate(finalModifier, collectionInfo, checked,
          finalOnCheckedChange, $changed, $default, given0, given1));
    }
  }

  public static final Unit onCheckedChange(boolean p0) {
    return Unit.INSTANCE;
  }
}
