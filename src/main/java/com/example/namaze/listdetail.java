/*
 * Renders one section of a bundled XML text resource as a stack of right-aligned TextViews, with
 * header buttons that make the text larger or smaller. The caller passes two element names as
 * intent extras, "onvan" for the outer section and "title" for the entry inside it. readXml
 * streams the raw resource with a pull parser, and for each text chunk inside a known child
 * element of that entry it calls draw. draw builds one styled TextView from the font, skin and
 * size offset stored in shared preferences. Each size change stores a new offset, clears the
 * container with linerElementRemove and parses again, so the whole view is rebuilt.
 */
package com.example.namaze;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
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

public class listdetail extends Activity{
	public String fonts1="B Nazanin+ Bold.ttf";
	public String fonts2="Yekan.ttf";
	public String fonts3="BCompset.ttf";
	/**
	 * Created again on each readXml call.
	 */
	XmlPullParser xpp;
	/**
	 * title and onvan hold element names from the intent extras and are compared with tag names;
	 * if an extra is missing the value is null, equals(null) is false, and nothing is drawn.
	 */
	String title="";
	String onvan="";
	/**
	 * Set to 1 while inside the onvan element. As a field it keeps its value between readXml
	 * calls, and it returns to 0 only at the closing onvan tag.
	 */
	int ind=0;
	/**
	 * Name of the child element whose text is being read, or empty between children.
	 */
	String lastnode="";
	SharedPreferences pref;
	SharedPreferences.Editor editor;	
	/**
	 * Font choice: 1, 2 and 3 select fonts1, fonts2 and fonts3. The default is 2.
	 */
	int mfont=2;
	int mskin=1;
	/**
	 * Offset in sp added to the base text size. No bound is applied, so it can go negative.
	 */
	int mysize;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listdetail);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Typeface header_face = Typeface.createFromAsset(getAssets(), "font/"+fonts2);
		
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		editor = pref.edit();
		mskin=pref.getInt("skin", 1);
		int myscr=pref.getInt("scr",1);
		if(myscr==1){
			findViewById(R.id.listdetail_mainrel).setKeepScreenOn(true);
		}else{
			findViewById(R.id.listdetail_mainrel).setKeepScreenOn(false);
		}
		RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.listdetail_header);
		RelativeLayout footerLayout = (RelativeLayout) findViewById(R.id.listdetail_footer);
		if(mskin==1){
			findViewById(R.id.listdetail_mainrel).setBackgroundResource(R.drawable.bg1);
			headerLayout.setBackgroundResource(R.drawable.header1);
			footerLayout.setBackgroundResource(R.drawable.footer1);
		}else if(mskin==2){
			findViewById(R.id.listdetail_mainrel).setBackgroundResource(R.drawable.bg2);
			headerLayout.setBackgroundResource(R.drawable.header2);
			footerLayout.setBackgroundResource(R.drawable.footer2);
		}else if(mskin==3){
			findViewById(R.id.listdetail_mainrel).setBackgroundResource(R.drawable.bg3);
			headerLayout.setBackgroundResource(R.drawable.header3);
			footerLayout.setBackgroundResource(R.drawable.footer3);
		}
		ImageView home = (ImageView) headerLayout.findViewById(R.id.header_home);
		ImageView larger = (ImageView) headerLayout.findViewById(R.id.header_larger);
		ImageView smaller = (ImageView) headerLayout.findViewById(R.id.header_smaller);
		ImageView sett = (ImageView) headerLayout.findViewById(R.id.header_setting);
		TextView txt_header = (TextView) headerLayout.findViewById(R.id.header_text);
		txt_header.setTypeface(header_face);
		txt_header.setText(PersianReshape.reshape(" "));
		home.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(), MainActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
			}
		});
		
			sett.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				Intent myint=new Intent(getApplicationContext(),tanzimat.class);
				startActivity(myint);
				finish();
			}
		});
		larger.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View arg0) {
					// The offset is read back from preferences rather than from the field.
					// commit() writes it synchronously before the rebuild because draw reads it
					// from preferences; for example, 0 becomes 1 and every line grows by 1 sp.
					mysize=pref.getInt("listdetail_size", 0);
					mysize++;
					editor.putInt("listdetail_size", mysize);
					editor.commit();
					linerElementRemove();
					readXml();
			}
		});
		
		smaller.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View arg0) {
					// Same as larger with a step of -1. There is no lower limit, so repeated taps
					// go 0, -1, -2 and so on.
					mysize=pref.getInt("listdetail_size", 0);
					mysize--;
					editor.putInt("listdetail_size", mysize);
					editor.commit();
		
					// Clearing comes first, because otherwise the rebuilt views would be appended
					// below the old ones.
					linerElementRemove();
					readXml();
			}
		});
		Intent par_int=getIntent();
		title=par_int.getStringExtra("title");
		onvan=par_int.getStringExtra("onvan");
		
		// Clears the container and draws the selected section once on entry.
		linerElementRemove();
		readXml();
	}
	/**
	 * Walks the whole document on every call. The state of ind, inx and lastnode decides whether
	 * each TEXT event is passed to draw, so parsing and drawing happen in one pass.
	 */
	private void readXml() {
		try{
			try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			// With namespaces on, getName() returns the local tag name, and that is what is
			// compared with onvan, title and the child names.
			factory.setNamespaceAware(true);
			xpp = factory.newPullParser();
			InputStream input = getResources().openRawResource(R.raw.mytxt);
			xpp.setInput(input, null);
			int eventType = xpp.getEventType();
			// Set to 1 while inside a title element that lies within onvan. It is local, so every
			// parse starts at 0.
			int inx=0;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType==XmlPullParser.START_TAG) {
					// remember which text node we are inside of the selected section
					if( xpp.getName().equals(onvan))
					{
						ind=1;
					}
					// The title only counts inside the selected section. For example, with onvan
					// "a" and title "b", the text in <a><b><txtr>X</txtr></b></a> is drawn, but
					// the same entry under <c> is not.
					if( xpp.getName().equals(title) && ind==1)
					{
						inx=1;}
					
					if( xpp.getName().equals("header") && inx==1 && ind==1 )
					{ lastnode = "header"; }
					if( xpp.getName().equals("txtr") && inx==1 && ind==1 )
					{ lastnode = "txtr"; }
					if( xpp.getName().equals("txtarab") && inx==1 && ind==1 )
					{ lastnode = "txtarab"; }
					if( xpp.getName().equals("txtrb") && inx==1 && ind==1 )
					{ lastnode = "txtrb"; }
					if( xpp.getName().equals("txtc") && inx==1 && ind==1 )
					{ lastnode = "txtc";}	
				}
		        else if (eventType == XmlPullParser.END_TAG ){
					// Reset the variable for text fields
					if( xpp.getName().equals(onvan))
					{ind=0;}
					if( xpp.getName().equals(title))
					{inx=0;}	
					// Clearing lastnode at each child's end tag keeps whitespace text between the
					// children from being drawn with the previous child's style.
					if( xpp.getName().equals("header") && inx==1 )
					{ lastnode = "";
					}
					if( xpp.getName().equals("txtr") && inx==1 )
					{ lastnode = ""; }
					if( xpp.getName().equals("txtarab") && inx==1 )
					{ lastnode = ""; }
					if( xpp.getName().equals("txtrb") && inx==1 )
					{ lastnode = ""; }
					if( xpp.getName().equals("txtc") && inx==1 )
					{ lastnode = ""; }
		               
		        }
		        
		        else if( eventType == XmlPullParser.TEXT ) {
		             // show the text of the current node
		        	
					if( lastnode.equals("txtrb") || lastnode.equals("txtr") || 
						lastnode.equals("txtarab") || lastnode .equals("header") || lastnode.equals("txtc") ) {
						// Example: inside the selected entry, the TEXT event of <txtc>Y</txtc>
						// arrives with lastnode set to "txtc", so draw("txtc", "Y") appends one
						// blue line.
						if(inx==1 && ind==1)
						{	draw(lastnode, xpp.getText());
						}}
		        }
		        
		        eventType = xpp.next();
		        
		    }
			input.close();
			// Returning here means the toast at the end is reached only after a NotFoundException
			// from openRawResource.
			return;
			}
			catch (Resources.NotFoundException e) {

			}
		}
		catch (XmlPullParserException e) {
			// When the XML is malformed, parsing stops silently and the views already added stay
			// on screen.
			return;
		}  
		catch( IOException e){
		
			// When the stream cannot be read, a short toast is shown.
			Toast.makeText(getApplicationContext(), "fffff", Toast.LENGTH_SHORT).show();
			return;
		}

		Toast.makeText(getApplicationContext(), "aaa", Toast.LENGTH_SHORT).show();
		
	}

	/**
	 * Appends one TextView to listdetail_rel for each call. The colour depends on the node: header
	 * is green, txtr and txtarab are red, and txtrb and txtc are blue. Font, skin and size are
	 * read again from preferences on every call.
	 */
	private void draw(String lastnode, String oldtext) {
		
		// fonts1 is the fallback and is kept when the font preference is not 2 or 3.
		Typeface Default_Face = Typeface.createFromAsset(getAssets(), "font/"+fonts1);
		
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		mfont=pref.getInt("font", 2);
		mskin=pref.getInt("skin", 1);
		if(mfont==1){
			Default_Face = Typeface.createFromAsset(getAssets(), "font/"+fonts1);
		}else if(mfont==2){
			Default_Face = Typeface.createFromAsset(getAssets(), "font/"+fonts2);
		}else if(mfont==3){
			Default_Face = Typeface.createFromAsset(getAssets(), "font/"+fonts3);
		}
		// The dimension in pixels is truncated to an int, converted to sp, and then the offset is
		// added. For example, 24 px at a scaled density of 1.5 gives 16 sp, and an offset of 2
		// makes it 18 sp.
		int font = (int) getResources().getDimension(R.dimen.amuzeshtasviry_textsize);
		int cursize = pref.getInt("listdetail_size", 0);
		LinearLayout liner = (LinearLayout) findViewById(R.id.listdetail_rel);
		
		if(lastnode.equals("header") ){
			TextView minheader_temp = new TextView(this);
			minheader_temp.setTextSize(pixelsToSp(getApplicationContext(), font)+cursize);
			minheader_temp.setPadding(0, 0, 8, 0);
			minheader_temp.setGravity(Gravity.RIGHT);
			LinearLayout.LayoutParams param =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT , (float) 2.0);	
			minheader_temp.setLayoutParams(param);
			// Adds 0.7 px of extra spacing and uses a line spacing multiplier of 1.6.
			minheader_temp.setLineSpacing((float) 0.7, (float) 1.6);
			minheader_temp.setTypeface(Default_Face);
			minheader_temp.setTextColor(Color.parseColor("#009966"));
			// On API 11 and later the text is set as it is, and on older versions it goes through
			// PersianReshape.reshape.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) 
			{
				minheader_temp.setText(oldtext);}
				else{minheader_temp.setText(PersianReshape.reshape(oldtext));}
			liner.addView(minheader_temp);
		}
		if(lastnode.equals("txtr") ){
			TextView txt_temp = new TextView(this);
			txt_temp.setTextSize(pixelsToSp(getApplicationContext(), font)+cursize);
			txt_temp.setPadding(0, 0, 8, 0);
			txt_temp.setGravity(Gravity.RIGHT);
			LinearLayout.LayoutParams param =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT , (float) 2.0);	
			txt_temp.setLayoutParams(param);
			txt_temp.setLineSpacing((float) 0.7, (float) 1.6);
			txt_temp.setTypeface(Default_Face);
			txt_temp.setTextColor(Color.parseColor("#cc3333"));
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) 
			{
				txt_temp.setText(oldtext);}
				else{txt_temp.setText(PersianReshape.reshape(oldtext));}
			liner.addView(txt_temp);
		}
		if(lastnode.equals("txtarab") ){
			TextView txt_temp = new TextView(this);
			txt_temp.setTextSize(pixelsToSp(getApplicationContext(), font)+cursize);
			txt_temp.setPadding(0, 0, 8, 0);
			txt_temp.setGravity(Gravity.RIGHT);
			LinearLayout.LayoutParams param =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT , (float) 2.0);	
			txt_temp.setLayoutParams(param);
			txt_temp.setLineSpacing((float) 0.7, (float) 1.6);
			txt_temp.setTypeface(Default_Face);
			txt_temp.setTextColor(Color.parseColor("#cc3333"));
			// Arabic text always goes through arab.reshapeSentence, whatever the API level.
			txt_temp.setText(arab.reshapeSentence(oldtext));
			liner.addView(txt_temp);
		}
		if(lastnode.equals("txtrb") ){
			TextView txt_temp = new TextView(this);
			txt_temp.setTextSize(pixelsToSp(getApplicationContext(), font)+cursize);
			txt_temp.setPadding(0, 0, 8, 0);
			txt_temp.setGravity(Gravity.RIGHT);
			LinearLayout.LayoutParams param =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT , (float) 2.0);	
			txt_temp.setLayoutParams(param);
			txt_temp.setLineSpacing((float) 0.7, (float) 1.6);
			txt_temp.setTypeface(Default_Face);
			txt_temp.setTextColor(Color.parseColor("#000099"));
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) 
			{
				// The text gets a fixed label in front and a colon after it. On newer versions
				// only the colon part is reshaped, while on older versions every part is reshaped.
				txt_temp.setText("مساله "+oldtext+PersianReshape.reshape(" :"));}
				else{txt_temp.setText(PersianReshape.reshape("مساله ")+PersianReshape.reshape(oldtext)+
						PersianReshape.reshape(" :"));}
			liner.addView(txt_temp);
		}
		if(lastnode.equals("txtc") ){
			TextView txt_temp = new TextView(this);
			txt_temp.setTextSize(pixelsToSp(getApplicationContext(), font)+cursize);
			txt_temp.setPadding(0, 0, 8, 0);
			txt_temp.setGravity(Gravity.RIGHT);
			LinearLayout.LayoutParams param =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT , (float) 2.0);	
			txt_temp.setLayoutParams(param);
			txt_temp.setLineSpacing((float) 0.7, (float) 1.6);
			txt_temp.setTypeface(Default_Face);
			txt_temp.setTextColor(Color.parseColor("#000099"));
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) 
			{
				txt_temp.setText(oldtext);}
				else{txt_temp.setText(PersianReshape.reshape(oldtext));}
			liner.addView(txt_temp);
		}
	
	}
	
	// take the font pixel size and return the scaled form of it for the current device
	public static float pixelsToSp(Context context, float px) 
	{
	    // Divides by the font scaling factor, so 30 px with a scaled density of 2.0 gives 15 sp.
	    float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
	    return  px / scaledDensity;
	}
	
	/**
	 * Empties the container so that readXml can draw it again from the start.
	 */
	private void linerElementRemove() {
		// get the container layout and remove all elements of it
		LinearLayout liner = (LinearLayout) findViewById(R.id.listdetail_rel);
		liner.removeAllViews();		
	}
}
