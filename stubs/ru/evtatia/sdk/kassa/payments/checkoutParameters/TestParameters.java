// Stand-in for the payments SDK's test parameters (a billing service's internals, not rebuilt).
package ru.evtatia.sdk.kassa.payments.checkoutParameters;

public final class TestParameters {
}
