/*
 * Animates text on the main looper. animateText cancels any typing or blinking still queued,
 * clears the view and schedules typeRunnable. typeRunnable shows one more character every speed
 * milliseconds and reports progress. After the last character it reports onFinish and hands over
 * to blinkRunnable. Every step runs on the main thread, so setText and the callback calls need no
 * thread switch.
 */
package com.braredex.livecricketscore.animation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.typewriter.TypeWriterCallback;
import app.typewriter.TypeWriterTask;

/**
 * Types its text out one character at a time, telling the callback when one is set, then blinks
 * a cursor behind it with TypeWriterTask.
 */
public class TypeWriterView extends AppCompatTextView {

    public String text = "";
    public int blinkCount = 0;
    // Milliseconds between two typed characters.
    public int speed = 100;
    public int typedCount = 0;
    public TypeWriterCallback callback;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable blinkRunnable = new TypeWriterTask(this);
    public Runnable typeRunnable = new Runnable() {
        @Override
        public void run() {
            // With "Abc" and speed 100, the view shows "A" at 100 ms, "Ab" at 200 ms and "Abc" at
            // 300 ms, when onFinish fires.
            typedCount++;
            String typed = text.substring(0, typedCount);
            setText(typed);
            if (callback != null) callback.onProgress(typed, speed);
            if (typedCount < text.length()) {
                handler.postDelayed(this, speed);
            } else {
                if (callback != null) callback.onFinish(text);
                blinkCount = 0;
                handler.post(blinkRunnable);
            }
        }
    };

    public TypeWriterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(TypeWriterCallback callback) {
        this.callback = callback;
    }

    public void animateText(String text) {
        handler.removeCallbacks(typeRunnable);
        handler.removeCallbacks(blinkRunnable);
        this.text = text;
        typedCount = 0;
        setText("");
        if (callback != null) callback.onStart(text);
        handler.postDelayed(typeRunnable, speed);
    }
}
