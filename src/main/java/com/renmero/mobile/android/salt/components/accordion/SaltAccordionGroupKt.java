/*
 * Builds a vertical accordion group. The caller's content lambda fills a fresh AccordionScope, and
 * each collected AccordionEntry goes in order to SaltAccordionRow, with its own modifier combined
 * with AccordionItemTag.tagFor(index). SaltDivider calls separate consecutive rows, and a
 * one-entry list gets an extra divider before and after it. The body runs or is skipped according
 * to a dirty mask built from changed, defaults and composer checks, and any recompose scope gets a
 * lambda that re-enters through restartSaltAccordionGroup.
 */
package com.renmero.mobile.android.salt.components.accordion;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Renders a vertical group of [SaltAccordionRow] entries separated by dividers.
 */
public abstract class SaltAccordionGroupKt {
  /**
   * Re-entry point handed to the recompose scope. It reuses the first call's modifier, content,
   * changed and defaults, sets the low bit of changed before w3.a, and does not read its force
   * argument.
   */
  public static Unit restartSaltAccordionGroup(r modifier, Function1 content, int changed, int defaults,
      androidx.compose.runtime.r composer, int force) {
    SaltAccordionGroup(modifier, content, composer, w3.a(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  /**
   * Renders a vertical group of [SaltAccordionRow] entries separated by dividers.
   */
  public static final void SaltAccordionGroup(r modifier, Function1 content, androidx.compose.runtime.r composer,
      int changed, int defaults) {
    int dirty = changed;
    content.getClass();
    androidx.compose.runtime.r startedComposer = composer.h(1665089620);
    // Bit 0 of defaults means modifier was omitted. Its slot in dirty then becomes 6, and the body
    // replaces the value with r.M0.
    int modifierDefault = defaults & 1;
    r currentModifier;
    if (modifierDefault != 0) {
      dirty = changed | 6;
      currentModifier = modifier;
    } else if ((changed & 6) == 0) {
      currentModifier = modifier;
      dirty = (startedComposer.W(modifier) ? 4 : 2) | changed;
    } else {
      currentModifier = modifier;
    }
    // Content uses bits 4-5 the same way, adding 32 or 16 from startedComposer.G(content); a value
    // already in 0x30 is left alone.
    if ((changed & 0x30) == 0) {
      dirty |= startedComposer.G(content) ? 32 : 16;
    }
    // The first argument is false only when dirty & 0x13 is 18. Example: changed 0, defaults 0,
    // and W and G both false give dirty 2 | 16 = 18 with the low bit 0; if r returns false, N()
    // runs instead of the body.
    if (startedComposer.r((dirty & 0x13) != 18, dirty & 1)) {
      if (modifierDefault != 0) {
        currentModifier = r.M0;
      }
      if (t.j()) {
        t.m(1665089620, dirty, -1,
            "com.renmero.mobile.android.salt.components.accordion.SaltAccordionGroup (SaltAccordionGroup.kt:42)");
      }
      // The scope is made and filled anew on each run of the body, so entries never carry over. An
      // empty list emits no rows and no dividers.
      AccordionScope scope = new AccordionScope();
      content.invoke(scope);
      List items = scope.getItems();
      // A lone item gets dividers above and below it as well.
      int singleItem;
      if (items.size() == 1) {
        singleItem = 1;
      } else {
        singleItem = 0;
      }
      r columnModifier = v6.a(a4.h(currentModifier, 0.0F, 1, null), "salt_accordion_group");
      z0 measurePolicy = g0.a(k.a.k(), androidx.compose.ui.c.a_5.k(), startedComposer, 0);
      int compositeKeyHash = Long.hashCode(m.b(startedComposer, 0));
      f0 localMap = startedComposer.t();
      r materializedModifier = androidx.compose.ui.m.h(startedComposer, columnModifier);
      androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
      Function0 nodeConstructor = uiNode.k();
      if (startedComposer.k() == null) {
        m.d();
      }
      startedComposer.J();
      if (startedComposer.f()) {
        startedComposer.M(nodeConstructor);
      } else {
        startedComposer.u();
      }
      androidx.compose.runtime.r updater = b6.c(startedComposer);
      b6.g(updater, measurePolicy, uiNode.m());
      b6.g(updater, localMap, uiNode.o());
      b6.g(updater, compositeKeyHash, uiNode.l());
      b6.f(updater, uiNode.j());
      b6.g(updater, materializedModifier, uiNode.n());
      k0 columnScope = k0.a_5;
      if (singleItem != 0) {
        startedComposer.X(2092616869);
        com.renmero.mobile.android.salt.components.divider.SaltDividerKt.SaltDivider(
            v6.a(r.M0, "salt_accordion_divider"), null, startedComposer, 6, 2);
        startedComposer.R();
      } else {
        startedComposer.X(2092708164);
        startedComposer.R();
      }
      startedComposer.X(-902323623);
      int index = 0;
      // index starts at 0; CollectionsKt.throwIndexOverflow throws if it ever wraps negative past
      // Integer.MAX_VALUE.
      for (Object element : items) {
        int nextIndex = index + 1;
        if (index < 0) {
          CollectionsKt.throwIndexOverflow();
        }
        AccordionEntry entry = (AccordionEntry) element;
        startedComposer.I(-621604629, entry.getTitle());
        r entryModifier = entry.getModifier();
        r.a modifierCompanion = r.M0;
        // The entry's modifier is chained through k1 with the tag for its position, so the third
        // entry gets salt_accordion_item_2.
        SaltAccordionRowKt.SaltAccordionRow(entry,
            entryModifier.k1(v6.a(modifierCompanion, AccordionItemTag.instance.tagFor(index))), startedComposer,
            AccordionEntry.$stable, 0);
        // A divider follows an entry only while index < CollectionsKt.getLastIndex(items). The lone-item case adds its
        // outer dividers separately.
        if (index < CollectionsKt.getLastIndex(items)) {
          // Example with three entries: getLastIndex is 2, so dividers follow indexes 0 and 1,
          // giving row, divider, row, divider, row.
          startedComposer.X(-2089622004);
          com.renmero.mobile.android.salt.components.divider.SaltDividerKt.SaltDivider(
              v6.a(modifierCompanion, "salt_accordion_divider"), null, startedComposer, 6, 2);
          startedComposer.R();
        } else {
          startedComposer.X(-2089515333);
          startedComposer.R();
        }
        startedComposer.U();
        index = nextIndex;
      }
      startedComposer.R();
      // Closing divider of the lone-entry case, so one entry comes out as divider, row, divider.
      if (singleItem != 0) {
        startedComposer.X(2093198181);
        com.renmero.mobile.android.salt.components.divider.SaltDividerKt.SaltDivider(
            v6.a(r.M0, "salt_accordion_divider"), null, startedComposer, 6, 2);
        startedComposer.R();
      } else {
        startedComposer.X(2093289476);
        startedComposer.R();
      }
      startedComposer.x();
      if (t.j()) {
        t.l();
      }
    } else {
      startedComposer.N();
    }
    // When startedComposer.l() returns null, no restart lambda is registered. Otherwise the lambda
    // captures currentModifier (r.M0 if it was defaulted) along with the original changed and
    // defaults.
    s4 recomposeScope = startedComposer.l();
    if (recomposeScope != null) {
      r finalModifier = currentModifier;
      recomposeScope.a((nextComposer, force) -> restartSaltAccordionGroup(finalModifier, content, changed, defaults,
          nextComposer, force));
    }
  }
}
