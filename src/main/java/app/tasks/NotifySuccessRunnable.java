/*
 * Runs on the success holder's executor and passes task.getResult() to the listener under the
 * holder's lock. getResult would throw for a failed task, but the holder only posts this runnable
 * for successful ones.
 */
package app.tasks;

/**
 * Notifies the listener upon success.
 */
final class NotifySuccessRunnable implements Runnable {

    final SuccessListenerHolder holder;
    final Task task;

    NotifySuccessRunnable(SuccessListenerHolder holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (SuccessListenerHolder.getLock(this.holder)) {
            if (SuccessListenerHolder.getListener(this.holder) != null) {
                SuccessListenerHolder.getListener(this.holder).onSuccess(task.getResult());
            }
        }
    }
}
