/*
 * Builds a portrait screen of fixed Persian text about the app's sources and contacts, styled from
 * the user's saved preferences. onCreate reads the "font", "skin" and "scr" preferences and the
 * launching intent's "index" extra, then applies the chosen typeface, background drawables and
 * keep-screen-on flag before filling 35 TextViews. When index is 2 the same views are reused for a
 * different message and most rows are hidden. Text size is a base value from resources plus a
 * per-screen offset stored under "darbarema_size"; the header's larger and smaller buttons change
 * that offset and call drawSize, which is also run once at the end of onCreate.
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
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Activity with no state of its own beyond its view references and preference handles; everything
 * it shows is rebuilt from preferences and the intent on each onCreate.
 */
public class darbarema extends Activity
{
	/**
	 * Two section titles and 33 body rows, all bound in onCreate; drawSize dereferences every one,
	 * so it may only run after they are assigned.
	 */
	TextView manabe_titr, darbarema_titr , txt1 , txt2 , txt3 , txt4 , txt5 , txt6 , txt7 , txt8 , txt9 , txt10 , txt11 , txt12 , txt13 , txt14 , txt15 , txt16 , txt17 , txt18 , txt19 , txt20, txt21 , txt22 , txt23 , txt24 , txt25 , txt26 , txt27 , txt28 , txt29 , txt30 , txt31 , txt32 , txt33;
	/**
	 * File names of fonts under the assets "font/" folder; fonts1 to fonts3 are picked by the
	 * "font" preference, while fonts2 also styles the header and fonts4 the numeric rows.
	 */
	public String fonts1 = "B Nazanin+ Bold.ttf" , fonts2 = "Yekan.ttf" , fonts3 = "BCompset.ttf" , fonts4 = "BKoodakBold.ttf";
	/**
	 * Display mode from the intent's "index" extra; only the value 2 changes what is shown, and
	 * any other value, including a missing extra (0), gives the full page.
	 */
	int index = 0;

