/*
 * Unregisters itself from the Application's activity callbacks when one given Activity is
 * destroyed, whether it hears that through the application-wide onActivityDestroyed callback or
 * through the AndroidX onDestroy event. The other callbacks do nothing beyond null-checking their
 * arguments or the held activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * The one Activity this observer watches; onActivityDestroyed compares against it by identity.
     */
    public final Activity activity;

    public ActivityLifecycleObserver(Activity activity) {
        // Calling getClass on null throws NullPointerException, so a null activity fails here
        // rather than later.
        activity.getClass();
        this.activity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
        Context applicationContext;
        // Application callbacks arrive for every activity in the process, so only this exact
        // instance's destruction unregisters, and only when an application context exists.
        if (this.activity == activity && activity.getApplicationContext() != null) {
            applicationContext = activity.getApplicationContext();
            // The application context is cast to Application, which the unregister call needs.
            applicationContext.getClass();
            ((Application) applicationContext).unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        bundle.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Sends the lifecycle destroy event through the same check and unregister step, passing
        // the held activity so the identity test passes.
        onActivityDestroyed(this.activity);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        this.activity.getClass();
    }
}
