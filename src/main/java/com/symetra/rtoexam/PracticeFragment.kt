/*
 * Shows one practice question from the hosting PracticeActivity's pager adapter, grades a tapped
 * option and lets the user toggle a bookmark. newInstance stores the list index in the arguments.
 * onCreate reads that index and looks up the Question, onCreateView inflates the binding, and
 * onViewCreated attaches the click listeners. onResume then fills the views, works out which
 * option is correct and, if the Question already records an answer, locks the options and redraws
 * the result without notifying the host. The chosen answer is written onto the Question object
 * taken from the adapter's list, so it outlives this fragment's view, and onDestroyView strips the
 * view tree.
 */
package com.symetra.rtoexam

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.ads.AppUtils
import app.databinding.PracticeBinding2
import com.symetra.rtoexam.model.Question
import com.symetra.rtoexam.widget.ImageRadioButton
import app.ads.CrashReporter

/**
 * Implements View.OnClickListener only for the bookmark icon; the options use the separate
 * optionClickListener.
 */
class PracticeFragment : Fragment(), View.OnClickListener {
    lateinit var binding: PracticeBinding2
    /**
     * View id of the correct option, set in onResume from correctAnswerNo. It stays 0, or keeps
     * its last value, if that number is outside 1..4, and then every choice is graded wrong.
     */
    private var correctButtonId: Int = 0
    private var question: Question? = null
    /**
     * Index into the adapter's questions list, read from the "keyPosition" argument and passed
     * back through onBookmarkToggled.
     */
    private var position = 0
    /**
     * Set only when the host activity implements QuestionActionListener; otherwise answer and
     * bookmark callbacks are skipped.
     */
    private var listener: QuestionActionListener? = null
    private lateinit var rootView: View

    interface QuestionActionListener {
        /**
         * isBookmarked is the requested new state, the negation of the current one; the fragment
         * does not change the Question's flag itself.
         */
        fun onBookmarkToggled(position: Int, isBookmarked: Boolean)

