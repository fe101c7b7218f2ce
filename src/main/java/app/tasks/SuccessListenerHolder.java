/*
 * TaskImpl.addOnSuccessListener queues this holder with either the given executor or the
 * main-thread one. When the task completes, onComplete drops unsuccessful tasks and null
 * listeners, then posts a NotifySuccessRunnable to deliver the result.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * callback 으로 전달된 함수를 저장하고 있다가 작업이 성공적으로 완료되면 전달된 callback 을 수행한다.
 */
final class SuccessListenerHolder implements CompletionListener {

    private final Object lock = new Object();

    private final Executor executor;
    private final OnSuccessListener listener;

    public SuccessListenerHolder(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static OnSuccessListener getListener(SuccessListenerHolder holder) {
        return holder.listener;
    }

    static Object getLock(SuccessListenerHolder holder) {
        return holder.lock;
    }

    /**
     * Called when the {@link Task} completes.
     */
    @Override
    public final void onComplete(Task task) {
        // Failed tasks are left to FailureListenerHolder; isSuccessful is false whenever an
        // exception was set.
        if (!task.isSuccessful()) {
            return;
        }

        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new NotifySuccessRunnable(this, task));
    }
}
