/*
 * A menu screen whose four buttons change label and target according to the "index" intent extra
 * (1 to 4), styled from the stored "skin" and "font" preferences. onCreate loads the header and
 * footer, wires the header controls for home, settings and text size, and registers the four
 * button listeners. Only then does it read index and call one create method to set the labels. The
 * listeners branch on the index field when clicked, so they all follow that one value. Text size
 * is a base size in sp plus a signed offset kept under "btn_template_size", and drawSize applies
 * it to all four buttons.
 */
package com.example.namaze;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class btn_template extends Activity{
		TextView txt_header;
		/**
		 * Asset file names, loaded from the "font/" asset folder; the "font" preference value 1, 2
		 * or 3 selects one of these three for the button text.
		 */
		public  String fonts1 = "B Nazanin+ Bold.ttf";
		public  String fonts2 = "Yekan.ttf";
		public  String fonts3 = "BCompset.ttf";
		/**
		 * Stays 0 until onCreate reads the intent extra; every button listener compares against it
		 * at click time.
		 */
		int index = 0;
		/**
		 * Initial values match the defaults used when reading the "font" and "skin" preferences.
		 */
		int mfont = 2 ;
		int mskin = 1 ;
		Button item1_btn,item2_btn,item3_btn,item4_btn;
		SharedPreferences pref;
		SharedPreferences.Editor editor;
		/**
		 * Holds the last offset written by the larger/smaller handlers; drawSize reads the
		 * preference rather than this field.
		 */
		int mysize;
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.btn_template);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			// fonts1 is the fallback for button text when the stored font is outside 1 to 3; the
			// header always uses fonts2.
			Typeface face = Typeface.createFromAsset(getAssets(),"font/" + fonts1);
			Typeface header_face = Typeface.createFromAsset(getAssets(),"font/" + fonts2);
			pref = PreferenceManager
					.getDefaultSharedPreferences(btn_template.this);
			editor = pref.edit();

			// Skin and font are read before any styling, because the background, header and footer
			// drawables below and the button colours later all depend on them.
			mfont = pref.getInt("font", 2);
			mskin = pref.getInt("skin", 1);
			if (mfont == 1) {
				face = Typeface.createFromAsset(getAssets(),
						"font/" + fonts1);
			} else if (mfont == 2) {
				face = Typeface.createFromAsset(getAssets(),
						"font/" + fonts2);
			} else if (mfont == 3) {
				face = Typeface.createFromAsset(getAssets(),
						"font/" + fonts3);
			}
			// The "scr" preference defaults to 1, so the screen stays on unless the value was
			// stored as something else.
			int scr = pref.getInt("scr", 1);
			if (scr == 1) {
				findViewById(R.id.linbtntemplate).setKeepScreenOn(true);
			} else {
				findViewById(R.id.linbtntemplate).setKeepScreenOn(false);
			}
			RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.btn_template_header);
		    RelativeLayout footerLayout = (RelativeLayout) findViewById(R.id.btn_template_footer);
		    // A skin value other than 1, 2 or 3 applies no drawable, so the layout's own
		    // backgrounds remain.
		    if(mskin == 1)
		    {
		    	findViewById(R.id.linbtntemplate).setBackgroundResource(R.drawable.bg1);
		    	headerLayout.setBackgroundResource(R.drawable.header1);
		    	footerLayout.setBackgroundResource(R.drawable.footer1);	
		    }
			else if (mskin == 2)
			{
				findViewById(R.id.linbtntemplate).setBackgroundResource(R.drawable.bg2);
				headerLayout.setBackgroundResource(R.drawable.header2);
				footerLayout.setBackgroundResource(R.drawable.footer2);									
			}
			else if(mskin == 3)
			{
				findViewById(R.id.linbtntemplate).setBackgroundResource(R.drawable.bg3);
				headerLayout.setBackgroundResource(R.drawable.header3);
				footerLayout.setBackgroundResource(R.drawable.footer3);	
				
			}   

			
			ImageView home = (ImageView) headerLayout.findViewById(R.id.header_home);
			ImageView larger = (ImageView) headerLayout.findViewById(R.id.header_larger);
			ImageView smaller = (ImageView) headerLayout.findViewById(R.id.header_smaller);
			ImageView sett = (ImageView) headerLayout.findViewById(R.id.header_setting);
			// This local, not the field of the same name, is the view given the header typeface
			// here.
			TextView txt_header = (TextView) headerLayout.findViewById(R.id.header_text);
			txt_header.setTypeface(header_face);
			home.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent myint = new Intent(getApplicationContext(),
							MainActivity.class);
					// CLEAR_TOP removes the activities above an existing MainActivity in the task,
					// and finish() then closes this screen.
					myint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(myint);
					finish();
				}
			});
			sett.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent myint1 = new Intent(getApplicationContext(),
							tanzimat.class);
					startActivity(myint1);
					finish();
				}
			});
			// Each press re-reads the stored offset, adds one and commits it before redrawing. For
			// example, a stored 2 becomes 3, and with a base of 18 sp the buttons become 21 sp.
			larger.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					mysize = pref.getInt("btn_template_size", 0);
					mysize++;
					editor.putInt("btn_template_size", mysize);
					// commit() updates the preferences before returning, so drawSize, which reads
					// the preference, sees the new value right away.
					editor.commit();
					drawSize();
				}
			});
			// Mirrors the larger handler with a decrement. The offset is signed, and no limit is
			// applied here.
			smaller.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					mysize = pref.getInt("btn_template_size", 0);
					mysize--;
					editor.putInt("btn_template_size", mysize);
					editor.commit();
					drawSize();
				}
			});
			item1_btn = (Button) findViewById(R.id.btn_template_btn_1);
			item2_btn = (Button) findViewById(R.id.btn_template_btn_2);
			item3_btn = (Button) findViewById(R.id.btn_template_btn_3);
			item4_btn = (Button) findViewById(R.id.btn_template_btn_4);
			// Targets by index: 1 opens listtemplate with index 1, 2 opens listdetail for "item0",
			// 3 opens listtemplate with 3, and 4 opens listtemplate with 5.
			item1_btn.setOnClickListener(new OnClickListener()
			{
				public void onClick(View arg0) {
					if(index == 1)
					{
						Intent myint = new Intent(getApplicationContext(),listtemplate.class);
						myint.putExtra("index", 1);
						startActivity(myint);
					}
					if(index == 2)
					{
						Intent detailint = new Intent(getApplicationContext(),listdetail.class);
						detailint.putExtra("onvan", "menu_namazdigar");
						detailint.putExtra("title", "item0");
						startActivity(detailint);					
					}
					if(index == 3)
					{
						Intent myint = new Intent(getApplicationContext(),listtemplate.class);
						myint.putExtra("index", 3);
						startActivity(myint);
					}
					if(index == 4)
					{
						Intent myint = new Intent(getApplicationContext(),listtemplate.class);
						// For index 4 this button passes 5, not 4, to listtemplate; 4 is what
						// item4 sends for index 3.
						myint.putExtra("index", 5);
						startActivity(myint);
					}


				}				
			});
			// Has no branch for index 4, so a press there does nothing.
			item2_btn.setOnClickListener(new OnClickListener()
			{
				public void onClick(View arg0) {
					if(index == 1)
					{
						Intent myint = new Intent(getApplicationContext(),amuzeshtasviry.class);
						startActivity(myint);
					}
					if(index == 2)
					{
						Intent detailint = new Intent(getApplicationContext(),listdetail.class);
						detailint.putExtra("onvan", "menu_namazdigar");
						detailint.putExtra("title", "item3");
						startActivity(detailint);					
					}
					if(index == 3)
					{
						// For index 3 this opens the continue-or-new choice instead of starting an
						// activity directly.
						setAlert1();					
					}


				}				
			});
			// Each of the four index values has a target here, and for index 3 it is zekr_template
			// with index 2.
			item3_btn.setOnClickListener(new OnClickListener()
			{
				public void onClick(View arg0) {
					if(index == 1)
					{
						Intent myint = new Intent(getApplicationContext(),amuzeshsoti.class);
						startActivity(myint);
					}	
					if(index == 2)
					{
						Intent detailint = new Intent(getApplicationContext(),listdetail.class);
						detailint.putExtra("onvan", "menu_namazdigar");
						detailint.putExtra("title", "item2");
						startActivity(detailint);					
					}
					if(index == 3)
					{
						Intent detailint = new Intent(getApplicationContext(),zekr_template.class);
						detailint.putExtra("index", 2);
						startActivity(detailint);					
					}
					if(index == 4)
					{
						Intent myint = new Intent(getApplicationContext(),namazqaza2.class);
						startActivity(myint);					
					}



				}				
			});
			// Acts only for index 2 and 3; for 1 and 4 its row is hidden by createYomiye or
			// createNamazqaza.
			item4_btn.setOnClickListener(new OnClickListener()
			{
				public void onClick(View arg0) {

					if(index == 2)
					{
						Intent detailint = new Intent(getApplicationContext(),listdetail.class);
						detailint.putExtra("onvan", "menu_namazdigar");
						detailint.putExtra("title", "item1");
						startActivity(detailint);					
					}
					if(index == 3)
					{
						Intent myint = new Intent(getApplicationContext(),listtemplate.class);
						myint.putExtra("index", 4);
						startActivity(myint);
					}

				}				
			});
			
			// Read after all listeners are registered; this is fine, because the listeners read
			// the field only when clicked.
			index = getIntent().getIntExtra("index", 0);
			// A missing or zero extra closes the screen. finish() does not return early, so the
			// styling and sizing below still run.
			if(index == 0)
			{
				finish();
			}
			else if(index == 1)
			{
				createYomiye();
			}
			else if(index == 2)
			{
				createDigar();
			}
			else if(index == 3)
			{
				createZekrshomar();
			}
			else if(index == 4)
			{
				createNamazqaza();
			}
			// Colours and backgrounds are applied after the create method, so every index gets the
			// same button style for the current skin.
			if(mskin == 1)
			{
				item1_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn1);
				item1_btn.setTextColor(Color.parseColor("#cc3333"));
				item2_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn1);
				item2_btn.setTextColor(Color.parseColor("#cc3333"));
				item3_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn1);
				item3_btn.setTextColor(Color.parseColor("#cc3333"));
				item4_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn1);
				item4_btn.setTextColor(Color.parseColor("#cc3333"));
			}
			else if(mskin == 2)
			{
				item1_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn2);
				item1_btn.setTextColor(Color.parseColor("#cc3333"));
				item2_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn2);
				item2_btn.setTextColor(Color.parseColor("#cc3333"));
				item3_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn2);
				item3_btn.setTextColor(Color.parseColor("#cc3333"));
				item4_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn2);
				item4_btn.setTextColor(Color.parseColor("#cc3333"));
			}
			else if(mskin == 3)
			{
				item1_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn3);
				item1_btn.setTextColor(Color.parseColor("#000099"));
				item2_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn3);
				item2_btn.setTextColor(Color.parseColor("#000099"));
				item3_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn3);
				item3_btn.setTextColor(Color.parseColor("#000099"));
				item4_btn.setBackgroundResource(R.drawable.submit_mainmenu_btn3);
				item4_btn.setTextColor(Color.parseColor("#000099"));
			}
			// getDimension returns pixels, the int cast drops the fraction, and the result is
			// turned into sp. For example, 37.5 px becomes 37, which at a scaled density of 2.0 is
			// 18.5 sp.
			curElementSize = pixelsToSp(getApplicationContext(), (int) getResources().getDimension(R.dimen.mainmenu_textsize));
			// Must follow the line above; before it, curElementSize is 0 and only the offset would
			// set the size.
			drawSize();
		}
		/**
		 * Labels three buttons and hides the fourth row for index 1. It relies on item1_btn to
		 * item3_btn already being found in onCreate, and it re-reads the font preference on its
		 * own.
		 */
		private void createYomiye()
		{
			Typeface face = Typeface.createFromAsset(getAssets(),"font/" + fonts1);
			Typeface header_face = Typeface.createFromAsset(getAssets(),"font/" + fonts2);
			pref  = PreferenceManager.getDefaultSharedPreferences(btn_template.this);
			mfont = pref.getInt("font", 2);
			mskin = pref.getInt("skin", 1);
			if(mfont == 1)
			{
				face = Typeface.createFromAsset(getAssets(),"font/" + fonts1);
			}
			else if(mfont == 2)
			{
				face = Typeface.createFromAsset(getAssets(),"font/" + fonts2);
			}
			else if(mfont == 3)
			{
				face = Typeface.createFromAsset(getAssets(),"font/" + fonts3);
			}
			RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.btn_template_header);
			TextView txt_header = (TextView) headerLayout.findViewById(R.id.header_text);
			txt_header.setTypeface(header_face);
			// On API 11 (Honeycomb) and later the text is set as written; older devices get it
			// after PersianReshape.reshape.
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
				item1_btn.setTypeface(face);
				item1_btn.setText("احکام نماز");
				item2_btn.setTypeface(face);
				item2_btn.setText("آموزش تصویری نماز");
				item3_btn.setTypeface(face);
				item3_btn.setText("آموزش قرائت نماز");			
			}
			else{
				item1_btn.setTypeface(face);
				item1_btn.setText(PersianReshape.reshape("احکام نماز"));
				item2_btn.setTypeface(face);
				item2_btn.setText(PersianReshape.reshape("آموزش تصویری نماز"));
				item3_btn.setTypeface(face);
				item3_btn.setText(PersianReshape.reshape("آموزش قرائت نماز"));			
			}

			RelativeLayout rel4 = (RelativeLayout) findViewById(R.id.btn_template_rel4);
			// INVISIBLE, unlike GONE, keeps the row's space in the layout, so the other buttons
			// stay in place.
			rel4.setVisibility(View.INVISIBLE);
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
				txt_header.setTypeface(header_face);
				txt_header.setText("نماز یومیه");
			}
			else{
				txt_header.setTypeface(header_face);
				txt_header.setText(PersianReshape.reshape("نماز یومیه"));
			}
		}		

		/**
		 * Fills all four buttons and the header for index 2. Their listeners send
		 * "menu_namazdigar" with titles item0, item3, item2 and item1 in button order.
		 */
		private void createDigar()
		{
			Typeface face = Typeface.createFromAsset(getAssets(),"font/" + fonts1);
			Typeface header_face = Typeface.createFromAsset(getAssets(),"font/" + fonts2);
			pref  = PreferenceManager.getDefaultSharedPreferences(btn_template.this);
			mfont = pref.getInt("font", 2);
			mskin = pref.getInt("skin", 1);
			if(mfont == 1)
			{
				face = Typeface.createFromAsset(getAssets(),"font/" + fonts1);
			}
			else if(mfont == 2)
			{
				face = Typeface.createFromAsset(getAssets(),"font/" + fonts2);
			}
			else if(mfont == 3)
			{
				face = Typeface.createFromAsset(getAssets(),"font/" + fonts3);
			}
			RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.btn_template_header);
			TextView txt_header = (TextView) headerLayout.findViewById(R.id.header_text);
			txt_header.setTypeface(header_face);
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
				item1_btn.setTypeface(face);
				item1_btn.setText("نماز غفیله");
				item2_btn.setTypeface(face);
				item2_btn.setText("نماز شب");
				item3_btn.setTypeface(face);
				item3_btn.setText("نماز عید فطر و قربان");			
				item4_btn.setTypeface(face);
				item4_btn.setText("نماز آیات");			
				txt_header.setTypeface(header_face);
				txt_header.setText("نمازهای دیگر");
			}
			else{
				item1_btn.setTypeface(face);
				item1_btn.setText(PersianReshape.reshape("نماز غفیله"));
				item2_btn.setTypeface(face);
				item2_btn.setText(PersianReshape.reshape("نماز شب"));
				item3_btn.setTypeface(face);
				item3_btn.setText(PersianReshape.reshape("نماز عید فطر و قربان"));			
				item4_btn.setTypeface(face);
				item4_btn.setText(PersianReshape.reshape("نماز آیات"));
				txt_header.setTypeface(header_face);
				txt_header.setText(PersianReshape.reshape("نمازهای دیگر"));
			}	

		}
		/**
		 * Fills all four buttons and the header for index 3. The second button's listener opens
		 * setAlert1 instead of starting an activity.
		 */
		private void createZekrshomar()
		{
			Typeface face = Typeface.createFromAsset(getAssets(),"font/" + fonts1);
			Typeface header_face = Typeface.createFromAsset(getAssets(),"font/" + fonts2);
			pref  = PreferenceManager.getDefaultSharedPreferences(btn_template.this);
			mfont = pref.getInt("font", 2);
			mskin = pref.getInt("skin", 1);
			if(mfont == 1)
			{
				face = Typeface.createFromAsset(getAssets(),"font/" + fonts1);
			}
			else if(mfont == 2)
			{
				face = Typeface.createFromAsset(getAssets(),"font/" + fonts2);
			}
			else if(mfont == 3)
			{
				face = Typeface.createFromAsset(getAssets(),"font/" + fonts3);
			}	
			RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.btn_template_header);
			TextView txt_header = (TextView) headerLayout.findViewById(R.id.header_text);
			txt_header.setTypeface(header_face);
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
				item1_btn.setTypeface(face);
				item1_btn.setText("خواص اذکار");
				item2_btn.setTypeface(face);
				item2_btn.setText("ذکرشمار");
				item3_btn.setTypeface(face);
				item3_btn.setText("تسبیحات حضرت زهرا(س)");			
				item4_btn.setTypeface(face);
				item4_btn.setText("ذکرهای ایام هفته");
				txt_header.setTypeface(header_face);
				txt_header.setText("ذکرشمار");
			}
			else{
				item1_btn.setTypeface(face);
				item1_btn.setText(PersianReshape.reshape("خواص اذکار"));
				item2_btn.setTypeface(face);
				item2_btn.setText(PersianReshape.reshape("ذکرشمار"));
				item3_btn.setTypeface(face);
				item3_btn.setText(PersianReshape.reshape("تسبیحات حضرت زهرا(س)"));			
				item4_btn.setTypeface(face);
				item4_btn.setText(PersianReshape.reshape("ذکرهای ایام هفته"));
				txt_header.setTypeface(header_face);
				txt_header.setText(PersianReshape.reshape("ذکرشمار"));
			}	
		}		
		/**
		 * For index 4, this labels the first three buttons and then hides rows 2 and 4, so only
		 * the first and third buttons stay visible and clickable.
		 */
		private void createNamazqaza()
		{
			Typeface face = Typeface.createFromAsset(getAssets(),"font/" + fonts1);
			Typeface header_face = Typeface.createFromAsset(getAssets(),"font/" + fonts2);
			pref  = PreferenceManager.getDefaultSharedPreferences(btn_template.this);
			mfont = pref.getInt("font", 2);
			mskin = pref.getInt("skin", 1);
			if(mfont == 1)
			{
				face = Typeface.createFromAsset(getAssets(),"font/" + fonts1);
			}
			else if(mfont == 2)
			{
				face = Typeface.createFromAsset(getAssets(),"font/" + fonts2);
			}
			else if(mfont == 3)
			{
				face = Typeface.createFromAsset(getAssets(),"font/" + fonts3);
			}
			
			RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.btn_template_header);
			TextView txt_header = (TextView) headerLayout.findViewById(R.id.header_text);
			txt_header.setTypeface(header_face);
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
				item1_btn.setTypeface(face);
				item1_btn.setText("احکام نماز و روزه قضا");
				item2_btn.setTypeface(face);
				item2_btn.setText("\u0637\u00ab\u0637\u00a8\u0637\u06be \u0638\u2020\u0638\u2026\u0637\u00a7\u0637\u00b2\u0639\u00af\u0637\u00b2\u0637\u00a7\u0637\u00b1 \u0637\u00ac\u0637\u00af\u063a\u0152\u0637\u00af");
				item3_btn.setTypeface(face);
				item3_btn.setText("مدیریت نماز قضا");	
			}
			else{
				item1_btn.setTypeface(face);
				item1_btn.setText(PersianReshape.reshape("احکام نماز و روزه قضا"));
				item2_btn.setTypeface(face);
				item2_btn.setText(PersianReshape.reshape("\u0637\u00ab\u0637\u00a8\u0637\u06be \u0638\u2020\u0638\u2026\u0637\u00a7\u0637\u00b2\u0639\u00af\u0637\u00b2\u0637\u00a7\u0637\u00b1 \u0637\u00ac\u0637\u00af\u063a\u0152\u0637\u00af"));
				item3_btn.setTypeface(face);
				item3_btn.setText(PersianReshape.reshape("مدیریت نماز قضا"));
			}

			RelativeLayout rel4 = (RelativeLayout) findViewById(R.id.btn_template_rel4);
			rel4.setVisibility(View.INVISIBLE);
			RelativeLayout rel2 = (RelativeLayout) findViewById(R.id.btn_template_rel2);
			rel2.setVisibility(View.INVISIBLE);
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
				txt_header.setTypeface(header_face);
				txt_header.setText("مدیریت نمازهای قضا");
			}
			else{
				txt_header.setTypeface(header_face);
				txt_header.setText(PersianReshape.reshape("مدیریت نمازهای قضا"));
			}		

		}

		/**
		 * A title-less dialog with two choices: jadid moves on to the count dialog in setAlert2,
		 * and edame starts zekr_template directly.
		 */
		private void setAlert1() 
		{
			final Dialog dialog = new Dialog(btn_template.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.alert1);
			View titre = dialog.findViewById(R.id.alert1_header);
			TextView titr = (TextView) titre.findViewById(R.id.footer_alert_text);
			Button jadid = (Button) dialog.findViewById(R.id.alert1_jadid);
			Button edame = (Button) dialog.findViewById(R.id.alert1_edame);	

			Typeface header_face = Typeface.createFromAsset(getAssets(),"font/" + fonts2);
			jadid.setTypeface(header_face);
			edame.setTypeface(header_face);
			titr.setTypeface(header_face);

			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
				jadid.setText("جدید");
				edame.setText("ادامه");
				titr.setText("آیا ذکر را ادامه میدهید ؟");
			}
			else{
				jadid.setText(PersianReshape.reshape("جدید"));
				edame.setText(PersianReshape.reshape("ادامه"));
				titr.setText(PersianReshape.reshape("آیا ذکر را ادامه میدهید ؟"));	
			}	

			jadid.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) 
				{
					// The dialog is dismissed before setAlert2 opens, so only one dialog shows at
					// a time.
					dialog.dismiss();
					setAlert2();
				}
			});
			edame.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) 
				{
					dialog.dismiss();
					Intent detailint = new Intent(getApplicationContext(),zekr_template.class);
					detailint.putExtra("index", 3);
					// Sends the fixed value -5 as num_zekr instead of a count the user typed, and
					// stores nothing.
					detailint.putExtra("num_zekr", -5);
					startActivity(detailint);	
				}
			});
			dialog.show();
		}

		/**
		 * Asks for a count. The jadid button confirms it and edame only closes the dialog. The
		 * entered number is stored and passed on to zekr_template.
		 */
		private void setAlert2() 
		{
			
			final Dialog dialog = new Dialog(btn_template.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.alert2);
			View titre = dialog.findViewById(R.id.alert2_header);
			TextView titr = (TextView) titre.findViewById(R.id.footer_alert_text);
			Button jadid = (Button) dialog.findViewById(R.id.alert2_jadid);
			Button edame = (Button) dialog.findViewById(R.id.alert2_edame);	
			final EditText edt = (EditText) dialog.findViewById(R.id.alert2_edt);

			Typeface header_face = Typeface.createFromAsset(getAssets(),"font/" + fonts2);
			jadid.setTypeface(header_face);
			edame.setTypeface(header_face);
			titr.setTypeface(header_face);

			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
				jadid.setText("تایید");
				edame.setText("لغو");
				titr.setText("تعداد ذکر را وارد کنید :");
			}
			else{
				jadid.setText(PersianReshape.reshape("تایید"));
				edame.setText(PersianReshape.reshape("لغو"));
				titr.setText(PersianReshape.reshape("تعداد ذکر را وارد کنید :"));	
			}	


			jadid.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) 
				{
					// The dialog closes before parsing, so bad input just closes it without any
					// message.
					dialog.dismiss();
					try{
					// Empty or non-numeric text makes parseInt throw before anything is stored. A
					// valid entry writes the total under "zekr_kol" and resets "zekr_shemorde" to
					// 0 in one commit.
					editor.putInt("zekr_kol", Integer.parseInt(edt.getText().toString()) );
					editor.putInt("zekr_shemorde", 0);
					editor.commit();
					
					Intent detailint = new Intent(getApplicationContext(),zekr_template.class);
					detailint.putExtra("index", 3);
					// The same text is parsed a second time here; it cannot fail, since the first
					// parse already succeeded.
					detailint.putExtra("num_zekr", Integer.parseInt(edt.getText().toString()));
					startActivity(detailint);	
					}catch(NumberFormatException e){
						// no usable count: nothing is stored or started
					}
				}
			});
			edame.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) 
				{
					dialog.dismiss();
				}
			});
			dialog.show();
		}

		/**
		 * Base button text size in sp. It is set once in onCreate from the mainmenu_textsize
		 * dimension and stays 0 until then.
		 */
		float curElementSize = 0;
		/**
		 * Divides by scaledDensity, which includes the user's font scale. For example, 36 px at a
		 * scaledDensity of 2.0 gives 18 sp.
		 */
		public static float pixelsToSp(Context context, float px) {
			float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
			return px/scaledDensity;
		} 

		/**
		 * Applies base plus the stored offset to all four buttons, including hidden ones.
		 * setTextSize with one argument uses sp, so a base of 18.5 and an offset of -2 gives 16.5
		 * sp.
		 */
		public void drawSize(){
			int cursize = pref.getInt("btn_template_size", 0);
			item1_btn.setTextSize(curElementSize + cursize);
			item2_btn.setTextSize(curElementSize + cursize);
			item3_btn.setTextSize(curElementSize + cursize);
			item4_btn.setTextSize(curElementSize + cursize);
		}

   }
