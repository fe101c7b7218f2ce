package app.tasks;

/**
 * Listener which unblocks the argument {@link Task} call when complete.
 */
interface AwaitListener extends OnSuccessListener, OnFailureListener {
}
