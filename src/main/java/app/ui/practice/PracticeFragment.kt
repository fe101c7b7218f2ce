/*
 * Shows one practice question from the hosting activity's question list and lets the user answer
 * it once. newInstance stores the list position in the arguments, and onCreate reads it back to
 * pick the question and the listener from the activity. onViewCreated attaches the option click
 * handler, and every onResume calls bindQuestion to fill the views. Option text or images, default
 * backgrounds, the icon theme, correctButtonId and any earlier answer are set in that order. A tap
 * writes the chosen view id into the shared Question, locks the options and calls setAnswerState,
 * which colours the result and reports it. onDestroyView detaches the handlers, strips drawables
 * from the view tree and drops the question and listener.
 */
package app.ui.practice

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.symetra.rtoexam.R
import com.symetra.rtoexam.model.Question
import com.symetra.rtoexam.ui.screens.activities.PracticeActivity
import com.symetra.rtoexam.widget.ImageRadioButton
import kotlinx.coroutines.launch
import ui.binding.FragmentPracticeBinding
import app.util.AppInfo
import utils.ScreenLogger

/**
 * Relies on the host being PracticeActivity for questions and settings; with any other host,
 * bindQuestion finds no question and leaves the views empty.
 */
class PracticeFragment : Fragment(), View.OnClickListener {

    /**
     * Callbacks from [PracticeFragment] to the hosting activity.
     */
    interface QuestionActionListener {
        /**
         * Receives the fragment's position and the requested new state, which is always the
         * negation of the question's current isBookmarked.
         */
        fun onBookmarkToggled(position: Int, bookmarked: Boolean)
        /**
         * Fires only for a fresh tap; answers replayed from an earlier visit call setAnswerState
         * with userAnswered false and are not reported again.
         */
        fun onAnswerEvaluated(isCorrect: Boolean)
    }

    /**
     * Set in onAttach and read by every colour and drawable lookup, so it must not be used before
     * the fragment is attached.
     */
    private lateinit var mContext: Context
    /**
     * Points at the object inside the activity's questions list, so the answer written into
     * myAnsButtonId is seen by whoever else holds that list.
     */
    private var question: Question? = null
    /**
     * Holds the view id of the correct option, derived in bindQuestion; if correctAnswerNo is
     * outside 1..4 it keeps its previous value, 0 on a first bind.
     */
    private var correctButtonId: Int = 0
    private lateinit var rootView: View
    private var listener: QuestionActionListener? = null

    /**
     * Zero-based index into the activity's questions list, also passed back in onBookmarkToggled.
     */
    private var position: Int = 0

    lateinit var binding: FragmentPracticeBinding

