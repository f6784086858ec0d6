package d.d.a;

import java.util.concurrent.TimeUnit;

/** Working replacement for the download manager that no registry serves: a download request, made from its builder b_2. */
public class k {
    public final String url, path;
    public final int retries;
    public final long retryIntervalMs, progressIntervalMs;
    public final a callback;

    public k(b_2 builder, Object unused) {
        url = builder.url;
        path = builder.path;
        retries = builder.c_4;
        retryIntervalMs = builder.retryIntervalMs;
        progressIntervalMs = builder.progressIntervalMs;
        callback = builder.j;
    }

    public static class b_2 {
        public String url, path;
        /** Retries after a failed try. */
        public int c_4;
        /** Allowed networks. */
        public int i;
        public long retryIntervalMs, progressIntervalMs = 1000;
        public q g;
        public a j;

        public void d(String url) {
            this.url = url;
        }

        public void a(String path) {
            this.path = path;
        }

        public void c(long interval, TimeUnit unit) {
            retryIntervalMs = unit.toMillis(interval);
        }

        public void b(long interval, TimeUnit unit) {
            progressIntervalMs = unit.toMillis(interval);
        }
    }
}
