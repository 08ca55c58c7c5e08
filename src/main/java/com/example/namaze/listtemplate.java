/*
 * Shows one of seven fixed lists of strings as a themed list screen, and opens a detail screen
 * when a row is tapped. The "index" extra of the starting Intent picks which array fills the
 * shared `temp` vector and which header text is shown. Values 1 to 7 are handled; any other value
 * leaves the list empty and the header untouched. Font, skin, keep-screen-on flag and a text-size
 * offset are read from the default SharedPreferences. The header buttons change the size offset,
 * and `IconicAdapter` reads these preferences again for each row it draws. Taps are routed through
 * `getPos` and send the chosen array position to `listdetail`, `zekr_template` or another instance
 * of this activity.
 */
package com.example.namaze;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Vector;

/**
 * A single activity class serves every list menu. Its behaviour is chosen by the `index` field,
 * which is set once in `onCreate` and then read by `onListItemClick` and `getPos`.
 */
public class listtemplate extends ListActivity {

    /**
     * A single preferences handle and a single editor are created in `onCreate`. The click
     * listeners and the adapter share them, so both fields must be set before any view can call
     * back.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * These three names are asset file names under "font/", and preference "font" values 1, 2 and
     * 3 select them. Any other value falls back to the first name.
     */
    public String fonts1 = "B Nazanin+ Bold.ttf";
    public String fonts2 = "Yekan.ttf";
    public String fonts3 = "BCompset.ttf";
    /**
     * This is a scratch copy of the "listtemplate_size" offset, used by both the larger and
     * smaller listeners. The stored preference is the real source of the value.
     */
    int mysize;
    /**
     * The menu selector comes from the "index" extra and defaults to 0, which matches no branch.
     */
    int index = 0;
    /**
     * The order of each array matters. `getPos` returns the position inside the array, and that
     * position becomes the "item" suffix or the "pos" extra that the detail screens receive.
     */
    private String[] items1 = {"\u0627\u062d\u0643\u0627\u0645 \u0642\u0628\u0644\u0647", "\u0648\u0636\u0648",
            "\u0645\u0628\u0637\u0644\u0627\u062a \u0648\u0636\u0648",
            "\u0627\u062d\u0643\u0627\u0645 \u0648\u0636\u0648\u064a \u062c\u0628\u064a\u0631\u0647",
            "\u0645\u0648\u0627\u0631\u062f\u064a \u0643\u0647 \u0628\u0627\u064a\u062f \u062a\u064a\u0645\u0645 \u0643\u0631\u062f",
            "\u0686\u064a\u0632\u0647\u0627\u064a\u064a \u0643\u0647 \u062a\u064a\u0645\u0645 \u0628\u0647 \u0622\u0646\u0647\u0627 \u0635\u062d\u064a\u062d \u0627\u0633\u062a",
            "\u062f\u0633\u062a\u0648\u0631 \u062a\u064a\u0645\u0645",
            "\u0627\u062d\u0643\u0627\u0645 \u062a\u064a\u0645\u0645",
            "\u0627\u0630\u0627\u0646 \u0648 \u0627\u0642\u0627\u0645\u0647",
            "\u062a\u0631\u062c\u0645\u0647 \u0627\u0630\u0627\u0646 \u0648 \u0627\u0642\u0627\u0645\u0647",
            "\u0627\u0648\u0642\u0627\u062a \u0646\u0645\u0627\u0632",
            "\u0648\u0642\u062a \u0646\u0645\u0627\u0632 \u0638\u0647\u0631 \u0648 \u0639\u0635\u0631",
            "\u0648\u0642\u062a \u0646\u0645\u0627\u0632 \u0645\u063a\u0631\u0628 \u0648 \u0639\u0634\u0627",
            "\u0648\u0642\u062a \u0646\u0645\u0627\u0632 \u0635\u0628\u062d",
            "\u0644\u0628\u0627\u0633 \u0646\u0645\u0627\u0632\u06af\u0632\u0627\u0631",
            "\u0634\u0631\u0627\u06cc\u0637 \u0644\u0628\u0627\u0633 \u0646\u0645\u0627\u0632\u06af\u0632\u0627\u0631",
            "\u0645\u0648\u0627\u0631\u062f\u064a \u0643\u0647 \u0644\u0627\u0632\u0645 \u0646\u064a\u0633\u062a \u0628\u062f\u0646 \u0648 \u0644\u0628\u0627\u0633 \u0646\u0645\u0627\u0632\u06af\u0632\u0627\u0631 \u067e\u0627\u0643 \u0628\u0627\u0634\u062f",
            "\u0634\u0631\u0627\u064a\u0637 \u0645\u0643\u0627\u0646 \u0646\u0645\u0627\u0632\u06af\u0632\u0627\u0631",
            "\u062c\u0627\u0647\u0627\u064a\u064a \u0643\u0647 \u0646\u0645\u0627\u0632 \u062e\u0648\u0627\u0646\u062f\u0646 \u062f\u0631 \u0622\u0646\u0647\u0627 \u0645\u0633\u062a\u062d\u0628 \u0627\u0633\u062a",
            "\u0627\u0642\u0633\u0627\u0645 \u0648\u0627\u062c\u0628\u0627\u062a \u0646\u0645\u0627\u0632",
            "\u0646\u064a\u062a", "\u062a\u0643\u0628\u064a\u0631\u0629 \u0627\u0644\u0627\u062d\u0631\u0627\u0645",
            "\u0642\u064a\u0627\u0645 (\u0627\u064a\u0633\u062a\u0627\u062f\u0646)", "\u0642\u0631\u0627\u0626\u062a",
            "\u0631\u0643\u0648\u0639", "\u0633\u062c\u0648\u062f",
            "\u0686\u064a\u0632\u0647\u0627\u064a\u064a \u0643\u0647 \u0633\u062c\u062f\u0647 \u0628\u0631 \u0622\u0646 \u0635\u062d\u064a\u062d \u0627\u0633\u062a",
            "\u062a\u0634\u0647\u062f", "\u0633\u0644\u0627\u0645 \u0646\u0645\u0627\u0632",
            "\u062a\u0631\u062a\u064a\u0628", "\u0645\u0648\u0627\u0644\u0627\u062a",
            "\u0645\u0628\u0637\u0644\u0627\u062a \u0646\u0645\u0627\u0632",
            "\u0645\u0648\u0627\u0631\u062f\u064a \u0643\u0647 \u0645\u064a\u200f\u0634\u0648\u062f \u0646\u0645\u0627\u0632 \u0648\u0627\u062c\u0628 \u0631\u0627 \u0634\u0643\u0633\u062a",
            "\u062a\u0639\u0642\u064a\u0628 \u0646\u0645\u0627\u0632",
            "\u0627\u062d\u0643\u0627\u0645 \u0646\u0645\u0627\u0632 \u062c\u0645\u0627\u0639\u062a",
            "\u0627\u062d\u06a9\u0627\u0645 \u0646\u0645\u0627\u0632 \u0645\u064a\u062a",
            "\u0646\u0645\u0627\u0632 \u0645\u0633\u0627\u0641\u0631"};

