/*
 * TaskImpl.addOnFailureListener queues this holder, which forwards a completed task to an
 * OnFailureListener only when the task did not succeed. The call happens in a
 * NotifyFailureRunnable on the given executor, which passes task.getException().
 */
package app.tasks;

import java.util.concurrent.Executor;

final class FailureListenerHolder implements CompletionListener {

    private final Object lock = new Object();

    private final Executor executor;
    private final OnFailureListener listener;

    public FailureListenerHolder(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static OnFailureListener getListener(FailureListenerHolder holder) {
        return holder.listener;
    }

    static Object getLock(FailureListenerHolder holder) {
        return holder.lock;
    }

    /**
     * Called when the {@link Task} completes.
     */
    @Override
    public final void onComplete(Task task) {
        // A successful task is skipped here, so one object registered for both outcomes, as
        // Tasks.await does, fires only once.
        if (task.isSuccessful()) {
            return;
        }

        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new NotifyFailureRunnable(this, task));
    }
}
