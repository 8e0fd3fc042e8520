package co.lorbemex.android.app.survey.rating;

public final class RatingCasts {

	/**
	 * Throws {@code ClassCastException} whose message joins both values.
	 */
	public static void throwIncompatible(Object object1, Object object2) {
		// With Integers 1 and 2 the message is "12", not "3"; null values print as "null".
		throw new ClassCastException("" + object1 + object2); // force String concatenation
	}
}