    private String[] items2 = {"\u0627\u0647\u0645\u064a\u062a \u0648 \u0634\u0631\u0627\u064a\u0637 \u0646\u0645\u0627\u0632",
            "\u0648\u0642\u062a \u0646\u0645\u0627\u0632", "\u0642\u0628\u0644\u0647\u200f",
            "\u0645\u06a9\u0627\u0646 \u0646\u0645\u0627\u0632\u06af\u0632\u0627\u0631",
            "\u0627\u062d\u06a9\u0627\u0645 \u0645\u0633\u062c\u062f",
            "\u062d\u06a9\u0627\u0645 \u0633\u0627\u064a\u0631 \u0645\u06a9\u0627\u0646\u200c\u0647\u0627\u064a \u062f\u064a\u0646\u064a",
            "\u0644\u0628\u0627\u0633 \u0646\u0645\u0627\u0632\u06af\u0632\u0627\u0631",
            "\u067e\u0648\u0634\u064a\u062f\u0646 \u0637\u0644\u0627 \u0648 \u0646\u0642\u0631\u0647 \u0648 \u0628\u0647 \u06a9\u0627\u0631 \u0628\u0631\u062f\u0646 \u0622\u0646",
            "\u0627\u0630\u0627\u0646 \u0648 \u0627\u0642\u0627\u0645\u0647",
            "\u0642\u0631\u0627\u0626\u062a \u0648 \u0627\u062d\u06a9\u0627\u0645 \u0622\u0646",
            "\u0630\u06a9\u0631 \u0646\u0645\u0627\u0632",
            "\u0633\u062c\u062f\u0647 \u0648 \u0627\u062d\u06a9\u0627\u0645 \u0622\u0646",
            "\u0645\u0628\u0637\u0644\u0627\u062a \u0646\u0645\u0627\u0632", "\u0633\u0644\u0627\u0645",
            "\u0634\u06a9\u064a\u0627\u062a \u0646\u0645\u0627\u0632", "\u0646\u0645\u0627\u0632 \u0642\u0636\u0627",
            "\u0646\u0645\u0627\u0632 \u0642\u0636\u0627\u064a \u067e\u062f\u0631 \u0648 \u0645\u0627\u062f\u0631",
            "\u0646\u0645\u0627\u0632 \u062c\u0645\u0627\u0639\u062a\u200f",
            "\u062d\u06a9\u0645 \u0627\u0645\u0627\u0645 \u062c\u0645\u0627\u0639\u062a\u064a \u06a9\u0647 \u0642\u0631\u0627\u0626\u062a \u0648\u064a \u0635\u062d\u064a\u062d \u0646\u064a\u0633\u062a",
            "\u0627\u0645\u0627\u0645\u062a \u0634\u062e\u0635 \u0646\u0627\u0642\u0635 \u0627\u0644\u0639\u0636\u0648",
            "\u0634\u0631\u06a9\u062a \u0632\u0646\u0627\u0646 \u062f\u0631 \u0646\u0645\u0627\u0632 \u062c\u0645\u0627\u0639\u062a",
            "\u0627\u0642\u062a\u062f\u0627 \u0628\u0647 \u0627\u0647\u0644 \u0633\u0646\u062a",
            "\u0646\u0645\u0627\u0632 \u062c\u0645\u0639\u0647",
            "\u0646\u0645\u0627\u0632 \u0639\u064a\u062f \u0641\u0637\u0631 \u0648 \u0639\u064a\u062f \u0642\u0631\u0628\u0627\u0646\u200f",
            "\u0646\u0645\u0627\u0632 \u0645\u0633\u0627\u0641\u0631",
            "\u0622\u0646\u06a9\u0647 \u0634\u063a\u0644\u0634 \u0645\u0633\u0627\u0641\u0631\u062a \u0627\u0633\u062a \u064a\u0627 \u0633\u0641\u0631 \u0645\u0642\u062f\u0645\u0647 \u0634\u063a\u0644 \u0627\u0648\u0633\u062a\u200f",
            "\u062d\u06a9\u0645 \u062f\u0627\u0646\u0634\u062c\u0648\u064a\u0627\u0646 \u0648 \u0631\u0648\u062d\u0627\u0646\u064a\u0648\u0646",
            "\u0642\u0635\u062f \u0627\u0642\u0627\u0645\u062a \u0648 \u0645\u0633\u0627\u0641\u062a \u0634\u0631\u0639\u064a\u200f",
            "\u062d\u062f\u0651 \u062a\u0631\u062e\u0651\u0635", "\u0633\u0641\u0631 \u0645\u0639\u0635\u064a\u062a",
            "\u0627\u062d\u06a9\u0627\u0645 \u0648\u0637\u0646",
            "\u062a\u0628\u0639\u064a\u062a \u0632\u0646 \u0648 \u0627\u0648\u0644\u0627\u062f \u062f\u0631 \u0648\u0637\u0646",
            "\u0627\u062d\u06a9\u0627\u0645 \u0628\u0644\u0627\u062f \u06a9\u0628\u064a\u0631\u0647",
            "\u0646\u0645\u0627\u0632 \u0627\u0633\u062a\u064a\u062c\u0627\u0631\u064a\u200f",
            "\u0646\u0645\u0627\u0632 \u0622\u064a\u0627\u062a", "\u0646\u0648\u0627\u0641\u0644\u200f",
            "\u0645\u0633\u0627\u0626\u0644 \u0645\u062a\u0641\u0631\u0642\u0647 \u0646\u0645\u0627\u0632"};
    private String[] items3 = {"\u0628\u0633\u0645 \u0627\u0644\u0644\u0647 \u0627\u0644\u0631\u062d\u0645\u0646 \u0627\u0644\u0631\u062d\u06cc\u0645",
            "\u0644\u0627 \u0627\u0644\u0647 \u0627\u0644\u0627 \u0627\u0644\u0644\u0647",
            "\u0627\u0644\u0644\u0647\u0645 \u0635\u0644 \u0639\u0644\u06cc \u0645\u062d\u0645\u062f \u0648 \u0622\u0644 \u0645\u062d\u0645\u062f",
            "\u0644\u0627\u062d\u0648\u0644 \u0648\u0644\u0627 \u0642\u0648\u0647 \u0627\u0644\u0627 \u0628\u0627\u0644\u0644\u0647",
            "\u0627\u0633\u062a\u063a\u0641\u0631\u0627\u0644\u0644\u0647 \u0631\u0628\u06cc \u0648 \u0627\u062a\u0648\u0628 \u0627\u0644\u06cc\u0647",
            "\u0633\u0628\u062d\u0627\u0646 \u0627\u0644\u0644\u0647",
            "\u0630\u06a9\u0631 \u06cc\u0648\u0646\u0633\u06cc\u0647",
            "\u062a\u0633\u0628\u06cc\u062d\u0627\u062a \u0627\u0631\u0628\u0639\u0647",
            "\u0627\u0644\u062d\u0645\u062f\u0644\u0644\u0647 \u06a9\u0645\u0627 \u0647\u0648 \u0627\u0647\u0644\u0647"};
    private String[] items4 = {"\u0630\u06a9\u0631 \u0631\u0648\u0632 \u0634\u0646\u0628\u0647",
            "\u0630\u06a9\u0631 \u0631\u0648\u0632 \u06cc\u06a9\u0634\u0646\u0628\u0647",
            "\u0630\u06a9\u0631 \u0631\u0648\u0632 \u062f\u0648\u0634\u0646\u0628\u0647",
            "\u0630\u06a9\u0631 \u0631\u0648\u0632 \u0633\u0647 \u0634\u0646\u0628\u0647",
            "\u0630\u06a9\u0631 \u0631\u0648\u0632 \u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647",
            "\u0630\u06a9\u0631 \u0631\u0648\u0632 \u067e\u0646\u062c\u0634\u0646\u0628\u0647",
            "\u0630\u06a9\u0631 \u0631\u0648\u0632 \u062c\u0645\u0639\u0647"};
    /**
     * This array has exactly two entries, so `onListItemClick` for menu 5 only ever sees positions
     * 0 and 1. Those map to menus 6 and 7.
     */
    private String[] items5 = {"\u0627\u062d\u06a9\u0627\u0645 \u0646\u0645\u0627\u0632",
            "\u0627\u062d\u06a9\u0627\u0645 \u0631\u0648\u0632\u0647"};
    private String[] items6 = {"\u0645\u0642\u062f\u0645\u0647", "\u0646\u0645\u0627\u0632 \u0642\u0636\u0627",
            "\u062d\u0627\u0644\u062a \u0647\u0627\u06cc \u0627\u0646\u0633\u0627\u0646 \u0646\u0633\u0628\u062a \u0628\u0647 \u0646\u0645\u0627\u0632 \u0642\u0636\u0627",
            "\u062e\u0648\u0627\u0646\u062f\u0646 \u0646\u0645\u0627\u0632 \u0642\u0636\u0627 \u0628\u0647 \u062c\u0645\u0627\u0639\u062a",
            "\u062a\u0631\u062a\u06cc\u0628 \u062f\u0631 \u0646\u0645\u0627\u0632\u0647\u0627\u06cc  \u0642\u0636\u0627",
            "\u0646\u0645\u0627\u0632 \u0642\u0636\u0627\u06cc \u067e\u062f\u0631 \u0628\u0631 \u06af\u0631\u062f\u0646 \u067e\u0633\u0631 \u0628\u0632\u0631\u06af\u062a\u0631",
            "\u0627\u062c\u06cc\u0631 \u06af\u0631\u0641\u062a\u0646 \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u0632"};
    private String[] items7 = {"\u0631\u0648\u0632\u0647 \u0642\u0636\u0627",
            "\u0634\u06a9 \u062f\u0631 \u0645\u0642\u062f\u0627\u0631 \u0631\u0648\u0632\u0647 \u0642\u0636\u0627 \u0634\u062f\u0647",
            "\u06af\u0631\u0641\u062a\u0646 \u0631\u0648\u0632\u0647 \u0645\u0633\u062a\u062d\u0628\u06cc \u0648\u0642\u062a\u06cc \u0631\u0648\u0632\u0647 \u0642\u0636\u0627 \u0647\u0633\u062a",
            "\u0631\u0648\u0632\u0647 \u062f\u0631 \u0645\u0633\u0627\u0641\u0631\u062a",
            "\u0634\u0631\u0627\u06cc\u0637 \u0631\u0648\u0632\u0647 \u06cc \u06a9\u0641\u0627\u0631\u0647",
            "\u06a9\u0633\u06cc \u06a9\u0647 \u0628\u0631 \u0627\u0648 \u0646\u0647 \u0642\u0636\u0627 \u0648\u0627\u062c\u0628 \u0627\u0633\u062a \u0648 \u0646\u0647 \u06a9\u0641\u0627\u0631\u0647"};

