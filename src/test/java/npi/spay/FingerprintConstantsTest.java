/*
 * Checks that the shared SUPPORTED_FINGERPRINT_TYPES list has 52 entries, with four of them at
 * fixed places, and that it can be changed.
 */
package npi.spay;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import zone.bi.mobile.fingerprint.api.e_2;

public class FingerprintConstantsTest {
    @Test
    public void supportedTypesAreTheListedOnesInOrderAndCanBeChanged() {
        assertEquals(52, FingerprintConstants.SUPPORTED_FINGERPRINT_TYPES.size());
        assertEquals(e_2.e, FingerprintConstants.SUPPORTED_FINGERPRINT_TYPES.get(0));
        assertEquals(e_2.X, FingerprintConstants.SUPPORTED_FINGERPRINT_TYPES.get(18));
        assertEquals(e_2.W, FingerprintConstants.SUPPORTED_FINGERPRINT_TYPES.get(19));
        assertEquals(e_2.x0, FingerprintConstants.SUPPORTED_FINGERPRINT_TYPES.get(51));
        FingerprintConstants.SUPPORTED_FINGERPRINT_TYPES.remove(e_2.x0);
        assertEquals(51, FingerprintConstants.SUPPORTED_FINGERPRINT_TYPES.size());
        // x0 was the last entry, so adding it back at the end restores the shared list for other
        // tests.
        FingerprintConstants.SUPPORTED_FINGERPRINT_TYPES.add(e_2.x0);
    }
}
