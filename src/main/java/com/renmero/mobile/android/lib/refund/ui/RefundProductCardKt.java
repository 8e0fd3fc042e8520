/*
 * Renders a refund product card from one RefundUiModel: RefundProductCard draws an optional amount
 * banner above a SaltBox whose content row pairs the product image on the left with title, price,
 * optional note and an action button on the right. Data flows down from the model, and each click
 * callback receives that same model back. Each composable function builds a dirty bit mask from
 * its changed and defaults flags, then either draws its content or skips it. Afterwards it hands
 * the composer a restart lambda that re-enters it through a matching update method. getShouldBlur
 * drives blurring, blocking and whether the card gets a click handler.
 */
package com.renmero.mobile.android.lib.refund.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e2;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.g2;
import androidx.compose.foundation.layout.j0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.draw.j;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;

import app.core.si;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.core.ui.product.ProductRestrictionBlockBoxKt;
import com.renmero.mobile.android.core.ui.product.ProductRestrictionBlurBoxKt;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.lib.refund.RefundResources;
import com.renmero.mobile.android.lib.refund.ui.model.RefundStatus;
import com.renmero.mobile.android.lib.refund.ui.model.RefundUiModel;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds only static functions; the update methods give restart lambdas a way to call each
 * composable again with the arguments it first received.
 */
