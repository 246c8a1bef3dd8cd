// Stand-in for a module factory of the payments SDK (a billing service's internals, not rebuilt).
package ru.evtatia.sdk.kassa.payments.di.module;

import dagger.internal.Provider;

public final class h_2 extends ModuleFactory {
    public h_2(c_2 module, Provider context, Provider testParameters) {
        super(module, context, testParameters);
    }
}
