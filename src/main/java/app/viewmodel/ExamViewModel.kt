/*
 * Exposes exam progress and settings to the UI by delegating to two helpers built from the
 * Application: ExamRepository for per-question completion, locks, text, purchases and question
 * lists, and DialogThemeProvider for stored counters, indexes and preferences. Setters and getters
 * call through synchronously on the caller's thread. The load methods instead launch a coroutine
 * and hand their result to a callback rather than returning it. Both coroutine scopes share one
 * SupervisorJob, so one failing launch does not cancel the others, and question lists are copied
 * into a fresh ArrayList<Any> before a callback sees them.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.enquiry.DialogThemeProvider
import app.enquiry.ExamRepository
import app.filter.QuestionFilter
import app.state.LocationState
import com.symetra.rtoexam.model.Exam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ExamViewModel(application: Application) : AndroidViewModel (application){

    /**
     * Parent job of both scopes below, so a child coroutine that fails does not cancel its
     * siblings or this job. It must stay declared above mainScope and ioScope, because property
     * initializers run top to bottom and mainContext() and ioContext() read it during their
     * initialization.
     */
    private val scope = SupervisorJob()
    private var examRepository = ExamRepository(application)
    private var settingsRepository = DialogThemeProvider(application)


    /**
     * Coroutines launched here resume on the Android main thread, so their listeners are called on
     * that thread.
     */
    private val mainScope: CoroutineScope =
        CoroutineScope(mainContext())
    /**
     * Only loadQuestionsByType launches here, so its listener is the only one invoked on an IO
     * worker thread rather than the main thread.
     */
    private val ioScope: CoroutineScope =
        CoroutineScope(ioContext())



    fun setCurrentQuestion(index: Int) {
        settingsRepository.setCurrentQuestion(index)
    }

    fun setSelectedQuestion(index: Int) {
        settingsRepository.setSelectedQuestion(index)
    }

    fun setPracticeIndex(index: Int) {
        settingsRepository.setPracticeIndex(index)
    }

    /**
     * Completion is stored per question in ExamRepository, unlike the index, score and level
     * setters, which write to DialogThemeProvider.
     */
    fun setQuestionCompleted(questionId: Int, flag: Boolean) {
        examRepository.setCompleted(questionId, flag)
    }

    fun setPracticeLastIndex(index: Int) {
        settingsRepository.setPracticeLastIndex(index)
    }

    fun setPracticeLastQueType(practiceLastQueType: QuestionFilter) {
        settingsRepository.setPracticeLastQueType(practiceLastQueType)
    }

    fun setExamLevel(level: Int) {
        settingsRepository.setExamLevel(level)
    }

    fun setStreakDays(days: Int) {
        settingsRepository.setStreakDays(days)
    }

    fun setBestScore(score: Int) {
        settingsRepository.setBestScore(score)
    }

    fun setQuestionLocked(questionId: Int, locked: Boolean) {
        examRepository.setLocked(questionId, locked)
    }

    /**
     * Each getter reads the DialogThemeProvider property on every call and caches nothing here, so
     * it reflects whatever value is stored at that moment.
     */
    fun getUserScore (): Int = settingsRepository.counter
    fun getUserName (): String = settingsRepository.userName
    fun getExamDuration (): Int = settingsRepository.examDuration
    fun getTotalQuestionsCount(): Int = settingsRepository.totalQuestionsCount
    fun getAttemptCount(): Int = settingsRepository.attemptCount
    fun getPracticeQuestionType(): QuestionFilter = settingsRepository.practiceQuestionType
    fun getLastQuestionDate(): String = settingsRepository.lastQuestionDate
    fun getLastSyncTime(): String = settingsRepository.lastSyncTime
    fun getStreakDays(): Int = settingsRepository.streakDays
    fun getBestScore(): Int = settingsRepository.bestScore
    fun getUserEmail(): String = settingsRepository.userEmail

    private fun ioContext(): CoroutineContext = scope + Dispatchers.IO
    private fun mainContext(): CoroutineContext = scope + Dispatchers.Main
    /**
     * completeQuestion also uses this check to decide whether a question may still be marked done.
     */
    fun isQuestionCompleted(questionId: Int): Boolean = examRepository.isQuestionDone(questionId)
    fun getExamPassCount(): Int = settingsRepository.examPassCount
    fun getWrongAnswerCount(): Int = settingsRepository.wrongAnswerCount
    fun getSkippedCount(): Int = settingsRepository.skippedCount
    fun getCorrectStreak(): Int = settingsRepository.correctStreak
    fun getRemainingTime(): Int = settingsRepository.remainingTime
    fun getTimerCount(): Int = settingsRepository.timerCount
    fun getPracticeScore(): Int = settingsRepository.practiceScore
    fun getFreeQuestionCount(): Int = settingsRepository.freeQuestionCount
    fun getPaidQuestionCount(): Int = settingsRepository.paidQuestionCount
    fun getMaxAttempts(): Int = settingsRepository.maxAttempts


    fun getQuestionText(questionId: Int): String {
        return examRepository.getQuestionText(questionId)
    }

    fun isQuestionLocked(questionId: Int): Boolean {
        return examRepository.isLocked(questionId)
    }

    fun isProductPurchased(sku: String): Boolean {
        return examRepository.isPurchased(sku)
    }




    /**
     * Always reports Loading first. It then marks the question done and reports Success only if it
     * was not already done. A second call for the same id reports Error and leaves the repository
     * unchanged. All calls happen synchronously within one invocation, in that order.
     */
    private fun completeQuestion(questionId: Int, listener: (LocationState) -> Unit) {
        listener(LocationState.Loading)
        if (!isQuestionCompleted(questionId)) {
            examRepository.markQuestionDone(questionId)
            listener(LocationState.Success(""))
        } else {
            listener(LocationState.Error(""))
        }
    }


    /**
     * Runs completeQuestion on the main scope and forwards each state as a newly built instance
     * with an empty message. The caller therefore sees Loading followed by exactly one of Success
     * or Error.
     */
    fun observeQuestionState(
        questionId: Int,
        listener: (LocationState) -> Unit
    ) {
        mainScope.launch {
            completeQuestion(
                questionId = questionId,
                listener = { state ->
                    when (state) {
                        is LocationState.Error ->
                            listener(LocationState.Error(""))

                        LocationState.Loading ->
                            listener(LocationState.Loading)

                        is LocationState.Success ->
                            listener(LocationState.Success(""))
                    }
                }
            )
        }
    }



    /**
     * Translates levelCode(level): codes 0 and 1 pass through unchanged, and code 2 becomes 1 for
     * level 1 and 0 for level 2. For example, if levelCode(2) is 2 the result is 0, while if
     * levelCode(5) is 2 the result stays 2. In the fall-through branches, levelCode is called a
     * second time.
     */
    fun getMappedLevel(level: Int): Int {
        return when (settingsRepository.levelCode(level) ) {
            0 -> 0
            1 -> 1
            2 -> when (level) {
                1 -> 1
                2 -> 0
                else -> settingsRepository.levelCode(level)
            }
            else -> settingsRepository.levelCode(level)
        }
    }
    /**
     * Same mapping as getMappedLevel, applied to rankCode. For example, level 1 with rankCode 2
     * yields 1, and level 3 with rankCode 4 yields 4.
     */
    fun getMappedRank(level: Int): Int {
        return when (settingsRepository.rankCode(level) ) {
            0 -> 0
            1 -> 1
            2 -> when (level) {
                1 -> 1
                2 -> 0
                else -> settingsRepository.rankCode(level)
            }
            else -> settingsRepository.rankCode(level)
        }
    }





    fun loadExam(
        examId: Int,
        listener: (Exam) -> Unit
    ) {
        // fetchExam delivers the Exam through onComplete and this wrapper only relays it, so the
        // listener's timing and thread follow fetchExam's callback.
        mainScope.launch {

            examRepository.fetchExam (

                examId = examId,

                onComplete = { list ->

                    listener(list)
                }
            )
        }

    }




    /**
     * The range bounds are interpreted by questionsInRange. The result is a new mutable
     * ArrayList<Any>, so the listener can add or remove items without changing the list the
     * repository returned.
     */
    fun loadQuestionsInRange(
        startIndex: Int,
        endIndex: Int,
        listener: (ArrayList<Any>) -> Unit
    ) {
        mainScope.launch {
            val questions = examRepository.questionsInRange(startIndex, endIndex)
            val result = ArrayList<Any>()
            result.addAll(questions)
            listener(result)
        }
    }


    /**
     * The Context is passed through to questionsByFilter unchanged, and the listener runs on the
     * main thread.
     */
    fun loadQuestionsByFilter(
        mContext: Context,
        level: Int,
        isPractice: Boolean,
        listener: (ArrayList<Any>) -> Unit
    ) {
        mainScope.launch {
            val questions = examRepository.questionsByFilter(mContext, level, isPractice)
            val result = ArrayList<Any>()
            result.addAll(questions)
            listener(result)
        }
    }


    fun loadQuestionsByType(
        level: Int,
        questionType: QuestionFilter,
        listener: (ArrayList<Any>) -> Unit
    ) {
        // questionsByType runs off the main thread here, and the listener is called on that same
        // IO thread, so callers must switch to the main thread before touching views.
        ioScope.launch {
            val questions = examRepository.questionsByType(level, questionType)
            val result = ArrayList<Any>()
            result.addAll(questions)
            listener(result)
        }
    }



    fun loadQuestionsByFlag(
        level: Int,
        flag: Boolean,
        listener: (ArrayList<Any>) -> Unit
    ) {
        // The listener runs on the main thread with a fresh copy of the flagged questions for the
        // given level.
        mainScope.launch {
            val questions = examRepository.questionsByFlag(level, flag)
            val result = ArrayList<Any>()
            result.addAll(questions)
            listener(result)
        }
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }





}