    companion object {
        /**
         * The position travels in the arguments bundle under "keyPosition", so it is still
         * available if the system recreates the fragment.
         */
        fun newInstance(position: Int): PracticeFragment {
            val fragment = PracticeFragment()
            val args = Bundle()
            args.putInt("keyPosition", position)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept so later colour and drawable lookups use the attached context.
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        ScreenLogger.log("Practice Fragment")

        // Attempt to bind to the parent activity as the listener interface
        val activity = activity
        // If the activity does not implement QuestionActionListener, listener stays null and
        // bookmark and answer callbacks are skipped.
        if (activity is QuestionActionListener) {
            listener = activity
        }
        // Falls back to 0 when no arguments were set.
        position = arguments?.getInt("keyPosition") ?: 0

        when (activity) {
            null -> {}
            is PracticeActivity -> {
                // A null holder leaves question null here; bindQuestion tries the same lookup
                // again on resume, and an index outside the list throws.
                if (activity.questionHolder != null) {
                    question = activity.questionHolder!!.questions[position]
                }
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view; rootView is
        // kept as the starting point for releaseViews.
        binding = FragmentPracticeBinding.inflate(layoutInflater, container, false).apply {
            rootView = root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handlers are attached here, before onResume binds content, so options are tappable as
        // soon as they show.
        (activity as? QuestionActionListener)?.let { listener = it }
        setupListeners()
    }

    /** Shared click listener for all option buttons */
    private val optionClickListener = ImageRadioButton.OptionClickListener { irb ->
        if (question != null) {
            // The chosen id is stored first so a later bindQuestion sees a nonzero myAnsButtonId
            // and replays this answer.
            question!!.myAnsButtonId = irb.id
            // Disabling the layout and making every child unclickable keeps further taps from
            // changing the stored answer.
            binding.optionsLayout.isEnabled = false
            for (i in 0 until binding.optionsLayout.childCount) {
                binding.optionsLayout.getChildAt(i).isClickable = false
            }

            // Removing the handlers as well stops a second tap from evaluating again and reporting
            // a second result to the listener.
            binding.irbOption1.setOnIRBClickListener(null)
            binding.irbOption2.setOnIRBClickListener(null)
            binding.irbOption3.setOnIRBClickListener(null)
            binding.irbOption4.setOnIRBClickListener(null)

            // userAnswered true makes setAnswerState report the result and, on a wrong answer,
            // vibrate.
            setAnswerState(irb, userAnswered = true)
        }
    }

    private fun setupListeners() {
        binding.bookmarkIcon.setOnClickListener(this)

        // One shared handler serves all four options; it tells them apart by the tapped view's id.
        binding.irbOption1.setOnIRBClickListener(optionClickListener)
        binding.irbOption2.setOnIRBClickListener(optionClickListener)
        binding.irbOption3.setOnIRBClickListener(optionClickListener)
        binding.irbOption4.setOnIRBClickListener(optionClickListener)

        // Check-change handlers are cleared so only the click path above reacts to a selection.
        binding.irbOption1.setOnIRBCheckChangeListener(null)
        binding.irbOption2.setOnIRBCheckChangeListener(null)
        binding.irbOption3.setOnIRBCheckChangeListener(null)
        binding.irbOption4.setOnIRBCheckChangeListener(null)
    }

    /**
     * Runs on every resume, so each step below resets view state before any saved answer is drawn
     * again.
     */
    private fun bindQuestion() {
        // Repeats the onCreate lookup for when the holder was not ready then or question was
        // cleared in onDestroyView; requireArguments throws if no arguments were set.
        if (question == null) {
            if (activity is PracticeActivity) {
                if ((activity as PracticeActivity).questionHolder != null) {
                    question =
                        (activity as PracticeActivity).questionHolder!!.questions[requireArguments().getInt(
                            "keyPosition"
                        )]
                }
            }
        }
        // With no question the views keep whatever they showed.
        if (question == null) return

        binding.questionText.text = getString(R.string.que_sort_, question!!.question)

        // The first three options are read without a size check, so optionList needs at least
        // three entries; "Sign" options show a drawable looked up by name, anything else shows
        // text.
        if (question!!.optionList[0].optionType.equals("Sign", ignoreCase = true)) {
            binding.irbOption1.setIRBImage(
                resources.getIdentifier(
                    question!!.optionList[0].optionImageUrl, "drawable",
                    requireActivity().packageName
                )
            )
        } else {
            binding.irbOption1.setIRBText(question!!.optionList[0].option)
        }

        if (question!!.optionList[1].optionType.equals("Sign", ignoreCase = true)) {
            binding.irbOption2.setIRBImage(
                resources.getIdentifier(
                    question!!.optionList[1].optionImageUrl, "drawable",
                    requireActivity().packageName
                )
            )
        } else {
            binding.irbOption2.setIRBText(question!!.optionList[1].option)
        }

        if (question!!.optionList[2].optionType.equals("Sign", ignoreCase = true)) {
            binding.irbOption3.setIRBImage(
                resources.getIdentifier(
                    question!!.optionList[2].optionImageUrl, "drawable",
                    requireActivity().packageName
                )
            )
        } else {
            binding.irbOption3.setIRBText(question!!.optionList[2].option)
        }

        // A fourth option is optional; with exactly three entries irbOption4 is hidden.
        if (question!!.optionList.size > 3) {
            binding.irbOption4.visibility = View.VISIBLE
            if (question!!.optionList[3].optionType.equals("Sign", ignoreCase = true)) {
                binding.irbOption4.setIRBImage(
                    resources.getIdentifier(
                        question!!.optionList[3].optionImageUrl, "drawable",
                        requireActivity().packageName
                    )
                )
            } else {
                binding.irbOption4.setIRBText(question!!.optionList[3].option)
            }
        } else {
            binding.irbOption4.visibility = View.GONE
        }

        // Every option is reset to the unchecked background so colours from an earlier binding do
        // not carry over before an answer is replayed.
        binding.irbOption1.setIRBBackgroundDrawable(
            ContextCompat.getDrawable(
                mContext,
                R.drawable.draw_back_rb_unchecked
            )
        )
        binding.irbOption2.setIRBBackgroundDrawable(
            ContextCompat.getDrawable(
                mContext,
                R.drawable.draw_back_rb_unchecked
            )
        )
        binding.irbOption3.setIRBBackgroundDrawable(
            ContextCompat.getDrawable(
                mContext,
                R.drawable.draw_back_rb_unchecked
            )
        )
        binding.irbOption4.setIRBBackgroundDrawable(
            ContextCompat.getDrawable(
                mContext,
                R.drawable.draw_back_rb_unchecked
            )
        )

        // The theme icons go on before the answer state, so setAnswerState's selected icons
        // override them on the answered buttons.
        applyIconTheme()

        // Maps the one-based correctAnswerNo to a view id; for example 3 selects irbOption3.id.
        when (question!!.correctAnswerNo) {
            1 -> correctButtonId = binding.irbOption1.id
            2 -> correctButtonId = binding.irbOption2.id
            3 -> correctButtonId = binding.irbOption3.id
            4 -> correctButtonId = binding.irbOption4.id
        }

        // Only these four question types show an image, found by the name in questionImageUrl.
        if (question!!.questionType == "Sign" || question!!.questionType == "S_Description" || question!!.questionType == "NS_Reference" || question!!.questionType == "NS_Ref_Read") {
            binding.questionSignIcon.visibility = View.VISIBLE
            binding.questionSignIcon.setImageResource(
                resources.getIdentifier(
                    question!!.questionImageUrl, "drawable",
                    requireActivity().packageName
                )
            )
        } else {
            binding.questionSignIcon.visibility = View.GONE
        }

        /** If the question was already answered (myAnsButtonId != 0), lock the
        options and show the earlier answer as right or wrong.
         */
        if (question!!.myAnsButtonId != 0) {
            binding.optionsLayout.isEnabled = false
            for (i in 0 until binding.optionsLayout.childCount) {
                binding.optionsLayout.getChildAt(i).isClickable = false
            }
            binding.irbOption1.setOnIRBClickListener(null)
            binding.irbOption2.setOnIRBClickListener(null)
            binding.irbOption3.setOnIRBClickListener(null)
            binding.irbOption4.setOnIRBClickListener(null)

            // userAnswered false redraws the saved answer without calling the listener or
            // vibrating, so resuming does not count it twice.
            when (question!!.myAnsButtonId) {
                R.id.irbOption1 -> setAnswerState(binding.irbOption1, false)
                R.id.irbOption2 -> setAnswerState(binding.irbOption2, false)
                R.id.irbOption3 -> setAnswerState(binding.irbOption3, false)
                R.id.irbOption4 -> setAnswerState(binding.irbOption4, false)
            }
        }

        // The bookmark icon is drawn from the question's flag on every bind.
        binding.bookmarkIcon.setImageResource(if (question!!.isBookmarked) R.drawable.ic_bookmark_highlighted else R.drawable.ic_bookmark_default)
    }

    /** Apply Selected/Unselected Options Icons Theme to buttons */
    private fun applyIconTheme() {
        // Does nothing outside PracticeActivity; the setting is compared with string resources,
        // not constants.
        if (activity is PracticeActivity) {
            var iconTheme: String =
                (activity as PracticeActivity).settings.iconSetting

            if (iconTheme == resources.getString(R.string.auto)) {
                // "auto" follows night mode: night yes gives on, night no gives off, and an
                // undefined mode stays auto, which matches neither branch below, so the icons are
                // left as they are.
                iconTheme = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> getString(R.string.on)
                    Configuration.UI_MODE_NIGHT_NO -> getString(R.string.off)
                    else -> iconTheme
                }
            }

            if (iconTheme == getString(R.string.on)) {
                binding.irbOption1.setDrawables(R.drawable.ic_opt1_selected, 0, 0, 0)
                binding.irbOption2.setDrawables(R.drawable.ic_opt2_selected, 0, 0, 0)
                binding.irbOption3.setDrawables(R.drawable.ic_opt3_selected, 0, 0, 0)
                binding.irbOption4.setDrawables(R.drawable.ic_opt4_selected, 0, 0, 0)
            } else if (iconTheme == getString(R.string.off)) {
                binding.irbOption1.setDrawables(R.drawable.ic_opt1_unselected, 0, 0, 0)
                binding.irbOption2.setDrawables(R.drawable.ic_opt2_unselected, 0, 0, 0)
                binding.irbOption3.setDrawables(R.drawable.ic_opt3_unselected, 0, 0, 0)
                binding.irbOption4.setDrawables(R.drawable.ic_opt4_unselected, 0, 0, 0)
            }
        }
    }

    /** Colours the chosen option as right or wrong and, when wrong, also marks the correct one */
    private fun setAnswerState(button: ImageRadioButton, userAnswered: Boolean) {
        // Right or wrong is decided only by comparing the tapped view's id with correctButtonId.
        if (button.id == correctButtonId) {
            if (userAnswered) {
                listener?.onAnswerEvaluated(true)
            }
            button.setIRBBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.right_ans_background_color
                )
            )
            button.setIRBTextColor(ContextCompat.getColor(mContext, android.R.color.white))
            // The chosen option gets its selected icon whether right or wrong; only the background
            // colour shows the result.
            when (button.id) {
                R.id.irbOption1 -> button.setDrawables(R.drawable.ic_opt1_selected, 0, 0, 0)
                R.id.irbOption2 -> button.setDrawables(R.drawable.ic_opt2_selected, 0, 0, 0)
                R.id.irbOption3 -> button.setDrawables(R.drawable.ic_opt3_selected, 0, 0, 0)
                R.id.irbOption4 -> button.setDrawables(R.drawable.ic_opt4_selected, 0, 0, 0)
            }
        } else {
            if (userAnswered) {
                listener?.onAnswerEvaluated(false)
                // Only fresh wrong taps vibrate, passing 300L to AppInfo.vibrate.
                AppInfo.vibrate(requireActivity(), 300L)
            }
            button.setIRBBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.wrong_ans_background_color
                )
            )
            button.setIRBTextColor(ContextCompat.getColor(mContext, android.R.color.white))
            when (button.id) {
                R.id.irbOption1 -> button.setDrawables(R.drawable.ic_opt1_selected, 0, 0, 0)
                R.id.irbOption2 -> button.setDrawables(R.drawable.ic_opt2_selected, 0, 0, 0)
                R.id.irbOption3 -> button.setDrawables(R.drawable.ic_opt3_selected, 0, 0, 0)
                R.id.irbOption4 -> button.setDrawables(R.drawable.ic_opt4_selected, 0, 0, 0)
            }

            // Highlight the correct option
            when (correctButtonId) {
                // For a wrong answer the correct option is coloured too; for example, tapping
                // option 2 when correctAnswerNo is 4 colours option 2 with the wrong colour and
                // option 4 with the right one.
                R.id.irbOption1 -> {
                    binding.irbOption1.setIRBBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.right_ans_background_color
                        )
                    )
                    binding.irbOption1.setDrawables(R.drawable.ic_opt1_selected, 0, 0, 0)
                    binding.irbOption1.setIRBTextColor(
                        ContextCompat.getColor(
                            mContext,
                            android.R.color.white
                        )
                    )
                }

