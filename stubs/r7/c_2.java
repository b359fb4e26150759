package r7;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for Crashlytics' native component holder: the called members only. */
public final class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
