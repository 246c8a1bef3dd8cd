/*
 * Keeps one eagerly built, shared instance and one static list of 52 e_2 values in a fixed order,
 * published as SUPPORTED_FINGERPRINT_TYPES.
 */
package npi.spay;

import java.util.List;

import kotlin.collections.CollectionsKt;

import zone.bi.mobile.fingerprint.api.e_2;

public final class FingerprintConstants {
    public static final FingerprintConstants INSTANCE = new FingerprintConstants();

    /**
     * Built with mutableListOf, so this static list can be changed at run time, and every reader
     * sees any change.
     */
    public static final List SUPPORTED_FINGERPRINT_TYPES = CollectionsKt.mutableListOf(new e_2[]{e_2.e, e_2.f, e_2.g, e_2.k, e_2.l, e_2.q, e_2.r, e_2.s, e_2.t, e_2.D, e_2.K, e_2.L, e_2.M, e_2.N, e_2.R, e_2.S, e_2.T, e_2.U, e_2.X, e_2.W, e_2.Y, e_2.Z, e_2.a0, e_2.b0, e_2.c0, e_2.d0, e_2.e0, e_2.f0, e_2.g0, e_2.h0, e_2.i0, e_2.j0, e_2.k0, e_2.l0, e_2.m0, e_2.n0, e_2.o0, e_2.q0, e_2.s0, e_2.t0, e_2.u0, e_2.v0, e_2.w0, e_2.F0, e_2.G0, e_2.H0, e_2.I0, e_2.J0, e_2.K0, e_2.M0, e_2.N0, e_2.x0});
}
