/*
 * Draws a summary of charges, taxes, subtotals, payments and totals with Jetpack Compose.
 * summaryContent lays out a header, an optional spacer and summarySections, which picks a single
 * or grouped layout from the Expandable it is given. Both layouts end in summarySection, which
 * draws the charges (with a savings notice under each Savings line when savingsText is non-null),
 * then taxes, subtotals, payments, an optional total and a closing divider; every line is drawn
 * through SummaryLineKt. Each composable with parameters packs one 3-bit slot per parameter into
 * its changed and dirty ints and remaps those slots with shifts when it calls the next level, so
 * parameter order and these masks must change together. When composer.l gives a scope, each
 * composable hands it a lambda that runs it again through its ...Wrapper method; lazily built
 * samples sit at the top.
 */
package com.renmero.mobile.android.lib.summarywidget.widget.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.p3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import app.core.si;

import com.renmero.mobile.android.core.common.domain.model.SummaryItem;
import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.accordion.ExpandableHeaderKt;
import com.renmero.mobile.android.lib.summarywidget.model.AmountData;
import com.renmero.mobile.android.lib.summarywidget.model.IconData;
import com.renmero.mobile.android.lib.summarywidget.model.LabelData;
import com.renmero.mobile.android.lib.summarywidget.model.SingleContent;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI;
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice;
import com.renmero.mobile.android.lib.summarywidget.model.GroupedSummary;
import com.renmero.mobile.android.lib.summarywidget.model.Expandable;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryGroupUI;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Abstract and made only of static members, so everything is reached through the class name rather
 * than through instances.
 */
public abstract class SummaryContentKt {

    /**
     * Each Lazy field runs its lambda below once, on first access through LazyKt.lazy, and keeps
     * the result; this one holds the GroupedSummary built by
     * groupedSummarySample_delegate$lambda$43.
     */
    public static final Lazy groupedSummarySample$delegate = LazyKt.lazy(SummaryContentKt::groupedSummarySample_delegate$lambda$43);

    public static final Lazy singleSummarySample$delegate = LazyKt.lazy(SummaryContentKt::singleSummarySample_delegate$lambda$37);

    /**
     * previewUrl and summaryTitle hold fixed strings returned by the two lambdas below.
     */
    public static final Lazy previewUrl$delegate = LazyKt.lazy(SummaryContentKt::previewUrl_delegate$lambda$45);

    public static final Lazy summaryTitle$delegate = LazyKt.lazy(SummaryContentKt::summaryTitle_delegate$lambda$46);

    public static String previewUrl_delegate$lambda$45() {
        return "https://www.sit.grocer.example/";
    }

    public static String summaryTitle_delegate$lambda$46() {
        return "Summary";
    }

    /**
     * Builds the single-layout sample from four lists handed to SingleContent in constructor
     * order. The first list has five charge lines, each tagged with a SummaryItem.ChargeKind, and
     * the small order charge is the only line that carries IconData; the other three lists are
     * untagged. Amounts are ready-made display strings, and nothing in this class adds them up, so
     * a subtotal need not match its lines.
     */
    public static SingleContent singleSummarySample_delegate$lambda$37() {
        return new SingleContent(CollectionsKt.listOf(
                new SummaryLineUI(new LabelData("3 items", "inc vat", false), new AmountData("9.53$", true), null, SummaryItem.ChargeKind.Items),
                new SummaryLineUI(new LabelData("Carrier bags", null, false), new AmountData("0.10$", true), null, SummaryItem.ChargeKind.Bags),
                new SummaryLineUI(new LabelData("Savings", null, false), new AmountData("-2.91$", false), null, SummaryItem.ChargeKind.Savings),
                new SummaryLineUI(new LabelData("Weekend voucher for 1 GBP.", null, false), new AmountData("5.01$", true), null, SummaryItem.ChargeKind.Vouchers),
                new SummaryLineUI(new LabelData("Small order charge", null, false), new AmountData("5.00$", true), new IconData(DrawableIds.box, null), SummaryItem.ChargeKind.SmallOrderCharge)
        ), CollectionsKt.listOf(
                new SummaryLineUI(new LabelData("Subtotal", null, true), new AmountData("72.28$", true), null, null),
                new SummaryLineUI(new LabelData("PST 0%", null, false), new AmountData("0.00$", true), null, null),
                new SummaryLineUI(new LabelData("HST 23%", null, false), new AmountData("0.02$", true), null, null)
        ), CollectionsKt.listOf(
                new SummaryLineUI(new LabelData("Subtotal", null, true), new AmountData("", true), null, null),
                new SummaryLineUI(new LabelData("3 items", "incl. tax", false), new AmountData("+9.53$", true), null, null),
                new SummaryLineUI(new LabelData("Carrier bags", "incl. tax", false), new AmountData("+0.10$", true), null, null)
        ), CollectionsKt.listOf(
                new SummaryLineUI(new LabelData("Bonus Cheque", "incl. tax", false), new AmountData("$9.00", true), null, null),
                new SummaryLineUI(new LabelData("Pay by card", "incl. tax", false), new AmountData("$89.00", true), null, null),
                new SummaryLineUI(new LabelData("Payment method", null, false), new AmountData("VISA 4567", true), null, null)
        ));
    }

    /**
     * Two groups plus one shared payments list. The first group has three tagged lines, no tax
     * lines and a Subtotal-type BasketTotalPrice with secondary text. The second has two lines and
     * a Total-type price. groupedSummarySections shows the payments list only under the first
     * group.
     */
    public static GroupedSummary groupedSummarySample_delegate$lambda$43() {
        return new GroupedSummary(
                CollectionsKt.listOf(
                        new SummaryGroupUI("Corner Store",
                                CollectionsKt.listOf(
                                        new SummaryLineUI(new LabelData("3 items", "inc vat", false), new AmountData("9.53$", true), null, SummaryItem.ChargeKind.Items),
                                        new SummaryLineUI(new LabelData("Carrier bags", null, false), new AmountData("0.10$", true), null, SummaryItem.ChargeKind.Bags),
                                        new SummaryLineUI(new LabelData("Savings", null, false), new AmountData("-2.91$", false), null, SummaryItem.ChargeKind.Savings)
                                ), CollectionsKt.emptyList(), new BasketTotalPrice("6.72$", "excl. additional charges", null, BasketTotalPrice.Type.Subtotal)),
                        new SummaryGroupUI("Express 24", CollectionsKt.listOf(new SummaryLineUI(new LabelData("2 items", "inc vat", false), new AmountData("14.00$", true), null, SummaryItem.ChargeKind.Items), new SummaryLineUI(new LabelData("Small order charge", null, false), new AmountData("5.00$", true), new IconData(DrawableIds.box, null), SummaryItem.ChargeKind.SmallOrderCharge)), CollectionsKt.emptyList(), new BasketTotalPrice("19.02$", null, null, BasketTotalPrice.Type.Total))),
                CollectionsKt.listOf(
                        new SummaryLineUI(new LabelData("Bonus Cheque", "incl. tax", false), new AmountData("$9.00", true), null, null),
                        new SummaryLineUI(new LabelData("Pay by card", "incl. tax", false), new AmountData("$89.00", true), null, null),
                        new SummaryLineUI(new LabelData("Payment method", null, false), new AmountData("VISA 4567", true), null, null)
                )
        );
    }

