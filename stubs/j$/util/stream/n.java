// Stand-in for the desugared JDK library's distinct sink j$.util.stream.n: passes on an element
// only the first time the set sees it.
package j$.util.stream;

import java.util.HashSet;
import java.util.Set;

final class n implements p2 {
    private final p2 downstream;
    private Set<Object> seen;

    n(p2 downstream) {
        this.downstream = downstream;
    }

    @Override
    public void begin(long size) {
        seen = new HashSet<>();
        downstream.begin(-1);
    }

    @Override
    public void accept(Object element) {
        if (seen.add(element)) {
            downstream.accept(element);
        }
    }

    @Override
    public void end() {
        seen = null;
        downstream.end();
    }
}
