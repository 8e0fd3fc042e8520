package co.lorbemex.android.app;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.lorbemex.android.R;
import co.lorbemex.android.app.common.BaseFragment;

import java.util.List;

/**
 * A helper with Fragment.
 */
public final class FragmentHelper {

	/**
	 * An existing fragment with the same tag makes this a no-op.
	 */
	public static void resetToFragment(AppCompatActivity activity, BaseFragment fragment, String tag) {
		final FragmentManager fragmentManager = activity.getSupportFragmentManager();
		if (fragmentManager.p0(tag) != null) {
			return;
		}

		final FragmentTransaction transaction = fragmentManager.s();
		List<Fragment> fragmentList = fragmentManager.E0();
		// Only fragments whose class name starts with "co.lorbemex.android." are passed to the
		// transaction; the host app's own fragments are not.
		for (Fragment it : fragmentList) {
			if (it.getClass().getName().startsWith("co.lorbemex.android.")) {
				transaction.r(it);
			}
		}

		// Both transactions are committed only when R0() returns false; otherwise nothing is
		// committed.
		if (!fragmentManager.R0()) {
			transaction.k();
			fragmentManager.s()
					.t(R.id.fragment_container, fragment, tag)
					.h(null)
					.k();
		}
	}

	/**
	 * Does nothing unless src is added and has a fragment manager.
	 */
	public static void replaceFragment(BaseFragment src, BaseFragment dst, String tag) {
		final FragmentManager fragmentManager = src.getFragmentManager();
		if (src.isAdded() && fragmentManager != null) {
			if (fragmentManager.y0() > 0) {
				// POP_BACK_STACK_INCLUSIVE includes the entry at index 0 itself, so the whole back
				// stack goes.
				fragmentManager.l1(fragmentManager.x0(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
			fragmentManager.s()
					.t(R.id.fragment_container, dst, tag)
					.h(null)
					.A(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
					.k();
		}
	}

	/**
	 * Unlike replaceFragment, earlier entries stay and src's tag is passed to h().
	 */
	public static void pushFragment(BaseFragment src, BaseFragment dst, String tag) {
		final FragmentManager fragmentManager = src.getFragmentManager();
		if (src.isAdded() && fragmentManager != null) {
			fragmentManager.s()
					.t(R.id.fragment_container, dst, tag)
					.h(src.getTag())
					.A(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
					.k();
		}
	}

	/**
	 * Returns true for an empty fragment list.
	 */
	public static boolean hasNoUjetFragments(AppCompatActivity activity) {
		List<Fragment> fragmentList = activity.getSupportFragmentManager().E0();
		for (Fragment it : fragmentList) {
			if (it.getClass().getName().startsWith("co.lorbemex.android.")) {
				return false;
			}
		}
		return true;
	}
}
