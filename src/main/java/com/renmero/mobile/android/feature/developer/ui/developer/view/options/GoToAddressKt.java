/*
 * Adds a developer option that opens a dialog for starting an address flow. GoToAddress keeps a
 * shown flag in state created through m5.j. Tapping the option sets the flag, and while it is true
 * GoToAddressDialog renders with a dismiss callback that clears it. The dialog content lists every
 * AddressFlow entry in a SaltDropdown and keeps the chosen option in its own state. Its Go button
 * wraps the current activity, the chosen flow and an activity-result launcher into an
 * AddressNavigation.ActivityNavigation, which is sent to onAction as DeveloperAction.Navigate.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.view.options;

import android.app.Activity;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.h;
import androidx.compose.ui.window.i;

import com.renmero.mobile.android.feature.developer.ui.developer.model.DeveloperAction;
import com.renmero.mobile.android.feature.developer.ui.developer.view.BaseComponentsKt;
import com.renmero.mobile.android.lib.address.domain.AddressFlow;
import com.renmero.mobile.android.lib.address.navigation.AddressNavigation;
import com.renmero.mobile.android.lib.developer.DeveloperResources;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownKt;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownOption;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class GoToAddressKt {
    /**
     * Forwards the scope argument of the SaltBox content lambda, unchanged, to
     * GoToAddressDialogContent.
     */
    public static Unit boxContent(Function1 onAction, y columnScope, r composer, int changed) {
        return GoToAddressDialogContent(onAction, columnScope, composer, changed);
    }

    public static Unit recomposeGoToAddress(Function1 onAction, int changed, r composer, int force) {
        // Re-enters GoToAddress with the original changed flags OR-ed with 1 through w3.a, not
        // with the dirty mask.
        GoToAddress(onAction, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit dialogSurface(Function1 onAction, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-229022311, changed, -1,
                        "com.renmero.mobile.android.feature.developer.ui.developer.view.options.GoToAddressDialog.<anonymous> (GoToAddress.kt:46)");
            }
            // The p.d key 649414920 matches the key GoToAddressDialogContent reports to t.m. The
            // content lambda passes on its own composer and flags, not the outer ones.
            SaltBoxKt.SaltBox(null, false, false, null,
                    p.d(649414920, true,
                    (Function3) (scope, nestedComposer, nestedChanged) -> boxContent(onAction, (y) scope, (r) nestedComposer,
                            (Integer) nestedChanged),
                    composer, 54), composer, 24576, 15);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit recomposeGoToAddressDialog(Function1 onAction, Function0 onDismiss, int changed, r composer,
            int force) {
        GoToAddressDialog(onAction, onDismiss, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void GoToAddress(Function1 onAction, r composer, int changed) {
        r restartComposer = composer.h(250689934);
        int dirty;
        // Only bits 1-2 are used, for onAction. When the caller left them at zero, G fills them
        // with 4 on a reported change, otherwise with 2.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.G(onAction) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(250689934, dirty, -1,
                        "com.renmero.mobile.android.feature.developer.ui.developer.view.options.GoToAddress (GoToAddress.kt:27)");
            }
            Object dialogShownState = restartComposer.E();
            r.a companion = r.a;
            // The shown flag is created once, starting false, when E returns the r.a.a() sentinel;
            // later passes take the q2 that E returns instead of creating a new one.
            if (dialogShownState == companion.a()) {
                dialogShownState = m5.j(Boolean.FALSE, null, 2, null);
                restartComposer.v(dialogShownState);
            }
            q2 dialogShown = (q2) dialogShownState;
            String title = h.c(DeveloperResources.goToAddress, restartComposer, 0);
            Object onOpen = restartComposer.E();
            // onOpen captures only the state object, so it needs no change check and is built only
            // in the sentinel case.
            if (onOpen == companion.a()) {
                onOpen = (Function0) () -> showDialog(dialogShown);
                restartComposer.v(onOpen);
            }
            BaseComponentsKt.DeveloperOptionItem(title, null, (Function0) onOpen, restartComposer, 384, 2);
            // Both branches call X with distinct keys and then R, so the X/R pairing holds whether
            // or not the dialog is drawn.
            if (isDialogShown(dialogShown)) {
                restartComposer.X(-643987376);
                Object onClose = restartComposer.E();
                if (onClose == companion.a()) {
                    onClose = (Function0) () -> hideDialog(dialogShown);
                    restartComposer.v(onClose);
                }
                // dirty & 0xe passes onAction's bits through. The 0x30 fills onClose's pair, so
                // GoToAddressDialog skips its G check for it.
                GoToAddressDialog(onAction, (Function0) onClose, restartComposer, dirty & 0xe | 0x30);
                restartComposer.R();
            } else {
                restartComposer.X(-643891276);
                restartComposer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nestedComposer, nestedChanged) -> recomposeGoToAddress(onAction, changed, (r) nestedComposer,
                    (Integer) nestedChanged));
        }
    }

    public static final boolean isDialogShown(q2 dialogShown) {
        return (Boolean) dialogShown.getValue();
    }

    /**
     * Writes the flag that isDialogShown reads; within this code, showDialog and hideDialog are
     * its only callers.
     */
    public static final void setDialogShown(q2 dialogShown, boolean shown) {
        dialogShown.setValue(shown);
    }

    public static final Unit showDialog(q2 dialogShown) {
        setDialogShown(dialogShown, true);
        return Unit.INSTANCE;
    }

    public static final Unit hideDialog(q2 dialogShown) {
        setDialogShown(dialogShown, false);
        return Unit.INSTANCE;
    }

    public static final void GoToAddressDialog(Function1 onAction, Function0 onDismiss, r composer, int changed) {
        r restartComposer = composer.h(1433969474);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.G(onAction) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onDismiss) ? 32 : 16;
        }
        // Uses the same pair layout as GoToAddress, plus bits 4-5 for onDismiss. The body is
        // skipped only when dirty & 0x13 equals 18, meaning the pairs read 2 and 16 and bit 0 is
        // clear.
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(1433969474, dirty, -1,
                        "com.renmero.mobile.android.feature.developer.ui.developer.view.options.GoToAddressDialog (GoToAddress.kt:44)");
            }
            // dirty >> 3 & 0xe moves onDismiss's pair into i.h's first slot, and the content
            // lambda draws dialogSurface with onAction.
            i.h(onDismiss, null,
                    p.d(-229022311, true, (Function2) (nestedComposer, nestedChanged) -> dialogSurface(onAction,
                            (r) nestedComposer, (Integer) nestedChanged), restartComposer, 54), restartComposer,
                    dirty >> 3 & 0xe | 0x180, 2);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nestedComposer, nestedChanged) -> recomposeGoToAddressDialog(onAction, onDismiss, changed,
                    (r) nestedComposer, (Integer) nestedChanged));
        }
    }

    public static final Unit GoToAddressDialogContent(Function1 onAction, y columnScope, r composer, int changed) {
        // This test masks bits 0 and 4 (0x11) instead of bits 0 and 1, so the body is skipped only
        // when bit 4 of changed is set and bit 0 is clear.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(649414920, changed, -1,
                        "com.renmero.mobile.android.feature.developer.ui.developer.view.options.GoToAddressDialog.<anonymous>.<anonymous> (GoToAddress.kt:47)");
            }
            // Column layout node with theme spacing between its children.
            k.f arrangement = k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getMedium());
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            z0 measurePolicy = g0.a(arrangement, androidx.compose.ui.c.a.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            // m.d() runs first when k() returns null. J() here is paired with the x() after the Go
            // button, and the dropdown and button are drawn between them.
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            // f() decides between M(factory) and u(). The b6.g calls then write the measure
            // policy, locals, key hash and modifier, in that order.
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScopeInstance = k0.a;
            // The activity can be null, in which case goToAddress does nothing on click.
            Activity activity = (Activity) composer.p(androidx.activity.compose.LocalActivityKt.getLocalActivity());
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult contract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
            Object resultCallback = composer.E();
            if (resultCallback == r.a.a()) {
                resultCallback = (Function1) result -> onActivityResult((androidx.activity.result.ActivityResult) result);
                composer.v(resultCallback);
            }
            // The launcher uses StartActivityForResult with a callback built once behind the
            // sentinel check, and the callback routes results to onActivityResult.
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) resultCallback, composer, 48);
            Iterable flows = AddressFlow.getEntries();
            // Builds one option per AddressFlow entry, labelled with the constant's name and
            // holding the constant as its value; collectionSizeOrDefault only sets the list's
            // starting capacity.
            List options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(flows, 10));
            for (AddressFlow flow : (Iterable<AddressFlow>) flows) {
                options.add(new SaltDropdownOption(flow.name(), flow, null, false, 12, null));
            }
            Object selectedState = composer.E();
            r.a companion = r.a;
            // The selection starts at the first entry and needs at least one AddressFlow constant:
            // with none, options.get(0) throws IndexOutOfBoundsException.
            if (selectedState == companion.a()) {
                selectedState = m5.j(options.get(0), null, 2, null);
                composer.v(selectedState);
            }
            q2 selected = (q2) selectedState;
            SaltDropdownOption selectedOption = getSelectedOption(selected);
            boolean optionsChanged = composer.G(options);
            Object onSelect = composer.E();
            // onSelect is rebuilt when G reports the options list changed, because selectFlow
            // searches the list that the lambda captured.
            if (optionsChanged || onSelect == companion.a()) {
                onSelect = (Function1) flow -> selectFlow(options, selected, (AddressFlow) flow);
                composer.v(onSelect);
            }
            Function1 onOptionSelected = (Function1) onSelect;
            int dropdownChanged = SaltDropdownOption.$stable << 6 | 6;
            q2 selectedForButton = selected;
            SaltDropdownKt.SaltDropdown("Go to Address Flow", options, selectedOption, onOptionSelected, null,
                    false, null, null, null, false, false, true, false, composer, dropdownChanged, 48, 6128);
            ButtonStyle2 buttonStyle = ButtonStyle2.Primary;
            boolean actionChanged = composer.W(onAction);
            Activity currentActivity = activity;
            boolean activityChanged = actionChanged | composer.G(currentActivity);
            ManagedActivityResultLauncher resultLauncher = launcher;
            boolean inputsChanged = activityChanged | composer.G(resultLauncher);
            Object onClick = composer.E();
            // The click lambda is rebuilt when onAction, the activity or the launcher is reported
            // changed. The selection needs no check, because goToAddress reads the q2 at click
            // time and so uses the latest choice.
            if (inputsChanged || onClick == companion.a()) {
                onClick = (Function0) () -> goToAddress(onAction, currentActivity, resultLauncher, selectedForButton);
                composer.v(onClick);
            }
            SaltButtonKt.SaltButton(buttonStyle, (Function0) onClick, null, "Go", null, null, null, false,
                    false, null, null, composer, 3078, 0, 2036);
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
     * Accepts the launched activity's result and returns without reading it, so nothing on this
     * screen reacts to how the address flow ended.
     */
    public static final Unit onActivityResult(androidx.activity.result.ActivityResult result) {
        return Unit.INSTANCE;
    }

    public static final SaltDropdownOption getSelectedOption(q2 selected) {
        return (SaltDropdownOption) selected.getValue();
    }

    public static final void setSelectedOption(q2 selected, SaltDropdownOption option) {
        selected.setValue(option);
    }

    // Selects the option holding the given flow; fails if no option holds it.
    public static final Unit selectFlow(List options, q2 selected, AddressFlow flow) {
        // Matches by reference on the option's value, which works for enum constants. For example,
        // picking the third entry scans options 0 to 2 and stores option 2.
        for (SaltDropdownOption option : (List<SaltDropdownOption>) options) {
            if (option.getValue() == flow) {
                setSelectedOption(selected, option);
                return Unit.INSTANCE;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public static final Unit goToAddress(Function1 onAction, Activity activity, ManagedActivityResultLauncher launcher, q2 selected) {
        // The flow is read from the state when the button is pressed, and a null activity ends the
        // call without sending any action.
        AddressFlow flow = (AddressFlow) getSelectedOption(selected).getValue();
        if (activity == null) {
            return Unit.INSTANCE;
        }
        AddressNavigation.ActivityNavigation navigation = new AddressNavigation.ActivityNavigation(activity,
                flow, launcher);
        // This code does not start the flow itself; it hands the activity, flow and launcher to
        // onAction inside DeveloperAction.Navigate.
        onAction.invoke(new DeveloperAction.Navigate(navigation));
        return Unit.INSTANCE;
    }
}
