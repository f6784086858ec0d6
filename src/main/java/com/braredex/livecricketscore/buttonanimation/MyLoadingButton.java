/*
 * A custom RelativeLayout that toggles between an idle label and a loading spinner when its inner
 * layout is clicked. The constructor inflates the child views and wires the click handler. It then
 * reads colours and drawables from XML attributes to tint the background and the spinner.
 * startLoading and stopLoading pass the child views to the ButtonMorphAnimator and record the new
 * state in buttonState, which onClick reads to choose which of the two to call.
 */
package com.braredex.livecricketscore.buttonanimation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.braredex.livecricketscore.R;

import app.ads.core.StyleableAttrs;
import app.ads.core.animation.ButtonMorphAnimator;

public class MyLoadingButton extends RelativeLayout implements View.OnClickListener {
    public RelativeLayout buttonLayout;
    public ImageView buttonLabel;
    /**
     * Field initialisers run after the superclass constructor, so getResources already works here;
     * these two colours are the fallbacks for the XML colour attributes.
     */
    public int accentColor = getResources().getColor(R.color.colorAccent);
    public int primaryColor = getResources().getColor(R.color.primary);
    public ProgressBar progressBar;
    public String tag = MyLoadingButton.class.getSimpleName();
    public int progressDuration = 1500;
    public int progressColor;
    public ButtonMorphAnimator animation;
    public String buttonText = "Button";
    public int morphDuration = 300, backgroundColor;
    public Drawable backgroundDrawable, doneBackground;
    public LinearLayout progressDoneLayout;
    // 1 = idle, 2 = loading
    public int buttonState = 1;

    public MyLoadingButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.my_loding_button_layout, this);

        animation = new ButtonMorphAnimator(progressDuration, morphDuration);

        buttonLayout = view.findViewById(R.id.button_layout);
        buttonLabel = view.findViewById(R.id.button_label_tv);
        progressBar = view.findViewById(R.id.progress_bar);
        progressDoneLayout = view.findViewById(R.id.progress_done_layout);


        // Clicks are taken on the inner layout rather than on this view, so onClick receives the
        // button_layout id.
        buttonLayout.setOnClickListener(this);

        // Reading rendering values from the XML styleable attributes
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, StyleableAttrs.MyLoadingButton, 0, 0);

        // When mlb_text is not set, getString returns null and replaces the "Button" default.
        buttonText = typedArray.getString(R.styleable.MyLoadingButton_mlb_text);
        morphDuration = typedArray.getInteger(R.styleable.MyLoadingButton_mlb_morphDuration, morphDuration);
        // Each getter falls back to its second argument when the attribute is absent; for example,
        // with no mlb_backgroundColor the background becomes the primary colour.
        backgroundColor = typedArray.getColor(R.styleable.MyLoadingButton_mlb_backgroundColor, primaryColor);
        progressColor = typedArray.getColor(R.styleable.MyLoadingButton_mlb_progressColor, accentColor);
        backgroundDrawable = typedArray.getDrawable(R.styleable.MyLoadingButton_mlb_background);
        doneBackground = typedArray.getDrawable(R.styleable.MyLoadingButton_mlb_doneBackground);

        ((GradientDrawable) (buttonLayout.getBackground())).setColor(backgroundColor);

        Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
        // SRC_IN keeps the spinner's shape and replaces its colour with progressColor.
        indeterminateDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);

        buttonLabel.setBackgroundResource(R.drawable.but);
        // The done background is applied only when both mlb_background and mlb_doneBackground are
        // given; otherwise progressDoneLayout keeps the background set in the layout file.
        if (backgroundDrawable != null && doneBackground != null) {
            progressDoneLayout.setBackground(doneBackground);
        }


        // Recycled only after every attribute has been read; the TypedArray must not be touched
        // afterwards.
        typedArray.recycle();

    }

    /**
     * Runs the morph, the label-to-spinner cross-fade, the spinner fade-in and the done-layout
     * reveal, then disables clicks and records state 2.
     */
    public void startLoading() {
        animation.morphToLoading(buttonLayout);
        animation.crossFadeToProgress(buttonLabel, progressBar);
        animation.fadeIn(progressBar);
        animation.showDoneLayout( progressDoneLayout);
        buttonLayout.setClickable(false);
        buttonState = 2;

    }

    public void stopLoading() {

        // Reverses startLoading: both the spinner and the done layout cross-fade back to the
        // label, and buttonState returns to 1.
        animation.morphToIdle( buttonLayout);
        animation.crossFadeToLabel( progressBar, buttonLabel);
        animation.crossFadeToLabel( progressDoneLayout, buttonLabel);
        animation.fadeIn( buttonLabel);
        buttonLayout.setClickable(false);
        buttonState = 1;
    }

    public void setMyButtonClickListener(MyButtonClickListener buttonClickListener) {

    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

            if (id == R.id.button_layout) {

                // With buttonState 1 a click starts loading and with 2 it stops loading; any other
                // value is ignored.
                switch (buttonState) {
                    case 1: {
                        startLoading();
                        break;
                    }
                    case 2: {
                        stopLoading();
                        break;
                    }
                }
            }

    }

    public interface MyButtonClickListener {

    }
}
