// Stand-in for the desugared JDK library's set functions j$.util.stream.k_2: by kind, LinkedHashSet's
// new (23), add (24) and addAll (25).
package j$.util.stream;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

final class k_2 implements Supplier<Object>, BiConsumer<Object, Object> {
    private final int kind;

    k_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new LinkedHashSet<>();
    }

    @Override
    public void accept(Object set, Object value) {
        if (kind == 24) {
            ((Collection<Object>) set).add(value);
        } else {
            ((Collection<Object>) set).addAll((Collection<?>) value);
        }
    }
}
