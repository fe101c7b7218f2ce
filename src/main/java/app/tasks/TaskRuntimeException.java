/*
 * Wraps the exception of a failed task; TaskImpl.getResult throws it when the task failed.
 */
package app.tasks;

public class TaskRuntimeException extends TaskException {
    public TaskRuntimeException(Throwable cause) {
        super(cause);
    }
}
