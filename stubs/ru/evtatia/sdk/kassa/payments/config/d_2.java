// Stand-in for a module factory of the payments SDK (a billing service's internals, not rebuilt).
package ru.evtatia.sdk.kassa.payments.config;

import dagger.internal.Provider;
import ru.evtatia.sdk.kassa.payments.di.module.ModuleFactory;

public final class d_2 extends ModuleFactory {
    public d_2(c_2 module, Provider context, Provider v, Provider testParameters, Provider w, Provider x) {
        super(module, context, v, testParameters, w, x);
    }
}
