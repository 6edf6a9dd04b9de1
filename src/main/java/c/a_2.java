package c;

import android.content.Intent;

/**
 * The result of a started activity: its result code and the data intent it returned, or null.
 */
public final class a_2 {

	private final int a;
	private final Intent b;

	public a_2(int resultCode, Intent data) {
		this.a = resultCode;
		this.b = data;
	}

	public int a() {
		return this.a;
	}

	public Intent b() {
		return this.b;
	}

}
