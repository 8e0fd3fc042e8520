/*
 * Renders a themed box with a header row and, beneath it, a content area and an optional preview
 * area. The header row holds an optional leading icon and header text, plus a rotating chevron
 * when the state is expandable. ExpandableBoxTextImpl wraps a plain string and hands it to
 * ExpandableBoxAnnotatedImpl. That method fills in defaulted arguments, sets the chevron angle
 * target, builds the enter/exit transitions and picks a state label, then passes all of it to
 * SaltBoxContent inside SaltBox. Clicking the header reports the negated expanded flag through the
 * state's callback; this code never sets the flag itself. ExpandableBoxText and
 * ExpandableBoxAnnotated are the restart entry points each Impl registers at its end.
 */
package com.renmero.mobile.android.salt.components.expandablebox;

import androidx.compose.animation.core.f;
import androidx.compose.animation.core.m;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.j;
import androidx.compose.animation.u;
import androidx.compose.animation.w;
import androidx.compose.animation.y;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.z;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.u5;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.draw.x;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.salt.SaltDrawableIds;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Variant of SaltBox with show/hide functionality.
 */
public abstract class SaltExpandableBox {

	/**
	 * Passed with the leading icon's modifier when the icon is drawn in the header row.
	 */
	public static final float IconPadding = androidx.compose.ui.unit.h.g(20.0F);

	/**
	 * Paired with the chevron's modifier, which is then chained with the animated rotation value.
	 */
	public static final float ChevronPadding = androidx.compose.ui.unit.h.g(18.0F);

	/**
	 * Set in the static block from 350 and fast-out-slow-in easing. Used as the first part of both
	 * the enter and exit transitions, and only when animateContent is false.
	 */
	public static final FiniteAnimationSpec ExpandAnimationSpec;

	/**
	 * Built from the same arguments as ExpandAnimationSpec. It is appended with .c(...) as the
	 * second part of the enter and exit transitions.
	 */
	public static final FiniteAnimationSpec ShrinkAnimationSpec;

	/**
	 * Restart entry for the plain-text variant; it forwards every argument to
	 * ExpandableBoxTextImpl. The lowest bit of changed is forced on before w3.a, and Unit is
	 * returned so the call fits the restart lambda's shape.
	 */
	public static Unit ExpandableBoxText(
			String content,
			ExpandableBoxState state,
			r modifier,
			d leadingIcon,
			Function3 preview,
			boolean animateContent,
			Function3 contentSlot,
			int changed,
			int defaults,
			androidx.compose.runtime.r composer,
			int ignoredChanged
	) {
		ExpandableBoxTextImpl(
				content,
				state,
				modifier,
				leadingIcon,
				preview,
				animateContent,
				contentSlot,
				composer,
				w3.a(changed | 1),
				defaults
		);
		return Unit.INSTANCE;
	}

	/**
	 * Restart entry for the annotated variant, mirroring ExpandableBoxText. It forces the lowest
	 * bit of changed and forwards to ExpandableBoxAnnotatedImpl.
	 */
	public static Unit ExpandableBoxAnnotated(
			androidx.compose.ui.text.h content,
			ExpandableBoxState state,
			r modifier,
			d leadingIcon,
			Function3 preview,
			boolean animateContent,
			Function3 contentSlot,
			int changed,
			int defaults,
			androidx.compose.runtime.r composer,
			int ignoredChanged
	) {
		ExpandableBoxAnnotatedImpl(
				content,
				state,
				modifier,
				leadingIcon,
				preview,
				animateContent,
				contentSlot,
				composer,
				w3.a(changed | 1),
				defaults
		);
		return Unit.INSTANCE;
	}

