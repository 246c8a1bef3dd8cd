// Stand-in for the desugared JDK library's reduce operation j$.util.stream.F1: collects the elements
// into one container from the supplier, in order.
package j$.util.stream;

import j$.util.g0;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

final class F1 {
    private final BiConsumer<Object, Object> accumulator;
    private final Supplier<Object> supplier;

    F1(f3 shape, BiConsumer<Object, Object> combiner, BiConsumer<Object, Object> accumulator, Supplier<Object> supplier, int kind) {
        this.accumulator = accumulator;
        this.supplier = supplier;
    }

    /** The container with every element leaving helper added by the accumulator. */
    Object c(b_2 helper, g0 spliterator) {
        Object container = supplier.get();
        helper.T(spliterator).forEachRemaining(element -> accumulator.accept(container, element));
        return container;
    }
}
