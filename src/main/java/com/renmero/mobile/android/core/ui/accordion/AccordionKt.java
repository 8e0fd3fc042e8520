package com.renmero.mobile.android.core.ui.accordion;

import androidx.compose.animation.l;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.common.ui.model.HeaderModel;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable accordion: a header, then (only while expanded) a large theme spacing and the
 * content. The defaults mask marks omitted arguments: 1 modifier, 8 onClick, 0x10 expandable
 * (becomes true), 0x20 headerModel (becomes null), 0x40 textStyle (theme heading), 0x80
 * onAnimationFinished, 0x100 content (empty). Title and expanded are always required.
 */
public abstract class AccordionKt {
    public static final void Accordion(androidx.compose.ui.r modifier, final String title, final boolean expanded,
            Function0 onClick, boolean expandable, HeaderModel headerModel, j4 textStyle,
            Function0 onAnimationFinished, Function2 content, androidx.compose.runtime.r composer,
            final int changed, final int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r groupComposer = composer.h(-942791817);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.r currentModifier;
        // A defaulted argument is marked 6 (both bits of its slot), so it never counts as changed.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (groupComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= groupComposer.W(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= groupComposer.a(expanded) ? 256 : 128;
        }
        int onClickDefault = defaults & 8;
        Function0 currentOnClick;
        if (onClickDefault != 0) {
            dirty |= 0xc00;
            currentOnClick = onClick;
        } else if ((changed & 0xc00) == 0) {
            currentOnClick = onClick;
            dirty |= groupComposer.G(onClick) ? 2048 : 1024;
        } else {
            currentOnClick = onClick;
        }
        int expandableDefault = defaults & 0x10;
        if (expandableDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= groupComposer.a(expandable) ? 16384 : 8192;
        }
        int headerModelDefault = defaults & 0x20;
        int headerModelFlag = 196608;
        if (headerModelDefault == 0) {
            if ((0x30000 & changed) == 0) {
                // Bit 0x40000 tells whether the model's stability is uncertain
                headerModelFlag = ((0x40000 & changed) == 0 ? groupComposer.W(headerModel)
                        : groupComposer.G(headerModel)) ? 131072 : 65536;
                dirty |= headerModelFlag;
            }
        } else {
            dirty |= headerModelFlag;
        }
        j4 currentTextStyle;
        if ((0x180000 & changed) == 0) {
            int textStyleFlag;
            if ((defaults & 0x40) == 0) {
                currentTextStyle = textStyle;
                if (groupComposer.W(textStyle)) {
                    textStyleFlag = 1048576;
                } else {
                    textStyleFlag = 524288;
                }
            } else {
                currentTextStyle = textStyle;
                textStyleFlag = 524288;
            }
            dirty |= textStyleFlag;
        } else {
            currentTextStyle = textStyle;
        }
        int onAnimationFinishedDefault = defaults & 0x80;
        if (onAnimationFinishedDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= groupComposer.G(onAnimationFinished) ? 8388608 : 4194304;
        }
        int contentDefault = defaults & 0x100;
        if (contentDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= groupComposer.G(content) ? 67108864 : 33554432;
        }
        HeaderModel currentHeaderModel;
        Function0 currentOnAnimationFinished;
        Function2 currentContent;
        // The mask keeps bit 0 and the low flag of each of the nine slots. It equals 38347922
        // (2+16+128+1024+8192+65536+524288+4194304+33554432) only when every slot holds its low
        // flag and bit 0 is clear. Any high flag or bit 0 makes the first argument true.
        if (groupComposer.r((dirty & 0x2492493) != 38347922, dirty & 1)) {
            groupComposer.H();
            // A restart passes in values that were already resolved, with the original defaults
            // mask, so this branch keeps them as given instead of resolving defaults again.
            if ((changed & 1) != 0 && !groupComposer.P()) {
                groupComposer.N();
                if ((defaults & 0x40) != 0) {
                    currentOnAnimationFinished = onAnimationFinished;
                    // The text style slot is cleared whenever the style came from a default, so
                    // the header is not told how that value compares.
                    dirty &= ~0x380000;
                    currentHeaderModel = headerModel;
                    currentContent = content;
                } else {
                    currentOnAnimationFinished = onAnimationFinished;
                    currentContent = content;
                    currentHeaderModel = headerModel;
                }
            } else {
                currentModifier = modifierDefault != 0 ? androidx.compose.ui.r.M0 : currentModifier;
                if (onClickDefault != 0) {
                    // The no-op callback is remembered once and reused, so onClick has the same
                    // instance on every pass.
                    Object remembered = groupComposer.E();
                    if (remembered == androidx.compose.runtime.r.a.a()) {
                        remembered = new Function0() {
                            @Override
                            public final Object invoke() {
                                return AccordionKt.defaultOnClick();
                            }
                        };
                        groupComposer.v(remembered);
                    }
                    currentOnClick = (Function0) remembered;
                }
                if (expandableDefault != 0) {
                    expandable = true;
                }
                currentHeaderModel = headerModelDefault != 0 ? null : headerModel;
                if ((defaults & 0x40) != 0) {
                    // An omitted text style becomes the theme's heading style. The header's own
                    // default is the body style.
                    currentTextStyle = SaltTheme.INSTANCE.getTypography(groupComposer, 6).getHeading();
                    dirty &= ~0x380000;
                }
                if (onAnimationFinishedDefault != 0) {
                    Object remembered = groupComposer.E();
                    if (remembered == androidx.compose.runtime.r.a.a()) {
                        remembered = new Function0() {
                            @Override
                            public final Object invoke() {
                                return AccordionKt.defaultOnAnimationFinished();
                            }
                        };
                        groupComposer.v(remembered);
                    }
                    currentOnAnimationFinished = (Function0) remembered;
                } else {
                    currentOnAnimationFinished = onAnimationFinished;
                }
                if (contentDefault != 0) {
                    currentContent = ComposableSingletonsAccordionKt.INSTANCE.getEmptyContent();
                } else {
                    currentContent = content;
                }
            }
            groupComposer.y();
            if (t.j()) {
                t.m(-942791817, dirty, -1, "com.renmero.mobile.android.core.ui.accordion.Accordion (Accordion.kt:36)");
            }
            // The size-change listener is recreated only when the finished callback changed
            int listenerChanged = (dirty & 0x1c00000) == 8388608 ? 1 : 0;
            Object sizeListener = groupComposer.E();
            if (listenerChanged != 0 || sizeListener == androidx.compose.runtime.r.a.a()) {
                final Function0 finishedCallback = currentOnAnimationFinished;
                sizeListener = new Function2() {
                    @Override
                    public final Object invoke(Object initialSize, Object targetSize) {
                        // The listener ignores both sizes and calls the callback on every size
                        // change it receives.
                        return AccordionKt.invoke$lambda$15$lambda$14(finishedCallback,
                                (androidx.compose.ui.unit.r) initialSize, (androidx.compose.ui.unit.r) targetSize);
                    }
                };
                groupComposer.v(sizeListener);
            }
            androidx.compose.ui.r animatedModifier = l.b(currentModifier, null, (Function2) sizeListener, 1, null);
            z0 measurePolicy = g0.a(k.a.k(), androidx.compose.ui.c.a.k(), groupComposer, 0);
            int compositeKeyHash = Long.hashCode(m.b(groupComposer, 0));
            f0 localMap = groupComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(groupComposer, animatedModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (groupComposer.k() == null) {
                m.d();
            }
            groupComposer.J();
            if (groupComposer.f()) {
                groupComposer.M(nodeFactory);
            } else {
                groupComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(groupComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a;
            // Forward the relevant change flags to the header's parameter slots
            int headerChanged = dirty & 0x70 | 0x6000 | dirty >> 12 & 0x380 | HeaderModel.$stable << 9
                    | dirty >> 6 & 0x1c00 | dirty << 3 & 0x70000;
            // Shifting by 12 moves expanded from 0x380 to 0x380000 and onClick from 0x1c00 to
            // 0x1c00000, which are the header's slots for them.
            int shiftedDirty = dirty << 12;
            // Defaults value 1 marks only the modifier as omitted, so the null passed for it is
            // replaced inside the header.
            AccordionHeader(null, title, currentTextStyle, currentHeaderModel, false, expandable, expanded,
                    currentOnClick, groupComposer, headerChanged | 0x380000 & shiftedDirty | shiftedDirty & 0x1c00000, 1);
            // The two branches use different keys. The collapsed branch is still paired with R, so
            // both paths leave the groups balanced.
            if (expanded) {
                groupComposer.X(432320484);
                d4.a(a4.q(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(groupComposer, 6).getLarge()),
                        groupComposer, 0);
                // >>24 & 0xe moves the content slot (0xe000000) down to the first slot of the
                // content call.
                currentContent.invoke(groupComposer, dirty >> 24 & 0xe);
                groupComposer.R();
            } else {
                groupComposer.X(432429077);
                groupComposer.R();
            }
            groupComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            groupComposer.N();
            currentHeaderModel = headerModel;
            currentOnAnimationFinished = onAnimationFinished;
            currentContent = content;
        }
        // The restart lambda captures the resolved values but the original changed and defaults,
        // so each restart repeats the same default rules.
        s4 scope = groupComposer.l();
        if (scope != null) {
            final androidx.compose.ui.r finalModifier = currentModifier;
            final Function0 finalOnClick = currentOnClick;
            final boolean finalExpandable = expandable;
            final HeaderModel finalHeaderModel = currentHeaderModel;
            final j4 finalTextStyle = currentTextStyle;
            final Function0 finalOnAnimationFinished = currentOnAnimationFinished;
            final Function2 finalContent = currentContent;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object scopeComposer, Object force) {
                    return AccordionKt.Accordion$lambda$17(finalModifier, title, expanded, finalOnClick,
                            finalExpandable, finalHeaderModel, finalTextStyle, finalOnAnimationFinished, finalContent,
                            changed, defaults, (androidx.compose.runtime.r) scopeComposer, ((Integer) force).intValue());
                }
            });
        }
    }

    /**
     * Restart entry point. Setting bit 0 of changed breaks the skip comparison, so the body always
     * runs on this path.
     */
    public static final Unit Accordion$lambda$17(
            androidx.compose.ui.r modifier,
            String title,
            boolean expanded,
            Function0 onClick,
            boolean expandable,
            HeaderModel headerModel,
            j4 textStyle,
            Function0 onAnimationFinished,
            Function2 content,
            int changed,
            int defaults,
            androidx.compose.runtime.r composer,
            int force) {
        Accordion(modifier, title, expanded, onClick, expandable, headerModel, textStyle, onAnimationFinished, content,
                composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Composable header row inside a theme box. Defaults mask: 1 modifier, 4 textStyle (theme
     * body), 8 headerModel (null), 0x10 prominent (true), 0x40 expanded (false), 0x80 onClick
     * (no-op). Title and expandable are always passed by value.
     */
    public static final void AccordionHeader(
            androidx.compose.ui.r modifier,
            final String title,
            j4 textStyle,
            HeaderModel headerModel,
            boolean prominent,
            final boolean expandable,
            boolean expanded,
            Function0 onClick,
            androidx.compose.runtime.r composer,
            final int changed,
            final int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r groupComposer = composer.h(1161339893);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (groupComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= groupComposer.W(title) ? 32 : 16;
        }
        j4 currentTextStyle;
        if ((changed & 0x180) == 0) {
            int textStyleFlag;
            if ((defaults & 4) == 0) {
                currentTextStyle = textStyle;
                if (groupComposer.W(textStyle)) {
                    textStyleFlag = 256;
                } else {
                    textStyleFlag = 128;
                }
            } else {
                currentTextStyle = textStyle;
                textStyleFlag = 128;
            }
            dirty |= textStyleFlag;
        } else {
            currentTextStyle = textStyle;
        }
        int headerModelDefault = defaults & 8;
        if (headerModelDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            // Bit 0x1000 tells whether the model's stability is uncertain
            dirty |= ((changed & 0x1000) == 0 ? groupComposer.W(headerModel) : groupComposer.G(headerModel))
                    ? 2048 : 1024;
        }
        int prominentDefault = defaults & 0x10;
        if (prominentDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= groupComposer.a(prominent) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= groupComposer.a(expandable) ? 131072 : 65536;
        }
        int expandedDefault = defaults & 0x40;
        if (expandedDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= groupComposer.a(expanded) ? 1048576 : 524288;
        }
        int onClickDefault = defaults & 0x80;
        if (onClickDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= groupComposer.G(onClick) ? 8388608 : 4194304;
        }
        HeaderModel currentHeaderModel;
        Function0 currentOnClick;
        // The same skip rule as in Accordion, over eight slots. 4793490 is
        // 2+16+128+1024+8192+65536+524288+4194304.
        if (groupComposer.r((dirty & 0x492493) != 4793490, dirty & 1)) {
            groupComposer.H();
            if ((changed & 1) != 0 && !groupComposer.P()) {
                groupComposer.N();
                // The header's own defaulted text style is also left uncompared on a restart.
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
                currentHeaderModel = headerModel;
                currentOnClick = onClick;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = androidx.compose.ui.r.M0;
                }
                if ((defaults & 4) != 0) {
                    currentTextStyle = SaltTheme.INSTANCE.getTypography(groupComposer, 6).getBody();
                    dirty &= ~0x380;
                }
                if (headerModelDefault != 0) {
                    currentHeaderModel = null;
                } else {
                    currentHeaderModel = headerModel;
                }
                if (prominentDefault != 0) {
                    // An omitted prominent flag means prominent. GroupHeader relies on this.
                    prominent = true;
                }
                if (expandedDefault != 0) {
                    expanded = false;
                }
                if (onClickDefault != 0) {
                    Object remembered = groupComposer.E();
                    if (remembered == androidx.compose.runtime.r.a.a()) {
                        remembered = new Function0() {
                            @Override
                            public final Object invoke() {
                                return AccordionKt.defaultHeaderClick();
                            }
                        };
                        groupComposer.v(remembered);
                    }
                    currentOnClick = (Function0) remembered;
                } else {
                    currentOnClick = onClick;
                }
            }
            final boolean isProminent = prominent;
            groupComposer.y();
            if (t.j()) {
                t.m(1161339893, dirty, -1,
                        "com.renmero.mobile.android.core.ui.accordion.AccordionHeader (Accordion.kt:81)");
            }
            androidx.compose.ui.r fillWidthModifier = a4.h(currentModifier, 0.0F, 1, null);
            final boolean isExpanded = expanded;
            final j4 style = currentTextStyle;
            final HeaderModel model = currentHeaderModel;
            final Function0 click = currentOnClick;
            // >>9 & 0x70 moves the prominent slot (0xe000) to the box's second slot, which
            // receives isProminent. 0x6000 marks the composable lambda as unchanged.
            SaltBoxKt.SaltBox(fillWidthModifier, isProminent, false, null,
                    p.d(-1608309660, true, new Function3() {
                        @Override
                        public final Object invoke(Object boxScope, Object innerComposer, Object innerChanged) {
                            return AccordionKt.AccordionHeader$lambda$9(isProminent, title, isExpanded, expandable,
                                    style, model, click, (y) boxScope, (androidx.compose.runtime.r) innerComposer,
                                    (Integer) innerChanged);
                        }
                    }, groupComposer, 54), groupComposer, dirty >> 9 & 0x70 | 0x6000, 12);
            if (t.j()) {
                t.l();
            }
        } else {
            groupComposer.N();
            currentOnClick = onClick;
            currentHeaderModel = headerModel;
        }
        s4 scope = groupComposer.l();
        if (scope != null) {
            final androidx.compose.ui.r finalModifier = currentModifier;
            final j4 finalTextStyle = currentTextStyle;
            final HeaderModel finalHeaderModel = currentHeaderModel;
            final boolean finalProminent = prominent;
            final boolean finalExpanded = expanded;
            final Function0 finalOnClick = currentOnClick;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object scopeComposer, Object force) {
                    return AccordionKt.AccordionHeader$lambda$10(finalModifier, title, finalTextStyle,
                            finalHeaderModel, finalProminent, expandable, finalExpanded, finalOnClick, changed,
                            defaults, (androidx.compose.runtime.r) scopeComposer, ((Integer) force).intValue());
                }
            });
        }
    }

    public static final Unit AccordionHeader$lambda$10(
            androidx.compose.ui.r modifier,
            String title,
            j4 textStyle,
            HeaderModel headerModel,
            boolean prominent,
            boolean expandable,
            boolean expanded,
            Function0 onClick,
            int changed,
            int defaults,
            androidx.compose.runtime.r composer,
            int force) {
        AccordionHeader(modifier, title, textStyle, headerModel, prominent, expandable, expanded, onClick, composer,
                w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Box content: the expandable header, padded vertically by the theme's large spacing when
     * prominent and the small spacing otherwise.
     */
    public static final Unit AccordionHeader$lambda$9(
            boolean prominent,
            String title,
            boolean expanded,
            boolean expandable,
            j4 textStyle,
            HeaderModel headerModel,
            Function0 onClick,
            y boxScope,
            androidx.compose.runtime.r composer,
            int changed) {
        // The body is skipped only when bit 4 is set and bit 0 is clear in the lambda's flags.
        // 0x11 masked to 16 is that case.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1608309660, changed, -1,
                        "com.renmero.mobile.android.core.ui.accordion.AccordionHeader.<anonymous> (Accordion.kt:85)");
            }
            r.a modifierCompanion = r.M0;
            float verticalPadding;
            if (prominent) {
                // Each padding branch has its own key, and the single R after the if closes
                // whichever one ran.
                composer.X(602647594);
                verticalPadding = SaltTheme.INSTANCE.getSpacing(composer, 6).getLarge();
            } else {
                composer.X(602648554);
                verticalPadding = SaltTheme.INSTANCE.getSpacing(composer, 6).getSmall();
            }
            composer.R();
            // 1872 is 16+64+256+512+1024. These bits line up with the argument positions given the
            // placeholder 0, 0, null, null, null values.
            ExpandableHeaderKt.ExpandableHeader(e3.o(modifierCompanion, 0.0F, verticalPadding, 1, null),
                    title,
                    expanded,
                    expandable,
                    0,
                    androidx.compose.ui.text.j4.real(textStyle),
                    0,
                    headerModel,
                    null,
                    null,
                    null,
                    onClick,
                    composer,
                    HeaderModel.$stable << 21,
                    0,
                    1872);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * This no-op is used when Accordion gets no onClick.
     */
    public static final Unit defaultOnClick() {
        return Unit.INSTANCE;
    }

    /**
     * This no-op is used when Accordion gets no onAnimationFinished.
     */
    public static final Unit defaultOnAnimationFinished() {
        return Unit.INSTANCE;
    }

    /**
     * This no-op is used when AccordionHeader gets no onClick.
     */
    public static final Unit defaultHeaderClick() {
        return Unit.INSTANCE;
    }

    /**
     * A group header is an AccordionHeader that is not expandable. It uses every other header
     * default: prominent, collapsed, body style, no model, no-op click.
     */
    public static final void GroupHeader(androidx.compose.ui.r modifier, final String title,
            androidx.compose.runtime.r composer, final int changed, final int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r groupComposer = composer.h(-149643003);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (groupComposer.W(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= groupComposer.W(title) ? 32 : 16;
        }
        androidx.compose.ui.r currentModifier;
        // The same skip rule over two slots: 18 is 2+16.
        if (groupComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            currentModifier = modifierDefault != 0 ? androidx.compose.ui.r.M0 : modifier;
            if (t.j()) {
                t.m(-149643003, dirty, -1, "com.renmero.mobile.android.core.ui.accordion.GroupHeader (Accordion.kt:63)");
            }
            AccordionHeader(currentModifier, title, null, null, false, false, false, null, groupComposer,
                    dirty & 0xe | 0x30000 | dirty & 0x70, 220);
            if (t.j()) {
                t.l();
            }
        } else {
            groupComposer.N();
            currentModifier = modifier;
        }
        s4 scope = groupComposer.l();
        if (scope != null) {
            final androidx.compose.ui.r finalModifier = currentModifier;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object scopeComposer, Object force) {
                    return AccordionKt.GroupHeader$lambda$3(finalModifier, title, changed, defaults,
                            (androidx.compose.runtime.r) scopeComposer, ((Integer) force).intValue());
                }
            });
        }
    }

    public static final Unit GroupHeader$lambda$3(
            androidx.compose.ui.r modifier, String title, int changed, int defaults,
            androidx.compose.runtime.r composer, int force) {
        // Restart entry point. Bit 0 of changed forces the body to run.
        GroupHeader(modifier, title, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final Unit invoke$lambda$15$lambda$14(Function0 onAnimationFinished,
            androidx.compose.ui.unit.r initialSize, androidx.compose.ui.unit.r targetSize) {
        onAnimationFinished.invoke();
        return Unit.INSTANCE;
    }

    /**
     * This passes the flags and defaults through unchanged, so callers must follow GroupHeader's
     * bit layout.
     */
    public static final void GroupHeaderCompat(androidx.compose.ui.r modifier, String title,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        GroupHeader(modifier, title, composer, changed, defaults);
    }
}
