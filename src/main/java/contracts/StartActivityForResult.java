/*
 * Implements an activity-result contract that launches a caller-built intent unchanged and wraps
 * the returned result code and data intent in an ActivityResult. The Object overload casts its
 * input to Intent, and parseResult keeps the data intent as given, even when it is null or the
 * code is not RESULT_OK.
 */
package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Contract that launches the given intent as it is.
 *
 * Its result holds the result code and the returned data intent.
 */
public final class StartActivityForResult extends ActivityResultContract {
	
	/**
	 * Has no members beyond its constructors; the static Companion field is built through the
	 * marker constructor with null.
	 */
	public static final class Companion {

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
		
		private Companion() {
		}

	}
	
	public static final StartActivityForResult.Companion Companion = new StartActivityForResult.Companion(null);
	
	public Intent createIntent(Context context, Intent input) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(input, "input");
		return input;
	}
	
	@Override
	public Intent createIntent(Context context, Object input) {
		return this.createIntent(context, (Intent) input);
	}
	
	@Override
	public ActivityResult parseResult(int resultCode, Intent intent) {
		return new ActivityResult(resultCode, intent);
	}
	
}
