/*
 * Draws a list of collapsible sections with Jetpack Compose. CollapsableList resolves its
 * defaulted arguments and, through lazyListContent, adds one item per ListHeader. Each item
 * (HeaderItem) remembers its own expanded flag, seeded from expandAll, along with a toggle lambda
 * that flips it. CollapsableListHeader draws the clickable title row, and while the flag is true
 * the header's content is drawn between two spacers. The restart functions call the composables
 * again with the same arguments.
 */
package com.renmero.mobile.android.feature.product.fopconfigtool.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.lazy.b1;
import androidx.compose.foundation.lazy.d;
import androidx.compose.foundation.lazy.e;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.foundation.lazy.y0;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.res.i;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class CollapsableListKt {

	/**
	 * dirty holds one slot for each parameter: headers in 0xe, modifier in 0x70, listState in
	 * 0x380 and expandAll in 0x1c00. The defaults bits 2, 4 and 8 mark modifier, listState and
	 * expandAll as omitted.
	 */
	public static final void CollapsableList(List headers, r modifier, y0 listState, boolean expandAll, androidx.compose.runtime.r composer, int changed, int defaults) {
		int dirty = changed;
		androidx.compose.runtime.r composerImpl = composer.h(-1626957352);
		if ((changed & 6) == 0) {
			// When bit 8 of changed is set, headers are checked with G, otherwise with W; a true
			// result stores 4 in the headers slot and false stores 2.
			dirty = (((changed & 8) == 0 ? composerImpl.W(headers) : composerImpl.G(headers)) ? 4 : 2) | changed;
		}
		int modifierDefault = defaults & 2;
		r actualModifier;
		if (modifierDefault != 0) {
			dirty |= 0x30;
			actualModifier = modifier;
		} else if ((changed & 0x30) == 0) {
			actualModifier = modifier;
			dirty |= composerImpl.W(modifier) ? 32 : 16;
		} else {
			actualModifier = modifier;
		}
		y0 actualListState;
		if ((changed & 0x180) == 0) {
			int listStateFlags;
			if ((defaults & 4) == 0) {
				actualListState = listState;
				if (composerImpl.W(listState)) {
					listStateFlags = 256;
				} else {
					listStateFlags = 128;
				}
			} else {
				actualListState = listState;
				listStateFlags = 128;
			}
			dirty |= listStateFlags;
		} else {
			actualListState = listState;
		}
		int expandAllDefault = defaults & 8;
		if (expandAllDefault != 0) {
			dirty |= 0xc00;
		} else if ((changed & 0xc00) == 0) {
			dirty |= composerImpl.a(expandAll) ? 2048 : 1024;
		}
		int changedFlag = 1;
		// 0x493 keeps bit 0 and the low bit of each slot, so the first argument passed to r is
		// false only when every slot holds 2, 16, 128 or 1024 and bit 0 is clear. Example: changed
		// 0 with every check false gives 2|16|128|1024 = 1170.
		if (composerImpl.r((dirty & 0x493) != 1170, dirty & 1)) {
			composerImpl.H();
			// With bit 0 of changed set and P() false, the caller's values are kept and no
			// defaults are computed; only listState's slot bits are cleared if it was omitted.
			if ((changed & 1) != 0 && !composerImpl.P()) {
				composerImpl.N();
				dirty = (defaults & 4) != 0 ? dirty & ~0x380 : dirty;
			} else {
				// Otherwise each omitted argument is filled here: modifier with r.M0, listState
				// with the result of b1.c (its slot bits 0x380 are then cleared), and expandAll
				// with false.
				if (modifierDefault != 0) {
					actualModifier = r.M0;
				}
				if ((defaults & 4) != 0) {
					actualListState = b1.c(0, 0, composerImpl, 0, 3);
					dirty &= ~0x380;
				}
				if (expandAllDefault != 0) {
					expandAll = false;
				}
			}
			composerImpl.y();
			if (t.j()) {
				t.m(-1626957352, dirty, -1, "com.renmero.mobile.android.feature.product.fopconfigtool.ui.CollapsableList (CollapsableList.kt:31)");
			}
			// The content lambda is rebuilt when the headers or the expandAll flag changed.
			int invalid = ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composerImpl.G(headers)) ? 0 : 1) | ((dirty & 0x1c00) != 2048 ? 0 : changedFlag);
			Object rememberedValue = composerImpl.E();
			// invalid is 1 when the headers slot equals 4, when bit 8 is set and G(headers) is
			// true, or when the expandAll slot equals 2048; otherwise the stored lambda is reused
			// unless E() returned the companion's a() value.
			if (invalid != 0 || rememberedValue == androidx.compose.runtime.r.a_5.a()) {
				boolean expandAllValue = expandAll;
				rememberedValue = (Function1) scope -> lazyListContent(headers, expandAllValue, (q0) scope);
				composerImpl.v(rememberedValue);
			}
			// dirty >> 3 & 0x7e moves the modifier slot (0x70) to 0xe and the listState slot
			// (0x380) to 0x70, matching their places as the first two arguments.
			d.c(actualModifier, actualListState, null, false, null, null, null, false, null, (Function1) rememberedValue, composerImpl, dirty >> 3 & 0x7e, 508);
			if (t.j()) {
				t.l();
			}
		} else {
			composerImpl.N();
		}
		s4 updateScope = composerImpl.l();
		if (updateScope != null) {
			// The restart lambda captures the resolved modifier, listState and expandAll but
			// passes the original changed and defaults masks.
			r finalModifier = actualModifier;
			y0 finalListState = actualListState;
			boolean finalExpandAll = expandAll;
			updateScope.a((nextComposer, force) -> restartCollapsableList(headers, finalModifier, finalListState, finalExpandAll, changed, defaults, nextComposer, (Integer) force));
		}
	}

	/**
	 * Walks headers in order, counting from 0, and hands each one to q0.e with the string
	 * "header_" + index and a content lambda; two headers give "header_0" and "header_1", and an
	 * empty list adds nothing.
	 */
	public static final Unit lazyListContent(List headers, boolean expandAll, q0 scope) {
		int index = 0;
		for (Object item : headers) {
			int nextIndex = index + 1;
			// index can only become negative after the int counter wraps past Integer.MAX_VALUE,
			// and throwIndexOverflow reports that case.
			if (index < 0) {
				CollectionsKt.throwIndexOverflow();
			}
			// Every element must be a ListHeader, or this cast throws ClassCastException.
			ListHeader listHeader = (ListHeader) item;
			q0.e(scope, "header_" + index, null, p.b(-1894976479, true,
					(Function3) (itemScope, itemComposer, itemChanged) -> invokeHeaderItem(listHeader, expandAll, (e) itemScope,
							(androidx.compose.runtime.r) itemComposer, (Integer) itemChanged)), 2, null);
			index = nextIndex;
		}
		return Unit.INSTANCE;
	}

	public static final Unit HeaderItem(ListHeader listHeader, boolean expandAll, e itemScope, androidx.compose.runtime.r composer, int changed) {
		// r receives false only when changed & 0x11 equals 16.
		if (composer.r((changed & 0x11) != 16, changed & 1)) {
			if (t.j()) {
				t.m(-1894976479, changed, -1, "com.renmero.mobile.android.feature.product.fopconfigtool.ui.CollapsableList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CollapsableList.kt:38)");
			}
			Object rememberedState = composer.E();
			androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
			if (rememberedState == composerCompanion.a()) {
				// expandAll is read only when E() returns the companion's a() value, so it sets
				// the starting state; once a state is stored, later expandAll values do not change
				// it here.
				rememberedState = m5.j(expandAll, null, 2, null);
				composer.v(rememberedState);
			}
			q2 collapsableState = (q2) rememberedState;
			String title = listHeader.getTitle();
			boolean expanded = isExpanded(collapsableState);
			Object rememberedToggle = composer.E();
			if (rememberedToggle == composerCompanion.a()) {
				// The toggle is stored once and keeps pointing at the same collapsableState, so
				// each click flips that one flag.
				rememberedToggle = (Function0) () -> toggleExpanded(collapsableState);
				composer.v(rememberedToggle);
			}
			// Defaults mask 8 marks the header's modifier as omitted, so the null passed here is
			// replaced by r.M0.
			CollapsableListHeader(title, (Function0) rememberedToggle, expanded, null, composer, 48, 8);
			if (isExpanded(collapsableState)) {
				// Each branch calls X with its own key and then R, so the calls stay paired
				// whichever branch runs.
				composer.X(-193847524);
				r.a modifierCompanion = r.M0;
				SaltTheme saltTheme = SaltTheme.INSTANCE;
				d4.a(a4.i(modifierCompanion, saltTheme.getSpacing(composer, 6).getStandard()), composer, 0);
				listHeader.getContent().invoke(composer, 0);
				d4.a(a4.i(modifierCompanion, saltTheme.getSpacing(composer, 6).getStandard()), composer, 0);
				composer.R();
			} else {
				composer.X(-193658207);
				composer.R();
			}
			// The divider follows every section, whether it is expanded or not.
			SaltDividerKt.RenderSaltDivider(null, null, composer, 0, 3);
			if (t.j()) {
				t.l();
			}
		} else {
			composer.N();
		}
		return Unit.INSTANCE;
	}

	public static Unit invokeHeaderItem(ListHeader listHeader, boolean expandAll, e itemScope, androidx.compose.runtime.r composer, int changed) {
		return HeaderItem(listHeader, expandAll, itemScope, composer, changed);
	}

	/**
	 * In this file the state is seeded with expandAll and written only through setExpanded, so the
	 * cast always sees a Boolean.
	 */
	public static final boolean isExpanded(q2 state) {
		return (Boolean) state.getValue();
	}

	public static final void setExpanded(q2 state, boolean expanded) {
		state.setValue(expanded);
	}

	public static final Unit toggleExpanded(q2 state) {
		setExpanded(state, !isExpanded(state));
		return Unit.INSTANCE;
	}

	/**
	 * Header row slots: title 0xe, onCollapse 0x70, expanded 0x380 and modifier 0x1c00; defaults
	 * bit 8 marks the modifier as omitted.
	 */
	public static final void CollapsableListHeader(String title, Function0 onCollapse, boolean expanded, r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
		androidx.compose.runtime.r composerImpl = composer.h(2079826837);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composerImpl.W(title) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= composerImpl.G(onCollapse) ? 32 : 16;
		}
		if ((changed & 0x180) == 0) {
			dirty |= composerImpl.a(expanded) ? 256 : 128;
		}
		int modifierDefault = defaults & 8;
		if (modifierDefault != 0) {
			dirty |= 0xc00;
		} else if ((changed & 0xc00) == 0) {
			dirty |= composerImpl.W(modifier) ? 2048 : 1024;
		}
		r actualModifier;
		if (composerImpl.r((dirty & 0x493) != 1170, dirty & 1)) {
			// An omitted modifier is resolved to r.M0 only in this branch; the skipped branch
			// keeps the value that was passed in.
			actualModifier = modifierDefault != 0 ? r.M0 : modifier;
			if (t.j()) {
				t.m(2079826837, dirty, -1, "com.renmero.mobile.android.feature.product.fopconfigtool.ui.CollapsableListHeader (CollapsableList.kt:62)");
			}
			// dirty >> 9 & 0xe moves the modifier slot to the first argument's slot, dirty << 6 &
			// 0x1c00 moves onCollapse to the fourth, and 0x6030 fills the slots of the constant
			// true and the content lambda.
			SaltBoxKt.SaltBox(actualModifier, true, false, onCollapse, p.d(-416523834, true,
					(Function3) (scope, contentComposer, contentChanged) -> CollapsableListHeaderContent(title, expanded, (y) scope,
							(androidx.compose.runtime.r) contentComposer, (Integer) contentChanged), composerImpl, 54),
					composerImpl, dirty >> 9 & 0xe | 0x6030 | dirty << 6 & 0x1c00, 4);
			if (t.j()) {
				t.l();
			}
		} else {
			composerImpl.N();
			actualModifier = modifier;
		}
		s4 updateScope = composerImpl.l();
		if (updateScope != null) {
			r finalModifier = actualModifier;
			updateScope.a((nextComposer, force) -> restartCollapsableListHeader(title, onCollapse, expanded, finalModifier, changed, defaults, nextComposer, (Integer) force));
		}
	}

	/**
	 * Draws the title followed by an icon that reflects expanded; the theme supplies the spacing,
	 * the title style and the icon color.
	 */
	public static Unit CollapsableListHeaderContent(String title, boolean expanded, y scope, androidx.compose.runtime.r composer, int changed) {
		if (composer.r((changed & 0x11) != 16, changed & 1)) {
			if (t.j()) {
				t.m(-416523834, changed, -1, "com.renmero.mobile.android.feature.product.fopconfigtool.ui.CollapsableListHeader.<anonymous> (CollapsableList.kt:68)");
			}
			r.a modifierCompanion = r.M0;
			r fillModifier = a4.h(modifierCompanion, 0.0F, 1, null);
			SaltTheme saltTheme = SaltTheme.INSTANCE;
			r paddedModifier = e3.m(fillModifier, saltTheme.getSpacing(composer, 6).getStandard());
			z0 measurePolicy = t3.b(androidx.compose.foundation.layout.k.a.j(), c.a_5.l(), composer, 0);
			int compositeKeyHash = Long.hashCode(m.b(composer, 0));
			f0 localMap = composer.t();
			r materializedModifier = androidx.compose.ui.m.h(composer, paddedModifier);
			androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
			Function0 factory = nodeCompanion.k();
			if (composer.k() == null) {
				m.d();
			}
			// J() opens what x() closes after the icon, so the two calls must stay together.
			composer.J();
			if (composer.f()) {
				composer.M(factory);
			} else {
				composer.u();
			}
			androidx.compose.runtime.r updater = b6.c(composer);
			b6.g(updater, measurePolicy, nodeCompanion.m());
			b6.g(updater, localMap, nodeCompanion.o());
			b6.g(updater, compositeKeyHash, nodeCompanion.l());
			b6.f(updater, nodeCompanion.j());
			b6.g(updater, materializedModifier, nodeCompanion.n());
			x3 rowScope = x3.a_5;
			j4 titleStyle = saltTheme.getTypography(composer, 6).getTitle();
			sd.h(title, androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0F, false, 2, null), 0L, null, 0L, null, null,
					null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131068);
			// Example: expanded true picks DrawableIds.expandedIcon, and false picks
			// DrawableIds.collapsedIcon.
			int iconRes = expanded ? DrawableIds.expandedIcon : DrawableIds.collapsedIcon;
			n6.e(i.b(androidx.compose.ui.graphics.vector.e.k, iconRes, composer, 6), null, null, saltTheme.getColors(composer, 6).getIcon(), composer, 48, 4);
			composer.x();
			if (t.j()) {
				t.l();
			}
		} else {
			composer.N();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Calls CollapsableList again with the same arguments, passing changed with bit 0 set through
	 * w3.a; force is not used.
	 */
	public static Unit restartCollapsableList(List headers, r modifier, y0 listState, boolean expandAll, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
		CollapsableList(headers, modifier, listState, expandAll, composer, w3.a(changed | 1), defaults);
		return Unit.INSTANCE;
	}

	/**
	 * The same restart for the header row: force is ignored, and changed gets bit 0 set before
	 * w3.a.
	 */
	public static Unit restartCollapsableListHeader(String title, Function0 onCollapse, boolean expanded, r modifier, int changed, int defaults,
			androidx.compose.runtime.r composer, int force) {
		CollapsableListHeader(title, onCollapse, expanded, modifier, composer, w3.a(changed | 1), defaults);
		return Unit.INSTANCE;
	}
}
