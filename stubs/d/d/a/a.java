package d.d.a;

/** Working replacement for the download manager that no registry serves: a request's callback, run on the main looper. */
public interface a {
    /** Done: the file is at filePath. */
    void e(int downloadId, String filePath);

    /** Failed: an HTTP status, or -1 when the server could not be reached. */
    void a(int downloadId, int error, String errorMessage);

    /** Progress. */
    void b(int downloadId, long total, long downloaded);

    /** A failed try is being retried. */
    void c(int downloadId);

    /** Download speed. */
    void d(int downloadId, long speedInBytesPerMS);
}
