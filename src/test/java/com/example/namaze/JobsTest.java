/*
 * Runs the app's jobs under Robolectric the way a user reaches them: each test builds the launcher
 * screen, clicks views, and builds whichever activity a click started. It then checks shown text,
 * stored preferences, media player states and dialog items. The helpers share the default
 * SharedPreferences and the static `shown` controller. `next` and the helpers that use it need a
 * click that started an activity just before them. Expected ruling texts are read by XPath from
 * the app's own raw XML files, so screens are compared against their data rather than against
 * copied strings.
 */
package com.example.namaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.VideoView;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

// Each job of the app, from the main menu as a user reaches it, then the rules the jobs rest on.
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	@Before
	public void host() {
		// Every data source reports a 1000 ms duration and no preparation delay, so a screen that
		// sets a sound on a MediaPlayer does not fail for lack of media info in the shadow.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/**
	 * This is the store the screens read and write: the tests set "skin" here before launching and
	 * read counts and sizes back from it.
	 */
	static SharedPreferences pref() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	// the last screen started, so that a test can end it as the framework does after finish()
	static ActivityController<? extends Activity> shown;

	/**
	 * setup() takes the screen through create, start, postCreate, resume and visible. A null
	 * intent, when nothing was started, fails here on getComponent().
	 */
	static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		shown = Robolectric.buildActivity(screen, intent).setup();
		return shown.get();
	}

	/**
	 * Builds the activity that the manifest marks as launcher, with the intent the system would
	 * use.
	 */
	static Activity main() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	static Activity next(Activity from) throws Exception {
		// getNextStartedActivity removes the intent from the shadow's queue, so each started
		// intent can be built only once.
		return start(shadowOf(from).getNextStartedActivity());
	}

	// clicks a view of the screen and builds the screen that the click started
	static Activity open(Activity from, int id) throws Exception {
		from.findViewById(id).performClick();
		return next(from);
	}

	/**
	 * The item click carries no row view and id 0; only the position reaches the list's listener,
	 * and the screen must be a listtemplate.
	 */
	static Activity openRow(Activity list, int position) throws Exception {
		ListView view = ((listtemplate) list).getListView();
		view.performItemClick(null, position, 0);
		return next(list);
	}

	/**
	 * The search starts at the given view, so a root such as the decor view or an included header
	 * picks which copy of a shared id is read.
	 */
	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Headers are includes that share the header_text id, so the text is looked up inside the
	 * header with the given id.
	 */
	static String header(Activity screen, int headerId) {
		return text(screen.findViewById(headerId), R.id.header_text);
	}

	// the lines that listdetail shows
	static String line(Activity detail, int i) {
		// The children of listdetail_rel are TextViews in display order; the tests use index 0 as
		// the title and later indexes as the body.
		return ((TextView) ((LinearLayout) detail.findViewById(R.id.listdetail_rel)).getChildAt(i)).getText().toString();
	}

	/**
	 * The click opens a new AlertDialog, and its items are read from the latest one; the dialog is
	 * left open.
	 */
	static List<CharSequence> choices(Activity screen, int buttonId) {
		screen.findViewById(buttonId).performClick();
		return Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
	}

	static void pick(Activity screen, int buttonId, int item) {
		screen.findViewById(buttonId).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// clickOnItem calls the dialog's item listener as a tap on that row would.
		shadowOf(dialog).clickOnItem(item);
	}

	/**
	 * The path is relative, so the tests must run from the module directory. XPath string
	 * evaluation gives "" when the path matches nothing, which the walk tests use to spot a
	 * missing leaf.
	 */
	static String xml(String raw, String path) throws Exception {
		return XPathFactory.newInstance().newXPath().evaluate(path, DocumentBuilderFactory.newInstance()
				.newDocumentBuilder().parse(new File("src/main/res/raw/" + raw + ".xml")));
	}

	static Dialog dialog() {
		// Used for the app's custom alert layouts, whose buttons are found by id inside the
		// dialog.
		return ShadowDialog.getLatestDialog();
	}

	static void tap(Activity screen, int id, int times) {
		for (int i = 0; i < times; i++)
			screen.findViewById(id).performClick();
	}

	@Test
	public void mainMenuShowsHeaderAndNineButtonsInTheChosenSkin() throws Exception {
		// commit() writes synchronously, so the skin is stored before main() builds the menu. With
		// skin 3, every button below is expected in #000099.
		pref().edit().putInt("skin", 3).commit();
		Activity main = main();
		assertTrue(main instanceof MainActivity);
		assertEquals("آموزش جامع نماز", header(main, R.id.mainmenu_header));
		// The two arrays are parallel: label i belongs to button i.
		int[] buttons = { R.id.mainmenu_btn_namazyomiye, R.id.mainmenu_btn_namazhayedigar, R.id.mainmenu_btn_estefta,
				R.id.mainmenu_btn_etesal, R.id.mainmenu_btn_shakiyat, R.id.mainmenu_btn_zekrshomar,
				R.id.mainmenu_btn_namazqaza, R.id.mainmenu_btn_darbarema, R.id.mainmenu_btn_khoruj };
		String[] labels = { "نماز یومیه", "نمازهای دیگر", "استفتائات رهبری", "اتصال به نماز جماعت", "شکیات",
				"ذکرشمار", "مدیریت نمازهای قضا", "منابع و درباره ما", "تنظیمات" };
		for (int i = 0; i < buttons.length; i++) {
			Button button = (Button) main.findViewById(buttons[i]);
			assertEquals(labels[i], button.getText().toString());
			assertEquals(Color.parseColor("#000099"), button.getCurrentTextColor());
		}
	}

	@Test
	public void dailyPrayerRulingOpensItsPage() throws Exception {
		Activity yomiye = open(main(), R.id.mainmenu_btn_namazyomiye);
		Activity list = open(yomiye, R.id.btn_template_btn_1);
		assertEquals(37, ((listtemplate) list).getListView().getAdapter().getCount());
		// Row position maps to the item of the same number: row 1 shows menu_ahkam/item1.
		Activity page = openRow(list, 1);
		assertEquals("وضو", line(page, 0));
		assertEquals(xml("mytxt", "/root/menu_ahkam/item1/txtr[1]"), line(page, 1));
	}

	@Test
	public void pictureLessonPlaysAndStopsARecitation() throws Exception {
		amuzeshtasviry lesson = (amuzeshtasviry) open(open(main(), R.id.mainmenu_btn_namazyomiye), R.id.btn_template_btn_2);
		assertFalse(text(lesson.getWindow().getDecorView(), R.id.amuzeshtasviry_matn1).isEmpty());
		// Keeps the player made when the screen opened; lesson.mp is replaced on each image click.
		MediaPlayer first = lesson.mp;
		lesson.findViewById(R.id.amuzeshtasviry_img2).performClick();
		// END is the shadow's state after release(), so switching recitations releases the old
		// player before a new one starts.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(lesson.mp.isPlaying());
		MediaPlayer hamd = lesson.mp;
		lesson.findViewById(R.id.amuzeshtasviry_img3).performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(hamd).getState());
		assertTrue(lesson.mp.isPlaying());
		// A second click on the playing image stops it instead of restarting it.
		lesson.findViewById(R.id.amuzeshtasviry_img3).performClick();
		assertFalse(lesson.mp.isPlaying());
		lesson.findViewById(R.id.amuzeshtasviry_img4).performClick();
		lesson.findViewById(R.id.amuzeshtasviry_header).findViewById(R.id.header_home).performClick();
		// Destroying the controller runs onDestroy, after which the current player is expected to
		// be released.
		shown.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(lesson.mp).getState());
	}

	@Test
	public void recitationVideoPlays() throws Exception {
		Activity video = open(open(main(), R.id.mainmenu_btn_namazyomiye), R.id.btn_template_btn_3);
		VideoView view = (VideoView) video.findViewById(R.id.video);
		// The video is addressed as an android.resource URI built from the package and the raw id.
		assertEquals("android.resource://com.example.namaze/" + R.raw.namaz, shadowOf(view).getVideoPath());
		assertTrue(view.isPlaying());
	}

	@Test
	public void otherPrayersOpenTheirPages() throws Exception {
		Activity digar = open(main(), R.id.mainmenu_btn_namazhayedigar);
		assertEquals("نماز غفیله", line(open(digar, R.id.btn_template_btn_1), 0));
		assertEquals("نماز شب", line(open(digar, R.id.btn_template_btn_2), 0));
		assertEquals("نماز عید فطر و قربان", line(open(digar, R.id.btn_template_btn_3), 0));
		assertEquals("نماز آیات", line(open(digar, R.id.btn_template_btn_4), 0));
	}

	@Test
	public void leadersRulingShowsNumberedQuestionAndAnswer() throws Exception {
		// The ruling list has 37 rows; row 3 opens item3.
		Activity list = open(main(), R.id.mainmenu_btn_estefta);
		assertEquals(37, ((listtemplate) list).getListView().getAdapter().getCount());
		Activity page = openRow(list, 3);
		assertEquals(xml("mytxt", "/root/menu_estefta/item3/header"), line(page, 0));
		// The question number is one more than the row position: row 3 is numbered 4.
		assertEquals("مساله 4 :", line(page, 1));
		assertTrue(line(page, 2).startsWith("سوال"));
		assertTrue(line(page, 3).startsWith("جواب"));
	}

	@Test
	public void joiningShowsTheRulingOfTheChosenMoment() throws Exception {
		etesal screen = (etesal) open(main(), R.id.mainmenu_btn_etesal);
		// Before any pick, the screen shows the ruling at
		// namaz_2/rakat_1/vajeb_takbir/ghablaz_takbir.
		assertEquals(xml("etesal", "/root/namaz_2/rakat_1/vajeb_takbir/ghablaz_takbir/hokm"), text(screen.getWindow().getDecorView(), R.id.etesal_hokm_val));
		// Dialog index n selects node namaz_(n+2) and rakat index r selects rakat_(r+1). So picks
		// 2, 2, 1, 2 lead to namaz_4/rakat_3/vajeb_roku/zekr_roku below.
		pick(screen, R.id.etesal_namaz_btn, 2);
		pick(screen, R.id.etesal_rakat_btn, 2);
		pick(screen, R.id.etesal_qesmat_btn, 1);
		pick(screen, R.id.etesal_vazyat_btn, 2);
		String leaf = "/root/namaz_4/rakat_3/vajeb_roku/zekr_roku/";
		assertEquals(xml("etesal", leaf + "hokm"), text(screen.getWindow().getDecorView(), R.id.etesal_hokm_val));
		assertEquals(xml("etesal", leaf + "edame"), text(screen.getWindow().getDecorView(), R.id.etesal_edame_val));
	}

	@Test
	public void doubtShowsItsRuling() throws Exception {
		shakiyat screen = (shakiyat) open(main(), R.id.mainmenu_btn_shakiyat);
		View view = screen.getWindow().getDecorView();
		// The default choice shows the leaf shak_batel/do_rakaat/shomare_rakaatha.
		assertEquals(xml("shakiyat", "/root/shak_batel/do_rakaat/shomare_rakaatha/hokm"), text(view, R.id.shakiyat_hokm_val));
		// Picking kind 2 and part 1, without a state pick, moves the ruling to
		// shake_sahih/harjaye_namaz/beyn_3_4.
		pick(screen, R.id.shakiyat_anva_btn, 2);
		pick(screen, R.id.shakiyat_qesmat_btn, 1);
		assertEquals(xml("shakiyat", "/root/shake_sahih/harjaye_namaz/beyn_3_4/hokm"), text(view, R.id.shakiyat_hokm_val));
	}

	@Test
	public void dhikrVirtueShowsItsArabicShaped() throws Exception {
		Activity zekr = open(main(), R.id.mainmenu_btn_zekrshomar);
		Activity list = open(zekr, R.id.btn_template_btn_1);
		assertEquals(9, ((listtemplate) list).getListView().getAdapter().getCount());
		Activity page = openRow(list, 5);
		assertEquals("سبحان الله", line(page, 0));
		// The Arabic line must equal the reshaped XML text exactly, not only contain it.
		assertEquals(arab.reshapeSentence(xml("mytxt", "/root/menu_khavasazkar/item5/txtarab")), line(page, 1));
		// U+FE70 starts the Arabic presentation forms, so at least one letter was really reshaped.
		assertTrue(line(page, 1).chars().anyMatch(c -> c >= 0xFE70));
	}

	@Test
	public void dhikrCounterCountsToItsNumberSavesAndGoesOn() throws Exception {
		Activity menu = open(main(), R.id.mainmenu_btn_zekrshomar);
		menu.findViewById(R.id.btn_template_btn_2).performClick();
		// Confirming with the number field left empty must start no counter screen.
		dialog().findViewById(R.id.alert1_jadid).performClick();
		dialog().findViewById(R.id.alert2_jadid).performClick();
		assertNull(shadowOf(menu).getNextStartedActivity());
		menu.findViewById(R.id.btn_template_btn_2).performClick();
		dialog().findViewById(R.id.alert1_jadid).performClick();
		((EditText) dialog().findViewById(R.id.alert2_edt)).setText("3");
		dialog().findViewById(R.id.alert2_jadid).performClick();
		zekr_template counter = (zekr_template) next(menu);
		tap(counter, R.id.zekr_template_btn, 2);
		counter.findViewById(R.id.footer_zekr_save).performClick();
		// Save stores the target under zekr_kol and the count so far under zekr_shemorde.
		assertEquals(3, pref().getInt("zekr_kol", 0));
		assertEquals(2, pref().getInt("zekr_shemorde", 0));
		tap(counter, R.id.zekr_template_btn, 2);
		// Four taps in all, yet the count stops at the target of 3 and the sound plays.
		assertEquals("3", text(counter.getWindow().getDecorView(), R.id.zekr_template_tedadkol));
		assertTrue(counter.mp.isPlaying());
		counter.findViewById(R.id.footer_zekr_sefr).performClick();
		assertEquals("0", text(counter.getWindow().getDecorView(), R.id.zekr_template_tedadkol));

		menu.findViewById(R.id.btn_template_btn_2).performClick();
		// The continue choice resumes from the saved prefs. It shows count 2 rather than the later
		// reset to 0, so the reset was not written there.
		dialog().findViewById(R.id.alert1_edame).performClick();
		Activity resumed = next(menu);
		assertEquals("3", text(resumed.getWindow().getDecorView(), R.id.zekr_template_tedad_value));
		assertEquals("2", text(resumed.getWindow().getDecorView(), R.id.zekr_template_tedadkol));
	}

	@Test
	public void tasbihatGoThroughTheirThreeSteps() throws Exception {
		zekr_template counter = (zekr_template) open(open(main(), R.id.mainmenu_btn_zekrshomar), R.id.btn_template_btn_3);
		View view = counter.getWindow().getDecorView();
		assertEquals("الله اکبر", text(view, R.id.zekr_template_namezekr));
		assertEquals("34", text(view, R.id.zekr_template_tedad_value));
		// The first step has a target of 34, so 33 taps only count up.
		tap(counter, R.id.zekr_template_btn, 33);
		assertEquals("33", text(view, R.id.zekr_template_tedadkol));
		// The 34th tap reaches the target and moves at once to the second step, with target 33 and
		// a count of 0.
		tap(counter, R.id.zekr_template_btn, 1);
		assertEquals("الحمدلله", text(view, R.id.zekr_template_namezekr));
		assertEquals("33", text(view, R.id.zekr_template_tedad_value));
		assertEquals("0", text(view, R.id.zekr_template_tedadkol));
		tap(counter, R.id.zekr_template_btn, 33);
		assertEquals("سبحان الله", text(view, R.id.zekr_template_namezekr));
		assertEquals("0", text(view, R.id.zekr_template_tedadkol));
		// In the last step 40 taps stop at 33, and the sound plays at the end.
		tap(counter, R.id.zekr_template_btn, 40);
		assertEquals("33", text(view, R.id.zekr_template_tedadkol));
		assertTrue(counter.mp.isPlaying());
		// Reset goes back to the first step, not just to zero in the current one.
		counter.findViewById(R.id.footer_zekr_sefr).performClick();
		assertEquals("الله اکبر", text(view, R.id.zekr_template_namezekr));
		assertEquals("34", text(view, R.id.zekr_template_tedad_value));
		assertEquals("0", text(view, R.id.zekr_template_tedadkol));
	}

	@Test
	public void weekdayDhikrCountsToAHundred() throws Exception {
		Activity days = open(open(main(), R.id.mainmenu_btn_zekrshomar), R.id.btn_template_btn_4);
		// Seven rows, one per weekday; row 2 opens the counter for its day with a target of 100.
		assertEquals(7, ((listtemplate) days).getListView().getAdapter().getCount());
		zekr_template counter = (zekr_template) openRow(days, 2);
		View view = counter.getWindow().getDecorView();
		assertEquals("ذکر روز دوشنبه", header(counter, R.id.zekr_template_header));
		assertEquals("یا قاضیَ الحاجات", text(view, R.id.zekr_template_namezekr));
		// 99 taps stay below the target, so no sound yet; 101 taps in all stop at 100.
		tap(counter, R.id.zekr_template_btn, 99);
		assertFalse(counter.mp.isPlaying());
		tap(counter, R.id.zekr_template_btn, 2);
		assertEquals("100", text(view, R.id.zekr_template_tedadkol));
		assertTrue(counter.mp.isPlaying());
		counter.findViewById(R.id.zekr_template_header).findViewById(R.id.header_home).performClick();
		shown.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(counter.mp).getState());
	}

	@Test
	public void qazaRulingsOpenPrayerAndFastPages() throws Exception {
		Activity rulings = open(open(main(), R.id.mainmenu_btn_namazqaza), R.id.btn_template_btn_1);
		// Row 0 opens a list of 7 rows, row 1 opens the fasts list, and row 3 of that list opens a
		// page.
		assertEquals(7, ((listtemplate) openRow(rulings, 0)).getListView().getAdapter().getCount());
		Activity fasts = openRow(rulings, 1);
		Activity page = openRow(fasts, 3);
		assertEquals("روزه در مسافرت", line(page, 0));
	}

	/**
	 * On the qaza screen the footer save button opens the alert3 dialog for a name and a
	 * morning-prayer count; alert3_jadid confirms it.
	 */
	static void addPerson(Activity qaza, String name, String sobh) {
		qaza.findViewById(R.id.footer_zekr_save).performClick();
		Dialog alert = dialog();
		((EditText) alert.findViewById(R.id.alert3_edt_name)).setText(name);
		((EditText) alert.findViewById(R.id.alert3_edt_sobh)).setText(sobh);
		alert.findViewById(R.id.alert3_jadid).performClick();
	}

	static Button person(Activity qaza, int i) {
		// Each added person becomes a Button in namazqaza_rel, in order, labeled with the reshaped
		// name.
		return (Button) ((LinearLayout) qaza.findViewById(R.id.namazqaza_rel)).getChildAt(i);
	}

	@Test
	public void qazaManagerKeepsAPersonsCounts() throws Exception {
		Activity qaza = open(open(main(), R.id.mainmenu_btn_namazqaza), R.id.btn_template_btn_3);
		View view = qaza.getWindow().getDecorView();
		addPerson(qaza, "پدر", "5");
		assertEquals(PersianReshape.reshape("پدر"), person(qaza, 0).getText().toString());
		person(qaza, 0).performClick();
		assertEquals("5", text(view, R.id.namazqaza_sobh_kol));
		// Remaining is total minus done: 5 - 2 = 3. Raising the total to 6 gives 4, and lowering
		// done to 1 gives 5.
		tap(qaza, R.id.namazqaza_sobh_up_khande, 2);
		assertEquals("3", text(view, R.id.namazqaza_sobh_baqimande));
		qaza.findViewById(R.id.namazqaza_sobh_up_kol).performClick();
		assertEquals("6", text(view, R.id.namazqaza_sobh_kol));
		assertEquals("4", text(view, R.id.namazqaza_sobh_baqimande));
		qaza.findViewById(R.id.namazqaza_sobh_down_khande).performClick();
		assertEquals("5", text(view, R.id.namazqaza_sobh_baqimande));

		// Reset asks for confirmation; alert1_jadid confirms and removes the selected person.
		qaza.findViewById(R.id.footer_zekr_sefr).performClick();
		dialog().findViewById(R.id.alert1_jadid).performClick();
		assertEquals(0, ((LinearLayout) qaza.findViewById(R.id.namazqaza_rel)).getChildCount());
	}

	@Test
	public void aboutAndSupportPages() throws Exception {
		Activity main = main();
		Activity about = open(main, R.id.mainmenu_btn_darbarema);
		// From the menu button the title is visible. The header's home button on the main menu
		// opens a screen with the same layout, but with the title hidden and different text in
		// txt1.
		assertEquals(View.VISIBLE, about.findViewById(R.id.darbarema_darbarema_titr).getVisibility());
		assertFalse(text(about.getWindow().getDecorView(), R.id.darbarema_manabe_txt3).isEmpty());
		main.findViewById(R.id.mainmenu_header).findViewById(R.id.header_home).performClick();
		Activity support = next(main);
		assertEquals(View.INVISIBLE, support.findViewById(R.id.darbarema_darbarema_titr).getVisibility());
		assertTrue(text(support.getWindow().getDecorView(), R.id.darbarema_manabe_txt1).contains("شماره کارت"));
	}

	@Test
	public void settingsAreSavedAndTheMainMenuReloads() throws Exception {
		Activity main = main();
		main.findViewById(R.id.mainmenu_btn_khoruj).performClick();
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		// The settings screen is started for a result with request code 5.
		assertEquals(5, request.requestCode);
		Activity settings = start(request.intent);
		settings.findViewById(R.id.radio4).performClick();
		settings.findViewById(R.id.radio3).performClick();
		settings.findViewById(R.id.radio10).performClick();
		// The three clicks store skin 3, font 3 and scr 2.
		assertEquals(3, pref().getInt("skin", 0));
		assertEquals(3, pref().getInt("font", 0));
		assertEquals(2, pref().getInt("scr", 0));
		// Clicking the radios started a fresh settings screen, which shows radio4 as checked.
		Activity reopened = next(settings);
		assertTrue(((RadioButton) reopened.findViewById(R.id.radio4)).isChecked());
		// Back on the settings screen sets RESULT_OK.
		reopened.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Activity.RESULT_OK, shadowOf(reopened).getResultCode());
		// the framework hands the settings' result back to the main menu
		((MainActivity) main).onActivityResult(request.requestCode, shadowOf(reopened).getResultCode(), shadowOf(reopened).getResultIntent());
		// On that result the main menu finishes and starts a new copy of itself, which shows the
		// new skin and does not keep the screen on.
		assertTrue(main.isFinishing());
		Activity reloaded = next(main);
		assertEquals(Color.parseColor("#000099"), ((Button) reloaded.findViewById(R.id.mainmenu_btn_etesal)).getCurrentTextColor());
		assertFalse(reloaded.findViewById(R.id.linmainmenu).getKeepScreenOn());
	}

	@Test
	public void headerGoesHomeToSettingsAndResizesItsOwnScreen() throws Exception {
		Activity menu = open(main(), R.id.mainmenu_btn_namazyomiye);
		View header = menu.findViewById(R.id.btn_template_header);
		float size = ((Button) menu.findViewById(R.id.btn_template_btn_1)).getTextSize();
		// Each header click steps this screen's own size key by one and resizes its buttons at
		// once.
		header.findViewById(R.id.header_larger).performClick();
		assertEquals(1, pref().getInt("btn_template_size", 0));
		assertTrue(((Button) menu.findViewById(R.id.btn_template_btn_1)).getTextSize() > size);
		header.findViewById(R.id.header_smaller).performClick();
		header.findViewById(R.id.header_smaller).performClick();
		assertEquals(-1, pref().getInt("btn_template_size", 0));
		// Only btn_template_size changes; the main menu's size key stays at its default.
		assertEquals(0, pref().getInt("mainactivity_size", 0));
		header.findViewById(R.id.header_home).performClick();
		Intent home = shadowOf(menu).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// Home goes to MainActivity with FLAG_ACTIVITY_CLEAR_TOP set.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		header.findViewById(R.id.header_setting).performClick();
		assertTrue(next(menu) instanceof tanzimat);
	}

	@Test
	public void everyScreenOpensInEachSkin() throws Exception {
		for (int skin = 1; skin <= 3; skin++) {
			pref().edit().putInt("skin", skin).commit();
			Activity main = main();
			Activity yomiye = open(main, R.id.mainmenu_btn_namazyomiye);
			openRow(open(yomiye, R.id.btn_template_btn_1), 0);
			open(yomiye, R.id.btn_template_btn_2);
			open(yomiye, R.id.btn_template_btn_3);
			// All of these are opened from the same main; each click's intent is built before the
			// next click.
			for (int button : new int[] { R.id.mainmenu_btn_etesal, R.id.mainmenu_btn_shakiyat, R.id.mainmenu_btn_darbarema, R.id.mainmenu_btn_khoruj })
				open(main, button);
			Activity zekr = open(main, R.id.mainmenu_btn_zekrshomar);
			openRow(open(zekr, R.id.btn_template_btn_4), 0);
			open(zekr, R.id.btn_template_btn_3);
			Activity qaza = open(open(main, R.id.mainmenu_btn_namazqaza), R.id.btn_template_btn_3);
			addPerson(qaza, "Ali", "1");
			person(qaza, 0).performClick();
		}
	}

	@Test
	public void etesalDialogsOfferEachPartItsStatesAndEveryChoiceItsRuling() throws Exception {
		etesal screen = (etesal) open(main(), R.id.mainmenu_btn_etesal);
		View view = screen.getWindow().getDecorView();
		// The default prayer offers two rakats.
		assertEquals(Arrays.asList("رکعت اول", "رکعت دوم"), choices(screen, R.id.etesal_rakat_btn));
		int leaves = 0;
		for (int n = 0; n < 3; n++) {
			pick(screen, R.id.etesal_namaz_btn, n);
			int rakats = choices(screen, R.id.etesal_rakat_btn).size();
			// Prayer n offers n + 2 rakats, from 2 for index 0 up to 4 for index 2.
			assertEquals(n + 2, rakats);
			for (int r = 0; r < rakats; r++) {
				pick(screen, R.id.etesal_rakat_btn, r);
				List<CharSequence> parts = choices(screen, R.id.etesal_qesmat_btn);
				for (int q = 0; q < parts.size(); q++) {
					pick(screen, R.id.etesal_qesmat_btn, q);
					List<CharSequence> states = choices(screen, R.id.etesal_vazyat_btn);
					for (int v = 0; v < states.size(); v++) {
						pick(screen, R.id.etesal_vazyat_btn, v);
						// title1 to title4 hold the node names of the current pick, so they spell
						// the XML path of its leaf.
						String leaf = "/root/" + screen.title1 + "/" + screen.title2 + "/" + screen.title3 + "/" + screen.title4 + "/";
						// The picked dialog label must equal vazyat_arr at vazyat_ind, so the
						// dialog items and the array share their order.
						assertEquals(screen.vazyat_arr[screen.vazyat_ind], states.get(v));
						// An empty string means the path matched no node.
						assertNotEquals("", xml("etesal", leaf + "hokm"));
						assertEquals(xml("etesal", leaf + "hokm"), text(view, R.id.etesal_hokm_val));
						assertEquals(xml("etesal", leaf + "edame"), text(view, R.id.etesal_edame_val));
						leaves++;
					}
				}
			}
		}
		// Every prayer, rakat, part and state together give 104 leaves.
		assertEquals(104, leaves);
		pick(screen, R.id.etesal_namaz_btn, 2);
		pick(screen, R.id.etesal_rakat_btn, 2);
		assertEquals(Arrays.asList("تسبیحات", "رکوع", "سجده"), choices(screen, R.id.etesal_qesmat_btn));
		// After a rakat is picked, the part button shows that rakat's first part.
		assertEquals("تسبیحات", ((Button) screen.findViewById(R.id.etesal_qesmat_btn)).getText().toString());
		assertEquals(Arrays.asList("اول تسبیحات اربعه", "وسط تسبیحات اربعه", "آخر تسبیحات اربعه"), choices(screen, R.id.etesal_vazyat_btn));
	}

	@Test
	public void shakiyatDialogsOfferEachKindItsPartsAndEveryChoiceItsRuling() throws Exception {
		shakiyat screen = (shakiyat) open(main(), R.id.mainmenu_btn_shakiyat);
		View view = screen.getWindow().getDecorView();
		int leaves = 0;
		for (int k = 0; k < 3; k++) {
			pick(screen, R.id.shakiyat_anva_btn, k);
			List<CharSequence> parts = choices(screen, R.id.shakiyat_qesmat_btn);
			for (int q = 0; q < parts.size(); q++) {
				pick(screen, R.id.shakiyat_qesmat_btn, q);
				// Kind 1 has no state choice: its state button is invisible and each of its parts
				// has a single leaf.
				int states = k == 1 ? 1 : choices(screen, R.id.shakiyat_vazyat_btn).size();
				assertEquals(k == 1 ? View.INVISIBLE : View.VISIBLE, screen.findViewById(R.id.shakiyat_vazyat_btn).getVisibility());
				for (int v = 0; v < states; v++) {
					if (k != 1)
						pick(screen, R.id.shakiyat_vazyat_btn, v);
					// For every kind the leaf is three nodes deep, with hokm under the third.
					String leaf = "/root/" + screen.title1 + "/" + screen.title2 + "/" + screen.title3 + "/hokm";
					assertNotEquals("", xml("shakiyat", leaf));
					assertEquals(xml("shakiyat", leaf), text(view, R.id.shakiyat_hokm_val));
					leaves++;
				}
			}
		}
		// All kinds together give 23 leaves.
		assertEquals(23, leaves);
		pick(screen, R.id.shakiyat_anva_btn, 0);
		pick(screen, R.id.shakiyat_qesmat_btn, 2);
		assertEquals(6, choices(screen, R.id.shakiyat_vazyat_btn).size());
		// Kind 0, part 2 offers six states and shows the edame field.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.shakiyat_edame_val).getVisibility());
	}

	@Test
	public void qazaCountsStayWithinTheirBoundsAndEmptyInputsAreHandled() throws Exception {
		Activity qaza = open(open(main(), R.id.mainmenu_btn_namazqaza), R.id.btn_template_btn_3);
		View view = qaza.getWindow().getDecorView();
		// With no person selected, reset only shows a toast.
		qaza.findViewById(R.id.footer_zekr_sefr).performClick();
		assertEquals("کاربری انتخاب نشده است", ShadowToast.getTextOfLatestToast());
		// An empty name adds no person.
		addPerson(qaza, "", "4");
		assertEquals(0, ((LinearLayout) qaza.findViewById(R.id.namazqaza_rel)).getChildCount());
		// A blank count is rejected with a toast.
		addPerson(qaza, "Reza", "  ");
		assertEquals("خطا", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((LinearLayout) qaza.findViewById(R.id.namazqaza_rel)).getChildCount());
		// An empty count is accepted and taken as 0.
		addPerson(qaza, "Ali", "");
		person(qaza, 0).performClick();
		assertEquals("0", text(view, R.id.namazqaza_sobh_kol));
		assertEquals("0", text(view, R.id.namazqaza_zohr_kol));
		// The total does not go below 0.
		qaza.findViewById(R.id.namazqaza_sobh_down_kol).performClick();
		assertEquals("0", text(view, R.id.namazqaza_sobh_kol));
		tap(qaza, R.id.namazqaza_sobh_up_kol, 2);
		// Done stops at the total of 2, so remaining is 0 rather than -1.
		tap(qaza, R.id.namazqaza_sobh_up_khande, 3);
		assertEquals("0", text(view, R.id.namazqaza_sobh_baqimande));
		// The total does not go below done, so it stays at 2.
		qaza.findViewById(R.id.namazqaza_sobh_down_kol).performClick();
		assertEquals("2", text(view, R.id.namazqaza_sobh_kol));
		assertEquals("0", text(view, R.id.namazqaza_sobh_baqimande));
		// Done stops at 0, so three taps from 2 leave 2 remaining.
		tap(qaza, R.id.namazqaza_sobh_down_khande, 3);
		assertEquals("2", text(view, R.id.namazqaza_sobh_baqimande));
		qaza.findViewById(R.id.footer_zekr_sefr).performClick();
		// alert1_edame cancels the deletion, so the person stays.
		dialog().findViewById(R.id.alert1_edame).performClick();
		assertEquals(1, ((LinearLayout) qaza.findViewById(R.id.namazqaza_rel)).getChildCount());
	}

	@Test
	public void settingsChangeIsAppliedByOtherScreens() throws Exception {
		// Here settings is opened by a plain click; only the stored prefs matter, since every
		// later screen is built from a fresh main().
		Activity settings = open(main(), R.id.mainmenu_btn_khoruj);
		settings.findViewById(R.id.radio4).performClick();
		settings.findViewById(R.id.radio10).performClick();
		Activity etesal = open(main(), R.id.mainmenu_btn_etesal);
		assertFalse(etesal.findViewById(R.id.etesal_mainrel).getKeepScreenOn());
		listtemplate list = (listtemplate) open(main(), R.id.mainmenu_btn_estefta);
		// Builds the first row directly from the adapter to read the text color it applies.
		View row = list.getListAdapter().getView(0, null, list.getListView());
		assertEquals(Color.parseColor("#000099"), ((TextView) row.findViewById(R.id.row_txt)).getCurrentTextColor());
	}
}
