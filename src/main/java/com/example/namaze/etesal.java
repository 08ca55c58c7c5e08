/*
 * Shows a screen where the user picks four nested options through dialogs and sees two matching
 * text blocks read from a bundled XML resource. onCreate applies font, skin and keep-screen-on
 * settings from default shared preferences. It then wires the header buttons and the four selector
 * buttons, and calls drawBtn and drawSize. Every dialog choice updates the four shared index
 * fields and calls drawBtn, which relabels the buttons, turns the indices into element names and
 * calls readXml; readXml walks the XML and hands any text under hokm and edame to draw. The larger
 * and smaller buttons change a stored size offset that drawSize adds to a base size.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * The four dialog listeners and drawBtn all read and write the same index fields, and drawBtn
 * indexes arrays with them, so any listener that sets an index must keep it within its array's
 * range.
 */
public class etesal extends Activity{
	
	/**
	 * Asset file names under the font folder. The "font" preference value 1, 2 or 3 picks one of
	 * them for body text, while fonts2 is used for the header title.
	 */
	public String fonts1 	= "B Nazanin+ Bold.ttf";
	public String fonts2 	= "Yekan.ttf";
	public String fonts3 	= "BCompset.ttf";
	/**
	 * Defaults only; onCreate replaces both with the stored "font" and "skin" preferences.
	 */
	int mfont		= 2;
	int mskin		= 1;
	/**
	 * Base text size in sp, set in onCreate from a dimension resource; drawSize adds the stored
	 * offset to it.
	 */
	float 		curElementSize 		= 0;

	Button namaz_btn;
	/**
	 * Scratch copy of the size offset, used by the larger and smaller handlers before it is
	 * written back.
	 */
	int mysize;
	TextView hokm_txt, edame_txt, hokm_value, edame_value;
	XmlPullParser xpp;
	Button rakat_btn, qesmat_btn, vazyat_btn;
	

	/**
	 * Each label array is paired by position with the _matn array after it. The label is shown on
	 * a button, and the entry at the same position is an element name searched for in the raw XML.
	 * There are three entries here, so namaz_ind runs from 1 to 3.
	 */
	String[] namaz_arr={"نماز دو رکعتی", "نماز سه رکعتی", "نماز چهار رکعتی"};
	String[] namaz_arr_matn={"namaz_2", "namaz_3", "namaz_4"};
	
	/**
	 * Four entries; rakat_ind is 1-based, and the rakat dialog offers only the first two, three or
	 * four depending on namaz_ind.
	 */
	String[] rakat_arr={"رکعت اول", "رکعت دوم", "رکعت سوم", "رکعت چهارم"};
	String[] rakat_arr_matn={"rakat_1", "rakat_2", "rakat_3", "rakat_4"};
	
	/**
	 * Eight sections; qesmat_ind is a 0-based index into this array, while the qesmat dialog shows
	 * a subset in its own order.
	 */
	String[] qesmat_arr={"تکبیر", "حمدوسوره", "رکوع", "سجده", "قنوت", "تشهد", "سلام", "تسبیحات"};
	String[] qesmat_arr_matn={"vajeb_takbir", "vajeb_hamdosure", "vajeb_roku", "vajeb_sejde", "vajeb_ghonut", "vajeb_tashahod", "vajeb_salam", "vajeb_tasbihat"};
	
