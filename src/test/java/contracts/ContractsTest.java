/*
 * Robolectric tests of this package's two ActivityResultContract classes. The multiple-permissions
 * contract is checked for its request intent, its immediate result from permissions already
 * granted to the application, and its parsing of grant codes; StartActivityForResult passes the
 * intent through and wraps the returned code and data.
 */
package contracts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest {

    /**
     * Extra key under which both the request intent and the result data carry the permission
     * names.
     */
    private static final String PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    /**
     * Order matters: assertGrants expects result maps to list these two in this order.
     */
    private static final String[] BOTH = {Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS};

    private final Application context = RuntimeEnvironment.getApplication();
    private final ActivityResultContract permissions = new RequestMultiplePermissions();

    /**
     * Keys and values are compared as ordered lists, so the map must iterate in request order, not
     * merely hold the right entries.
     */
    private static void assertGrants(Map result, Boolean... granted) {
        assertEquals(Arrays.asList(BOTH), new ArrayList<Object>(result.keySet()));
        assertEquals(Arrays.asList(granted), new ArrayList<Object>(result.values()));
    }

    @Test
    public void requestIntentCarriesThePermissions() {
        Intent intent = permissions.createIntent(context, BOTH);
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", intent.getAction());
        assertArrayEquals(BOTH, intent.getStringArrayExtra(PERMISSIONS));
    }

    /**
     * An empty request resolves at once to an empty map; with only one of the two granted the
     * result is null, so the request must be launched; once both are granted it resolves to both
     * true.
     */
    @Test
    public void immediateResultOnlyForNoPermissionsOrAllGranted() {
        assertEquals(Collections.emptyMap(), permissions.getSynchronousResult(context, new String[0]).getValue());
        shadowOf(context).grantPermissions(BOTH[0]);
        assertNull(permissions.getSynchronousResult(context, BOTH));
        shadowOf(context).grantPermissions(BOTH[1]);
        assertGrants((Map) permissions.getSynchronousResult(context, BOTH).getValue(), true, true);
    }

    @Test
    public void grantResultsMapToThePermissionsInOrderOnlyWhenComplete() {
        // Grant codes 0 and -1 are PackageManager's PERMISSION_GRANTED and PERMISSION_DENIED, so
        // they must map to true and false.
        Intent data = new Intent().putExtra(PERMISSIONS, BOTH)
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[] {0, -1});
        assertGrants((Map) permissions.parseResult(Activity.RESULT_OK, data), true, false);
        // A cancelled result, null data, or data without grant codes all give an empty map.
        assertEquals(Collections.emptyMap(), permissions.parseResult(Activity.RESULT_CANCELED, data));
        assertEquals(Collections.emptyMap(), permissions.parseResult(Activity.RESULT_OK, null));
        assertEquals(Collections.emptyMap(), permissions.parseResult(Activity.RESULT_OK, new Intent().putExtra(PERMISSIONS, BOTH)));
    }

    @Test
    public void startActivityForResultLaunchesTheIntentAndKeepsTheResult() {
        ActivityResultContract contract = new StartActivityForResult();
        Intent intent = new Intent(Intent.ACTION_PICK);
        // createIntent returns the very intent passed in and rejects null with
        // NullPointerException.
        assertSame(intent, contract.createIntent(context, intent));
        assertThrows(NullPointerException.class, () -> contract.createIntent(context, null));
        ActivityResult result = (ActivityResult) contract.parseResult(Activity.RESULT_OK, intent);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertSame(intent, result.getData());
    }
}
