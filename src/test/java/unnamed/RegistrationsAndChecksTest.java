/*
 * Covers three separate pieces. Using TypeRegistration, SerializerStub or ClassRegistry for the
 * first time adds nested Marker bindings to Marker.REGISTERED, and each of them casts both
 * arguments of accept. RadixChecks.checkRadix accepts radixes 2 to 36 and states its range when it
 * rejects one. CodecProfileLevels.isLevelSupported needs both the bit depth and the second profile
 * value to fit the dynamic range.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegistrationsAndChecksTest {
    /**
     * Renders a Binding as Type(value) and a Scope as inner@scope, recursively, and anything else
     * as its class name.
     */
    private static String render(Object o) {
        if (o instanceof Marker.Binding b) {
            return b.type.getSimpleName() + "(" + render(b.value) + ")";
        }
        if (o instanceof Marker.Scope s) {
            return render(s.inner) + "@" + s.scope;
        }
        return o.getClass().getSimpleName();
    }

    private static void assertRegistered(Binder binder, String type, String inner, int scopes) {
        String expected = type + "(" + inner + ")";
        // Wraps one layer per scope from 2 up. For scopes 3 this gives T(T(T(i)@2)@3).
        for (int k = 2; k <= scopes; k++) {
            expected = type + "(" + expected + "@" + k + ")";
        }
        assertTrue(Marker.REGISTERED.stream().map(RegistrationsAndChecksTest::render).toList().contains(expected));
        // An argument of the wrong type fails its cast. Two nulls get through the casts and fail
        // when used instead.
        assertThrows(ClassCastException.class, () -> binder.accept(new Object(), null));
        assertThrows(ClassCastException.class, () -> binder.accept(null, new Object()));
        assertThrows(NullPointerException.class, () -> binder.accept(null, null));
    }

    @Test
    public void registrationsRunOnFirstUse() {
        // Touching each INSTANCE is enough to run its registrations.
        assertRegistered(TypeRegistration.INSTANCE, "RegisteredType", "RegisteredTypeValue", 4);
        assertRegistered(SerializerStub.INSTANCE, "Component", "ComponentOptions", 3);
        assertRegistered(ClassRegistry.INSTANCE, "RegisteredEntry", "AliasIndexer", 7);
    }

    @Test
    public void checkRadixAccepts2To36() {
        RadixChecks.checkRadix(2);
        RadixChecks.checkRadix(36);
        assertThrows(IllegalArgumentException.class, () -> RadixChecks.checkRadix(1));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> RadixChecks.checkRadix(40));
        // Both bounds are inclusive, and the message names the rejected value and the range.
        assertEquals("radix 40 was not in valid range 2..36", e.getMessage());
    }

    @Test
    public void levelSupportedWhenBitDepthAndHdrFormatFit() {
        assertTrue(CodecProfileLevels.isLevelSupported(new VideoProfile(10, 1), DynamicRange.HLG_10_BIT));
        // An 8-bit profile cannot carry HLG 10-bit.
        assertFalse(CodecProfileLevels.isLevelSupported(new VideoProfile(8, 1), DynamicRange.HLG_10_BIT));
        // The bit depth fits, but a second profile value of 2 does not.
        assertFalse(CodecProfileLevels.isLevelSupported(new VideoProfile(10, 2), DynamicRange.HLG_10_BIT));
    }
}
