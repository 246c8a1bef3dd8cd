// Stand-in for a module factory of the payments SDK (a billing service's internals, not rebuilt).
package ru.evtatia.sdk.kassa.payments.di.module;

import dagger.internal.Provider;

public final class l_2 extends ModuleFactory {
    public l_2(k_2 module, Provider t, Provider n, Provider testParameters) {
        super(module, t, n, testParameters);
    }
}
