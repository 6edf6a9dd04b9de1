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

    private static final String PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    private static final String[] BOTH = {Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS};

    private final Application context = RuntimeEnvironment.getApplication();
    private final RequestMultiplePermissions permissions = new RequestMultiplePermissions();

    private static void assertGrants(Map result, Boolean... granted) {
        assertEquals(Arrays.asList(BOTH), new ArrayList<Object>(result.keySet()));
        assertEquals(Arrays.asList(granted), new ArrayList<Object>(result.values()));
    }

    @Test
    public void requestIntentCarriesThePermissions() {
        Intent intent = permissions.a(context, BOTH);
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", intent.getAction());
        assertArrayEquals(BOTH, intent.getStringArrayExtra(PERMISSIONS));
    }

    @Test
    public void immediateResultOnlyForNoPermissionsOrAllGranted() {
        assertEquals(Collections.emptyMap(), permissions.b(context, new String[0]).a());
        shadowOf(context).grantPermissions(BOTH[0]);
        assertNull(permissions.b(context, BOTH));
        shadowOf(context).grantPermissions(BOTH[1]);
        assertGrants((Map) permissions.b(context, BOTH).a(), true, true);
    }

    @Test
    public void grantResultsMapToThePermissionsInOrderOnlyWhenComplete() {
        Intent data = new Intent().putExtra(PERMISSIONS, BOTH)
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[] {0, -1});
        assertGrants(permissions.c(Activity.RESULT_OK, data), true, false);
        assertEquals(Collections.emptyMap(), permissions.c(Activity.RESULT_CANCELED, data));
        assertEquals(Collections.emptyMap(), permissions.c(Activity.RESULT_OK, null));
        assertEquals(Collections.emptyMap(), permissions.c(Activity.RESULT_OK, new Intent().putExtra(PERMISSIONS, BOTH)));
    }

    @Test
    public void startActivityForResultLaunchesTheIntentAndKeepsTheResult() {
        StartActivityForResult contract = new StartActivityForResult();
        Intent intent = new Intent(Intent.ACTION_PICK);
        assertSame(intent, contract.a(context, intent));
        assertThrows(NullPointerException.class, () -> contract.a(context, null));
        c.a_2 result = contract.c(Activity.RESULT_OK, intent);
        assertEquals(Activity.RESULT_OK, result.a());
        assertSame(intent, result.b());
    }
}