	/**
	 * Shared with the click listeners and drawSize, which read the size offset from it rather than
	 * from a field.
	 */
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	/**
	 * The initial values of mfont and mskin are replaced in onCreate by the stored preferences,
	 * whose own defaults are also 2 and 1.
	 */
	int mysize , mfont = 2 , mskin = 1;
	/**
	 * Base text size in sp; it stays 0 until the end of onCreate, so drawSize must not be called
	 * earlier or every row would be sized by the offset alone.
	 */
	float curElementSize = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.darbarema);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		index = getIntent().getIntExtra("index", 0);
		// Starts as fonts1 and keeps it when the "font" preference is outside 1 to 3, since none
		// of the branches below then replaces it.
		Typeface face = Typeface.createFromAsset(getAssets(), "font/" + fonts1);
		Typeface header_face = Typeface.createFromAsset(getAssets(), "font/" + fonts2);
		// Used for rows holding digits, such as phone numbers and postal codes, so those render in
		// a different face from the labels.
		Typeface number_face = Typeface.createFromAsset(getAssets(), "font/" + fonts4);


		pref = PreferenceManager.getDefaultSharedPreferences(this);
		editor = pref.edit();
		mfont = pref.getInt("font", 2);
		mskin = pref.getInt("skin", 1);

		// Maps the "font" preference onto a typeface: 1 gives fonts1, 2 fonts2, 3 fonts3; fonts4
		// is never picked this way.
		if (mfont == 1)
			face = Typeface.createFromAsset(getAssets(), "font/" + fonts1);
		else if (mfont == 2)
			face = Typeface.createFromAsset(getAssets(), "font/" + fonts2);
		else if (mfont == 3)
			face = Typeface.createFromAsset(getAssets(), "font/" + fonts3);
		// The "scr" preference defaults to 1, so the screen stays awake unless the user stored
		// some other value.
		if (pref.getInt("scr", 1) == 1)
			findViewById(R.id.lindarbarema).setKeepScreenOn(true);
		else
			findViewById(R.id.lindarbarema).setKeepScreenOn(false);
				
		// Header and footer are found once here because both the skin block and the header button
		// lookups below use them.
		RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.darbarema_header) , footerLayout = (RelativeLayout) findViewById(R.id.darbarema_footer);
		// Skin values 1 to 3 select matching background, header and footer drawables; skin 3 also
		// switches the row dividers to the split3 variant, while skins 1 and 2 share split1. Any
		// other value leaves the layout's own backgrounds untouched.
		if (mskin == 1)
		{
		  findViewById(R.id.lindarbarema).setBackgroundResource(R.drawable.bg1);
		  headerLayout.setBackgroundResource(R.drawable.header1);
		  footerLayout.setBackgroundResource(R.drawable.footer1);
		  ((ImageView) findViewById(R.id.darbarema_row_div1)).setImageResource(R.layout.content_row_split1);
		  ((ImageView) findViewById(R.id.darbarema_row_div3)).setImageResource(R.layout.content_row_split1);
		  ((ImageView) findViewById(R.id.darbarema_row_div5)).setImageResource(R.layout.content_row_split1);
		}
	  else if (mskin == 2)
		{
		  findViewById(R.id.lindarbarema).setBackgroundResource(R.drawable.bg2);
		  headerLayout.setBackgroundResource(R.drawable.header2);
		  footerLayout.setBackgroundResource(R.drawable.footer2);
		  ((ImageView) findViewById(R.id.darbarema_row_div1)).setImageResource(R.layout.content_row_split1);
		  ((ImageView) findViewById(R.id.darbarema_row_div3)).setImageResource(R.layout.content_row_split1);
		  ((ImageView) findViewById(R.id.darbarema_row_div5)).setImageResource(R.layout.content_row_split1);
		}
	  else if (mskin == 3)
		{
		  findViewById(R.id.lindarbarema).setBackgroundResource(R.drawable.bg3);
		  headerLayout.setBackgroundResource(R.drawable.header3);
		  footerLayout.setBackgroundResource(R.drawable.footer3);
		  ((ImageView) findViewById(R.id.darbarema_row_div1)).setImageResource(R.layout.content_row_split3);
		  ((ImageView) findViewById(R.id.darbarema_row_div3)).setImageResource(R.layout.content_row_split3);
		  ((ImageView) findViewById(R.id.darbarema_row_div5)).setImageResource(R.layout.content_row_split3);
		}
		// The four header buttons and the title are found inside headerLayout, not the whole
		// window, so the ids only need to be unique within the header.
		ImageView home = (ImageView)headerLayout.findViewById(R.id.header_home) , larger = (ImageView)headerLayout.findViewById(R.id.header_larger) , smaller = (ImageView)headerLayout.findViewById(R.id.header_smaller) , sett = (ImageView)headerLayout.findViewById(R.id.header_setting);
		TextView txt_header = (TextView)headerLayout.findViewById(R.id.header_text);

		// On API 11 and later the raw string is set directly; older devices get it passed through
		// PersianReshape.reshape first. Both branches use the same typeface.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			txt_header.setTypeface( header_face);
			txt_header.setText("منابع و درباره ما");
		}
		else
		{
			txt_header.setTypeface( header_face);
			txt_header.setText( PersianReshape.reshape("منابع و درباره ما"));
		}		
				
		// Returns to MainActivity; FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
		// MainActivity in the task, and finish() closes this screen so Back does not come back
		// here.
		home.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) 
			{
				Intent intent = new Intent(getApplicationContext(), MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();					
			}
		});	


		// Opens the settings activity and finishes this one, so font, skin or screen changes made
		// there take effect the next time this screen is created rather than on return.
		sett.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) 
			{
				Intent myint = new Intent(getApplicationContext() , tanzimat.class);
				startActivity(myint);
				finish();					
			}
		});
		
		// Reads the stored offset, adds one and commits before drawSize, because drawSize reads
		// the value back from preferences; from the default 0, three taps store 3 and every row
		// grows by 3 sp.
		larger.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) 
			{
				mysize = pref.getInt("darbarema_size", 0);
				mysize++;
				editor.putInt("darbarema_size",	mysize);
				editor.commit();
				drawSize();
			}
		});
		
		// Mirror of the larger button: each tap subtracts one from the stored offset, and the
		// value is written with commit before drawSize reads it.
		smaller.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) 
			{
				mysize = pref.getInt("darbarema_size", 0);
				mysize--;
				editor.putInt("darbarema_size",	mysize);
				editor.commit();
				drawSize();
			}
		});
				
		// Binds every text view before any text, typeface or size is applied; the ids follow the
		// field numbering one to one.
		manabe_titr = (TextView) findViewById(R.id.darbarema_manabe_titr);
		darbarema_titr = (TextView) findViewById(R.id.darbarema_darbarema_titr);
		txt1 = (TextView) findViewById(R.id.darbarema_manabe_txt1);
		txt2 = (TextView) findViewById(R.id.darbarema_manabe_txt2);
		txt3 = (TextView) findViewById(R.id.darbarema_manabe_txt3);
		txt4 = (TextView) findViewById(R.id.darbarema_manabe_txt4);
		txt5 = (TextView) findViewById(R.id.darbarema_manabe_txt5);
		txt6 = (TextView) findViewById(R.id.darbarema_manabe_txt6);
		txt7 = (TextView) findViewById(R.id.darbarema_manabe_txt7);
		txt8 = (TextView) findViewById(R.id.darbarema_manabe_txt8);
		txt9 = (TextView) findViewById(R.id.darbarema_manabe_txt9);
		txt10 = (TextView) findViewById(R.id.darbarema_manabe_txt10);
		txt11 = (TextView) findViewById(R.id.darbarema_manabe_txt11);
		txt12 = (TextView) findViewById(R.id.darbarema_manabe_txt12);
		txt13 = (TextView) findViewById(R.id.darbarema_manabe_txt13);
		txt14 = (TextView) findViewById(R.id.darbarema_manabe_txt14);
		txt15 = (TextView) findViewById(R.id.darbarema_manabe_txt15);
		txt16 = (TextView) findViewById(R.id.darbarema_manabe_txt16);
		txt17 = (TextView) findViewById(R.id.darbarema_manabe_txt17);
		txt18 = (TextView) findViewById(R.id.darbarema_manabe_txt18);
		txt19 = (TextView) findViewById(R.id.darbarema_manabe_txt19);
		txt20 = (TextView) findViewById(R.id.darbarema_manabe_txt20);
		txt21 = (TextView) findViewById(R.id.darbarema_manabe_txt21);
		txt22 = (TextView) findViewById(R.id.darbarema_manabe_txt22);
		txt23 = (TextView) findViewById(R.id.darbarema_manabe_txt23);
		txt24 = (TextView) findViewById(R.id.darbarema_manabe_txt24);
		txt25 = (TextView) findViewById(R.id.darbarema_manabe_txt25);
		txt26 = (TextView) findViewById(R.id.darbarema_manabe_txt26);
		txt27 = (TextView) findViewById(R.id.darbarema_manabe_txt27);
		txt28 = (TextView) findViewById(R.id.darbarema_manabe_txt28);
		txt29 = (TextView) findViewById(R.id.darbarema_manabe_txt29);
		txt30 = (TextView) findViewById(R.id.darbarema_manabe_txt30);
		txt31 = (TextView) findViewById(R.id.darbarema_manabe_txt31);
		txt32 = (TextView) findViewById(R.id.darbarema_manabe_txt32);
		txt33 = (TextView) findViewById(R.id.darbarema_manabe_txt33);
		
		
		
		// Same content in both branches; the older-API branch wraps each string in
		// PersianReshape.reshape, so a text edit must be made in both places to keep them in step.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			// Titles and body rows use the preference-chosen face, while rows 16, 18, 20, 24, 26
			// and 31 to 33 use number_face.
			manabe_titr.setTypeface( face);
			manabe_titr.setText("منابع");
			darbarema_titr.setTypeface( face);
			darbarema_titr.setText("درباره ما");
			txt1.setTypeface( face);
			txt1.setText("این برنامه براساس فتاوا و احکام فقهی امام خمینی (ره) تولید شده است .");
			txt2.setTypeface( face);
			txt2.setText("منبع این برنامه در قسمت استفتائات ، استفتائات مقام معظم رهبری است که با عبارات سوال و جواب مشخص شده است .");
			txt3.setTypeface( face);
			txt3.setText("در این برنامه از مطالب سایت ها و دوستان زیر استفاده شده است که از تمام آنها کمال تشکر را داریم .");
			txt4.setTypeface( face);
			txt4.setText("حجت الاسلام والمسلمین محسن قرائتی");
			txt5.setTypeface( face);
			txt5.setText("حجت الاسلام احمد سیبویه");
			txt6.setTypeface( face);
			txt6.setText("www.aviny.com");
			txt7.setTypeface( face);
			txt7.setText("www.source.example");
			txt8.setTypeface( face);
			txt8.setText("و...");
			txt9.setTypeface( face);
			txt9.setText("این برنامه به سفارش دفتر نماینده ولی فقیه و امام جمعه یزد ، آیت الله فلانی ، توسط گروه نرم افزاری آفتاب تولید شده است .");
			txt10.setTypeface( face);
			txt10.setText("واحد فرهنگی دفتر نماینده ولی فقیه در استان و امام جمعه یزد، آیت الله فلانی");
			txt11.setTypeface( face);
			txt11.setText("سایت :");
			txt12.setTypeface( face);
			txt12.setText("www.office.example");
			txt13.setTypeface( face);
			txt13.setText("ایمیل :");
			txt14.setTypeface( face);
			txt14.setText("info@office.example");
			txt15.setTypeface( face);
			txt15.setText("تلفن :");
			txt16.setTypeface( number_face);
			txt16.setText("0350000");
			txt17.setTypeface( face);
			txt17.setText("نمابر :");
			txt18.setTypeface( number_face);
			txt18.setText("035-30000000");
			txt19.setTypeface( face);
			txt19.setText("شماره پیامک :");
			txt20.setTypeface( number_face);
			txt20.setText("30000000");
			txt21.setTypeface( face);
			txt21.setText("آدرس :");
			txt22.setTypeface( face);
			txt22.setText("خیابان نمونه، کوچه نمونه");
			txt23.setTypeface( face);
			txt23.setText("صندوق پستی :");
			txt24.setTypeface( number_face);
			txt24.setText("000-00000");
			txt25.setTypeface( face);
			txt25.setText("کد پستی :");
			txt26.setTypeface( number_face);
			txt26.setText("0000000000");
			txt27.setTypeface( face);
			txt27.setText("گروه نرم افزاری آفتاب");
			txt28.setTypeface( face);
			txt28.setText("ایمیل :");
			txt29.setTypeface( face);
			txt29.setText("team@software.example");
			txt30.setTypeface( face);
			txt30.setText("تلفن :");
			txt31.setTypeface( number_face);
			txt31.setText("09120000000");
			txt32.setTypeface( number_face);
			txt32.setText("09370000000");
			txt33.setTypeface( number_face);
			txt33.setText("09350000000");
		}
		else
		{
			// Older-API copy of the block above, each string passed through PersianReshape.reshape
			// before display.
			manabe_titr.setTypeface(face);
			manabe_titr.setText(PersianReshape.reshape("منابع"));
			darbarema_titr.setTypeface(face);
			darbarema_titr.setText(PersianReshape.reshape("درباره ما"));
			txt1.setTypeface(face);
			txt1.setText(PersianReshape.reshape("این برنامه براساس فتاوا و احکام فقهی امام خمینی (ره) تولید شده است ."));
			txt2.setTypeface(face);
			txt2.setText(PersianReshape.reshape("منبع این برنامه در قسمت استفتائات ، استفتائات مقام معظم رهبری است که با عبارات سوال و جواب مشخص شده است ."));
			txt3.setTypeface(face);
			txt3.setText(PersianReshape.reshape("در این برنامه از مطالب سایت ها و دوستان زیر استفاده شده است که از تمام آنها کمال تشکر را داریم ."));
			txt4.setTypeface(face);
			txt4.setText(PersianReshape.reshape("حجت الاسلام والمسلمین محسن قرائتی"));
			txt5.setTypeface(face);
			txt5.setText(PersianReshape.reshape("حجت الاسلام احمد سیبویه"));
			txt6.setTypeface(face);
			txt6.setText(PersianReshape.reshape("www.aviny.com"));
			txt7.setTypeface(face);
			txt7.setText(PersianReshape.reshape("www.source.example"));
			txt8.setTypeface(face);
			txt8.setText(PersianReshape.reshape("و..."));
			txt9.setTypeface(face);
			txt9.setText(PersianReshape.reshape("این برنامه به سفارش دفتر نماینده ولی فقیه و امام جمعه یزد ، آیت الله فلانی ، توسط گروه نرم افزاری آفتاب تولید شده است ."));
			txt10.setTypeface(face);
			txt10.setText(PersianReshape.reshape("واحد فرهنگی دفتر نماینده ولی فقیه در استان و امام جمعه یزد، آیت الله فلانی"));
			txt11.setTypeface(face);
			txt11.setText(PersianReshape.reshape("سایت :"));
			txt12.setTypeface(face);
			txt12.setText(PersianReshape.reshape("www.office.example"));
			txt13.setTypeface(face);
			txt13.setText(PersianReshape.reshape("ایمیل :"));
			txt14.setTypeface(face);
			txt14.setText(PersianReshape.reshape("info@office.example"));
			txt15.setTypeface(face);
			txt15.setText(PersianReshape.reshape("تلفن :"));
			txt16.setTypeface(number_face);
			txt16.setText(PersianReshape.reshape("03500000"));
			txt17.setTypeface(face);
			txt17.setText(PersianReshape.reshape("نمابر :"));
			txt18.setTypeface(number_face);
			txt18.setText(PersianReshape.reshape("0350-0000000"));
			txt19.setTypeface(face);
			txt19.setText(PersianReshape.reshape("شماره پیامک :"));
			txt20.setTypeface(number_face);
			txt20.setText(PersianReshape.reshape("30000000"));
			txt21.setTypeface(face);
			txt21.setText(PersianReshape.reshape("آدرس :"));
			txt22.setTypeface(face);
			txt22.setText(PersianReshape.reshape("خیابان نمونه، کوچه نمونه"));
			txt23.setTypeface(face);
			txt23.setText(PersianReshape.reshape("صندوق پستی :"));
			txt24.setTypeface(number_face);
			txt24.setText(PersianReshape.reshape("000-00000"));
			txt25.setTypeface(face);
			txt25.setText(PersianReshape.reshape("کد پستی :"));
			txt26.setTypeface(number_face);
			txt26.setText(PersianReshape.reshape("0000000000"));
			txt27.setTypeface(face);
			txt27.setText(PersianReshape.reshape("گروه نرم افزاری آفتاب"));
			txt28.setTypeface(face);
			txt28.setText(PersianReshape.reshape("ایمیل :"));
			txt29.setTypeface(face);
			txt29.setText(PersianReshape.reshape("team@software.example"));
			txt30.setTypeface(face);
			txt30.setText(PersianReshape.reshape("تلفن :"));
			txt31.setTypeface(number_face);
			txt31.setText(PersianReshape.reshape("09120000000"));
			txt32.setTypeface(number_face);
			txt32.setText(PersianReshape.reshape("09370000000"));
			txt33.setTypeface(number_face);
			txt33.setText(PersianReshape.reshape("09350000000"));
		}
		
		// support page: show the donation text and hide the rest of the about section
		if (index == 2)
		{			
			// Only manabe_titr, txt1 and txt2 receive new text in this mode; the version check
			// mirrors the one above so reshaping is applied on the same devices.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				manabe_titr.setText("گروه برنامه نویسی آفتاب این برنامه را پس از ماهها تحقیق و بررسی منسجم و کارشناسانه با هدف ارتقای فرهنگ تشیع و ترویج دین اسلام درمیان جوانان با استفاده از ابزار نوین به صورت رایگان و خداپسندانه تولید و منتشر نموده است.باشد که این برنامه گامی هرچند کوچک در راه اعتلای فرهنگ نماز ونمازخوانی بردارد. کاربران گرامی درصورت تمایل و رضایت مندی از برنامه آموزش جامع نماز،می توانند با پشتیبانی خود به ادامه این حرکت و تولید نرم افزارهای آتی کمک کنند و آفتاب را دراین مهم همراهی نمایند.");
				txt1.setText("شماره کارت 0000000000000000  نزد بانک پاسارگاد");
				txt2.setText("به نام فلان بهمانی");
			}
			else
			{
				manabe_titr.setText(PersianReshape.reshape("گروه برنامه نویسی آفتاب این برنامه را پس از ماهها تحقیق و بررسی منسجم و کارشناسانه با هدف ارتقای فرهنگ تشیع و ترویج دین اسلام درمیان جوانان با استفاده از ابزار نوین به صورت رایگان و خداپسندانه تولید و منتشر نموده است.باشد که این برنامه گامی هرچند کوچک در راه اعتلای فرهنگ نماز ونمازخوانی بردارد. کاربران گرامی درصورت تمایل و رضایت مندی از برنامه آموزش جامع نماز،می توانند با پشتیبانی خود به ادامه این حرکت و تولید نرم افزارهای آتی کمک کنند و آفتاب را دراین مهم همراهی نمایند."));
				txt1.setText(PersianReshape.reshape("شماره کارت 0000000000000000  نزد بانک پاسارگاد"));
				txt2.setText(PersianReshape.reshape("به نام فلان بهمانی"));
			}
			// INVISIBLE hides the views but keeps their layout space, so the remaining three rows
			// keep their positions and the area below them stays blank rather than collapsing.
			darbarema_titr.setVisibility(View.INVISIBLE);
			txt3.setVisibility(View.INVISIBLE);
			txt4.setVisibility(View.INVISIBLE);
			txt5.setVisibility(View.INVISIBLE);
			txt6.setVisibility(View.INVISIBLE);
			txt7.setVisibility(View.INVISIBLE);
			txt8.setVisibility(View.INVISIBLE);
			txt9.setVisibility(View.INVISIBLE);
			txt10.setVisibility(View.INVISIBLE);
			txt11.setVisibility(View.INVISIBLE);
			txt12.setVisibility(View.INVISIBLE);
			txt13.setVisibility(View.INVISIBLE);
			txt14.setVisibility(View.INVISIBLE);
			txt15.setVisibility(View.INVISIBLE);
			txt16.setVisibility(View.INVISIBLE);
			txt17.setVisibility(View.INVISIBLE);
			txt18.setVisibility(View.INVISIBLE);
			txt19.setVisibility(View.INVISIBLE);
			txt20.setVisibility(View.INVISIBLE);
			txt21.setVisibility(View.INVISIBLE);
			txt22.setVisibility(View.INVISIBLE);
			txt23.setVisibility(View.INVISIBLE);
			txt24.setVisibility(View.INVISIBLE);
			txt25.setVisibility(View.INVISIBLE);
			txt26.setVisibility(View.INVISIBLE);
			txt27.setVisibility(View.INVISIBLE);
			txt28.setVisibility(View.INVISIBLE);
			txt29.setVisibility(View.INVISIBLE);
			txt30.setVisibility(View.INVISIBLE);
			txt31.setVisibility(View.INVISIBLE);
			txt32.setVisibility(View.INVISIBLE);
			txt33.setVisibility(View.INVISIBLE);
			// All six dividers are hidden here, including divs 2, 4 and 6, which the skin block
			// never restyles.
			findViewById(R.id.darbarema_row_div1).setVisibility(View.INVISIBLE);
			findViewById(R.id.darbarema_row_div2).setVisibility(View.INVISIBLE);
			findViewById(R.id.darbarema_row_div3).setVisibility(View.INVISIBLE);
			findViewById(R.id.darbarema_row_div4).setVisibility(View.INVISIBLE);
			findViewById(R.id.darbarema_row_div5).setVisibility(View.INVISIBLE);
			findViewById(R.id.darbarema_row_div6).setVisibility(View.INVISIBLE);
		}
		
		// getDimension returns pixels; the cast truncates them, and pixelsToSp turns them into sp
		// because setTextSize(float) takes sp. A 36.7 px dimension becomes 36, and at
		// scaledDensity 2.0 the base is 18 sp. Calling drawSize right after applies the stored
		// offset on first display.
		curElementSize  = pixelsToSp(getApplicationContext(), (int) getResources().getDimension(R.dimen.amuzeshtasviry_textsize));
		drawSize();
	}
	
	
	/**
	 * Divides pixels by the display's scaledDensity, which includes the user's font scale, so the
	 * result is in sp; with 30 px and scaledDensity 1.5 it returns 20.
	 */
	public static float pixelsToSp(Context context, float px) {
	    float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
	    return px/scaledDensity;
	}
	
	
	/**
	 * Applies one common size, base plus stored offset, to all 35 text views. It reads the offset
	 * from preferences each time instead of a field, so the buttons and onCreate all see the
	 * committed value; with base 18 and offset -2, every row is set to 16 sp.
	 */
	public void drawSize()
	{
		// Defaults to 0 when nothing is stored, so a fresh install shows the base size from
		// resources.
		int cursize = pref.getInt("darbarema_size", 0);

		// The offset is an int added to a float; each step is one sp whatever the screen density,
		// since setTextSize(float) interprets its argument in sp.
		manabe_titr.setTextSize( curElementSize + cursize);
		darbarema_titr.setTextSize( curElementSize+ cursize);
		txt1.setTextSize( curElementSize+ cursize);
		txt2.setTextSize( curElementSize+ cursize);
		txt3.setTextSize( curElementSize+ cursize);
		txt4.setTextSize( curElementSize+ cursize);
		txt5.setTextSize( curElementSize+ cursize);
		txt6.setTextSize( curElementSize+ cursize);
		txt7.setTextSize( curElementSize+ cursize);
		txt8.setTextSize( curElementSize+ cursize);
		txt9.setTextSize( curElementSize+ cursize);
		txt10.setTextSize( curElementSize+ cursize);
		txt11.setTextSize( curElementSize+ cursize);
		txt12.setTextSize( curElementSize+ cursize);
		txt13.setTextSize( curElementSize+ cursize);
		txt14.setTextSize( curElementSize+ cursize);
		txt15.setTextSize( curElementSize+ cursize);
		txt16.setTextSize( curElementSize+ cursize);
		txt17.setTextSize( curElementSize+ cursize);
		txt18.setTextSize( curElementSize+ cursize);
		txt19.setTextSize( curElementSize+ cursize);
		txt20.setTextSize( curElementSize+ cursize);
		txt21.setTextSize( curElementSize+ cursize);
		txt22.setTextSize( curElementSize+ cursize);
		txt23.setTextSize( curElementSize+ cursize);
		txt24.setTextSize( curElementSize+ cursize);
		txt25.setTextSize( curElementSize+ cursize);
		txt26.setTextSize( curElementSize+ cursize);
		txt27.setTextSize( curElementSize+ cursize);
		txt28.setTextSize( curElementSize+ cursize);
		txt29.setTextSize( curElementSize+ cursize);
		txt30.setTextSize( curElementSize+ cursize);
		txt31.setTextSize( curElementSize+ cursize);
		txt32.setTextSize( curElementSize+ cursize);
		txt33.setTextSize( curElementSize+ cursize);
	}
	
	
}
