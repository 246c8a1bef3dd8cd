// Stand-in for the desugared JDK library's consumer j$.util.stream.q0, in the one kind (3) that the
// distinct stage uses: records a null, puts any other element into the map.
package j$.util.stream;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

final class q0 implements Consumer<Object> {
    private final AtomicBoolean seenNull;
    private final ConcurrentHashMap map;

    q0(int kind, AtomicBoolean seenNull, ConcurrentHashMap map) {
        this.seenNull = seenNull;
        this.map = map;
    }

    @Override
    public void accept(Object element) {
        if (element == null) {
            seenNull.set(true);
        } else {
            map.putIfAbsent(element, Boolean.TRUE);
        }
    }
}
