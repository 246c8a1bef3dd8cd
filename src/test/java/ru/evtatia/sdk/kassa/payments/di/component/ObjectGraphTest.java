/*
 * Builds the c_2 graph from fresh module objects, a Context, test parameters and a string, then
 * reads its providers. The u provider caches one list made of the use case, t's value, a list of
 * host, context and parameters, and the parameters themselves. The n provider yields a new object
 * on every get. A null context makes construction fail.
 */
package ru.evtatia.sdk.kassa.payments.di.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters;
import ru.evtatia.sdk.kassa.payments.di.module.O;
import ru.evtatia.sdk.kassa.payments.di.module.Z;
import ru.evtatia.sdk.kassa.payments.di.module.a_2;
import ru.evtatia.sdk.kassa.payments.di.module.b0;
import ru.evtatia.sdk.kassa.payments.di.module.g0;
import ru.evtatia.sdk.kassa.payments.di.module.i0;
import ru.evtatia.sdk.kassa.payments.di.module.k_2;
import ru.evtatia.sdk.kassa.payments.di.module.r;
import ru.evtatia.sdk.kassa.payments.di.module.w;

@RunWith(RobolectricTestRunner.class)
public class ObjectGraphTest {
    private final Z host = new Z();
    private final k_2 useCase = new k_2();
    private final TestParameters testParameters = new TestParameters();

    private c_2 graph(Context context) {
        // The module-package c_2 is written in full because this package has its own c_2.
        return new c_2(new i0(), host, new r(), new O(), new w(), new ru.evtatia.sdk.kassa.payments.di.module.c_2(),
                new ru.evtatia.sdk.kassa.payments.config.c_2(), new b0(), new g0(), new a_2(), useCase,
                context, testParameters, "value");
    }

    @Test
    public void cachedProvidersShareOneInstanceBuiltFromTheirInputs() {
        Context context = RuntimeEnvironment.getApplication();
        c_2 graph = graph(context);
        List<?> u = (List<?>) graph.u.get();
        assertSame(u, graph.u.get());
        assertSame(useCase, u.get(0));
        assertSame(graph.t.get(), u.get(1));
        assertEquals(Arrays.asList(host, context, testParameters), u.get(2));
        assertSame(testParameters, u.get(3));
        assertNotSame(graph.n.get(), graph.n.get());
        // u's host list is its own object, not the one held second in t's value.
        assertNotSame(u.get(2), ((List<?>) graph.t.get()).get(1));
    }

    @Test
    public void missingContextIsRefused() {
        // The null check happens in the constructor, before any provider is used.
        assertThrows(NullPointerException.class, () -> graph(null));
    }
}
