/*
 * Gives every render model a shared static entry point. renderComposable checks each argument
 * against the composer to build a flag word and resolves the default modifier. It then calls the
 * model's render and registers renderWithDefaults, so the same call can be replayed with the
 * captured arguments.
 */
package com.renmero.mobile.android.lib.grid.renderer.compose;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.grid.model.GridItemMetadata;

import kotlin.Unit;

public interface ComposeRenderModel {

    public static abstract class ComposeDefaultImpls {

        // Restart lambda body: re-invokes renderComposable with the captured arguments.
        public static Unit renderWithDefaults(final r outerModifier,
                final GridItemMetadata metadata,
                final int index,
                final r modifier,
                final ComposeRenderModel renderModel,
                final int changed,
                final int defaults,
                androidx.compose.runtime.r composer,
                int ignoredFlags) {
            // Sets bit 0 of the original flags before passing them through w3.a. defaults is
            // passed unchanged, so a defaulted modifier stays defaulted on replay.
            renderComposable(outerModifier, metadata, index, modifier, renderModel, composer, w3.a(changed | 1), defaults);
            return Unit.INSTANCE;
        }

        // Renders the model; bit 8 of defaults selects the default modifier.
        public static final void renderComposable(final r gridItemOuterModifier,
                final GridItemMetadata gridItemMetadata,
                final int n,
                final r modifier,
                final ComposeRenderModel renderModel,
                androidx.compose.runtime.r composer,
                final int n2,
                final int defaults) {
            gridItemOuterModifier.getClass();
            gridItemMetadata.getClass();
            renderModel.getClass();
            androidx.compose.runtime.r composerImpl = composer.h(-597295931);
            int dirty;
            // Flags are read in groups per argument: outer modifier 0xe, metadata 0x70, index
            // 0x380, modifier 0x1c00 and model 0xe000. A group already nonzero in n2 is copied as
            // is; otherwise the composer is asked and the group's high or low code is set.
            if ((n2 & 6) == 0) {
                dirty = (composerImpl.W(gridItemOuterModifier) ? 4 : 2) | n2;
            } else {
                dirty = n2;
            }
            if ((n2 & 0x30) == 0) {
                // Bit 0x40 for metadata, or 0x8000 for the model, switches the check on that
                // argument from W to G.
                dirty |= ((n2 & 0x40) == 0 ? composerImpl.W(gridItemMetadata) : composerImpl.G(gridItemMetadata)) ? 32 : 16;
            }
            if ((n2 & 0x180) == 0) {
                dirty |= composerImpl.c(n) ? 256 : 128;
            }
            int modifierDefault = defaults & 8;
            if (modifierDefault != 0) {
                // A defaulted modifier has its group filled with 0xc00 without consulting the
                // composer, and the passed modifier is not examined.
                dirty |= 0xc00;
            } else if ((n2 & 0xc00) == 0) {
                dirty |= composerImpl.W(modifier) ? 2048 : 1024;
            }
            if ((n2 & 0x6000) == 0) {
                dirty |= ((0x8000 & n2) == 0 ? composerImpl.W(renderModel) : composerImpl.G(renderModel)) ? 16384 : 8192;
            }
            r actualModifier;
            // Example: if every group holds its low code (2, 16, 128, 1024 and 8192) and bit 0 is
            // clear, dirty & 0x2493 equals 9362. The else branch then runs N and render is
            // skipped.
            if (composerImpl.r((dirty & 0x2493) != 9362, dirty & 1)) {
                actualModifier = modifierDefault != 0 ? r.M0 : modifier;
                if (t.j()) {
                    t.m(-597295931, dirty, -1,
                            "com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel.ComposeDefaultImpls.Render$default (ComposeRenderModel.kt:-1)");
                }
                // Forwards the argument groups of dirty up to 0xe000, drops bit 0, and ORs
                // GridItemMetadata.$stable in from bit 3 upward.
                renderModel.render(gridItemOuterModifier, gridItemMetadata, n, actualModifier, composerImpl, dirty & 0xe | GridItemMetadata.$stable << 3 | dirty & 0x70 | dirty & 0x380 | dirty & 0x1c00 | dirty & 0xe000);
                if (t.j()) {
                    t.l();
                }
            } else {
                composerImpl.N();
                actualModifier = modifier;
            }
            s4 componentImpl = composerImpl.l();
            if (componentImpl != null) {
                // The lambda captures the original n2 and defaults rather than dirty, so a replay
                // recomputes the flags from scratch with the resolved modifier.
                r finalModifier = actualModifier;
                componentImpl.a((nextComposer, force) -> renderWithDefaults(gridItemOuterModifier, gridItemMetadata, n, finalModifier, renderModel, n2, defaults, nextComposer, force));
            }
        }
    }

    /**
     * Implementations draw the model; i2 carries the flag word that renderComposable built.
     */
    abstract public void render(r gridItemOuterModifier, GridItemMetadata gridItemMetadata, int i, r modifier, androidx.compose.runtime.r composer, int i2);
}
