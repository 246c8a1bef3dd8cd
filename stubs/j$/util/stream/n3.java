// Stand-in for the desugared JDK library's distinct spliterator j$.util.stream.n3: skips the
// elements it has given before.
package j$.util.stream;

import j$.util.g0;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

final class n3 implements g0 {
    private final g0 upstream;
    private final Set<Object> seen = new HashSet<>();
    private Object next;

    n3(g0 upstream) {
        this.upstream = upstream;
    }

    @Override
    public boolean tryAdvance(Consumer<Object> action) {
        while (upstream.tryAdvance(element -> next = element)) {
            if (seen.add(next)) {
                action.accept(next);
                return true;
            }
        }
        return false;
    }
}
