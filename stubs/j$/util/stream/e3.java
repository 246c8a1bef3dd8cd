// Stand-in for the desugared JDK library's stream flags j$.util.stream.e3: one bit a flag, by ordinal.
package j$.util.stream;

enum e3 {
    DISTINCT, SORTED, ORDERED;

    /** Whether this flag is set in flags. */
    boolean n(int flags) {
        return (flags & (1 << ordinal())) != 0;
    }
}