	/**
	 * Eighteen states grouped by section: positions 0-2 belong to qesmat 0, 3-4 to qesmat 1 and
	 * 5-10 to qesmat 2, 11-14 to qesmat 3-6 one each, and 15-17 to qesmat 7.
	 */
	String[] vazyat_arr={"قبل از تکبیر امام", "همزمان با تکبیر امام", "بعد از تکبیر امام", "بین حمدوسوره", "بعد از حمدوسوره", "قبل از رکوع امام", "هنگام پایین رفتن امام", "امام درحال ذکر رکوع", "بعدازذکر رکوع و قبل از بلندشدن امام", "امام درحال بلند شدن", "امام درحال قیام بعدازرکوع", "امام درحال سجده", "امام درحال قنوت", "امام درحال تشهد", "امام درحال سلام", "اول تسبیحات اربعه", "وسط تسبیحات اربعه", "آخر تسبیحات اربعه"};
	String[] vazyat_arr_matn={"ghablaz_takbir", "hamrah_takbir", "baad_takbir", "beyn_hamdosure", "baad_hamdosure", "ghabl_roku", "raftan_roku", "zekr_roku", "badzekr_roku", "blandshodan_roku", "ghiambad_roku", "sajde", "ghonut", "tashahod", "salam", "aval_tasbih", "vasat_tasbih", "akhar_tasbih"};
    
	/**
	 * drawBtn subtracts one from namaz_ind and rakat_ind but uses the other two directly, so the
	 * valid ranges are 1-3, 1-4, 0-7 and 0-17.
	 */
	int namaz_ind=0, rakat_ind=0, qesmat_ind=0, vazyat_ind=0;
	
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	
	protected void onCreate(Bundle savedInstanceState)
	{
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.etesal);
	  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	  
	  Typeface 		face		= Typeface.createFromAsset(getAssets(),	"font/"+fonts1);
	  Typeface 		header_face	= Typeface.createFromAsset(getAssets(),	"font/"+fonts2);
	  
	  // editor is kept as a field so the size handlers can commit through it.
	  pref 	= PreferenceManager.getDefaultSharedPreferences(this);
	  editor	= pref.edit();
	  
	
	  mfont=pref.getInt("font", 2);
	  mskin=pref.getInt("skin", 1);
	  
		 // Any value other than 1, 2 or 3 keeps the fonts1 face created above.
		 if(mfont==1)
	  	 {
	  	   face = Typeface.createFromAsset(getAssets(),	"font/"+fonts1);
	  	 }
		 else if(mfont==2)
		 {
			 face = Typeface.createFromAsset(getAssets(),	"font/"+fonts2);
		 }
		 else if(mfont==3)
		 {
			 face = Typeface.createFromAsset(getAssets(),	"font/"+fonts3);
		 }
	  
		 //KEEP SCREEN ON  OR OFF
		 if(pref.getInt("scr", 1)==1)
			 findViewById(R.id.etesal_mainrel).setKeepScreenOn(true);
		 else
			 findViewById(R.id.etesal_mainrel).setKeepScreenOn(false);
		 //END KEEP SCREEN ON
	  
		 //SET SKIN
	  RelativeLayout header	= (RelativeLayout) findViewById(R.id.etesal_header);
	  RelativeLayout footer	= (RelativeLayout) findViewById(R.id.etesal_footer);
	  
	  // Skin values other than 1, 2 or 3 leave the layout's own backgrounds.
	  if(mskin==1)
	  {
	   findViewById(R.id.etesal_mainrel).setBackgroundResource(R.drawable.bg1);
	   header.setBackgroundResource(R.drawable.header1);
	   footer.setBackgroundResource(R.drawable.footer1);
	  }
	  else if(mskin==2)
	  {
	   findViewById(R.id.etesal_mainrel).setBackgroundResource(R.drawable.bg2);
	   header.setBackgroundResource(R.drawable.header2);
	   footer.setBackgroundResource(R.drawable.footer2);
	  }
	  else if(mskin==3)
	  {
	   findViewById(R.id.etesal_mainrel).setBackgroundResource(R.drawable.bg3);
	   header.setBackgroundResource(R.drawable.header3);
	   footer.setBackgroundResource(R.drawable.footer3);
	  }
	  //END SKIN
	  
	  
	 ImageView home	= (ImageView) header.findViewById(R.id.header_home);
	 ImageView larger	= (ImageView) header.findViewById(R.id.header_larger);
	 ImageView smaller	= (ImageView) header.findViewById(R.id.header_smaller);
	 ImageView sett	= (ImageView) header.findViewById(R.id.header_setting);
	 
