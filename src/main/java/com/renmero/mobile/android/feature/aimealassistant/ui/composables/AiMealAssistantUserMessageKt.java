/*
 * Lays out a user's chat message as a column: first, when the message has images, a row of square
 * thumbnails drawn on the theme's placeholder background, then, when its text is non-empty, a chat
 * bubble from ChatBubbleComposablesKt. AiMealAssistantUserMessage checks its two parameters
 * (message and modifier) against earlier passes and skips the body when neither changed. Each
 * optional part sits in its own group, so having or lacking images or text never shifts what is
 * emitted after it. The scope registered at the end reruns the composable through
 * restartAiMealAssistantUserMessage with the same arguments.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui.composables;

import android.net.Uri;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.p3;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.draw.j;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ChatMessage;
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ImageSource;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AiMealAssistantUserMessageKt {

    /**
     * Side length of each square thumbnail in the image row.
     */
    public static final float ThumbnailSize = androidx.compose.ui.unit.h.g(96.0F);

    // Re-runs the composable when its restart scope is invalidated.
    public static Unit restartAiMealAssistantUserMessage(
            ChatMessage.UserMessage message,
            r modifier,
            int changed,
            int defaults,
            androidx.compose.runtime.r composer,
            int force
    ) {
        // ORing 1 sets the bit that makes the skip test pass, so a restart always runs the body.
        AiMealAssistantUserMessage(message, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void AiMealAssistantUserMessage(
            @NotNull ChatMessage.UserMessage message,
            @Nullable r modifier,
            androidx.compose.runtime.r composer,
            int changed,
            int defaults
    ) {
        androidx.compose.runtime.r restartComposer = composer.h(1094235584);
        int dirty;
        // When message's slot holds 0, 4 or 2 is written depending on the check's result; bit 8
        // selects which check runs.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? restartComposer.W(message) : restartComposer.G(message)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults marks modifier as left out; 0x30 then fills its slot, which still
        // counts as unchanged, because 0x30 & 0x13 keeps 16.
        int modifierDefault = defaults & 2;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // 18 is 2|16, so dirty 0x12 skips while 0x13 (force) or 0x14 (message reported as 4) runs
        // the body.
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                // Applied only on a run; since defaults goes to the restart unchanged, a skipped
                // pass still gets the default later.
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(1094235584, dirty, -1,
                        "com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantUserMessage (AiMealAssistantUserMessage.kt:30)");
            }
            r columnModifier = a4.h(currentModifier, 0.0F, 1, null);
            c.a alignment = c.a;
            c.b horizontalAlignment = alignment.j();
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            z0 columnMeasurePolicy = g0.a(arrangement.r(theme.getSpacing(restartComposer, 6).getMessageSpacing()),
                    horizontalAlignment, restartComposer, 48);
            int columnHash = Long.hashCode(m.b(restartComposer, 0));
            androidx.compose.runtime.f0 columnLocals = restartComposer.t();
            r columnMaterialized = androidx.compose.ui.m.h(restartComposer, columnModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 columnConstructor = nodeFactory.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            // Opens the column node, closed by x() after the text part, so both the image row and
            // the bubble are its children.
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(columnConstructor);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(restartComposer);
            b6.g(columnUpdater, columnMeasurePolicy, nodeFactory.m());
            b6.g(columnUpdater, columnLocals, nodeFactory.o());
            b6.g(columnUpdater, columnHash, nodeFactory.l());
            b6.f(columnUpdater, nodeFactory.j());
            b6.g(columnUpdater, columnMaterialized, nodeFactory.n());
            androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a;
            // Each branch opens a group with its own key and closes it, including the empty else
            // branch, so a message with and without images keeps separate slots for what follows.
            if (!message.getImages().isEmpty()) {
                restartComposer.X(-1484849046);
                r rowModifier = p3.c(r.M0, p3.d(0, restartComposer, 0, 1), false, null, false, 14, null);
                z0 rowMeasurePolicy = t3.b(arrangement.r(theme.getSpacing(restartComposer, 6).getImageSpacing()),
                        alignment.l(), restartComposer, 0);
                int rowHash = Long.hashCode(m.b(restartComposer, 0));
                androidx.compose.runtime.f0 rowLocals = restartComposer.t();
                r rowMaterialized = androidx.compose.ui.m.h(restartComposer, rowModifier);
                Function0 rowConstructor = nodeFactory.k();
                if (restartComposer.k() == null) {
                    m.d();
                }
                restartComposer.J();
                if (restartComposer.f()) {
                    restartComposer.M(rowConstructor);
                } else {
                    restartComposer.u();
                }
                androidx.compose.runtime.r rowUpdater = b6.c(restartComposer);
                b6.g(rowUpdater, rowMeasurePolicy, nodeFactory.m());
                b6.g(rowUpdater, rowLocals, nodeFactory.o());
                b6.g(rowUpdater, rowHash, nodeFactory.l());
                b6.f(rowUpdater, nodeFactory.j());
                b6.g(rowUpdater, rowMaterialized, nodeFactory.n());
                x3 rowScope = x3.a;
                // Loop group closed by the first R() after the loop; x() then closes the row node
                // opened in this branch, and the second R() closes the branch group.
                restartComposer.X(-1645192862);
                int index = 0;
                for (Object next : message.getImages()) {
                    int nextIndex = index + 1;
                    // Fires only if the counter overflows past Integer.MAX_VALUE.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                    }
                    Uri uri = ((ImageSource) next).getUri();
                    androidx.compose.ui.layout.k contentScale = androidx.compose.ui.layout.k.a_5.a();
                    r sizedThumbnail = a4.q(r.M0, ThumbnailSize);
                    SaltTheme saltTheme = SaltTheme.INSTANCE;
                    // Each thumbnail is sized to ThumbnailSize, clipped to the theme's image shape
                    // and given its placeholder background before being passed to RemoteImage with
                    // the image's Uri.
                    ImageKt.RemoteImage(androidx.compose.foundation.j.d(
                            j.a(sizedThumbnail, saltTheme.getShapes(restartComposer, 6).getImageShape()),
                            saltTheme.getColors(restartComposer, 6).getImagePlaceholderBackground(), null, 2, null),
                            uri, null, null, null, null, null, null, null, null, null, contentScale, 0.0F, null, 0,
                            restartComposer, 384, 48, 30712);
                    index = nextIndex;
                }
                restartComposer.R();
                restartComposer.x();
                restartComposer.R();
            } else {
                restartComposer.X(-1483863060);
                restartComposer.R();
            }
            // An empty text adds no bubble; a message with neither images nor text leaves the
            // column with no children.
            if (message.getText().length() > 0) {
                restartComposer.X(-1483821210);
                ChatBubbleComposablesKt.AiMealAssistantChatBubble(message.getText(), null, restartComposer, 0, 2);
                restartComposer.R();
            } else {
                restartComposer.X(-1483753940);
                restartComposer.R();
            }
            // Closes the column node opened before the image check.
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // Copied because currentModifier is reassigned above and a Java lambda can only
            // capture effectively final locals.
            r finalModifier = currentModifier;
            scope.a((restart, force) -> restartAiMealAssistantUserMessage(message, finalModifier, changed, defaults,
                    restart, force));
        }
    }

}
