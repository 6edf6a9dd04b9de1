/*
 * Implements an activity-result contract that asks for several runtime permissions at once, using
 * the androidx request action and extra names. createIntent puts the permission array into the
 * request intent through Companion. getSynchronousResult gives an immediate result when the array
 * is empty or every permission is already granted. parseResult turns the returned permission names
 * and grant codes into a map from permission to boolean. Each Object overload casts its input to
 * String[] and delegates to the typed version.
 */
package contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Contract that asks for several permissions at the same time.
 *
 * Output is a [Map] with permissions as keys and grant results as values, in the order
 * of the requested permissions.
 */
public final class RequestMultiplePermissions extends ActivityResultContract {
	
	/**
	 * Holds the static intent builder; the public constructor taking a DefaultConstructorMarker
	 * only delegates to the private one, and the static Companion field is built through it with
	 * null.
	 */
	public static final class Companion {

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final Intent createIntent(String[] input) {
			Intrinsics.checkNotNullParameter(input, "input");
			// The permissions go under the PERMISSIONS extra, and parseResult later reads that
			// same extra name from the returned intent together with the grant results extra.
			Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
			Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
			return intent;
		}

		private Companion() {
		}

	}

	public static final RequestMultiplePermissions.Companion Companion = new RequestMultiplePermissions.Companion(null);
	
	public Intent createIntent(Context context, String[] input) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(input, "input");
		return RequestMultiplePermissions.Companion.createIntent(input);
	}
	
	@Override
	public Intent createIntent(Context context, Object input) {
		// Input that is not a String[] throws ClassCastException here.
		return this.createIntent(context, (String[]) input);
	}
	
	public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, String[] input) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(input, "input");
		// An empty request is answered at once with an empty map, so no request intent is
		// launched.
		if (input.length == 0) {
			return new ActivityResultContract.SynchronousResult(MapsKt.emptyMap());
		} else {
			// No immediate result unless every permission is already granted
			for (int index = 0; index < input.length; ++index) {
				String permission = input[index];
				if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
					continue;
				}
				// The first permission that is not granted ends the check with null, meaning the
				// request has to be launched.
				return null;
			}
			// The capacity from mapCapacity is raised to at least 16, so any small request gets a
			// map of capacity 16.
			LinkedHashMap grantedMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(input.length), 16));
			for (int index = 0; index < input.length; ++index) {
				String permission = input[index];
				Pair pair = TuplesKt.to(permission, Boolean.TRUE);
				// Every value is true, the LinkedHashMap keeps the request order, and a permission
				// listed twice collapses to one key.
				grantedMap.put(pair.getFirst(), pair.getSecond());
			}
			return new ActivityResultContract.SynchronousResult(grantedMap);
		}
	}
	
	@Override
	public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object input) {
		return this.getSynchronousResult(context, (String[]) input);
	}
	
	@Override
	public Map parseResult(int resultCode, Intent intent) {
		// Any code other than RESULT_OK takes this fallback.
		if (resultCode != Activity.RESULT_OK) {
			return MapsKt.emptyMap();
		} else if (intent == null) {
			return MapsKt.emptyMap();
		} else {
			String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
			int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
			// A result missing either the names or the grant codes also gives an empty map.
			if (grantResults == null || permissions == null) {
				return MapsKt.emptyMap();
			}
			Collection granted = new ArrayList(grantResults.length);
			for (int index = 0; index < grantResults.length; ++index) {
				int grantResult = grantResults[index];
				// Any value other than PERMISSION_GRANTED maps to false.
				granted.add(grantResult == PackageManager.PERMISSION_GRANTED);
			}
			// zip pairs names and codes by index and stops at the shorter list, so with names [A,
			// B, C] and codes [0, -1] the result is {A=true, B=false}; in toMap a repeated name
			// keeps its later value.
			return MapsKt.toMap(CollectionsKt.zip(ArraysKt.asList(permissions), granted));
		}
	}
	
}
