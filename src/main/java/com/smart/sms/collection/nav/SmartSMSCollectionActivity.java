/*
 * Runs the main screen: a toolbar, a banner ad, a navigation drawer of message categories and one
 * shared list view that shows whichever category or favourites set was chosen last. onCreate loads
 * the anniversary array and shows it, then opens the drawer, and only at the end creates the
 * SmsDatabase, so database-backed actions rely on onCreate having finished. Drawer taps go through
 * onNavigationItemSelected, which reads a string-array resource into messages and hands it to
 * showCategory. The favourites menu item reads the NAME column of the database into showList. Row
 * actions (share, copy, delete from favourites) map the tapped view back to a list position
 * through the listView field, which each show method reassigns before setting an adapter.
 */
package com.smart.sms.collection.nav;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the drawer's item listener itself; onCreate registers this instance on the
 * NavigationView, so every drawer tap arrives in onNavigationItemSelected.
 */
public class SmartSMSCollectionActivity extends AppCompatActivity implements
		NavigationView.OnNavigationItemSelectedListener {

	private AdView adView;
	/**
	 * Shared by the row actions and setListAnimation; it holds the view the last show method
	 * looked up and stays null until showMessages runs in onCreate.
	 */
	private ListView listView;
	private final String tag = SmartSMSCollectionActivity.class.getSimpleName();


	/**
	 * Builds a per-row entrance animation and installs it on listView, so callers must assign that
	 * field first; the show methods call it right after setting a new adapter.
	 */
	private void setListAnimation() {

		// Passing true makes both child animations share the set's interpolator.
		AnimationSet set = new AnimationSet(true);

		// The first part fades each row from fully transparent to opaque over 100 ms.
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(100);
		set.addAnimation(animation);
		animation.setDetachWallpaper(false);
		set.setDetachWallpaper(false);
		// The second part slides each row down from one of its own heights above its slot (Y from
		// -1.0 to 0.0 relative to itself), also over 100 ms, so it runs alongside the fade.
		animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(100);
		set.addAnimation(animation);
		animation.setDetachWallpaper(false);
		set.setDetachWallpaper(false);

		// The 0.25f delay is a fraction of the 100 ms set duration, which staggers the rows: row 0
		// starts at 0 ms, row 1 at 25 ms, row 2 at 50 ms.
		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.25f);
		listView.setLayoutAnimation(controller);

	}

	/**
	 * Created as the last step of onCreate; Fav_delete, loadFavouriteNames and the favourites menu
	 * item read it.
	 */
	SmsDatabase smsDatabase;

	/**
	 * Holds the string array last loaded from resources; onCreate and each drawer branch overwrite
	 * it before passing it on.
	 */
	String[] messages;

	/**
	 * Walks the cursor from getAllSms and collects the NAME column of each row in cursor order. An
	 * empty table gives an empty array, which showList then renders as an empty list.
	 */
	private String[] loadFavouriteNames() {

		Cursor cursor = smsDatabase.getAllSms();
		List<String> data = new ArrayList<String>();
		while (cursor.moveToNext()) {
			data.add(cursor.getString(cursor.getColumnIndex("NAME")));

		}
		// Closed once the loop has read every row, so no cursor stays open after the method
		// returns.
		cursor.close();

		return data.toArray(new String[data.size()]);
	}

	/**
	 * Start-up form of showCategory: it sets a fixed title and the Anniversary subtitle, then
	 * binds the array through SmsListAdapter. Unlike showList, it does not use a plain
	 * ArrayAdapter.
	 */
	private void showMessages(String[] messages) {
		getSupportActionBar().setTitle("Smart SMS Collection");
		getSupportActionBar().setSubtitle("Anniversary");

		// Must be assigned before setListAnimation, which animates whatever listView holds.
		listView = (ListView) findViewById(R.id.list_Today);
		((ListView) findViewById(R.id.list_Today))
				.setAdapter(new SmsListAdapter(SmartSMSCollectionActivity.this,
						messages));

		setListAnimation();
	}

	/**
	 * Passed to MobileAds.initialize in onCreate as the completion callback; the banner request
	 * there is sent without waiting for it.
	 */
	private static void onAdsInitialized(InitializationStatus initializationStatus) {
	}

	/**
	 * Shows favourites: it binds a plain ArrayAdapter whose rows inflate simple_list_textview_item
	 * and write each string into List_item_sms_today. It also clears the subtitle that
	 * showMessages sets.
	 */
	private void showList(String title, String[] messages) {

		listView = (ListView) findViewById(R.id.list_Today);

		getSupportActionBar().setTitle(title);
		getSupportActionBar().setSubtitle("");

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.simple_list_textview_item, R.id.List_item_sms_today,
				messages);

		listView.setAdapter(adapter);

		setListAnimation();

	}

	/**
	 * Drawer form of showMessages: it uses the same SmsListAdapter binding but the caller's title
	 * and an empty subtitle, so leaving the start-up list drops the Anniversary subtitle.
	 */
	private void showCategory(String category, String[] messages) {

		listView = (ListView) findViewById(R.id.list_Today);

		getSupportActionBar().setTitle(category);
		getSupportActionBar().setSubtitle("");
		((ListView) findViewById(R.id.list_Today))
				.setAdapter(new SmsListAdapter(SmartSMSCollectionActivity.this,
						messages));

		setListAnimation();

	}

	/**
	 * Removes a row's text from favourites. getPositionForView maps the given view to its adapter
	 * position, so the view must belong to a row currently attached to listView. The item's
	 * toString is the key passed to deleteFavourite.
	 */
	public void Fav_delete(View view) {

		int position = listView.getPositionForView(view);
		String listtitle = listView.getItemAtPosition(position).toString();
		if (smsDatabase.deleteFavourite(listtitle)) {
			Toast.makeText(this, "Deleted from favourites", Toast.LENGTH_SHORT)
					.show();

			// Reloads from the database under the same title the favourites menu item uses, so the
			// deleted row disappears. Unlike that menu item, an emptied table here shows an empty
			// list, not a toast.
			showList("Favourite SMS", loadFavouriteNames());
		} else {
			// On failure the list on screen is left as it was.
			Toast.makeText(this, "Not deleted from favourites",
					Toast.LENGTH_SHORT).show();
		}

	}


	/**
	 * Shares a row: a fixed sign-off is appended after a blank line, and the chooser asks the user
	 * to pick the receiving app each time instead of using a saved default.
	 */
	public void click(View view) {
		int position = listView.getPositionForView(view);
		String listtitle = listView.getItemAtPosition(position).toString()
				+ ("\n\nSent from Smart SMS Android App - https://play.google.com/store/apps/details?id=com.smart.sms.collection.nav");


		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_TEXT, listtitle);
		shareIntent.setType("text/plain");

		startActivity(Intent.createChooser(shareIntent, "Share via"));
	}

	/**
	 * Puts the row text on the system clipboard as a plain-text clip labelled Copied Text,
	 * replacing whatever clip was there before.
	 */
	public void copy_item(View view) {

		int position = listView.getPositionForView(view);
		String listtitle = listView.getItemAtPosition(position).toString();

		// CLIPBOARD_SERVICE is the static Context constant, reached here through the instance.
		ClipboardManager clipboard = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("Copied Text", listtitle);
		clipboard.setPrimaryClip(clip);
		Toast.makeText(this, "SMS copied. Paste it anywhere!",
				Toast.LENGTH_SHORT).show();

	}

	/**
	 * Maps each drawer item id to one string-array resource and a toolbar title, then always
	 * closes the drawer. An id with no case leaves messages and the list unchanged, and returning
	 * true still marks the tapped item as selected.
	 */
	@Override
	public boolean onNavigationItemSelected(MenuItem menuItem) {

		switch (menuItem.getItemId()) {

		// Same array onCreate shows at start-up, but shown through showCategory, so the subtitle
		// is empty.
		case R.id.today:
			messages = getResources().getStringArray(R.array.today);
			showCategory("Anniversary", messages);
			break;

		case R.id.aprilfool:
			messages = getResources().getStringArray(R.array.aprilfool);
			showCategory("April Fool", messages);

			break;
		case R.id.attitude:
			messages = getResources().getStringArray(R.array.attitude);
			showCategory("Attitude", messages);
			break;

		case R.id.beauty:
			messages = getResources().getStringArray(R.array.beauty);
			showCategory("Beauty Tips", messages);
			break;

		case R.id.bestwishes:
			messages = getResources().getStringArray(R.array.bestwishes);
			showCategory("Best Wishes", messages);

			break;

		case R.id.birthday:
			messages = getResources().getStringArray(R.array.birthday);
			showCategory("Birthday", messages);
			break;

		case R.id.breakup:
			messages = getResources().getStringArray(R.array.breakup);
			showCategory("Break Up", messages);
			break;

		case R.id.brother:
			messages = getResources().getStringArray(R.array.brother);
			showCategory("Brother Status", messages);
			break;

		case R.id.cheeckstatus:
			messages = getResources().getStringArray(R.array.cheeckstatus);
			showCategory("Cheat Status", messages);
			break;

		case R.id.childhoodstatus:
			messages = getResources().getStringArray(R.array.childhoodstatus);
			showCategory("Childhood Status", messages);
			break;

		case R.id.classystatus:
			messages = getResources().getStringArray(R.array.classystatus);
			showCategory("Classy Status", messages);
			break;

		case R.id.christmas:
			messages = getResources().getStringArray(R.array.christmas);
			showCategory("Christmas", messages);

			break;

		case R.id.chocolateday:
			messages = getResources().getStringArray(R.array.chocolateday);
			showCategory("Chocolate Day", messages);

			break;

		case R.id.mycomputer:
			messages = getResources().getStringArray(R.array.mycomputer);
			showCategory("Computer", messages);

			break;
		case R.id.condolence:
			messages = getResources().getStringArray(R.array.condolence);
			showCategory("Condolence", messages);

			break;
		case R.id.cool:
			messages = getResources().getStringArray(R.array.cool);
			showCategory("Cool", messages);

			break;

		case R.id.cutestatus:
			messages = getResources().getStringArray(R.array.cutestatus);
			showCategory("Cute Status", messages);
			break;

		case R.id.creativeStatus:
			messages = getResources().getStringArray(R.array.creativeStatus);
			showCategory("Creative Status", messages);
			break;

		// The array name differs from the item id here: the crazyStatus item reads crazySms.
		case R.id.crazyStatus:
			messages = getResources().getStringArray(R.array.crazySms);
			showCategory("Crazy Status", messages);
			break;

		case R.id.coupleStatus:
			messages = getResources().getStringArray(R.array.coupleStatus);
			showCategory("Couple Status", messages);

			break;

		// Here the names swap kinds: the coolSms item reads the coolStatus array, while the cool
		// item above reads cool.
		case R.id.coolSms:
			messages = getResources().getStringArray(R.array.coolStatus);
			showCategory("Cool Status", messages);
			break;

		case R.id.clevertStatus:
			messages = getResources().getStringArray(R.array.clevertStatus);
			showCategory("Clever_Status", messages);
			break;

		case R.id.cricket:
			messages = getResources().getStringArray(R.array.cricket);
			showCategory("Cricket", messages);
			break;

		case R.id.decent:
			messages = getResources().getStringArray(R.array.decent);
			showCategory("Decent", messages);
			break;

		case R.id.diettips:
			messages = getResources().getStringArray(R.array.diettips);
			showCategory("Diet Tips", messages);
			break;

		case R.id.diwali:
			messages = getResources().getStringArray(R.array.diwali);
			showCategory("Diwali", messages);
			break;

		case R.id.dreams:
			messages = getResources().getStringArray(R.array.dreams);
			showCategory("Dreams", messages);
			break;

		case R.id.dushhera:
			messages = getResources().getStringArray(R.array.dushhera);
			showCategory("Dussehra Vijayadasami", messages);

			break;

		case R.id.enoucragement:
			messages = getResources().getStringArray(R.array.enoucragement);
			showCategory("Encouragement", messages);

			break;
		case R.id.enginnering:
			messages = getResources().getStringArray(R.array.enginnering);
			showCategory("Engineering", messages);

			break;
		case R.id.exam:
			messages = getResources().getStringArray(R.array.exam);
			showCategory("Exam", messages);

			break;

		case R.id.facebook:
			messages = getResources().getStringArray(R.array.facebook);
			showCategory("Facebook", messages);

			break;

		case R.id.flirt:
			messages = getResources().getStringArray(R.array.flirt);
			showCategory("Flirt", messages);

			break;

		case R.id.friendship:
			messages = getResources().getStringArray(R.array.friendship);
			showCategory("Friendship", messages);

			break;

		case R.id.funny:
			messages = getResources().getStringArray(R.array.funny);
			showCategory("Funny", messages);

			break;

		case R.id.ganesh:
			messages = getResources().getStringArray(R.array.ganesh);
			showCategory("Ganesh Chaturthi", messages);

			break;

		case R.id.getwellsoon:
			messages = getResources().getStringArray(R.array.getwellsoon);
			showCategory("Get Well Soon", messages);

			break;

		case R.id.evening:
			messages = getResources().getStringArray(R.array.evening);
			showCategory("Good Evening", messages);

			break;

		case R.id.goodmorning:
			messages = getResources().getStringArray(R.array.goodmorning);
			showCategory("Good Morning", messages);

			break;

		case R.id.goodnight:
			messages = getResources().getStringArray(R.array.goodnight);
			showCategory("Good Night", messages);

			break;
		case R.id.gujrati:
			messages = getResources().getStringArray(R.array.gujrati);
			showCategory("Gujarati", messages);

			break;

		case R.id.hallowen:
			messages = getResources().getStringArray(R.array.hallowen);
			showCategory("Hallowen", messages);

			break;

		case R.id.healthtips:
			messages = getResources().getStringArray(R.array.healthtips);
			showCategory("Health Tips", messages);

			break;

		case R.id.heart:
			messages = getResources().getStringArray(R.array.heart);
			showCategory("Heart Touching", messages);

			break;

		case R.id.hindi:
			messages = getResources().getStringArray(R.array.hindi);
			showCategory("Hindi", messages);

			break;

		case R.id.independanceday:
			messages = getResources().getStringArray(R.array.independanceday);
			showCategory("Independence Day", messages);

			break;

		case R.id.inspirational:
			messages = getResources().getStringArray(R.array.inspirational);
			showCategory("Inspirational", messages);

			break;

		case R.id.insult:
			messages = getResources().getStringArray(R.array.insult);
			showCategory("Insult", messages);

			break;

		case R.id.interestingfacts:
			messages = getResources().getStringArray(R.array.interestingfacts);
			showCategory("Intersting Facts", messages);

			break;

		case R.id.interestingquotations:
			messages = getResources().getStringArray(
					R.array.interestingquotations);
			showCategory("Interesting Quotations", messages);

			break;
		// The id uses a capital F but the array is all lowercase inventionfacts.
		case R.id.inventionFacts:
			messages = getResources().getStringArray(R.array.inventionfacts);
			showCategory("Invention Facts", messages);

			break;

		case R.id.kannadasms:
			messages = getResources().getStringArray(R.array.kannadasms);
			showCategory("Kannada SMS", messages);

			break;

		case R.id.life:
			messages = getResources().getStringArray(R.array.life);
			showCategory("Life", messages);

			break;
		case R.id.love:
			messages = getResources().getStringArray(R.array.love);
			showCategory("Love", messages);

			break;

		case R.id.marriage:
			messages = getResources().getStringArray(R.array.marriage);
			showCategory("Marriage", messages);

			break;

		case R.id.missyou:
			messages = getResources().getStringArray(R.array.missyou);
			showCategory("Miss You", messages);

			break;

		case R.id.mothersday:
			messages = getResources().getStringArray(R.array.mothersday);
			showCategory("Mothers Day", messages);

			break;

		case R.id.motivational:
			messages = getResources().getStringArray(R.array.motivational);
			showCategory("Motivational", messages);

			break;

		case R.id.mrbean:
			messages = getResources().getStringArray(R.array.mrbean);
			showCategory("Mr.Bean", messages);

			break;

		case R.id.newyear:
			messages = getResources().getStringArray(R.array.newyear);
			showCategory("New Year", messages);

			break;

		case R.id.onam:
			messages = getResources().getStringArray(R.array.onam);
			showCategory("Onam", messages);

			break;

		case R.id.parents:
			messages = getResources().getStringArray(R.array.parents);
			showCategory("Parent", messages);

			break;

		case R.id.prayer:
			messages = getResources().getStringArray(R.array.prayer);
			showCategory("Prayer", messages);

			break;

		case R.id.problemstatus:
			messages = getResources().getStringArray(R.array.problemstatus);
			showCategory("Problem Status", messages);

			break;

		case R.id.punjabi:
			messages = getResources().getStringArray(R.array.punjabi);
			showCategory("Punjabi", messages);

			break;

		case R.id.rainyday:
			messages = getResources().getStringArray(R.array.rainyday);
			showCategory("Rainy Day", messages);

			break;

		case R.id.rakshabandhan:
			messages = getResources().getStringArray(R.array.rakshabandhan);
			showCategory("Rakshabandan", messages);

			break;

		case R.id.ramadan:
			messages = getResources().getStringArray(R.array.ramadan);
			showCategory("Ramadan", messages);

			break;
		case R.id.reply:
			messages = getResources().getStringArray(R.array.reply);
			showCategory("Reply Me", messages);

			break;
		case R.id.riddles:
			messages = getResources().getStringArray(R.array.riddles);
			showCategory("Riddle", messages);

			break;

		case R.id.santabanta:
			messages = getResources().getStringArray(R.array.santabanta);
			showCategory("Santa Banta", messages);

			break;

		case R.id.sciencefacts:
			messages = getResources().getStringArray(R.array.sciencefacts);
			showCategory("Science Facts", messages);

			break;

		case R.id.shortsms:
			messages = getResources().getStringArray(R.array.shortsms);
			showCategory("Short SMS", messages);

			break;

		case R.id.smile:
			messages = getResources().getStringArray(R.array.smile);
			showCategory("Smile", messages);

			break;

		case R.id.sorry:
			messages = getResources().getStringArray(R.array.sorry);
			showCategory("Sorry", messages);

			break;
		case R.id.status:
			messages = getResources().getStringArray(R.array.status);
			showCategory("Status Messages", messages);

			break;

		case R.id.summer:
			messages = getResources().getStringArray(R.array.summer);
			showCategory("Summer", messages);

			break;

		case R.id.sunday:
			messages = getResources().getStringArray(R.array.sunday);
			showCategory("Sunday", messages);

			break;

		case R.id.tamil:
			messages = getResources().getStringArray(R.array.tamil);
			showCategory("Tamil", messages);

			break;

		case R.id.technologyfacts:
			messages = getResources().getStringArray(R.array.technologyfacts);
			showCategory("Technology Facts", messages);

			break;

		case R.id.teluguasms:
			messages = getResources().getStringArray(R.array.teluguasms);
			showCategory("Telegu SMS", messages);

			break;

		case R.id.thanks:
			messages = getResources().getStringArray(R.array.thanks);
			showCategory("Thanks", messages);

			break;

		case R.id.thought:
			messages = getResources().getStringArray(R.array.thought);
			showCategory("Today's Thought", messages);

			break;

		case R.id.tongueptwister:
			messages = getResources().getStringArray(R.array.tongueptwister);
			showCategory("Tongue Twister", messages);

			break;
		case R.id.urdu:
			messages = getResources().getStringArray(R.array.urdu);
			showCategory("Urdu", messages);

			break;

		case R.id.valentine:
			messages = getResources().getStringArray(R.array.valentine);
			showCategory("Valentine", messages);

			break;

		case R.id.vocabulary:
			messages = getResources().getStringArray(R.array.vocabulary);
			showCategory("Vocabulary", messages);

			break;

		case R.id.wife:
			messages = getResources().getStringArray(R.array.wife);
			showCategory("Wife", messages);

			break;

		case R.id.wisewords:
			messages = getResources().getStringArray(R.array.wisewords);
			showCategory("Wise Words", messages);

			break;

		case R.id.alonestatus:
			messages = getResources().getStringArray(R.array.alonestatus);
			showCategory("Alone Status", messages);

			break;

		case R.id.angerstatus:
			messages = getResources().getStringArray(R.array.angerstatus);
			showCategory("Angry Status", messages);

			break;

		case R.id.awesomestatus:
			messages = getResources().getStringArray(R.array.awesomestatus);
			showCategory("Awesome status", messages);

			break;

		case R.id.beautifulstatus:
			messages = getResources().getStringArray(R.array.beautifulstatus);
			showCategory("Beautiful status", messages);

			break;

		case R.id.beststatus:
			messages = getResources().getStringArray(R.array.beststatus);
			showCategory("Best status", messages);

			break;

		case R.id.bikestatus:
			messages = getResources().getStringArray(R.array.bikestatus);
			showCategory("Bike status", messages);

			break;

		case R.id.boy_status:
			messages = getResources().getStringArray(R.array.boy_status);
			showCategory("Boys status", messages);

			break;

		case R.id.busyStatus:
			messages = getResources().getStringArray(R.array.busyStatus);
			showCategory("Busy status", messages);

			break;

		case R.id.deathstatus:
			messages = getResources().getStringArray(R.array.deathstatus);
			showCategory("Death status", messages);

			break;

		case R.id.emotional_status:
			messages = getResources().getStringArray(R.array.emotional_status);
			showCategory("Emotional Status", messages);

			break;

		}

		// Runs after every branch, including an unmatched id, so any drawer tap closes the drawer.
		DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerLayout.closeDrawer(GravityCompat.START);

		return true;
	}

	/**
	 * Back first closes an open drawer. Only when the drawer is already closed does it show the
	 * rating dialog, and super is never called, so back alone does not leave the activity.
	 */
	@Override
	public void onBackPressed() {

		DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
			drawerLayout.closeDrawer(GravityCompat.START);
		} else {

			final AlertDialog.Builder DialogBox = new AlertDialog.Builder(
					SmartSMSCollectionActivity.this);
			DialogBox.setIcon(android.R.drawable.star_big_on);
			DialogBox.setMessage("Please Rate and Review to improve our app");
			DialogBox.setTitle("Rate and Review");
			DialogBox.setPositiveButton("Rate Now",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							// Opens the app's store page through a market-scheme view intent.
							Intent i = new Intent(Intent.ACTION_VIEW, Uri
									.parse("market://details?id=com.smart.sms.collection.nav"));
							startActivity(i);
						}
					});

			DialogBox.setNegativeButton("Later",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Ends the whole process, not just this activity, so Later both
							// dismisses the dialog and leaves the app.
							System.exit(0);

						}
					});

			DialogBox.show();


		}
	}

	/**
	 * Order matters: setContentView must come before every findViewById, and setSupportActionBar
	 * before showMessages calls getSupportActionBar. smsDatabase is only created at the end, so
	 * nothing earlier in this method may touch the favourites database.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hides the system status bar while this activity's window is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_smssnippet);

		Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
		setSupportActionBar(toolbar);

		// Starts ad SDK setup with the empty onAdsInitialized callback; the banner request below
		// goes out right away without waiting for it.
		MobileAds.initialize(this, SmartSMSCollectionActivity::onAdsInitialized);
		adView = findViewById(R.id.first_banner);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);




		// The anniversary array is the first list shown; the today drawer item selects the same
		// array.
		messages = getResources().getStringArray(R.array.today);
		showMessages(messages);

		DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		// The toggle adds the drawer icon to the toolbar and, once registered as the drawer's
		// listener, keeps that icon in step with the drawer. syncState sets the icon to match the
		// drawer's current state.
		ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
				this, drawerLayout, toolbar, R.string.drawer_open,
				R.string.drawer_close);
		drawerLayout.setDrawerListener(drawerToggle);
		drawerToggle.syncState();

		NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
		navigationView.setNavigationItemSelectedListener(this);

		// Opens the category drawer each time the activity is created, so the choices are in view
		// at once with the anniversary list already behind them.
		drawerLayout.openDrawer(GravityCompat.START);
		// The favourites actions depend on this; creating it last is possible because nothing
		// above reads it.
		smsDatabase = new SmsDatabase(this);


	}

	/**
	 * Returning true makes the inflated main menu visible; the items it defines are handled by id
	 * in onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Handles three toolbar ids and returns true for each; any other id falls through to the
	 * superclass result.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.privacy:
			// Opens the privacy policy page in whichever app handles web links.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/Apps/policy/sms_privacy_policy.html"));
			startActivity(browserIntent);

			return true;

		// Shares a recommendation text with a fixed subject through a chooser; unlike click, it
		// sends no row content.
		case R.id.share:
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT,
					"Smart SMS Collection");
			sendIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"\nLet me recommend you this application\n\n"
									+ "https://play.google.com/store/apps/details?id=com.smart.sms.collection.nav \n\n");

			startActivity(Intent.createChooser(sendIntent, "Share App Link"));

			return true;

		case R.id.favourite_icon:

			// Counts rows first, so an empty table gives a toast and leaves the current list on
			// screen instead of showing an empty favourites list.
			Cursor cursor = smsDatabase.getAllSms();
			int count = cursor.getCount();

			if (count == 0) {
				// The cursor is closed on this early return too.
				cursor.close();
				Toast.makeText(SmartSMSCollectionActivity.this,
						"Nothing found in favourites", Toast.LENGTH_LONG).show();
				return true;

			}

			else {

				// Same NAME-column walk as loadFavouriteNames, done on the already-open cursor so
				// the count check and the read share one query.
				List<String> data = new ArrayList<String>();
				while (cursor.moveToNext()) {
					data.add(cursor.getString(cursor.getColumnIndex("NAME")));

				}
				cursor.close();

				// Shown under the same title Fav_delete reloads with, so deleting from this list
				// keeps the screen consistent.
				showList("Favourite SMS", data.toArray(new String[data.size()]));
				return true;
			}

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}



}
