package d;

import android.content.Context;
import android.content.Intent;

/**
 * Base of an activity-result contract: the intent that starts the activity, a result that may be
 * known without starting it, and the parsing of the result the activity returns.
 */
public abstract class a_2 {

	/**
	 * A result known at once, so the activity need not be started.
	 */
	public static final class a_3 {

		private final Object a;

		public a_3(Object value) {
			this.a = value;
		}

		public Object a() {
			return this.a;
		}

	}

	public abstract Intent a(Context context, Object input);

	/**
	 * null means the activity must be started to get the result.
	 */
	public a_3 b(Context context, Object input) {
		return null;
	}

	public abstract Object c(int resultCode, Intent intent);

}
