package com.example.namaze;

// Shapes an Arabic sentence (listdetail's txtarab passages) as PersianReshape shapes Persian text.
public class arab {

	public static String reshapeSentence(String sentence) {
		return PersianReshape.reshape(sentence);
	}
}
