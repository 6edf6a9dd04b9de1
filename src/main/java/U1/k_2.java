package U1;

import T1.j_2;
import T1.n_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class k_2 {

	private k_2() {
	}

	/**
	 * Pairs the i-th element of first with the i-th of second, as many as the shorter one has.
	 */
	public static List<j_2> k(Iterable first, Iterable second) {
		Iterator a = first.iterator();
		Iterator b = second.iterator();
		List<j_2> pairs = new ArrayList<j_2>();
		while (a.hasNext() && b.hasNext()) {
			pairs.add(n_2.a(a.next(), b.next()));
		}
		return pairs;
	}

}
