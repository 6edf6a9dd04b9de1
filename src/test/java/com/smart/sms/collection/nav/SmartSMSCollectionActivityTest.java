/*
 * Robolectric tests of the main SMS list screen, each starting from a freshly set-up activity with
 * its main looper drained. Tests click through rows, the drawer menu, toolbar options and the back
 * button, then check action-bar titles, started intents, clipboard, toasts and the favourites
 * table behind activity.smsDatabase. Helpers build rows through the adapter, read favourites back
 * from the cursor and unwrap share choosers, so most tests are a short script of clicks followed
 * by these checks.
 */
package com.smart.sms.collection.nav;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmartSMSCollectionActivityTest {

    private SmartSMSCollectionActivity activity;
    private ListView list;
    private DrawerLayout drawer;
    private String[] today;

    /**
     * setup() runs create, start, resume and visible; idling the main looper then runs whatever
     * the activity posted, so list and drawer are settled before each test.
     */
    @Before
    public void start() {
        activity = Robolectric.buildActivity(SmartSMSCollectionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.list_Today);
        drawer = activity.findViewById(R.id.drawer_layout);
        today = activity.getResources().getStringArray(R.array.today);
    }

    /**
     * Binds a new row with a null convertView, so each call rebuilds it from the adapter's current
     * data and database; the row is not one of the list's on-screen children.
     */
    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Message texts of every stored favourite in cursor order, taking column index 1 as the text;
     * an empty table gives an empty array.
     */
    private String[] storedFavourites() {
        Cursor cursor = activity.smsDatabase.getAllSms();
        List<String> names = new ArrayList<String>();
        while (cursor.moveToNext()) {
            names.add(cursor.getString(1));
        }
        return names.toArray(new String[0]);
    }

    /**
     * Compares the resource ID the drawable was created from, as Robolectric records it, so it
     * only fits images set from a drawable resource.
     */
    private static void assertIcon(int drawable, ImageView image) {
        assertEquals(drawable, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    private void assertTitles(String title, String subtitle) {
        assertEquals(title, activity.getSupportActionBar().getTitle().toString());
        assertEquals(subtitle, activity.getSupportActionBar().getSubtitle().toString());
    }

    /** The next started activity is a chooser with this title over a plain-text send; returns the send. */
    private Intent nextChooser(String title) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls walk through
        // the started activities in order.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send;
    }

    private void assertCopied(String text) {
        ClipData clip = activity.getSystemService(ClipboardManager.class).getPrimaryClip();
        assertEquals("Copied Text", clip.getDescription().getLabel());
        assertEquals(text, clip.getItemAt(0).getText());
        assertEquals("SMS copied. Paste it anywhere!", ShadowToast.getTextOfLatestToast());
    }

    private void selectOption(int id) {
        ((Toolbar) activity.findViewById(R.id.app_bar)).getMenu().performIdentifierAction(id, 0);
    }

    private void settleDrawer() {
        // The drawer closes with an animation; each pass moves the clock 10 ms and calls
        // computeScroll to step the slide, giving up after 200 passes, or 2 simulated seconds.
        for (int i = 0; i < 200 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    /**
     * Default screen: full-screen window, the Anniversary category from the today array, a layout
     * animation on the list and the drawer left open.
     */
    @Test
    public void opensFullScreenOnAnniversaryWithTheDrawerOpen() {
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTitles("Smart SMS Collection", "Anniversary");
        assertEquals(today.length, list.getAdapter().getCount());
        assertEquals(today[0], ((TextView) row(0).findViewById(R.id.textView_Title)).getText());
        assertTrue(list.getLayoutAnimation() != null);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    /**
     * Every one of the 99 navigation items must set its own title, clear the subtitle and fill the
     * list; one category is then checked by content, and the drawer must close once its animation
     * has run.
     */
    @Test
    public void eachDrawerCategoryShowsItsMessagesUnderItsTitleAndClosesTheDrawer() {
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
        assertEquals(99, menu.size());
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            menu.performIdentifierAction(item.getItemId(), 0);
            assertTitles(item.getTitle().toString(), "");
            assertTrue(item.getTitle().toString(), list.getAdapter().getCount() > 0);
        }
        menu.performIdentifierAction(R.id.crazyStatus, 0);
        String[] crazy = activity.getResources().getStringArray(R.array.crazySms);
        assertEquals(crazy.length, list.getAdapter().getCount());
        assertEquals(crazy[1], ((TextView) row(1).findViewById(R.id.textView_Title)).getText());
        settleDrawer();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void shareButtonOffersTheRowText() {
        // Row 1 rather than 0 shows that the button uses its own position's text.
        row(1).findViewById(R.id.shareImage).performClick();
        assertEquals(today[1], nextChooser("Share via").getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyButtonPutsTheRowTextOnTheClipboard() {
        row(1).findViewById(R.id.copyImage).performClick();
        assertCopied(today[1]);
    }

    /**
     * The same ImageView is clicked twice, storing then deleting the message; rows built in
     * between must read their star state back from the database, with row 1 left unmarked.
     */
    @Test
    public void favouriteButtonStoresThenRemovesTheMessage() {
        ImageView star = row(0).findViewById(R.id.favouriteImage);
        assertIcon(R.drawable.not_favorite_sms, star);
        star.performClick();
        assertEquals("Added SMS to favourites", ShadowToast.getTextOfLatestToast());
        assertIcon(R.drawable.favorite_sms, star);
        assertArrayEquals(new String[] {today[0]}, storedFavourites());
        assertIcon(R.drawable.favorite_sms, (ImageView) row(0).findViewById(R.id.favouriteImage));
        assertIcon(R.drawable.not_favorite_sms, (ImageView) row(1).findViewById(R.id.favouriteImage));

        star.performClick();
        assertEquals("Removed SMS from favourites!!", ShadowToast.getTextOfLatestToast());
        assertIcon(R.drawable.not_favorite_sms, star);
        assertArrayEquals(new String[0], storedFavourites());
    }

    @Test
    public void rowsShareOneDatabaseHelperAndCloseTheirCursors() {
        SmsListAdapter adapter = (SmsListAdapter) list.getAdapter();
        // Once one row is built, building a second must leave dbHelper as the same instance.
        row(0);
        SmsDatabase helper = adapter.dbHelper;
        row(1);
        assertSame(helper, adapter.dbHelper);

        final List<Cursor> cursors = new ArrayList<Cursor>();
        adapter.dbHelper = new SmsDatabase(activity) {
            @Override
            public Cursor getAllSms() {
                Cursor cursor = super.getAllSms();
                cursors.add(cursor);
                return cursor;
            }
        };
        row(0).findViewById(R.id.favouriteImage).performClick();
        // A single favourite click queries all favourites exactly twice, and every cursor must be
        // closed by the code that asked for it.
        assertEquals(2, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void rowsTakeTheDayLayoutFromSevenTillSixInTheEvening() {
        TimeZone saved = TimeZone.getDefault();
        try {
            // For each hour, the default zone gets a raw offset of that hour minus the current UTC
            // hour, so local time reads it: with UTC at 10 and target 6 the offset is -4 hours,
            // -14400000 ms. Hours 7 and 17 must give the white background, 6 and 18 the dark one.
            for (int hour : new int[] {6, 7, 17, 18}) {
                int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
                TimeZone.setDefault(new SimpleTimeZone((hour - utcHour) * 3600000, "test"));
                int day = hour == 7 || hour == 17 ? Color.WHITE : 0xFF212121;
                assertEquals("hour " + hour, day, ((ColorDrawable) row(0).getBackground()).getColor());
            }
        } finally {
            // Restores the JVM-wide default zone so the offsets do not leak into later tests.
            TimeZone.setDefault(saved);
        }
    }

    /**
     * The privacy item opens an https page and share sends the app link through a chooser, while
     * favourites with an empty table only toasts and leaves the Anniversary titles.
     */
    @Test
    public void optionsMenuOpensThePolicySharesTheAppAndSaysWhenNoFavourites() {
        selectOption(R.id.privacy);
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https", policy.getData().getScheme());

        selectOption(R.id.share);
        Intent send = nextChooser("Share App Link");
        assertEquals("Smart SMS Collection", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Let me recommend you this application"));

        selectOption(R.id.favourite_icon);
        assertEquals("Nothing found in favourites", ShadowToast.getTextOfLatestToast());
        assertTitles("Smart SMS Collection", "Anniversary");
    }

    @Test
    public void favouritesListSharesCopiesAndDeletesItsRows() {
        row(0).findViewById(R.id.favouriteImage).performClick();
        row(1).findViewById(R.id.favouriteImage).performClick();
        selectOption(R.id.favourite_icon);
        assertTitles("Favourite SMS", "");
        assertEquals(2, list.getAdapter().getCount());
        // The adapter count is known at once, but the ListView creates its children only when the
        // looper runs its layout pass.
        shadowOf(Looper.getMainLooper()).idle();
        // In an on-screen row, child 1 is the button group whose children 0, 1 and 2 act as share,
        // copy and delete.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1);
        assertEquals(today[0], ((TextView) list.getChildAt(0).findViewById(R.id.List_item_sms_today)).getText());

        buttons.getChildAt(0).performClick();
        String shared = nextChooser("Share via").getStringExtra(Intent.EXTRA_TEXT);
        // Shared text is the message, a blank line and the app signature, possibly followed by
        // more, while copying takes the message alone.
        assertTrue(shared, shared.startsWith(today[0] + "\n\nSent from Smart SMS Android App"));

        buttons.getChildAt(1).performClick();
        assertCopied(today[0]);

        // Deleting must update both the table and the shown list, moving the second favourite to
        // position 0.
        buttons.getChildAt(2).performClick();
        assertEquals("Deleted from favourites", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[] {today[1]}, storedFavourites());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(today[1], list.getAdapter().getItem(0));
    }

    @Test
    public void backClosesTheDrawerThenAsksForARating() {
        // The drawer starts open, so the first back press only closes it; the second, with the
        // drawer shut, shows the rating dialog.
        activity.onBackPressed();
        settleDrawer();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Rate and Review",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog delivers button clicks through a handler message, so the looper is idled
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.smart.sms.collection.nav", rate.getDataString());
    }

    @Test
    public void databaseStoresListsAndDeletesFavourites() {
        assertTrue(activity.smsDatabase.addFavourite("first"));
        assertTrue(activity.smsDatabase.addFavourite("second"));
        assertArrayEquals(new String[] {"first", "second"}, storedFavourites());
        assertTrue(activity.smsDatabase.deleteFavourite("first"));
        assertArrayEquals(new String[] {"second"}, storedFavourites());
    }
}
