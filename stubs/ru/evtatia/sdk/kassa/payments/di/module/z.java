// Stand-in for a module factory of the payments SDK (a billing service's internals, not rebuilt).
package ru.evtatia.sdk.kassa.payments.di.module;

import dagger.internal.Provider;

public final class z extends ModuleFactory {
    public z(w module, Provider testParameters, Provider y) {
        super(module, testParameters, y);
    }
}
