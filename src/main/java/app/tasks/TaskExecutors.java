package app.tasks;

import java.util.concurrent.Executor;

/**
 * Default executors for {@link Task}.
 */
public final class TaskExecutors {

    /**
     * An executor that will run tasks on the main thread.
     */
    public static final Executor MAIN_THREAD = new MainThreadExecutor();

    /**
     * Executor for the listeners of {@link Tasks#await}.
     */
    static final Executor DIRECT_EXECUTOR = Runnable::run;
}
