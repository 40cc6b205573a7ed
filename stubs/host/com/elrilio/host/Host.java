/*
 * The Android host's part, here played by Robolectric: brings the backend stand-in up and lets
 * embedded activities start. MainActivity shows its tabs through LocalActivityManager, which
 * launches activities with ActivityThread.startActivityNow; on Android 15 that first asks the
 * SDK-sandbox service about the intent, a system service Robolectric does not have. Turning that
 * feature flag off, as on a device without the SDK sandbox, lets the embedded activity start.
 */
package com.elrilio.host;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlags;
import com.android.sdksandbox.flags.Flags;
import com.elrilio.backend.Backend;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

public final class Host {

    private Host() {
    }

    /** Call first in each test: the backend with fresh seed data, and a host that can embed activities. */
    public static Backend start() throws IOException {
        FeatureFlags flags = ReflectionHelpers.getStaticField(Flags.class, "FEATURE_FLAGS");
        if (!(flags instanceof FakeFeatureFlagsImpl)) {
            FakeFeatureFlagsImpl fake = new FakeFeatureFlagsImpl(flags);
            fake.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
            ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", fake);
        }
        return Backend.start();
    }
}
