package U1;

import T1.j_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class A_2 {

	private A_2() {
	}

	public static Map d() {
		return Collections.emptyMap();
	}

	/**
	 * The initial capacity of a hash map that holds this many entries at the default load factor
	 * of 0.75 without growing.
	 */
	public static int a(int expectedSize) {
		return (int) (expectedSize / 0.75f + 1.0f);
	}

	/**
	 * A map of each pair's first to its second, in the pairs' order; a later pair with the same
	 * first replaces the earlier value.
	 */
	public static Map g(Iterable<j_2> pairs) {
		Map map = new LinkedHashMap();
		for (j_2 pair : pairs) {
			map.put(pair.c(), pair.d());
		}
		return map;
	}

}
