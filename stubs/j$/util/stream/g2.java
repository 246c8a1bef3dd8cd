// Stand-in for the desugared JDK library's stateful operation base j$.util.stream.g2.
package j$.util.stream;

import j$.util.g0;

import java.util.function.IntFunction;

abstract class g2 {
    g2(b_2 upstream, int inputShape, int flags) {
    }

    /** Evaluates this stage over the upstream elements to a node. */
    abstract L0 K(b_2 helper, g0 spliterator, IntFunction generator);

    /** A spliterator of this stage's elements. */
    abstract g0 L(b_2 helper, g0 spliterator);

    /** Wraps sink so that it receives this stage's elements. */
    abstract p2 N(int flags, p2 sink);
}
