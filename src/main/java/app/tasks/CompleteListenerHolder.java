/*
 * Pairs an OnCompleteListener with the executor it should run on. Unlike the success and failure
 * holders, it forwards every completion, whatever the outcome. onComplete returns early for a null
 * listener; otherwise it posts a NotifyCompleteRunnable, which calls the listener under this
 * holder's lock.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class CompleteListenerHolder implements CompletionListener {
    private final Object lock = new Object();

    private final Executor executor;
    private final OnCompleteListener listener;

    public CompleteListenerHolder(Executor executor, final OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static OnCompleteListener getListener(CompleteListenerHolder holder) {
        return holder.listener;
    }

    static Object getLock(CompleteListenerHolder holder) {
        return holder.lock;
    }

    /**
     * Called when the {@link Task} completes.
     */
    @Override
    public final void onComplete(Task task) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new NotifyCompleteRunnable(this, task));
    }
}
