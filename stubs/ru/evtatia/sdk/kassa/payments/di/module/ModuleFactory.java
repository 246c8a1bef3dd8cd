// Stand-in base for the payments SDK's module factories (a billing service's internals, not
// rebuilt): get() makes a new value, the list of the module and its inputs' values.
package ru.evtatia.sdk.kassa.payments.di.module;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.ArrayList;
import java.util.List;

public abstract class ModuleFactory implements Factory<Object> {
    private final Object module;
    private final Provider<?>[] inputs;

    protected ModuleFactory(Object module, Provider<?>... inputs) {
        this.module = module;
        this.inputs = inputs;
    }

    @Override
    public Object get() {
        List<Object> value = new ArrayList<>();
        value.add(module);
        for (Provider<?> input : inputs) {
            value.add(input.get());
        }
        return value;
    }
}
