// Stand-in for the desugared JDK library's sink j$.util.stream.p2.
package j$.util.stream;

import java.util.function.Consumer;

interface p2 extends Consumer<Object> {
    /** Starts a run of elements; size is -1 when unknown. */
    void begin(long size);

    /** Ends the run begun by begin. */
    void end();
}
