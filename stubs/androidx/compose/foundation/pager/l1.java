/*
 * Compose bridge: androidx.compose.foundation.pager.l1 is the renamed PagerStateKt.
 * m = rememberPagerState(initialPage, initialPageOffsetFraction, pageCount) (composer, changed, default
 * mask): an h1 kept through rememberSaveable (its current page and offset saved), its page count
 * updated to the given lambda on every composition.
 * Not the project's own code.
 */
package androidx.compose.foundation.pager;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class l1 {
    private l1() {}

    /** rememberPagerState */
    public static h1 m(int initialPage, float initialPageOffsetFraction, Function0 pageCount, Composer composer, int changed, int mask) {
        int page = (mask & 1) != 0 ? 0 : initialPage;
        float offset = (mask & 2) != 0 ? 0.0f : initialPageOffsetFraction;
        Saver<h1, Object> saver = SaverKt.<h1, Object>Saver(
                (scope, state) -> Arrays.asList(state.getCurrentPage(), state.getCurrentPageOffsetFraction()),
                saved -> new h1((Integer) ((List) saved).get(0), (Float) ((List) saved).get(1), pageCount));
        Function0<h1> init = () -> new h1(page, offset, pageCount);
        h1 state = RememberSaveableKt.<h1>rememberSaveable(new Object[0], saver, null, init, composer, 0, 4);
        state.setPageCount(pageCount);
        return state;
    }
}
