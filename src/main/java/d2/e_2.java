package d2;

/**
 * Marker type that tells a constructor apart from its private twin; only null is passed.
 */
public final class e_2 {

	private e_2() {
	}

}
