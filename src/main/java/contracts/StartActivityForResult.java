package contracts;

import android.content.Context;
import android.content.Intent;

import d2.e_2;
import d2.i_2;

/**
 * Contract that launches the given intent as it is.
 *
 * Its result holds the result code and the returned data intent.
 */
public final class StartActivityForResult extends d.a_2 {
	
	public static final class Companion {

		public Companion(e_2 marker) {
			this();
		}
		
		private Companion() {
		}

	}
	
	public static final StartActivityForResult.Companion Companion = new StartActivityForResult.Companion((e_2) null);
	
	/**
	 * Returns the caller's intent unchanged once both arguments pass the null checks.
	 */
	public Intent d(Context context, Intent input) {
		i_2.e(context, "context");
		i_2.e(input, "input");
		return input;
	}
	
	/**
	 * Bridge for untyped callers. Input must be an Intent or the cast throws.
	 */
	@Override
	public Intent a(Context context, Object input) {
		return this.d(context, (Intent) input);
	}
	
	/**
	 * Passes the code and data through unchecked. A null data intent is kept as null.
	 */
	@Override
	public c.a_2 c(int resultCode, Intent intent) {
		return new c.a_2(resultCode, intent);
	}
	
}
