package d2;

/**
 * Null checks that throw NullPointerException naming what was null.
 */
public final class i_2 {

	private i_2() {
	}

	/**
	 * For a parameter declared non-null.
	 */
	public static void e(Object value, String parameterName) {
		if (value == null) {
			throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
		}
	}

	/**
	 * For the value of an expression that must not be null.
	 */
	public static void d(Object value, String expression) {
		if (value == null) {
			throw new NullPointerException(expression + " must not be null");
		}
	}

}
