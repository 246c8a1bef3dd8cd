/*
 * Runs a duplicate-removing stage in one of three ways, chosen by the upstream flags from G().
 * Input already flagged DISTINCT passes through unchanged. ORDERED input is first collected whole
 * by U. Any other input has K read its result from a concurrent map and a null flag.
 */
package j$.util.stream;

import j$.util.Objects;
import j$.util.concurrent.ConcurrentHashMap;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.IntFunction;

final class o extends g2 {
    public o(b_2 upstream, int inputShape, int flags) {
        super(upstream, inputShape, flags);
    }

    @Override
    final L0 K(b_2 helper, j$.util.g0 spliterator, IntFunction generator) {
        if (e3.DISTINCT.n(helper.G())) {
            return helper.y(spliterator, false, generator);
        }
        if (e3.ORDERED.n(helper.G())) {
            return U(helper, spliterator);
        }
        // For unordered input the result is read back only from seenNull and the map, after P has
        // run the accumulator built around them over the spliterator.
        AtomicBoolean seenNull = new AtomicBoolean(false);
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        q0 accumulator = new q0(3, seenNull, concurrentHashMap);
        Objects.requireNonNull(accumulator);
        new P(accumulator, false).e(helper, spliterator);
        // With no null seen, the map's live key set is returned as it is, with no copy.
        Set<Object> distinct = concurrentHashMap.keySet();
        // The concurrent map holds no null keys, so a seen null is added to a copy here
        if (seenNull.get()) {
            distinct = new HashSet(concurrentHashMap.keySet());
            distinct.add(null);
        }
        return new P0(distinct);
    }

    @Override
    final j$.util.g0 L(b_2 ph, j$.util.g0 spliterator) {
        if (e3.DISTINCT.n(ph.G())) {
            return ph.T(spliterator);
        }
        return e3.ORDERED.n(ph.G()) ? U(ph, spliterator).spliterator_2() : new n3(ph.T(spliterator));
    }

    @Override
    final p2 N(int flags, p2 sink) {
        Objects.requireNonNull(sink);
        // Flags that already include DISTINCT need no extra step, so the downstream sink is
        // returned as is; SORTED flags pick m, and any other flags pick n.
        return e3.DISTINCT.n(flags) ? sink : e3.SORTED.n(flags) ? new m(sink) : new n(sink);
    }

    static P0 U(b_2 ph, j$.util.g0 spliterator) {
        k_2 forkSupplier = new k_2(23);
        k_2 forkAccumulator = new k_2(24);
        k_2 forkCombiner = new k_2(25);
        Objects.requireNonNull(forkSupplier);
        Objects.requireNonNull(forkAccumulator);
        Objects.requireNonNull(forkCombiner);
        // The three k_2 objects reach F1 in reverse order of creation, and whatever c returns for
        // this pipeline is cast to Collection and wrapped in P0.
        Collection linkedHashSet = (Collection) new F1(f3.REFERENCE, forkCombiner, forkAccumulator, forkSupplier, 3).c(ph, spliterator);
        return new P0(linkedHashSet);
    }
}
