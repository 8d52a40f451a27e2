/*
 * Checks, under Robolectric, that PackageNameProvider gives the running app's package name and
 * throws NullPointerException when the context reports none, and that IntValueConsumer passes its
 * int to a ResultSink.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {

    @Test
    public void packageNameProviderGivesThePackageAndRefusesNull() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.elvivik.viral_app", PackageNameProvider.create(() -> context).get());

        // A context that reports no package name.
        Context nameless = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return null;
            }
        };
        assertThrows(NullPointerException.class, () -> PackageNameProvider.providePackageName(nameless));
    }

    @Test
    public void intValueConsumerHandsItsIntToTheSink() {
        // A one-slot array, since a lambda can't assign a captured local.
        int[] got = new int[1];
        new IntValueConsumer(7).accept((ResultSink) result -> got[0] = result);
        assertEquals(7, got[0]);
    }
}
