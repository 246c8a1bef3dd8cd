// Stand-in for a module factory of the payments SDK (a billing service's internals, not rebuilt).
package ru.evtatia.sdk.kassa.payments.di.module;

import dagger.internal.Provider;

public final class e0 extends ModuleFactory {
    public e0(b0 module, Provider context, Provider p) {
        super(module, context, p);
    }
}
