/*
 * Tests two custom widgets on the main looper's virtual clock, advancing time with idleFor instead
 * of sleeping. MyLoadingButton is built from an attribute set, and each click morphs it between
 * its idle and loading looks. TypeWriterView types its text one character per speed interval,
 * reports each step to its callback, then blinks a cursor for a limited time.
 */
package com.braredex.livecricketscore.buttonanimation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.braredex.livecricketscore.AppTestBase;
import com.braredex.livecricketscore.R;
import com.braredex.livecricketscore.animation.TypeWriterView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.core.animation.ButtonMorphAnimator;
import app.typewriter.TypeWriterCallback;

public class WidgetsTest extends AppTestBase {

    @Test
    public void loadingButtonReadsItsAttributesAndAnimatesIdleLoadingIdle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.mlb_morphDuration, "450")
                .addAttribute(R.attr.mlb_backgroundColor, "#FF00FF00")
                .addAttribute(R.attr.mlb_text, "Go")
                .build();
        // Only buttonState values 2 (loading: progress bar shown, label gone, scaled to
        // LOADING_SCALE) and 1 (idle: label back, scale 1) are checked.
        MyLoadingButton button = new MyLoadingButton(activity, attrs);
        activity.setContentView(button);
        assertEquals(450, button.morphDuration);
        assertEquals("Go", button.buttonText);
        // The color attribute becomes the GradientDrawable's fill, read back as its default color:
        // the opaque green 0xFF00FF00.
        assertEquals(0xFF00FF00, ((GradientDrawable) button.buttonLayout.getBackground()).getColor().getDefaultColor());

        button.buttonLayout.performClick();
        // Two virtual seconds are well past the 450 ms morph, so the animation has finished before
        // the state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, button.buttonState);
        assertEquals(View.VISIBLE, button.progressBar.getVisibility());
        assertEquals(View.GONE, button.buttonLabel.getVisibility());
        assertEquals(ButtonMorphAnimator.LOADING_SCALE, button.buttonLayout.getScaleX(), 0.01f);

        button.buttonLayout.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, button.buttonState);
        assertEquals(View.GONE, button.progressBar.getVisibility());
        assertEquals(View.VISIBLE, button.buttonLabel.getVisibility());
        assertEquals(1f, button.buttonLayout.getScaleX(), 0.01f);
    }

    @Test
    public void typeWriterTypesItsTextThenBlinksTheCursor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TypeWriterView view = new TypeWriterView(activity, null);
        List<String> events = new ArrayList<>();
        view.setCallback(new TypeWriterCallback() {
            public void onStart(String value) {
                events.add("start " + value);
            }

            public void onProgress(String value, int speed) {
                events.add(value);
            }

            public void onFinish(String value) {
                events.add("finish " + value);
            }

            public void onError(String error) {
                events.add("error " + error);
            }
        });
        view.animateText("Hi!");
        // After 2 × speed, two of the three characters are shown; one more speed interval finishes
        // typing "Hi!".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(view.speed * 2));
        assertEquals("Hi", view.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(view.speed));
        // One onStart with the full text, one onProgress per character with the text typed so far,
        // then onFinish; onError never fires.
        assertEquals(List.of("start Hi!", "H", "Hi", "Hi!", "finish Hi!"), events);
        // Right after typing ends, three spaces follow the text; 150 ms later the tail reads " _",
        // the cursor's visible state.
        assertEquals("Hi!   ", view.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals("Hi! _", view.getText().toString());
        // After three more seconds blinkCount has run down to 0, and the text still begins with
        // the typed value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, view.blinkCount);
        assertTrue(view.getText().toString().startsWith("Hi!"));
    }
}