	 TextView txt_header = (TextView)header.findViewById(R.id.header_text);
	 
	 txt_header.setTypeface(header_face);
	 // Below Honeycomb, every displayed string goes through PersianReshape.reshape first; the same
	 // version check repeats for each text this class sets.
	 if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
		 txt_header.setText("اتصال به نماز جماعت");
	 else
		 txt_header.setText(PersianReshape.reshape("اتصال به نماز جماعت"));
	 
	  home.setOnClickListener(
				new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					// CLEAR_TOP brings an existing MainActivity to the front and removes the
					// activities above it; finishing this one as well means back does not return
					// here.
					Intent intent = new Intent(getApplicationContext(), MainActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
					startActivity(intent);
				    finish();
					
				}
			});
	
	 sett.setOnClickListener(
				new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					// This screen closes after starting tanzimat, so preferences changed there
					// take effect only when this activity is created again.
					Intent myint= new Intent(getApplicationContext(),tanzimat.class);
		  		    startActivity(myint);
		  		  finish();
					
				}
			});
	
	 larger.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The handler reads the stored offset rather than mysize, so both buttons share
				// one value. For example, offset 2 becomes 3, and with a 16 sp base the text is
				// drawn at 19 sp. commit writes synchronously before drawSize reads the preference
				// again.
				mysize = pref.getInt("etesal_size", 0);
				mysize++;
				editor.putInt("etesal_size", mysize);
				editor.commit();
				drawSize();
				
			}
		});
	 
	 smaller.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Mirror of the larger handler: an offset of 2 becomes 1, so a 16 sp base gives 17
				// sp.
				mysize = pref.getInt("etesal_size", 0);
				mysize--;
				editor.putInt("etesal_size", mysize);
				editor.commit();
				drawSize();
				
			}
		});
	
	 hokm_txt=(TextView)findViewById(R.id.etesal_hokm_txt);
	 hokm_value=(TextView)findViewById(R.id.etesal_hokm_val);
	 edame_txt=(TextView)findViewById(R.id.etesal_edame_txt);
	 edame_value=(TextView)findViewById(R.id.etesal_edame_val);
	 
	 hokm_txt.setTypeface(face);
	 hokm_value.setTypeface(face);
	 edame_txt.setTypeface(face);
	 edame_value.setTypeface(face);
	 
	 if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
	 {
		 hokm_txt.setText("حکم و وظیفه :");
		 edame_txt.setText("ادامه :");
	 }
	 else
	 {
		 hokm_txt.setText(PersianReshape.reshape("حکم و وظیفه :"));
		 edame_txt.setText(PersianReshape.reshape("ادامه :"));
	 }
    
	 
	 // These values match the button labels set just below. The drawBtn call at the end of
	 // onCreate loads text for this selection, with element names namaz_2, rakat_1, vajeb_takbir
	 // and ghablaz_takbir.
	 namaz_ind=1;
	 rakat_ind=1;
	 qesmat_ind=0;
	 vazyat_ind=0;
	 
	 namaz_btn=(Button)findViewById(R.id.etesal_namaz_btn);
	 rakat_btn=(Button)findViewById(R.id.etesal_rakat_btn);
	 qesmat_btn=(Button)findViewById(R.id.etesal_qesmat_btn);
	 vazyat_btn=(Button)findViewById(R.id.etesal_vazyat_btn);
	 
	 
	 //SET BTN TEXT
	 if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
	 {
		 namaz_btn.setTypeface(face);
		 namaz_btn.setText("نماز دورکعتی");
		 rakat_btn.setTypeface(face);
		 rakat_btn.setText("رکعت اول");
		 qesmat_btn.setTypeface(face);
		 qesmat_btn.setText("تکبیر");
		 vazyat_btn.setTypeface(face);
		 vazyat_btn.setText("قبل از تکبیر امام");
	 }
	 else
	 {
		 namaz_btn.setTypeface(face);
		 namaz_btn.setText(PersianReshape.reshape("نماز دورکعتی"));
		 rakat_btn.setTypeface(face);
		 rakat_btn.setText(PersianReshape.reshape("رکعت اول"));
		 qesmat_btn.setTypeface(face);
		 qesmat_btn.setText(PersianReshape.reshape("تکبیر"));
		 vazyat_btn.setTypeface(face);
		 vazyat_btn.setText(PersianReshape.reshape("قبل از تکبیر امام"));
	 }	 
	//END SET BTN TEXT
	 
	 namaz_btn.setOnClickListener(new View.OnClickListener() {
		

		
		public void onClick(View v) {
		
			
			Context themedContext;
			// Each dialog wraps the activity in a light dialog theme on Honeycomb and later, and
			// in a light no-title theme otherwise.
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
				themedContext = new ContextThemeWrapper(etesal.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
			else
				themedContext = new ContextThemeWrapper(etesal.this, android.R.style.Theme_Light_NoTitleBar);
			
			AlertDialog.Builder menuAleart	= new AlertDialog.Builder(themedContext);
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
				menuAleart.setTitle("نوع نماز را انتخاب کنید :");
			else
				menuAleart.setTitle(PersianReshape.reshape("نوع نماز را انتخاب کنید :"));
			
			menuAleart.setItems(namaz_arr,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
				
					// Dialog positions are 0-based while namaz_ind is 1-based. Picking a type
					// resets the other three indices to the first rakat's first section and state,
					// which exist for every type.
					namaz_ind = item + 1;
					rakat_ind = 1;
					qesmat_ind = 0;
					vazyat_ind = 0;
					
					drawBtn();
				}
			});
			AlertDialog menuDrop = menuAleart.create();
			menuDrop.show();
		}
	});	
	 
	 
	 rakat_btn.setOnClickListener(new View.OnClickListener() {
			

		 public void onClick(View v) {
         	
      	Context themedContext;
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
				themedContext = new ContextThemeWrapper(etesal.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
			else
				themedContext = new ContextThemeWrapper(etesal.this, android.R.style.Theme_Light_NoTitleBar);
			
			AlertDialog.Builder menuAleart	= new AlertDialog.Builder(themedContext);
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
				menuAleart.setTitle("شماره رکعت را انتخاب کنید :");
			else
				menuAleart.setTitle(PersianReshape.reshape("شماره رکعت را انتخاب کنید :"));
			
			// For namaz_ind 1 to 3, the five-element array is replaced by the first namaz_ind + 1
			// rakat labels; for example, namaz_ind 2 offers three entries.
			String[] temp	= new String[5];
			if(namaz_ind==1)
				temp=new String[]{rakat_arr[0], rakat_arr[1]};  
			if(namaz_ind==2)
				temp=new String[]{rakat_arr[0], rakat_arr[1], rakat_arr[2]};  
			if(namaz_ind==3)
				temp=new String[]{rakat_arr[0], rakat_arr[1], rakat_arr[2], rakat_arr[3]};  
					
			menuAleart.setItems(temp,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					// Each rakat starts at the first section and first state of that rakat's
					// qesmat list: rakat 2 at qesmat 1 with state 3, and rakats 3 and 4 at qesmat
					// 7 with state 15.
					rakat_ind = item + 1;
					if(rakat_ind==1)
					{
						qesmat_ind=0;
						vazyat_ind=0;
					}
					else if(rakat_ind==2)
					{
						qesmat_ind=1;
						vazyat_ind=3;
					}
					else if(rakat_ind==3 || rakat_ind==4)
					{
						qesmat_ind=7;
						vazyat_ind=15;
					}
					
					drawBtn();
					
				}
			});
			AlertDialog menuDrop = menuAleart.create();
			menuDrop.show();
		}
	});
	
	  
	 
	 qesmat_btn.setOnClickListener(new View.OnClickListener() {
			

		 public void onClick(View v) {
      
      	Context themedContext;
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
				themedContext = new ContextThemeWrapper(etesal.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
			else
				themedContext = new ContextThemeWrapper(etesal.this, android.R.style.Theme_Light_NoTitleBar);
			
			AlertDialog.Builder menuAleart	= new AlertDialog.Builder(themedContext);
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
				menuAleart.setTitle("قسمت را انتخاب کنید :");
			else
				menuAleart.setTitle(PersianReshape.reshape("قسمت را انتخاب کنید :"));
			
					// Builds the section list for the current namaz_ind and rakat_ind pair by
					// copying from qesmat_arr in a case-specific order, so list positions do not
					// equal qesmat indices. The listener reads temp1 as a field and so sees the
					// array assigned here.
					temp1=new String[15];
					
					if(namaz_ind==1 && rakat_ind==1)
					{
						temp1=new String[4];
						temp1[0]	= qesmat_arr[0];    	temp1[1]	= qesmat_arr[1];    	temp1[2]	= qesmat_arr[2];    	temp1[3]	= qesmat_arr[3];    
					}
					if(namaz_ind==1 && rakat_ind==2)
					{
						temp1=new String[6];
						temp1[0]	= qesmat_arr[1];    	temp1[1]	= qesmat_arr[4];    	temp1[2]	= qesmat_arr[2];    	temp1[3]	= qesmat_arr[3];    	temp1[4]	= qesmat_arr[5];    	temp1[5]	= qesmat_arr[6];    
					}
					if(namaz_ind==2 && rakat_ind==1)
					{
						temp1=new String[4];
						temp1[0]	= qesmat_arr[0];    	temp1[1]	= qesmat_arr[1];    	temp1[2]	= qesmat_arr[2];    	temp1[3]	= qesmat_arr[3];    
					}
					if(namaz_ind==2 && rakat_ind==2)
					{
						temp1=new String[5];
						temp1[0]	= qesmat_arr[1];    	temp1[1]	= qesmat_arr[4];    	temp1[2]	= qesmat_arr[2];    	temp1[3]	= qesmat_arr[3];    	temp1[4]	= qesmat_arr[5];    
					}
					if(namaz_ind==2 && rakat_ind==3)
					{
						temp1=new String[5];
						temp1[0]	= qesmat_arr[7];    	temp1[1]	= qesmat_arr[2];    	temp1[2]	= qesmat_arr[3];    	temp1[3]	= qesmat_arr[5];    	temp1[4]	= qesmat_arr[6];    
					}
					if(namaz_ind==3 && rakat_ind==1)
					{
						temp1=new String[4];
						temp1[0]	= qesmat_arr[0];    	temp1[1]	= qesmat_arr[1];    	temp1[2]	= qesmat_arr[2];    	temp1[3]	= qesmat_arr[3];    
					}
					if(namaz_ind==3 && rakat_ind==2)
					{
						temp1=new String[5];
						temp1[0]	= qesmat_arr[1];    	temp1[1]	= qesmat_arr[4];    	temp1[2]	= qesmat_arr[2];    	temp1[3]	= qesmat_arr[3];    	temp1[4]	= qesmat_arr[5];    
					}
					if(namaz_ind==3 && rakat_ind==3)
					{
						temp1=new String[3];
						temp1[0]	= qesmat_arr[7];    	temp1[1]	= qesmat_arr[2];    	temp1[2]	= qesmat_arr[3];    
					}
					if(namaz_ind==3 && rakat_ind==4)
					{
						temp1=new String[5];
						temp1[0]	= qesmat_arr[7];    	temp1[1]	= qesmat_arr[2];    	temp1[2]	= qesmat_arr[3];    	temp1[3]	= qesmat_arr[5];    	temp1[4]	= qesmat_arr[6];    	
					}
					
					
			menuAleart.setItems(temp1,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {					
					
					// Maps the tapped label back to its qesmat_arr position by text. For example,
					// with namaz_ind 1 and rakat_ind 2, item 1 is qesmat_arr[4], giving qesmat_ind
					// 4 and then vazyat_ind 12. Each section gets the first state of its group in
					// vazyat_arr.
					qesmat_ind=getQesmatInd(temp1[item]);
					if(qesmat_ind==0)
						vazyat_ind=0;
					else if(qesmat_ind==1)
						vazyat_ind=3;
					else if(qesmat_ind==2)
						vazyat_ind=5;
					else if(qesmat_ind==3)
						vazyat_ind=11;
					else if(qesmat_ind==4)
						vazyat_ind=12;
					else if(qesmat_ind==5)
						vazyat_ind=13;
					else if(qesmat_ind==6)
						vazyat_ind=14;
					else if(qesmat_ind==7)
						vazyat_ind=15;
					
					drawBtn();
						
				}
			});
			AlertDialog menuDrop = menuAleart.create();
			menuDrop.show();
		}
	});
    
    
	 vazyat_btn.setOnClickListener(new View.OnClickListener() {
			

		 public void onClick(View v) {
      
      	Context themedContext;
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
				themedContext = new ContextThemeWrapper(etesal.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
			else
				themedContext = new ContextThemeWrapper(etesal.this, android.R.style.Theme_Light_NoTitleBar);
			
			AlertDialog.Builder menuAleart	= new AlertDialog.Builder(themedContext);
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
				menuAleart.setTitle("وضعیت را انتخاب کنید :");
			else
				menuAleart.setTitle(PersianReshape.reshape("وضعیت را انتخاب کنید :"));
			
					temp1=new String[15];

					// Offers only the states grouped under the current section, each case copying
					// one contiguous run of vazyat_arr.
					if(qesmat_ind==0)	//takbir
					{
    				temp1=new String[3];
					temp1[0]	= vazyat_arr[0];    	temp1[1]	= vazyat_arr[1];    	temp1[2]	= vazyat_arr[2];    
    				}
    				if(qesmat_ind==1)		//hamdosure
    				{
    					temp1=new String[2];
    				temp1[0]	= vazyat_arr[3];    	temp1[1]	= vazyat_arr[4];    
    				}
    				if(qesmat_ind==2)		//ruku
    				{
    					temp1=new String[6];
    				temp1[0]	= vazyat_arr[5];    	temp1[1]	= vazyat_arr[6];    	temp1[2]	= vazyat_arr[7];    
    				temp1[3]	= vazyat_arr[8];    	temp1[4]	= vazyat_arr[9];    	temp1[5]	= vazyat_arr[10];    
    				}
    				if(qesmat_ind==3)		//sajde
    				{
    					temp1=new String[1];
    				temp1[0]	= vazyat_arr[11];    
    				}
    				if(qesmat_ind==4)		//ghonut
    				{
    					temp1=new String[1];
    				temp1[0]	= vazyat_arr[12];    
    				}
    				if(qesmat_ind==5)		//tashahod
    				{
    					temp1=new String[1];
    				temp1[0]	= vazyat_arr[13];    
    				}
    				if(qesmat_ind==6)		//salam
    				{
    					temp1=new String[1];
    				temp1[0]	= vazyat_arr[14];    
    				}
    				if(qesmat_ind==7)		//tasbihat
    				{
    					temp1=new String[3];
    				temp1[0]	= vazyat_arr[15];    	temp1[1]	= vazyat_arr[16];    	temp1[2]	= vazyat_arr[17];    
    				}
    				

			menuAleart.setItems(temp1,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {					
					
					// As in the qesmat listener, temp1 positions are offset from vazyat_arr, so
					// the label is looked up by text; for qesmat_ind 2, item 0 is vazyat_arr[5].
					vazyat_ind=getVazyatInd(temp1[item]);
					
					drawBtn();
						
				}
			});
			AlertDialog menuDrop = menuAleart.create();
			menuDrop.show();
		}
	});
    

	// Runs only after all four buttons and the text views are bound, because drawBtn relabels the
	// buttons and readXml writes into hokm_value and edame_value.
	drawBtn();
	
	// getDimension returns pixels, which are truncated to int and divided by scaledDensity; for
	// example, 24 px at a density of 1.5 gives 16 sp. This must come before drawSize, which adds
	// the offset to this value.
	curElementSize = pixelsToSp(getApplicationContext(), (int) getResources().getDimension(R.dimen.amuzeshtasviry_textsize));
	
	drawSize();
	}

	
	/**
	 * Shared by the qesmat and vazyat dialogs: each builds its option list here, and its item
	 * listener reads the tapped label back from it.
	 */
	String[] temp1		= new String[15];
	
	/**
	 * Linear scan that returns the last position whose label equals name, or -1 if none does;
	 * getVazyatInd does the same over vazyat_arr.
	 */
	private int getQesmatInd(String name)
    {
    	int ind=-1;
    	for(int i=0; i<qesmat_arr.length; i++)
    		if(qesmat_arr[i].equals(name))
    			ind=i;
    	return ind;
    }
    
    private int getVazyatInd(String name)
    {
    	int ind=-1;
    	for(int i=0; i<vazyat_arr.length; i++)
    		if(vazyat_arr[i].equals(name))
    			ind=i;
    	return ind;
    }
    

    /**
     * Relabels the four buttons, then turns the indices into the four element names that readXml
     * searches for. For example, indices 2, 3, 7 and 16 give namaz_3, rakat_3, vajeb_tasbihat and
     * vasat_tasbih. Every selection change therefore parses the whole resource again.
     */
    private void drawBtn()
    {
    	 if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
    	 {
    		 namaz_btn.setText(namaz_arr[namaz_ind-1]);
    		 rakat_btn.setText(rakat_arr[rakat_ind-1]);
    		 qesmat_btn.setText(qesmat_arr[qesmat_ind]);
    		 vazyat_btn.setText(vazyat_arr[vazyat_ind]);
    	}
    	else
    	{
    		 namaz_btn.setText(PersianReshape.reshape(namaz_arr[namaz_ind-1]));
    		 rakat_btn.setText(PersianReshape.reshape(rakat_arr[rakat_ind-1]));
    		 qesmat_btn.setText(PersianReshape.reshape(qesmat_arr[qesmat_ind]));
    		 vazyat_btn.setText(PersianReshape.reshape(vazyat_arr[vazyat_ind]));
    	}
    	 
    	 title1 = namaz_arr_matn[namaz_ind-1];
    	 title2 = rakat_arr_matn[rakat_ind-1];
    	 title3 = qesmat_arr_matn[qesmat_ind];
    	 title4 = vazyat_arr_matn[vazyat_ind];
    	 
    	 readXml();
    }
    

    
    
    
    /**
     * Holds hokm or edame while that element is open inside the matched path, and is empty
     * otherwise.
     */
    String 		lastnode			= "";
    String 		title1 				= "";
    String 		title2 				= "";
    String 		title3 				= "";
    String 		title4 				= "";
    /**
     * Flags set to 1 while the parser is inside the elements named title1 to title4. Each flag is
     * set only when the previous one is already 1, so ind4 reaches 1 only inside the full nested
     * path.
     */
    int ind1=0, ind2=0, ind3=0, ind4=0;
	/**
	 * Streams the raw etesal XML with a pull parser until END_DOCUMENT. A TEXT event reaches draw
	 * only when all four flags are 1 and lastnode is hokm or edame. An end tag matching any title
	 * clears that flag whatever its depth. If nothing matches, the value views keep their previous
	 * text.
	 */
	private void readXml()
	{
		try 
		{
			String 		str				= "";
			int 		eventType		= 0;
			
			// A new factory and parser are created on every call, replacing the xpp field.
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
	        factory.setNamespaceAware(true);
	        xpp = factory.newPullParser();
	        
	          InputStream stream = getResources().openRawResource(R.raw.etesal);
	          // A null encoding lets the parser detect the encoding from the stream.
	          xpp.setInput(stream, null);
	          
	          eventType 	= xpp.getEventType();
	           
	         while (eventType != XmlPullParser.END_DOCUMENT) {
	         
	        	 if(eventType==XmlPullParser.START_TAG)
	           	{
	        		if(xpp.getName().equals(title1))
	        			ind1=1;
	        		if(xpp.getName().equals(title2) && ind1==1)
	        			ind2=1;
	        		if(xpp.getName().equals(title3) && ind2==1)
	        			ind3=1;
	        		if(xpp.getName().equals(title4) && ind3==1)
	        			ind4=1;
	        		// These checks come after the four title checks, so a hokm or edame start tag
	        		// counts only once the full path is open.
	        		if(xpp.getName().equals("hokm")  && ind1==1 && ind2==1 && ind3==1 && ind4==1)
	        			lastnode="hokm";
	        		if(xpp.getName().equals("edame") && ind1==1 && ind2==1 && ind3==1 && ind4==1)
	        			lastnode="edame";
	        	}
	           	else if(eventType==XmlPullParser.END_TAG)
	           	{
	           		if(xpp.getName().equals(title1))
	           			ind1=0;
	        		if(xpp.getName().equals(title2))
	        			ind2=0;
	        		if(xpp.getName().equals(title3))
	        			ind3=0;
	        		if(xpp.getName().equals(title4))
	        			ind4=0;
	        		// lastnode is cleared only while ind4 is still 1, which holds for end tags
	        		// inside the title4 element.
	        		if(xpp.getName().equals("hokm") && ind4==1)
	         	  		lastnode="";
	         	  	if(xpp.getName().equals("edame") && ind4==1)
	         	  		lastnode="";
	           	}
	           	else if(eventType==XmlPullParser.TEXT)
	            {
	           		if((lastnode.equals("hokm") || lastnode.equals("edame")) && ind1==1 && ind2==1 && ind3==1 && ind4==1)
	           		{
		           		// draw replaces the whole text of the matching view with this event's
		           		// text.
		           		str		= xpp.getText();
			           	draw(lastnode, str);
	           		}
	           		
	            }
	         	eventType 	= xpp.next();

	         }
	         stream.close();

	         
		}
		catch (Resources.NotFoundException e)
		{
			// After any caught failure, the hokm and edame views keep what they showed before;
			// only the resource and I/O cases show a toast.
			Toast.makeText(getApplicationContext(), "aaa", Toast.LENGTH_SHORT).show();
		} 
		catch (XmlPullParserException e)
		{
		} 
		catch (IOException e)
		{
			Toast.makeText(getApplicationContext(), "fffff", Toast.LENGTH_SHORT).show();
		} 
		
	}
	
	/**
	 * Sends text to the view named by item; any other item value changes nothing.
	 */
	private void draw(String item, String text)
	{
		 if(item.equals("hokm"))
	 	 {
			 if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
				 hokm_value.setText(text);
			 else
				 hokm_value.setText(PersianReshape.reshape(text));
	 	 }
		 
		 if(item.equals("edame"))
	 	 {
			 if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
				 edame_value.setText(text);
			 else
				 edame_value.setText(PersianReshape.reshape(text));
	 	 }
		 
		 
	}
	
	
	/**
	 * Divides by the display's scaledDensity, which includes the user's font scale; for example,
	 * 30 px at 1.5 gives 20 sp.
	 */
	public static float pixelsToSp(Context context, float px) {
	    float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
	    return px/scaledDensity;
	}
	
	/**
	 * setTextSize with a single float uses sp, so base plus offset applies directly to all four
	 * views; for example, a base of 16 and an offset of -2 give 14 sp.
	 */
	public void drawSize()
	{
		int 		cursize 		= pref.getInt("etesal_size", 0);
		
		hokm_txt.setTextSize(curElementSize+cursize);
		hokm_value.setTextSize(curElementSize+cursize);
		edame_txt.setTextSize(curElementSize+cursize);
		edame_value.setTextSize(curElementSize+cursize);
	}
}