	/**
	 * Builds the body inside SaltBox: a full-width column holding a header row, then two
	 * visibility-switched regions that share the same enter and exit transitions. Every value it
	 * uses (label, transitions, chevron rotation) is prepared by ExpandableBoxAnnotatedImpl and
	 * captured in the lambda passed to SaltBox.
	 */
	public static Unit SaltBoxContent(
			ExpandableBoxState state,
			String bgKey,
			w enter,
			y exit,
			Function3 preview,
			d leadingIcon,
			androidx.compose.ui.text.h content,
			u5 chevronRotation,
			Function3 contentSlot,
			androidx.compose.foundation.layout.y boxScope,
			androidx.compose.runtime.r composer,
			int changed
	) {
		// The whole body is guarded by this test on changed: bits 0x11 compared with 16, plus the
		// lowest bit. When the test fails, only composer.N() in the else branch runs.
		if (composer.r((changed & 0x11) != 16, changed & 1)) {
			if (t.j()) {
				t.m(96983407, changed, -1, "com.renmero.mobile.android.salt.components.expandablebox.SaltExpandableBox.<anonymous> (SaltExpandableBox.kt:196)");
			}

			r.a modifierCompanion = r.M0;
			r fillWidth = a4.h(modifierCompanion, 0.0F, 1, null);
			k arrangement = k.a;
			k.n verticalArrangement = arrangement.k();
			c.a alignment = c.a_5;
			z0 columnPolicy = g0.a(verticalArrangement, alignment.k(), composer, 0);
			int columnKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
			f0 columnLocals = composer.t();
			r columnModifier = androidx.compose.ui.m.h(composer, fillWidth);
			androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
			Function0 columnFactory = node.k();
			if (composer.k() == null) {
				androidx.compose.runtime.m.d();
			}

			composer.J();
			if (composer.f()) {
				composer.M(columnFactory);
			} else {
				composer.u();
			}

			// Each computed value (policy, locals, key hash, modifier) is paired with a setter
			// taken from node. The header row and both slot methods repeat this exact sequence.
			androidx.compose.runtime.r columnUpdater = b6.c(composer);
			b6.g(columnUpdater, columnPolicy, node.m());
			b6.g(columnUpdater, columnLocals, node.o());
			b6.g(columnUpdater, columnKeyHash, node.l());
			b6.f(columnUpdater, node.j());
			b6.g(columnUpdater, columnModifier, node.n());
			k0 columnScope = k0.a_5;
			// This one check decides two things: whether the header gets a click handler and
			// whether the chevron is drawn. Any state that is not Expandable gets the bare
			// modifier and no chevron.
			boolean expandable = state instanceof ExpandableBoxState.Expandable;
			r clickModifier;
			if (expandable) {
				composer.X(1793251964);
				androidx.compose.ui.semantics.n role = androidx.compose.ui.semantics.n.j(androidx.compose.ui.semantics.n.b.a());
				// The stored onClick is reused across passes. It is rebuilt only when
				// composer.G(state) reports true or the stored value equals the sentinel from
				// androidx.compose.runtime.r.a_5.a().
				boolean stateChanged = composer.G(state);
				Object onClick = composer.E();
				if (stateChanged || onClick == androidx.compose.runtime.r.a_5.a()) {
					// toggleExpanded casts state to Expandable. That cast holds here because this
					// branch runs only when expandable is true.
					onClick = (Function0) () -> toggleExpanded(state);
					composer.v(onClick);
				}

				clickModifier = androidx.compose.foundation.g0.k(modifierCompanion, null, null, false, null, role, (Function0) onClick, 12, null);
				composer.R();
			} else {
				composer.X(1793599133);
				composer.R();
				clickModifier = modifierCompanion;
			}

			// The header carries the tag "salt_expandable_box_header". For an expandable state it
			// is chained after the click modifier.
			r header = v6.a(modifierCompanion.k1(clickModifier), "salt_expandable_box_header");
			// Both checks run because of the bitwise or. The semantics lambda is rebuilt if either
			// the state or the label bgKey changed, where bgKey is the expanded or collapsed
			// string chosen in ExpandableBoxAnnotatedImpl.
			boolean semanticsChanged = composer.G(state) | composer.W(bgKey);
			Object semantics = composer.E();
			if (semanticsChanged || semantics == androidx.compose.runtime.r.a_5.a()) {
				// applyHeaderSemantics passes bgKey on only for Expandable states. For other
				// states the lambda leaves the receiver untouched.
				semantics = (Function1<j1, Unit>) receiver -> applyHeaderSemantics(state, bgKey, receiver);
				composer.v(semantics);
			}

			r headerModifier = a0.c(header, true, (Function1) semantics);
			z0 rowPolicy = t3.b(arrangement.j(), alignment.l(), composer, 0);
			int rowKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
			f0 rowLocals = composer.t();
			r rowModifier = androidx.compose.ui.m.h(composer, headerModifier);
			Function0 rowFactory = node.k();
			if (composer.k() == null) {
				androidx.compose.runtime.m.d();
			}

			composer.J();
			if (composer.f()) {
				composer.M(rowFactory);
			} else {
				composer.u();
			}

			androidx.compose.runtime.r rowUpdater = b6.c(composer);
			b6.g(rowUpdater, rowPolicy, node.m());
			b6.g(rowUpdater, rowLocals, node.o());
			b6.g(rowUpdater, rowKeyHash, node.l());
			b6.f(rowUpdater, node.j());
			b6.g(rowUpdater, rowModifier, node.n());
			x3 rowScope = x3.a_5;
			// With no leading icon, only an empty group is recorded. Otherwise the icon is drawn,
			// followed by an element sized from the theme's content spacing.
			if (leadingIcon == null) {
				composer.X(1768645974);
				composer.R();
			} else {
				composer.X(1768645975);
				n6.d(leadingIcon, null, a4.q(modifierCompanion, IconPadding), 0L, composer, d.g_3 | 0x1b0, 8);
				d4.a(a4.v(modifierCompanion, SaltTheme.INSTANCE.getSpacing(composer, 6).getContentSpacing()), composer, 0);
				composer.R();
			}

			j4 headerStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getHeaderStyle();
			// Header text is placed with factor 1.0F in rowScope and uses the theme's header
			// style. It sits between the optional icon and the chevron.
			sd.i(content, androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0F, false, 2, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, headerStyle, composer, 0, 0, 262140);
			if (expandable) {
				composer.X(1769188258);
				// The chevron modifier reads ChevronRotation each pass, so the drawable follows
				// the animated angle. For example, expanding moves the target from 0 to 180.
				n6.d(androidx.compose.ui.res.d.c(SaltDrawableIds.chevron, composer, 0), null, x.a(a4.q(modifierCompanion, ChevronPadding), ChevronRotation(chevronRotation)), 0L, composer, d.g_3 | 0x30, 8);
				composer.R();
			} else {
				composer.X(1769517881);
				composer.R();
			}

			composer.x();
			// The content region is visible exactly when state.getExpanded() is true.
			androidx.compose.animation.i.h(columnScope, state.getExpanded(), null, enter, exit, null,
					p.d(-249032771, true,
					(Function3) (visibilityScope, slotComposer, slotChanged) -> ContentSlot(contentSlot, (j) visibilityScope,
					(androidx.compose.runtime.r) slotComposer, (Integer) slotChanged), composer, 54), composer, 1572870, 18);
			// The preview shows only while collapsed and only if one was supplied. For example,
			// expanded=true shows content and hides the preview, while expanded=false with
			// preview=null hides both, leaving just the header.
			boolean visible = !state.getExpanded() && preview != null;
			androidx.compose.animation.i.h(columnScope, visible, null, enter, exit, null,
					p.d(-517188876, true,
					(Function3) (visibilityScope, slotComposer, slotChanged) -> PreviewSlot(preview, (j) visibilityScope,
					(androidx.compose.runtime.r) slotComposer, (Integer) slotChanged), composer, 54), composer, 1572870, 18);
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
	 * Encodes each argument into dirty, applies defaults, derives the chevron animation, the
	 * transitions and the label, and then composes SaltBox. It finishes by registering itself for
	 * restart through ExpandableBoxAnnotated.
	 */
	public static final void ExpandableBoxAnnotatedImpl(
			androidx.compose.ui.text.h content,
			ExpandableBoxState state,
			r modifier,
			d leadingIcon,
			Function3 preview,
			boolean animateContent,
			Function3 contentSlot,
			androidx.compose.runtime.r composer,
			int changed,
			int defaults
	) {
		// dirty starts as changed. For each parameter whose bit field in changed is zero, a check
		// against restartComposer writes the higher code when true and the lower code otherwise;
		// for example content gets 4 or 2 and state gets 32 or 16.
		int dirty = changed;
		androidx.compose.runtime.r restartComposer = composer.h(1285341568);
		if ((changed & 6) == 0) {
			dirty = (restartComposer.W(content) ? 4 : 2) | changed;
		}

		if ((changed & 0x30) == 0) {
			// Bit 0x40 of changed picks which comparison, W or G, is used for state.
			dirty |= ((changed & 0x40) == 0 ? restartComposer.W(state) : restartComposer.G(state)) ? 32 : 16;
		}

		// Each defaults bit marks an omitted argument: 4 for modifier, 8 for leadingIcon, 0x10 for
		// preview, 0x20 for animateContent. For example, defaults=0x14 fills the whole 0x180 and
		// 0x6000 fields. content, state and contentSlot have no default bit.
		int modifierDefault = defaults & 4;
		if (modifierDefault != 0) {
			dirty |= 0x180;
		} else if ((changed & 0x180) == 0) {
			dirty |= restartComposer.W(modifier) ? 256 : 128;
		}

		int leadingIconDefault = defaults & 8;
		if (leadingIconDefault != 0) {
			dirty |= 0xc00;
		} else if ((changed & 0xc00) == 0) {
			dirty |= ((changed & 0x1000) == 0 ? restartComposer.W(leadingIcon) : restartComposer.G(leadingIcon)) ? 2048 : 1024;
		}

		int previewDefault = defaults & 0x10;
		if (previewDefault != 0) {
			dirty |= 0x6000;
		} else if ((changed & 0x6000) == 0) {
			dirty |= restartComposer.G(preview) ? 16384 : 8192;
		}

		int animateContentDefault = defaults & 0x20;
		if (animateContentDefault != 0) {
			dirty |= 0x30000;
		} else if ((0x30000 & changed) == 0) {
			dirty |= restartComposer.a(animateContent) ? 131072 : 65536;
		}

		if ((0x180000 & changed) == 0) {
			dirty |= restartComposer.G(contentSlot) ? 1048576 : 524288;
		}

		// Under mask 0x92493, dirty equals 0x92492 (599186) only when every field holds its
		// low-bit code and bit 0 is clear. Those codes are 2, 16, 128, 1024, 8192, 65536 and
		// 524288, or a full default field. Any higher code makes the test true.
		if (restartComposer.r((dirty & 0x92493) != 599186, dirty & 1)) {
			// Omitted arguments are replaced here, after encoding: modifier becomes r.M0,
			// leadingIcon and preview become null, and animateContent becomes false.
			if (modifierDefault != 0) {
				modifier = r.M0;
			}

			if (leadingIconDefault != 0) {
				leadingIcon = null;
			}

			if (previewDefault != 0) {
				preview = null;
			}

			if (animateContentDefault != 0) {
				animateContent = false;
			}

			if (t.j()) {
				t.m(1285341568, dirty, -1, "com.renmero.mobile.android.salt.components.expandablebox.SaltExpandableBox (SaltExpandableBox.kt:161)");
			}

			// The rotation target is 180 when expanded and 0 otherwise. With animateContent true
			// it uses m.j(0, 1, null); otherwise it uses a 450 spec with fast-out-slow-in easing.
			final u5 chevronRotation = f.e(state.getExpanded() ? 180.0F : 0.0F, animateContent ? m.j(0, 1, null) : m.n(450, 0, EasingKt.getFastOutSlowInEasing(), 2, null), 0.0F,
					"SaltExpandableBoxChevronRotation", null, restartComposer, 3072, 20);
			// When animateContent is true, enter and exit are w.a.a() and y.a.a(). When it is
			// false, both are composed from ExpandAnimationSpec and ShrinkAnimationSpec.
			final w enter = animateContent ? w.a.a() : u.o(ExpandAnimationSpec, c.a_5.l(), false, null, 12, null).c(u.q(ShrinkAnimationSpec, 0.0F, 2, null));
			final y exit = animateContent ? y.a.a() : u.C(ExpandAnimationSpec, c.a_5.l(), false, null, 12, null).c(u.s(ShrinkAnimationSpec, 0.0F, 2, null));
			String bgKey;
			// The label comes from the theme strings and matches the current expanded flag.
			// SaltBoxContent uses it only in the header semantics.
			if (state.getExpanded()) {
				restartComposer.X(1978393146);
				bgKey = SaltTheme.INSTANCE.getStrings(restartComposer, 6).getExpanded();
				restartComposer.R();
			} else {
				restartComposer.X(1978470553);
				bgKey = SaltTheme.INSTANCE.getStrings(restartComposer, 6).getCollapsed();
				restartComposer.R();
			}

			// The caller's modifier gets the tag "salt_expandable_box_box" before being handed to
			// SaltBox.
			r boxModifier = v6.a(modifier, "salt_expandable_box_box");
			// Java lambdas capture only effectively final locals. bgKey, leadingIcon and preview
			// are assigned more than once, so final copies are taken for the SaltBox lambda.
			final String boxBgKey = bgKey;
			final d boxLeadingIcon = leadingIcon;
			final Function3 boxPreview = preview;
			// The lambda's key 96983407 matches the trace key inside SaltBoxContent, and it
			// forwards every prepared value there.
			SaltBoxKt.SaltBox(boxModifier, false, false, null,
					p.d(96983407, true,
					(Function3) (boxScope, boxComposer, boxChanged) -> SaltBoxContent(state, boxBgKey, enter, exit, boxPreview, boxLeadingIcon, content,
					chevronRotation, contentSlot, (androidx.compose.foundation.layout.y) boxScope,
					(androidx.compose.runtime.r) boxComposer, (Integer) boxChanged), restartComposer, 54), restartComposer, 24576, 14);
			if (t.j()) {
				t.l();
			}
		} else {
			restartComposer.N();
		}

		// When a scope is returned, the lambda re-calls ExpandableBoxAnnotated with the original
		// changed and defaults. Because of that, defaults are reapplied on restart.
		s4 scope = restartComposer.l();
		if (scope != null) {
			// Fresh final copies are needed again, because modifier, leadingIcon, preview and
			// animateContent may have been reassigned by the default step.
			final r restartModifier = modifier;
			final d restartLeadingIcon = leadingIcon;
			final Function3 restartPreview = preview;
			final boolean restartAnimateContent = animateContent;
			scope.a((nextComposer, force) -> ExpandableBoxAnnotated(content, state, restartModifier, restartLeadingIcon, restartPreview,
					restartAnimateContent, contentSlot, changed, defaults, nextComposer, force));
		}
	}

	/**
	 * Runs the same argument encoding and default filling as the annotated variant, under its own
	 * key 393825106. It then wraps content in androidx.compose.ui.text.h and calls
	 * ExpandableBoxAnnotatedImpl with the bit fields carried over from dirty.
	 */
	public static final void ExpandableBoxTextImpl(
			String content,
			ExpandableBoxState state,
			r modifier,
			d leadingIcon,
			Function3 preview,
			boolean animateContent,
			Function3 contentSlot,
			androidx.compose.runtime.r composer,
			int changed,
			int defaults
	) {
		int dirty = changed;
		androidx.compose.runtime.r restartComposer = composer.h(393825106);
		if ((changed & 6) == 0) {
			dirty = (restartComposer.W(content) ? 4 : 2) | changed;
		}

		if ((changed & 0x30) == 0) {
			dirty |= ((changed & 0x40) == 0 ? restartComposer.W(state) : restartComposer.G(state)) ? 32 : 16;
		}

		int modifierDefault = defaults & 4;
		if (modifierDefault != 0) {
			dirty |= 0x180;
		} else if ((changed & 0x180) == 0) {
			dirty |= restartComposer.W(modifier) ? 256 : 128;
		}

		int leadingIconDefault = defaults & 8;
		if (leadingIconDefault != 0) {
			dirty |= 0xc00;
		} else if ((changed & 0xc00) == 0) {
			dirty |= ((changed & 0x1000) == 0 ? restartComposer.W(leadingIcon) : restartComposer.G(leadingIcon)) ? 2048 : 1024;
		}

		int previewDefault = defaults & 0x10;
		if (previewDefault != 0) {
			dirty |= 0x6000;
		} else if ((changed & 0x6000) == 0) {
			dirty |= restartComposer.G(preview) ? 16384 : 8192;
		}

		int animateContentDefault = defaults & 0x20;
		if (animateContentDefault != 0) {
			dirty |= 0x30000;
		} else if ((0x30000 & changed) == 0) {
			dirty |= restartComposer.a(animateContent) ? 131072 : 65536;
		}

		if ((0x180000 & changed) == 0) {
			dirty |= restartComposer.G(contentSlot) ? 1048576 : 524288;
		}

		// This uses the same 0x92493 / 0x92492 test as the annotated variant, applied to this
		// method's dirty.
		if (restartComposer.r((dirty & 0x92493) != 599186, dirty & 1)) {
			if (modifierDefault != 0) {
				modifier = r.M0;
			}

			if (leadingIconDefault != 0) {
				leadingIcon = null;
			}

			if (previewDefault != 0) {
				preview = null;
			}

			if (animateContentDefault != 0) {
				animateContent = false;
			}

			if (t.j()) {
				t.m(393825106, dirty, -1, "com.renmero.mobile.android.salt.components.expandablebox.SaltExpandableBox (SaltExpandableBox.kt:107)");
			}

			// Wraps the plain text and forwards to the annotated-string variant
			ExpandableBoxAnnotatedImpl(new androidx.compose.ui.text.h(content, null, 2, null), state, modifier, leadingIcon, preview, animateContent, contentSlot, restartComposer,
					dirty & 0x3f0 | d.g_3 << 9 | dirty & 0x1c00 | 0xe000 & dirty | 0x70000 & dirty | dirty & 0x380000, 0);
			if (t.j()) {
				t.l();
			}
		} else {
			restartComposer.N();
		}

		s4 scope = restartComposer.l();
		if (scope != null) {
			final r restartModifier = modifier;
			final d restartLeadingIcon = leadingIcon;
			final Function3 restartPreview = preview;
			final boolean restartAnimateContent = animateContent;
			scope.a((nextComposer, force) -> ExpandableBoxText(content, state, restartModifier, restartLeadingIcon, restartPreview,
					restartAnimateContent, contentSlot, changed, defaults, nextComposer, force));
		}
	}

	/**
	 * Unboxes the animated value through Number into a float for the chevron modifier. The read
	 * happens during composition of the header row.
	 */
	public static final float ChevronRotation(u5 chevronRotation) {
		return ((Number) chevronRotation.getValue()).floatValue();
	}

	/**
	 * Never writes the state directly. It hands the negated flag to getOnExpandedChange, so the
	 * visible result depends on the caller updating state. The cast fails for any state that is
	 * not Expandable.
	 */
	public static final Unit toggleExpanded(ExpandableBoxState state) {
		ExpandableBoxState.Expandable expandable = (ExpandableBoxState.Expandable) state;
		expandable.getOnExpandedChange().invoke(!expandable.getExpanded());
		return Unit.INSTANCE;
	}

	/**
	 * content here receives the expanded/collapsed label, not the header text. It is applied to
	 * receiver through f1.A0 only for Expandable states.
	 */
	public static final Unit applyHeaderSemantics(ExpandableBoxState state, String content, j1 receiver) {
		if (state instanceof ExpandableBoxState.Expandable) {
			f1.A0(receiver, content);
		}

		return Unit.INSTANCE;
	}

	/**
	 * Draws the expanded body inside a box tagged "salt_expandable_box_content", which takes the
	 * theme's content spacing as its second value. contentSlot is then invoked with z.a and 6.
	 */
	public static final Unit ContentSlot(Function3 contentSlot, j visibilityScope, androidx.compose.runtime.r composer, int changed) {
		if (composer.r((changed & 0x11) != 16, changed & 1)) {
			if (t.j()) {
				t.m(-249032771, changed, -1, "com.renmero.mobile.android.salt.components.expandablebox.SaltExpandableBox.<anonymous>.<anonymous>.<anonymous> (SaltExpandableBox.kt:248)");
			}

			r contentModifier = v6.a(e3.q(r.M0, 0.0F, SaltTheme.INSTANCE.getSpacing(composer, 6).getContentSpacing(), 0.0F, 0.0F, 13, null), "salt_expandable_box_content");
			z0 boxPolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
			int keyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
			f0 locals = composer.t();
			r materialized = androidx.compose.ui.m.h(composer, contentModifier);
			androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
			Function0 factory = node.k();
			if (composer.k() == null) {
				androidx.compose.runtime.m.d();
			}

			composer.J();
			if (composer.f()) {
				composer.M(factory);
			} else {
				composer.u();
			}

			androidx.compose.runtime.r updater = b6.c(composer);
			b6.g(updater, boxPolicy, node.m());
			b6.g(updater, locals, node.o());
			b6.g(updater, keyHash, node.l());
			b6.f(updater, node.j());
			b6.g(updater, materialized, node.n());
			contentSlot.invoke(z.a, composer, 6);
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
	 * Draws the preview in a box tagged "salt_expandable_box_preview", laid out like ContentSlot.
	 * A null previewSlot still yields the box with its spacing but invokes nothing inside it.
	 */
	public static final Unit PreviewSlot(Function3 previewSlot, j visibilityScope, androidx.compose.runtime.r composer, int changed) {
		if (composer.r((changed & 0x11) != 16, changed & 1)) {
			if (t.j()) {
				t.m(-517188876, changed, -1, "com.renmero.mobile.android.salt.components.expandablebox.SaltExpandableBox.<anonymous>.<anonymous>.<anonymous> (SaltExpandableBox.kt:261)");
			}

			r previewModifier = v6.a(e3.q(r.M0, 0.0F, SaltTheme.INSTANCE.getSpacing(composer, 6).getContentSpacing(), 0.0F, 0.0F, 13, null), "salt_expandable_box_preview");
			z0 boxPolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
			int keyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
			f0 locals = composer.t();
			r materialized = androidx.compose.ui.m.h(composer, previewModifier);
			androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
			Function0 factory = node.k();
			if (composer.k() == null) {
				androidx.compose.runtime.m.d();
			}

			composer.J();
			if (composer.f()) {
				composer.M(factory);
			} else {
				composer.u();
			}

			androidx.compose.runtime.r updater = b6.c(composer);
			b6.g(updater, boxPolicy, node.m());
			b6.g(updater, locals, node.o());
			b6.g(updater, keyHash, node.l());
			b6.f(updater, node.j());
			b6.g(updater, materialized, node.n());
			z boxScope = z.a;
			if (previewSlot == null) {
				composer.X(-15127333);
			} else {
				composer.X(553701350);
				previewSlot.invoke(boxScope, composer, 6);
			}

			composer.R();
			composer.x();
			if (t.j()) {
				t.l();
			}
		} else {
			composer.N();
		}

		return Unit.INSTANCE;
	}

	static {
		// Both specs are built from identical arguments, 350 with fast-out-slow-in easing.
		// Changing one does not affect the other.
		ExpandAnimationSpec = m.n(350, 0, EasingKt.getFastOutSlowInEasing(), 2, null);
		ShrinkAnimationSpec = m.n(350, 0, EasingKt.getFastOutSlowInEasing(), 2, null);
	}
}
