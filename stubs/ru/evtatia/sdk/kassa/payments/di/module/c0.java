// Stand-in for a module factory of the payments SDK (a billing service's internals, not rebuilt).
package ru.evtatia.sdk.kassa.payments.di.module;

import dagger.internal.Provider;

public final class c0 extends ModuleFactory {
    public c0(b0 module, Provider o, Provider q) {
        super(module, o, q);
    }
}