    /**
     * This vector holds the adapter's rows. It is filled in `onCreate` before the first adapter is
     * built, and every `IconicAdapter` built later is backed by it.
     */
    private Vector temp = new Vector();

    /**
     * The defaults match those used for the preference reads: font 2 and skin 1.
     */
    int mfont = 2;
    int mskin = 1;
    /**
     * This is the base text size in sp, derived from a dimension resource in `onCreate`. Each row
     * adds the user offset to it.
     */
    float curElementSize = 0;


    /**
     * The steps run in this order: layout, theme from preferences, header listeners, filling
     * `temp` for the chosen menu, computing the base text size, and finally attaching the adapter.
     * The adapter comes last because it reads both `temp` and `curElementSize`.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.listtemplate);
        // Orientation is fixed to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Typeface font;
        Typeface header_face;
        // Only `header_face` from these two assignments is used later. The row font is chosen
        // again inside `getView`.
        font = Typeface.createFromAsset(getAssets(), "font/" + fonts1);
        header_face = Typeface.createFromAsset(getAssets(), "font/" + fonts2);
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        editor = pref.edit();


        // Missing keys give font 2 and skin 1.
        mfont = pref.getInt("font", 2);
        mskin = pref.getInt("skin", 1);

        if (mfont == 1) {
            font = Typeface.createFromAsset(getAssets(), "font/" + fonts1);
        } else if (mfont == 2) {
            font = Typeface.createFromAsset(getAssets(), "font/" + fonts2);
        } else if (mfont == 3) {
            font = Typeface.createFromAsset(getAssets(), "font/" + fonts3);
        }

        // The screen is kept on when "scr" is 1. This is also the default when the key is absent,
        // and any other stored value turns it off.
        if (pref.getInt("scr", 1) == 1) {
            findViewById(R.id.linlisttemplate).setKeepScreenOn(true);
        } else {
            findViewById(R.id.linlisttemplate).setKeepScreenOn(false);
        }

        RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.listtemplate_header);
        RelativeLayout footerLayout = (RelativeLayout) findViewById(R.id.listtemplate_footer);


        // Skins 1 to 3 each set matching background, header and footer drawables. Any other skin
        // value leaves the backgrounds that the layout file defines.
        if (mskin == 1) {
            findViewById(R.id.linlisttemplate).setBackgroundResource(R.drawable.bg1);
            headerLayout.setBackgroundResource(R.drawable.header1);
            footerLayout.setBackgroundResource(R.drawable.footer1);
        } else if (mskin == 2) {
            findViewById(R.id.linlisttemplate).setBackgroundResource(R.drawable.bg2);
            headerLayout.setBackgroundResource(R.drawable.header2);
            footerLayout.setBackgroundResource(R.drawable.footer2);
        } else if (mskin == 3) {
            findViewById(R.id.linlisttemplate).setBackgroundResource(R.drawable.bg3);
            headerLayout.setBackgroundResource(R.drawable.header3);
            footerLayout.setBackgroundResource(R.drawable.footer3);
        }

        // All four buttons and the title are looked up inside the header layout, not the whole
        // content view.
        ImageView home = (ImageView) headerLayout.findViewById(R.id.header_home);
        ImageView larger = (ImageView) headerLayout.findViewById(R.id.header_larger);
        ImageView smaller = (ImageView) headerLayout.findViewById(R.id.header_smaller);
        ImageView sett = (ImageView) headerLayout.findViewById(R.id.header_setting);
        TextView txt_header = (TextView) headerLayout.findViewById(R.id.header_text);

        txt_header.setTypeface(header_face);

        // CLEAR_TOP brings an existing `MainActivity` to the front and closes the activities above
        // it. Calling finish then also removes this list screen.
        home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                listtemplate.this.finish();
            }
        });

        // The list is finished after settings open, so backing out of settings does not return to
        // this list instance.
        sett.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent myint = new Intent(getApplicationContext(), tanzimat.class);
                startActivity(myint);
                listtemplate.this.finish();

            }
        });

        // The offset goes up by 1 and is committed synchronously. A fresh adapter is then attached
        // so every visible row is drawn again with the new size. For example, a stored 2 becomes
        // 3.
        larger.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mysize = pref.getInt("listtemplate_size", 0);
                mysize++;
                editor.putInt("listtemplate_size", mysize);
                editor.commit();
                // Each row reads "listtemplate_size" in `getView`, so the value must be committed
                // before the new adapter draws.
                setListAdapter(new IconicAdapter());


            }


        });
        // This mirrors the larger button but subtracts 1. No lower bound is applied, so repeated
        // taps keep lowering the stored offset.
        smaller.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mysize = pref.getInt("listtemplate_size", 0);
                mysize--;
                editor.putInt("listtemplate_size", mysize);
                editor.commit();
                setListAdapter(new IconicAdapter());


            }


        });

        // Without the extra, index is 0. No branch below matches 0, which leaves `temp` empty and
        // the header text as the layout sets it.
        index = getIntent().getIntExtra("index", 0);


        // A new vector replaces the field's initial one, so each call to `onCreate` starts from an
        // empty list.
        temp = new Vector();
        if (index == 1)

        {

            // From Honeycomb (API 11) on, the raw string is shown as is. Older versions pass it
            // through `PersianReshape.reshape` first. The same split is used for each header and
            // in `getView`.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                txt_header.setText("\u0627\u062d\u06a9\u0627\u0645 \u0646\u0645\u0627\u0632");
            } else {
                txt_header.setText(PersianReshape.reshape("\u0627\u062d\u06a9\u0627\u0645 \u0646\u0645\u0627\u0632"));
            }

            // Copying the array in order keeps the vector positions equal to the array positions,
            // and `getPos` relies on this.
            for (int i = 0; i < items1.length; i++) {

                temp.add(items1[i]);

            }
        } else if (index == 2) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                txt_header.setText("\u0627\u0633\u062a\u0641\u062a\u0627\u0626\u0627\u062a \u0631\u0647\u0628\u0631\u06cc");
            } else {
                txt_header.setText(PersianReshape.reshape("\u0627\u0633\u062a\u0641\u062a\u0627\u0626\u0627\u062a \u0631\u0647\u0628\u0631\u06cc"));
            }

            for (int i = 0; i < items2.length; i++) {

                temp.add(items2[i]);

            }
        } else if (index == 3) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                txt_header.setText("\u062e\u0648\u0627\u0635 \u0627\u0630\u06a9\u0627\u0631");
            } else {
                txt_header.setText(PersianReshape.reshape("\u062e\u0648\u0627\u0635 \u0627\u0630\u06a9\u0627\u0631"));
            }

            for (int i = 0; i < items3.length; i++) {

                temp.add(items3[i]);

            }
        } else if (index == 4) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                txt_header.setText("\u0630\u06a9\u0631\u0647\u0627\u06cc \u0627\u06cc\u0627\u0645 \u0647\u0641\u062a\u0647");
            } else {
                txt_header.setText(PersianReshape.reshape("\u0630\u06a9\u0631\u0647\u0627\u06cc \u0627\u06cc\u0627\u0645 \u0647\u0641\u062a\u0647"));
            }
            for (int i = 0; i < items4.length; i++) {
                temp.add(items4[i]);

            }
        } else if (index == 5) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                txt_header.setText("\u0627\u062d\u06a9\u0627\u0645 \u0646\u0645\u0627\u0632 \u0631\u0648\u0632\u0647 \u0642\u0636\u0627");
            } else {
                txt_header.setText(PersianReshape.reshape("\u0627\u062d\u06a9\u0627\u0645 \u0646\u0645\u0627\u0632 \u0631\u0648\u0632\u0647 \u0642\u0636\u0627"));
            }
            for (int i = 0; i < items5.length; i++) {
                temp.add(items5[i]);

            }
        } else if (index == 6) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                txt_header.setText("\u0627\u062d\u06a9\u0627\u0645 \u0646\u0645\u0627\u0632  \u0642\u0636\u0627");
            } else {
                txt_header.setText(PersianReshape.reshape("\u0627\u062d\u06a9\u0627\u0645 \u0646\u0645\u0627\u0632  \u0642\u0636\u0627"));
            }
            for (int i = 0; i < items6.length; i++) {
                temp.add(items6[i]);
            }
        } else if (index == 7) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                txt_header.setText("\u0627\u062d\u06a9\u0627\u0645  \u0631\u0648\u0632\u0647 \u0642\u0636\u0627");
            } else {
                txt_header.setText(PersianReshape.reshape("\u0627\u062d\u06a9\u0627\u0645  \u0631\u0648\u0632\u0647 \u0642\u0636\u0627"));
            }
            for (int i = 0; i < items7.length; i++) {
                temp.add(items7[i]);
            }

        }
        // The dimension comes back in pixels and is truncated to an int, then divided by
        // `scaledDensity` to get sp. For example, 36 px at a scaled density of 2.0 gives 18 sp.
        curElementSize = pixelsToSp(getApplicationContext(), (int) getResources().getDimension(R.dimen.amuzeshtasviry_textsize));
        setListAdapter(new IconicAdapter());


    }

    /**
     * Each menu branch sends the array position found by `getPos` to its target screen. Menus 1 to
     * 3, 6 and 7 pass a fixed "onvan" key plus "item" and the position to `listdetail`.
     */
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {


        if (index == 1) {
            Intent detailint = new Intent(getApplicationContext(), listdetail.class);
            detailint.putExtra("onvan", "menu_ahkam");
            // The title extra is "item" followed by the position. Tapping the row at array
            // position 4, for example, sends "item4".
            detailint.putExtra("title", "item" + getPos(position));
            startActivity(detailint);


        }
        if (index == 2) {
            Intent detailint = new Intent(getApplicationContext(), listdetail.class);
            detailint.putExtra("onvan", "menu_estefta");
            detailint.putExtra("title", "item" + getPos(position));
            startActivity(detailint);


        }
        if (index == 3) {
            Intent detailint = new Intent(getApplicationContext(), listdetail.class);
            detailint.putExtra("onvan", "menu_khavasazkar");
            detailint.putExtra("title", "item" + getPos(position));
            startActivity(detailint);


        }
        // Menu 4 opens `zekr_template` with a fixed index of 1. The tapped array position is
        // passed as the int extra "pos".
        if (index == 4) {
            Intent detailint = new Intent(getApplicationContext(), zekr_template.class);
            detailint.putExtra("index", 1);
            detailint.putExtra("pos", getPos(position));
            startActivity(detailint);
        }
        // Menu 5 starts a new instance of this activity. The current instance is not finished, so
        // back returns here.
        if (index == 5) {
            Intent detailint = new Intent(getApplicationContext(), listtemplate.class);
            // Position 0 opens menu 6 and position 1 opens menu 7. Any other position would leave
            // "index" unset, and the new list would show empty.
            if (getPos(position) == 0) {
                detailint.putExtra("index", 6);
            }
            if (getPos(position) == 1) {
                detailint.putExtra("index", 7);
            }

            startActivity(detailint);
        }
        if (index == 6) {
            Intent detailint = new Intent(getApplicationContext(), listdetail.class);
            detailint.putExtra("onvan", "menu_namazqaza");
            detailint.putExtra("title", "item" + getPos(position));
            startActivity(detailint);

        }
        if (index == 7) {
            Intent detailint = new Intent(getApplicationContext(), listdetail.class);
            detailint.putExtra("onvan", "menu_ruzeqaza");
            detailint.putExtra("title", "item" + getPos(position));
            startActivity(detailint);
        }
    }

