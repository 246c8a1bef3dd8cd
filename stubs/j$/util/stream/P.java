// Stand-in for the desugared JDK library's for-each operation j$.util.stream.P: evaluated in order,
// one element at a time.
package j$.util.stream;

import j$.util.g0;

import java.util.function.Consumer;

final class P {
    private final Consumer<Object> action;

    P(Consumer<Object> action, boolean ordered) {
        this.action = action;
    }

    /** Hands each element leaving helper to the action. */
    void e(b_2 helper, g0 spliterator) {
        helper.T(spliterator).forEachRemaining(action);
    }
}
