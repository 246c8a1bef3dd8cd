// Stand-in for the desugared JDK library's j$.util.concurrent.ConcurrentHashMap: the JDK's own.
package j$.util.concurrent;

public class ConcurrentHashMap extends java.util.concurrent.ConcurrentHashMap<Object, Object> {
}