    // Maps a row of the shown list back to its index in the source array for the current menu.
    private int getPos(int position) {
        // The result is 0 when no entry matches, which is the same as a real match at the first
        // entry.
        int pos = 0;
        if (index == 1) {

            for (int i = 0; i < items1.length; i++) {
                // Matching compares strings, so the first equal entry wins. If an array held the
                // same text twice, both rows would resolve to the first position.
                if (items1[i].equals(temp.elementAt(position).toString())) {
                    pos = i;
                    break;
                }
            }

        }
        if (index == 2) {
            for (int i = 0; i < items2.length; i++) {
                if (items2[i].equals(temp.elementAt(position).toString())) {
                    pos = i;
                    break;
                }
            }
        }
        if (index == 3) {
            for (int i = 0; i < items3.length; i++) {
                if (items3[i].equals(temp.elementAt(position).toString())) {
                    pos = i;
                    break;
                }
            }
        }
        if (index == 4) {
            for (int i = 0; i < items4.length; i++) {
                if (items4[i].equals(temp.elementAt(position).toString())) {
                    pos = i;
                    break;
                }
            }
        }
        if (index == 5) {
            for (int i = 0; i < items5.length; i++) {
                if (items5[i].equals(temp.elementAt(position).toString())) {
                    pos = i;
                    break;
                }
            }
        }
        if (index == 6) {
            for (int i = 0; i < items6.length; i++) {
                if (items6[i].equals(temp.elementAt(position).toString())) {
                    pos = i;
                    break;
                }
            }
        }
        if (index == 7) {
            for (int i = 0; i < items7.length; i++) {
                if (items7[i].equals(temp.elementAt(position).toString())) {
                    pos = i;
                    break;
                }
            }
        }
        // Because `temp` is filled from the array in order, the result equals the row position for
        // every menu handled here.
        return pos;

    }

