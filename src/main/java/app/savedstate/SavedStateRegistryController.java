/*
 * Ties one SavedStateRegistry to a SavedStateOwner and runs the registry's attach, restore and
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

import l8.g_2;
import l8.l_2;

public final class SavedStateRegistryController {
    private final SavedStateOwner owner;
    private final SavedStateRegistry savedStateRegistry;
    /**
     * This flag is set only by performAttach, and it means attach has already run.
     */
    private boolean restored;
    public static final SavedStateRegistryControllerFactory companion = new SavedStateRegistryControllerFactory(null);

    private SavedStateRegistryController(SavedStateOwner owner) {
        this.owner = owner;
        this.savedStateRegistry = new SavedStateRegistry();
    }

    public /* synthetic */ SavedStateRegistryController(SavedStateOwner savedStateOwner, g_2 constructorMarker) {
        this(savedStateOwner);
    }

    public static final SavedStateRegistryController create(SavedStateOwner owner) {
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
        // A Recreator for the owner is passed to lifecycle.a before the registry itself is
        // attached.
        lifecycle.a(new Recreator(this.owner));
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
        this.savedStateRegistry.f(savedState);
    }

    public final void performSave(Bundle outBundle) {
        l_2.e(outBundle, "outBundle");
        this.savedStateRegistry.g(outBundle);
    }

    public static final class SavedStateRegistryControllerFactory {
        private SavedStateRegistryControllerFactory() {
        }

        public /* synthetic */ SavedStateRegistryControllerFactory(g_2 constructorMarker) {
            this();
        }

        public final SavedStateRegistryController create(SavedStateOwner owner) {
            l_2.e(owner, "owner");
            return new SavedStateRegistryController(owner, null);
        }
    }
}
