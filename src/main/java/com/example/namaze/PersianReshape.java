package com.example.namaze;

// Shapes Arabic and Persian letters into their presentation forms (isolated, final, initial, medial)
// from whether the letters beside them join; every other character stays as it is and in its place.
public class PersianReshape {

	// each letter, then its isolated presentation form; the final, initial and medial forms follow it
	static final String letters = "\u0621\u0622\u0623\u0624\u0625\u0626\u0627\u0628\u0629\u062A\u062B\u062C\u062D\u062E\u062F\u0630"
			+ "\u0631\u0632\u0633\u0634\u0635\u0636\u0637\u0638\u0639\u063A\u0641\u0642\u0643\u0644\u0645\u0646\u0647\u0648\u0649\u064A"
			+ "\u067E\u0686\u0698\u06A9\u06AF\u06CC";
	static final String isolated = "\uFE80\uFE81\uFE83\uFE85\uFE87\uFE89\uFE8D\uFE8F\uFE93\uFE95\uFE99\uFE9D\uFEA1\uFEA5\uFEA9\uFEAB"
			+ "\uFEAD\uFEAF\uFEB1\uFEB5\uFEB9\uFEBD\uFEC1\uFEC5\uFEC9\uFECD\uFED1\uFED5\uFED9\uFEDD\uFEE1\uFEE5\uFEE9\uFEED\uFEEF\uFEF1"
			+ "\uFB56\uFB7A\uFB8A\uFB8E\uFB92\uFBFC";
	// letters that join only to the letter before them
	static final String rightOnly = "\u0622\u0623\u0624\u0625\u0627\u0629\u062F\u0630\u0631\u0632\u0648\u0649\u0698";
	static final char tatweel = '\u0640';
	// alefs after lam, and the isolated lam-alef ligature of each
	static final String alefs = "\u0622\u0623\u0625\u0627";
	static final String lamAlef = "\uFEF5\uFEF7\uFEF9\uFEFB";

	public static String reshape(String text) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			int letter = letters.indexOf(c);
			if (letter < 0) {
				out.append(c);
				continue;
			}
			boolean before = joinsNext(charBefore(text, i));
			int next = nextLetter(text, i);
			char after = next < text.length() ? text.charAt(next) : ' ';
			if (c == '\u0644' && alefs.indexOf(after) >= 0) {
				out.append((char) (lamAlef.charAt(alefs.indexOf(after)) + (before ? 1 : 0)));
				out.append(text, i + 1, next);
				i = next;
				continue;
			}
			char form = isolated.charAt(letter);
			if (c == '\u0621')
				out.append(form);
			else if (rightOnly.indexOf(c) >= 0)
				out.append((char) (form + (before ? 1 : 0)));
			else {
				boolean joinsAfter = after == tatweel || (letters.indexOf(after) > 0);
				out.append((char) (form + (before ? (joinsAfter ? 3 : 1) : (joinsAfter ? 2 : 0))));
			}
		}
		return out.toString();
	}

	static boolean harakat(char c) {
		return (c >= '\u064B' && c <= '\u0652') || c == '\u0670';
	}

	static char charBefore(String text, int i) {
		do i--; while (i >= 0 && harakat(text.charAt(i)));
		return i >= 0 ? text.charAt(i) : ' ';
	}

	static int nextLetter(String text, int i) {
		do i++; while (i < text.length() && harakat(text.charAt(i)));
		return i;
	}

	// whether a character joins the letter after it
	static boolean joinsNext(char c) {
		return c == tatweel || (letters.indexOf(c) > 0 && rightOnly.indexOf(c) < 0);
	}
}
