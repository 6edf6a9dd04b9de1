package U1;

import java.util.Arrays;
import java.util.List;

public final class e_2 {

	private e_2() {
	}

	/**
	 * A fixed-size list backed by the array.
	 */
	public static List k(Object[] array) {
		return Arrays.asList(array);
	}

}