public abstract class RefundProductCardKt {
  /**
   * Content lambda body that RefundProductCardContent passes to ProductRestrictionBlurBox; the y
   * argument is only null-checked through getClass(), and the product's image URL is forwarded to
   * RefundCardLeftSide.
   */
  public static final Unit RefundProductCardLeftContent(RefundUiModel product, y ProductRestrictionBlurBox, androidx.compose.runtime.r composer, int changed) {
    ProductRestrictionBlurBox.getClass();
    // Mask 17 reads bit 0 and bit 4; the first argument is false only when these read exactly 16,
    // and in that case composer.N() runs and nothing is drawn.
    if (!composer.r((changed & 17) != 16, changed & 1)) {
      composer.N();
    } else {
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.m(74696667, changed, -1, "com.renmero.mobile.android.lib.refund.ui.RefundProductCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RefundProductCard.kt:100)");
      }
      // The null modifier with defaults 1 sets bit 1 in RefundCardLeftSide's defaults, so that
      // function swaps the null for androidx.compose.ui.r.M0 before drawing.
      RefundCardLeftSide(null, product.getImageUrl(), composer, 0, 1);
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.l();
      }
    }
    return Unit.INSTANCE;
  }

  /**
   * Content lambda body for ProductRestrictionBlockBox; forwards the product and button callback
   * to RefundProductCardRightSide with defaults 4, so the right side resolves its own modifier.
   */
  public static final Unit RefundProductCardRightContent(RefundUiModel product, Function1 onButtonClick, androidx.compose.runtime.r composer, int changed) {
    if (!composer.r((changed & 3) != 2, changed & 1)) {
      composer.N();
    } else {
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.m(13129009, changed, -1, "com.renmero.mobile.android.lib.refund.ui.RefundProductCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RefundProductCard.kt:111)");
      }
      // RefundUiModel.$stable is passed as the changed flags, so no slot is pre-marked and the
      // right side checks its own inputs.
      RefundProductCardRightSide(product, onButtonClick, null, composer, RefundUiModel.$stable, 4);
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.l();
      }
    }
    return Unit.INSTANCE;
  }

  /**
   * Builds a column with the tagged title, then a d4.a element with factor 1.0f between title and
   * price row, then a row holding price and optional note, and then a full-width Secondary
   * SaltButton whose click passes the product to onButtonClick. The column and the row are each
   * opened as a node and must be closed in reverse order.
   */
  public static final void RefundProductCardRightSide(RefundUiModel product, Function1 onButtonClick, androidx.compose.ui.r modifier, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
    androidx.compose.ui.r currentModifier;
    int dirty = changed;
    androidx.compose.runtime.r composer = parentComposer.h(-226528299);
    // Slot layout: product uses mask 6, onButtonClick mask 48, modifier mask 384. For product, bit
    // 8 of changed picks composer.G over composer.W. A true result writes 4 and a false one writes
    // 2, so changed 0 with a true check gives dirty 4.
    if ((changed & 6) == 0) {
      dirty = (((changed & 8) == 0 ? composer.W(product) : composer.G(product)) ? 4 : 2) | changed;
    }
    if ((changed & 48) == 0) {
      dirty |= composer.G(onButtonClick) ? 32 : 16;
    }
    // Bit 4 of defaults marks the modifier as omitted. Its slot is then forced to 384 without a
    // check, and the real default is assigned only inside the drawing branch.
    int modifierDefault = defaults & 4;
    if (modifierDefault != 0) {
      dirty |= 384;
      currentModifier = modifier;
    } else if ((changed & 384) == 0) {
      currentModifier = modifier;
      dirty |= composer.W(modifier) ? 256 : 128;
    } else {
      currentModifier = modifier;
    }
    // 147 is 128+16+2+1, the low bit of all three slots plus bit 0. The first argument is false
    // only when the masked value is 146, meaning each slot holds its low value and bit 0 is clear.
    if (!composer.r((dirty & 147) != 146, dirty & 1)) {
      composer.N();
    } else {
      if (modifierDefault != 0) {
        // An omitted modifier is replaced here, after the skip test, so the null from
        // RefundProductCardRightContent never reaches the layout.
        currentModifier = androidx.compose.ui.r.M0;
      }
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.m(-226528299, dirty, -1, "com.renmero.mobile.android.lib.refund.ui.RefundProductCardRightSide (RefundProductCard.kt:159)");
      }
      androidx.compose.ui.r columnModifier = a4.f(currentModifier, 0.0f, 1, null);
      k arrangement = k.a;
      k.n verticalArrangement = arrangement.k();
      androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
      z0 columnPolicy = g0.a(verticalArrangement, alignment.k(), composer, 0);
      // The hash, local map and materialized modifier are gathered before the node is entered and
      // written into it by the b6 calls. The same sequence repeats for the price row and for the
      // row in RefundProductCardContent.
      int hashCode = Long.hashCode(m.b(composer, 0));
      f0 localMap = composer.t();
      androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, columnModifier);
      androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
      Function0 factory = nodeCompanion.k();
      if (composer.k() == null) {
        m.d();
      }
      // composer.f() picks between building the node from factory and composer.u(). The node
      // entered here is closed by the second composer.x() after the button, and the row's node by
      // the earlier one after the note.
      composer.J();
      if (composer.f()) {
        composer.M(factory);
      } else {
        composer.u();
      }
      androidx.compose.runtime.r updater = b6.c(composer);
      b6.g(updater, columnPolicy, nodeCompanion.m());
      b6.g(updater, localMap, nodeCompanion.o());
      b6.g(updater, hashCode, nodeCompanion.l());
      b6.f(updater, nodeCompanion.j());
      b6.g(updater, materializedModifier, nodeCompanion.n());
      k0 columnScope = k0.a_5;
      androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
      SaltTheme theme = SaltTheme.INSTANCE;
      // Only the fourth float is supplied, the theme's medium spacing. Mask 7 covers the three
      // zero floats before it, and the result is paired with the tag string
      // refund_product_card_title.
      androidx.compose.ui.r titleModifier = v6.a(e3.q(modifierCompanion, 0.0f, 0.0f, 0.0f, theme.getSpacing(composer, 6).getMedium(), 7, null), "refund_product_card_title");
      String title = product.getTitle();
      j4 titleStyle = theme.getTypography(composer, 6).getBody();
      v.a textOverflow = v.a;
      int titleOverflow = textOverflow.b();
      sd.h(title, titleModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, titleOverflow, false, 2, 0, null, titleStyle, composer, 0, 24960, 110588);
      d4.a(j0.b(columnScope, modifierCompanion, 1.0f, false, 2, null), composer, 0);
      androidx.compose.ui.c.c_2 verticalAlignment = alignment.a();
      z0 rowPolicy = t3.b(arrangement.r(theme.getSpacing(composer, 6).getSmall()), verticalAlignment, composer, 48);
      int rowHashCode = Long.hashCode(m.b(composer, 0));
      f0 rowLocalMap = composer.t();
      androidx.compose.ui.r rowMaterializedModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
      Function0 rowFactory = nodeCompanion.k();
      if (composer.k() == null) {
        m.d();
      }
      composer.J();
      if (composer.f()) {
        composer.M(rowFactory);
      } else {
        composer.u();
      }
      androidx.compose.runtime.r rowUpdater = b6.c(composer);
      b6.g(rowUpdater, rowPolicy, nodeCompanion.m());
      b6.g(rowUpdater, rowLocalMap, nodeCompanion.o());
      b6.g(rowUpdater, rowHashCode, nodeCompanion.l());
      b6.f(rowUpdater, nodeCompanion.j());
      b6.g(rowUpdater, rowMaterializedModifier, nodeCompanion.n());
      x3 rowScope = x3.a_5;
      // The description is a resource string formatted with product.getPrice() as its only
      // argument. It is kept separate from the displayed price text, which is the raw price.
      final String priceDescription = androidx.compose.ui.res.h.d(ResourceIds.refund_price_content_description, new Object[]{product.getPrice()}, composer, 0);
      androidx.compose.ui.r priceModifier = e3.q(modifierCompanion, 0.0f, 0.0f, 0.0f, theme.getSpacing(composer, 6).getSmall(), 7, null);
      // The stored semantics lambda is reused unless composer.W reports the description as changed
      // or the slot still holds the sentinel from r.a_5.a(). In either case a new lambda capturing
      // the current description replaces it.
      boolean priceChanged = composer.W(priceDescription);
      Object priceSemanticsBlock = composer.E();
      if (priceChanged || priceSemanticsBlock == androidx.compose.runtime.r.a_5.a()) {
        priceSemanticsBlock = (Function1<j1, Unit>) semantics -> priceSemantics(priceDescription, semantics);
        composer.v(priceSemanticsBlock);
      }
      // The order of wrapping is semantics block first, then the refund_product_card_price tag,
      // then ModifierExtensions.heading$default with its default flag.
      androidx.compose.ui.r priceTextModifier = ModifierExtensions.heading$default(v6.a(a0.d(priceModifier, false, (Function1) priceSemanticsBlock, 1, null), "refund_product_card_price"), false, 1, null);
      sd.h(product.getPrice(), priceTextModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, textOverflow.b(), false, 0, 0, null, theme.getTypography(composer, 6).getHeading(), composer, 0, 384, 126972);
      CharSequence note = product.getNote();
      // Both branches open and close a group, with keys 902931130 and 902931131, so a note
      // appearing or vanishing changes only the group contents, not the surrounding structure.
      if (note == null) {
        composer.X(902931130);
        composer.R();
      } else {
        composer.X(902931131);
        String noteText = note.toString();
        // a prefixed note is read out without its prefix
        CharSequence suffix = note instanceof PrefixedCharSequence ? ((PrefixedCharSequence) note).getSuffix() : null;
        // When the note is not a PrefixedCharSequence or its suffix is null, the full note text
        // becomes the description. A plain note "Paid" thus yields the description "Paid".
        if (suffix == null) {
          suffix = noteText;
        }
        final String noteDescription = suffix.toString();
        androidx.compose.ui.r noteModifier = e3.q(modifierCompanion, 0.0f, 0.0f, 0.0f, theme.getSpacing(composer, 6).getSmall(), 7, null);
        // This follows the same reuse rule as the price lambda, keyed on noteDescription.
        boolean noteChanged = composer.W(noteDescription);
        Object noteSemanticsBlock = composer.E();
        if (noteChanged || noteSemanticsBlock == androidx.compose.runtime.r.a_5.a()) {
          noteSemanticsBlock = (Function1<j1, Unit>) semantics -> noteSemantics(noteDescription, semantics);
          composer.v(noteSemanticsBlock);
        }
        sd.h(noteText, v6.a(a0.d(noteModifier, false, (Function1) noteSemanticsBlock, 1, null), "refund_product_card_note"), 0L, null, 0L, null, null, null, 0L, null, null, 0L, textOverflow.b(), false, 0, 0, null, theme.getTypography(composer, 6).getBody(), composer, 0, 384, 126972);
        Unit unit = Unit.INSTANCE;
        composer.R();
      }
      // Closes the price row node; the button that follows is a child of the column.
      composer.x();
      androidx.compose.ui.r buttonModifier = v6.a(a4.h(modifierCompanion, 0.0f, 1, null), "refund_product_card_button");
      String buttonText = product.getButtonText();
      ButtonStyle2 buttonStyle2 = ButtonStyle2.Secondary;
      // callbackChanged is 1 when onButtonClick's slot reads 32. The product part is 1 when its
      // slot reads 4, or when bit 8 is set and composer.G(product) is true. Either one replaces
      // the stored click lambda, so a new callback or product is captured.
      int callbackChanged = (dirty & 112) == 32 ? 1 : 0;
      int onClickChanged = (((dirty & 14) == 4 || ((dirty & 8) != 0 && composer.G(product))) ? 1 : 0) | callbackChanged;
      Object onClick = composer.E();
      if (onClickChanged != 0 || onClick == androidx.compose.runtime.r.a_5.a()) {
        onClick = (Function0<Unit>) () -> invokeRefundButtonCallback(onButtonClick, product);
        composer.v(onClick);
      }
      SaltButtonKt.SaltButton(buttonStyle2, (Function0) onClick, buttonModifier, buttonText, null, null, null, false, false, null, null, composer, 390, 0, 2032);
      composer.x();
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.l();
      }
    }
    // The scope is null-checked before use. currentModifier is copied into a final local because a
    // Java lambda may capture only effectively final variables, while the original changed and
    // defaults go along unchanged.
    s4 scope = composer.l();
    if (scope != null) {
      final androidx.compose.ui.r finalModifier = currentModifier;
      scope.a((Function2<androidx.compose.runtime.r, Integer, Unit>) (nextComposer, force) -> updateRefundProductCardRightSide(product, onButtonClick, finalModifier, changed, defaults, nextComposer, force));
    }
  }

  /**
   * Price semantics block: null-checks the receiver and passes the captured description to f1.g0.
   */
  public static final Unit priceSemantics(String description, j1 semantics) {
    semantics.getClass();
    f1.g0(semantics, description);
    return Unit.INSTANCE;
  }

  /**
   * Same body as priceSemantics, applied to the note description.
   */
  public static final Unit noteSemantics(String description, j1 semantics) {
    semantics.getClass();
    f1.g0(semantics, description);
    return Unit.INSTANCE;
  }

  /**
   * Button click body: hands the whole RefundUiModel to the caller's callback and ignores the
   * callback's result.
   */
  public static final Unit invokeRefundButtonCallback(Function1 onButtonClick, RefundUiModel product) {
    onButtonClick.invoke(product);
    return Unit.INSTANCE;
  }

  /**
   * Restart entry for RefundCardLeftSide: force is ignored, and changed has bit 0 set before
   * passing through w3.a. defaults is reused, so an omitted modifier is resolved again on each
   * pass.
   */
  public static Unit updateRefundCardLeftSide(androidx.compose.ui.r modifier, String imageUrl, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
    RefundCardLeftSide(modifier, imageUrl, composer, w3.a(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  /**
   * Restart entry for RefundProductCard, with the same changed and defaults handling as the other
   * update methods.
   */
  public static Unit updateRefundProductCard(androidx.compose.ui.r modifier, RefundUiModel refundUiModel, boolean fillMaxHeight, Function1 onCardClick, Function1 onButtonClick, Function0 onRestrictedClick, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
    RefundProductCard(modifier, refundUiModel, fillMaxHeight, onCardClick, onButtonClick, onRestrictedClick, composer, w3.a(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  /**
   * Restart entry for RefundCardBanner; this function has no defaults parameter, so only changed
   * is adjusted.
   */
  public static Unit updateRefundCardBanner(RefundStatus.AmountStatus amountStatus, int changed, androidx.compose.runtime.r composer, int force) {
    RefundCardBanner(amountStatus, composer, w3.a(changed | 1));
    return Unit.INSTANCE;
  }

  /**
   * Restart entry for RefundProductCardRightSide, with the same changed and defaults handling.
   */
  public static Unit updateRefundProductCardRightSide(RefundUiModel refundUiModel, Function1 onButtonClick, androidx.compose.ui.r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
    RefundProductCardRightSide(refundUiModel, onButtonClick, modifier, composer, w3.a(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  /**
   * Shows an alert banner for an amount status. The message comes from the resource id returned by
   * refundData.getCode(), formatted with getAmount(). RefundStateClassifier picks the banner type,
   * and a d4.a element sized from the theme's medium spacing follows the banner.
   */
  public static final void RefundCardBanner(final RefundStatus.AmountStatus refundData, androidx.compose.runtime.r parentComposer, final int changed) {
    int dirty;
    androidx.compose.runtime.r composer = parentComposer.h(544678934);
    if ((changed & 6) == 0) {
      dirty = (((changed & 8) == 0 ? composer.W(refundData) : composer.G(refundData)) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    // Only bits 0 and 1 are read. The first argument is false only for value 2, as when the
    // refundData check returned false and bit 0 is clear.
    if (!composer.r((dirty & 3) != 2, dirty & 1)) {
      composer.N();
    } else {
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.m(544678934, dirty, -1, "com.renmero.mobile.android.lib.refund.ui.RefundCardBanner (RefundProductCard.kt:122)");
      }
      androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
      // The semantics lambda captures nothing, so it is built once, stored, and read back on later
      // passes.
      Object semanticsBlock = composer.E();
      if (semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
        semanticsBlock = (Function1<j1, Unit>) semantics -> noOpSemanticsAction(semantics);
        composer.v(semanticsBlock);
      }
      androidx.compose.ui.r bannerModifier = v6.a(a0.c(modifierCompanion, true, (Function1) semanticsBlock), "refund_product_card_banner");
      String message = androidx.compose.ui.res.h.d(refundData.getCode(), new Object[]{refundData.getAmount()}, composer, 0);
      // 0 maps to Success, 1 to Warning and 2 to Error. Any other value calls si.a() and returns
      // at once, which skips the banner, the end-trace call and the restart registration below.
      int refundState = RefundStateClassifier.classifyRefundState(refundData, 0);
      AlertBannerType alertBannerType;
      if (refundState == 0) {
        alertBannerType = AlertBannerType.Success;
      } else if (refundState == 1) {
        alertBannerType = AlertBannerType.Warning;
      } else if (refundState == 2) {
        alertBannerType = AlertBannerType.Error;
      } else {
        si.a();
        return;
      }
      SaltAlertBanner.AlertBannerContent(message, bannerModifier, alertBannerType, AlertBannerState.Hidden.INSTANCE, composer, 3072, 0);
      d4.a(a4.i(modifierCompanion, SaltTheme.INSTANCE.getSpacing(composer, 6).getMedium()), composer, 0);
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.l();
      }
    }
    s4 scope = composer.l();
    if (scope != null) {
      scope.a((Function2<androidx.compose.runtime.r, Integer, Unit>) (nextComposer, force) -> updateRefundCardBanner(refundData, changed, nextComposer, force));
    }
  }

  /**
   * Empty semantics block for the banner: it only null-checks the receiver.
   */
  public static final Unit noOpSemanticsAction(j1 semantics) {
    semantics.getClass();
    return Unit.INSTANCE;
  }

  /**
   * Draws the product image through ImageKt.RemoteImage, tagged refund_product_card_image, with
   * the theme's default shape applied to the modifier and the product_image_placeholder drawable
   * passed as a painter argument. Bit 1 of defaults marks the modifier as omitted.
   */
  public static final void RefundCardLeftSide(androidx.compose.ui.r modifier, final String imageUrl, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
    int dirty;
    androidx.compose.ui.r currentModifier;
    androidx.compose.runtime.r composer = parentComposer.h(-1383071072);
    int modifierDefault = defaults & 1;
    if (modifierDefault != 0) {
      // An omitted modifier forces slot value 6 without a check; otherwise composer.W(modifier)
      // writes 4 or 2.
      dirty = changed | 6;
      currentModifier = modifier;
    } else if ((changed & 6) == 0) {
      currentModifier = modifier;
      dirty = changed | (composer.W(modifier) ? 4 : 2);
    } else {
      currentModifier = modifier;
      dirty = changed;
    }
    if ((changed & 48) == 0) {
      dirty |= composer.W(imageUrl) ? 32 : 16;
    }
    // 19 is 16+2+1, the low bits of the modifier and imageUrl slots plus bit 0. The first argument
    // is false only at 18.
    if (!composer.r((dirty & 19) != 18, dirty & 1)) {
      composer.N();
    } else {
      if (modifierDefault != 0) {
        currentModifier = androidx.compose.ui.r.M0;
      }
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.m(-1383071072, dirty, -1, "com.renmero.mobile.android.lib.refund.ui.RefundCardLeftSide (RefundProductCard.kt:142)");
      }
      // dirty & 112 copies the imageUrl slot bits into the same position of RemoteImage's flags,
      // matching imageUrl being its second argument there too.
      ImageKt.RemoteImage(v6.a(j.a(a4.f(currentModifier, 0.0f, 1, null), SaltTheme.INSTANCE.getShapes(composer, 6).getDefault()), "refund_product_card_image"), imageUrl, null, null, androidx.compose.ui.res.d.c(DrawableIds.product_image_placeholder, composer, 0), null, null, null, null, null, null, null, 0.0f, null, 0, composer, (dirty & 112) | 384 | (androidx.compose.ui.graphics.painter.d.g_3 << 12), 0, 32744);
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.l();
      }
    }
    s4 scope = composer.l();
    if (scope != null) {
      final androidx.compose.ui.r finalModifier = currentModifier;
      scope.a((Function2<androidx.compose.runtime.r, Integer, Unit>) (nextComposer, force) -> updateRefundCardLeftSide(finalModifier, imageUrl, changed, defaults, nextComposer, force));
    }
  }

  /**
   * Top-level card: a column with the banner, present only for RefundStatus.AmountStatus, followed
   * by a SaltBox holding RefundProductCardContent. Omitted arguments are resolved inside the
   * drawing branch: the modifier becomes r.M0, fillMaxHeight becomes false, and the three
   * callbacks become stored no-op lambdas. The box gets a click handler only for products that are
   * not blurred.
   */
  public static final void RefundProductCard(androidx.compose.ui.r modifier, final RefundUiModel product, boolean fillMaxHeight, Function1 onCardClick, Function1 onButtonClick, Function0 onRestrictedClick, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
    androidx.compose.ui.r currentModifier;
    Function1 currentOnCardClick;
    Function1 currentOnButtonClick;
    Function0 currentOnRestrictedClick;
    int dirty = changed;
    // product must be non-null: getClass() throws NullPointerException before any composer call.
    product.getClass();
    androidx.compose.runtime.r composer = parentComposer.h(1864988871);
    // Slot masks: modifier 6, product 48, fillMaxHeight 384, onCardClick 3072, onButtonClick
    // 24576, onRestrictedClick 196608. A false check writes the low value (2, 16, 128, 1024, 8192,
    // 65536) and a true one writes double that. Bit 64 picks composer.G for product.
    int modifierDefault = defaults & 1;
    if (modifierDefault != 0) {
      dirty = changed | 6;
      currentModifier = modifier;
    } else if ((changed & 6) == 0) {
      currentModifier = modifier;
      dirty = (composer.W(modifier) ? 4 : 2) | changed;
    } else {
      currentModifier = modifier;
    }
    if ((changed & 48) == 0) {
      dirty |= ((changed & 64) == 0 ? composer.W(product) : composer.G(product)) ? 32 : 16;
    }
    int fillDefault = defaults & 4;
    if (fillDefault != 0) {
      dirty |= 384;
    } else if ((changed & 384) == 0) {
      dirty |= composer.a(fillMaxHeight) ? 256 : 128;
    }
    int cardClickDefault = defaults & 8;
    if (cardClickDefault != 0) {
      dirty |= 3072;
      currentOnCardClick = onCardClick;
    } else if ((changed & 3072) == 0) {
      currentOnCardClick = onCardClick;
      dirty |= composer.G(onCardClick) ? 2048 : 1024;
    } else {
      currentOnCardClick = onCardClick;
    }
    int buttonClickDefault = defaults & 16;
    if (buttonClickDefault != 0) {
      dirty |= 24576;
      currentOnButtonClick = onButtonClick;
    } else if ((changed & 24576) == 0) {
      currentOnButtonClick = onButtonClick;
      dirty |= composer.G(onButtonClick) ? 16384 : 8192;
    } else {
      currentOnButtonClick = onButtonClick;
    }
    int restrictedClickDefault = defaults & 32;
    if (restrictedClickDefault != 0) {
      dirty |= 196608;
      currentOnRestrictedClick = onRestrictedClick;
    } else {
      currentOnRestrictedClick = onRestrictedClick;
      if ((changed & 196608) == 0) {
        dirty |= composer.G(onRestrictedClick) ? 131072 : 65536;
      }
    }
    // 74899 is bit 0 plus the six low slot values. The first argument is false only when the
    // masked value equals 74898, meaning each slot holds its low value and bit 0 is clear.
    if (!composer.r((dirty & 74899) != 74898, dirty & 1)) {
      composer.N();
    } else {
      if (modifierDefault != 0) {
        currentModifier = androidx.compose.ui.r.M0;
      }
      if (fillDefault != 0) {
        fillMaxHeight = false;
      }
      // Each omitted callback reads the stored slot value and builds its no-op lambda only when
      // the sentinel is found, so the same instance is returned on later passes.
      if (cardClickDefault != 0) {
        Object defaultCardClick = composer.E();
        if (defaultCardClick == androidx.compose.runtime.r.a_5.a()) {
          defaultCardClick = (Function1<RefundUiModel, Unit>) it -> noOpProductAction(it);
          composer.v(defaultCardClick);
        }
        currentOnCardClick = (Function1) defaultCardClick;
      }
      if (buttonClickDefault != 0) {
        Object defaultButtonClick = composer.E();
        if (defaultButtonClick == androidx.compose.runtime.r.a_5.a()) {
          defaultButtonClick = (Function1<RefundUiModel, Unit>) it -> noOpProductCallback(it);
          composer.v(defaultButtonClick);
        }
        currentOnButtonClick = (Function1) defaultButtonClick;
      }
      if (restrictedClickDefault != 0) {
        Object defaultRestrictedClick = composer.E();
        if (defaultRestrictedClick == androidx.compose.runtime.r.a_5.a()) {
          defaultRestrictedClick = (Function0<Unit>) () -> noOpAction();
          composer.v(defaultRestrictedClick);
        }
        currentOnRestrictedClick = (Function0) defaultRestrictedClick;
      }
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.m(1864988871, dirty, -1, "com.renmero.mobile.android.lib.refund.ui.RefundProductCard (RefundProductCard.kt:64)");
      }
      z0 columnPolicy = g0.a(k.a.k(), androidx.compose.ui.c.a_5.k(), composer, 0);
      int hashCode = Long.hashCode(m.b(composer, 0));
      f0 localMap = composer.t();
      androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, currentModifier);
      androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
      Function0 factory = nodeCompanion.k();
      if (composer.k() == null) {
        m.d();
      }
      composer.J();
      if (composer.f()) {
        composer.M(factory);
      } else {
        composer.u();
      }
      androidx.compose.runtime.r updater = b6.c(composer);
      b6.g(updater, columnPolicy, nodeCompanion.m());
      b6.g(updater, localMap, nodeCompanion.o());
      b6.g(updater, hashCode, nodeCompanion.l());
      b6.f(updater, nodeCompanion.j());
      b6.g(updater, materializedModifier, nodeCompanion.n());
      j0 columnScope = k0.a_5;
      // Non-amount statuses still open and close an empty group under a different key, so both
      // branches leave a group at this position.
      if (product.getStatus() instanceof RefundStatus.AmountStatus) {
        composer.X(-581022119);
        RefundCardBanner((RefundStatus.AmountStatus) product.getStatus(), composer, RefundStatus.AmountStatus.$stable);
        composer.R();
      } else {
        composer.X(-580968303);
        composer.R();
      }
      Function0 cardClick = null;
      // With fillMaxHeight, the card modifier starts from columnScope.a with 1.0f and true, then
      // gets a4.d. Otherwise it is the bare r.M0 companion.
      androidx.compose.ui.r cardModifier = fillMaxHeight ? a4.d(columnScope.a(androidx.compose.ui.r.M0, 1.0f, true), 0.0f, 1, null) : androidx.compose.ui.r.M0;
      Object cardSemanticsBlock = composer.E();
      androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
      if (cardSemanticsBlock == composerCompanion.a()) {
        cardSemanticsBlock = (Function1<j1, Unit>) semantics -> setRefundCardSemantics(semantics);
        composer.v(cardSemanticsBlock);
      }
      androidx.compose.ui.r taggedCardModifier = v6.a(a0.c(cardModifier, true, (Function1) cardSemanticsBlock), "refund_product_card");
      // a restricted product card is not clickable
      if (product.getShouldBlur()) {
        // Both branches open a group closed by the shared composer.R() after the if. For a blurred
        // product, cardClick stays null.
        composer.X(-580466228);
      } else {
        composer.X(-580454695);
        // The click lambda is rebuilt when onCardClick's slot reads 2048, when product's slot
        // reads 32, or when bit 64 is set and composer.G(product) is true. The callback is copied
        // to a final local so the lambda can capture it.
        int onClickChanged = ((dirty & 7168) == 2048 ? 1 : 0) | (((dirty & 112) != 32 && ((dirty & 64) == 0 || !composer.G(product))) ? 0 : 1);
        Object onClick = composer.E();
        if (onClickChanged != 0 || onClick == composerCompanion.a()) {
          final Function1 clickCallback = currentOnCardClick;
          onClick = (Function0<Unit>) () -> invokeRefundCardCallback(clickCallback, product);
          composer.v(onClick);
        }
        cardClick = (Function0) onClick;
      }
      composer.R();
      // Final copies let the content lambda see the resolved defaults rather than the raw
      // arguments, which may be null when omitted.
      final boolean contentFillMaxHeight = fillMaxHeight;
      final Function0 contentOnRestrictedClick = currentOnRestrictedClick;
      final Function1 contentOnButtonClick = currentOnButtonClick;
      // The content block is created with key -1200682366, the same key RefundProductCardContent
      // uses when it starts its trace.
      SaltBoxKt.SaltBox(taggedCardModifier, true, false, cardClick, p.d(-1200682366, true, (Function3<y, androidx.compose.runtime.r, Integer, Unit>) (boxScope, contentComposer, contentChanged) -> RefundProductCardContent(contentFillMaxHeight, product, contentOnRestrictedClick, contentOnButtonClick, boxScope, contentComposer, contentChanged), composer, 54), composer, 24624, 4);
      composer.x();
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.l();
      }
    }
    s4 scope = composer.l();
    if (scope != null) {
      // The restart lambda captures the resolved values but passes the original defaults. On
      // re-entry the defaulted callbacks are read back from their stored slots, and the modifier
      // is reset to r.M0.
      final androidx.compose.ui.r finalModifier = currentModifier;
      final boolean finalFillMaxHeight = fillMaxHeight;
      final Function1 finalOnCardClick = currentOnCardClick;
      final Function1 finalOnButtonClick = currentOnButtonClick;
      final Function0 finalOnRestrictedClick = currentOnRestrictedClick;
      scope.a((Function2<androidx.compose.runtime.r, Integer, Unit>) (nextComposer, force) -> updateRefundProductCard(finalModifier, product, finalFillMaxHeight, finalOnCardClick, finalOnButtonClick, finalOnRestrictedClick, changed, defaults, nextComposer, force));
    }
  }

  /**
   * Default onCardClick: null-checks the product and does nothing else.
   */
  public static final Unit noOpProductAction(RefundUiModel it) {
    it.getClass();
    return Unit.INSTANCE;
  }

  /**
   * Default onButtonClick: null-checks the product and does nothing else.
   */
  public static final Unit noOpProductCallback(RefundUiModel it) {
    it.getClass();
    return Unit.INSTANCE;
  }

  /**
   * Default onRestrictedClick: does nothing.
   */
  public static final Unit noOpAction() {
    return Unit.INSTANCE;
  }

  /**
   * Card semantics block: calls f1.L0 with true on the receiver. It captures nothing, so
   * RefundProductCard stores it once.
   */
  public static final Unit setRefundCardSemantics(j1 semantics) {
    semantics.getClass();
    f1.L0(semantics, true);
    return Unit.INSTANCE;
  }

  /**
   * Card click body: passes the product to the resolved onCardClick.
   */
  public static final Unit invokeRefundCardCallback(Function1 onCardClick, RefundUiModel product) {
    onCardClick.invoke(product);
    return Unit.INSTANCE;
  }

  /**
   * Inner row of the card: a ProductRestrictionBlurBox holding the image, then a d4.a element
   * sized from the theme's medium spacing, then a ProductRestrictionBlockBox holding the
   * right-side content. Both boxes receive getShouldBlur(), and only the block box receives
   * onRestrictedClick. fillMaxHeight chooses the row modifier: a4.d on r.M0 when true, e2.a with
   * g2.Min when false.
   */
  public static final Unit RefundProductCardContent(boolean fillMaxHeight, final RefundUiModel product, final Function0 onRestrictedClick, final Function1 onButtonClick, y boxScope, androidx.compose.runtime.r composer, int changed) {
    boxScope.getClass();
    if (!composer.r((changed & 17) != 16, changed & 1)) {
      composer.N();
    } else {
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.m(-1200682366, changed, -1, "com.renmero.mobile.android.lib.refund.ui.RefundProductCard.<anonymous>.<anonymous> (RefundProductCard.kt:85)");
      }
      androidx.compose.ui.r.a modifierCompanion;
      androidx.compose.ui.r rowModifier;
      if (fillMaxHeight) {
        modifierCompanion = androidx.compose.ui.r.M0;
        rowModifier = a4.d(modifierCompanion, 0.0f, 1, null);
      } else {
        modifierCompanion = androidx.compose.ui.r.M0;
        rowModifier = e2.a(modifierCompanion, g2.Min);
      }
      // Both branches assign r.M0 to modifierCompanion, so each child modifier starts from the
      // bare companion whatever fillMaxHeight is.
      androidx.compose.ui.r baseModifier = modifierCompanion;
      z0 rowPolicy = t3.b(k.a.j(), androidx.compose.ui.c.a_5.l(), composer, 0);
      int hashCode = Long.hashCode(m.b(composer, 0));
      f0 localMap = composer.t();
      androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, rowModifier);
      androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
      Function0 factory = nodeCompanion.k();
      if (composer.k() == null) {
        m.d();
      }
      composer.J();
      if (composer.f()) {
        composer.M(factory);
      } else {
        composer.u();
      }
      androidx.compose.runtime.r updater = b6.c(composer);
      b6.g(updater, rowPolicy, nodeCompanion.m());
      b6.g(updater, localMap, nodeCompanion.o());
      b6.g(updater, hashCode, nodeCompanion.l());
      b6.f(updater, nodeCompanion.j());
      b6.g(updater, materializedModifier, nodeCompanion.n());
      x3 rowScope = x3.a_5;
      boolean restricted = product.getShouldBlur();
      // The left box's modifier starts from the value resolved from
      // RefundResources.refundButtonRes. The theme's default shape, a4.d and a 1.0f factor are
      // added to it at the call below.
      androidx.compose.ui.r imageModifier = a4.v(baseModifier, androidx.compose.ui.res.e.b(RefundResources.refundButtonRes, composer, 0));
      SaltTheme saltTheme = SaltTheme.INSTANCE;
      ProductRestrictionBlurBoxKt.ProductRestrictionBlurBox(restricted, androidx.compose.foundation.layout.m.b(a4.d(j.a(imageModifier, saltTheme.getShapes(composer, 6).getDefault()), 0.0f, 1, null), 1.0f, false, 2, null), p.d(74696667, true, (Function3<y, androidx.compose.runtime.r, Integer, Unit>) (blurBoxScope, leftComposer, leftChanged) -> RefundProductCardLeftContent(product, blurBoxScope, leftComposer, leftChanged), composer, 54), composer, 384, 0);
      d4.a(a4.v(baseModifier, saltTheme.getSpacing(composer, 6).getMedium()), composer, 0);
      // The right box gets a4.d only in fill mode, and fillMaxHeight is also passed as its fifth
      // argument. The child modifiers are closed by composer.x() before the trace ends.
      ProductRestrictionBlockBoxKt.ProductRestrictionBlockBox(product.getShouldBlur(), onRestrictedClick, fillMaxHeight ? a4.d(baseModifier, 0.0f, 1, null) : baseModifier, false, fillMaxHeight, p.d(13129009, true, (Function2<androidx.compose.runtime.r, Integer, Unit>) (rightComposer, rightChanged) -> RefundProductCardRightContent(product, onButtonClick, rightComposer, rightChanged), composer, 54), composer, 196608, 8);
      composer.x();
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.l();
      }
    }
    return Unit.INSTANCE;
  }
}
