package d.d.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;

/**
 * Working replacement for the download manager that no registry serves: runs each queued request on its own threads with the downloader it is given and writes
 * the body to the request's path (through a temporary file, so a partial download never stands
 * at that path). A failed try (the server unreachable or answering an error status) is retried
 * up to the request's retry count after its retry interval. The request's callback runs on the
 * main looper.
 */
public class j_2 {
    public static final AtomicInteger ids = new AtomicInteger();

    public final a config;
    public final ThreadPoolExecutor executor;
    public final Handler main = new Handler(Looper.getMainLooper());

    public j_2(a config) {
        this.config = config;
        int threads = Math.max(1, config.c);
        this.executor = new ThreadPoolExecutor(threads, threads, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Idle threads end, so a manager made for one download holds none once it is done.
        executor.allowCoreThreadTimeOut(true);
    }

    /** Queues a request. */
    public void a(k request) {
        int id = ids.incrementAndGet();
        log("queued " + id + " " + request.url);
        executor.execute(() -> run(id, request));
    }

    public void run(int id, k request) {
        for (int attempt = 0; ; attempt++) {
            int error = -1;
            String message;
            try (Response response = config.b.a(request.url)) {
                if (response.isSuccessful()) {
                    save(id, request, response);
                    log("done " + id + " " + request.path);
                    main.post(() -> request.callback.e(id, request.path));
                    return;
                }
                error = response.code();
                message = "HTTP " + error + " " + response.message();
            } catch (IOException e) {
                message = String.valueOf(e.getMessage());
            }
            if (attempt >= request.retries) {
                int code = error;
                String reason = message;
                log("failed " + id + ": " + reason);
                main.post(() -> request.callback.a(id, code, reason));
                return;
            }
            log("retry " + id + " after " + message);
            main.post(() -> request.callback.c(id));
            try {
                Thread.sleep(request.retryIntervalMs);
            } catch (InterruptedException stop) {
                return;
            }
        }
    }

    public void save(int id, k request, Response response) throws IOException {
        long total = response.body().contentLength(), done = 0, start = SystemClock.uptimeMillis(), reported = start;
        File part = new File(request.path + ".part");
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                long now = SystemClock.uptimeMillis();
                if (now - reported >= request.progressIntervalMs) {
                    reported = now;
                    long downloaded = done, speed = done / Math.max(1, now - start);
                    main.post(() -> request.callback.b(id, total, downloaded));
                    main.post(() -> request.callback.d(id, speed));
                }
            }
        }
        if (!part.renameTo(new File(request.path))) throw new IOException("cannot write " + request.path);
    }

    public void log(String message) {
        if (config.d_4 != null) config.d_4.a(message);
    }

    public static class a {
        public Context a;
        public p b;
        public int c;
        public o d_4;
    }
}
