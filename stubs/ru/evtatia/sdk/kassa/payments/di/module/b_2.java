// Stand-in for a module factory of the payments SDK (a billing service's internals, not rebuilt).
package ru.evtatia.sdk.kassa.payments.di.module;

import dagger.internal.Provider;

public final class b_2 extends ModuleFactory {
    public b_2(a_2 module, Provider context) {
        super(module, context);
    }
}
