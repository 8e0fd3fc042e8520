/*
 * Compose bridge: androidx.compose.material3.ma is the renamed ProgressIndicatorDefaults; ma.a is the object,
 * m() = ProgressAnimationSpec (the spring that progress indicators animate their progress with).
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.animation.core.SpringSpec;

public final class ma {
    private ma() {}

    public static final a a = new a();

    public static final class a {
        private a() {}

        /** ProgressAnimationSpec */
        public SpringSpec<Float> m() {
            return ProgressIndicatorDefaults.INSTANCE.getProgressAnimationSpec();
        }
    }
}
