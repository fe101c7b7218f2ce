package app.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * A queue of {@link CompletionListener} for {@link Task} completion.
 * completion listener 관리
 */
final class CompletionQueue {
    private final Object lock = new Object();
    private Queue queue;

    /**
     * Whether the queue is currently being drained.
     * 즉 Draining 중인지 여부
     */
    private boolean draining;

    /**
     * Adds a completion listener.
     */
    public final void enqueue(CompletionListener listener) {
        synchronized (lock) {
            if (queue == null) {
                queue = new ArrayDeque();
            }
            queue.add(listener);
        }
    }

    /**
     * Drains listeners from the queue.
     */
    public final void drain(Task task) {
        synchronized (lock) {
            if (queue == null || draining) {
                return;
            }
            draining = true;
        }
        while (true) {
            CompletionListener listener;
            synchronized (lock) {
                listener = (CompletionListener) queue.poll();
                if (listener == null) {
                    draining = false;
                    return;
                }
            }
            listener.onComplete(task);
        }
    }
}
