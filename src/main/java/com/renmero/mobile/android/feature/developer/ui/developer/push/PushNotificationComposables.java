/*
 * Defines three composable blocks as static methods and stores each one, wrapped by p.b with its
 * own integer key, in a public static field. Every block runs its body only when composer.r
 * returns true for bits of its flags; otherwise it only calls composer.N. Around the body it calls
 * t.m before and t.l after, each only when t.j() is true. The content block builds a new view
 * state and two String listeners that do nothing, and passes them to
 * PushNotificationTestingDialogUi.showDialogContent.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.push;

import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.t;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.lib.developer.DeveloperResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PushNotificationComposables {
    /**
     * The getters below are instance methods, and this shared instance is how callers reach them.
     */
    public static final PushNotificationComposables INSTANCE = new PushNotificationComposables();

    /**
     * Each field pairs a method reference with an integer key through p.b, and the key matches the
     * first number that method passes to t.m.
     */
    public static Function2 placeholderContent = p.b(1292665847, false, (Function2<androidx.compose.runtime.r, Integer, Unit>) PushNotificationComposables::EmptyPlaceholder);

    public static Function2 dialogScaffoldContent = p.b(-1408154373, false, (Function2<androidx.compose.runtime.r, Integer, Unit>) PushNotificationComposables::DialogTopBar);

    public static Function2 dialogContent = p.b(1711127402, false, (Function2<androidx.compose.runtime.r, Integer, Unit>) PushNotificationComposables::PushNotificationTestingContent);

    /**
     * Both listener bodies ignore their String and return Unit.INSTANCE, so calls made on them
     * have no effect.
     */
    public static final Unit PushNotificationTestingContent$lambda$1$lambda$0(String it) {
        return Unit.INSTANCE;
    }

    public static final Unit PushNotificationTestingContent$lambda$2$lambda$1(String it) {
        return Unit.INSTANCE;
    }

    /**
     * Returns the static field itself, so every caller gets the same shared object.
     */
    public final Function2 getDialogScaffoldContent$feature_developer_ns_release() {
        return dialogScaffoldContent;
    }

    public final Function2 getPlaceholderContent$feature_developer_ns_release() {
        return placeholderContent;
    }

    public static Unit EmptyPlaceholder(androidx.compose.runtime.r composer, int i) {
        // The two arguments come from the low bits of i: (i & 3) != 2 and i & 1. For example, i =
        // 2 gives (false, 0) and i = 3 gives (true, 1).
        if (composer.r((i & 3) != 2, i & 1)) {
            if (t.j()) {
                t.m(1292665847, i, -1, "com.renmero.mobile.android.feature.developer.ui.developer.push.ComposableSingletons$PushNotificationTestingDialogKt.lambda$1292665847.<anonymous> (PushNotificationTestingDialog.kt:63)");
            }
            if (t.j()) {
                t.l();
            }
        } else {
            // When composer.r returns false, the body is skipped and only this call runs.
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit DialogTopBar(androidx.compose.runtime.r composer, int i) {
        if (composer.r((i & 3) != 2, i & 1)) {
            if (t.j()) {
                t.m(-1408154373, i, -1, "com.renmero.mobile.android.feature.developer.ui.developer.push.ComposableSingletons$PushNotificationTestingDialogKt.lambda$-1408154373.<anonymous> (PushNotificationTestingDialog.kt:54)");
            }
            // Passes the string that h.c returns for DeveloperResources.cancelLabelRes as the
            // first argument of sd.h, leaving the other arguments at null, zero or false.
            sd.h(h.c(DeveloperResources.cancelLabelRes, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit PushNotificationTestingContent(androidx.compose.runtime.r composer, int i) {
        if (composer.r((i & 3) != 2, i & 1)) {
            if (t.j()) {
                t.m(1711127402, i, -1, "com.renmero.mobile.android.feature.developer.ui.developer.push.ComposableSingletons$PushNotificationTestingDialogKt.lambda$1711127402.<anonymous> (PushNotificationTestingDialog.kt:138)");
            }
            // A new view state is created each time the body runs, unlike the listeners, which are
            // reused when the composer returns one.
            PushNotificationTestingViewState pushNotificationViewState = new PushNotificationTestingViewState();
            // If composer.E returns the same object as companion.a(), a new listener is built and
            // passed to composer.v. Any other object it returns is cast and used as it is.
            Object firstRemembered = composer.E();
            androidx.compose.runtime.r.a companion = androidx.compose.runtime.r.a_5;
            if (firstRemembered == companion.a()) {
                firstRemembered = (Function1) new Function1() {
                    @Override // kotlin.jvm.functions.Function1
                    public final Object invoke(Object obj) {
                        return PushNotificationComposables.PushNotificationTestingContent$lambda$1$lambda$0((String) obj);
                    }
                };
                composer.v(firstRemembered);
            }
            Function1 firstListener = (Function1) firstRemembered;
            // The second listener repeats the same check with its own E call, which comes after
            // the first listener's.
            Object secondRemembered = composer.E();
            if (secondRemembered == companion.a()) {
                secondRemembered = (Function1) new Function1() {
                    @Override // kotlin.jvm.functions.Function1
                    public final Object invoke(Object obj) {
                        return PushNotificationComposables.PushNotificationTestingContent$lambda$2$lambda$1((String) obj);
                    }
                };
                composer.v(secondRemembered);
            }
            // The listeners are passed in the order they were built, and the flags are
            // PushNotificationTestingViewState.$stable ORed with 432. For example, a $stable of 0
            // yields 432.
            PushNotificationTestingDialogUi.INSTANCE.showDialogContent(pushNotificationViewState, firstListener, (Function1) secondRemembered, composer, PushNotificationTestingViewState.$stable | 432);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
