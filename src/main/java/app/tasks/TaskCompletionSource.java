package app.tasks;

public final class TaskCompletionSource {

    private final TaskImpl<Object> task = new TaskImpl<>();

    /**
     * Returns the {@link Task} controlled by this {@link TaskCompletionSource}.
     */
    public final Task getTask() {
        return this.task;
    }

    /**
     * Sets the result of the {@link Task}.
     * <p>
     * Sets the result. Throws if the result or an error has already been set.
     */
    @SuppressWarnings("unchecked")
    public final void setResult(Object result) {
        task.setResult(result);
    }

    /**
     * Sets the error that caused the {@link Task} to fail.
     *
     * Sets the exception. Throws if the result or an error has already been set.
     */
    @SuppressWarnings("unchecked")
    public final void setException(Exception exception) {
        task.setException(exception);
    }

    /**
     * Sets the result of the {@link Task} unless the {@link Task} has already been completed. If the
     * {@link Task} is already complete, this method returns false and calling {@link Task#getResult()}
     * on the {@link Task} will still return the originally set result.
     *
     * Attempts to set the result. Returns true if successful, or false if the result or an error
     * has already been set.
     */
    @SuppressWarnings("unchecked")
    public final boolean trySetResult(Object result) {
        return task.trySetResult(result);
    }

    /**
     * Sets the error that caused the {@link Task} to fail unless the {@link Task} has already been
     * completed. If the {@link Task} is already complete, this method returns false and calling
     * {@link Task#getResult()} on the {@link Task} will still return the originally set result.
     *
     * Attempts to set the exception. Returns true if successful, or false if the result or an
     * error has already been set.
     */
    @SuppressWarnings("unchecked")
    public final boolean trySetException(Exception exception) {
        return task.trySetException(exception);
    }
}
