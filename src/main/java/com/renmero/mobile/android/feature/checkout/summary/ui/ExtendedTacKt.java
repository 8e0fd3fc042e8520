/*
 * Renders the extended terms-and-conditions consent block in Compose and builds the consent texts
 * and sample data it uses. ExtendedTAC turns each ConsentUi in consents into a
 * SaltNestedCheckboxItem whose callback reports the new flag and the item's index through
 * onCheckedChange. It passes these items, with the agree-to-all text, to SaltNestedCheckbox. A
 * resource message is added only while agreeToAllChecked is true, and a formatted link text is
 * appended only when link is non-empty. buildConsentText joins the leading text, link text and
 * trailing text with single spaces. createConsents returns five sample consents that share one
 * checked flag.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui;

import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.checkout.summary.domain.model.ConsentUi;
import com.renmero.mobile.android.lib.checkout.domain.model.Consent;
import com.renmero.mobile.android.salt.components.checkbox.SaltNestedCheckbox;
import com.renmero.mobile.android.salt.components.checkbox.SaltNestedCheckboxItem;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public abstract class ExtendedTacKt {
  /**
   * Built by createAgreeToAllConsent on the first getValue() call, using Kotlin's default
   * synchronized mode. After that, getAgreeToAllConsent returns the same instance.
   */
  public static final Lazy agreeToAllConsentLazy = LazyKt.lazy(ExtendedTacKt::createAgreeToAllConsent);

  public static ConsentUi createAgreeToAllConsent() {
    return new ConsentUi("Agree to all consents", null, null, false, false);
  }

  // Restarts ExtendedTAC when the recompose scope is invalidated.
  public static Unit ExtendedTACUpdate(r modifier, ConsentUi agreeToAllConsent,
      List consents, String link, Function2 onCheckedChange,
      boolean agreeToAllChecked, int $changed, int $default,
      androidx.compose.runtime.r $composer, int $force) {
    // Reruns ExtendedTAC with the captured arguments and the original $default, so an omitted
    // modifier is resolved again.
    ExtendedTAC(modifier, agreeToAllConsent, consents, link, onCheckedChange, agreeToAllChecked, $composer, w3.a($changed | 1), $default);
    return Unit.INSTANCE;
  }

  public static final void ExtendedTAC(r modifier, ConsentUi agreeToAllConsent, List consents,
      String link, Function2 onCheckedChange, boolean agreeToAllChecked,
      androidx.compose.runtime.r $composer, int $changed, int $default) {
    int $dirty = $changed;
    androidx.compose.ui.r modifier2;
    $composer = $composer.h(613978002);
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
    // Slots in $dirty: modifier 0x6, agreeToAllConsent 0x30, consents 0x180, link 0xc00,
    // onCheckedChange 0x6000, agreeToAllChecked 0x30000. Bits 0x40 and 0x200 make the consent and
    // list checks use G instead of W. Only modifier has a default bit.
    if (($changed & 0x30) == 0) {
      $dirty |= (($changed & 0x40) == 0 ? $composer.W(agreeToAllConsent) : $composer.G(agreeToAllConsent)) ? 32 : 16;
    }
    if (($changed & 0x180) == 0) {
      $dirty |= (($changed & 0x200) == 0 ? $composer.W(consents) : $composer.G(consents)) ? 256 : 128;
    }
    if (($changed & 0xc00) == 0) {
      $dirty |= $composer.W(link) ? 2048 : 1024;
    }
    if (($changed & 0x6000) == 0) {
      $dirty |= $composer.G(onCheckedChange) ? 16384 : 8192;
    }
    if ((0x30000 & $changed) == 0) {
      $dirty |= $composer.a(agreeToAllChecked) ? 131072 : 65536;
    }
    // 0x12493 keeps bits 0x1 and 0x2 plus the lower flag of every other slot. The gate is false
    // only for 74898, which is 2 + 16 + 128 + 1024 + 8192 + 65536 with bit 0x1 clear.
    if ($composer.r((0x12493 & $dirty) != 74898, $dirty & 1)) {
      if (defaultModifier != 0) {
        modifier2 = r.M0;
      }
      if (t.j()) {
        t.m(613978002, $dirty, -1, "com.renmero.mobile.android.feature.checkout.summary.ui.ExtendedTAC (ExtendedTaC.kt:44)");
      }
      z0 measurePolicy = androidx.compose.foundation.layout.g0.a(
          k.a.r(SaltTheme.INSTANCE.getSpacing($composer, 6).getMedium()), c.a_5.k(), $composer, 0);
      int hash = Long.hashCode(androidx.compose.runtime.m.b($composer, 0));
      androidx.compose.runtime.f0 localMap = $composer.t();
      r materializedModifier = androidx.compose.ui.m.h($composer, modifier2);
      androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
      Function0 factory = node.k();
      // The calls from $composer.J() through the updater writes open a section that $composer.x()
      // closes after the link text. The checkbox group and the optional link text are emitted
      // inside it, so these calls must stay paired and in this order.
      if ($composer.k() == null) {
        androidx.compose.runtime.m.d();
      }
      $composer.J();
      if ($composer.f()) {
        $composer.M(factory);
      } else {
        $composer.u();
      }
      androidx.compose.runtime.r updater = b6.c($composer);
      b6.g(updater, measurePolicy, node.m());
      b6.g(updater, localMap, node.o());
      b6.g(updater, hash, node.l());
      b6.f(updater, node.j());
      b6.g(updater, materializedModifier, node.n());
      k0 columnScope = k0.a_5;
      $composer.X(1866173694);
      Iterable consentItems = (Iterable) consents;
      // The list is presized from the collection size, with 10 as the fallback when consents is
      // not a Collection. Items keep the order of consents, so the list position equals the index
      // reported to the callback.
      ArrayList checkboxItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(consentItems, 10));
      int index = 0;
      for (Object item : consentItems) {
        int nextIndex = index + 1;
        // index goes negative only after int overflow past Integer.MAX_VALUE items, and
        // throwIndexOverflow then throws.
        if (index < 0) {
          CollectionsKt.throwIndexOverflow();
        }
        ConsentUi consent = (ConsentUi) item;
        boolean checked = consent.getChecked();
        androidx.compose.ui.text.h text = buildConsentText(consent);
        // The non-short-circuit | makes $composer.c(index) run on every iteration. The cached
        // callback is rebuilt when the callback slot of $dirty is 16384, when c(index) is true, or
        // when E() returns the sentinel. itemIndex gives each lambda its own position; ticking the
        // third item calls onCheckedChange with (true, 2).
        boolean invalid = (0xe000 & $dirty) == 16384 | $composer.c(index);
        Object callback = $composer.E();
        if (invalid || callback == androidx.compose.runtime.r.a_5.a()) {
          int itemIndex = index;
          callback = (Function1) isChecked -> invokeOnCheckedChange(onCheckedChange, itemIndex, (boolean) isChecked);
          $composer.v(callback);
        }
        Function1 onItemCheckedChange = (Function1) callback;
        checkboxItems.add(new SaltNestedCheckboxItem(checked, (androidx.compose.ui.text.AnnotatedString) text.real(), onItemCheckedChange, null, false));
        index = nextIndex;
      }
      $composer.R();
      androidx.compose.ui.text.h agreeToAllText = buildConsentText(agreeToAllConsent);
      String message = androidx.compose.ui.res.h.c(ResourceIds.extendedTacCheckboxMessage, $composer, 0);
      // The message is read on every pass but passed only while agreeToAllChecked is true;
      // otherwise null is passed.
      SaltNestedCheckbox.SaltNestedCheckbox(agreeToAllText, checkboxItems, null, null, false, null,
          agreeToAllChecked ? message : null, false, true, $composer, 100663296, 188);
      // A null or empty link skips the link text entirely. Each branch pairs $composer.X with
      // $composer.R under its own key.
      if (link != null && link.length() > 0) {
        $composer.X(2017390484);
        Object[] formatArgs = new Object[1];
        String linkText = androidx.compose.ui.res.h.c(ResourceIds.extendedTacLinkText, $composer, 0);
        formatArgs[0] = linkText;
        String fullText = androidx.compose.ui.res.h.d(ResourceIds.extendedTacLinkMessage, formatArgs, $composer, 0);
        // start is the first case-sensitive occurrence of the label in the formatted message, and
        // the range covers exactly the label. For example, a message "See the terms" with label
        // "terms" gives start 8 and a range from 8 to 13.
        int start = StringsKt.indexOf(fullText, linkText, 0, false);
        androidx.compose.ui.text.h.b builder = new androidx.compose.ui.text.h.b(0, 1, null);
        builder.k(fullText);
        builder.b(new androidx.compose.ui.text.t.b(link, null, null, 6, null), start, linkText.length() + start);
        sd.i(builder.u(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            SaltTheme.INSTANCE.getTypography($composer, 6).getBody(), $composer, 0, 0, 262142);
        $composer.R();
      } else {
        $composer.X(2018145830);
        $composer.R();
      }
      $composer.x();
      if (t.j()) {
        t.l();
      }
    } else {
      $composer.N();
    }
    s4 scope = $composer.l();
    if (scope != null) {
      r finalModifier = modifier2;
      scope.a((given0, given1) -> ExtendedTACUpdate(finalModifier, agreeToAllConsent, consents, link,
          onCheckedChange, agreeToAllChecked, $changed, $default, given0, given1));
    }
  }

  /**
   * Swaps the argument order: the outer callback receives the boxed flag first and the item index
   * second.
   */
  public static final Unit invokeOnCheckedChange(Function2 $onCheckedChange, int $index,
      boolean checked) {
    $onCheckedChange.invoke(Boolean.valueOf(checked), Integer.valueOf($index));
    return Unit.INSTANCE;
  }

  public static final ConsentUi getAgreeToAllConsent() {
    return (ConsentUi) agreeToAllConsentLazy.getValue();
  }

  /**
   * Five fixed consents, each taking agreeToAllChecked as its checked flag and true as its last
   * argument. The first two share the same Consent.Link values, and only the third has a trailing
   * text.
   */
  public static final List createConsents(boolean agreeToAllChecked) {
    return CollectionsKt.listOf(new ConsentUi[]{new ConsentUi("I have familiarized myself and I accept Example Retail\u2019s",
        new Consent.Link("Terms & Conditions", "AucTACUrl"), null, agreeToAllChecked, true),
        new ConsentUi("I have been informed that in case of a shortage of a given product, Example Retail sp. z o.o. my propose a substitute, but the Customer is not obliged to agree to it. Details are specified in Example Retail\u2019s",
        new Consent.Link("Terms & Conditions", "AucTACUrl"), null, agreeToAllChecked, true),
        new ConsentUi("I have familiarized myself and I accept ExampleShop's", new Consent.Link("Terms & Conditions", "Auc24TACUrl"),
        "although I haven't read it", agreeToAllChecked, true),
        new ConsentUi("I confirm I am over 18 years old", null, null, agreeToAllChecked, true),
        new ConsentUi("I hereby authorise the delivery personell of Example Retail sp. z o.o. to collect in my name and on my behalf alcohol goods from ExampleShop's store and to deliver them to the indicated address",
        null, null, agreeToAllChecked, true)});
  }

  public static final androidx.compose.ui.text.h buildConsentText(ConsentUi $this$buildConsentText) {
    androidx.compose.ui.text.h.b builder = new androidx.compose.ui.text.h.b(0, 1, null);
    String text = $this$buildConsentText.getTextBefore();
    if (text != null) {
      builder.k(text);
    }
    if ($this$buildConsentText.getTextBefore() != null && $this$buildConsentText.getLinkData() != null) {
      builder.k(" ");
    }
    Consent.Link link = $this$buildConsentText.getLinkData();
    if (link != null) {
      int linkIndex = builder.q(new androidx.compose.ui.text.t.b(link.getLink(), null, null, 6, null));
      // The index returned by builder.q is always handed to builder.p in finally, even if
      // appending the link text throws.
      try {
        builder.k(link.getLinkText());
        Unit result = Unit.INSTANCE;
      } finally {
        builder.p(linkIndex);
      }
    }
    // A space precedes the trailing text whenever a leading text or a link came before it. For
    // example, a link "Terms" with trailing "now" gives "Terms now".
    if (($this$buildConsentText.getTextBefore() != null || $this$buildConsentText.getLinkData() != null)
        && $this$buildConsentText.getTextAfter() != null) {
      builder.k(" ");
    }
    String trailingText = $this$buildConsentText.getTextAfter();
    if (trailingText != null) {
      builder.k(trailingText);
    }
    return builder.u();
  }
}
