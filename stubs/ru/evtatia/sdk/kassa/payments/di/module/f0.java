// Stand-in for a module factory of the payments SDK (a billing service's internals, not rebuilt).
package ru.evtatia.sdk.kassa.payments.di.module;

import dagger.internal.Provider;

public final class f0 extends ModuleFactory {
    public f0(b0 module, Provider n) {
        super(module, n);
    }
}
