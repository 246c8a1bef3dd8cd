// Stand-in for a module factory of the payments SDK (a billing service's internals, not rebuilt).
package ru.evtatia.sdk.kassa.payments.di.module;

import dagger.internal.Provider;

public final class e_2 extends ModuleFactory {
    public e_2(c_2 module, Provider context) {
        super(module, context);
    }
}
