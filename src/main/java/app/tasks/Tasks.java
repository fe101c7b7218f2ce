/*
 * Static helpers over Task: await blocks the calling thread until a task finishes, while forResult
 * and forException build tasks that are already complete. await registers one BlockingListener for
 * both success and failure on DIRECT_EXECUTOR. The latch is therefore released on the completing
 * thread itself, not through a main-thread post, which could not run while the main thread is the
 * one waiting.
 */
package app.tasks;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Tasks {

    /**
     * Blocks until the task has finished, returning the result.
     */
    @SuppressWarnings("unchecked")
    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        Preconditions.checkNotNull(task, "Task must not be null");
        // An already completed task skips the latch entirely.
        if (task.isComplete()) {
            return (TResult) getCompletedResult(task);
        }
        BlockingListener listener = new BlockingListener();
        addBlockingListener(task, listener);
        listener.await();
        return (TResult) getCompletedResult(task);
    }

    /**
     * Returns a task that is immediately resolved with the given exception.
     */
    @SuppressWarnings("unchecked")
    public static Task forException(Exception exception) {
        TaskImpl<?> task = new TaskImpl<>();
        task.setException(exception);
        return task;
    }

    /**
     * Returns a task that is immediately resolved with the given result.
     */
    @SuppressWarnings("unchecked")
    public static Task forResult(Object result) {
        TaskImpl<Object> task = new TaskImpl<>();
        task.setResult(result);
        return task;
    }

    @SuppressWarnings("unchecked")
    private static Object getCompletedResult(Task task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        // A failed task surfaces as an ExecutionException whose cause is the stored exception; for
        // example, a task that failed with an IOException makes await throw
        // ExecutionException(IOException).
        throw new ExecutionException(task.getException());
    }

    @SuppressWarnings("unchecked")
    private static void addBlockingListener(Task task, AwaitListener listener) {
        Executor executor = TaskExecutors.DIRECT_EXECUTOR;
        task.addOnSuccessListener(executor, listener);
        task.addOnFailureListener(executor, listener);
    }
}
