package com.example.namaze;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PersianReshapeTest {

	@Test
	public void lettersTakeTheFormOfTheirPlace() {
		// isolated; initial, medial, final of Persian letters
		assertEquals("\uFE8F", PersianReshape.reshape("\u0628"));
		assertEquals("\uFB58\uFBFF\uFB7B", PersianReshape.reshape("\u067E\u06CC\u0686"));
	}

	@Test
	public void rightJoiningLetterEndsTheJoining() {
		// کتاب: the alef joins the taa before it, not the baa after it
		assertEquals("\uFB90\uFE98\uFE8E\uFE8F", PersianReshape.reshape("\u06A9\u062A\u0627\u0628"));
	}

	@Test
	public void lamAlefBecomesItsLigature() {
		assertEquals("\uFEFB", PersianReshape.reshape("\u0644\u0627"));
		// سلام: joined lam-alef in its final form, then an isolated meem
		assertEquals("\uFEB3\uFEFC\uFEE1", PersianReshape.reshape("\u0633\u0644\u0627\u0645"));
	}

	@Test
	public void harakatDoNotBreakTheJoining() {
		// The mark between the two letters is kept in place and does not stop them joining.
		assertEquals("\uFE91\u064E\uFEAE", PersianReshape.reshape("\u0628\u064E\u0631"));
	}

	@Test
	public void digitsLatinAndSpacesStayInPlace() {
		assertEquals("12 ab : 3", PersianReshape.reshape("12 ab : 3"));
		// Digits come back unchanged, so reshaped numbers still parse.
		assertEquals(34, Integer.parseInt(PersianReshape.reshape("34")));
		// A letter standing alone before a space keeps its isolated form.
		assertEquals("\uFE8F 7", PersianReshape.reshape("\u0628 7"));
	}
}
