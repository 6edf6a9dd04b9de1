package T1;

public final class n_2 {

	private n_2() {
	}

	/**
	 * Makes the pair of first and second.
	 */
	public static j_2 a(Object first, Object second) {
		return new j_2(first, second);
	}

}
