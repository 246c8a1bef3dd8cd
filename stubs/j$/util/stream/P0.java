// Stand-in for the desugared JDK library's collection node j$.util.stream.P0.
package j$.util.stream;

import j$.util.g0;

import java.util.Collection;

final class P0 implements L0 {
    private final Collection<?> elements;

    P0(Collection<?> elements) {
        this.elements = elements;
    }

    @Override
    public g0 spliterator_2() {
        return elements.spliterator()::tryAdvance;
    }
}
