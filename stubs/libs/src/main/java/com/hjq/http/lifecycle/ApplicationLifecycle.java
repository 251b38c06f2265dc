/* Stand-in for EasyHttp's ApplicationLifecycle (com.hjq.http.lifecycle): a LifecycleOwner that is never
   destroyed, for requests that belong to no screen. */
package com.hjq.http.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class ApplicationLifecycle implements LifecycleOwner {

    // Unsafe: requests may be made off the main thread.
    private final LifecycleRegistry mLifecycle = LifecycleRegistry.createUnsafe(this);

    public ApplicationLifecycle() {
        mLifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }
}
