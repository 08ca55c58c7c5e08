/*
 * Shows a three-level picker (type, section, state) for doubts about prayer and displays the
 * matching ruling, which it reads from a raw XML resource. Each of the three buttons opens a list
 * dialog, and the selection handler updates the shared indices `anva_ind`, `qesmat_ind` and
 * `vazyat_ind`. `drawBtn` then relabels the buttons, turns the indices into XML element names and
 * calls `readXml`, which walks the document and hands the text of the matching `hokm` element to
 * `draw`. Font, skin, keep-screen-on and a text-size offset come from the default shared
 * preferences; the header buttons change the offset, and `drawSize` applies it.
 */
package com.example.namaze;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class shakiyat extends Activity {

	Button vazyat_btn;
	Button qesmat_btn;
	Button anva_btn;
	TextView tozihat_txt;
	TextView tozihat_value;
	TextView tazakor_txt;
	TextView tazakor_value;
	/**
	 * Replaced with a new parser on every `readXml` call.
	 */
	XmlPullParser xpp;
	
	/**
	 * The click handlers share these to read and commit the "shakiyat_size" offset.
	 */
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	
	/**
	 * Holds the offset only while a size button is handled; `drawSize` reads it from preferences
	 * again.
	 */
	int mysize;
	
	/**
	 * File names under the assets "font/" folder; `mfont` values 1 to 3 choose among them.
	 */
	public String fonts1 = "B Nazanin+ Bold.ttf";
	public String fonts2 = "Yekan.ttf";
	public String fonts3 = "BCompset.ttf";
	
	/**
	 * Display labels; `anva_arr_matn` runs parallel by index and gives the XML element name for
	 * each label, so both arrays must keep the same order and length.
	 */
	String[] anva_arr = new String[] { "شک های باطل کننده نماز",
			"شک های غیرقابل اعتنا", "شک های صحیح" };
	String[] anva_arr_matn = new String[] { "shak_batel", "gheyre_ghabale_eetena",
			"shake_sahih" };
	
	/**
	 * Sections 0-2 belong to type 0, 3-8 to type 1 and 9-11 to type 2, as the section dialog
	 * groups them; `qesmat_arr_matn` is the parallel list of element names.
	 */
	String[] qesmat_arr = new String[] { "نماز دو رکعتی", "نماز سه رکعتی",
			"نماز چهار رکعتی", "شک بعد از محل",
			"شک امام و ماموم در شماره رکعت ها", "شک بعد از وقت",
			"شک بعد از سلام", "شک کثیرالشک", "شک در نماز مستحبی",
			"بعد از سجده دوم", "هر جای نماز", "در حال ایستاده" };
	String[] qesmat_arr_matn = new String[] { "do_rakaat", "se_rakaat", "chahar_rakaat",
			"sake_badaz_mahal", "shake_emam_maamum_darshomare_rakaatha",
			"shake_badaz_vaght", "shake_badaz_salam",
			"shake_kasiroshak", "shake_dar_namaz_mostahabi",
			"badaz_sajdeye_dovom", "harjaye_namaz", "darhaleistade" };

	
	/**
	 * State labels, with `vazyat_arr_matn` parallel by index; the state dialog picks subsets of
	 * these per section.
	 */
	String[] vazyat_arr = new String[] { "در شمار رکعت ها",
			"یک رکعت یا بیشتر",
			"2 رکعت یا بیشتر قبل از سجده دوم رکعت دوم", "2و5 و یا بیشتر از 5",
			"3و6 یا 3 و بیشتر از 6", "4و6 یا 4 و بیشتر از 6",
			"شک بین 2و3", "شک بین 2و4", "شک بین 2 و 3 و 4",
			"شک بین 4 و 5", "شک بین 3 و 4", "شک بین 3 و 5", "شک بین 3 و 4 و 5",
			"شک بین 5 و 6" };
	String[] vazyat_arr_matn = new String[] { "shomare_rakaatha",
			"yek_rakaat_yabishtar",
			"do_rakaat_yabishtar_ghablaz_sajdeye_rakaate_dovom",
			"beyn_2va5_ya_beyn_2va5_vabishtar_az5",
			"beyn_3va6_ya_beyn_3va6_vabishtar_az6",
			"beyn_4va6_ya_beyn_4va6_vabishtar_az6", "beyn_2_3", "beyn_2_4",
			"beyn_2_3_4", "beyn_4_5", "beyn_3_4", "beyn_3_5", "beyn_3_4_5",
			"beyn_5_6" };

	/**
	 * Current selection; `drawBtn` uses each as an index into both the label array and the name
	 * array, so each must stay in range.
	 */
	int anva_ind = 0;
	int qesmat_ind = 0;
	int vazyat_ind = 0;

	/**
	 * Items of the most recently built section or state dialog; the item listener reads it at
	 * click time to map the position back to a label.
	 */
	String[] temp1 = new String[15];
	
	/**
	 * Set to "hokm" while the parser is inside a matching `hokm` element; this gates text delivery
	 * to `draw`.
	 */
	String lastnode = "";
	
	/**
	 * Element names that `readXml` must find nested in this order; `drawBtn` fills them.
	 */
	String title1="";
	String title2="";
	String title3="";
	
	/**
	 * Nesting flags for `title1` to `title3`; each is set to 1 on a matching start tag and cleared
	 * on the matching end tag. They are fields, so they carry over between `readXml` calls.
	 */
	int ind1 = 0;
	int ind2 = 0;
	int ind3 = 0;
	
	/**
	 * Defaults apply only until `onCreate` reads the "font" and "skin" preferences.
	 */
	int mfont = 2;
	int mskin = 1;
	
	/**
	 * Base text size in sp, computed once in `onCreate`; `drawSize` adds the stored offset to it.
	 */
	float curElementSize = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shakiyat);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// `face` starts as `fonts1` and is replaced only when `mfont` is 1 to 3, so any other
		// value keeps `fonts1`. The header always uses `fonts2`.
		Typeface face = Typeface.createFromAsset(getAssets(), "font/"+fonts1);
		Typeface header_face = Typeface.createFromAsset(getAssets(), "font/"+fonts2);

		pref = PreferenceManager.getDefaultSharedPreferences(this);
		editor = pref.edit();
		mfont = pref.getInt("font", 2);
		mskin = pref.getInt("skin", 1);
		
		if (mfont == 1) {
			face = Typeface.createFromAsset(getAssets(), "font/"+fonts1);
		} else if (mfont == 2) {
			face = Typeface.createFromAsset(getAssets(), "font/"+fonts2);
		} else if (mfont == 3) {
			face = Typeface.createFromAsset(getAssets(), "font/"+fonts3);
		}
		
		// The "scr" preference defaults to 1, which keeps the screen on.
		if (pref.getInt("scr", 1) == 1) {
			findViewById(R.id.shakiyat_mainrel).setKeepScreenOn(true);
		} else { findViewById(R.id.shakiyat_mainrel).setKeepScreenOn(false);}
		
		RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.shakiyat_header);
		RelativeLayout footerLayout = (RelativeLayout) findViewById(R.id.shakiyat_footer);
		
		// A skin value outside 1 to 3 leaves the layout's own backgrounds.
		if(mskin==1 ){
			findViewById(R.id.shakiyat_mainrel).setBackgroundResource(R.drawable.bg1);
			headerLayout.setBackgroundResource(R.drawable.header1);
			footerLayout.setBackgroundResource(R.drawable.footer1);
			
		} else if(mskin==2 ){
			findViewById(R.id.shakiyat_mainrel).setBackgroundResource(R.drawable.bg2);
			headerLayout.setBackgroundResource(R.drawable.header2);
			footerLayout.setBackgroundResource(R.drawable.footer2);
		} else if(mskin==3 ){
			findViewById(R.id.shakiyat_mainrel).setBackgroundResource(R.drawable.bg3);
			headerLayout.setBackgroundResource(R.drawable.header3);
			footerLayout.setBackgroundResource(R.drawable.footer3);
		}
		
		ImageView home = (ImageView) (headerLayout.findViewById(R.id.header_home));
		ImageView larger = (ImageView) (headerLayout.findViewById(R.id.header_larger));
		ImageView smaller = (ImageView) (headerLayout.findViewById(R.id.header_smaller));
		ImageView sett = (ImageView) (headerLayout.findViewById(R.id.header_setting));
		TextView txt_header = (TextView) (headerLayout.findViewById(R.id.header_text));
		txt_header.setTypeface(header_face);
		
		// On API 11 and above text is set directly; older versions pass it through
		// `PersianReshape.reshape` first, and the same split repeats for every Persian string in
		// this class.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			txt_header.setText("شکیات");	
		} else {
			txt_header.setText(PersianReshape.reshape("شکیات"));
		}
		
		home.setOnClickListener(new View.OnClickListener() {  
		      public void onClick(View v) {  
		    	  // `CLEAR_TOP` returns to an existing `MainActivity` below this one instead of
		    	  // stacking a new one, and `finish` removes this screen.
		    	  Intent intent = new Intent(getApplicationContext(),MainActivity.class);
				   intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				   startActivity(intent);
				   finish();
		      }  
		});
		sett.setOnClickListener(new View.OnClickListener() {  
		      public void onClick(View v) {
		    	  // Because this screen finishes, opening it again runs `onCreate`, which picks up
		    	  // any changed preferences.
		    	  Intent myint = new Intent(getApplicationContext(), tanzimat.class);
					startActivity(myint);
					finish();
		      }  
		});
        larger.setOnClickListener(new View.OnClickListener() {
	    	@Override
    		public void onClick(View v) {
    			// Reads the offset, adds 1, commits it synchronously and reapplies it. No bound is
    			// applied, so each tap moves the size by 1 sp.
    			mysize = pref.getInt("shakiyat_size", 0);
				mysize += 1;
				editor.putInt("shakiyat_size", mysize);
				editor.commit();
				drawSize();
    		}});
    	smaller.setOnClickListener(new View.OnClickListener() {  
  		      public void onClick(View v) {
  		    	  // Same as enlarging but subtracts 1; the offset can go negative, for example
  		    	  // base 18 with offset -3 gives 15 sp.
  		    	  mysize = pref.getInt("shakiyat_size", 0);
  				  mysize -= 1;
  				  editor.putInt("shakiyat_size", mysize);
  				  editor.commit();
  				  drawSize();
  		      }  
  		});
		tozihat_txt = (TextView) findViewById(R.id.shakiyat_hokm_txt);
		tozihat_value = (TextView) findViewById(R.id.shakiyat_hokm_val);
		tazakor_txt = (TextView) findViewById(R.id.shakiyat_edame_txt);
		tazakor_value = (TextView) findViewById(R.id.shakiyat_edame_val);
				
		tozihat_txt.setTypeface(face);
		tozihat_value.setTypeface(face);
		tazakor_txt.setTypeface(face);
		tazakor_value.setTypeface(face);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			tozihat_txt.setText("توضیحات :");
			tazakor_txt.setText("تذکر :");
			tazakor_value.setText("اگریکی از شکهای باطل کننده برای انسان پیش آید نمی تواند نماز را فورا به هم بزند ولی اگربقدری فکرکند که شک پا برجا شود بهم زدن نماز مانعی ندارد.");
		} else {
			tozihat_txt.setText(PersianReshape.reshape("توضیحات :"));
			tazakor_txt.setText(PersianReshape.reshape("تذکر :"));
			tazakor_value.setText(PersianReshape.reshape("اگریکی از شکهای باطل کننده برای انسان پیش آید نمی تواند نماز را فورا به هم بزند ولی اگربقدری فکرکند که شک پا برجا شود بهم زدن نماز مانعی ندارد."));	
		}
		
		
		// Starts at the first type, section and state, so the `drawBtn` call at the end shows and
		// loads that combination.
		anva_ind = 0;
		qesmat_ind = 0;
		vazyat_ind = 0;

			    
		anva_btn = (Button) findViewById(R.id.shakiyat_anva_btn);
		qesmat_btn = (Button) findViewById(R.id.shakiyat_qesmat_btn);
		vazyat_btn = (Button) findViewById(R.id.shakiyat_vazyat_btn);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			anva_btn.setTypeface(face);
			anva_btn.setText("شک های باطل کننده نماز");
			qesmat_btn.setTypeface(face);
			qesmat_btn.setText("نماز دو رکعتی");
			vazyat_btn.setTypeface(face);
			vazyat_btn.setText("در شمار رکعت ها");	
		} else {
			anva_btn.setTypeface(face);
			anva_btn.setText(PersianReshape.reshape("شک های باطل کننده نماز"));
			qesmat_btn.setTypeface(face);
			qesmat_btn.setText(PersianReshape.reshape("نماز دو رکعتی"));
			vazyat_btn.setTypeface(face);
			vazyat_btn.setText(PersianReshape.reshape("در شمار رکعت ها"));
		}
		
		
		anva_btn.setOnClickListener(new View.OnClickListener() {  
		      public void onClick(View v) {
		    	  
		    	AlertDialog.Builder menuAleart;
		    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		    		// Wraps the activity in a Holo dialog theme on API 11 and above, and in a
		    		// plain light theme below that.
		    		ContextThemeWrapper themedContext = new ContextThemeWrapper(shakiyat.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
		    		menuAleart = new AlertDialog.Builder(themedContext);	
				} else {
					ContextThemeWrapper themedContext = new ContextThemeWrapper(shakiyat.this, android.R.style.Theme_Light_NoTitleBar);
					menuAleart = new AlertDialog.Builder(themedContext);
				}
		    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		    		menuAleart.setTitle("نوع شک را انتخاب کنید :");
				} else {
					menuAleart.setTitle(PersianReshape.reshape("نوع شک را انتخاب کنید :"));
				}
		    	menuAleart.setItems(anva_arr, new DialogInterface.OnClickListener() {
		    		public void onClick(DialogInterface dialog, int item) {		    			
		    			// Choosing a type jumps to the first section of its group: type 0 sets
		    			// section 0 and state 0, type 1 sets section 3 and leaves the state alone
		    			// because its state button is hidden, and type 2 sets section 9 and state
		    			// 6. These defaults must match the groups built in the section dialog.
		    			anva_ind = item;
		    			if (anva_ind == 0) { qesmat_ind = 0; vazyat_ind = 0;}
		    			else if (anva_ind == 1) { qesmat_ind = 3; }
		    			else if (anva_ind == 2) { qesmat_ind = 9; vazyat_ind = 6; }
				    	drawBtn();
		    		}});
		    		
		    	AlertDialog menuDrop = menuAleart.create();
		        menuDrop.show();
		      }  
		});
		
		qesmat_btn.setOnClickListener(new View.OnClickListener() {  
		      public void onClick(View v) {
		    	  AlertDialog.Builder menuAleart;
		    	    
		    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		    		ContextThemeWrapper themedContext = new ContextThemeWrapper(shakiyat.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
		    		menuAleart = new AlertDialog.Builder(themedContext);	
				} else {
					ContextThemeWrapper themedContext = new ContextThemeWrapper(shakiyat.this, android.R.style.Theme_Light_NoTitleBar);
					menuAleart = new AlertDialog.Builder(themedContext);
				}
		    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		    		menuAleart.setTitle("قسمت را انتخاب کنید :");
				} else {
					menuAleart.setTitle(PersianReshape.reshape("قسمت را انتخاب کنید :"));
				}

		    	// Offers only the sections of the current type, for example type 1 lists
		    	// `qesmat_arr[3]` to `qesmat_arr[8]`.
		    	temp1 = new String[15];
		    	if (anva_ind == 0){
		    		temp1 = new String[3];
		    		temp1[0] = qesmat_arr[0];
		    		temp1[1] = qesmat_arr[1];
		    		temp1[2] = qesmat_arr[2];
		    	}
		    	if (anva_ind == 1){
		    		temp1 = new String[6];
		    		temp1[0] = qesmat_arr[3];
		    		temp1[1] = qesmat_arr[4];
		    		temp1[2] = qesmat_arr[5];
		    		temp1[3] = qesmat_arr[6];
		    		temp1[4] = qesmat_arr[7];
		    		temp1[5] = qesmat_arr[8];
		    	}
		    	if (anva_ind == 2){
		    		temp1 = new String[3];
		    		temp1[0] = qesmat_arr[9];
		    		temp1[1] = qesmat_arr[10];
		    		temp1[2] = qesmat_arr[11];
		    	}
		    	
		    	menuAleart.setItems(temp1, new DialogInterface.OnClickListener() {
		    		public void onClick(DialogInterface dialog, int item) {
		    			
		    			// The label is mapped back to its global index rather than using the
		    			// dialog position, for example item 0 under type 2 gives 9. A default
		    			// state then follows from the section: section 2 gives state 1 and section
		    			// 11 gives state 9, while sections 3-8 keep the current state.
		    			qesmat_ind = getQesmatInd(temp1[item]);
		    			if (qesmat_ind == 0) { vazyat_ind = 0; }
		    			else if (qesmat_ind == 1) { vazyat_ind = 0; }
		    			else if (qesmat_ind == 2) { vazyat_ind = 1; }
		    			else if (qesmat_ind == 9) { vazyat_ind = 6;	}
		    			else if (qesmat_ind == 10) { vazyat_ind = 10; }
		    			else if (qesmat_ind == 11) { vazyat_ind = 9; }
		    			
				    	drawBtn();

		    		}});
		    		
		    	AlertDialog menuDrop = menuAleart.create();
		        menuDrop.show();
		      }  
		});
		
		vazyat_btn.setOnClickListener(new View.OnClickListener() {  
		      public void onClick(View v) {
		    	  AlertDialog.Builder menuAleart;
		    	    
		    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		    		ContextThemeWrapper themedContext = new ContextThemeWrapper(shakiyat.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
		    		menuAleart = new AlertDialog.Builder(themedContext);	
				} else {
					ContextThemeWrapper themedContext = new ContextThemeWrapper(shakiyat.this, android.R.style.Theme_Light_NoTitleBar);
					menuAleart = new AlertDialog.Builder(themedContext);
				}
		    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		    		menuAleart.setTitle("وضعیت را انتخاب کنید :");
				} else {
					menuAleart.setTitle(PersianReshape.reshape("وضعیت را انتخاب کنید :"));
				}

		    	// Each section offers its own states: sections 0 and 1 offer only state 0, section
		    	// 2 offers six with state 0 placed fifth, section 9 offers states 6-9, section 10
		    	// offers state 10, and section 11 offers states 9, 11, 12 and 13.
		    	temp1 = new String[15];
		    	if (qesmat_ind == 0){
		    		temp1 = new String[1];
		    		temp1[0] = vazyat_arr[0];
		    	}
		    	if (qesmat_ind == 1){
		    		temp1 = new String[1];
		    		temp1[0] = vazyat_arr[0];
		    	}
		    	if (qesmat_ind == 2){
		    		temp1 = new String[6];
		    		temp1[0] = vazyat_arr[1];
		    		temp1[1] = vazyat_arr[2];
		    		temp1[2] = vazyat_arr[3];
		    		temp1[3] = vazyat_arr[4];
		    		temp1[4] = vazyat_arr[0];
		    		temp1[5] = vazyat_arr[5];
		    	}
		    	if (qesmat_ind == 9){
		    		temp1 = new String[4];
		    		temp1[0] = vazyat_arr[6];
		    		temp1[1] = vazyat_arr[7];
		    		temp1[2] = vazyat_arr[8];
		    		temp1[3] = vazyat_arr[9];
		    	}
		    	if (qesmat_ind == 10){
		    		temp1 = new String[1];
		    		temp1[0] = vazyat_arr[10];
		    	}
		    	if (qesmat_ind == 11){
		    		temp1 = new String[4];
		    		temp1[0] = vazyat_arr[9];
		    		temp1[1] = vazyat_arr[11];
		    		temp1[2] = vazyat_arr[12];
		    		temp1[3] = vazyat_arr[13];
		    	}
		    	
		    	menuAleart.setItems(temp1, new DialogInterface.OnClickListener() {
		    		public void onClick(DialogInterface dialog, int item) {
		    			
		    			// Looking the label up makes the dialog order irrelevant, for example the
		    			// fifth item under section 2 resolves to state 0.
		    			vazyat_ind = getVazyatInd(temp1[item]);
		    			
				    	drawBtn();

		    		}});
		    		
		    	AlertDialog menuDrop = menuAleart.create();
		        menuDrop.show();
		      }  
		});
		
		// Shows the initial labels and loads the ruling for type 0, section 0, state 0.
		drawBtn();
		
		// The dimension comes back in pixels and is converted to sp, because `setTextSize(float)`
		// treats its argument as sp.
		curElementSize = pixelsToSp(getApplicationContext(), (int) getResources().getDimension(R.dimen.amuzeshtasviry_textsize));
		drawSize();
	}
	/**
	 * Linear search that returns the index of the last matching label, or -1 if none matches. The
	 * value must be one of `qesmat_arr`, because `drawBtn` uses the result as an array index.
	 */
	private int getQesmatInd(String value) {
		int ind = -1;
		for(int i=0;i<qesmat_arr.length;i++){
			if (qesmat_arr[i].equals(value)) {
				ind = i;
			}
		}
		return ind;
	}
	/**
	 * Same lookup over `vazyat_arr`, with the same requirement that the label exists.
	 */
	private int getVazyatInd(String value) {
		int ind = -1;
		for(int i=0;i<vazyat_arr.length;i++){
			if (vazyat_arr[i].equals(value)) {
				ind = i;
			}
		}
		return ind;
	}
	/**
	 * Relabels the three buttons, sets visibility and the element names for the current type, and
	 * then reloads the ruling text. `INVISIBLE` hides views but keeps their layout space. Type 1
	 * hides the state button and the note and looks for a third element literally named "temp1";
	 * type 2 hides only the note.
	 */
	private void drawBtn() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			anva_btn.setText(anva_arr[anva_ind]);	
			qesmat_btn.setText(qesmat_arr[qesmat_ind]);
			vazyat_btn.setText(vazyat_arr[vazyat_ind]);
		} else {
			anva_btn.setText(PersianReshape.reshape(anva_arr[anva_ind]));	
			qesmat_btn.setText(PersianReshape.reshape(qesmat_arr[qesmat_ind]));
			vazyat_btn.setText(PersianReshape.reshape(vazyat_arr[vazyat_ind]));
		}
				
		if (anva_ind == 0) {
			vazyat_btn.setVisibility(LinearLayout.VISIBLE);
			tazakor_txt.setVisibility(LinearLayout.VISIBLE);
			tazakor_value.setVisibility(LinearLayout.VISIBLE);
			
			title1 = anva_arr_matn[anva_ind];
			title2 = qesmat_arr_matn[qesmat_ind];
			title3 = vazyat_arr_matn[vazyat_ind];
		}
		if (anva_ind == 2) {
			vazyat_btn.setVisibility(LinearLayout.VISIBLE);
			tazakor_txt.setVisibility(LinearLayout.INVISIBLE);
			tazakor_value.setVisibility(LinearLayout.INVISIBLE);
			
			title1 = anva_arr_matn[anva_ind];
			title2 = qesmat_arr_matn[qesmat_ind];
			title3 = vazyat_arr_matn[vazyat_ind];
			
		}
		if (anva_ind == 1) {
			vazyat_btn.setVisibility(LinearLayout.INVISIBLE);
			tazakor_txt.setVisibility(LinearLayout.INVISIBLE);
			tazakor_value.setVisibility(LinearLayout.INVISIBLE);
			
			title1 = anva_arr_matn[anva_ind];
			title2 = qesmat_arr_matn[qesmat_ind];
			title3 = "temp1";
		}
		
		readXml();
	}
	/**
	 * Opens the raw resource on every call and walks it event by event. Because `ind2` is set only
	 * while `ind1` is set and `ind3` only while `ind2` is set, text is delivered only for the path
	 * `title1` > `title2` > `title3` > `hokm`. If nothing matches, `tozihat_value` keeps its
	 * previous text; if several text events match, the last one wins.
	 */
	private void readXml() {
		try {
			try {
				XmlPullParserFactory factory	= XmlPullParserFactory.newInstance();
				factory.setNamespaceAware(true);
				xpp = factory.newPullParser();
				InputStream stream = getResources().openRawResource(R.raw.shakiyat);
				// A null encoding lets the parser detect the encoding itself.
				xpp.setInput(stream,null);
				int EVENT_TYPE=xpp.getEventType();

				while(EVENT_TYPE != XmlPullParser.END_DOCUMENT){
					if(EVENT_TYPE == XmlPullParser.START_TAG){
						
						if (xpp.getName().equals(title1)) { ind1 = 1; }
						if (xpp.getName().equals(title2) && ind1 == 1) { ind2 = 1; }
						if (xpp.getName().equals(title3) && ind2 == 1) { ind3 = 1; }
						if (xpp.getName().equals("hokm") && ind1 == 1 && ind2 == 1 && ind3 == 1) {
							lastnode = "hokm"; }
						
					} else if(EVENT_TYPE == XmlPullParser.END_TAG){
						
						if (xpp.getName().equals(title1)) { ind1 = 0; }
						if (xpp.getName().equals(title2)) { ind2 = 0; }
						if (xpp.getName().equals(title3)) { ind3 = 0; }
						// When `hokm` closes, `ind3` is still set because `title3` closes after
						// it, so `lastnode` is cleared here.
						if (xpp.getName().equals("hokm") && ind3 == 1) { lastnode=""; }
						
					} else if(EVENT_TYPE == XmlPullParser.TEXT){
						
						if(lastnode.equals("hokm") && ind1 == 1 && ind2 == 1 && ind3 == 1)
							draw(lastnode,xpp.getText());
					}
					EVENT_TYPE = xpp.next();
				}
				stream.close();
			} catch (Resources.NotFoundException e) {
				Toast.makeText(getApplicationContext(), "aaa", Toast.LENGTH_SHORT).show();
			} catch (XmlPullParserException e) {
				// parse errors are ignored
			}
		} catch (IOException e) {
			Toast.makeText(getApplicationContext(), "fffff", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Only the "hokm" key updates a view; any other key is ignored.
	 */
	private void draw(String key, String text) {
		if (key.equals("hokm")) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				tozihat_value.setText(text);	
			} else {
				tozihat_value.setText(PersianReshape.reshape(text));
			}
		}
		
	}
	
	/**
	 * Divides by the font scale density, for example 36 px at a scaled density of 2.0 gives 18 sp.
	 */
	public static float pixelsToSp(Context context, float px) {
	    float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
	    return px/scaledDensity;
	}
	/**
	 * Applies the base size plus the stored offset to the four text views, for example 18 + 2 = 20
	 * sp; button text keeps its size.
	 */
	public void drawSize() {
    	int cursize = pref.getInt("shakiyat_size", 0);
		tozihat_txt.setTextSize(curElementSize + cursize);
		tozihat_value.setTextSize(curElementSize + cursize);
		tazakor_txt.setTextSize(curElementSize + cursize);
		tazakor_value.setTextSize(curElementSize + cursize);
    }
}