    // Restart entry used by the recompose scope of savingsInfo.
    public static Unit savingsInfoWrapper(String text, Function1 onClick, int changed, int defaults, androidx.compose.runtime.r composer, int scopeChanged) {
        // Bit 0 is forced on in the caller's original changed before it goes through w3.a;
        // savingsInfo passes that bit as the second argument of composer.r. The caller's defaults
        // are passed back unchanged.
        savingsInfo(text, onClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Runs summaryLinesSection again with the same list and callback, from the lambda that
     * summaryLinesSection hands to its scope.
     */
    public static Unit summaryLinesSectionWrapper(List list, Function1 onLineClick, int changed, androidx.compose.runtime.r composer, int scopeChanged) {
        summaryLinesSection(list, onLineClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the charge lines in order. Right after any line whose subtype is Savings, it also
     * draws a savingsInfo block when savingsText is non-null, so a list with two Savings lines
     * gets two blocks. Unlike taxes, subtotals and paymentSection, it does not go through
     * summaryLinesSection, so no divider comes before it. Slots: list in bits 1-3, savingsText
     * 4-6, onSavingsClick 7-9, onLineClick 10-12.
     */
    public static final void chargesAndDiscounts(final List<SummaryLineUI> list, final String savingsText, final Function1<? super String, Unit> onSavingsClick, final Function1<? super SummaryLineUI, Unit> onLineClick, androidx.compose.runtime.r parentComposer, final int changed) {
        androidx.compose.runtime.r composer = parentComposer.h(675740261);
        int dirty;
        // A slot the caller left at 0 is filled here: 4 when the composer check on the value
        // returns true, 2 otherwise. Bit 3 of the caller's flags picks composer.G over composer.W
        // for the list. A non-zero slot is kept exactly as the caller sent it.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(list) : composer.G(list)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.W(savingsText) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.G(onSavingsClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.G(onLineClick) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 plus the lowest bit of each of the four slots. The result equals 1170
        // (2|16|128|1024) only when bit 0 is clear and every slot holds its low value. For
        // example, changed 0 with all four checks false gives dirty 1170, so composer.r gets
        // false. If the list check alone is true, dirty is 1172 and the masked value is 1168, so
        // composer.r gets true.
        if (composer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (t.j()) {
                t.m(675740261, dirty, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.ChargesAndDiscounts (SummaryContent.kt:233)");
            }
            // Iterates in list order. An empty list draws nothing, and only the scope registration
            // after the loop still happens.
            for (final SummaryLineUI summaryLineUI : list) {
                // A new click lambda is needed when onLineClick's slot holds 2048, its high value,
                // or when composer.G answers true for the line. The non-short-circuit | makes
                // composer.G run for every line, even when the first test already holds.
                boolean invalid = (dirty & 0x1c00) == 2048 | composer.G(summaryLineUI);
                // composer.E returns the value stored at this position. The sentinel from
                // r.a_5.a() means nothing is stored yet, and that also forces a new lambda.
                Object cached = composer.E();
                if (invalid || cached == androidx.compose.runtime.r.a_5.a()) {
                    // Binds this iteration's line, so a click on the row calls onLineClick with
                    // that exact line; composer.v keeps it for the next pass.
                    cached = (Function0) () -> chargesAndDiscounts$lambda$24$lambda$23(onLineClick, summaryLineUI);
                    composer.v(cached);
                }
                SummaryLineKt.summaryLineItem(summaryLineUI, (Function0) cached, composer, SummaryLineUI.$stable, 0);
                // Each branch is bracketed by composer.X with its own key and a composer.R, even
                // the branch that draws nothing, so both outcomes make the same pair of calls.
                if (summaryLineUI.getSubtype() == SummaryItem.ChargeKind.Savings && savingsText != null) {
                    composer.X(883906471);
                    // dirty >> 3 & 0x7e moves savingsText from bits 4-6 to 1-3 and onSavingsClick
                    // from 7-9 to 4-6, which are savingsInfo's own slots. defaults 0 means
                    // onSavingsClick is used as given and is not replaced by a no-op.
                    savingsInfo(savingsText, onSavingsClick, composer, dirty >> 3 & 0x7e, 0);
                    composer.R();
                    continue;
                }
                composer.X(884059270);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // composer.l returns a scope or null. When it returns a scope, the lambda given to it
        // calls chargesAndDiscountsWrapper with the original arguments and the caller's changed,
        // not the computed dirty.
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((scopeComposer, scopeChanged) -> chargesAndDiscountsWrapper(list, savingsText, onSavingsClick, onLineClick, changed, scopeComposer, scopeChanged));
        }
    }

    /**
     * Click target for one charge line: forwards the bound line to onLineClick.
     */
    public static final Unit chargesAndDiscounts$lambda$24$lambda$23(Function1 function1, SummaryLineUI summaryLineUI) {
        function1.invoke(summaryLineUI);
        return Unit.INSTANCE;
    }

    /**
     * Runs chargesAndDiscounts again with the caller's changed, with bit 0 forced on through w3.a.
     */
    public static Unit chargesAndDiscountsWrapper(List list, String savingsText, Function1 onSavingsClick, Function1 onLineClick, int changed, androidx.compose.runtime.r composer, int scopeChanged) {
        chargesAndDiscounts(list, savingsText, onSavingsClick, onLineClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws one group heading: str in the theme's heading typography, with the theme's medium
     * spacing passed to e3.q and groupLabelSemantics attached through a0.d.
     */
    public static final void groupLabel(final String str, androidx.compose.runtime.r parentComposer, final int changed) {
        androidx.compose.runtime.r composer = parentComposer.h(1840205438);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.W(str) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Only one slot here. (dirty & 3) != 2 is false just when bit 0 is clear and str's slot
        // holds 2. For example, changed 0 with composer.W false gives dirty 2, so composer.r gets
        // false.
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(1840205438, dirty, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.GroupLabel (SummaryContent.kt:204)");
            }
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            j4 textStyle = saltTheme.getTypography(composer, 6).getHeading();
            androidx.compose.ui.r paddedModifier = e3.q(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null), 0.0F, saltTheme.getSpacing(composer, 6).getMedium(), 0.0F, 0.0F, 13, null);
            // The semantics lambda captures nothing, so it is built only when composer.E returns
            // the sentinel, and the stored instance is reused after that.
            Object cached = composer.E();
            if (cached == androidx.compose.runtime.r.a_5.a()) {
                cached = (Function1<j1, Unit>) receiver -> groupLabelSemantics(receiver);
                composer.v(cached);
            }
            // dirty & 0xe forwards str's slot. 131068 sets bits 2 through 16, which are the
            // fifteen positions passed as null, 0, false or 0L between the modifier and textStyle.
            sd.h(str, a0.d(paddedModifier, false, (Function1) cached, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, dirty & 0xe, 0, 131068);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((scopeComposer, scopeChanged) -> groupLabelWrapper(str, changed, scopeComposer, scopeChanged));
        }
    }

    // Marks the group label as a heading for accessibility.
    public static final Unit groupLabelSemantics(j1 receiver) {
        androidx.compose.ui.semantics.f1.u(receiver);
        return Unit.INSTANCE;
    }

    public static Unit groupLabelWrapper(String str, int changed, androidx.compose.runtime.r composer, int scopeChanged) {
        groupLabel(str, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a basket total as one styled line. The label text comes from basketTotalPrice.label,
     * the secondary text from getSecondaryText and the amount from getFormattedTotal, each built
     * with true as the last constructor argument. summarySection calls it only for a non-null
     * total.
     */
    public static final void groupTotal(final BasketTotalPrice basketTotalPrice, androidx.compose.runtime.r parentComposer, final int changed) {
        androidx.compose.runtime.r composer = parentComposer.h(1698040290);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(basketTotalPrice) : composer.G(basketTotalPrice)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(1698040290, dirty, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.GroupTotal (SummaryContent.kt:216)");
            }
            // label receives basketTotalPrice's slot moved from bits 1-3 to 4-6 (dirty << 3 &
            // 0x70), plus BasketTotalPrice.$stable shifted the same way. The trailing 1 sets bit 0
            // of its defaults, the position of the false argument.
            LabelData labelData = new LabelData(basketTotalPrice.label(false, composer, dirty << 3 & 0x70 | BasketTotalPrice.$stable << 3, 1), basketTotalPrice.getSecondaryText(), true);
            AmountData amountData = new AmountData(basketTotalPrice.getFormattedTotal(), true);
            // 12 sets defaults bits 2 and 3, which match the two null arguments. The flags carry
            // only the $stable values of LabelData and AmountData, with AmountData's shifted into
            // bits 4-6.
            SummaryLineKt.summaryLineWithStyle(labelData, amountData, null, null, composer, LabelData.$stable | AmountData.$stable << 3, 12);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((scopeComposer, scopeChanged) -> groupTotalWrapper(basketTotalPrice, changed, scopeComposer, scopeChanged));
        }
    }

    /**
     * Runs groupTotal again with the caller's changed, with bit 0 forced on.
     */
    public static Unit groupTotalWrapper(BasketTotalPrice basketTotalPrice, int changed, androidx.compose.runtime.r composer, int scopeChanged) {
        groupTotal(basketTotalPrice, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws one summarySection per group, in group order, each headed by a groupLabel when the
     * group has a name. Charge and tax lines come from the group, the subtotal list is always
     * empty, and the payments list is used only for the first group. The group's total price is
     * passed on as well. defaults bits 4 and 8 mark onSavingsClick and onLineClick as omitted, and
     * those then become stored no-op lambdas.
     */
    public static final void groupedSummarySections(final GroupedSummary groupedSummary, final String savingsText, Function1<? super String, Unit> onSavingsClick, Function1<? super SummaryLineUI, Unit> onLineClick, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-156343264);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(groupedSummary) : composer.G(groupedSummary)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.W(savingsText) ? 32 : 16;
        }
        // A defaulted callback gets both bits of its slot (0x180 here). The low bit is the one the
        // skip test reads, so an omitted callback counts as unchanged and does not by itself make
        // composer.r get true.
        int savingsDefault = defaults & 4;
        Function1 savingsHandler;
        if (savingsDefault != 0) {
            dirty |= 0x180;
            savingsHandler = onSavingsClick;
        } else if ((changed & 0x180) == 0) {
            savingsHandler = onSavingsClick;
            dirty |= composer.G(onSavingsClick) ? 256 : 128;
        } else {
            savingsHandler = onSavingsClick;
        }
        int lineDefault = defaults & 8;
        Function1 lineHandler;
        if (lineDefault != 0) {
            dirty |= 0xc00;
            lineHandler = onLineClick;
        } else if ((changed & 0xc00) == 0) {
            lineHandler = onLineClick;
            dirty |= composer.G(onLineClick) ? 2048 : 1024;
        } else {
            lineHandler = onLineClick;
        }
        // Same four-slot test as chargesAndDiscounts: 1170 means bit 0 is clear and every slot is
        // at its low value.
        if (composer.r((dirty & 0x493) != 1170, dirty & 1)) {
            // Defaults are resolved only inside the drawing branch. Each no-op lambda is stored
            // once and read back on later passes.
            if (savingsDefault != 0) {
                Object cached = composer.E();
                if (cached == androidx.compose.runtime.r.a_5.a()) {
                    cached = (Function1<String, Unit>) value -> groupedSummarySections$lambda$8(value);
                    composer.v(cached);
                }
                savingsHandler = (Function1) cached;
            }
            if (lineDefault != 0) {
                Object cached = composer.E();
                if (cached == androidx.compose.runtime.r.a_5.a()) {
                    cached = (Function1<SummaryLineUI, Unit>) line -> groupedSummarySections$lambda$9(line);
                    composer.v(cached);
                }
                lineHandler = (Function1) cached;
            }
            if (t.j()) {
                t.m(-156343264, dirty, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.GroupedSummarySections (SummaryContent.kt:148)");
            }
            // index is counted by hand. index < 0 means the int counter wrapped past
            // Integer.MAX_VALUE, which CollectionsKt.throwIndexOverflow reports by throwing.
            int index = 0;
            for (Object item : groupedSummary.getGroups()) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                SummaryGroupUI summaryGroupUI = (SummaryGroupUI) item;
                String groupName = summaryGroupUI.getGroupName();
                // A null group name draws no heading. A non-null name becomes the single format
                // argument of ResourceIds.groupLabelFormat, and groupLabel then draws the
                // formatted string.
                if (groupName == null) {
                    composer.X(1066898895);
                    composer.R();
                } else {
                    composer.X(1066898896);
                    groupLabel(androidx.compose.ui.res.h.d(ResourceIds.groupLabelFormat, new Object[]{groupName}, composer, 0), composer, 0);
                    composer.R();
                }
                List chargeLines = summaryGroupUI.getPrimarySummaryLinesUI();
                List taxLines = summaryGroupUI.getTaxSummaryLinesUI();
                List subtotalLines = CollectionsKt.emptyList();
                // Only the group at index 0 shows groupedSummary's payments, so they appear once,
                // under the first group. With the sample's two groups, the second gets an empty
                // list, which summaryLinesSection draws as nothing, just like the always-empty
                // subtotal list.
                List paymentLines = index == 0 ? groupedSummary.getPayments() : CollectionsKt.emptyList();
                BasketTotalPrice total = summaryGroupUI.getTotalPrice();
                // The three real line lists keep slot 0 so that summarySection checks them itself.
                // 0x180 marks the always-empty subtotal slot, and BasketTotalPrice.$stable << 12
                // goes toward the total's slot. dirty << 12 moves savingsText from bits 4-6 to
                // 16-18, onSavingsClick from 7-9 to 19-21 and onLineClick from 10-12 to 22-24. For
                // example, onLineClick's 2048 becomes 8388608.
                int stableFlags = BasketTotalPrice.$stable << 12 | 0x180;
                int shifted = dirty << 12;
                summarySection(chargeLines, taxLines, subtotalLines, paymentLines, total, savingsText, savingsHandler, lineHandler, composer,
                        shifted & 0x1c00000 | (stableFlags | shifted & 0x70000 | shifted & 0x380000));
                index = nextIndex;
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // The handlers are copied into new locals because a Java lambda may capture only
            // effectively final variables, and savingsHandler and lineHandler may be reassigned
            // above.
            Function1 savingsCallback = savingsHandler;
            Function1 lineCallback = lineHandler;
            scope.a((scopeComposer, scopeChanged) -> groupedSummarySectionsWrapper(groupedSummary, savingsText, savingsCallback, lineCallback, changed, defaults, scopeComposer, scopeChanged));
        }
    }

    /**
     * Default onSavingsClick: ignores the text.
     */
    public static final Unit groupedSummarySections$lambda$8(String str) {
        return Unit.INSTANCE;
    }

    /**
     * Default onLineClick: ignores the line.
     */
    public static final Unit groupedSummarySections$lambda$9(SummaryLineUI summaryLineUI) {
        return Unit.INSTANCE;
    }

    /**
     * Passes the original defaults back with the resolved handlers. On a rerun the default bits
     * are set again, so the stored no-op is read back instead of the passed handler.
     */
    public static Unit groupedSummarySectionsWrapper(GroupedSummary groupedSummary, String savingsText, Function1 onSavingsClick, Function1 onLineClick, int changed, int defaults, androidx.compose.runtime.r composer, int scopeChanged) {
        groupedSummarySections(groupedSummary, savingsText, onSavingsClick, onLineClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws the payment lines through summaryLinesSection and passes both of its slots on
     * unchanged with dirty & 0x7e; taxes and subtotals use the same pattern.
     */
    public static final void paymentSection(final List<SummaryLineUI> list, final Function1<? super SummaryLineUI, Unit> onLineClick, androidx.compose.runtime.r parentComposer, final int changed) {
        androidx.compose.runtime.r composer = parentComposer.h(374728846);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(list) : composer.G(list)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.G(onLineClick) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the low bit of each of the two slots. 18 (2|16) means both slots
        // are at their low value and bit 0 is clear, which is the only case where composer.r gets
        // false.
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(374728846, dirty, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.PaymentSection (SummaryContent.kt:268)");
            }
            summaryLinesSection(list, onLineClick, composer, dirty & 0x7e);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((scopeComposer, scopeChanged) -> paymentSectionWrapper(list, onLineClick, changed, scopeComposer, scopeChanged));
        }
    }

    public static Unit paymentSectionWrapper(List list, Function1 onLineClick, int changed, androidx.compose.runtime.r composer, int scopeChanged) {
        paymentSection(list, onLineClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows a notice below a Savings line: the text from ResourceIds.savingsInfoMessage, then a
     * Secondary button of size S labelled from ResourceIds.savingsInfoAction. str itself is never
     * displayed; it is only handed to onClick when the button is pressed. defaults bit 2 marks
     * onClick as omitted, and a stored no-op is swapped in.
     */
    public static final void savingsInfo(final String str, Function1<? super String, Unit> onClick, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        androidx.compose.runtime.r composer = parentComposer.h(-1416903979);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.W(str) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int clickDefault = defaults & 2;
        Function1 clickHandler;
        if (clickDefault != 0) {
            dirty |= 0x30;
            clickHandler = onClick;
        } else if ((changed & 0x30) == 0) {
            clickHandler = onClick;
            dirty |= composer.G(onClick) ? 32 : 16;
        } else {
            clickHandler = onClick;
        }
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (clickDefault != 0) {
                Object cached = composer.E();
                if (cached == androidx.compose.runtime.r.a_5.a()) {
                    cached = (Function1<String, Unit>) value -> savingsInfo$lambda$73(value);
                    composer.v(cached);
                }
                clickHandler = (Function1) cached;
            }
            if (t.j()) {
                t.m(-1416903979, dirty, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.SavingsInfo (SummaryContent.kt:298)");
            }
            // Everything emitted between composer.J and composer.x below belongs to this layout
            // node, so the two spacers, the text and the button must stay inside that span.
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fillModifier = a4.h(modifierCompanion, 0.0F, 1, null);
            z0 measurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), androidx.compose.ui.c.a_5.k(), composer, 0);
            int hashCode = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, fillModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, hashCode, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // Theme spacing: medium above the message and small between the message and the
            // button.
            d4.a(a4.i(modifierCompanion, saltTheme.getSpacing(composer, 6).getMedium()), composer, 0);
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.savingsInfoMessage, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
            d4.a(a4.i(modifierCompanion, saltTheme.getSpacing(composer, 6).getSmall()), composer, 0);
            String actionLabel = androidx.compose.ui.res.h.c(ResourceIds.savingsInfoAction, composer, 0);
            ButtonStyle2 buttonStyle = ButtonStyle2.Secondary;
            ButtonSize buttonSize = ButtonSize.S;
            // The click lambda is rebuilt when onClick's slot holds 32 or str's slot holds 4,
            // their high values, or when nothing is stored yet. Otherwise the stored lambda is
            // reused, still bound to the str and onClick it captured.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) != 4 ? 0 : 1);
            Object cached = composer.E();
            if (invalid != 0 || cached == androidx.compose.runtime.r.a_5.a()) {
                Function1 clickCallback = clickHandler;
                cached = (Function0) () -> savingsInfoOnClick(clickCallback, str);
                composer.v(cached);
            }
            // 196614 is 0x30006: 6 fills slot 0 for buttonStyle and 0x30000 fills slot 5 for
            // buttonSize. 2004 sets defaults bits 2, 4 and 6 through 10, the positions passed as
            // null or false.
            SaltButtonKt.SaltButton(buttonStyle, (Function0) cached, null, actionLabel, null, buttonSize, null, false, false, null, null, composer, 196614, 0, 2004);
            // Ends the span opened by composer.J above, so nothing drawn after this call is part
            // of the notice.
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // clickHandler may be reassigned above, so it is copied into an effectively final
            // local for the restart lambda.
            Function1 clickCallback = clickHandler;
            scope.a((scopeComposer, scopeChanged) -> savingsInfoWrapper(str, clickCallback, changed, defaults, scopeComposer, scopeChanged));
        }
    }

    /**
     * Default onClick: ignores the text.
     */
    public static final Unit savingsInfo$lambda$73(String str) {
        return Unit.INSTANCE;
    }

    /**
     * Button action: passes the savings text to onClick.
     */
    public static final Unit savingsInfoOnClick(Function1 onClick, String str) {
        onClick.invoke(str);
        return Unit.INSTANCE;
    }

    /**
     * Draws one summarySection from SingleContent's four lists, in the order primary, tax,
     * secondary and payment, with a null total, so no total line is drawn. The callback defaults
     * work as in groupedSummarySections.
     */
    public static final void singleSummarySection(final SingleContent singleContent, final String savingsText, Function1<? super String, Unit> onSavingsClick, Function1<? super SummaryLineUI, Unit> onLineClick, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-1225074655);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(singleContent) : composer.G(singleContent)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.W(savingsText) ? 32 : 16;
        }
        int savingsDefault = defaults & 4;
        Function1 savingsHandler;
        if (savingsDefault != 0) {
            dirty |= 0x180;
            savingsHandler = onSavingsClick;
        } else if ((changed & 0x180) == 0) {
            savingsHandler = onSavingsClick;
            dirty |= composer.G(onSavingsClick) ? 256 : 128;
        } else {
            savingsHandler = onSavingsClick;
        }
        int lineDefault = defaults & 8;
        Function1 lineHandler;
        if (lineDefault != 0) {
            dirty |= 0xc00;
            lineHandler = onLineClick;
        } else if ((changed & 0xc00) == 0) {
            lineHandler = onLineClick;
            dirty |= composer.G(onLineClick) ? 2048 : 1024;
        } else {
            lineHandler = onLineClick;
        }
        if (composer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (savingsDefault != 0) {
                Object cached = composer.E();
                if (cached == androidx.compose.runtime.r.a_5.a()) {
                    cached = (Function1<String, Unit>) value -> singleSummarySection$lambda$3(value);
                    composer.v(cached);
                }
                savingsHandler = (Function1) cached;
            }
            if (lineDefault != 0) {
                Object cached = composer.E();
                if (cached == androidx.compose.runtime.r.a_5.a()) {
                    cached = (Function1<SummaryLineUI, Unit>) line -> singleSummarySection$lambda$4(line);
                    composer.v(cached);
                }
                lineHandler = (Function1) cached;
            }
            if (t.j()) {
                t.m(-1225074655, dirty, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.SingleSummarySection (SummaryContent.kt:129)");
            }
            List chargeLines = singleContent.getPrimarySummaryLinesUI();
            List taxLines = singleContent.getTaxSummaryLinesUI();
            List subtotalLines = singleContent.getSecondarySummaryLinesUI();
            List paymentLines = singleContent.getPaymentSummaryLinesUI();
            // Same << 12 remap as in groupedSummarySections. Here 0x6000 marks the null total's
            // slot, and the subtotal slot is left at 0 because this layout passes a real list for
            // summarySection to check.
            int shifted = dirty << 12;
            summarySection(chargeLines, taxLines, subtotalLines, paymentLines, null, savingsText, savingsHandler, lineHandler, composer,
                    0x70000 & shifted | 0x6000 | 0x380000 & shifted | shifted & 0x1c00000);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            Function1 savingsCallback = savingsHandler;
            Function1 lineCallback = lineHandler;
            scope.a((scopeComposer, scopeChanged) -> singleSummarySectionWrapper(singleContent, savingsText, savingsCallback, lineCallback, changed, defaults, scopeComposer, scopeChanged));
        }
    }

    /**
     * Default onSavingsClick for the single layout: ignores the text.
     */
    public static final Unit singleSummarySection$lambda$3(String str) {
        return Unit.INSTANCE;
    }

    /**
     * Default onLineClick for the single layout: ignores the line.
     */
    public static final Unit singleSummarySection$lambda$4(SummaryLineUI summaryLineUI) {
        return Unit.INSTANCE;
    }

    /**
     * Passes the original defaults back, so the default bits still select the stored no-ops on a
     * rerun.
     */
    public static Unit singleSummarySectionWrapper(SingleContent singleContent, String savingsText, Function1 onSavingsClick, Function1 onLineClick, int changed, int defaults, androidx.compose.runtime.r composer, int scopeChanged) {
        singleSummarySection(singleContent, savingsText, onSavingsClick, onLineClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws the subtotal list through summaryLinesSection, with the same two-slot handling as
     * taxes and paymentSection.
     */
    public static final void subtotals(final List<SummaryLineUI> list, final Function1<? super SummaryLineUI, Unit> onLineClick, androidx.compose.runtime.r parentComposer, final int changed) {
        androidx.compose.runtime.r composer = parentComposer.h(1772551738);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(list) : composer.G(list)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.G(onLineClick) ? 32 : 16;
        }
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(1772551738, dirty, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.Subtotals (SummaryContent.kt:260)");
            }
            summaryLinesSection(list, onLineClick, composer, dirty & 0x7e);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((scopeComposer, scopeChanged) -> subtotalsWrapper(list, onLineClick, changed, scopeComposer, scopeChanged));
        }
    }

    public static Unit subtotalsWrapper(List list, Function1 onLineClick, int changed, androidx.compose.runtime.r composer, int scopeChanged) {
        subtotals(list, onLineClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Entry point for the whole panel: a column with the theme background and medium padding, an
     * expandable header with the title and an action, an optional medium spacer, then
     * summarySections. Its nine parameters map one-to-one onto nine 3-bit slots and onto defaults
     * bits 0-8. title, expandable and savingsText have no default. Omitted values become
     * androidx.compose.ui.r.M0, scrollable true, showHeaderSpacer true and stored no-op callbacks.
     */
    public static final void summaryContent(androidx.compose.ui.r modifier, final String title, final Expandable expandable, final String savingsText, boolean scrollable, boolean showHeaderSpacer, Function1<? super String, Unit> onSavingsClick, Function1<? super SummaryLineUI, Unit> onLineClick, Function0<Unit> onAction, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-451783549);
        // modifier's defaults bit is 1. When it is set, the slot becomes 6 (both bits), which the
        // skip test reads as unchanged.
        int modifierDefault = defaults & 1;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.W(title) ? 32 : 16;
        }
        // For expandable, bit 9 (0x200) of the caller's flags picks composer.G over composer.W.
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.W(expandable) : composer.G(expandable)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.W(savingsText) ? 2048 : 1024;
        }
        // scrollable (defaults bit 0x10) and showHeaderSpacer (0x20) are checked by passing the
        // boolean itself to composer.a.
        int scrollableDefault = defaults & 0x10;
        if (scrollableDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.a(scrollable) ? 16384 : 8192;
        }
        int spacerDefault = defaults & 0x20;
        if (spacerDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.a(showHeaderSpacer) ? 131072 : 65536;
        }
        int savingsDefault = defaults & 0x40;
        Function1 savingsHandler;
        if (savingsDefault != 0) {
            dirty |= 0x180000;
            savingsHandler = onSavingsClick;
        } else if ((0x180000 & changed) == 0) {
            savingsHandler = onSavingsClick;
            dirty |= composer.G(onSavingsClick) ? 1048576 : 524288;
        } else {
            savingsHandler = onSavingsClick;
        }
        int lineDefault = defaults & 0x80;
        if (lineDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.G(onLineClick) ? 8388608 : 4194304;
        }
        int actionDefault = defaults & 0x100;
        if (actionDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.G(onAction) ? 67108864 : 33554432;
        }
        // Both locals are assigned on each branch below, because the restart lambda must capture
        // definitely assigned values.
        Function1 lineHandler;
        Function0 actionHandler;
        // 0x2492493 keeps bit 0 and the low bit of all nine slots. 38347922 is
        // 2+16+128+1024+8192+65536+524288+4194304+33554432, which means every slot is at its low
        // value. Defaulted parameters had both bits of their slot set above, so they match too.
        // With every optional parameter omitted, only title, expandable and savingsText can make
        // composer.r get true.
        if (composer.r((dirty & 0x2492493) != 38347922, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (scrollableDefault != 0) {
                scrollable = true;
            }
            if (spacerDefault != 0) {
                showHeaderSpacer = true;
            }
            if (savingsDefault != 0) {
                Object cached = composer.E();
                if (cached == androidx.compose.runtime.r.a_5.a()) {
                    cached = (Function1<String, Unit>) value -> summaryContent$lambda$52(value);
                    composer.v(cached);
                }
                savingsHandler = (Function1) cached;
            }
            if (lineDefault != 0) {
                Object cached = composer.E();
                if (cached == androidx.compose.runtime.r.a_5.a()) {
                    cached = (Function1<SummaryLineUI, Unit>) line -> summaryContent$lambda$53(line);
                    composer.v(cached);
                }
                lineHandler = (Function1) cached;
            } else {
                lineHandler = onLineClick;
            }
            if (actionDefault != 0) {
                Object cached = composer.E();
                if (cached == androidx.compose.runtime.r.a_5.a()) {
                    cached = (Function0) () -> summaryContent$lambda$54();
                    composer.v(cached);
                }
                actionHandler = (Function0) cached;
            } else {
                actionHandler = onAction;
            }
            if (t.j()) {
                t.m(-451783549, dirty, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.SummaryContent (SummaryContent.kt:53)");
            }
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The theme background colour is applied to the caller's modifier through
            // foundation.j.d and then a4.h. e3.q then gets the theme's medium spacing for its
            // first three values and 0.0F for the fourth.
            androidx.compose.ui.r backgroundModifier = a4.h(androidx.compose.foundation.j.d(currentModifier, saltTheme.getColors(composer, 6).getBackground(), null, 2, null), 0.0F, 1, null);
            float startPadding = saltTheme.getSpacing(composer, 6).getMedium();
            float endPadding = saltTheme.getSpacing(composer, 6).getMedium();
            androidx.compose.ui.r paddedModifier = e3.q(backgroundModifier, startPadding, saltTheme.getSpacing(composer, 6).getMedium(), endPadding, 0.0F, 8, null);
            // Same measurePolicy construction as in savingsInfo. The header, spacer and sections
            // drawn before composer.x end up inside this node.
            z0 measurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), androidx.compose.ui.c.a_5.k(), composer, 0);
            int hashCode = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, paddedModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, hashCode, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // The header gets the title, a false third argument marked by 0x180,
            // DimenIds.summaryHeader and the action label from ResourceIds.summaryHeaderAction.
            // The first flags word keeps title's slot (dirty & 0x70). The second word takes
            // onAction's slot: dirty >> 21 & 0x70 moves bits 25-27 to 4-6, the twelfth argument's
            // slot, so 0x6000000 becomes 0x30. 1513 sets defaults bits 0, 3, 5, 6, 7, 8 and 10.
            ExpandableHeaderKt.expandableHeader(null, title, false, false, DimenIds.summaryHeader, null, 0, null, null,
                    androidx.compose.ui.res.h.c(ResourceIds.summaryHeaderAction, composer, 0), null, actionHandler, composer,
                    dirty & 0x70 | 0x180, dirty >> 21 & 0x70, 1513);
            // With showHeaderSpacer false, nothing is drawn between the header and the sections.
            if (showHeaderSpacer) {
                composer.X(1074720545);
                d4.a(a4.i(androidx.compose.ui.r.M0, saltTheme.getSpacing(composer, 6).getMedium()), composer, 0);
                composer.R();
            } else {
                composer.X(1074801269);
                composer.R();
            }
            // summarySections gets null for modifier with defaults 1, so it uses r.M0. dirty >> 3
            // & 0x1ff0 moves expandable, savingsText and scrollable from slots 2-4 down to 1-3.
            // dirty >> 6 moves onSavingsClick from bits 19-21 to 13-15 and onLineClick from 22-24
            // to 16-18. The showHeaderSpacer slot is dropped because that value is used only here.
            int shifted = dirty >> 6;
            summarySections(null, expandable, savingsText, scrollable, savingsHandler, lineHandler, composer, dirty >> 3 & 0x1ff0 | 0xe000 & shifted | shifted & 0x70000, 1);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            // When the body is skipped, the handlers fall back to the arguments as given, so the
            // restart lambda still has values to capture.
            composer.N();
            actionHandler = onAction;
            lineHandler = onLineClick;
        }
        s4 scope = composer.l();
        if (scope != null) {
            // scrollable, showHeaderSpacer and the handlers may be reassigned above, so each is
            // copied into an effectively final local that the lambda can capture. These resolved
            // values go back together with the original defaults.
            androidx.compose.ui.r modifierValue = currentModifier;
            boolean scrollableValue = scrollable;
            boolean spacerValue = showHeaderSpacer;
            Function1 savingsCallback = savingsHandler;
            Function1 lineCallback = lineHandler;
            Function0 actionCallback = actionHandler;
            scope.a((scopeComposer, scopeChanged) -> summaryContentWrapper(modifierValue, title, expandable, savingsText, scrollableValue, spacerValue, savingsCallback, lineCallback, actionCallback, changed, defaults, scopeComposer, scopeChanged));
        }
    }

    /**
     * No-op used when onSavingsClick is omitted.
     */
    public static final Unit summaryContent$lambda$52(String str) {
        return Unit.INSTANCE;
    }

    /**
     * No-op used when onLineClick is omitted.
     */
    public static final Unit summaryContent$lambda$53(SummaryLineUI summaryLineUI) {
        return Unit.INSTANCE;
    }

    /**
     * No-op used when onAction is omitted.
     */
    public static final Unit summaryContent$lambda$54() {
        return Unit.INSTANCE;
    }

    /**
     * Runs summaryContent again with its last-resolved arguments, the caller's changed with bit 0
     * forced on, and the original defaults.
     */
    public static Unit summaryContentWrapper(androidx.compose.ui.r modifier, String title, Expandable expandable, String savingsText, boolean scrollable, boolean showHeaderSpacer, Function1 onSavingsClick, Function1 onLineClick, Function0 onAction, int changed, int defaults, androidx.compose.runtime.r composer, int scopeChanged) {
        summaryContent(modifier, title, expandable, savingsText, scrollable, showHeaderSpacer, onSavingsClick, onLineClick, onAction, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws a SaltDivider with the theme's medium spacing passed to e3.q. With no parameters,
     * composer.r gets false as its first argument only when changed is 0, the value every caller
     * here passes.
     */
    public static final void summaryDivider(androidx.compose.runtime.r parentComposer, final int changed) {
        androidx.compose.runtime.r composer = parentComposer.h(189252783);
        if (composer.r(changed != 0, changed & 1)) {
            if (t.j()) {
                t.m(189252783, changed, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.SummaryDivider (SummaryContent.kt:290)");
            }
            // RenderSaltDivider gets flags 0 and defaults 2, bit 1 matching its null second
            // argument.
            SaltDividerKt.RenderSaltDivider(e3.q(androidx.compose.ui.r.M0, 0.0F, SaltTheme.INSTANCE.getSpacing(composer, 6).getMedium(), 0.0F, 0.0F, 13, null), null, composer, 0, 2);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((scopeComposer, scopeChanged) -> summaryDividerWrapper(changed, scopeComposer, scopeChanged));
        }
    }

    /**
     * Runs summaryDivider again with changed having bit 0 forced on.
     */
    public static Unit summaryDividerWrapper(int changed, androidx.compose.runtime.r composer, int scopeChanged) {
        summaryDivider(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a divider followed by each line as a summaryLineItem, in order. An empty list draws
     * neither the divider nor any line, so an empty tax, subtotal or payment list adds nothing to
     * summarySection.
     */
    public static final void summaryLinesSection(final List<SummaryLineUI> list, final Function1<? super SummaryLineUI, Unit> onLineClick, androidx.compose.runtime.r parentComposer, final int changed) {
        androidx.compose.runtime.r composer = parentComposer.h(391859101);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(list) : composer.G(list)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.G(onLineClick) ? 32 : 16;
        }
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(391859101, dirty, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.SummaryLinesSection (SummaryContent.kt:276)");
            }
            if (!list.isEmpty()) {
                composer.X(153529061);
                summaryDivider(composer, 0);
                composer.R();
            } else {
                composer.X(153559813);
                composer.R();
            }
            for (final SummaryLineUI summaryLineUI : list) {
                // Same rebuild rule as in chargesAndDiscounts, except that onLineClick sits in
                // slot 1 here, so its high value is 32.
                boolean invalid = (dirty & 0x70) == 32 | composer.G(summaryLineUI);
                Object cached = composer.E();
                if (invalid || cached == androidx.compose.runtime.r.a_5.a()) {
                    cached = (Function0) () -> summaryLinesSectionOnLineClick(onLineClick, summaryLineUI);
                    composer.v(cached);
                }
                SummaryLineKt.summaryLineItem(summaryLineUI, (Function0) cached, composer, SummaryLineUI.$stable, 0);
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((scopeComposer, scopeChanged) -> summaryLinesSectionWrapper(list, onLineClick, changed, scopeComposer, scopeChanged));
        }
    }

    /**
     * Click target for one line: forwards the bound line to onLineClick.
     */
    public static final Unit summaryLinesSectionOnLineClick(Function1 onLineClick, SummaryLineUI summaryLineUI) {
        onLineClick.invoke(summaryLineUI);
        return Unit.INSTANCE;
    }

    /**
     * Draws one block in a fixed order: charges with savings notices, taxes, subtotals, payments,
     * the total when basketTotalPrice is non-null, then a closing divider that is drawn even when
     * every list is empty. Slots: the four lists take 0-3, basketTotalPrice 4, savingsText 5,
     * onSavingsClick 6 and onLineClick 7. For the lists and the total, a second bit picks
     * composer.G over composer.W.
     */
    public static final void summarySection(final List<SummaryLineUI> chargeLines, final List<SummaryLineUI> taxLines, final List<SummaryLineUI> subtotalLines, final List<SummaryLineUI> paymentLines, final BasketTotalPrice basketTotalPrice, final String savingsText, final Function1<? super String, Unit> onSavingsClick, final Function1<? super SummaryLineUI, Unit> onLineClick, androidx.compose.runtime.r parentComposer, final int changed) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-1661855349);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(chargeLines) : composer.G(chargeLines)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.W(taxLines) : composer.G(taxLines)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.W(subtotalLines) : composer.G(subtotalLines)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.W(paymentLines) : composer.G(paymentLines)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= ((0x8000 & changed) == 0 ? composer.W(basketTotalPrice) : composer.G(basketTotalPrice)) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.W(savingsText) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.G(onSavingsClick) ? 1048576 : 524288;
        }
        // Once onLineClick's slot is added, flags replaces dirty for the rest of the method.
        int flags = (0xc00000 & changed) == 0 ? dirty | (composer.G(onLineClick) ? 8388608 : 4194304) : dirty;
        // Eight-slot version of the skip test: 4793490 is the sum of the eight low values 2, 16,
        // 128 and so on up to 4194304.
        if (composer.r((0x492493 & flags) != 4793490, flags & 1)) {
            if (t.j()) {
                t.m(-1661855349, flags, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.SummarySection (SummaryContent.kt:176)");
            }
            // flags >> 12 moves savingsText (bits 16-18), onSavingsClick (19-21) and onLineClick
            // (22-24) to bits 4-6, 7-9 and 10-12, which are chargesAndDiscounts' slots 1-3. The
            // charge list keeps slot 0 through flags & 0xe.
            int shifted = flags >> 12;
            chargesAndDiscounts(chargeLines, savingsText, onSavingsClick, onLineClick, composer, flags & 0xe | shifted & 0x70 | shifted & 0x380 | shifted & 0x1c00);
            // clickFlags moves onLineClick's slot from bits 22-24 to 4-6, slot 1 of taxes,
            // subtotals and paymentSection; for example, 8388608 >> 18 is 32. Each list's slot
            // comes down to bits 1-3 with a shift of 3, 6 or 9.
            int clickFlags = flags >> 18 & 0x70;
            taxes(taxLines, onLineClick, composer, flags >> 3 & 0xe | clickFlags);
            subtotals(subtotalLines, onLineClick, composer, flags >> 6 & 0xe | clickFlags);
            paymentSection(paymentLines, onLineClick, composer, flags >> 9 & 0xe | clickFlags);
            // A null total draws nothing. The single layout always passes null here, and the
            // grouped layout passes each group's total price.
            if (basketTotalPrice == null) {
                composer.X(-243668048);
                composer.R();
            } else {
                composer.X(-243668047);
                // Only BasketTotalPrice.$stable is passed, so groupTotal checks the value itself.
                groupTotal(basketTotalPrice, composer, BasketTotalPrice.$stable);
                composer.R();
            }
            summaryDivider(composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((scopeComposer, scopeChanged) -> summarySectionWrapper(chargeLines, taxLines, subtotalLines, paymentLines, basketTotalPrice, savingsText, onSavingsClick, onLineClick, changed, scopeComposer, scopeChanged));
        }
    }

    /**
     * Runs summarySection again with all eight arguments and the caller's changed, with bit 0
     * forced on.
     */
    public static Unit summarySectionWrapper(List chargeLines, List taxLines, List subtotalLines, List paymentLines, BasketTotalPrice basketTotalPrice, String savingsText, Function1 onSavingsClick, Function1 onLineClick, int changed, androidx.compose.runtime.r composer, int scopeChanged) {
        summarySection(chargeLines, taxLines, subtotalLines, paymentLines, basketTotalPrice, savingsText, onSavingsClick, onLineClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Picks the layout. When DeltaTypeResolver.classifyDelta returns 0 for expandable, it is cast
     * to SingleContent for singleSummarySection; when it returns 1, it is cast to GroupedSummary
     * for groupedSummarySections. The content sits in a column whose modifier is the caller's,
     * chained with scrollModifier. Six slots: modifier, expandable, savingsText, scrollable,
     * onSavingsClick, onLineClick. defaults bits 1, 8, 0x10 and 0x20 mark modifier, scrollable and
     * the two callbacks as omitted.
     */
    public static final void summarySections(androidx.compose.ui.r modifier, final Expandable expandable, final String savingsText, boolean scrollable, Function1<? super String, Unit> onSavingsClick, Function1<? super SummaryLineUI, Unit> onLineClick, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(550307637);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.W(expandable) : composer.G(expandable)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.W(savingsText) ? 256 : 128;
        }
        int scrollableDefault = defaults & 8;
        if (scrollableDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.a(scrollable) ? 2048 : 1024;
        }
        int savingsDefault = defaults & 0x10;
        Function1 savingsHandler;
        if (savingsDefault != 0) {
            dirty |= 0x6000;
            savingsHandler = onSavingsClick;
        } else if ((changed & 0x6000) == 0) {
            savingsHandler = onSavingsClick;
            dirty |= composer.G(onSavingsClick) ? 16384 : 8192;
        } else {
            savingsHandler = onSavingsClick;
        }
        int lineDefault = defaults & 0x20;
        Function1 lineHandler;
        if (lineDefault != 0) {
            dirty |= 0x30000;
            lineHandler = onLineClick;
        } else if ((0x30000 & changed) == 0) {
            lineHandler = onLineClick;
            dirty |= composer.G(onLineClick) ? 131072 : 65536;
        } else {
            lineHandler = onLineClick;
        }
        // 74898 is 2+16+128+1024+8192+65536, every one of the six slots at its low value.
        if (composer.r((0x12493 & dirty) != 74898, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (scrollableDefault != 0) {
                scrollable = true;
            }
            if (savingsDefault != 0) {
                Object cached = composer.E();
                if (cached == androidx.compose.runtime.r.a_5.a()) {
                    cached = (Function1<String, Unit>) value -> summarySections$defaultSavingsClick(value);
                    composer.v(cached);
                }
                savingsHandler = (Function1) cached;
            }
            if (lineDefault != 0) {
                Object cached = composer.E();
                if (cached == androidx.compose.runtime.r.a_5.a()) {
                    cached = (Function1<SummaryLineUI, Unit>) line -> summarySections$defaultLineClick(line);
                    composer.v(cached);
                }
                lineHandler = (Function1) cached;
            }
            if (t.j()) {
                t.m(550307637, dirty, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.SummarySections (SummaryContent.kt:92)");
            }
            androidx.compose.ui.r scrollModifier;
            // scrollModifier is built from p3.i and p3.d, inside its own composer.X group, only
            // when scrollable is true. Otherwise the plain r.M0 is used.
            if (scrollable) {
                composer.X(325006807);
                scrollModifier = p3.i(androidx.compose.ui.r.M0, p3.d(0, composer, 0, 1), false, null, false, 14, null);
                composer.R();
            } else {
                composer.X(325096893);
                composer.R();
                scrollModifier = androidx.compose.ui.r.M0;
            }
            // k1 chains the caller's modifier ahead of scrollModifier before a4.h is applied. The
            // measure policy here takes its alignment from c.a_5.g() and flags 48.
            androidx.compose.ui.r columnModifier = a4.h(currentModifier.k1(scrollModifier), 0.0F, 1, null);
            androidx.compose.ui.c.b horizontalAlignment = androidx.compose.ui.c.a_5.g();
            z0 measurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), horizontalAlignment, composer, 48);
            int hashCode = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, columnModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, hashCode, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // 0 selects the single layout and 1 the grouped one. Any other value goes to si.a()
            // and returns at once.
            int contentType = DeltaTypeResolver.classifyDelta(expandable, 0);
            if (contentType != 0) {
                if (contentType != 1) {
                    composer.X(1374458603);
                    composer.R();
                    si.a();
                    return;
                }
                composer.X(1374469412);
                GroupedSummary groupedSummary = (GroupedSummary) expandable;
                int groupedStable = GroupedSummary.$stable;
                // shifted3 brings expandable (bits 4-6) and savingsText (7-9) down to slots 0-1.
                // shifted6 brings onSavingsClick (13-15) and onLineClick (16-18) to slots 2-3.
                // scrollable's slot is not passed on because the column here applies it. The
                // single branch below uses the same remap.
                int shifted3 = dirty >> 3;
                int shifted6 = dirty >> 6;
                groupedSummarySections(groupedSummary, savingsText, savingsHandler, lineHandler, composer, groupedStable | shifted3 & 0xe | shifted3 & 0x70 | shifted6 & 0x380 | shifted6 & 0x1c00, 0);
                composer.R();
            } else {
                composer.X(1374460033);
                SingleContent singleContent = (SingleContent) expandable;
                int singleStable = SingleContent.$stable;
                int shifted3 = dirty >> 3;
                int shifted6 = dirty >> 6;
                singleSummarySection(singleContent, savingsText, savingsHandler, lineHandler, composer, singleStable | shifted3 & 0xe | shifted3 & 0x70 | shifted6 & 0x380 | shifted6 & 0x1c00, 0);
                composer.R();
            }
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // These copies give the restart lambda effectively final values, since the handlers and
        // scrollable may be reassigned above.
        Function1 savingsCallback = savingsHandler;
        s4 scope = composer.l();
        if (scope != null) {
            androidx.compose.ui.r modifierValue = currentModifier;
            boolean scrollableValue = scrollable;
            Function1 lineCallback = lineHandler;
            scope.a((scopeComposer, scopeChanged) -> summarySectionsWrapper(modifierValue, expandable, savingsText, scrollableValue, savingsCallback, lineCallback, changed, defaults, scopeComposer, scopeChanged));
        }
    }

    /**
     * No-op used when onSavingsClick is omitted.
     */
    public static final Unit summarySections$defaultSavingsClick(String str) {
        return Unit.INSTANCE;
    }

    /**
     * No-op used when onLineClick is omitted.
     */
    public static final Unit summarySections$defaultLineClick(SummaryLineUI summaryLineUI) {
        return Unit.INSTANCE;
    }

    /**
     * Passes the original defaults back with the resolved values, so omitted callbacks are read
     * from the stored no-ops again on a rerun.
     */
    public static Unit summarySectionsWrapper(androidx.compose.ui.r modifier, Expandable expandable, String savingsText, boolean scrollable, Function1 onSavingsClick, Function1 onLineClick, int changed, int defaults, androidx.compose.runtime.r composer, int scopeChanged) {
        summarySections(modifier, expandable, savingsText, scrollable, onSavingsClick, onLineClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws the tax list through summaryLinesSection with the same two-slot handling as subtotals
     * and paymentSection, so an empty list draws nothing.
     */
    public static final void taxes(final List<SummaryLineUI> list, final Function1<? super SummaryLineUI, Unit> onLineClick, androidx.compose.runtime.r parentComposer, final int changed) {
        androidx.compose.runtime.r composer = parentComposer.h(-1882682672);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(list) : composer.G(list)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.G(onLineClick) ? 32 : 16;
        }
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-1882682672, dirty, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.Taxes (SummaryContent.kt:252)");
            }
            summaryLinesSection(list, onLineClick, composer, dirty & 0x7e);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((scopeComposer, scopeChanged) -> taxesWrapper(list, onLineClick, changed, scopeComposer, scopeChanged));
        }
    }

    /**
     * Runs taxes again with the same list and callback, and with bit 0 of changed forced on.
     */
    public static Unit taxesWrapper(List list, Function1 onLineClick, int changed, androidx.compose.runtime.r composer, int scopeChanged) {
        taxes(list, onLineClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
