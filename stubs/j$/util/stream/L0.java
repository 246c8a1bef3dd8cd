// Stand-in for the desugared JDK library's node j$.util.stream.L0: evaluated elements.
package j$.util.stream;

import j$.util.g0;

interface L0 {
    g0 spliterator_2();
}
