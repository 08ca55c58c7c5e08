/*
 * Keeps per-name tallies for six rows (sobh, zohr, asr, maqreb, esha and ruze) in a private SQLite
 * table and lets the user add a name, delete it, select it, and raise or lower its kol and khande
 * counts. onCreate themes the screen from shared preferences, opens the database and wires every
 * control. It then calls drawboard to show one button per stored name, with the count views
 * hidden. Tapping a name sets curname and calls fillnumber, which reads that row, shows each kol
 * and the remainder kol minus khande, and caches the khande counts in fields. Each counter handler
 * checks those cached fields and the shown kol text, writes one column with UPDATE, and calls
 * fillnumber again so the screen, the cache and the table agree.
 */
package com.example.namaze;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Vector;

public class namazqaza2 extends Activity{
	/**
	 * Database file opened in onCreate and closed in onDestroy; table1 is created inside it.
	 */
	private static String DBNAME="hamrayan_namaz2.db";
	/**
	 * Font asset names, each loaded from the assets "font/" folder. fonts1 to fonts3 are the
	 * choices for the "font" preference, fonts2 also styles the header, footer and dialogs, fonts4
	 * styles the numbers and fonts5 the kol up and down controls.
	 */
	public String fonts1		= "B Nazanin+ Bold.ttf";
	public String fonts2		= "Yekan.ttf";
	public String fonts3		= "BCompset.ttf";
	public String fonts4		= "BKoodakBold.ttf";
	public String fonts5		= "irsans.ttf";
	/**
	 * Twelve divider images between the rows; visible hides and shows them together with the count
	 * views.
	 */
	ImageView line1,line2,line3,line4,line5,line6,line7,line8,line9,line10,line11,line12  ; 
	/**
	 * Row titles, labelled in onCreate and drawn in the typeface picked from the "font"
	 * preference.
	 */
	TextView namazsobh_titr,namazzohr_titr,namazasr_titr,namazmaqreb_titr,namazesha_titr,ruze_titr;
	TextView sobh_kol_txt,sobh_baqimane_txt , zohr_kol_txt,zohr_baqimane_txt , asr_kol_txt,asr_baqimane_txt,maqreb_kol_txt,maqreb_baqimane_txt,esha_kol_txt,esha_baqimane_txt,ruze_kol_txt,ruze_baqimane_txt;
	/**
	 * Number views. The counter handlers parse the kol values back to int, so the text fillnumber
	 * last wrote here is the kol count those handlers work from.
	 */
	TextView sobh_kol_value,sobh_baqimane_value , zohr_kol_value,zohr_baqimane_value , asr_kol_value,asr_baqimane_value,maqreb_kol_value,maqreb_baqimane_value,esha_kol_value,esha_baqimane_value,ruze_kol_value,ruze_baqimane_value;
	/**
	 * Plain TextViews used as kol increment and decrement controls, all routed to uphandler.
	 */
	TextView sobh_kol_up,sobh_kol_down , zohr_kol_up,zohr_kol_down , asr_kol_up,asr_kol_down,maqreb_kol_up,maqreb_kol_down,esha_kol_up,esha_kol_down,ruze_kol_up,ruze_kol_down;
	/**
	 * khande increment and decrement Buttons, also routed to uphandler.
	 */
	Button sobh_khande_up,sobh_khande_down , zohr_khande_up,zohr_khande_down , asr_khande_up,asr_khande_down,maqreb_khande_up,maqreb_khande_down,esha_khande_up,esha_khande_down,ruze_khande_up,ruze_khande_down;
	/**
	 * In-memory copy of the selected name's khande columns. fillnumber overwrites them from the
	 * table, and the khande handlers change them just before writing them back, so each holds the
	 * value last read or written for curname.
	 */
	int sobh_khande_num=0,zohr_khande_num=0,asr_khande_num=0,maqreb_khande_num=0,esha_khande_num=0,ruze_khande_num=0;
	SQLiteDatabase db_nm2	=	null;
	/**
	 * Rows read by drawboard, each a Vector holding the name followed by twelve ints.
	 */
	Vector vec = new Vector();
	/**
	 * The name Buttons currently in the layout, kept so myOnlyhandler can reset all of them before
	 * it highlights the tapped one; drawboard replaces it on every rebuild.
	 */
	Vector vec_img = new Vector();
	/**
	 * Name of the selected row. Every UPDATE, the DELETE and fillnumber use it as the WHERE
	 * parameter, and the empty string means nothing is selected.
	 */
	String	curname	=	"";
	/**
	 * Default shared preferences and one editor, created in onCreate and reused by the text size
	 * buttons.
	 */
	SharedPreferences	pref ;
	SharedPreferences.Editor	editor	 ;
	/**
	 * mfont and mskin fall back to 2 and 1 when the preferences are absent; mysize is the size
	 * offset last written by the larger and smaller buttons.
	 */
	int					mfont=2,mskin=1,mysize ;
	/**
	 * Base text sizes in sp for titles, captions and numbers. onCreate computes them once, and
	 * drawSize adds the stored offset to each.
	 */
	float				curElementSize1=0,curElementSize2=0,curElementSize3=0	 ;
	/**
	 * Builds the whole screen: the theme from preferences, the labels, the database table and the
	 * listeners, then the name buttons and the first text sizes. The final block must stay after
	 * every findViewById, because drawboard, visible and drawSize all use the view fields.
	 */
	@SuppressLint({ "NewApi", "InlinedApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below, since every view lookup resolves
		// against it.
		setContentView(R.layout.namazqaza2);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// face4 and face5 are fixed. face starts as fonts1 and is replaced below when the "font"
		// preference is 1, 2 or 3, so any other stored value keeps fonts1.
		Typeface face4 = Typeface.createFromAsset(getAssets(),"font/" + fonts4);
		Typeface face5 = Typeface.createFromAsset(getAssets(),"font/" + fonts5);
		Typeface face = Typeface.createFromAsset(getAssets(),"font/" + fonts1);
		Typeface header_face = Typeface.createFromAsset(getAssets(),"font/" + fonts2);
		
		pref						= PreferenceManager.getDefaultSharedPreferences(this);
		editor						 = pref.edit();
		mfont						= pref.getInt("font",2);
		mskin						= pref.getInt("skin",1);
		// With nothing stored, the default 2 loads Yekan.ttf for titles, captions and khande
		// buttons; a stored 3 loads BCompset.ttf instead.
		if(mfont == 1)
			face = Typeface.createFromAsset(getAssets(),"font/" + fonts1);
		else if(mfont == 2)
			face = Typeface.createFromAsset(getAssets(),"font/" + fonts2);
		else if(mfont == 3)
			face = Typeface.createFromAsset(getAssets(),"font/" + fonts3);
		// "scr" defaults to 1, so the screen is kept on unless the preference holds some other
		// value.
		int changepref		= pref.getInt("scr",1);
		if(changepref == 1)
		    findViewById(R.id.linnamazqaza).setKeepScreenOn(true);
		else
			findViewById(R.id.linnamazqaza).setKeepScreenOn(false);
		
		
		// Skins 1 and 2 differ only in their background, header and footer drawables; skin 3 also
		// gives the odd-numbered dividers a different image. Any other skin value leaves the
		// layout's own backgrounds in place.
		final RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.namazqaza_header);
		final RelativeLayout footerLayout = (RelativeLayout) findViewById(R.id.namazqaza_footer);
		if (mskin == 1) {
			findViewById(R.id.linnamazqaza).setBackgroundResource(R.drawable.bg1);
			headerLayout.setBackgroundResource(R.drawable.header1);
			footerLayout.setBackgroundResource(R.drawable.footer1);
			((ImageView)findViewById(R.id.qaza_row_div1)).setImageResource(R.layout.content_row_split1) ;
			((ImageView)findViewById(R.id.qaza_row_div3)).setImageResource(R.layout.content_row_split1) ;
			((ImageView)findViewById(R.id.qaza_row_div5)).setImageResource(R.layout.content_row_split1) ;
			((ImageView)findViewById(R.id.qaza_row_div7)).setImageResource(R.layout.content_row_split1) ;
			((ImageView)findViewById(R.id.qaza_row_div9)).setImageResource(R.layout.content_row_split1) ;
			((ImageView)findViewById(R.id.qaza_row_div11)).setImageResource(R.layout.content_row_split1) ;
		} else if (mskin == 2) {
			findViewById(R.id.linnamazqaza).setBackgroundResource(R.drawable.bg2);
			headerLayout.setBackgroundResource(R.drawable.header2);
			footerLayout.setBackgroundResource(R.drawable.footer2);
			((ImageView)findViewById(R.id.qaza_row_div1)).setImageResource(R.layout.content_row_split1) ;
			((ImageView)findViewById(R.id.qaza_row_div3)).setImageResource(R.layout.content_row_split1) ;
			((ImageView)findViewById(R.id.qaza_row_div5)).setImageResource(R.layout.content_row_split1) ;
			((ImageView)findViewById(R.id.qaza_row_div7)).setImageResource(R.layout.content_row_split1) ;
			((ImageView)findViewById(R.id.qaza_row_div9)).setImageResource(R.layout.content_row_split1) ;
			((ImageView)findViewById(R.id.qaza_row_div11)).setImageResource(R.layout.content_row_split1) ;
		} else if (mskin == 3) {
			findViewById(R.id.linnamazqaza).setBackgroundResource(R.drawable.bg3);
			headerLayout.setBackgroundResource(R.drawable.header3);
			footerLayout.setBackgroundResource(R.drawable.footer3);
			((ImageView)findViewById(R.id.qaza_row_div1)).setImageResource(R.layout.content_row_split3) ;
			((ImageView)findViewById(R.id.qaza_row_div3)).setImageResource(R.layout.content_row_split3) ;
			((ImageView)findViewById(R.id.qaza_row_div5)).setImageResource(R.layout.content_row_split3) ;
			((ImageView)findViewById(R.id.qaza_row_div7)).setImageResource(R.layout.content_row_split3) ;
			((ImageView)findViewById(R.id.qaza_row_div9)).setImageResource(R.layout.content_row_split3) ;
			((ImageView)findViewById(R.id.qaza_row_div11)).setImageResource(R.layout.content_row_split3) ;
		}
		// Header controls: home, text size up, text size down and settings.
		ImageView home= (ImageView) headerLayout.findViewById(R.id.header_home);
		ImageView larger= (ImageView) headerLayout.findViewById(R.id.header_larger);
		ImageView smaller= (ImageView) headerLayout.findViewById(R.id.header_smaller);
		ImageView sett = (ImageView) headerLayout.findViewById(R.id.header_setting);
		
		// The header title always uses the fonts2 face, whatever the "font" preference holds.
		TextView txt_header = (TextView) headerLayout.findViewById(R.id.header_text);
		txt_header.setTypeface(header_face);
		// From Honeycomb on, the Persian text is set directly; below it, the same text first goes
		// through PersianReshape.reshape. Every label, hint and toast in this class repeats this
		// split.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			txt_header.setText("نماز قضا");
		else
			txt_header.setText(PersianReshape.reshape("نماز قضا"));
		
		
		// Returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which drops activities stacked
		// above an existing MainActivity instance, and finishes this screen.
		home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		});
		// Opens tanzimat and finishes this screen, so it is not left on the back stack behind the
		// settings.
		sett.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent myint = new Intent(getApplicationContext(),tanzimat.class);
				startActivity(myint);
	    		finish();
			}
		});

		// Each tap reads the stored offset, adds one and commits it before drawSize reads it back;
		// the offset has no upper bound here. Example: a stored 2 becomes 3, so an 18 sp base
		// becomes 21 sp.
		larger.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				mysize	= pref.getInt("namazqaza_size",0);
				mysize++;
				editor.putInt("namazqaza_size", mysize);
				editor.commit();
				drawSize();
			}
		});

		// Same as larger but with minus one. The offset can drop below zero, which shrinks text
		// beneath its base size; a stored 0 becomes -1, so 18 sp becomes 17 sp.
		smaller.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				mysize	= pref.getInt("namazqaza_size",0);
				mysize--;
				editor.putInt("namazqaza_size", mysize);
				editor.commit();
				drawSize();
				
			}
		});
		// The footer holds the add-name and delete-name actions and their captions.
		final RelativeLayout save = (RelativeLayout) footerLayout.findViewById(R.id.footer_zekr_save);
		final RelativeLayout sefr = (RelativeLayout) footerLayout.findViewById(R.id.footer_zekr_sefr);
		final TextView save_txt = (TextView) footerLayout.findViewById(R.id.footer_zekr_save_txt);
		final TextView sefr_txt = (TextView) footerLayout.findViewById(R.id.footer_zekr_sefr_txt);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			save_txt.setTypeface(header_face);
			save_txt.setText("ثبت کاربر جدید");

			sefr_txt.setTypeface(header_face);
			sefr_txt.setText("حذف کاربر");
		} else {
			save_txt.setTypeface(header_face);
			save_txt.setText(PersianReshape.reshape("ثبت کاربر جدید"));

			sefr_txt.setTypeface(header_face);
			sefr_txt.setText(PersianReshape.reshape("حذف کاربر"));
		}

		// MODE_PRIVATE keeps the file private to this app. CREATE TABLE IF NOT EXISTS lets this
		// run on every launch, but it never changes an existing table, so columns added to the
		// statement do not reach databases already on a device.
		db_nm2	 = openOrCreateDatabase(DBNAME, MODE_PRIVATE, null);
		// name is the primary key, so no two rows share a name and addKarbar cannot insert the
		// same name twice.
		db_nm2.execSQL("CREATE TABLE IF NOT EXISTS table1(name TEXT PRIMARY KEY, sobh_kol INTEGER, sobh_khande INTEGER, zohr_kol INTEGER, zohr_khande INTEGER , asr_kol INTEGER, asr_khande INTEGER , maqreb_kol INTEGER, maqreb_khande INTEGER , esha_kol INTEGER, esha_khande INTEGER, ruze_kol INTEGER, ruze_khande INTEGER  ); ");
		
		// Divider images, shown and hidden as one group in visible.
		line1	 =	(ImageView)findViewById(R.id.qaza_row_div1) ;	
		line2	 =	(ImageView)findViewById(R.id.qaza_row_div2) ;
		line3	 =	(ImageView)findViewById(R.id.qaza_row_div3) ;
		line4	 =	(ImageView)findViewById(R.id.qaza_row_div4) ;
		line5	 =	(ImageView)findViewById(R.id.qaza_row_div5) ;   
		line6	 =	(ImageView)findViewById(R.id.qaza_row_div6) ;	
		line7	 =	(ImageView)findViewById(R.id.qaza_row_div7) ;	
		line8	 =	(ImageView)findViewById(R.id.qaza_row_div8) ;	
		line9	 =	(ImageView)findViewById(R.id.qaza_row_div9) ;	
		line10	 =	(ImageView)findViewById(R.id.qaza_row_div10) ;	
		line11	 =	(ImageView)findViewById(R.id.qaza_row_div11) ;	
		line12	 =	(ImageView)findViewById(R.id.qaza_row_div12) ;	
		
		// Row titles, in the order used throughout: index 1 sobh, 2 zohr, 3 asr, 4 maqreb, 5 esha,
		// 6 ruze, matching the switch in uphandler.
		namazsobh_titr 				= (TextView)findViewById(R.id.namazqaza_sobh_titr) ; 
		namazzohr_titr 				= (TextView)findViewById(R.id.namazqaza_zohr_titr) ;
		namazasr_titr 				= (TextView)findViewById(R.id.namazqaza_asr_titr) ;
		namazmaqreb_titr 			= (TextView)findViewById(R.id.namazqaza_maqreb_titr) ;
		namazesha_titr 				= (TextView)findViewById(R.id.namazqaza_esha_titr) ;
		ruze_titr 					= (TextView)findViewById(R.id.namazqaza_ruze_titr) ;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			namazsobh_titr.setTypeface(face);
			namazsobh_titr.setText("نماز صبح");
	
			namazzohr_titr.setTypeface(face);
			namazzohr_titr.setText("نماز ظهر");
	
			namazasr_titr.setTypeface(face);
			namazasr_titr.setText("نماز عصر");
	
			namazmaqreb_titr.setTypeface(face);
			namazmaqreb_titr.setText("نماز مغرب");
	
			namazesha_titr.setTypeface(face);
			namazesha_titr.setText("نماز عشا");
	
			ruze_titr.setTypeface(face) ;
			ruze_titr.setText("روزه");
		} else {
			namazsobh_titr.setTypeface(face);
			namazsobh_titr.setText(PersianReshape.reshape("نماز صبح"));
	
			namazzohr_titr.setTypeface(face);
			namazzohr_titr.setText(PersianReshape.reshape("نماز ظهر"));
	
			namazasr_titr.setTypeface(face);
			namazasr_titr.setText(PersianReshape.reshape("نماز عصر"));
	
			namazmaqreb_titr.setTypeface(face);
			namazmaqreb_titr.setText(PersianReshape.reshape("نماز مغرب"));
	
			namazesha_titr.setTypeface(face);
			namazesha_titr.setText(PersianReshape.reshape("نماز عشا"));
	
			ruze_titr.setTypeface(face) ;
			ruze_titr.setText(PersianReshape.reshape("روزه"));
		}
		
		// Caption placed before each kol number, in the preference face.
		sobh_kol_txt 				= (TextView)findViewById(R.id.namazqaza_sobh_tedadkol) ; 	
		zohr_kol_txt 				= (TextView)findViewById(R.id.namazqaza_zohr_tedadkol) ;		
		asr_kol_txt 				= (TextView)findViewById(R.id.namazqaza_asr_tedadkol) ;		
		maqreb_kol_txt 				= (TextView)findViewById(R.id.namazqaza_maqreb_tedadkol) ;		
		esha_kol_txt 				= (TextView)findViewById(R.id.namazqaza_esha_tedadkol) ;		
		ruze_kol_txt 				= (TextView)findViewById(R.id.namazqaza_ruze_tedadkol) ;		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			sobh_kol_txt.setTypeface(face) ;
			sobh_kol_txt.setText("تعداد قضا :");
	
			zohr_kol_txt.setTypeface(face) ;
			zohr_kol_txt.setText("تعداد قضا :");
	
			asr_kol_txt.setTypeface(face) ;
			asr_kol_txt.setText("تعداد قضا :");
	
			maqreb_kol_txt.setTypeface(face) ;
			maqreb_kol_txt.setText("تعداد قضا :");
	
			esha_kol_txt.setTypeface(face) ;
			esha_kol_txt.setText("تعداد قضا :");
	
			ruze_kol_txt.setTypeface(face) ;
			ruze_kol_txt.setText("تعداد قضا :");
		} else {
			sobh_kol_txt.setTypeface(face);
			sobh_kol_txt.setText(PersianReshape.reshape("تعداد قضا :"));
			
			zohr_kol_txt.setTypeface(face);
			zohr_kol_txt.setText(PersianReshape.reshape("تعداد قضا :"));
			
			asr_kol_txt.setTypeface(face);
			asr_kol_txt.setText(PersianReshape.reshape("تعداد قضا :"));
			
			maqreb_kol_txt.setTypeface(face);
			maqreb_kol_txt.setText(PersianReshape.reshape("تعداد قضا :"));
			
			esha_kol_txt.setTypeface(face);
			esha_kol_txt.setText(PersianReshape.reshape("تعداد قضا :"));		
			
			ruze_kol_txt.setTypeface(face);
			ruze_kol_txt.setText(PersianReshape.reshape("تعداد قضا :"));
		}
		
		// Caption placed before each remaining number.
		sobh_baqimane_txt 			= (TextView)findViewById(R.id.namazqaza_sobh_tedadbaqimande) ; 	
		zohr_baqimane_txt 			= (TextView)findViewById(R.id.namazqaza_zohr_tedadbaqimande) ;		
		asr_baqimane_txt 			= (TextView)findViewById(R.id.namazqaza_asr_tedadbaqimande) ;		
		maqreb_baqimane_txt 		= (TextView)findViewById(R.id.namazqaza_maqreb_tedadbaqimande) ;	
		esha_baqimane_txt 			= (TextView)findViewById(R.id.namazqaza_esha_tedadbaqimande) ;		
		ruze_baqimane_txt			= (TextView)findViewById(R.id.namazqaza_ruze_tedadbaqimande) ;	
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			sobh_baqimane_txt.setTypeface(face) ;
			sobh_baqimane_txt.setText("باقیمانده :");
	
			zohr_baqimane_txt.setTypeface(face) ;
			zohr_baqimane_txt.setText("باقیمانده :");
	
			asr_baqimane_txt.setTypeface(face) ;
			asr_baqimane_txt.setText("باقیمانده :");
	
			maqreb_baqimane_txt.setTypeface(face) ;
			maqreb_baqimane_txt.setText("باقیمانده :");
	
			esha_baqimane_txt.setTypeface(face) ;
			esha_baqimane_txt.setText("باقیمانده :");
	
			ruze_baqimane_txt.setTypeface(face) ;
			ruze_baqimane_txt.setText("باقیمانده :");
		} else {
			sobh_baqimane_txt.setTypeface(face);
			sobh_baqimane_txt.setText(PersianReshape.reshape("باقیمانده :"));
			
			zohr_baqimane_txt.setTypeface(face);
			zohr_baqimane_txt.setText(PersianReshape.reshape("باقیمانده :"));
			
			asr_baqimane_txt.setTypeface(face);
			asr_baqimane_txt.setText(PersianReshape.reshape("باقیمانده :"));
			
			maqreb_baqimane_txt.setTypeface(face);
			maqreb_baqimane_txt.setText(PersianReshape.reshape("باقیمانده :"));
			
			esha_baqimane_txt.setTypeface(face);
			esha_baqimane_txt.setText(PersianReshape.reshape("باقیمانده :"));		
			
			ruze_baqimane_txt.setTypeface(face);
			ruze_baqimane_txt.setText(PersianReshape.reshape("باقیمانده :"));
		}
		
		// These initial number texts are hidden by visible(0) at the end of onCreate, and
		// fillnumber replaces them once a name is tapped.
		sobh_kol_value			 	= (TextView)findViewById(R.id.namazqaza_sobh_kol) ; 			
		zohr_kol_value			 	= (TextView)findViewById(R.id.namazqaza_zohr_kol) ;
		asr_kol_value			 	= (TextView)findViewById(R.id.namazqaza_asr_kol) ;
		maqreb_kol_value			= (TextView)findViewById(R.id.namazqaza_maqreb_kol) ;
		esha_kol_value				= (TextView)findViewById(R.id.namazqaza_esha_kol) ;
		ruze_kol_value				= (TextView)findViewById(R.id.namazqaza_ruze_kol) ;
	
		sobh_kol_value.setTypeface(face4) ;
		sobh_kol_value.setText(PersianReshape.reshape("10"));
		
		zohr_kol_value.setTypeface(face4) ;
		zohr_kol_value.setText(PersianReshape.reshape("10"));
		
		asr_kol_value.setTypeface(face4) ;
		asr_kol_value.setText(PersianReshape.reshape("10"));
		
		maqreb_kol_value.setTypeface(face4) ;
		maqreb_kol_value.setText(PersianReshape.reshape("10"));
		
		esha_kol_value.setTypeface(face4) ;
		esha_kol_value.setText(PersianReshape.reshape("10"));
		
		ruze_kol_value.setTypeface(face4) ;
		ruze_kol_value.setText(PersianReshape.reshape("10"));
		
		// The remaining-number views start the same way: hidden now, filled by fillnumber later.
		sobh_baqimane_value			 = (TextView)findViewById(R.id.namazqaza_sobh_baqimande) ; 			
		zohr_baqimane_value			 = (TextView)findViewById(R.id.namazqaza_zohr_baqimande) ;
		asr_baqimane_value			 = (TextView)findViewById(R.id.namazqaza_asr_baqimande) ;
		maqreb_baqimane_value		= (TextView)findViewById(R.id.namazqaza_maqreb_baqimande) ;
		esha_baqimane_value			= (TextView)findViewById(R.id.namazqaza_esha_baqimande) ;
		ruze_baqimane_value				= (TextView)findViewById(R.id.namazqaza_ruze_baqimande) ;
	
		sobh_baqimane_value.setTypeface(face4) ;
		sobh_baqimane_value.setText(PersianReshape.reshape("8"));
		
		zohr_baqimane_value.setTypeface(face4) ;
		zohr_baqimane_value.setText(PersianReshape.reshape("8"));
		
		asr_baqimane_value.setTypeface(face4) ;
		asr_baqimane_value.setText(PersianReshape.reshape("128"));
		
		maqreb_baqimane_value.setTypeface(face4) ;
		maqreb_baqimane_value.setText(PersianReshape.reshape("8"));
		
		esha_baqimane_value.setTypeface(face4) ;
		esha_baqimane_value.setText(PersianReshape.reshape("8"));
		
		ruze_baqimane_value.setTypeface(face4) ;
		ruze_baqimane_value.setText(PersianReshape.reshape("8"));
		
		
		// The kol plus and minus controls are TextViews rather than Buttons; they still take
		// clicks through uphandler.
		sobh_kol_up	 =(TextView)	findViewById(R.id.namazqaza_sobh_up_kol);
		zohr_kol_up	 =(TextView)	findViewById(R.id.namazqaza_zohr_up_kol);
		asr_kol_up	 =(TextView)	findViewById(R.id.namazqaza_asr_up_kol);
		maqreb_kol_up	 =(TextView)	findViewById(R.id.namazqaza_maqreb_up_kol);
		esha_kol_up	 =(TextView)	findViewById(R.id.namazqaza_esha_up_kol);
		ruze_kol_up	 =(TextView)	findViewById(R.id.namazqaza_ruze_up_kol);
		
		sobh_kol_down	 =(TextView)	findViewById(R.id.namazqaza_sobh_down_kol);
		zohr_kol_down	 =(TextView)	findViewById(R.id.namazqaza_zohr_down_kol);
		asr_kol_down	 =(TextView)	findViewById(R.id.namazqaza_asr_down_kol);
		maqreb_kol_down	 =(TextView)	findViewById(R.id.namazqaza_maqreb_down_kol);
		esha_kol_down	 =(TextView)	findViewById(R.id.namazqaza_esha_down_kol);
		ruze_kol_down	 =(TextView)	findViewById(R.id.namazqaza_ruze_down_kol);
		
		sobh_khande_up	 =(Button)	findViewById(R.id.namazqaza_sobh_up_khande);
		zohr_khande_up	 =(Button)	findViewById(R.id.namazqaza_zohr_up_khande);
		asr_khande_up	 =(Button)	findViewById(R.id.namazqaza_asr_up_khande);
		maqreb_khande_up =(Button)	findViewById(R.id.namazqaza_maqreb_up_khande);
		esha_khande_up	 =(Button)	findViewById(R.id.namazqaza_esha_up_khande);
		ruze_khande_up	 =(Button)	findViewById(R.id.namazqaza_ruze_up_khande);
		
		sobh_khande_down  =(Button)	findViewById(R.id.namazqaza_sobh_down_khande);
		zohr_khande_down  =(Button)	findViewById(R.id.namazqaza_zohr_down_khande);
		asr_khande_down   =(Button)	findViewById(R.id.namazqaza_asr_down_khande);
		maqreb_khande_down=(Button)	findViewById(R.id.namazqaza_maqreb_down_khande);
		esha_khande_down  =(Button)	findViewById(R.id.namazqaza_esha_down_khande);
		ruze_khande_down  =(Button)	findViewById(R.id.namazqaza_ruze_down_khande);
	
		
		// face5 applies only to the kol controls; the khande Buttons below use the preference
		// face.
		sobh_kol_up.setTypeface(face5);
		sobh_kol_down.setTypeface(face5);
		zohr_kol_up.setTypeface(face5);
		zohr_kol_down.setTypeface(face5);
		asr_kol_up.setTypeface(face5);
		asr_kol_down.setTypeface(face5);
		maqreb_kol_up.setTypeface(face5);
		maqreb_kol_down.setTypeface(face5);
		esha_kol_up.setTypeface(face5);
		esha_kol_down.setTypeface(face5);
		ruze_kol_up.setTypeface(face5);
		ruze_kol_down.setTypeface(face5);
			
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			sobh_khande_up.setTypeface(face);
			sobh_khande_up.setText("خواندم");
	
			zohr_khande_up.setTypeface(face);
			zohr_khande_up.setText("خواندم");
	
			asr_khande_up.setTypeface(face);
			asr_khande_up.setText("خواندم");
	
			maqreb_khande_up.setTypeface(face);
			maqreb_khande_up.setText("خواندم");
	
			esha_khande_up.setTypeface(face);
			esha_khande_up.setText("خواندم");
			
			ruze_khande_up.setTypeface(face);
			ruze_khande_up.setText("خواندم");
	
	
			
			sobh_khande_down.setTypeface(face);
			sobh_khande_down.setText("لغو");
	
			zohr_khande_down.setTypeface(face);
			zohr_khande_down.setText("لغو");
	
			asr_khande_down.setTypeface(face);
			asr_khande_down.setText("لغو");
	
			maqreb_khande_down.setTypeface(face);
			maqreb_khande_down.setText("لغو");
	
			esha_khande_down.setTypeface(face);
			esha_khande_down.setText("لغو");
	
			ruze_khande_down.setTypeface(face);
			ruze_khande_down.setText("لغو");
	
		} else {
			sobh_khande_up.setTypeface(face);
			sobh_khande_up.setText(PersianReshape.reshape("خواندم"));
			
			zohr_khande_up.setTypeface(face);
			zohr_khande_up.setText(PersianReshape.reshape("خواندم"));
			
			asr_khande_up.setTypeface(face);
			asr_khande_up.setText(PersianReshape.reshape("خواندم"));
			
			maqreb_khande_up.setTypeface(face);
			maqreb_khande_up.setText(PersianReshape.reshape("خواندم"));
			
			esha_khande_up.setTypeface(face);
			esha_khande_up.setText(PersianReshape.reshape("خواندم"));
			
			ruze_khande_up.setTypeface(face);
			ruze_khande_up.setText(PersianReshape.reshape("خواندم"));
			
			
			
			sobh_khande_down.setTypeface(face);
			sobh_khande_down.setText(PersianReshape.reshape("لغو"));
			
			zohr_khande_down.setTypeface(face);
			zohr_khande_down.setText(PersianReshape.reshape("لغو"));
			
			asr_khande_down.setTypeface(face);
			asr_khande_down.setText(PersianReshape.reshape("لغو"));
			
			maqreb_khande_down.setTypeface(face);
			maqreb_khande_down.setText(PersianReshape.reshape("لغو"));
			
			esha_khande_down.setTypeface(face);
			esha_khande_down.setText(PersianReshape.reshape("لغو"));
			
			ruze_khande_down.setTypeface(face);
			ruze_khande_down.setText(PersianReshape.reshape("لغو"));
		}
		
		
		// One listener serves all 24 counter controls, and uphandler tells them apart by view id.
		sobh_kol_up.setOnClickListener(uphandler);
		zohr_kol_up.setOnClickListener(uphandler);
		asr_kol_up.setOnClickListener(uphandler);
		maqreb_kol_up.setOnClickListener(uphandler);
		esha_kol_up.setOnClickListener(uphandler);
		ruze_kol_up.setOnClickListener(uphandler);
		
		sobh_kol_down.setOnClickListener(uphandler);
		zohr_kol_down.setOnClickListener(uphandler);
		asr_kol_down.setOnClickListener(uphandler);
		maqreb_kol_down.setOnClickListener(uphandler);
		esha_kol_down.setOnClickListener(uphandler);
		ruze_kol_down.setOnClickListener(uphandler);
		
		sobh_khande_up.setOnClickListener(uphandler);
		zohr_khande_up.setOnClickListener(uphandler);
		asr_khande_up.setOnClickListener(uphandler);
		maqreb_khande_up.setOnClickListener(uphandler);
		esha_khande_up.setOnClickListener(uphandler);
		ruze_khande_up.setOnClickListener(uphandler);
		
		sobh_khande_down.setOnClickListener(uphandler);
		zohr_khande_down.setOnClickListener(uphandler);
		asr_khande_down.setOnClickListener(uphandler);
		maqreb_khande_down.setOnClickListener(uphandler);
		esha_khande_down.setOnClickListener(uphandler);
		ruze_khande_down.setOnClickListener(uphandler);
	
		// addKarbar only opens the dialog; the table is written only when that dialog's confirm
		// button is pressed.
		save.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
				addKarbar() ;
			}
		});
		
		// Deletion asks for confirmation, and only when a name is selected. drawboard sets curname
		// to the "" literal, which this check recognises, so after any add or delete the footer
		// shows the nothing-selected toast until a name is tapped again.
		sefr.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
				if(curname != "" && curname != " "){
					
					final Dialog dialog = new Dialog(namazqaza2.this);
			        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			        dialog.setContentView(R.layout.alert1);
			        
					// The alert1 layout supplies its own title view and two buttons: jadid
					// confirms the delete, and edame only closes the dialog.
					TextView titr = (TextView)	dialog.findViewById(R.id.alert1_header).findViewById(R.id.footer_alert_text) ;
					Button jadid	= (Button) dialog.findViewById(R.id.alert1_jadid); 
					Button edame = (Button) dialog.findViewById(R.id.alert1_edame); 
					Typeface header_face = Typeface.createFromAsset(getAssets(),"font/" + fonts2);
					jadid.setTypeface(header_face);
					edame.setTypeface(header_face);
					titr.setTypeface(header_face); 
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						jadid.setText("بله");
						edame.setText("خیر");
						titr.setText("کاربر حذف شود ؟");
					} else {
						jadid.setText(PersianReshape.reshape("بله"));
						edame.setText(PersianReshape.reshape("خیر"));
						titr.setText(PersianReshape.reshape("کاربر حذف شود ؟"));
					}
					// The dialog is dismissed first; hazfKarbar then deletes the curname row,
					// rebuilds the buttons and hides the counts.
					jadid.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {	
							dialog.dismiss();
							hazfKarbar() ;
						}
					});
					edame.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {	
							dialog.dismiss();
						}
					});
			        dialog.show();
				} else {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
						Toast.makeText(getApplicationContext() , "کاربری انتخاب نشده است" , Toast.LENGTH_SHORT).show();
					else
						Toast.makeText(getApplicationContext() , PersianReshape.reshape("کاربری انتخاب نشده است") , Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		// Starts empty; drawboard replaces it again right away.
		vec_img = new Vector() ;
		// drawboard lists the stored names and clears curname, and visible(0) then hides the count
		// rows until a name is tapped.
		drawboard() ;
		visible(0);
		
		// getDimension returns pixels as a float; the int cast drops any fraction, and pixelsToSp
		// then converts to sp. Example: 36 px at a scaledDensity of 2.0 gives 18 sp. These fields
		// must be set before drawSize runs, or every size would be just the offset.
		curElementSize1 		= pixelsToSp(getApplicationContext() ,((int)getResources().getDimension(R.dimen.listtemplate_textsize)) );
		curElementSize2 		= pixelsToSp(getApplicationContext() ,((int)getResources().getDimension(R.dimen.amuzeshtasviry_textsize)) );
		curElementSize3 		= pixelsToSp(getApplicationContext() ,((int)getResources().getDimension(R.dimen.namazqaza_add_textsize)) );
		drawSize();
	}
	/**
	 * Closes the database opened in onCreate. Any handler that touches db_nm2 assumes it is still
	 * open.
	 */
	@Override
	protected void onDestroy() {
		db_nm2.close();
		super.onDestroy();
	}
	/**
	 * Shows the add-name dialog. On confirm, it inserts a row with the entered kol counts and all
	 * six khande counts at zero, then rebuilds the name buttons.
	 */
	private void addKarbar() {

		// The typefaces are loaded from assets again on each call rather than reused from
		// onCreate.
		Typeface header_face = Typeface.createFromAsset(getAssets(),"font/" + fonts2);
		Typeface face4 = Typeface.createFromAsset(getAssets(),"font/" + fonts4);
		
		// alert3 holds a name field and six count fields, one per row in index order, plus confirm
		// and cancel buttons.
		final Dialog dialog = new Dialog(namazqaza2.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert3);
        
		TextView titr = (TextView)	dialog.findViewById(R.id.alert3_header).findViewById(R.id.footer_alert_text) ;
		Button jadid	= (Button) dialog.findViewById(R.id.alert3_jadid); 
		Button edame = (Button) dialog.findViewById(R.id.alert3_edame); 
		
		final EditText edt_name = (EditText) dialog.findViewById(R.id.alert3_edt_name); 
		final EditText edt_sobh = (EditText) dialog.findViewById(R.id.alert3_edt_sobh); 
		final EditText edt_zohr = (EditText) dialog.findViewById(R.id.alert3_edt_zohr); 
		final EditText edt_asr = (EditText) dialog.findViewById(R.id.alert3_edt_asr); 
		final EditText edt_maqreb = (EditText) dialog.findViewById(R.id.alert3_edt_maqreb); 
		final EditText edt_esha = (EditText) dialog.findViewById(R.id.alert3_edt_esha); 
		final EditText edt_ruze = (EditText) dialog.findViewById(R.id.alert3_edt_ruze); 
		
		edt_name.setTypeface(header_face);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			edt_name.setHint("نام کاربر") ;
		else
			edt_name.setHint(PersianReshape.reshape("نام کاربر")) ;
		
		// The count fields use the number face; edt_ruze gets FILL_VERTICAL while the other five
		// get CENTER_VERTICAL.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			edt_sobh.setTypeface(face4);
			edt_sobh.setGravity(Gravity.CENTER_VERTICAL);
			edt_sobh.setHint("نماز صبح (تعداد قضا) ");
	
			edt_zohr.setTypeface(face4);
			edt_zohr.setGravity(Gravity.CENTER_VERTICAL);
			edt_zohr.setHint("نماز ظهر (تعداد قضا) ");
	
			edt_asr.setTypeface(face4);
			edt_asr.setGravity(Gravity.CENTER_VERTICAL);
			edt_asr.setHint("نماز عصر (تعداد قضا) ");
	
			edt_maqreb.setTypeface(face4);
			edt_maqreb.setGravity(Gravity.CENTER_VERTICAL);
			edt_maqreb.setHint("نماز مغرب (تعداد قضا) ");
	
			edt_esha.setTypeface(face4);
			edt_esha.setGravity(Gravity.CENTER_VERTICAL);
			edt_esha.setHint("نماز عشاء (تعداد قضا) ");
	
			edt_ruze.setTypeface(face4);
			edt_ruze.setGravity(Gravity.FILL_VERTICAL);
			edt_ruze.setHint("روزه (تعداد قضا) ");
		} else {
			edt_sobh.setTypeface(face4);
			edt_sobh.setGravity(Gravity.CENTER_VERTICAL);
			edt_sobh.setHint(PersianReshape.reshape("نماز صبح (تعداد قضا) "));
			
			edt_zohr.setTypeface(face4);
			edt_zohr.setGravity(Gravity.CENTER_VERTICAL);
			edt_zohr.setHint(PersianReshape.reshape("نماز ظهر (تعداد قضا) "));
			
			edt_asr.setTypeface(face4);
			edt_asr.setGravity(Gravity.CENTER_VERTICAL);
			edt_asr.setHint(PersianReshape.reshape("نماز عصر (تعداد قضا) "));
			
			edt_maqreb.setTypeface(face4);
			edt_maqreb.setGravity(Gravity.CENTER_VERTICAL);
			edt_maqreb.setHint(PersianReshape.reshape("نماز مغرب (تعداد قضا) "));
			
			edt_esha.setTypeface(face4);
			edt_esha.setGravity(Gravity.CENTER_VERTICAL);
			edt_esha.setHint(PersianReshape.reshape("نماز عشاء (تعداد قضا) "));
			
			edt_ruze.setTypeface(face4);
			edt_ruze.setGravity(Gravity.FILL_VERTICAL);
			edt_ruze.setHint(PersianReshape.reshape("روزه (تعداد قضا) "));
		}
	
		jadid.setTypeface(header_face);
		edame.setTypeface(header_face);
		titr.setTypeface(header_face); 

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			jadid.setText("تایید");
			edame.setText("لغو");
			titr.setText("اطلاعات کاربر را وارد کنید :");
		} else {
			jadid.setText(PersianReshape.reshape("تایید"));
			edame.setText(PersianReshape.reshape("لغو"));
			titr.setText(PersianReshape.reshape("اطلاعات کاربر را وارد کنید :"));
		}
		// On confirm the dialog closes first. An empty name or a single space adds nothing and
		// shows no message.
		jadid.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
				dialog.dismiss();
				if(!edt_name.getText().toString().equals("") && !edt_name.getText().toString().equals(" ")){
					// The stored key is the reshaped text, not the raw input. On Honeycomb and
					// later, addbtn shows exactly this text, so the curname read back from the
					// button matches the stored name.
					String name_db = PersianReshape.reshape(edt_name.getText().toString()) ;
					
					// A parse failure, such as letters or more digits than an int holds, or the
					// primary key clash of a repeated name, lands in the catch and shows the error
					// toast with no row written.
					try{
					// empty counts are stored as zero
					if(edt_sobh.getText().toString().equals("") || edt_sobh.getText().toString().equals(" "))
							edt_sobh.setText("0") ;
					// Example: an empty sobh field becomes "0" and parses to 0, "12" parses to 12,
					// and " 5" throws because parseInt does not trim spaces.
					int sobh_kol = Integer.parseInt(edt_sobh.getText().toString()) ;
					
					if(edt_zohr.getText().toString().equals("") || edt_zohr.getText().toString().equals(" "))
						edt_zohr.setText("0") ;
					int zohr_kol = Integer.parseInt(edt_zohr.getText().toString()) ;
					
					if(edt_asr.getText().toString().equals("") || edt_asr.getText().toString().equals(" "))
						edt_asr.setText("0") ;
					int asr_kol = Integer.parseInt(edt_asr.getText().toString()) ;
					
					if(edt_maqreb.getText().toString().equals("") || edt_maqreb.getText().toString().equals(" "))
						edt_maqreb.setText("0") ;
					int maqreb_kol = Integer.parseInt(edt_maqreb.getText().toString()) ;
					
					if(edt_esha.getText().toString().equals("") || edt_esha.getText().toString().equals(" "))
						edt_esha.setText("0") ;
					int esha_kol = Integer.parseInt(edt_esha.getText().toString()) ;
					
					if(edt_ruze.getText().toString().equals("") || edt_ruze.getText().toString().equals(" "))
						edt_ruze.setText("0") ;
					int ruze_kol = Integer.parseInt(edt_ruze.getText().toString()) ;
						// Only the name is bound as a parameter. The counts are already ints and
						// go into the SQL as quoted literals, which SQLite stores as integers in
						// the INTEGER columns. All six khande columns start at 0.
						db_nm2.execSQL("INSERT INTO table1 (name,sobh_kol,sobh_khande,zohr_kol,zohr_khande,asr_kol,asr_khande,maqreb_kol,maqreb_khande,esha_kol,esha_khande,ruze_kol,ruze_khande) "
								+" VALUES (?,'" + sobh_kol+ "','0','" + zohr_kol+ "','0','" + asr_kol+ "','0','" + maqreb_kol+ "','0','" + esha_kol+ "','0','" + ruze_kol+ "','0');", new Object[]{name_db} );
						// The rebuild adds a button for the new name and clears the selection, so
						// visible(0) hides the count rows again.
						drawboard();
						visible(0);	
					}catch(Exception e){
						Toast.makeText(getApplicationContext() , "خطا" , Toast.LENGTH_SHORT).show();
					}	
				}	
			}
		});
		// Cancel only closes the dialog; nothing is written.
		edame.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
				dialog.dismiss();
			}
		});
        dialog.show();
	}
	/**
	 * Deletes the row named curname, rebuilds the name buttons and hides the count rows. A
	 * database error shows the error toast instead, and the board is left as it was.
	 */
	private void hazfKarbar() {
		try{
			db_nm2.execSQL("DELETE  FROM table1 WHERE name=?", new Object[]{curname} );
			drawboard();
			visible(0);	
		}catch(Exception e){
			Toast.makeText(getApplicationContext() , "خطا" , Toast.LENGTH_SHORT).show();
		}
		
	}
	/**
	 * Appends one name Button to the namazqaza_rel layout, styled as unselected for the current
	 * skin, and records it in vec_img so the selection handler can reset it later.
	 */
	private void addbtn(String text) {
		Typeface header_face = Typeface.createFromAsset(getAssets(),"font/" + fonts2);
		LinearLayout liner = (LinearLayout) findViewById(R.id.namazqaza_rel);
		Button img	 = new Button(this);
		img.setBackgroundResource(R.drawable.qaza_karbar);
		
		// Width and height wrap the content, the layout weight is 2, and only the right margin is
		// set, from header_margin.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT ,LinearLayout.LayoutParams.WRAP_CONTENT,2);
		param.setMargins(0, 0, (int)getResources().getDimension(R.dimen.header_margin), 0); 
		img.setLayoutParams(param);
		
		img.setTypeface(header_face);

		// The unselected text colour follows the skin and must match the colour myOnlyhandler
		// restores; an unknown skin keeps the Button's default colour.
		if (mskin == 1 || mskin == 2)
			img.setTextColor(Color.parseColor("#cc3333"));
		else if(mskin == 3)
			img.setTextColor(Color.parseColor("#000099"));
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			img.setText(text);
		else
			img.setText(PersianReshape.reshape(text));
		
		// The size is header_text_size converted to sp. drawSize does not touch these buttons, so
		// the namazqaza_size offset leaves them unchanged.
		img.setTextSize(pixelsToSp(getApplicationContext(), ((int)getResources().getDimension(R.dimen.header_text_size))));

		// All name buttons share myOnlyhandler.
		img.setOnClickListener(myOnlyhandler) ;
		liner.addView(img);
		vec_img.add(img);
	}
	/**
	 * Selection handler. It first resets every button in vec_img to the unselected background and
	 * colour, then highlights the tapped one with white text, so at most one name looks selected.
	 * The tapped button's text becomes curname, and fillnumber loads that row.
	 */
	View.OnClickListener myOnlyhandler = new View.OnClickListener() {
		public void onClick(View v) {
			for(int i=0;i<vec_img.size();i++){
				Button btn			 = (Button) vec_img.elementAt(i);
				btn.setBackgroundResource(R.drawable.qaza_karbar);
				if (mskin == 1 || mskin == 2)
					btn.setTextColor(Color.parseColor("#cc3333"));
				else if(mskin == 3)
					btn.setTextColor(Color.parseColor("#000099"));
			}
			

			// Only Buttons made by addbtn carry this listener, so the cast holds.
			Button cur_btn			 = (Button) v;
			cur_btn.setBackgroundResource(R.drawable.qazafesh_karbar);
			cur_btn.setTextColor(Color.parseColor("#ffffff")) ;
			// On Honeycomb and later this is the stored name itself, which is the key every later
			// query uses.
			curname	= cur_btn.getText().toString();
			fillnumber() ;
		}
	};
    /**
     * Maps each of the 24 counter control ids to one of four handlers and a row index from 1 to 6.
     * A click from an id not listed does nothing.
     */
    View.OnClickListener uphandler = new View.OnClickListener() {
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.namazqaza_sobh_up_kol:
        	up_kol_hndl(1);
            break;
        case R.id.namazqaza_sobh_down_kol:
        	down_kol_hndl(1);
            break;
        case R.id.namazqaza_sobh_down_khande:
        	down_khande_hndl(1);
            break;
        case R.id.namazqaza_sobh_up_khande:
        	up_khande_hndl(1);
            break;
            
        case R.id.namazqaza_zohr_up_kol:
        	up_kol_hndl(2);
            break;
        case R.id.namazqaza_zohr_down_kol:
        	down_kol_hndl(2);
            break;
        case R.id.namazqaza_zohr_down_khande:
        	down_khande_hndl(2);
            break;
        case R.id.namazqaza_zohr_up_khande:
        	up_khande_hndl(2);
            break;
            
        case R.id.namazqaza_asr_up_kol:
        	up_kol_hndl(3);
            break;
        case R.id.namazqaza_asr_down_kol:
        	down_kol_hndl(3);
            break;
        case R.id.namazqaza_asr_down_khande:
        	down_khande_hndl(3);
            break;
        case R.id.namazqaza_asr_up_khande:
        	up_khande_hndl(3);
            break;
            
        case R.id.namazqaza_maqreb_up_kol:
        	up_kol_hndl(4);
            break;
        case R.id.namazqaza_maqreb_down_kol:
        	down_kol_hndl(4);
            break;
        case R.id.namazqaza_maqreb_down_khande:
        	down_khande_hndl(4);
            break;
        case R.id.namazqaza_maqreb_up_khande:
        	up_khande_hndl(4);
            break;
            
        case R.id.namazqaza_esha_up_kol:
        	up_kol_hndl(5);
            break;
        case R.id.namazqaza_esha_down_kol:
        	down_kol_hndl(5);
            break;
        case R.id.namazqaza_esha_down_khande:
        	down_khande_hndl(5);
            break;
        case R.id.namazqaza_esha_up_khande:
        	up_khande_hndl(5);
            break;
            
        case R.id.namazqaza_ruze_up_kol:
        	up_kol_hndl(6);
            break;
        case R.id.namazqaza_ruze_down_kol:
        	down_kol_hndl(6);
            break;
        case R.id.namazqaza_ruze_down_khande:
        	down_khande_hndl(6);
            break;
        case R.id.namazqaza_ruze_up_khande:
        	up_khande_hndl(6);
            break;
        }
    }

   };
   /**
    * Adds one khande to the given row unless khande already equals the shown kol. Example: with
    * kol 10 and khande 9, the method writes 10; the next tap returns early without calling
    * fillnumber. An index outside 1 to 6 writes nothing but still refreshes.
    */
   private void up_khande_hndl(int index){
	    if(index == 1){
			// kol is read from the number view, not from the table, so the limit is whatever
			// fillnumber last showed for curname.
			int cur = Integer.parseInt(sobh_kol_value.getText().toString());
			if(sobh_khande_num == cur) return ;
			sobh_khande_num++;
			// Only curname's row changes; fillnumber below reloads it and resets the cached field
			// from the table.
			db_nm2.execSQL("UPDATE table1 SET sobh_khande='" + sobh_khande_num + "' WHERE name=?", new Object[]{curname} );			
		} else if(index == 2){
			int cur = Integer.parseInt(zohr_kol_value.getText().toString());
			if(zohr_khande_num == cur) return ;
			zohr_khande_num++;
			db_nm2.execSQL("UPDATE table1 SET zohr_khande='" + zohr_khande_num + "' WHERE name=?", new Object[]{curname} );
		} else if(index == 3){
			int cur = Integer.parseInt(asr_kol_value.getText().toString());
			if(asr_khande_num == cur) return ;
			asr_khande_num++;
			db_nm2.execSQL("UPDATE table1 SET asr_khande='" + asr_khande_num + "' WHERE name=?", new Object[]{curname} );
		} else if(index == 4){
			int cur = Integer.parseInt(maqreb_kol_value.getText().toString());
			if(maqreb_khande_num == cur) return ;
			maqreb_khande_num++;
			db_nm2.execSQL("UPDATE table1 SET maqreb_khande='" + maqreb_khande_num + "' WHERE name=?", new Object[]{curname} );
		}else if(index == 5){
			int cur = Integer.parseInt(esha_kol_value.getText().toString());
			if(esha_khande_num == cur) return ;
			esha_khande_num++;
			db_nm2.execSQL("UPDATE table1 SET esha_khande='" + esha_khande_num + "' WHERE name=?", new Object[]{curname} );
		} else if(index == 6){
			int cur = Integer.parseInt(ruze_kol_value.getText().toString());
			if(ruze_khande_num == cur) return ;
			ruze_khande_num++;
			db_nm2.execSQL("UPDATE table1 SET ruze_khande='" + ruze_khande_num + "' WHERE name=?", new Object[]{curname} );
		}
 		fillnumber() ;
   }
   /**
    * Removes one khande from the given row and stops at zero. Example: khande 1 becomes 0 and is
    * written, while at 0 the method returns at once without refreshing.
    */
   private void down_khande_hndl(int index){
	   if(index == 1){
			// The floor check uses the cached field, which fillnumber keeps equal to the stored
			// column.
			if(sobh_khande_num == 0) return ;
			sobh_khande_num--;
			db_nm2.execSQL("UPDATE table1 SET sobh_khande='" + sobh_khande_num + "' WHERE name=?", new Object[]{curname} );
		}
		else if(index == 2){
			if(zohr_khande_num == 0) return ;
			zohr_khande_num--;
			db_nm2.execSQL("UPDATE table1 SET zohr_khande='" + zohr_khande_num + "' WHERE name=?", new Object[]{curname} );
		}
		else if(index == 3){
			if(asr_khande_num == 0) return ;
			asr_khande_num--;
			db_nm2.execSQL("UPDATE table1 SET asr_khande='" + asr_khande_num + "' WHERE name=?", new Object[]{curname} );
		}
		else if(index == 4){
			if(maqreb_khande_num == 0) return ;
			maqreb_khande_num--;
			db_nm2.execSQL("UPDATE table1 SET maqreb_khande='" + maqreb_khande_num + "' WHERE name=?", new Object[]{curname} );
		}
		else if(index == 5){
			if(esha_khande_num == 0) return ;
		 	esha_khande_num--;
		 	db_nm2.execSQL("UPDATE table1 SET esha_khande='" + esha_khande_num + "' WHERE name=?", new Object[]{curname} );
		}
	    else if(index == 6){
			if(ruze_khande_num == 0) return ;
			ruze_khande_num--;
			db_nm2.execSQL("UPDATE table1 SET ruze_khande='" + ruze_khande_num + "' WHERE name=?", new Object[]{curname} );
		}
	   fillnumber() ;
   }
   
   /**
    * Adds one to the shown kol of the given row and writes it, with no upper limit. khande is left
    * alone, so the remainder also grows by one; kol 10 with khande 3 becomes kol 11 with remainder
    * 8.
    */
   private void up_kol_hndl(int index){
	   if(index == 1){
			// Parsing the shown number means the new value is one more than what fillnumber last
			// wrote for this row.
			int cur = Integer.parseInt(sobh_kol_value.getText().toString()) ;
			cur++;
			db_nm2.execSQL("UPDATE table1 SET sobh_kol='" + cur + "' WHERE name=?", new Object[]{curname} );
		}
		else if(index == 2){
			int cur = Integer.parseInt(zohr_kol_value.getText().toString()) ;
			cur++;
			db_nm2.execSQL("UPDATE table1 SET zohr_kol='" + cur + "' WHERE name=?", new Object[]{curname} );
		}
		else if(index == 3){
			int cur = Integer.parseInt(asr_kol_value.getText().toString()) ;
			cur++;
			db_nm2.execSQL("UPDATE table1 SET asr_kol='" + cur + "' WHERE name=?", new Object[]{curname} );
		}
		else if(index == 4){
			int cur = Integer.parseInt(maqreb_kol_value.getText().toString()) ;
			cur++;
			db_nm2.execSQL("UPDATE table1 SET maqreb_kol='" + cur + "' WHERE name=?", new Object[]{curname} );
		}
		else if(index == 5){
			int cur = Integer.parseInt(esha_kol_value.getText().toString()) ;
			cur++;
		 	db_nm2.execSQL("UPDATE table1 SET esha_kol='" + cur + "' WHERE name=?", new Object[]{curname} );
		}
	    else if(index == 6){
			int cur = Integer.parseInt(ruze_kol_value.getText().toString()) ;
			cur++;
			db_nm2.execSQL("UPDATE table1 SET ruze_kol='" + cur + "' WHERE name=?", new Object[]{curname} );
		}
		fillnumber() ;
   }
   /**
    * Removes one kol but keeps it at or above the cached khande, so the remainder cannot go below
    * zero this way. Example: kol 6 with khande 5 becomes 5, while kol 5 with khande 5 returns
    * without writing.
    */
   private void down_kol_hndl(int index){
	   if(index == 1){
			int cur = Integer.parseInt(sobh_kol_value.getText().toString()) ;
			// The comparison is <=, so the early return also covers a stored kol already below
			// khande.
			if(cur <= sobh_khande_num) return ;
			cur--;
			db_nm2.execSQL("UPDATE table1 SET sobh_kol='" + cur + "' WHERE name=?", new Object[]{curname} );
		}
		else if(index == 2){
			int cur = Integer.parseInt(zohr_kol_value.getText().toString()) ;
			if(cur <= zohr_khande_num) return ;
			cur--;
			db_nm2.execSQL("UPDATE table1 SET zohr_kol='" + cur + "' WHERE name=?", new Object[]{curname} );
		}
		else if(index == 3){
			int cur = Integer.parseInt(asr_kol_value.getText().toString()) ;
			if(cur <= asr_khande_num) return ;
			cur--;
			db_nm2.execSQL("UPDATE table1 SET asr_kol='" + cur + "' WHERE name=?", new Object[]{curname} );
		}
		else if(index == 4){
			int cur = Integer.parseInt(maqreb_kol_value.getText().toString()) ;
			if(cur <= maqreb_khande_num) return ;
			cur--;
			db_nm2.execSQL("UPDATE table1 SET maqreb_kol='" + cur + "' WHERE name=?", new Object[]{curname} );
		}
		else if(index == 5){
			int cur = Integer.parseInt(esha_kol_value.getText().toString()) ;
			if(cur <= esha_khande_num) return ;
			cur--;
		 	db_nm2.execSQL("UPDATE table1 SET esha_kol='" + cur + "' WHERE name=?", new Object[]{curname} );
		}
	    else if(index == 6){
			int cur = Integer.parseInt(ruze_kol_value.getText().toString()) ;
			if(cur <= ruze_khande_num) return ;
			cur--;
			db_nm2.execSQL("UPDATE table1 SET ruze_kol='" + cur + "' WHERE name=?", new Object[]{curname} );
		}
		// Every branch that wrote a value ends here, so the screen and the cached khande fields
		// are reloaded from the table.
		fillnumber() ;
   }	
	/**
	 * Rebuilds the name buttons from table1: it clears the layout and both vectors, reads every
	 * row into vec, then adds one button per row. It ends with curname set to "", and every caller
	 * follows it with visible(0). An exception is printed, and any buttons added so far stay.
	 */
	private void drawboard() {
		// New vectors are made rather than cleared, so the old Button references go along with the
		// views removed next.
		vec = new Vector() ;
		vec_img = new Vector() ;
		linerElementRemove() ;
		
		try{
			String name_db="" ;
			int sobh_kol_db=0 ,sobh_khande_db=0 , zohr_kol_db=0 ,zohr_khande_db=0 , asr_kol_db=0 ,asr_khande_db=0 ,maqreb_kol_db=0 ,maqreb_khande_db=0 ,esha_kol_db=0 ,esha_khande_db=0 ,ruze_kol_db=0 ,ruze_khande_db=0 ;
			// The query has no ORDER BY, so the buttons appear in whatever order SQLite returns
			// the rows.
			Cursor c = db_nm2.rawQuery("SELECT * FROM table1", null );
	        // An empty table skips the loop and leaves vec empty, so no buttons are added.
	        if( c != null && c.moveToFirst() )
	        {
	            do{
	            	// Columns are looked up by name, so the SELECT * column order does not matter.
	            	name_db = c.getString( c.getColumnIndex("name") );  
	            	sobh_kol_db = c.getInt( c.getColumnIndex("sobh_kol") );  sobh_khande_db = c.getInt( c.getColumnIndex("sobh_khande") ); zohr_kol_db = c.getInt( c.getColumnIndex("zohr_kol") );  zohr_khande_db = c.getInt( c.getColumnIndex("zohr_khande") );asr_kol_db = c.getInt( c.getColumnIndex("asr_kol") );  asr_khande_db = c.getInt( c.getColumnIndex("asr_khande") );maqreb_kol_db = c.getInt( c.getColumnIndex("maqreb_kol") ); maqreb_khande_db = c.getInt( c.getColumnIndex("maqreb_khande") ); esha_kol_db = c.getInt( c.getColumnIndex("esha_kol") );  esha_khande_db = c.getInt( c.getColumnIndex("esha_khande") );  ruze_kol_db = c.getInt( c.getColumnIndex("ruze_kol") );  ruze_khande_db = c.getInt( c.getColumnIndex("ruze_khande") );  
	            	
	            	// Element 0 is the name; elements 1 to 12 alternate kol and khande for sobh,
	            	// zohr, asr, maqreb, esha and ruze, in that order.
	            	Vector temp = new Vector() ;
	            	temp.add(name_db);temp.add(sobh_kol_db); temp.add(sobh_khande_db); temp.add(zohr_kol_db); temp.add(zohr_khande_db); temp.add(asr_kol_db); 
	            	temp.add(asr_khande_db); temp.add(maqreb_kol_db); temp.add(maqreb_khande_db); temp.add(esha_kol_db); temp.add(esha_khande_db); temp.add(ruze_kol_db);temp.add( ruze_khande_db);
	            	vec.add(temp) ;
	            } while( c.moveToNext() );
	        }
	        // The cursor is closed before any buttons are built.
	        c.close();
	        // One button per row, in vec order, each labelled with element 0.
	        for(int i=0;i<vec.size();i++){
	        	Vector temp1 = (Vector) vec.elementAt(i);
	        	addbtn(temp1.elementAt(0).toString()) ;
	        }	
			// The earlier selection pointed at a button that was just removed, so the selection is
			// cleared.
			curname	="" ;
		}catch(Exception e){
			System.out.println(e);
		}
	}
	/**
	 * Removes every child of the name list layout, including the Buttons added by addbtn.
	 */
	private void linerElementRemove() {
		  LinearLayout liner = (LinearLayout) findViewById(R.id.namazqaza_rel);
		  liner.removeAllViews();
	}
	/**
	 * Loads curname's row, shows the count rows and refreshes the numbers and the cached khande
	 * fields. When no row matches, every count stays 0 and the screen shows zeros. An exception is
	 * printed and leaves the earlier texts and fields in place.
	 */
	private void fillnumber() {
		// The rows are made visible before the query, so they stay visible even if the query
		// throws.
		visible(1);
		int sobh_kol=0 , zohr_kol =0, asr_kol=0, maqreb_kol=0, esha_kol=0, ruze_kol=0;
		int sobh_khande=0 , zohr_khande =0, asr_khande=0, maqreb_khande=0, esha_khande=0, ruze_khande=0;
		
		try{
			// name is the primary key, so at most one row matches and the loop body runs at most
			// once.
			Cursor c = db_nm2.rawQuery("SELECT * FROM table1 WHERE name=?", new String[]{curname} );
	        if( c != null && c.moveToFirst() )
	        {
	            do{
	            	sobh_kol = c.getInt( c.getColumnIndex("sobh_kol") ) ;
	            	sobh_khande = c.getInt( c.getColumnIndex("sobh_khande") );
	            	
	            	zohr_kol = c.getInt( c.getColumnIndex("zohr_kol") ) ;
	            	zohr_khande = c.getInt( c.getColumnIndex("zohr_khande") );
	            	
	            	asr_kol = c.getInt( c.getColumnIndex("asr_kol") ) ;
	            	asr_khande = c.getInt( c.getColumnIndex("asr_khande") );
	            	
	            	maqreb_kol = c.getInt( c.getColumnIndex("maqreb_kol") ) ;
	            	maqreb_khande = c.getInt( c.getColumnIndex("maqreb_khande") );
	            	
	            	esha_kol = c.getInt( c.getColumnIndex("esha_kol") ) ;
	            	esha_khande = c.getInt( c.getColumnIndex("esha_khande") );
	            	
	            	ruze_kol = c.getInt( c.getColumnIndex("ruze_kol") ) ;
	            	ruze_khande = c.getInt( c.getColumnIndex("ruze_khande") );  
	            } while( c.moveToNext() );
	        }
	        c.close();
			  // The counter handlers parse these texts as the current kol counts.
			  sobh_kol_value.setText(PersianReshape.reshape(sobh_kol+""));
			  zohr_kol_value.setText(PersianReshape.reshape(zohr_kol+""));
			  asr_kol_value.setText(PersianReshape.reshape(asr_kol+""));
			  maqreb_kol_value.setText(PersianReshape.reshape(maqreb_kol+""));
			  esha_kol_value.setText(PersianReshape.reshape(esha_kol+""));
			  ruze_kol_value.setText(PersianReshape.reshape(ruze_kol+""));
			  
			  // The cached khande fields are reset from the table on every refresh, so the
			  // handlers' limits follow the stored values.
			  sobh_khande_num=sobh_khande;
			  zohr_khande_num=zohr_khande;
			  asr_khande_num=asr_khande;
			  maqreb_khande_num=maqreb_khande;
			  esha_khande_num=esha_khande;
			  ruze_khande_num=ruze_khande;
			  
			  // The remainder is kol minus khande, computed here and never stored; kol 10 with
			  // khande 3 shows 7.
			  sobh_baqimane_value.setText(PersianReshape.reshape((sobh_kol-sobh_khande)+""));
			  zohr_baqimane_value.setText(PersianReshape.reshape((zohr_kol-zohr_khande)+""));
			  asr_baqimane_value.setText(PersianReshape.reshape((asr_kol-asr_khande)+""));
			  maqreb_baqimane_value.setText(PersianReshape.reshape((maqreb_kol-maqreb_khande)+""));
			  esha_baqimane_value.setText(PersianReshape.reshape((esha_kol-esha_khande)+""));
			  ruze_baqimane_value.setText(PersianReshape.reshape((ruze_kol-ruze_khande)+""));
			  
		}catch(Exception e){
			System.out.println(e);
		}
	}
	/**
	 * With ind 0, every title, caption, number, counter control and divider is hidden; with ind 1,
	 * they are all shown; any other value changes nothing. INVISIBLE keeps each view's space in
	 * the layout, unlike GONE.
	 */
	private void visible(int ind) {
		if(ind==0){
			namazsobh_titr.setVisibility(View.INVISIBLE);
			namazzohr_titr.setVisibility(View.INVISIBLE);
			namazasr_titr.setVisibility(View.INVISIBLE);
			namazmaqreb_titr.setVisibility(View.INVISIBLE);
			namazesha_titr.setVisibility(View.INVISIBLE);
			ruze_titr.setVisibility(View.INVISIBLE);
			
			sobh_kol_txt.setVisibility(View.INVISIBLE);
			zohr_kol_txt.setVisibility(View.INVISIBLE);
			asr_kol_txt.setVisibility(View.INVISIBLE);
			maqreb_kol_txt.setVisibility(View.INVISIBLE);
			esha_kol_txt.setVisibility(View.INVISIBLE);
			ruze_kol_txt.setVisibility(View.INVISIBLE);
			
			sobh_kol_value.setVisibility(View.INVISIBLE);
			zohr_kol_value.setVisibility(View.INVISIBLE);
			asr_kol_value.setVisibility(View.INVISIBLE);
			maqreb_kol_value.setVisibility(View.INVISIBLE);
			esha_kol_value.setVisibility(View.INVISIBLE);
			ruze_kol_value.setVisibility(View.INVISIBLE);
			
			sobh_baqimane_txt.setVisibility(View.INVISIBLE);
			zohr_baqimane_txt.setVisibility(View.INVISIBLE);
			asr_baqimane_txt.setVisibility(View.INVISIBLE);
			maqreb_baqimane_txt.setVisibility(View.INVISIBLE);
			esha_baqimane_txt.setVisibility(View.INVISIBLE);
			ruze_baqimane_txt.setVisibility(View.INVISIBLE);
			
			sobh_baqimane_value.setVisibility(View.INVISIBLE);
			zohr_baqimane_value.setVisibility(View.INVISIBLE);
			asr_baqimane_value.setVisibility(View.INVISIBLE);
			maqreb_baqimane_value.setVisibility(View.INVISIBLE);
			esha_baqimane_value.setVisibility(View.INVISIBLE);
			ruze_baqimane_value.setVisibility(View.INVISIBLE);
			
			
			sobh_kol_up.setVisibility(View.INVISIBLE);
			zohr_kol_up.setVisibility(View.INVISIBLE);
			asr_kol_up.setVisibility(View.INVISIBLE);
			maqreb_kol_up.setVisibility(View.INVISIBLE);
			esha_kol_up.setVisibility(View.INVISIBLE);
			ruze_kol_up.setVisibility(View.INVISIBLE);
			
			sobh_kol_down.setVisibility(View.INVISIBLE);
			zohr_kol_down.setVisibility(View.INVISIBLE);
			asr_kol_down.setVisibility(View.INVISIBLE);
			maqreb_kol_down.setVisibility(View.INVISIBLE);
			esha_kol_down.setVisibility(View.INVISIBLE);
			ruze_kol_down.setVisibility(View.INVISIBLE);
			
			sobh_khande_up.setVisibility(View.INVISIBLE);
			zohr_khande_up.setVisibility(View.INVISIBLE);
			asr_khande_up.setVisibility(View.INVISIBLE);
			maqreb_khande_up.setVisibility(View.INVISIBLE);
			esha_khande_up.setVisibility(View.INVISIBLE);
			ruze_khande_up.setVisibility(View.INVISIBLE);
			
			sobh_khande_down.setVisibility(View.INVISIBLE);
			zohr_khande_down.setVisibility(View.INVISIBLE);
			asr_khande_down.setVisibility(View.INVISIBLE);
			maqreb_khande_down.setVisibility(View.INVISIBLE);
			esha_khande_down.setVisibility(View.INVISIBLE);
			ruze_khande_down.setVisibility(View.INVISIBLE);
			
			// The twelve dividers follow the same state, so they are hidden whenever the rows are.
			line1.setVisibility(View.INVISIBLE);line2.setVisibility(View.INVISIBLE);line3.setVisibility(View.INVISIBLE);line4.setVisibility(View.INVISIBLE);line5.setVisibility(View.INVISIBLE);
			line6.setVisibility(View.INVISIBLE);line7.setVisibility(View.INVISIBLE);line8.setVisibility(View.INVISIBLE);line9.setVisibility(View.INVISIBLE);line10.setVisibility(View.INVISIBLE);
			line11.setVisibility(View.INVISIBLE);line12.setVisibility(View.INVISIBLE);
		} else if(ind==1){
			namazsobh_titr.setVisibility(View.VISIBLE);
			namazzohr_titr.setVisibility(View.VISIBLE);
			namazasr_titr.setVisibility(View.VISIBLE);
			namazmaqreb_titr.setVisibility(View.VISIBLE);
			namazesha_titr.setVisibility(View.VISIBLE);
			ruze_titr.setVisibility(View.VISIBLE);
			
			sobh_kol_txt.setVisibility(View.VISIBLE);
			zohr_kol_txt.setVisibility(View.VISIBLE);
			asr_kol_txt.setVisibility(View.VISIBLE);
			maqreb_kol_txt.setVisibility(View.VISIBLE);
			esha_kol_txt.setVisibility(View.VISIBLE);
			ruze_kol_txt.setVisibility(View.VISIBLE);
			
			sobh_kol_value.setVisibility(View.VISIBLE);
			zohr_kol_value.setVisibility(View.VISIBLE);
			asr_kol_value.setVisibility(View.VISIBLE);
			maqreb_kol_value.setVisibility(View.VISIBLE);
			esha_kol_value.setVisibility(View.VISIBLE);
			ruze_kol_value.setVisibility(View.VISIBLE);
			
			sobh_baqimane_txt.setVisibility(View.VISIBLE);
			zohr_baqimane_txt.setVisibility(View.VISIBLE);
			asr_baqimane_txt.setVisibility(View.VISIBLE);
			maqreb_baqimane_txt.setVisibility(View.VISIBLE);
			esha_baqimane_txt.setVisibility(View.VISIBLE);
			ruze_baqimane_txt.setVisibility(View.VISIBLE);
			
			sobh_baqimane_value.setVisibility(View.VISIBLE);
			zohr_baqimane_value.setVisibility(View.VISIBLE);
			asr_baqimane_value.setVisibility(View.VISIBLE);
			maqreb_baqimane_value.setVisibility(View.VISIBLE);
			esha_baqimane_value.setVisibility(View.VISIBLE);
			ruze_baqimane_value.setVisibility(View.VISIBLE);
			
			
			sobh_kol_up.setVisibility(View.VISIBLE);
			zohr_kol_up.setVisibility(View.VISIBLE);
			asr_kol_up.setVisibility(View.VISIBLE);
			maqreb_kol_up.setVisibility(View.VISIBLE);
			esha_kol_up.setVisibility(View.VISIBLE);
			ruze_kol_up.setVisibility(View.VISIBLE);
			
			sobh_kol_down.setVisibility(View.VISIBLE);
			zohr_kol_down.setVisibility(View.VISIBLE);
			asr_kol_down.setVisibility(View.VISIBLE);
			maqreb_kol_down.setVisibility(View.VISIBLE);
			esha_kol_down.setVisibility(View.VISIBLE);
			ruze_kol_down.setVisibility(View.VISIBLE);
			
			sobh_khande_up.setVisibility(View.VISIBLE);
			zohr_khande_up.setVisibility(View.VISIBLE);
			asr_khande_up.setVisibility(View.VISIBLE);
			maqreb_khande_up.setVisibility(View.VISIBLE);
			esha_khande_up.setVisibility(View.VISIBLE);
			ruze_khande_up.setVisibility(View.VISIBLE);
			
			sobh_khande_down.setVisibility(View.VISIBLE);
			zohr_khande_down.setVisibility(View.VISIBLE);
			asr_khande_down.setVisibility(View.VISIBLE);
			maqreb_khande_down.setVisibility(View.VISIBLE);
			esha_khande_down.setVisibility(View.VISIBLE);
			ruze_khande_down.setVisibility(View.VISIBLE);
			
			line1.setVisibility(View.VISIBLE);line2.setVisibility(View.VISIBLE);line3.setVisibility(View.VISIBLE);line4.setVisibility(View.VISIBLE);line5.setVisibility(View.VISIBLE);
			line6.setVisibility(View.VISIBLE);line7.setVisibility(View.VISIBLE);line8.setVisibility(View.VISIBLE);line9.setVisibility(View.VISIBLE);line10.setVisibility(View.VISIBLE);
			line11.setVisibility(View.VISIBLE);line12.setVisibility(View.VISIBLE);
		}
	}
    /**
     * Divides a pixel value by the display's scaledDensity, which includes the user's font scale
     * setting. Example: 48 px at a scaledDensity of 3.0 gives 16 sp.
     */
    public static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px/scaledDensity;
    }
    /**
     * Sets each row title, caption, number and kol control to its base size plus the stored
     * namazqaza_size offset, in sp, since setTextSize(float) uses sp. Titles use curElementSize1,
     * captions curElementSize2, and numbers and kol controls curElementSize3. The khande Buttons
     * and the name buttons are not resized here. Example: base 18 with offset -2 gives 16 sp.
     */
    public void drawSize(){
		// The offset is read from preferences rather than from mysize, so the first call from
		// onCreate uses the stored value before any tap has set mysize.
		int cursize	 = pref.getInt("namazqaza_size",0);	
		
		namazsobh_titr.setTextSize(curElementSize1+cursize);
		namazzohr_titr.setTextSize(curElementSize1+cursize);
		namazasr_titr.setTextSize(curElementSize1+cursize);
		namazmaqreb_titr.setTextSize(curElementSize1+cursize);
		namazesha_titr.setTextSize(curElementSize1+cursize);
		ruze_titr.setTextSize(curElementSize1+cursize);
		
		sobh_kol_txt.setTextSize(curElementSize2+cursize);
		zohr_kol_txt.setTextSize(curElementSize2+cursize);
		asr_kol_txt.setTextSize(curElementSize2+cursize);
		maqreb_kol_txt.setTextSize(curElementSize2+cursize);
		esha_kol_txt.setTextSize(curElementSize2+cursize);
		ruze_kol_txt.setTextSize(curElementSize2+cursize);
		
		sobh_baqimane_txt.setTextSize(curElementSize2+cursize);
		zohr_baqimane_txt.setTextSize(curElementSize2+cursize);
		asr_baqimane_txt.setTextSize(curElementSize2+cursize);
		maqreb_baqimane_txt.setTextSize(curElementSize2+cursize);
		esha_baqimane_txt.setTextSize(curElementSize2+cursize);
		ruze_baqimane_txt.setTextSize(curElementSize2+cursize);
		
		// Numbers and both sizes of kol control share curElementSize3, so all of them scale
		// together.
		sobh_kol_value.setTextSize(curElementSize3+cursize);
		zohr_kol_value.setTextSize(curElementSize3+cursize);
		asr_kol_value.setTextSize(curElementSize3+cursize);
		maqreb_kol_value.setTextSize(curElementSize3+cursize);
		esha_kol_value.setTextSize(curElementSize3+cursize);
		ruze_kol_value.setTextSize(curElementSize3+cursize);
		
		sobh_baqimane_value.setTextSize(curElementSize3+cursize);
		zohr_baqimane_value.setTextSize(curElementSize3+cursize);
		asr_baqimane_value.setTextSize(curElementSize3+cursize);
		maqreb_baqimane_value.setTextSize(curElementSize3+cursize);
		esha_baqimane_value.setTextSize(curElementSize3+cursize);
		ruze_baqimane_value.setTextSize(curElementSize3+cursize);
		
		sobh_kol_up.setTextSize(curElementSize3+cursize);
		sobh_kol_down.setTextSize(curElementSize3+cursize);
		zohr_kol_up.setTextSize(curElementSize3+cursize);
		zohr_kol_down.setTextSize(curElementSize3+cursize);
		asr_kol_up.setTextSize(curElementSize3+cursize);
		asr_kol_down.setTextSize(curElementSize3+cursize);
		maqreb_kol_up.setTextSize(curElementSize3+cursize);
		maqreb_kol_down.setTextSize(curElementSize3+cursize);
		esha_kol_up.setTextSize(curElementSize3+cursize);
		esha_kol_down.setTextSize(curElementSize3+cursize);
		ruze_kol_up.setTextSize(curElementSize3+cursize);
		ruze_kol_down.setTextSize(curElementSize3+cursize);
	}
}
