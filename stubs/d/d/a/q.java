package d.d.a;

/** Working replacement for the download manager that no registry serves: a request's priority. */
public enum q {
    HIGH
}
