/*
 * Shows a dialog that asks for a question number between 1 and maxQuestion. Building the dialog
 * also displays it, because the constructor ends with show(). A text watcher turns the positive
 * button on only while the input holds text, and it restores the default hint when the input is
 * cleared. The keyboard's Done action runs the same check as the positive button. A valid number
 * dismisses the dialog and then goes to the listener; an out-of-range number clears the input and
 * shows a red warning hint.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;

import com.symetra.rtoexam.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import ui.binding.LayoutDialogGotoBinding;

public final class QuestionNumberDialog extends Dialog {
    /**
     * This is the inclusive upper bound of the accepted range; the lower bound is always 1.
     */
    private final int maxQuestion;

    public interface QuestionNumberListener {
        void onQuestionSelected(int questionNumber);
        void onCancel();
    }

    public QuestionNumberDialog(Context context, int maxQuestion, QuestionNumberListener callback) {
        super(context, R.style.CustomDialogTheme);
        Intrinsics.checkNotNullParameter(context, "context");
        this.maxQuestion = maxQuestion;

        LayoutDialogGotoBinding binding = LayoutDialogGotoBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        setContentView(binding.getRoot());

        binding.pageNumberInput.addTextChangedListener(new QuestionNumberWatcher(binding, context));
        // Done calls performClick on the positive button, so typed input and tapped input go
        // through one validation path.
        binding.pageNumberInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.positiveButton.performClick();
                return true;
            }
            return false;
        });

        binding.positiveButton.setOnClickListener(v -> {
            // Input that is empty after StringsKt.trim is ignored, and the dialog stays open.
            if (!Intrinsics.areEqual(StringsKt.trim(String.valueOf(binding.pageNumberInput.getText())).toString(), "")) {
                // Integer.parseInt throws NumberFormatException for text it cannot read as an int,
                // such as a value above 2147483647; such text is treated as out of range.
                int number;
                try {
                    number = Integer.parseInt(StringsKt.trim(String.valueOf(binding.pageNumberInput.getText())).toString());
                } catch (NumberFormatException e) {
                    number = 0;
                }
                // With maxQuestion = 15, an entry of 15 is accepted, while 0 or 16 takes the else
                // branch.
                if (1 <= number && number <= this.maxQuestion) {
                    // The dialog is dismissed before the listener runs, so the listener sees it
                    // already closed.
                    dismiss();
                    if (callback != null) callback.onQuestionSelected(number);
                } else {
                    // setText("") fires onTextChanged with empty text right away, which sets the
                    // default hint and disables the button. The two lines after it must come
                    // second so the warning hint and red colour replace those defaults.
                    binding.pageNumberInput.setText("");
                    binding.pageNumberInput.setHint(R.string.invalid_question_number);
                    binding.pageNumberInput.setHintTextColor(ContextCompat.getColor(context, R.color.appColorRed));
                }
            }
        });
        binding.negativeButton.setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.onCancel();
        });

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        // Asks for the soft keyboard to be visible when the window opens, so the user can type at
        // once.
        if (window != null) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        show();
    }

    private final class QuestionNumberWatcher implements TextWatcher {
        final LayoutDialogGotoBinding binding;
        final Context context;

        QuestionNumberWatcher(LayoutDialogGotoBinding binding, Context context) {
            this.binding = binding;
            this.context = context;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Intrinsics.checkNotNullParameter(s, "s");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Intrinsics.checkNotNullParameter(s, "s");
            // Any text at all enables the button, so range checking is left to the click handler.
            if (s.length() > 0) {
                binding.positiveButton.setEnabled(true);
            } else {
                // Empty input brings back the normal prompt and hint colour, which also clears a
                // warning left by an invalid entry.
                binding.pageNumberInput.setHint(R.string.enter_question_number);
                binding.pageNumberInput.setHintTextColor(ContextCompat.getColor(context, R.color.appColorHint));
                binding.positiveButton.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            Intrinsics.checkNotNullParameter(s, "s");
        }
    }
}
