/*
 * Runs one timed download per tap. measure disables the button and shows a testing message. A new
 * thread then asks for TEST_BYTES bytes with OkHttp and times the full exchange. It posts the text
 * back to the UI thread, where the button is enabled again whatever the outcome. A set
 * "servers.url" system property replaces the default base address.
 */
package com.braredex.livecricketscore.speedtest;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.braredex.livecricketscore.R;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Measures the download speed: fetches a test body from the backend (the server list's address,
 * the "servers.url" setting) off the main thread and shows the speed in Mbps.
 */
public class SpeedTestActivity extends AppCompatActivity {
    /**
     * 2 MiB, that is 2,097,152 bytes, sent as the query parameter; the speed uses the bytes
     * actually received.
     */
    public static final int TEST_BYTES = 2 * 1024 * 1024;

    public Button startButton;
    public TextView resultText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test);
        startButton = findViewById(R.id.speed_start);
        resultText = findViewById(R.id.speed_result);
        findViewById(R.id.speed_back).setOnClickListener(view -> finish());
        startButton.setOnClickListener(view -> measure());
    }

    public void measure() {
        startButton.setEnabled(false);
        resultText.setText(R.string.speed_testing);
        String url = System.getProperty("servers.url", "https://api.example:2105/") + "speedtest?bytes=" + TEST_BYTES;
        new Thread(() -> {
            String result;
            long start = System.nanoTime();
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // Any status outside 2xx counts as a failure and shows the failed text.
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                long bytes = response.body().bytes().length;
                // Elapsed time is at least 1 ns, so the division never meets zero. For example,
                // 2,097,152 bytes in 0.5 s give 16,777,216 bits / 0.5 / 1,000,000 ≈ 33.55 Mbps.
                double seconds = Math.max(1, System.nanoTime() - start) / 1e9;
                result = getString(R.string.speed_mbps, bytes * 8 / seconds / 1_000_000);
            } catch (IOException e) {
                result = getString(R.string.speed_failed);
            }
            String shown = result;
            runOnUiThread(() -> {
                resultText.setText(shown);
                startButton.setEnabled(true);
            });
        }).start();
    }
}
