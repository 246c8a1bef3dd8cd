// Stand-in for a module factory of the payments SDK (a billing service's internals, not rebuilt).
package ru.evtatia.sdk.kassa.payments.di.module;

import dagger.internal.Provider;

public final class P extends ModuleFactory {
    public P(O module, Provider testParameters, Provider e) {
        super(module, testParameters, e);
    }
}
