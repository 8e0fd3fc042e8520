/*
 * Swaps fragments in R.id.fragment_container and uses a class-name prefix to tell this library's
 * fragments from the host app's. The reset path removes library fragments and then adds a fresh
 * entry. The replace path empties the back stack first, and both push forms add one entry on top.
 * Commits allow state loss, but the activity forms skip committing once state is saved.
 */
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

	public static void resetToFragment(AppCompatActivity activity, BaseFragment fragment, String tag) {
		final FragmentManager fragmentManager = activity.getSupportFragmentManager();
		// A fragment already held under this tag makes the call a no-op, so repeated resets do not
		// stack copies.
		if (fragmentManager.findFragmentByTag(tag) != null) {
			return;
		}

		final FragmentTransaction transaction = fragmentManager.beginTransaction();
		List<Fragment> fragmentList = fragmentManager.getFragments();
		// Only fragments whose class name starts with "co.lorbemex.android." are passed to the
		// transaction; the host app's own fragments are not.
		for (Fragment it : fragmentList) {
			if (it.getClass().getName().startsWith("co.lorbemex.android.")) {
				transaction.remove(it);
			}
		}

		// Once state is saved nothing is committed, and the removals built above are dropped.
		if (!fragmentManager.isStateSaved()) {
			transaction.commitAllowingStateLoss();
			// The removal commit is queued first, so the new fragment is added after the library
			// fragments are gone; popping this entry undoes only the replace.
			fragmentManager.beginTransaction()
					.replace(R.id.fragment_container, fragment, tag)
					.addToBackStack(null)
					.commitAllowingStateLoss();
		}
	}

	public static void replaceFragment(BaseFragment src, BaseFragment dst, String tag) {
		final FragmentManager fragmentManager = src.getFragmentManager();
		if (src.isAdded() && fragmentManager != null) {
			// Popping the first entry inclusively clears the whole back stack, so it holds one
			// entry after the replace; e.g. three entries become zero, then one.
			if (fragmentManager.getBackStackEntryCount() > 0) {
				fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
			fragmentManager.beginTransaction()
					.replace(R.id.fragment_container, dst, tag)
					.addToBackStack(null)
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
					.commitAllowingStateLoss();
		}
	}

	/**
	 * Unlike replaceFragment, earlier entries stay and src's tag is passed to addToBackStack().
	 */
	public static void pushFragment(BaseFragment src, BaseFragment dst, String tag) {
		final FragmentManager fragmentManager = src.getFragmentManager();
		if (src.isAdded() && fragmentManager != null) {
			fragmentManager.beginTransaction()
					.replace(R.id.fragment_container, dst, tag)
					.addToBackStack(src.getTag())
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
					.commitAllowingStateLoss();
		}
	}

	/**
	 * The activity's form: dst goes on top of the activity's container, under no back stack name.
	 */
	public static void pushFragment(AppCompatActivity activity, BaseFragment dst, String tag) {
		final FragmentManager fragmentManager = activity.getSupportFragmentManager();
		if (!fragmentManager.isStateSaved()) {
			fragmentManager.beginTransaction()
					.replace(R.id.fragment_container, dst, tag)
					.addToBackStack(null)
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
					.commitAllowingStateLoss();
		}
	}

	/**
	 * Returns true for an empty list too, and uses the same prefix test as the removal loop in
	 * resetToFragment.
	 */
	public static boolean hasNoUjetFragments(AppCompatActivity activity) {
		List<Fragment> fragmentList = activity.getSupportFragmentManager().getFragments();
		for (Fragment it : fragmentList) {
			if (it.getClass().getName().startsWith("co.lorbemex.android.")) {
				return false;
			}
		}
		return true;
	}
}