        // Notifies whether the newly answered question is correct
        fun onAnswerChecked(isCorrect: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CrashReporter.Companion.setScreen("Practice Fragment")


        if (activity is QuestionActionListener) {
            listener = activity as QuestionActionListener
        }

        // Missing arguments fall back to index 0.
        position = arguments?.getInt("keyPosition") ?: 0
        // The adapter may not exist yet; question then stays null and onResume tries the lookup
        // again.
        if (activity is PracticeActivity &&
            (activity as PracticeActivity).pagerAdapter != null) {
            question = (activity as PracticeActivity).pagerAdapter!!.questions[position]
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PracticeBinding2.inflate(layoutInflater, container, false)
        rootView = binding.root
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Starts from the root so the whole inflated tree is cleared recursively.
        releaseViews(rootView)
        System.gc()
        Runtime.getRuntime().gc()
    }

    override fun onResume() {
        super.onResume()
        CrashReporter.Companion.setScreen("Practice Fragment")
        // Load the question if it was not available in onCreate
        if (question == null) {
            if (activity is PracticeActivity &&
                (activity as PracticeActivity).pagerAdapter != null) {
                // Unlike onCreate, requireArguments throws if no arguments were set instead of
                // defaulting to 0.
                question = (activity as PracticeActivity).pagerAdapter!!.questions[requireArguments().getInt("keyPosition")]
            }
        }
        // With no question available, the inflated layout is left unfilled.
        val q = question ?: return

        binding.questionText.text = getString(R.string.que_sort_, q.question)

        // Indexes 0 to 2 are read unconditionally, so optionList needs at least three entries.
        val o = q.optionList

        // Option 1
        if (o[0].optionType.equals("Sign", ignoreCase = true)) {
            // A "Sign" option (case-insensitive) shows a drawable looked up by name in this
            // package; getIdentifier returns 0 when no drawable has that name. Any other type
            // shows the option text.
            binding.option1.setIRBImage(
                resources.getIdentifier(o[0].optionImageUrl, "drawable", requireActivity().packageName))
        } else {
            binding.option1.setIRBText(o[0].option)
        }

        // Option 2
        if (o[1].optionType.equals("Sign", ignoreCase = true)) {
            binding.option2.setIRBImage(
                resources.getIdentifier(o[1].optionImageUrl, "drawable", requireActivity().packageName))
        } else {
            binding.option2.setIRBText(o[1].option)
        }

        // Option 3
        if (o[2].optionType.equals("Sign", ignoreCase = true)) {
            binding.option3.setIRBImage(
                resources.getIdentifier(o[2].optionImageUrl, "drawable", requireActivity().packageName))
        } else {
            binding.option3.setIRBText(o[2].option)
        }

        // Option 4 visibility
        if (o.size > 3) {
            // The fourth button is shown only for a list of four or more options; with exactly
            // three it is GONE.
            binding.option4.visibility = View.VISIBLE
            if (o[3].optionType.equals("Sign", ignoreCase = true)) {
                binding.option4.setIRBImage(
                    resources.getIdentifier(o[3].optionImageUrl, "drawable", requireActivity().packageName))
            } else {
                binding.option4.setIRBText(o[3].option)
            }
        } else binding.option4.visibility = View.GONE

        // Default option backgrounds
        binding.option1.setIRBBackgroundDrawable(resources.getDrawable(R.drawable.draw_back_rb_unchecked))
        // Backgrounds are reset on every resume, before the answered-state replay below, so the
        // replayed colours are drawn on top of the reset.
        binding.option2.setIRBBackgroundDrawable(resources.getDrawable(R.drawable.draw_back_rb_unchecked))
        binding.option3.setIRBBackgroundDrawable(resources.getDrawable(R.drawable.draw_back_rb_unchecked))
        binding.option4.setIRBBackgroundDrawable(resources.getDrawable(R.drawable.draw_back_rb_unchecked))

        // Option icons for the current UI mode
        applyUiModeIcons()

        // Correct answer button id
        when (q.correctAnswerNo) {
            // Maps the 1-based answer number to a button, e.g. correctAnswerNo 3 gives option3's
            // id.
            1 -> correctButtonId = binding.option1.id
            2 -> correctButtonId = binding.option2.id
            3 -> correctButtonId = binding.option3.id
            4 -> correctButtonId = binding.option4.id
        }

        // Question image for sign and reference question types
        if (q.questionType == "Sign" || q.questionType == "S_Description" || q.questionType == "NS_Reference" || q.questionType == "NS_Ref_Read") {
            // Only these four question types show the sign image; every other type hides it.
            binding.questionSignIcon.visibility = View.VISIBLE
            binding.questionSignIcon.setImageResource(
                requireActivity().resources.getIdentifier(q.questionImageUrl, "drawable", requireActivity().packageName))
        } else {
            binding.questionSignIcon.visibility = View.GONE
        }

        // If an option was already chosen, lock UI and show results
        if (q.myAnsButtonId != 0) {
            // The question was answered earlier, for example before paging away. Options are
            // locked and the result is redrawn with notifyActivity false, so the host is not told
            // again and the device does not vibrate a second time.
            binding.optionsLayout.isEnabled = false
            for (i in 0 until binding.optionsLayout.childCount) {
                binding.optionsLayout.getChildAt(i).isClickable = false
            }
            binding.option1.setOnIRBClickListener(null)
            binding.option2.setOnIRBClickListener(null)
            binding.option3.setOnIRBClickListener(null)
            binding.option4.setOnIRBClickListener(null)
            when (q.myAnsButtonId) {
                R.id.irbOption1 -> highlightAnswer(binding.option1, false)
                R.id.irbOption2 -> highlightAnswer(binding.option2, false)
                R.id.irbOption3 -> highlightAnswer(binding.option3, false)
                R.id.irbOption4 -> highlightAnswer(binding.option4, false)
            }
        }

        // Bookmark highlight state
        binding.bookmarkIcon.setImageResource(
            if (q.isBookmarked) R.drawable.ic_bookmark_highlighted else R.drawable.ic_bookmark_default
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached once per view; onResume and onOptionClicked later clear the
        // option listeners once an answer exists.
        setListeners()
    }

    private fun setListeners() {
        binding.bookmarkIcon.setOnClickListener(this)

        binding.option1.setOnIRBClickListener(optionClickListener)
        binding.option2.setOnIRBClickListener(optionClickListener)
        binding.option3.setOnIRBClickListener(optionClickListener)
        binding.option4.setOnIRBClickListener(optionClickListener)
        // Check-change listeners are cleared so that only clicks drive grading.
        binding.option1.setOnIRBCheckChangeListener(null)
        binding.option2.setOnIRBCheckChangeListener(null)
        binding.option3.setOnIRBCheckChangeListener(null)
        binding.option4.setOnIRBCheckChangeListener(null)
    }
    /**
     * Initialised at construction, so it is non-null by the time onViewCreated passes it to the
     * buttons.
     */
    private var optionClickListener = ImageRadioButton.OnIRBClickListener { irb -> onOptionClicked(irb) }
    private fun onOptionClicked(irb: ImageRadioButton) {
        val q = question ?: return
        // Recording the choice on the shared Question is what lets onResume replay the result
        // later.
        q.myAnsButtonId = irb.id

        // Locking before highlighting stops a second tap from being graded again.
        binding.optionsLayout.isEnabled = false
        for (i in 0 until binding.optionsLayout.childCount) {
            binding.optionsLayout.getChildAt(i).isClickable = false
        }
        binding.option1.setOnIRBClickListener(null)
        binding.option2.setOnIRBClickListener(null)
        binding.option3.setOnIRBClickListener(null)
        binding.option4.setOnIRBClickListener(null)

        // Passes true because this is a fresh answer: the host is notified and a wrong answer
        // vibrates.
        highlightAnswer(irb, true)
    }

    /**
     * Resolves the app's UI mode preference to option icons. "auto" follows the system night flag,
     * with day meaning off and night meaning on; "on" selects the selected icon set and "off" the
     * unselected set. Any other value, an undefined system night mode or a host that is not a
     * PracticeActivity leaves the icons unchanged.
     */
    private fun applyUiModeIcons() {
        val act = activity
        if (act is PracticeActivity) {
            var uiMode = act.preferences.appUiMode
            if (uiMode == resources.getString(R.string.auto)) {
                // Follow the system night mode: day maps to "off", night to "on"
                when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_NO -> uiMode = getString(R.string.off)
                    Configuration.UI_MODE_NIGHT_YES -> uiMode = getString(R.string.on)
                }
            }
            if (uiMode == getString(R.string.on)) {
                (binding.option1).setIRBCompoundDrawables(R.drawable.ic_opt1_selected, 0, 0, 0)
                (binding.option2).setIRBCompoundDrawables(R.drawable.ic_opt2_selected, 0, 0, 0)
                (binding.option3).setIRBCompoundDrawables(R.drawable.ic_opt3_selected, 0, 0, 0)
                (binding.option4).setIRBCompoundDrawables(R.drawable.ic_opt4_selected, 0, 0, 0)
            } else if (uiMode == getString(R.string.off)) {
                (binding.option1).setIRBCompoundDrawables(R.drawable.ic_opt1_unselected, 0, 0, 0)
                (binding.option2).setIRBCompoundDrawables(R.drawable.ic_opt2_unselected, 0, 0, 0)
                (binding.option3).setIRBCompoundDrawables(R.drawable.ic_opt3_unselected, 0, 0, 0)
                (binding.option4).setIRBCompoundDrawables(R.drawable.ic_opt4_unselected, 0, 0, 0)
            }
        }
    }

    private fun highlightAnswer(irb: ImageRadioButton, notifyActivity: Boolean) {
        // Compares the tapped button's view id with the id computed in onResume, so onResume must
        // run first.
        if (irb.id == correctButtonId) {
            // Correct
            if (notifyActivity) {
                listener?.onAnswerChecked(true)
            }

            irb.setIRBBackgroundColor(resources.getColor(R.color.right_ans_background_color))
            irb.setIRBTextColor(requireActivity().resources.getColor(android.R.color.white))

            when (irb.id) {
                R.id.irbOption1 -> irb.setIRBCompoundDrawables(R.drawable.ic_opt1_selected, 0, 0, 0)
                R.id.irbOption2 -> irb.setIRBCompoundDrawables(R.drawable.ic_opt2_selected, 0, 0, 0)
                R.id.irbOption3 -> irb.setIRBCompoundDrawables(R.drawable.ic_opt3_selected, 0, 0, 0)
                R.id.irbOption4 -> irb.setIRBCompoundDrawables(R.drawable.ic_opt4_selected, 0, 0, 0)
            }
        } else {
            // Wrong
            if (notifyActivity) {
                listener?.onAnswerChecked(false)
                // Wrong answers also trigger a 300-unit vibration through AppUtils, but only for
                // fresh answers.
                AppUtils.vibrate(requireActivity(), 300)
            }

            // The tapped button gets the wrong-answer colour, but its icon still switches to the
            // selected variant.
            irb.setIRBBackgroundColor(resources.getColor(R.color.wrong_ans_background_color))
            irb.setIRBTextColor(requireActivity().resources.getColor(android.R.color.white))

            when (irb.id) {
                R.id.irbOption1 -> irb.setIRBCompoundDrawables(R.drawable.ic_opt1_selected, 0, 0, 0)
                R.id.irbOption2 -> irb.setIRBCompoundDrawables(R.drawable.ic_opt2_selected, 0, 0, 0)
                R.id.irbOption3 -> irb.setIRBCompoundDrawables(R.drawable.ic_opt3_selected, 0, 0, 0)
                R.id.irbOption4 -> irb.setIRBCompoundDrawables(R.drawable.ic_opt4_selected, 0, 0, 0)
            }

            // A wrong answer also marks the correct option so the user sees it. This matches
            // correctButtonId, which comes from binding.optionN.id, against R.id.irbOptionN.
            when (correctButtonId) {
                R.id.irbOption1 -> {
                    binding.option1.setIRBBackgroundColor(resources.getColor(R.color.right_ans_background_color))
                    binding.option1.setIRBCompoundDrawables(R.drawable.ic_opt1_selected, 0, 0, 0)
                    binding.option1.setIRBTextColor(requireActivity().resources.getColor(android.R.color.white))
                }
                R.id.irbOption2 -> {
                    binding.option2.setIRBBackgroundColor(resources.getColor(R.color.right_ans_background_color))
                    binding.option2.setIRBCompoundDrawables(R.drawable.ic_opt2_selected, 0, 0, 0)
                    binding.option2.setIRBTextColor(requireActivity().resources.getColor(android.R.color.white))
                }
                R.id.irbOption3 -> {
                    binding.option3.setIRBBackgroundColor(resources.getColor(R.color.right_ans_background_color))
                    binding.option3.setIRBCompoundDrawables(R.drawable.ic_opt3_selected, 0, 0, 0)
                    binding.option3.setIRBTextColor(requireActivity().resources.getColor(android.R.color.white))
                }
                R.id.irbOption4 -> {
                    binding.option4.setIRBBackgroundColor(resources.getColor(R.color.right_ans_background_color))
                    binding.option4.setIRBCompoundDrawables(R.drawable.ic_opt4_selected, 0, 0, 0)
                    binding.option4.setIRBTextColor(requireActivity().resources.getColor(android.R.color.white))
                }
            }
        }
    }

    // Clears drawables and child views recursively to release memory
    private fun releaseViews(v: View) {
        try {
            // Detaching the background callback stops the drawable from keeping a reference back
            // to the view.
            if (v.background != null) v.background.callback = null
            if (v is ImageView) {
                // Clears the image by resource id, by drawable and by bitmap so that no image
                // reference remains.
                v.setImageResource(0)
                v.setImageDrawable(null)
                v.setImageBitmap(null)
            } else if (v is ViewGroup) {
                (0 until v.childCount).forEach { releaseViews(v.getChildAt(it)) }
                // AdapterView throws UnsupportedOperationException from removeAllViews, so it
                // keeps its children.
                if (v !is AdapterView<*>) v.removeAllViews()
            }
        } catch (e: Exception) {
            // Each recursive call has its own try, so a failure in one child is printed and its
            // siblings are still released.
            e.printStackTrace()
        }
    }

    override fun onClick(v: View) {
        // Reacts only to the view whose id is ivBookmark; other ids are ignored.
        if (v.id == R.id.ivBookmark) {
            // The host receives the flipped state for this position.
            if (listener != null) listener!!.onBookmarkToggled(position, !question!!.isBookmarked)
            // The icon is redrawn from the Question after the callback, so it changes only if the
            // host updated the shared Question's isBookmarked.
            binding.bookmarkIcon.setImageResource(if (question!!.isBookmarked) R.drawable.ic_bookmark_highlighted else R.drawable.ic_bookmark_default)
        }
    }

    companion object {
        /**
         * Use this rather than the bare constructor so that onCreate and onResume find the
         * position under "keyPosition".
         */
        fun newInstance(position: Int): PracticeFragment = PracticeFragment().apply {
            arguments = Bundle().apply { putInt("keyPosition", position) }
        }
    }
}
