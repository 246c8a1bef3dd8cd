// Stand-in for a module of the payments SDK (a billing service's internals, not rebuilt).
package ru.evtatia.sdk.kassa.payments.di.module;

public final class c_2 {
}
