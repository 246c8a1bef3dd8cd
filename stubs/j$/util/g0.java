// Stand-in for the desugared JDK library's spliterator j$.util.g0: gives its elements one at a time.
package j$.util;

import java.util.function.Consumer;

public interface g0 {
    /** Hands the next element to action; false when there is none left. */
    boolean tryAdvance(Consumer<Object> action);

    default void forEachRemaining(Consumer<Object> action) {
        while (tryAdvance(action)) {
        }
    }
}
