package app.tasks;

interface CompletionListener {
    /**
     * Handles the completion of the task.
     */
    void onComplete(Task task);
}
