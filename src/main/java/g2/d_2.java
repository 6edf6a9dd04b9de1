package g2;

public final class d_2 {

	private d_2() {
	}

	/**
	 * value, raised to minimum where it is lower.
	 */
	public static int a(int value, int minimum) {
		return Math.max(value, minimum);
	}

}
