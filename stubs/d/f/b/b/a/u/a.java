package d.f.b.b.a.u;

import d.f.b.b.a.m;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the app-open ad and its load callback a_2. */
public abstract class a {
    public abstract static class a_2 {
        public abstract void b(Object ad);

        public abstract void a(m error);
    }
}
