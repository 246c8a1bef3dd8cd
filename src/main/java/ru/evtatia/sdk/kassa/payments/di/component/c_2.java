/*
 * Wires one Dagger graph by hand: the constructor wraps the given context, test parameters and
 * string as instance factories, then builds each dependency from its module and from providers it
 * has already built. Most dependencies are wrapped in DoubleCheck, so each is created lazily on
 * first get() and reused after that. The constructor is the only logic, and every field is final,
 * so each field is ready once the constructor returns.
 */
package ru.evtatia.sdk.kassa.payments.di.component;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters;
import ru.evtatia.sdk.kassa.payments.di.module.A;
import ru.evtatia.sdk.kassa.payments.di.module.O;
import ru.evtatia.sdk.kassa.payments.di.module.P;
import ru.evtatia.sdk.kassa.payments.di.module.Q;
import ru.evtatia.sdk.kassa.payments.di.module.S;
import ru.evtatia.sdk.kassa.payments.di.module.T;
import ru.evtatia.sdk.kassa.payments.di.module.U;
import ru.evtatia.sdk.kassa.payments.di.module.Z;
import ru.evtatia.sdk.kassa.payments.di.module.a0;
import ru.evtatia.sdk.kassa.payments.di.module.b0;
import ru.evtatia.sdk.kassa.payments.di.module.c0;
import ru.evtatia.sdk.kassa.payments.di.module.d0;
import ru.evtatia.sdk.kassa.payments.di.module.d_2;
import ru.evtatia.sdk.kassa.payments.di.module.e0;
import ru.evtatia.sdk.kassa.payments.di.module.e_2;
import ru.evtatia.sdk.kassa.payments.di.module.f0;
import ru.evtatia.sdk.kassa.payments.di.module.f_2;
import ru.evtatia.sdk.kassa.payments.di.module.g0;
import ru.evtatia.sdk.kassa.payments.di.module.g_2;
import ru.evtatia.sdk.kassa.payments.di.module.h0;
import ru.evtatia.sdk.kassa.payments.di.module.h_2;
import ru.evtatia.sdk.kassa.payments.di.module.i0;
import ru.evtatia.sdk.kassa.payments.di.module.i_2;
import ru.evtatia.sdk.kassa.payments.di.module.k_2;
import ru.evtatia.sdk.kassa.payments.di.module.l_2;
import ru.evtatia.sdk.kassa.payments.di.module.r;
import ru.evtatia.sdk.kassa.payments.di.module.s;
import ru.evtatia.sdk.kassa.payments.di.module.t;
import ru.evtatia.sdk.kassa.payments.di.module.u;
import ru.evtatia.sdk.kassa.payments.di.module.v;
import ru.evtatia.sdk.kassa.payments.di.module.w;
import ru.evtatia.sdk.kassa.payments.di.module.x;
import ru.evtatia.sdk.kassa.payments.di.module.y;
import ru.evtatia.sdk.kassa.payments.di.module.z;

public final class c_2 {
    /**
     * The raw context, test parameters and retained module are also kept as plain fields, so they
     * can be read without going through a provider.
     */
    public final Context a;
    public final TestParameters b;
    public final i0 c;
    public final Factory d;
    public final Provider e;
    public final Provider f;
    public final Factory g;
    public final Provider h;
    public final Provider i;
    public final Provider j;
    public final Provider k;
    public final Provider l;
    public final Provider m;
    public final a0 n;
    public final Provider o;
    public final Provider p;
    public final Provider q;
    public final Provider r;
    public final Provider s;
    public final Provider t;
    public final Provider u;
    public final Provider v;
    public final Provider w;
    public final Provider x;
    public final Provider y;
    public final Provider z;
    public final Factory A;
    public final Provider B;
    public final Provider C;
    public final Provider D;
    public final Provider E;
    public final Provider F;
    public final Provider G;
    public final Provider H;