    /**
     * This adapter is backed by `temp` and built on the "row" layout. A new instance is attached
     * after each size change.
     */
    class IconicAdapter extends ArrayAdapter<String> {
        public IconicAdapter() {
            super(listtemplate.this, R.layout.row, temp);
        }

        /**
         * Each row re-reads the font, skin and size offset from the preferences, so the latest
         * stored values are used on every redraw.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            // A recycled row is reused as is. Only the fields set below are refreshed, so anything
            // not set here keeps the state of the row's earlier use.
            if (row == null) {
                LayoutInflater inflater = getLayoutInflater();
                row = inflater.inflate(R.layout.row, parent, false);
            }
            Typeface font;

            // The first font name is the fallback when the stored font value is not 1, 2 or 3.
            font = Typeface.createFromAsset(getAssets(), "font/" + fonts1);


            mfont = pref.getInt("font", 2);
            mskin = pref.getInt("skin", 1);

            if (mfont == 1) {
                font = Typeface.createFromAsset(getAssets(), "font/" + fonts1);
            } else if (mfont == 2) {
                font = Typeface.createFromAsset(getAssets(), "font/" + fonts2);
            } else if (mfont == 3) {
                font = Typeface.createFromAsset(getAssets(), "font/" + fonts3);
            }

            TextView label = (TextView) row.findViewById(R.id.row_txt);

            // Skins 1 and 2 share one text colour and divider, and skin 3 has its own. For any
            // other skin value, the colour and divider are not set, and a recycled row keeps its
            // previous ones.
            if (mskin == 1 || mskin == 2) {
                label.setTextColor(Color.parseColor("#cc3333"));
                ImageView imageView = (ImageView) row.findViewById(R.id.row_div);
                imageView.setImageResource(R.layout.content_row_split1);
            } else if (mskin == 3) {
                label.setTextColor(Color.parseColor("#000099"));
                ImageView imageView = (ImageView) row.findViewById(R.id.row_div);
                imageView.setImageResource(R.layout.content_row_split3);

            }
            // The stored offset defaults to 0 and can be negative.
            int cursize = pref.getInt("listtemplate_size", 0);

            // `setTextSize` with one argument takes sp. A base of 18 sp with an offset of -2, for
            // example, gives 16 sp.
            label.setTextSize(curElementSize + cursize);
            label.setTypeface(font);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // The row text is the vector element at this position, with the same API 11 split
                // as the header.
                label.setText(temp.elementAt(position).toString());
            } else {
                label.setText(PersianReshape.reshape(temp.elementAt(position).toString()));
            }


            return (row);
        }
    }

    /**
     * Dividing by `scaledDensity` includes the user's font-scale setting. With 30 px and a scaled
     * density of 1.5, for example, the result is 20.
     */
    public static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }
}
