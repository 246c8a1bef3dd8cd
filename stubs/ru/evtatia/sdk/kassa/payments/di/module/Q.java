// Stand-in for a module factory of the payments SDK (a billing service's internals, not rebuilt).
package ru.evtatia.sdk.kassa.payments.di.module;

import dagger.internal.Provider;

public final class Q extends ModuleFactory {
    public Q(O module, Provider e) {
        super(module, e);
    }
}
