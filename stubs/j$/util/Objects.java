// Stand-in for the desugared JDK library's j$.util.Objects: hands on to java.util.Objects.
package j$.util;

public final class Objects {
    private Objects() {
    }

    public static Object requireNonNull(Object value) {
        return java.util.Objects.requireNonNull(value);
    }
}
