package x;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a_2 {

	private a_2() {
	}

	/**
	 * PackageManager.PERMISSION_GRANTED (0) when the context holds the permission, else
	 * PERMISSION_DENIED.
	 */
	public static int a(Context context, String permission) {
		return ContextCompat.checkSelfPermission(context, permission);
	}

}
