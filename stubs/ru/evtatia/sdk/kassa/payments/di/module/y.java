// Stand-in for a module factory of the payments SDK (a billing service's internals, not rebuilt).
package ru.evtatia.sdk.kassa.payments.di.module;

import dagger.internal.Provider;

public final class y extends ModuleFactory {
    public y(w module, Provider context, Provider testParameters, Provider value, Provider t) {
        super(module, context, testParameters, value, t);
    }
}
