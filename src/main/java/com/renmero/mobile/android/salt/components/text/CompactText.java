/*
 * Shows a string through sd.h inside a layout node built here, and after each text layout may
 * narrow that text. CompactTextImpl turns its arguments into two per-parameter bit fields, fills
 * in defaults and fetches remembered objects: a value holder, a layout handler and a semantics
 * block. It then emits the node and registers restartCompactText so a later pass can re-enter it
 * with the resolved arguments. The holder is the state shared between passes: handleTextLayout
 * writes it from the layout callback, and later compositions read it to choose between e2.b and
 * a4.v for the text's modifier.
 */
package com.renmero.mobile.android.salt.components.text;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e2;
import androidx.compose.foundation.layout.g2;
import androidx.compose.foundation.layout.z;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.b4;
import androidx.compose.ui.text.font.d0;
import androidx.compose.ui.text.font.l;
import androidx.compose.ui.text.font.y;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.j;
import androidx.compose.ui.text.style.k;
import androidx.compose.ui.unit.d;
import androidx.compose.ui.unit.h;
import androidx.compose.ui.unit.v;

import app.core.g90;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

/**
 * Holds only static members and is abstract, so it is never instantiated; every entry point is a
 * static call.
 */
public abstract class CompactText {

    /**
     * Restart entry that re-runs the composable with captured arguments; it ORs 1 into changed
     * before w3.a, so the re-entered call takes the branch that keeps passed values instead of
     * applying defaults again.
     */
    public static Unit restartCompactText(String text, r modifier, String semanticsDescription, long color, long fontSize, y fontStyle, d0 fontWeight, l fontFamily, long letterSpacing, k textDecoration, j textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, j4 style, Function1 onTextLayout, float shrinkThreshold, int changed, int changed1, int defaults, androidx.compose.runtime.r composer, int force) {
        CompactTextImpl(text, modifier, semanticsDescription, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, onTextLayout, shrinkThreshold, composer, w3.a(changed | 1), w3.a(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Each parameter owns a three-bit slot in changed or changed1, and defaults has one bit per
     * optional parameter starting at 2 for modifier (text has no default bit). For example,
     * defaults = 2 | 16384 gives modifier r.M0 and maxLines Integer.MAX_VALUE, while every other
     * argument is used as passed.
     */
    public static final void CompactTextImpl(String text, r modifier, String semanticsDescription, long color, long fontSize, y fontStyle, d0 fontWeight, l fontFamily, long letterSpacing, k textDecoration, j textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, j4 style, Function1 onTextLayout, float shrinkThreshold, androidx.compose.runtime.r composer, int changed, int changed1, int defaults) {

        int dirty;
        int dirty1;
        j4 resolvedStyle;
        Function1 resolvedOnTextLayout;
        // The key -1051553801 passed here is the same one later passed to t.m, so both calls refer
        // to this composable.
        androidx.compose.runtime.r startedComposer = composer.h(-1051553801);
        // A slot left at zero by the caller is filled by asking startedComposer.W; 4 is stored
        // when it returns true and 2 otherwise. Nonzero caller bits are copied through unchanged.
        if ((changed & 6) == 0) {
            dirty = (startedComposer.W(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        // When a default will replace the argument, the whole slot is set to all three bits, so
        // the caller's value is never compared.
        if ((defaults & 2) != 0) {

            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= startedComposer.W(modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else {
            if ((changed & 384) == 0) {
                dirty |= startedComposer.W(semanticsDescription) ? 256 : 128;
            }
        }
        if ((defaults & 8) != 0) {

            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= startedComposer.d(color) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;

        } else if ((changed & 24576) == 0) {
            dirty |= startedComposer.d(fontSize) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= startedComposer.W(fontStyle) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= startedComposer.W(fontWeight) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= startedComposer.W(fontFamily) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= startedComposer.d(letterSpacing) ? 67108864 : 33554432;
        }
        if ((defaults & 512) != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= startedComposer.W(textDecoration) ? 536870912 : 268435456;
        }
        if ((defaults & 1024) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (startedComposer.W(textAlign) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((defaults & 2048) != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= startedComposer.d(lineHeight) ? 32 : 16;
        }
        if ((defaults & 4096) != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 384) == 0) {
            dirty1 |= startedComposer.c(overflow) ? 256 : 128;
        }
        if ((defaults & 8192) != 0) {
            dirty1 |= 3072;
        } else if ((changed1 & 3072) == 0) {
            dirty1 |= startedComposer.a(softWrap) ? 2048 : 1024;
        }
        if ((defaults & 16384) != 0) {
            dirty1 |= 24576;
        } else if ((changed1 & 24576) == 0) {
            dirty1 |= startedComposer.c(maxLines) ? 16384 : 8192;
        }
        if ((defaults & 32768) != 0) {
            dirty1 |= 196608;
        } else if ((changed1 & 196608) == 0) {
            dirty1 |= startedComposer.c(minLines) ? 131072 : 65536;
        }
        // Style is handled differently: a defaulted style gets the 524288 pattern rather than all
        // bits, and the slot is cleared again once the default is chosen.
        if ((changed1 & 1572864) == 0) {
            dirty1 |= ((defaults & 65536) == 0 && startedComposer.W(style)) ? 1048576 : 524288;
        }
        if ((defaults & 131072) != 0) {
            dirty1 |= 12582912;
        } else if ((changed1 & 12582912) == 0) {
            dirty1 |= startedComposer.G(onTextLayout) ? 8388608 : 4194304;
        }
        if ((defaults & 262144) != 0) {
            dirty1 |= 100663296;
        } else if ((changed1 & 100663296) == 0) {
            dirty1 |= startedComposer.b(shrinkThreshold) ? 67108864 : 33554432;
        }
        // The mask keeps bit 0 plus the middle bit of each of the ten slots in dirty (2, 16, 128 …
        // 268435456); the comparison is false only when every slot holds that middle value and bit
        // 0 is clear. dirty1 is tested the same way over its nine slots, and the result goes to
        // startedComposer.r together with dirty & 1.
        if (startedComposer.r((dirty & 306783379) != 306783378 || (38347923 & dirty1) != 38347922, dirty & 1)) {
            startedComposer.H();
            // Bit 0 of changed is set on the restart path, so unless startedComposer.P() is true
            // the captured arguments are kept as they are.
            if ((changed & 1) != 0 && !startedComposer.P()) {
                startedComposer.N();
                if ((defaults & 65536) != 0) {
                    // -3670017 is the complement of 3670016, clearing bits 19–21 (the style slot)
                    // so stale style bits do not travel on to sd.h.
                    dirty1 &= -3670017;
                }
                resolvedStyle = style;
                resolvedOnTextLayout = onTextLayout;
            } else {
                // Fresh call: each defaults bit swaps in its fallback, such as softWrap true,
                // maxLines Integer.MAX_VALUE and minLines 1.
                if ((defaults & 2) != 0) {
                    modifier = r.M0;
                }
                if ((defaults & 4) != 0) {
                    semanticsDescription = null;
                }
                if ((defaults & 8) != 0) {
                    color = v1.b.e();
                }
                if ((defaults & 16) != 0) {
                    fontSize = v.b.a();
                }
                if ((defaults & 32) != 0) {
                    fontStyle = null;
                }
                if ((defaults & 64) != 0) {
                    fontWeight = null;
                }
                if ((defaults & 128) != 0) {
                    fontFamily = null;
                }
                if ((defaults & 256) != 0) {
                    letterSpacing = v.b.a();
                }
                if ((defaults & 512) != 0) {
                    textDecoration = null;
                }
                if ((defaults & 1024) != 0) {
                    textAlign = null;
                }
                if ((defaults & 2048) != 0) {
                    lineHeight = v.b.a();
                }
                if ((defaults & 4096) != 0) {
                    overflow = androidx.compose.ui.text.style.v.a.a();
                }
                if ((defaults & 8192) != 0) {
                    softWrap = true;
                }
                if ((defaults & 16384) != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                if ((defaults & 32768) != 0) {
                    minLines = 1;
                }
                // The default style is read from startedComposer.p(sd.k()) at composition time
                // rather than being a constant, so it can differ between call sites.
                if ((defaults & 65536) != 0) {
                    resolvedStyle = (j4) startedComposer.p(sd.k());
                    dirty1 &= -3670017;
                } else {
                    resolvedStyle = style;
                }
                if ((defaults & 131072) != 0) {
                    resolvedOnTextLayout = null;
                } else {
                    resolvedOnTextLayout = onTextLayout;
                }
                if ((defaults & 262144) != 0) {
                    // The default threshold is h.g(10.0F); because shrinkThreshold is reassigned
                    // here, the later lambdas capture copies of it.
                    shrinkThreshold = h.g(10.0F);
                }
            }
            startedComposer.y();
            if (t.j()) {
                t.m(-1051553801, dirty, dirty1, "com.renmero.mobile.android.salt.components.text.CompactText (CompactText.kt:66)");
            }
            // Remember pattern: E() returns the stored slot value; only when it equals
            // companion.a() is a new object built and stored with v(), so later passes reuse the
            // same holder.
            Object rememberedState = startedComposer.E();
            androidx.compose.runtime.r.a companion = androidx.compose.runtime.r.a_5;
            if (rememberedState == companion.a()) {
                // The holder starts at h.g(0.0F), which makes the first composition take the e2.b
                // branch below.
                rememberedState = m5.j(h.d(h.g(0.0F)), null, 2, null);
                startedComposer.v(rememberedState);
            }
            q2 textHeightState = (q2) rememberedState;
            d density = (d) startedComposer.p(y4.P());
            // Built with non-short-circuit | so startedComposer.W(density) runs on every pass. The
            // handler is rebuilt when the onTextLayout slot (bits 22–24) equals 8388608, when the
            // shrinkThreshold slot (bits 25–27) equals 67108864, or when W(density) is true.
            boolean layoutHandlerInvalid = ((29360128 & dirty1) == 8388608) | startedComposer.W(density) | ((dirty1 & 234881024) == 67108864);
            Object rememberedLayoutHandler = startedComposer.E();
            if (layoutHandlerInvalid || rememberedLayoutHandler == companion.a()) {
                Function1 layoutCallback = resolvedOnTextLayout;
                // Copies are needed because resolvedOnTextLayout is assigned in several branches
                // and shrinkThreshold is reassigned, while Java lambdas capture only effectively
                // final locals.
                float f2 = shrinkThreshold;
                rememberedLayoutHandler = (Function1<b4, Unit>) layoutResult -> handleTextLayout(layoutCallback, density, f2, textHeightState, layoutResult);
                startedComposer.v(rememberedLayoutHandler);
            }
            Function1 textLayoutHandler = (Function1) rememberedLayoutHandler;
            // Reads the holder during composition, so a value stored by handleTextLayout switches
            // later passes to a4.v with that value; while it still equals zero, e2.b with g2.Max
            // is used.
            r sizeModifier = h.i(getTextHeight(textHeightState), h.g(0.0F)) ? e2.b(r.M0, g2.Max) : a4.v(r.M0, getTextHeight(textHeightState));
            // Bits 7–9 hold the semanticsDescription slot; 256 is the value stored when W returned
            // true for it.
            boolean semanticsInvalid = (dirty & 896) == 256;
            Object rememberedSemantics = startedComposer.E();
            if (semanticsInvalid || rememberedSemantics == companion.a()) {
                String description = semanticsDescription;
                rememberedSemantics = (Function1<j1, Unit>) receiver -> applySemantics(description, receiver);
                startedComposer.v(rememberedSemantics);
            }
            // The semantics block is layered on sizeModifier, while the caller's modifier goes to
            // the enclosing node instead.
            r textModifier = a0.d(sizeModifier, false, (Function1) rememberedSemantics, 1, null);
            // Shifting by 3 moves the color slot (bits 10–12) down to bits 7–9, matching color's
            // third position in the sd.h call.
            int shiftedDirty = dirty >> 3;
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
            int compositeKeyHash = Long.hashCode(m.b(startedComposer, 0));
            f0 localMap = startedComposer.t();
            r boxModifier = androidx.compose.ui.m.h(startedComposer, modifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            // The node is started only after this k() check; f() then decides between creating it
            // with nodeFactory and reusing the existing one via u().
            if (startedComposer.k() == null) {
                m.d();
            }
            startedComposer.J();
            if (startedComposer.f()) {
                startedComposer.M(nodeFactory);
            } else {
                startedComposer.u();
            }
            // The updater receives measurePolicy, localMap, compositeKeyHash and boxModifier in
            // that order through b6.g, with b6.f between the hash and the modifier.
            androidx.compose.runtime.r updater = b6.c(startedComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, boxModifier, nodeCompanion.n());
            z boxScope = z.a;
            // Text, fontSize through textDecoration and the color slot are forwarded unchanged;
            // the modifier and semanticsDescription slots are dropped. In the second mask dirty1 &
            // 524286 passes textAlign through minLines, and the << 3 moves the style slot to bits
            // 22–24 to follow textLayoutHandler.
            sd.h(text, textModifier, color, null, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, textLayoutHandler, resolvedStyle, startedComposer,
                    dirty & 14 | shiftedDirty & 896 | 57344 & dirty | 458752 & dirty | 3670016 & dirty | dirty & 29360128
                    | dirty & 234881024 | 1879048192 & dirty, dirty1 & 524286 | dirty1 << 3 & 29360128, 8);
            startedComposer.x();

            if (t.j()) {
                t.l();
            }
        } else {
            // Skipped pass: nothing is emitted, and the passed style and callback become the
            // values captured for restart.
            startedComposer.N();
            resolvedStyle = style;
            resolvedOnTextLayout = onTextLayout;
        }
        // A null scope means no restart lambda is registered.
        s4 scope = startedComposer.l();
        if (scope != null) {
            // Final copies are required for capture because these parameters may have been
            // reassigned with defaults above.
            final r modifierArg = modifier;
            final String descriptionArg = semanticsDescription;
            final long colorArg = color;
            final long fontSizeArg = fontSize;
            final y fontStyleArg = fontStyle;
            final d0 fontWeightArg = fontWeight;
            final l fontFamilyArg = fontFamily;
            final long letterSpacingArg = letterSpacing;
            final k textDecorationArg = textDecoration;
            final j textAlignArg = textAlign;
            final long lineHeightArg = lineHeight;
            final int overflowArg = overflow;
            final boolean softWrapArg = softWrap;
            final int maxLinesArg = maxLines;
            final int minLinesArg = minLines;
            final j4 styleArg = resolvedStyle;
            final Function1 onTextLayoutArg = resolvedOnTextLayout;
            final float thresholdArg = shrinkThreshold;
            // Passes the resolved values with the original changed, changed1 and defaults, so a
            // restart still sees which arguments were defaulted.
            scope.a((given0, given1) -> restartCompactText(text, modifierArg, descriptionArg, colorArg, fontSizeArg, fontStyleArg, fontWeightArg, fontFamilyArg, letterSpacingArg, textDecorationArg, textAlignArg, lineHeightArg, overflowArg, softWrapArg, maxLinesArg, minLinesArg, styleArg,
                    onTextLayoutArg, thresholdArg, changed, changed1, defaults, given0, given1));
        }
    }

    /**
     * Unwraps the holder's value through l(); it is paired with setTextHeight, which wraps with
     * h.d.
     */
    public static final float getTextHeight(q2<h> q2Var) {
        return q2Var.getValue().l();
    }

    /**
     * Writes back through setValue; used only from handleTextLayout.
     */
    public static final void setTextHeight(q2<h> q2Var, float f) {
        q2Var.setValue(h.d(f));
    }

    // For multi-line text, narrows the remembered size to the widest line (plus 1dp)
    // once the unused space exceeds the threshold.
    public static final Unit handleTextLayout(Function1 onTextLayout, d density, float shrinkThreshold, q2 textHeightState, b4 layoutResult) {
        // The caller's callback runs first on every layout result, even ones that are too short to
        // trigger narrowing.
        if (onTextLayout != null) {
            onTextLayout.invoke(layoutResult);
        }
        // Narrowing needs at least two entries; the loop visits indices 0 to n() − 1.
        if (layoutResult.n() > 1) {
            Iterator iterator = RangesKt.until(0, layoutResult.n()).iterator();
            if (!iterator.hasNext()) {
                g90.a();
                return null;
            }
            IntIterator lineIterator = (IntIterator) iterator;
            int line = lineIterator.nextInt();
            // The span of each entry is t(line) − s(line), and the largest is kept; spans of 120,
            // 180 and 90 give 180.
            float maxLineWidth = layoutResult.t(line) - layoutResult.s(line);
            while (iterator.hasNext()) {
                int nextLine = lineIterator.nextInt();
                maxLineWidth = Math.max(maxLineWidth, layoutResult.t(nextLine) - layoutResult.s(nextLine));
            }
            // The widest span and the high 32 bits of layoutResult.B() go through density.P1 and
            // density.O1 so the two can be compared.
            float maxLineWidthDp = density.P1(maxLineWidth);
            // For example, if O1 yields 300 and P1 yields 200, the gap of 100 exceeds a threshold
            // of 10, so 201 is stored; a gap of 8 stores nothing and the holder keeps its previous
            // value.
            if (h.f(h.g(density.O1((int) (layoutResult.B() >> 32)) - maxLineWidthDp), shrinkThreshold) > 0) {
                setTextHeight(textHeightState, h.g(maxLineWidthDp + h.g(1.0F)));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit so it can serve as the remembered Function1 body.
     */
    public static final Unit applySemantics(String str, j1 j1Var) {
        // A null description leaves the semantics receiver untouched.
        if (str != null) {
            f1.g0(j1Var, str);
        }
        return Unit.INSTANCE;
    }
}
