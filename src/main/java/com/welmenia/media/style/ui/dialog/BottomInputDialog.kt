/*
 * Shows a bottom-sheet text input for posting a comment, a reply or plain text, then sends or
 * hands back what was typed. The public entry points all go through build, which inflates the
 * sheet, applies the light or dark colours, limits the length and keeps the submit button disabled
 * until at least three characters are typed. On submit, build passes the raw text and the
 * AI-assistant toggle to a callback and closes the sheet. The comment and reply paths run that
 * callback inside withLogin, check the input and post a CommentParamModel through
 * DefaultRepository.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultRepository
import com.welmenia.media.style.common.ThemeStyle
import com.welmenia.media.style.databinding.DialogBottomCommentLayoutBinding
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.setUserCommentProtocol
import com.welmenia.media.style.model.CommentParamModel
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.UserSaved

object BottomInputDialog {

    @JvmStatic
    fun commentStyleLight(
        context: Context,
        contentId: String?,
        sourceName: String,
        type: Int,
        showAIAssistant: Boolean = false,
        action: () -> Unit,
    ) {
        // No style is passed, so comment falls back to its ThemeStyle.LIGHT default.
        comment(context, contentId, sourceName, type, showAIAssistant=showAIAssistant,action = action)
    }

    @JvmStatic
    fun commentStyleDark(
        context: Context,
        contentId: String?,
        sourceName: String,
        type: Int,
        showAIAssistant: Boolean = false,
        action: () -> Unit,
    ) {
        // Here the style is passed by position as DARK; action goes last by position after the
        // named showAIAssistant.
        comment(context, contentId, sourceName, type, ThemeStyle.DARK,showAIAssistant=showAIAssistant, action)
    }

    @JvmStatic
    private fun comment(
        context: Context,
        contentId: String?,
        sourceName: String,
        contentType: Int,
        style: ThemeStyle = ThemeStyle.LIGHT,
        showAIAssistant: Boolean = false,
        action: () -> Unit,
    ) {
        build(context, style, showAIAssistant = showAIAssistant) { input, isAIContent ->
            withLogin(context) {
                // A blank input and a null or blank contentId both end in the same empty-comment
                // toast, so nothing is posted in either case.
                if (input.isBlank().not() && !contentId.isNullOrBlank()) {
                    val model = CommentParamModel(
                        input,
                        contentId,
                        sourceName,
                        contentType,
                        UserSaved.userId,
                        if(isAIContent) 1 else 0
                    )
                    // On success only the caller's action runs; on failure the message given to
                    // the error lambda is shown as a long toast.
                    DefaultRepository.addCommentOrReply(context, model, contentType, {
                        action()
                    }) {
                        Toast.makeText(context, it, Toast.LENGTH_LONG).show()
                    }
                } else {
                    toast(toText(R.string.txt_canot_empty_comment))
                }
            }
        }
    }

    @JvmStatic
    fun reply(
        context: Context,
        contentId: String?,
        sourceName: String,
        contentType: Int,
        topId: String?,
        parentId: String?,
        feedbackUserId: String?,
        showAIAssistant: Boolean = false,
        action: () -> Unit,
    ) {
        // Replies always use the light style, because build's default is never overridden here.
        build(context, showAIAssistant = showAIAssistant) { input, isAIContent ->
            withLogin(context) {
                if (input.isBlank().not() && !contentId.isNullOrBlank()) {
                    val model = CommentParamModel(
                        input,
                        contentId,
                        sourceName,
                        contentType,
                        UserSaved.userId,
                        topId,
                        parentId,
                        feedbackUserId,
                        if(isAIContent) 1 else 0
                    )
                    DefaultRepository.addCommentOrReply(context, model, contentType, {
                        action()
                    }) { Toast.makeText(context, it, Toast.LENGTH_LONG).show() }
                } else {
                    toast(toText(R.string.txt_canot_empty_reply))
                }
            }
        }
    }

    @JvmStatic
    fun show(context: Context, maxLength: Int = 200, action: (String) -> Unit) {
        // The AI flag is ignored here, and showAIAssistant keeps its false default, so the
        // assistant group stays hidden.
        build(context, maxLength = maxLength) { input,_ ->
            withLogin(context) {
                if (input.isNotBlank()) {
                    action.invoke(input)
                } else {
                    toast(toText(R.string.txt_cannot_empty_content))
                }
            }
        }
    }

    /**
     * Every sheet is built from scratch, so the toggle, counter and button state never carry over
     * from one showing to the next.
     */
    private fun build(
        context: Context,
        style: ThemeStyle = ThemeStyle.LIGHT,
        maxLength: Int = 200,
        showAIAssistant: Boolean = false,
        action: (String, Boolean) -> Unit,
    ) {
        // The keyboard opens on show, dragging is off, and the view is destroyed on dismiss, which
        // is why the state starts fresh each time.
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .isViewMode(false)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(object : BottomPopupView(context) {
                override fun getImplLayoutId() = R.layout.dialog_bottom_comment_layout

                override fun onCreate() {
                    // A local captured by the toggle and submit lambdas; it holds the AI-assistant
                    // choice for this one sheet.
                    var aiChecked = false
                    val binding = DialogBottomCommentLayoutBinding.bind(popupImplView)
                    // Only the dark branch sets a hint colour; the light branch keeps the hint
                    // colour from the layout.
                    when (style) {
                        ThemeStyle.LIGHT -> {
                            binding.rootView.background = R.color.white.toColorDrawable()
                            binding.inputRoot.background = R.drawable.rect_comment_input_light_bg.toDrawable()
                            binding.input.setTextColor(R.color.black.toColorInt())
                            binding.textLength.setTextColor(R.color.app_main_text_color_90.toColorInt())
                        }

                        ThemeStyle.DARK -> {
                            binding.rootView.background = R.color.dark.toColorDrawable()
                            binding.inputRoot.background = R.drawable.rect_comment_input_dark_bg.toDrawable()
                            binding.input.setTextColor(R.color.white.toColorInt())
                            binding.input.setHintTextColor(R.color.lightGray.toColorInt())
                            binding.textLength.setTextColor(R.color.darkGray.toColorInt())
                        }
                    }
                    binding.input.requestFocus()
                    // Assigning filters replaces any filters from the layout, so the only limit
                    // left is maxLength characters, which is 200 by default.
                    binding.input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

                    // The button starts greyed and disabled, and the counter starts at 0, to match
                    // the empty field.
                    binding.btnCommit.setTextColor(R.color.text_trans_40.toColorInt())

                    setClickEnable(binding.btnCommit, false)
                    binding.textLength.text = "0/${maxLength}"
                    var contentLength = 0
                    binding.input.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            text: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {
                        }

                        override fun onTextChanged(
                            text: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int,
                        ) {
                        }

                        // The counter and the button follow each edit: typing "abc" shows 3/200
                        // and enables submit, and deleting back to "ab" disables it again.
                        override fun afterTextChanged(s: Editable?) {
                            contentLength = s?.length ?: 0
                            binding.textLength.text = "$contentLength/${maxLength}"
                            // Three spaces pass this length check, but the callers still reject
                            // them as blank.
                            setClickEnable(binding.btnCommit, contentLength >= 3)
                        }
                    })

                    // The untrimmed text is sent together with the current toggle, and the sheet
                    // is dismissed right after the callback returns.
                    binding.btnCommit.throttleClick {
                        action.invoke(binding.input.text.toString(), aiChecked)
                        dismiss()
                    }

                    // The toggle and its description are built even when hidden; only their
                    // visibility depends on showAIAssistant.
                    binding.groupAiAssistant.visibility = if(showAIAssistant.not()) GONE else VISIBLE
                    binding.tvAiAssistant.setAIBtn(aiChecked)
                    // Each tap flips the flag and recolours the label, so two taps bring it back
                    // to off.
                    binding.tvAiAssistant.throttleClick {
                        aiChecked = !aiChecked
                        binding.tvAiAssistant.setAIBtn(aiChecked)
                    }
                    binding.tvAiDesc.drawableBackground(R.color.color_F5F5F5.toColorInt(), cornersRadius = CornersRadius(2f))
                    // The nickname comes from the loaded configuration and is empty when configs
                    // or aiBotUser is null; the highlight colour applies only to that segment.
                    binding.tvAiDesc.text = SpanUtils().append(toText(R.string.txt_ai_bot_desc_1))
                        .append("@${Configuration.instance.mConfigs?.aiBotUser?.nickName ?: ""}")
                        .setForegroundColor(R.color.app_def_second_color.toColorInt())
                        .append(toText(R.string.txt_ai_bot_desc_2))
                        .create()
                    binding.tvRule.setUserCommentProtocol()
                }
            })
            .show()
    }

    /**
     * Sets a fixed label and chooses the highlight colour when checked, or the normal text colour
     * when not.
     */
    private fun TextView.setAIBtn(checked: Boolean){
        setText("@AI助手")
        setTextColor((if(checked) R.color.app_def_second_color else R.color.app_main_text_color_90).toColorInt())
    }

    /**
     * The look, isEnabled and isClickable are always switched together, so a greyed button is also
     * a disabled one.
     */
    private fun setClickEnable(targetView: AppCompatTextView, enable: Boolean) {
        if (enable) {
            // Enabled state uses an 8% alpha background with 4f corners and the skin's primary
            // colour for the text.
            targetView.drawableBackground(alpha=0.08f, cornersRadius = CornersRadius(4f))
            targetView.setTextColor(SkinTheme.colorPrimary())
        } else {
            targetView.drawableBackground(color=R.color.color_D3D3D3.toColorInt(), cornersRadius = CornersRadius(4f))
            targetView.setTextColor(R.color.text_trans_40.toColorInt())
        }
        targetView.isEnabled = enable
        targetView.isClickable = enable
    }
}
