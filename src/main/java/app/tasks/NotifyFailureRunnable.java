/*
 * Runs on the failure holder's executor and hands the task's stored exception to the listener,
 * holding the holder's lock for both the null check and the call.
 */
package app.tasks;

/**
 * Notifies the listener upon failure.
 */
final class NotifyFailureRunnable implements Runnable {

    final FailureListenerHolder holder;
    final Task task;

    NotifyFailureRunnable(FailureListenerHolder holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (FailureListenerHolder.getLock(this.holder)) {
            if (FailureListenerHolder.getListener(this.holder) != null) {
                FailureListenerHolder.getListener(this.holder).onFailure(task.getException());
            }
        }
    }
}
