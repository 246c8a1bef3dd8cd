// Stand-in for a module factory of the payments SDK (a billing service's internals, not rebuilt).
package ru.evtatia.sdk.kassa.payments.di.module;

import dagger.internal.Provider;

public final class T extends ModuleFactory {
    public T(O module, Provider e, Provider testParameters, Provider context) {
        super(module, e, testParameters, context);
    }
}
