// Stand-in for a module factory of the payments SDK (a billing service's internals, not rebuilt).
package ru.evtatia.sdk.kassa.payments.di.module;

import dagger.internal.Provider;

public final class h0 extends ModuleFactory {
    public h0(g0 module, Provider n, Provider r, Provider s) {
        super(module, n, r, s);
    }
}
