// Stand-in for a module factory of the payments SDK (a billing service's internals, not rebuilt).
package ru.evtatia.sdk.kassa.payments.di.module;

import dagger.internal.Provider;

public final class A extends ModuleFactory {
    public A(w module, Provider context, Provider testParameters) {
        super(module, context, testParameters);
    }
}