                R.id.irbOption2 -> {
                    binding.irbOption2.setIRBBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.right_ans_background_color
                        )
                    )
                    binding.irbOption2.setDrawables(R.drawable.ic_opt2_selected, 0, 0, 0)
                    binding.irbOption2.setIRBTextColor(
                        ContextCompat.getColor(
                            mContext,
                            android.R.color.white
                        )
                    )
                }

                R.id.irbOption3 -> {
                    binding.irbOption3.setIRBBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.right_ans_background_color
                        )
                    )
                    binding.irbOption3.setDrawables(R.drawable.ic_opt3_selected, 0, 0, 0)
                    binding.irbOption3.setIRBTextColor(
                        ContextCompat.getColor(
                            mContext,
                            android.R.color.white
                        )
                    )
                }

                R.id.irbOption4 -> {
                    binding.irbOption4.setIRBBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.right_ans_background_color
                        )
                    )
                    binding.irbOption4.setDrawables(R.drawable.ic_opt4_selected, 0, 0, 0)
                    binding.irbOption4.setIRBTextColor(
                        ContextCompat.getColor(
                            mContext,
                            android.R.color.white
                        )
                    )
                }
            }
        }
    }

    /**
     * The callback gets the negated flag; the icon is then redrawn from question.isBookmarked as
     * it stands after the callback returns, so it changes only if the listener updated the
     * question.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.ivBookmark) {
            if (listener != null && question != null) {
                listener!!.onBookmarkToggled(position, !question!!.isBookmarked)
                binding.bookmarkIcon.setImageResource(if (question!!.isBookmarked) R.drawable.ic_bookmark_highlighted else R.drawable.ic_bookmark_default)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ScreenLogger.log("Practice Fragment")
        /** Bind the question within the view's lifecycle scope */
        viewLifecycleOwner.lifecycleScope.launch {
            // Started on every resume, so returning to this page rebinds the question and replays
            // its saved answer.
            bindQuestion()
            // Shown even when bindQuestion returned early without a question.
            binding.contentScroll.visibility = View.VISIBLE
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // Clean up UI listeners
        binding.bookmarkIcon.setOnClickListener(null)
        // Handlers are removed before the tree is stripped so no click reaches a view being
        // released.
        binding.irbOption1.setOnIRBClickListener(null)
        binding.irbOption2.setOnIRBClickListener(null)
        binding.irbOption3.setOnIRBClickListener(null)
        binding.irbOption4.setOnIRBClickListener(null)

        /** Recursively release view backgrounds and images */
        releaseViews(rootView)

        // Drop references to the question and the listener
        question = null
        // listener is assigned again in onViewCreated, so callbacks resume when just the view is
        // recreated.
        listener = null
    }

    /** Recursively releases backgrounds and images of a view tree */
    private fun releaseViews(view: View) {
        // Each call catches its own exception, so a failing child only cuts short its own subtree
        // while its siblings are still released.
        try {
            // Clearing the background's callback detaches the drawable from the view it was drawn
            // in.
            view.background?.callback = null

            when (view) {
                is ImageView -> {
                    // Clears the image by resource id, by drawable and by bitmap.
                    view.setImageResource(0)
                    view.setImageDrawable(null)
                    view.setImageBitmap(null)
                }

                is ViewGroup -> {
                    // Children are released before removeAllViews so their drawables are cleared
                    // while still reachable.
                    for (i in 0 until view.childCount) {
                        releaseViews(view.getChildAt(i))
                    }
                    // AdapterView does not support removeAllViews()
                    if (view !is AdapterView<*>) {
                        // AdapterView subclasses are left with their children attached, because
                        // removeAllViews is not supported on them.
                        view.removeAllViews()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
