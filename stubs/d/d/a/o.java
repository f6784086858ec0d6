package d.d.a;

/** Working replacement for the download manager that no registry serves: the manager's logger, a line per event. */
public interface o {
    void a(String message);
}
