// Stand-in for the desugared JDK library's pipeline helper j$.util.stream.b_2: a plain source stage.
package j$.util.stream;

import j$.util.g0;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;

class b_2 {
    private final int flags;

    b_2(int flags) {
        this.flags = flags;
    }

    /** The stream flags of this stage. */
    int G() {
        return flags;
    }

    /** The elements leaving this stage: a source stage passes them on as they are. */
    g0 T(g0 spliterator) {
        return spliterator;
    }

    /** Evaluates the elements leaving this stage to a node. */
    L0 y(g0 spliterator, boolean flatten, IntFunction generator) {
        List<Object> elements = new ArrayList<>();
        T(spliterator).forEachRemaining(elements::add);
        return new P0(elements);
    }
}
