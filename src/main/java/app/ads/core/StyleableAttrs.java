/*
 * Gives this package one constant for the generated MyLoadingButton attribute array, which
 * typed-array lookups index.
 */
package app.ads.core;

import com.braredex.livecricketscore.R;

/**
 * MyLoadingButton's attributes, by index: 0 morph duration, 1 background colour, 2 text,
 * 3 text colour, 4 text size, 5 progress colour, 6 done background, 7 background, 8 animated.
 */
public final class StyleableAttrs {
    public static final int[] MyLoadingButton = R.styleable.MyLoadingButton;
}
