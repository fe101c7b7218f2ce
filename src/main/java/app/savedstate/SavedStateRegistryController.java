/*
 * Ties one SavedStateRegistry to a SavedStateRegistryOwner and runs the registry's attach, restore and
 * save steps. Callers get an instance only through create or the companion factory. performAttach
 * must run while the owner's lifecycle is still INITIALIZED. performRestore runs that attach first
 * if it has not happened yet. Restore is refused once the lifecycle has reached STARTED, while
 * save can be called at any time.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SavedStateRegistryController {
    private final SavedStateRegistryOwner owner;
    private final SavedStateRegistry savedStateRegistry;
    /**
     * This flag is set only by performAttach, and it means attach has already run.
     */
    private boolean restored;
    public static final SavedStateRegistryControllerFactory companion = new SavedStateRegistryControllerFactory(null);

    private SavedStateRegistryController(SavedStateRegistryOwner owner) {
        this.owner = owner;
        this.savedStateRegistry = new SavedStateRegistry();
    }

    public /* synthetic */ SavedStateRegistryController(SavedStateRegistryOwner savedStateOwner, DefaultConstructorMarker constructorMarker) {
        this(savedStateOwner);
    }

    public static final SavedStateRegistryController create(SavedStateRegistryOwner owner) {
        return companion.create(owner);
    }

    public final SavedStateRegistry getSavedStateRegistry() {
        return this.savedStateRegistry;
    }

    public final void performAttach() {
        Lifecycle lifecycle = this.owner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            // Attaching after the owner has left INITIALIZED throws, so it must happen during the
            // owner's construction or creation.
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage".toString());
        }
        // A Recreator for the owner is passed to lifecycle.addObserver before the registry itself is
        // attached.
        lifecycle.addObserver(new Recreator(this.owner));
        this.savedStateRegistry.performAttach(lifecycle);
        this.restored = true;
    }

    public final void performRestore(Bundle savedState) {
        // Calling performRestore alone is enough, because a missed attach is done here. If the
        // lifecycle has already left INITIALIZED by then, that attach throws.
        if (!this.restored) {
            this.performAttach();
        }
        Lifecycle lifecycle = this.owner.getLifecycle();
        // STARTED and RESUMED both fail this check, so restoring must happen before the owner
        // starts.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            throw new IllegalStateException("performRestore cannot be called when owner is " + lifecycle.getCurrentState().toString());
        }
        this.savedStateRegistry.performRestore(savedState);
    }

    public final void performSave(Bundle outBundle) {
        Intrinsics.checkNotNullParameter(outBundle, "outBundle");
        this.savedStateRegistry.performSave(outBundle);
    }

    public static final class SavedStateRegistryControllerFactory {
        private SavedStateRegistryControllerFactory() {
        }

        public /* synthetic */ SavedStateRegistryControllerFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final SavedStateRegistryController create(SavedStateRegistryOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            return new SavedStateRegistryController(owner, null);
        }
    }
}
