package app.tasks;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executor;

final class TaskImpl<TResult> extends Task<TResult> {

    private final Object lock = new Object();
    private final CompletionQueue queue = new CompletionQueue();
    private boolean completed;
    private Object result;
    private Exception exception;

    private final void ensureComplete() {
        Preconditions.checkState(completed, "Task is not yet complete");
    }

    private final void ensureNotComplete() {
        Preconditions.checkState(!completed, "Task is already complete");
    }

    private final void drainIfComplete() {
        synchronized (lock) {
            if (!completed) {
                return;
            }
        }
        queue.drain(this);
    }

    @Override
    public final Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        OnCompleteListener onCompleteListener = listener;
        queue.enqueue(
                new CompleteListenerHolder(TaskExecutors.MAIN_THREAD, onCompleteListener));
        drainIfComplete();
        return this;
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        queue.enqueue(new FailureListenerHolder(executor, listener));
        drainIfComplete();
        return this;
    }

    @Override
    public final Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        OnSuccessListener onSuccessListener = listener;
        addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);
        return this;
    }

    @Override
    public final Task<TResult> addOnSuccessListener(
            Executor executor, OnSuccessListener<? super TResult> listener) {
        queue.enqueue(new SuccessListenerHolder(executor, listener));
        drainIfComplete();
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final TResult getResult() {
        synchronized (lock) {
            ensureComplete();
            if (exception != null) {
                throw new TaskRuntimeException(exception);
            }
            return (TResult) result;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return completed;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            return completed && exception == null;
        }
    }

    /**
     * Sets the result of the {@link Task}.
     */
    @SuppressWarnings("unchecked")
    public final void setResult(TResult result) {
        synchronized (lock) {
            ensureNotComplete();
            completed = true;
            this.result = result;
        }
        queue.drain(this);
    }

    /**
     * Sets the error that caused the {@link Task} to fail.
     */
    @SuppressWarnings("unchecked")
    public final void setException(Exception exception) {
        synchronized (lock) {
            ensureNotComplete();
            completed = true;
            this.exception = exception;
        }
        queue.drain(this);
    }

    /**
     * Sets the result of the {@link Task} unless the {@link Task} has already been completed. If the
     * {@link Task} is already complete, this method returns false and calling {@link
     * Task#getResult()} on the {@link Task} will still return the originally set result.
     */
    @SuppressWarnings("unchecked")
    public final boolean trySetResult(TResult result) {
        synchronized (lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.result = result;
        }
        queue.drain(this);
        return true;
    }

    /**
     * Sets the error that caused the {@link Task} to fail unless the {@link Task} has already been
     * completed. If the {@link Task} is already complete, this method returns false and calling
     * {@link Task#getResult()} on the {@link Task} will still return the originally set result.
     */
    public final boolean trySetException(Exception exception) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            this.exception = exception;
        }
        queue.drain(this);
        return true;
    }
}
