/*
 * A settings screen that loads three integer preferences ("font", "skin", "scr") from the default
 * SharedPreferences and shows them as checked radio buttons, a typeface, background drawables and
 * a keep-screen-on flag. Each radio click commits one new value, then finishes and restarts this
 * activity with its own intent so onCreate reapplies everything from the stored values. A separate
 * "tanzimat_size" preference holds a signed offset that drawSize adds to a base text size. The
 * larger and smaller buttons change it in place without a restart. The header buttons go home or
 * reopen this screen, and Back returns RESULT_OK.
 */
package com.example.namaze;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class tanzimat extends Activity {

	private TextView font_titr, skin_titr, scr_titr;
	private RadioButton font_nazanin, font_yekan, font_compset, skin1, skin2, skin3, bale, kheyr;

	/**
	 * One preferences object and one editor, both set in onCreate and shared by every click
	 * listener; commit() writes synchronously, so a restarted instance reads the new value.
	 */
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	/**
	 * Asset file names; onCreate prefixes them with "font/", and the stored "font" values 1, 2 and
	 * 3 select fonts1, fonts2 and fonts3.
	 */
	public String fonts1 = "B Nazanin+ Bold.ttf";
	public String fonts2 = "Yekan.ttf";
	public String fonts3 = "BCompset.ttf";

	/**
	 * Last offset read or written by the larger/smaller listeners; drawSize ignores it and rereads
	 * the preference.
	 */
	int mysize;

	/**
	 * These defaults match the getInt defaults but are overwritten in onCreate before any use.
	 */
	int mfont = 2;

	int mskin = 1;
	int mscr = 1;

	/**
	 * Base text size in sp, computed near the end of onCreate; it stays 0 until then.
	 */
	float curElementSize = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tanzimat);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// PORTRAIT

		// face starts as fonts1, so a stored "font" value outside 1..3 falls back to it, while the
		// header always uses fonts2.
		Typeface face = Typeface.createFromAsset(getAssets(), "font/" + fonts1);
		Typeface header_face = Typeface.createFromAsset(getAssets(), "font/" + fonts2);

		pref = PreferenceManager.getDefaultSharedPreferences(this);
		editor = pref.edit();

		mfont = pref.getInt("font", 2);
		mskin = pref.getInt("skin", 1);
		mscr = pref.getInt("scr", 1);

		font_titr = (TextView) findViewById(R.id.tanzimat_font);
		skin_titr = (TextView) findViewById(R.id.tanzimat_skin);
		scr_titr = (TextView) findViewById(R.id.tanzimat_scr);

		font_nazanin = (RadioButton) findViewById(R.id.radio1);
		font_yekan = (RadioButton) findViewById(R.id.radio2);
		font_compset = (RadioButton) findViewById(R.id.radio3);
		skin1 = (RadioButton) findViewById(R.id.radio8);
		skin2 = (RadioButton) findViewById(R.id.radio5);
		skin3 = (RadioButton) findViewById(R.id.radio4);

		bale = (RadioButton) findViewById(R.id.radio9);
		kheyr = (RadioButton) findViewById(R.id.radio10);

		// Only values 1..3 check a button; any other value leaves all three font buttons in their
		// layout state.
		if (mfont == 1) {
			font_nazanin.setChecked(true);
			font_yekan.setChecked(false);
			font_compset.setChecked(false);
			face = Typeface.createFromAsset(getAssets(), "font/" + fonts1);
		} else if (mfont == 2) {

			font_nazanin.setChecked(false);
			font_yekan.setChecked(true);
			font_compset.setChecked(false);
			face = Typeface.createFromAsset(getAssets(), "font/" + fonts2);

		} else if (mfont == 3) {
			font_nazanin.setChecked(false);
			font_yekan.setChecked(false);
			font_compset.setChecked(true);
			face = Typeface.createFromAsset(getAssets(), "font/" + fonts3);
		}

		// The other two buttons are unchecked by hand, the choice is committed before finish(),
		// and startActivity(getIntent()) relaunches the screen so the new typeface is applied by
		// onCreate.
		font_nazanin.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				font_yekan.setChecked(false);
				font_compset.setChecked(false);

				editor.putInt("font", 1);
				editor.commit();

				finish();

				/* reload */
				startActivity(getIntent());

			}
		});

		font_yekan.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				font_nazanin.setChecked(false);
				font_compset.setChecked(false);

				editor.putInt("font", 2);
				editor.commit();

				finish();

				/* reload */
				startActivity(getIntent());

			}
		});

		font_compset.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				font_nazanin.setChecked(false);
				font_yekan.setChecked(false);

				editor.putInt("font", 3);
				editor.commit();

				finish();

				/* reload */
				startActivity(getIntent());

			}
		});

		// Applied after the selection block so the typeface matches the stored font choice.
		font_titr.setTypeface(face);
		skin_titr.setTypeface(face);
		scr_titr.setTypeface(face);
		font_nazanin.setTypeface(face);
		font_yekan.setTypeface(face);
		skin1.setTypeface(face);
		skin2.setTypeface(face);
		skin3.setTypeface(face);
		font_compset.setTypeface(face);

		bale.setTypeface(face);
		kheyr.setTypeface(face);

		// On API 11 and later the raw strings are set; older versions pass each string through
		// PersianReshape.reshape first.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

			font_titr.setText("فونت");
			skin_titr.setText("پوسته");
			scr_titr.setText("روشن ماندن صفحه نمایش");
			skin1.setText("پوسته یک");
			skin2.setText("پوسته دو");
			skin3.setText("پوسته سه");
			font_nazanin.setText("نازنین");
			font_yekan.setText("یکان");
			font_compset.setText("کامپست");

			bale.setText("بله");
			kheyr.setText("خیر");
		} else {

			font_titr.setText(PersianReshape.reshape("فونت"));
			skin_titr.setText(PersianReshape.reshape("پوسته"));
			scr_titr.setText(PersianReshape.reshape("روشن ماندن صفحه نمایش"));
			skin1.setText(PersianReshape.reshape("پوسته یک"));
			skin2.setText(PersianReshape.reshape("پوسته دو"));
			skin3.setText(PersianReshape.reshape("پوسته سه"));
			font_nazanin.setText(PersianReshape.reshape("نازنین"));
			font_yekan.setText(PersianReshape.reshape("یکان"));
			font_compset.setText(PersianReshape.reshape("کامپست"));
			bale.setText(PersianReshape.reshape("بله"));
			kheyr.setText(PersianReshape.reshape("خیر"));
		}

		// Same commit-then-restart pattern as the font buttons, storing skin 1, 2 or 3.
		skin1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				skin2.setChecked(false);
				skin3.setChecked(false);
				editor.putInt("skin", 1);
				editor.commit();

				finish();

				/* reload */
				startActivity(getIntent());
			}
		});
		skin2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				skin1.setChecked(false);
				skin3.setChecked(false);
				editor.putInt("skin", 2);
				editor.commit();

				finish();

				/* reload */
				startActivity(getIntent());
			}
		});
		skin3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				skin1.setChecked(false);
				skin2.setChecked(false);
				editor.putInt("skin", 3);
				editor.commit();

				finish();

				/* reload */
				startActivity(getIntent());
			}
		});

		// Yes stores scr 1 and No stores scr 2, which the mscr block below turns into
		// keep-screen-on true or false.
		bale.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				kheyr.setChecked(false);
				editor.putInt("scr", 1);
				editor.commit();

				finish();

				/* reload */
				startActivity(getIntent());
			}
		});
		kheyr.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bale.setChecked(false);
				editor.putInt("scr", 2);
				editor.commit();

				finish();

				/* reload */
				startActivity(getIntent());
			}
		});

		RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.tanzimat_header);
		RelativeLayout footerLayout = (RelativeLayout) findViewById(R.id.tanzimat_footer);

		// Skins 1 and 2 share the content_row_split1 row dividers and skin 3 uses
		// content_row_split3; an unknown value keeps the layout's own backgrounds.
		if (mskin == 1) {
			skin1.setChecked(true);
			skin2.setChecked(false);
			skin3.setChecked(false);

			findViewById(R.id.lintanzimat).setBackgroundResource(R.drawable.bg1);
			headerLayout.setBackgroundResource(R.drawable.header1);
			footerLayout.setBackgroundResource(R.drawable.footer1);
			((ImageView) findViewById(R.id.tanzimat_row_div1)).setImageResource(R.layout.content_row_split1);
			((ImageView) findViewById(R.id.tanzimat_row_div3)).setImageResource(R.layout.content_row_split1);
			((ImageView) findViewById(R.id.tanzimat_row_div5)).setImageResource(R.layout.content_row_split1);
		} else if (mskin == 2) {
			skin1.setChecked(false);
			skin2.setChecked(true);
			skin3.setChecked(false);

			findViewById(R.id.lintanzimat).setBackgroundResource(R.drawable.bg2);
			headerLayout.setBackgroundResource(R.drawable.header2);
			footerLayout.setBackgroundResource(R.drawable.footer2);
			((ImageView) findViewById(R.id.tanzimat_row_div1)).setImageResource(R.layout.content_row_split1);
			((ImageView) findViewById(R.id.tanzimat_row_div3)).setImageResource(R.layout.content_row_split1);
			((ImageView) findViewById(R.id.tanzimat_row_div5)).setImageResource(R.layout.content_row_split1);
		} else if (mskin == 3) {
			skin1.setChecked(false);
			skin2.setChecked(false);
			skin3.setChecked(true);

			findViewById(R.id.lintanzimat).setBackgroundResource(R.drawable.bg3);
			headerLayout.setBackgroundResource(R.drawable.header3);
			footerLayout.setBackgroundResource(R.drawable.footer3);
			((ImageView) findViewById(R.id.tanzimat_row_div1)).setImageResource(R.layout.content_row_split3);
			((ImageView) findViewById(R.id.tanzimat_row_div3)).setImageResource(R.layout.content_row_split3);
			((ImageView) findViewById(R.id.tanzimat_row_div5)).setImageResource(R.layout.content_row_split3);
		}

		// Keep-screen-on is set on the root view, so it holds only while this screen is shown;
		// other values leave the view's default.
		if (mscr == 1) {
			bale.setChecked(true);
			kheyr.setChecked(false);

			findViewById(R.id.lintanzimat).setKeepScreenOn(true);
		} else if (mscr == 2) {
			bale.setChecked(false);
			kheyr.setChecked(true);
			findViewById(R.id.lintanzimat).setKeepScreenOn(false);
		}

		// These views are looked up inside the header layout rather than the whole content view.
		ImageView home = (ImageView) headerLayout.findViewById(R.id.header_home);
		ImageView larger = (ImageView) headerLayout.findViewById(R.id.header_larger);
		ImageView smaller = (ImageView) headerLayout.findViewById(R.id.header_smaller);
		ImageView sett = (ImageView) headerLayout.findViewById(R.id.header_setting);

		TextView txt_header = (TextView) headerLayout.findViewById(R.id.header_text);
		txt_header.setTypeface(header_face);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			txt_header.setText("تنظیمات");
		} else {
			txt_header.setText(PersianReshape.reshape("تنظیمات"));
		}

		// CLEAR_TOP brings back an existing MainActivity and closes the activities above it, then
		// this screen finishes.
		home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();

			}
		});
		// Starts a fresh instance of this screen with no flags and finishes the current one.
		sett.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent myint = new Intent(getApplicationContext(), tanzimat.class);
				startActivity(myint);
				finish();
			}
		});

		// The offset is read from preferences, not from mysize, and has no bound: from a stored 0,
		// two presses store 2, and drawSize then adds 2 sp.
		larger.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mysize = pref.getInt("tanzimat_size", 0);
				mysize++;

				editor.putInt("tanzimat_size", mysize);
				editor.commit();

				drawSize();
			}
		});
		// Mirror of larger; the offset can go negative, for example 0 becomes -1 after one press.
		smaller.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mysize = pref.getInt("tanzimat_size", 0);
				mysize--;

				editor.putInt("tanzimat_size", mysize);
				editor.commit();

				drawSize();
			}
		});

		// The dimension in pixels is cast to int, which truncates it, and then converted to sp.
		// This must run before drawSize, or the base size would still be 0.
		curElementSize = pixelsToSp(getApplicationContext(), (int) getResources().getDimension(R.dimen.amuzeshtasviry_textsize));

		drawSize();
	}

	/**
	 * Divides by the font-scaled density, for example 42 px at scaledDensity 3.0 gives 14 sp.
	 */
	public static float pixelsToSp(Context context, float px) {
		float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		return px / scaledDensity;
	}

	/**
	 * setTextSize(float) takes sp, so each of the eleven settings views gets base plus offset, for
	 * example 14 + 2 = 16 sp; the header text is not resized.
	 */
	public void drawSize() {

		int cursize = pref.getInt("tanzimat_size", 0);

		font_compset.setTextSize(curElementSize + cursize);
		font_nazanin.setTextSize(curElementSize + cursize);
		font_titr.setTextSize(curElementSize + cursize);
		font_yekan.setTextSize(curElementSize + cursize);

		skin1.setTextSize(curElementSize + cursize);
		skin2.setTextSize(curElementSize + cursize);
		skin3.setTextSize(curElementSize + cursize);
		skin_titr.setTextSize(curElementSize + cursize);

		scr_titr.setTextSize(curElementSize + cursize);
		bale.setTextSize(curElementSize + cursize);
		kheyr.setTextSize(curElementSize + cursize);

	}

	/**
	 * Back is consumed: it sets RESULT_OK with an empty intent, finishes and returns true, while
	 * other keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			setResult(Activity.RESULT_OK, intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
