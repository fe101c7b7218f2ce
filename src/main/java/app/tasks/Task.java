package app.tasks;

import java.util.concurrent.Executor;

/**
 * A representation of work that is either in-progress or completed.
 * 일부 작업을 나타내는 클래스, 작업 완료 후 이루어지는 callback 처리에 대해서 다루고 있다.
 *
 * @param <TResult> The type of result this task produces.
 */
public abstract class Task<TResult> {
    /**
     * Returns the result of the completed operation.
     * 완료된 task 의 결과를 반환한다.
     *
     * @throws TaskRuntimeException if the operation failed.
     */
    public abstract TResult getResult();

    /**
     * Indicates that the operation has completed, successfully or not.
     * 작업이 성공했는지 여부와 상관없이 완료되었음을 알린다.
     */
    public abstract boolean isComplete();

    /**
     * Indicates that the operation has completed successfully.
     * 작업이 성공적으로 완료되었음을 알린다.
     */
    public abstract boolean isSuccessful();

    /**
     * Returns the exception if the operation has failed.
     * 작업이 실패할 경우 발생하는 예외상황을 반환한다.
     */
    public abstract Exception getException();

    /**
     * Adds a listener that is called if the operation is successful, on the main thread.
     */
    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    /**
     * Adds a listener that is called if the operation is successful.
     *
     * @param executor A thread on which to execute the listener.
     */
    public abstract Task<TResult> addOnSuccessListener(
            Executor executor, OnSuccessListener<? super TResult> listener);

    /**
     * Adds a listener that is called when the operation is complete.
     * 비동기 호출과 관련된 public callback method 를 등록하기 위한 목적을 가지고 있다.
     */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    /**
     * Adds a listener that is called if the operation fails.
     *
     * @param executor A thread on which to execute the listener.
     */
    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);
}
