package contracts;

import T1.j_2;
import T1.n_2;

import U1.A_2;
import U1.e_2;
import U1.k_2;

import android.content.Context;
import android.content.Intent;

import d2.i_2;

import g2.d_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Contract that asks for several permissions at the same time.
 *
 * Output is a [Map] with permissions as keys and grant results as values, in the order
 * of the requested permissions.
 */
public final class RequestMultiplePermissions extends d.a_2 {
	
	public static final class Companion {

		public Companion(d2.e_2 marker) {
			this();
		}

		/**
		 * Puts the requested permission array into the permissions extra of the request action.
		 */
		public final Intent a(String[] input) {
			i_2.e(input, "input");
			Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
			i_2.d(intent, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
			return intent;
		}

		private Companion() {
		}

	}

	public static final RequestMultiplePermissions.Companion Companion = new RequestMultiplePermissions.Companion((d2.e_2) null);
	
	public Intent d(Context context, String[] input) {
		i_2.e(context, "context");
		i_2.e(input, "input");
		return RequestMultiplePermissions.Companion.a(input);
	}
	
	/**
	 * Bridge for untyped callers. Input must be a String[] or the cast throws.
	 */
	@Override
	public Intent a(Context context, Object input) {
		return this.d(context, (String[]) input);
	}
	
	/**
	 * Returns a result without launching when input is empty or every check passes. null means the
	 * request must be launched.
	 */
	public d.a_2.a_3 e(Context context, String[] input) {
		i_2.e(context, "context");
		i_2.e(input, "input");
		if (input.length == 0) {
			return new d.a_2.a_3(A_2.d());
		} else {
			// No immediate result unless every permission is already granted
			for (int index = 0; index < input.length; ++index) {
				String permission = input[index];
				// Any nonzero check result for any permission returns null at once.
				if (!(x.a_2.a(context, permission) != 0)) {
					continue;
				}
				return null;
			}
			// LinkedHashMap keeps input order. Every value is TRUE, and a repeated permission
			// collapses to one key.
			LinkedHashMap grantedMap = new LinkedHashMap(d_2.a(A_2.a(input.length), 16));
			for (int index = 0; index < input.length; ++index) {
				String permission = input[index];
				j_2 pair = n_2.a(permission, Boolean.TRUE);
				grantedMap.put(pair.c(), pair.d());
			}
			return new d.a_2.a_3(grantedMap);
		}
	}
	
	@Override
	public d.a_2.a_3 b(Context context, Object input) {
		return this.e(context, (String[]) input);
	}
	
	@Override
	public Map c(int resultCode, Intent intent) {
		// -1 is Activity.RESULT_OK. Any other code takes this fallback.
		if (resultCode != -1) {
			return A_2.d();
		} else if (intent == null) {
			return A_2.d();
		} else {
			String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
			int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
			// A missing array in either extra takes the same fallback as a cancelled request.
			if (grantResults == null || permissions == null) {
				return A_2.d();
			}
			Collection granted = new ArrayList(grantResults.length);
			for (int index = 0; index < grantResults.length; ++index) {
				int grantResult = grantResults[index];
				// 0 is PackageManager.PERMISSION_GRANTED. Any other value maps to false.
				granted.add(grantResult == 0);
			}
			// Booleans follow grantResults order, so result i must belong to permissions[i].
			return A_2.g(k_2.k(e_2.k(permissions), granted));
		}
	}
	
}
