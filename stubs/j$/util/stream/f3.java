// Stand-in for the desugared JDK library's stream shapes j$.util.stream.f3.
package j$.util.stream;

enum f3 {
    REFERENCE
}
