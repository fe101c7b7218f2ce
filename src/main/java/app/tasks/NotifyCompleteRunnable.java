/*
 * Runs on the holder's executor. It rechecks the listener under the holder's lock and calls
 * onComplete while still holding that lock, so calls for one holder do not overlap.
 */
package app.tasks;

/**
 * Notifies the listener upon completion.
 */
final class NotifyCompleteRunnable implements Runnable {
    final CompleteListenerHolder holder;
    final Task task;

    NotifyCompleteRunnable(CompleteListenerHolder holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (CompleteListenerHolder.getLock(holder)) {
            CompleteListenerHolder h = this.holder;
            if (CompleteListenerHolder.getListener(h) != null) {
                CompleteListenerHolder.getListener(h).onComplete(task);
            }
        }
    }
}