    public c_2(i0 retainedModule, Z hostModule, r coreModule, O storageModule, w paymentModule, ru.evtatia.sdk.kassa.payments.di.module.c_2 mainModule, ru.evtatia.sdk.kassa.payments.config.c_2 configModule, b0 clientModule, g0 repositoryModule, ru.evtatia.sdk.kassa.payments.di.module.a_2 contextModule, k_2 useCaseModule, Context context, TestParameters testParameters, String value) {
        this.a = context;
        this.b = testParameters;
        this.c = retainedModule;
        // Dagger's InstanceFactory.create rejects null, so context, testParameters and value must
        // all be non-null, or the constructor fails here.
        this.d = InstanceFactory.create(context);
        // Each provider line must come after the lines that build the providers it takes. For
        // example, e needs d, and f, l, m, p and v all need e.
        this.e = DoubleCheck.provider(new ru.evtatia.sdk.kassa.payments.di.module.b_2(contextModule, this.d));
        this.f = DoubleCheck.provider(new U(storageModule, this.e));
        this.g = InstanceFactory.create(testParameters);
        this.h = DoubleCheck.provider(new h_2(mainModule, this.d, this.g));
        this.i = DoubleCheck.provider(new s(coreModule));
        this.j = DoubleCheck.provider(new t(coreModule, this.i));
        this.k = DoubleCheck.provider(new e_2(mainModule, this.d));
        this.l = DoubleCheck.provider(new S(storageModule, this.e));
        this.m = DoubleCheck.provider(new T(storageModule, this.e, this.g, this.d));
        // n is the only dependency kept without DoubleCheck, so this class adds no create-once
        // caching for it. The same instance goes straight into f0 and h0.
        this.n = new a0(hostModule, this.d, this.g);
        this.o = DoubleCheck.provider(new f0(clientModule, this.n));
        this.p = DoubleCheck.provider(new Q(storageModule, this.e));
        // The two client-side chains meet here. o, built from n, and q, built from d and p,
        // together feed both r and s.
        this.q = DoubleCheck.provider(new e0(clientModule, this.d, this.p));
        this.r = DoubleCheck.provider(new d0(clientModule, this.o, this.q));
        this.s = DoubleCheck.provider(new c0(clientModule, this.o, this.q));
        // t combines n, r and s. It is then shared by u, B and H, so all three receive the same
        // cached instance.
        this.t = DoubleCheck.provider(new h0(repositoryModule, this.n, this.r, this.s));
        this.u = DoubleCheck.provider(new l_2(useCaseModule, this.t, this.n, this.g));
        this.v = DoubleCheck.provider(new P(storageModule, this.g, this.e));
        this.w = DoubleCheck.provider(new A(paymentModule, this.d, this.g));
        this.x = DoubleCheck.provider(new d_2(mainModule));
        // y takes five inputs: d, v, g, w and x. Each of them must already be built above.
        this.y = DoubleCheck.provider(new ru.evtatia.sdk.kassa.payments.config.d_2(configModule, this.d, this.v, this.g, this.w, this.x));
        this.z = DoubleCheck.provider(new z(paymentModule, this.g, this.y));
        // The string argument becomes factory A, which B and H use in place of the raw value.
        this.A = InstanceFactory.create(value);
        this.B = DoubleCheck.provider(new y(paymentModule, this.d, this.g, this.A, this.t));
        this.C = DoubleCheck.provider(new f_2(mainModule, this.z, this.B, this.x));
        this.D = DoubleCheck.provider(new u(coreModule, this.i));
        this.E = DoubleCheck.provider(new v(coreModule));
        this.F = DoubleCheck.provider(new g_2(mainModule));
        this.G = DoubleCheck.provider(new i_2(mainModule, this.d));
        // H takes the same module and inputs as B, but it is built through x instead of y.
        this.H = DoubleCheck.provider(new x(paymentModule, this.d, this.g, this.A, this.t));
    }
}
