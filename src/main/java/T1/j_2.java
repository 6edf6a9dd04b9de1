package T1;

/**
 * Two values: c() is the first, d() the second.
 */
public final class j_2 {

	private final Object a;
	private final Object b;

	public j_2(Object first, Object second) {
		this.a = first;
		this.b = second;
	}

	public Object c() {
		return this.a;
	}

	public Object d() {
		return this.b;
	}

}
