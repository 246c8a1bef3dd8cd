/*
 * Checks the three ways the distinct stage o serves elements: the sink from N, the node from K and
 * the spliterator from L. The helper's flags choose each branch. Each route is fed duplicates and
 * null, and L is compared with K so that both give the same elements.
 */
package j$.util.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import j$.util.g0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class DistinctStageTest {
    /**
     * One bit per ordinal, the same test that e3.n applies.
     */
    private static final int DISTINCT = 1 << e3.DISTINCT.ordinal();
    private static final int SORTED = 1 << e3.SORTED.ordinal();
    private static final int ORDERED = 1 << e3.ORDERED.ordinal();

    /**
     * Each call passes its own b_2, whose G() flags pick the branch.
     */
    private final o stage = new o(new b_2(0), f3.REFERENCE.ordinal(), DISTINCT);

    private static g0 source(Object... elements) {
        // Adapts a list's spliterator to g0 through its tryAdvance.
        return Arrays.asList(elements).spliterator()::tryAdvance;
    }

    private static List<Object> elements(g0 spliterator) {
        List<Object> elements = new ArrayList<>();
        spliterator.forEachRemaining(elements::add);
        return elements;
    }

    /** The sink's calls, in order: begin, each element, end. */
    private static final class Recorder implements p2 {
        final List<Object> calls = new ArrayList<>();

        @Override
        public void begin(long size) {
            calls.add("begin " + size);
        }

        @Override
        public void accept(Object element) {
            calls.add(element);
        }

        @Override
        public void end() {
            calls.add("end");
        }
    }

    private static List<Object> pushThrough(p2 sink, Recorder downstream, Object... elements) {
        sink.begin(elements.length);
        for (Object element : elements) {
            sink.accept(element);
        }
        sink.end();
        return downstream.calls;
    }

    @Test
    public void sinkPassesEachElementOnceNullIncluded() {
        Recorder given = new Recorder();
        assertSame(given, stage.N(DISTINCT | SORTED, given));

        Recorder sorted = new Recorder();
        // Sorted input goes through m, which drops an element equal to the last one passed on and
        // keeps one null, so null,null,a,a,b,b gives null,a,b. begin reports -1 because the count
        // is unknown.
        assertEquals(Arrays.asList("begin -1", null, "a", "b", "end"),
                pushThrough(stage.N(SORTED, sorted), sorted, null, null, "a", "a", "b", "b"));
        Recorder unsorted = new Recorder();
        // Unsorted input goes through n's set, so b,null,a,b,null,a keeps first-seen order
        // b,null,a.
        assertEquals(Arrays.asList("begin -1", "b", null, "a", "end"),
                pushThrough(stage.N(0, unsorted), unsorted, "b", null, "a", "b", null, "a"));
    }

    @Test
    public void evaluationKeepsDistinctInputFirstSeenOrderAndNull() {
        // DISTINCT wins over ORDERED, so the input is taken as already distinct and the repeated a
        // is kept.
        assertEquals(Arrays.asList("a", "a"),
                elements(stage.K(new b_2(DISTINCT | ORDERED), source("a", "a"), null).spliterator_2()));
        assertEquals(Arrays.asList("c", null, "a", "b"),
                elements(stage.K(new b_2(ORDERED), source("c", null, "a", "c", "b", null, "a"), null).spliterator_2()));
        // Without flags the elements pass through a concurrent map, so only the set is compared;
        // null is added back on a copy.
        assertEquals(new HashSet<>(Arrays.asList("c", null, "a")),
                new HashSet<>(elements(stage.K(new b_2(0), source("c", null, "a", "c", null), null).spliterator_2())));
    }

    @Test
    public void lazySpliteratorGivesTheSameElementsAsEvaluation() {
        Object[] input = {"c", null, "a", "c", "b", null, "a"};
        // DISTINCT passes the source on untouched, duplicates included.
        assertEquals(Arrays.asList(input), elements(stage.L(new b_2(DISTINCT), source(input))));
        assertEquals(Arrays.asList("c", null, "a", "b"), elements(stage.L(new b_2(ORDERED), source(input))));
        List<Object> unordered = elements(stage.L(new b_2(0), source(input)));
        assertEquals(4, unordered.size());
        assertEquals(new HashSet<>(elements(stage.K(new b_2(0), source(input), null).spliterator_2())),
                new HashSet<>(unordered));
    }
}
