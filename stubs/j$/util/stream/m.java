// Stand-in for the desugared JDK library's distinct sink for sorted input, j$.util.stream.m: equal
// elements arrive next to each other, so each is compared with the last one passed on.
package j$.util.stream;

final class m implements p2 {
    private final p2 downstream;
    private boolean seenNull;
    private Object last;

    m(p2 downstream) {
        this.downstream = downstream;
    }

    @Override
    public void begin(long size) {
        seenNull = false;
        last = null;
        downstream.begin(-1);
    }

    @Override
    public void accept(Object element) {
        if (element == null) {
            if (!seenNull) {
                seenNull = true;
                downstream.accept(null);
            }
        } else if (last == null || !element.equals(last)) {
            last = element;
            downstream.accept(element);
        }
    }

    @Override
    public void end() {
        last = null;
        downstream.end();
    }
}
