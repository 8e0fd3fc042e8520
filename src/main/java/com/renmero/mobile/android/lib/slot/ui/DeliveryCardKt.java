/*
 * Builds the delivery summary card with Jetpack Compose. DeliveryCard wraps a SaltBox tagged
 * "delivery_card" around DeliveryCardContent, which stacks eight text rows in a column and then
 * shows at most one alert banner. Each row takes one nullable value and draws nothing when it is
 * null; most of them format a string resource around the value and parse the result as HTML before
 * drawing it. Every composable folds its arguments into a flags word that gates its body. It also
 * registers a restart lambda that calls the matching update* helper, which re-enters the same
 * composable with the caller's flags plus bit 0.
 */
package com.renmero.mobile.android.lib.slot.ui;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.CharSequenceUnwrapper;
import com.renmero.mobile.android.core.util.compatibility.SpannedTextConverter;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryDetailsUiModel;
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryInfoUiModel;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class DeliveryCardKt {
  /**
   * Body of the SaltBox slot that DeliveryCard registers under key 470289127, the same key traced
   * here. deliveryInfo and alertBannerText reach it only through that lambda's capture.
   */
  public static Unit DeliveryCardContent(DeliveryInfoUiModel deliveryInfo, String alertBannerText, y $receiver, r $composer, int $changed) {
    // Dereferences the column scope so that a null receiver fails at once with a
    // NullPointerException.
    $receiver.getClass();
    // Masking with 0x11 keeps bits 0 and 4. The first argument is false only when bit 4 is set and
    // bit 0, the force flag, is clear; that case alone leads to the else branch.
    if ($composer.r(($changed & 0x11) != 16, $changed & 1)) {
      if (t.j()) {
        t.m(470289127, $changed, -1, "com.renmero.mobile.android.lib.slot.ui.DeliveryCard.<anonymous> (DeliveryCard.kt:33)");
      }
      androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
      androidx.compose.ui.layout.z0 columnMeasurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), c.a_5.k(), $composer, 0);
      int currentCompositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b($composer, 0));
      f0 localMap = $composer.t();
      androidx.compose.ui.r modifier = androidx.compose.ui.m.h($composer, companion);
      androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
      Function0 factory$iv = nodeCompanion.k();
      if ($composer.k() == null) {
        androidx.compose.runtime.m.d();
      }
      $composer.J();
      if ($composer.f()) {
        $composer.M(factory$iv);
      } else {
        $composer.u();
      }
      r updater = b6.c($composer);
      b6.g(updater, columnMeasurePolicy, nodeCompanion.m());
      b6.g(updater, localMap, nodeCompanion.o());
      b6.g(updater, currentCompositeKeyHash, nodeCompanion.l());
      b6.f(updater, nodeCompanion.j());
      b6.g(updater, modifier, nodeCompanion.n());
      k0 columnScope = k0.a_5;
      // Rows are emitted in this fixed order and each gets flags 0, so each row classifies its own
      // argument. When getDeliveryDetails() is null, every detail-based row receives null and
      // draws nothing.
      TitleText(deliveryInfo.getTitle(), $composer, 0);
      SubtitleText(deliveryInfo.getSubtitle(), $composer, 0);
      FullAddressText(deliveryInfo.getAddress(), $composer, 0);
      DeliveryDetailsUiModel f = deliveryInfo.getDeliveryDetails();
      DropOffText(f != null ? f.getDropOffOption() : null, $composer, 0);
      DeliveryDetailsUiModel f2 = deliveryInfo.getDeliveryDetails();
      EntryInstructionText(f2 != null ? f2.getEntryInstruction() : null, $composer, 0);
      // Passes DeliveryInfoUiModel.$stable as the flags instead of 0, so that value reaches the
      // callee's bit-3 test.
      AdditionalDeliveryInstructionsText(deliveryInfo, $composer, DeliveryInfoUiModel.$stable);
      // f3 is read here but used only for the asset row, so collection instructions sit between
      // the additional instructions and the delivery asset.
      DeliveryDetailsUiModel f3 = deliveryInfo.getDeliveryDetails();
      CollectionInstructionsText(deliveryInfo.getCollectionInstructions(), $composer, 0);
      DeliveryAssetText(f3 != null ? f3.getDeliveryAsset() : null, $composer, 0);
      // Banner precedence works like this. A non-null alertBannerText gives a Warning banner with
      // that text. Otherwise, a fast delivery gives an Info banner with the
      // deliveryCardInfoMessage resource. Otherwise, no banner is shown. An empty string still
      // counts as non-null and produces a Warning banner.
      if (alertBannerText != null) {
        $composer.X(1025407919);
        DeliveryCardAlertBannerKt.DeliveryCardAlertBanner(null, alertBannerText, AlertBannerType.Warning, true, $composer, 3456, 1);
        $composer.R();
      } else if (deliveryInfo.isFastDelivery()) {
        $composer.X(1025660352);
        DeliveryCardAlertBannerKt.DeliveryCardAlertBanner(null, androidx.compose.ui.res.h.c(ResourceIds.deliveryCardInfoMessage, $composer, 0), AlertBannerType.Info, false, $composer, 3456, 1);
        $composer.R();
      } else {
        $composer.X(1025911173);
        $composer.R();
      }
      $composer.x();
      if (t.j()) {
        t.l();
      }
    } else {
      $composer.N();
    }
    return Unit.INSTANCE;
  }

  /**
   * Restart callback for SubtitleText. It re-enters the composable with the original flags ORed
   * with 1, so flags 0 become 1, passed through w3.a; the trailing int argument is ignored. The
   * helpers below follow the same pattern for their own composable.
   */
  public static Unit updateSubtitleText(CharSequence charSequence, int $changed, r composer, int it) {
    SubtitleText(charSequence, composer, w3.a($changed | 1));
    return Unit.INSTANCE;
  }

  public static Unit updateFullAddressText(String str, int $changed, r composer, int it) {
    FullAddressText(str, composer, w3.a($changed | 1));
    return Unit.INSTANCE;
  }

  public static Unit updateDeliveryAssetText(String str, int $changed, r composer, int it) {
    DeliveryAssetText(str, composer, w3.a($changed | 1));
    return Unit.INSTANCE;
  }

  public static Unit updateEntryInstructionText(String str, int $changed, r composer, int it) {
    EntryInstructionText(str, composer, w3.a($changed | 1));
    return Unit.INSTANCE;
  }

  public static Unit updateAdditionalInstructionsText(DeliveryInfoUiModel deliveryInfoUiModel, int $changed, r composer, int it) {
    AdditionalDeliveryInstructionsText(deliveryInfoUiModel, composer, w3.a($changed | 1));
    return Unit.INSTANCE;
  }

  public static Unit updateTitleText(String str, int $changed, r composer, int it) {
    TitleText(str, composer, w3.a($changed | 1));
    return Unit.INSTANCE;
  }

  public static Unit updateDropOffText(String str, int $changed, r composer, int it) {
    DropOffText(str, composer, w3.a($changed | 1));
    return Unit.INSTANCE;
  }

  public static Unit updateCollectionInstructionsText(String str, int $changed, r composer, int it) {
    CollectionInstructionsText(str, composer, w3.a($changed | 1));
    return Unit.INSTANCE;
  }

  /**
   * Unlike the row helpers, this one also forwards the $default mask unchanged, so a modifier that
   * was omitted is resolved again on each restart.
   */
  public static Unit updateDeliveryCard(DeliveryInfoUiModel deliveryInfoUiModel, String str, androidx.compose.ui.r modifier, int $changed, int $default, r composer, int it) {
    DeliveryCard(deliveryInfoUiModel, str, modifier, composer, w3.a($changed | 1), $default);
    return Unit.INSTANCE;
  }

  /**
   * Chooses at most one instructions string. First choice is the details' additional information,
   * formatted with its label resource. Second is the model's delivery instructions, formatted with
   * additionalInstructionsFormat. If neither applies, nothing is drawn. Example: additional
   * information "Gate code" with no label resource is formatted with
   * defaultDeliveryInstructionsFormat, and any delivery instructions are then ignored.
   */
  public static final void AdditionalDeliveryInstructionsText(DeliveryInfoUiModel deliveryInfo, r outer$composer, int outer$$changed) {
    int $changed1 = outer$$changed;
    r $composer = outer$composer.h(683322581);
    // When bits 1-2 are clear, the caller gave no verdict for deliveryInfo. Bit 3 (value 8) then
    // selects G over W for the comparison, and the result ORs in 4 for true or 2 for false.
    if ((outer$$changed & 6) == 0) {
      $changed1 = (((outer$$changed & 8) == 0 ? $composer.W(deliveryInfo) : $composer.G(deliveryInfo)) ? 4 : 2) | outer$$changed;
    }
    // In Compose's flag layout, ($changed1 & 3) == 2 means bit 1 is set for deliveryInfo and the
    // force bit is clear; only that value takes the else branch.
    if ($composer.r(($changed1 & 3) != 2, $changed1 & 1)) {
      if (t.j()) {
        t.m(683322581, $changed1, -1, "com.renmero.mobile.android.lib.slot.ui.AdditionalDeliveryInstructionsText (DeliveryCard.kt:174)");
      }
      SaltTheme theme = SaltTheme.INSTANCE;
      j4 style = theme.getTypography($composer, 6).getBody();
      DeliveryDetailsUiModel f = deliveryInfo.getDeliveryDetails();
      androidx.compose.ui.text.h instructions = null;
      CharSequence chars;
      if (f != null) {
        chars = f.getAdditionalInformation();
      } else {
        chars = null;
      }
      DeliveryDetailsUiModel f2 = deliveryInfo.getDeliveryDetails();
      Integer integer;
      int formatRes;
      // The label resource falls back to defaultDeliveryInstructionsFormat when the details are
      // absent or carry no label. A custom label therefore needs both to be present.
      if (f2 != null && (integer = f2.getAdditionalInformationLabelRes()) != null) {
        formatRes = integer;
      } else {
        formatRes = ResourceIds.defaultDeliveryInstructionsFormat;
      }
      CharSequence additionalInstructions = deliveryInfo.getDeliveryInstructions();
      int additionalFormatRes = ResourceIds.additionalInstructionsFormat;
      String text;
      // The delivery details' own instructions win over the additional instructions
      if (chars != null && chars.length() != 0) {
        $composer.X(-456973002);
        text = androidx.compose.ui.res.h.d(formatRes, new Object[]{chars}, $composer, 0);
        $composer.R();
      } else if (additionalInstructions != null && additionalInstructions.length() != 0) {
        $composer.X(-456968908);
        text = androidx.compose.ui.res.h.d(additionalFormatRes, new Object[]{additionalInstructions}, $composer, 0);
        $composer.R();
      } else {
        $composer.X(-1281055736);
        $composer.R();
        text = null;
      }
      // Only non-null text is parsed. Otherwise instructions stays null and the row is skipped
      // below.
      if (text != null) {
        instructions = SpannedTextConverter.parseHtmlWithDefaults(text, null, 1, null);
      }
      if (instructions == null) {
        $composer.X(-1280893203);
        $composer.R();
      } else {
        $composer.X(-1280893202);
        // Drawn in body typography with the theme's small spacing as the second float argument and
        // zeros elsewhere, the same layout arguments the other detail rows pass.
        sd.i(instructions, e3.q(androidx.compose.ui.r.M0, 0.0F, theme.getSpacing($composer, 6).getSmall(), 0.0F, 0.0F, 13, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, style, $composer, 0, 0, 262140);
        $composer.R();
      }
      if (t.j()) {
        t.l();
      }
    } else {
      $composer.N();
    }
    // The restart lambda captures outer$$changed rather than $changed1, so the argument checks are
    // redone on restart.
    s4 endRestartGroup = $composer.l();
    if (endRestartGroup != null) {
      endRestartGroup.a((composer, it) -> updateAdditionalInstructionsText(deliveryInfo, outer$$changed, composer, it));
    }
  }

  /**
   * Unlike the other detail rows, this one draws str exactly as given, with no format resource and
   * no HTML parsing, and labels the row "collection_instructions_delivery_card".
   */
  public static final void CollectionInstructionsText(String str, r outer$composer, int outer$$changed) {
    r $composer = outer$composer.h(109603456);
    int $changed1;
    // The single parameter occupies bits 1-3. A zero in bits 1-2 triggers the W check, which ORs
    // in 4 when true and 2 when false.
    if ((outer$$changed & 6) == 0) {
      $changed1 = outer$$changed | ($composer.W(str) ? 4 : 2);
    } else {
      $changed1 = outer$$changed;
    }
    if ($composer.r(($changed1 & 3) != 2, $changed1 & 1)) {
      if (t.j()) {
        t.m(109603456, $changed1, -1, "com.renmero.mobile.android.lib.slot.ui.CollectionInstructionsText (DeliveryCard.kt:89)");
      }
      if (str == null) {
        $composer.X(1021517393);
        $composer.R();
      } else {
        $composer.X(1021517394);
        SaltTheme theme = SaltTheme.INSTANCE;
        j4 style = theme.getTypography($composer, 6).getBody();
        sd.h(str, v6.a(e3.q(androidx.compose.ui.r.M0, 0.0F, theme.getSpacing($composer, 6).getSmall(), 0.0F, 0.0F, 13, null), "collection_instructions_delivery_card"), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 0, 0, 131068);
        $composer.R();
      }
      if (t.j()) {
        t.l();
      }
    } else {
      $composer.N();
    }
    s4 endRestartGroup = $composer.l();
    if (endRestartGroup != null) {
      endRestartGroup.a((composer, it) -> updateCollectionInstructionsText(str, outer$$changed, composer, it));
    }
  }

  /**
   * Inserts str into deliveryAssetFormat, parses the result as HTML and draws it in body style. A
   * null asset draws nothing.
   */
  public static final void DeliveryAssetText(String str, r outer$composer, int outer$$changed) {
    int $changed1 = outer$$changed;
    r $composer = outer$composer.h(428661661);
    if ((outer$$changed & 6) == 0) {
      $changed1 = ($composer.W(str) ? 4 : 2) | outer$$changed;
    }
    if ($composer.r(($changed1 & 3) != 2, $changed1 & 1)) {
      if (t.j()) {
        t.m(428661661, $changed1, -1, "com.renmero.mobile.android.lib.slot.ui.DeliveryAssetText (DeliveryCard.kt:156)");
      }
      if (str == null) {
        $composer.X(1321853684);
        $composer.R();
      } else {
        $composer.X(1321853685);
        SaltTheme theme = SaltTheme.INSTANCE;
        j4 style = theme.getTypography($composer, 6).getBody();
        sd.i(SpannedTextConverter.parseHtmlWithDefaults(androidx.compose.ui.res.h.d(ResourceIds.deliveryAssetFormat, new Object[]{str}, $composer, 0), null, 1, null), e3.q(androidx.compose.ui.r.M0, 0.0F, theme.getSpacing($composer, 6).getSmall(), 0.0F, 0.0F, 13, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, style, $composer, 0, 0, 262140);
        $composer.R();
      }
      if (t.j()) {
        t.l();
      }
    } else {
      $composer.N();
    }
    s4 endRestartGroup = $composer.l();
    if (endRestartGroup != null) {
      endRestartGroup.a((composer, it) -> updateDeliveryAssetText(str, outer$$changed, composer, it));
    }
  }

  /**
   * Entry point. It rejects a null deliveryInfo, folds the three parameters into flags, and
   * renders DeliveryCardContent inside a SaltBox tagged "delivery_card" on the given or default
   * modifier.
   */
  public static final void DeliveryCard(DeliveryInfoUiModel deliveryInfo, String alertBannerText, androidx.compose.ui.r modifier, r outer$composer, int outer$$changed, int $default) {
    // Throws NullPointerException for a null deliveryInfo. alertBannerText may be null, which only
    // changes the banner choice.
    deliveryInfo.getClass();
    r $composer = outer$composer.h(-333283592);
    int $changed1;
    if ((outer$$changed & 6) == 0) {
      $changed1 = (((outer$$changed & 8) == 0 ? $composer.W(deliveryInfo) : $composer.G(deliveryInfo)) ? 4 : 2) | outer$$changed;
    } else {
      $changed1 = outer$$changed;
    }
    // alertBannerText occupies bits 4-6 and gets 32 when W returns true, 16 when it returns false.
    if ((outer$$changed & 0x30) == 0) {
      $changed1 |= $composer.W(alertBannerText) ? 32 : 16;
    }
    // Bit 2 of $default marks modifier as omitted. Its slot, bits 7-9, is then set to 0x180
    // without any W check.
    int modifierDefaulted = $default & 4;
    if (modifierDefaulted != 0) {
      $changed1 |= 0x180;
    } else if ((outer$$changed & 0x180) == 0) {
      $changed1 |= $composer.W(modifier) ? 256 : 128;
    }
    // 0x93 keeps bit 0 and the low bit of each slot (1, 16, 128). Equality with 146 = 2 + 16 + 128
    // means all three slots read as Same in Compose's encoding and the force bit is clear.
    if ($composer.r(($changed1 & 0x93) != 146, $changed1 & 1)) {
      // The default is substituted only inside the run branch, so a skipped pass leaves modifier
      // as passed.
      if (modifierDefaulted != 0) {
        modifier = androidx.compose.ui.r.M0;
      }
      if (t.j()) {
        t.m(-333283592, $changed1, -1, "com.renmero.mobile.android.lib.slot.ui.DeliveryCard (DeliveryCard.kt:31)");
      }
      // The slot lambda is created with key 470289127 and casts its three untyped arguments to the
      // scope, composer and Integer flags that DeliveryCardContent expects.
      SaltBoxKt.SaltBox(v6.a(modifier, "delivery_card"), false, false, null,
          p.d(470289127, true,
          (Function3) (scope, composer, changed) -> DeliveryCardContent(deliveryInfo, alertBannerText, (y) scope, (r) composer, (Integer) changed), $composer, 54), $composer,
          24576, 14);
      if (t.j()) {
        t.l();
      }
    } else {
      $composer.N();
    }
    // Copied into an effectively final local because modifier may be reassigned above, and Java
    // lambdas can capture only effectively final variables.
    androidx.compose.ui.r finalModifier = modifier;
    s4 endRestartGroup = $composer.l();
    if (endRestartGroup != null) {
      endRestartGroup.a((composer, it) -> updateDeliveryCard(deliveryInfo, alertBannerText, finalModifier, outer$$changed, $default, composer, it));
    }
  }

  /**
   * Formats str with dropOffFormat, parses the result as HTML and draws it in body style. A null
   * drop-off option draws nothing.
   */
  public static final void DropOffText(String str, r outer$composer, int outer$$changed) {
    int $changed1 = outer$$changed;
    r $composer = outer$composer.h(-1024469311);
    if ((outer$$changed & 6) == 0) {
      $changed1 = ($composer.W(str) ? 4 : 2) | outer$$changed;
    }
    if ($composer.r(($changed1 & 3) != 2, $changed1 & 1)) {
      if (t.j()) {
        t.m(-1024469311, $changed1, -1, "com.renmero.mobile.android.lib.slot.ui.DropOffText (DeliveryCard.kt:121)");
      }
      if (str == null) {
        $composer.X(72436055);
        $composer.R();
      } else {
        $composer.X(72436056);
        SaltTheme theme = SaltTheme.INSTANCE;
        j4 style = theme.getTypography($composer, 6).getBody();
        sd.i(SpannedTextConverter.parseHtmlWithDefaults(androidx.compose.ui.res.h.d(ResourceIds.dropOffFormat, new Object[]{str}, $composer, 0), null, 1, null), e3.q(androidx.compose.ui.r.M0, 0.0F, theme.getSpacing($composer, 6).getSmall(), 0.0F, 0.0F, 13, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, style, $composer, 0, 0, 262140);
        $composer.R();
      }
      if (t.j()) {
        t.l();
      }
    } else {
      $composer.N();
    }
    s4 endRestartGroup = $composer.l();
    if (endRestartGroup != null) {
      endRestartGroup.a((composer, it) -> updateDropOffText(str, outer$$changed, composer, it));
    }
  }

  /**
   * Formats the entry instruction with entryInstructionFormat before HTML parsing, the same way as
   * the drop-off row. A null value draws nothing.
   */
  public static final void EntryInstructionText(String str, r outer$composer, int outer$$changed) {
    int $changed1 = outer$$changed;
    r $composer = outer$composer.h(1894298265);
    if ((outer$$changed & 6) == 0) {
      $changed1 = ($composer.W(str) ? 4 : 2) | outer$$changed;
    }
    if ($composer.r(($changed1 & 3) != 2, $changed1 & 1)) {
      if (t.j()) {
        t.m(1894298265, $changed1, -1, "com.renmero.mobile.android.lib.slot.ui.EntryInstructionText (DeliveryCard.kt:138)");
      }
      if (str == null) {
        $composer.X(1464401891);
        $composer.R();
      } else {
        $composer.X(1464401892);
        SaltTheme theme = SaltTheme.INSTANCE;
        j4 style = theme.getTypography($composer, 6).getBody();
        sd.i(SpannedTextConverter.parseHtmlWithDefaults(androidx.compose.ui.res.h.d(ResourceIds.entryInstructionFormat, new Object[]{str}, $composer, 0), null, 1, null), e3.q(androidx.compose.ui.r.M0, 0.0F, theme.getSpacing($composer, 6).getSmall(), 0.0F, 0.0F, 13, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, style, $composer, 0, 0, 262140);
        $composer.R();
      }
      if (t.j()) {
        t.l();
      }
    } else {
      $composer.N();
    }
    s4 endRestartGroup = $composer.l();
    if (endRestartGroup != null) {
      endRestartGroup.a((composer, it) -> updateEntryInstructionText(str, outer$$changed, composer, it));
    }
  }

  /**
   * Wraps the address in fullAddressFormat and parses it as HTML. A null address leaves the row
   * out of the card entirely.
   */
  public static final void FullAddressText(String str, r outer$composer, int outer$$changed) {
    int $changed1 = outer$$changed;
    r $composer = outer$composer.h(38614886);
    if ((outer$$changed & 6) == 0) {
      $changed1 = ($composer.W(str) ? 4 : 2) | outer$$changed;
    }
    if ($composer.r(($changed1 & 3) != 2, $changed1 & 1)) {
      if (t.j()) {
        t.m(38614886, $changed1, -1, "com.renmero.mobile.android.lib.slot.ui.FullAddressText (DeliveryCard.kt:104)");
      }
      if (str == null) {
        $composer.X(-675083266);
        $composer.R();
      } else {
        $composer.X(-675083265);
        SaltTheme theme = SaltTheme.INSTANCE;
        j4 style = theme.getTypography($composer, 6).getBody();
        sd.i(SpannedTextConverter.parseHtmlWithDefaults(androidx.compose.ui.res.h.d(ResourceIds.fullAddressFormat, new Object[]{str}, $composer, 0), null, 1, null), e3.q(androidx.compose.ui.r.M0, 0.0F, theme.getSpacing($composer, 6).getSmall(), 0.0F, 0.0F, 13, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, style, $composer, 0, 0, 262140);
        $composer.R();
      }
      if (t.j()) {
        t.l();
      }
    } else {
      $composer.N();
    }
    s4 endRestartGroup = $composer.l();
    if (endRestartGroup != null) {
      endRestartGroup.a((composer, it) -> updateFullAddressText(str, outer$$changed, composer, it));
    }
  }

  /**
   * Draws the subtitle's toString() in subtitle typography, so any spans on a Spanned value are
   * not styled on screen. The semantics block exposes CharSequenceUnwrapper.toPlainString of the
   * same value.
   */
  public static final void SubtitleText(CharSequence charSequence, r outer$composer, int outer$$changed) {
    int $changed1 = outer$$changed;
    r $composer = outer$composer.h(-1826098225);
    if ((outer$$changed & 6) == 0) {
      // Like the deliveryInfo parameter elsewhere, bit 3 picks G for the comparison and otherwise
      // W is used.
      $changed1 = (((outer$$changed & 8) == 0 ? $composer.W(charSequence) : $composer.G(charSequence)) ? 4 : 2) | outer$$changed;
    }
    if ($composer.r(($changed1 & 3) != 2, $changed1 & 1)) {
      if (t.j()) {
        t.m(-1826098225, $changed1, -1, "com.renmero.mobile.android.lib.slot.ui.SubtitleText (DeliveryCard.kt:76)");
      }
      if (charSequence == null) {
        $composer.X(-1236382630);
        $composer.R();
      } else {
        $composer.X(-1236382629);
        String text = charSequence.toString();
        SaltTheme theme = SaltTheme.INSTANCE;
        j4 style = theme.getTypography($composer, 6).getSubtitle();
        androidx.compose.ui.r modifier = e3.q(androidx.compose.ui.r.M0, 0.0F, theme.getSpacing($composer, 6).getSmall(), 0.0F, 0.0F, 13, null);
        boolean invalid = $composer.G(charSequence);
        Object value$iv = $composer.E();
        // Remembered semantics block, rebuilt only when the subtitle instance changes
        if (invalid || value$iv == r.a_5.a()) {
          value$iv = (Function1<j1, Unit>) semantics -> SubtitleText$lambda$4$lambda$3(charSequence, semantics);
          $composer.v(value$iv);
        }
        sd.h(text, androidx.compose.ui.semantics.a0.d(modifier, false, (Function1) value$iv, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 0, 0, 131068);
        $composer.R();
      }
      if (t.j()) {
        t.l();
      }
    } else {
      $composer.N();
    }
    s4 endRestartGroup = $composer.l();
    if (endRestartGroup != null) {
      endRestartGroup.a((composer, it) -> updateSubtitleText(charSequence, outer$$changed, composer, it));
    }
  }

  /**
   * Semantics callback. It rejects a null receiver and hands the unwrapped plain string of the
   * subtitle to f1.g0.
   */
  public static final Unit SubtitleText$lambda$4$lambda$3(CharSequence charSequence, j1 semantics) {
    semantics.getClass();
    f1.g0(semantics, CharSequenceUnwrapper.toPlainString(charSequence));
    return Unit.INSTANCE;
  }

  /**
   * Draws the title string exactly as given in title typography, with no format resource or HTML
   * parsing, through ModifierExtensions.mergeDescendantsIf$default. A null title draws nothing.
   */
  public static final void TitleText(String str, r outer$composer, int outer$$changed) {
    r $composer = outer$composer.h(-1988579431);
    int $changed1;
    if ((outer$$changed & 6) == 0) {
      $changed1 = outer$$changed | ($composer.W(str) ? 4 : 2);
    } else {
      $changed1 = outer$$changed;
    }
    if ($composer.r(($changed1 & 3) != 2, $changed1 & 1)) {
      if (t.j()) {
        t.m(-1988579431, $changed1, -1, "com.renmero.mobile.android.lib.slot.ui.TitleText (DeliveryCard.kt:61)");
      }
      if (str == null) {
        $composer.X(-1285863701);
        $composer.R();
      } else {
        $composer.X(-1285863700);
        SaltTheme theme = SaltTheme.INSTANCE;
        j4 style = theme.getTypography($composer, 6).getTitle();
        sd.h(str, ModifierExtensions.mergeDescendantsIf$default(e3.q(androidx.compose.ui.r.M0, 0.0F, theme.getSpacing($composer, 6).getSmall(), 0.0F, 0.0F, 13, null), false, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 0, 0, 131068);
        $composer.R();
      }
      if (t.j()) {
        t.l();
      }
    } else {
      $composer.N();
    }
    s4 endRestartGroup = $composer.l();
    if (endRestartGroup != null) {
      // Restarts with the caller's original flags, so a forced pass re-checks str instead of
      // reusing an earlier verdict.
      endRestartGroup.a((composer, it) -> updateTitleText(str, outer$$changed, composer, it));
    }
  }
}
