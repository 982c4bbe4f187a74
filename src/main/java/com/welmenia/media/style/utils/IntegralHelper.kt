/*
 * Turns the numeric task rule types of a points-for-tasks feature into icons, intro texts, titles,
 * rule descriptions, record titles and navigation, and styles the progress bars and labels that
 * show those tasks. Every function switches on the same integer codes, so a new rule type needs a
 * branch in each function that should handle it. The view styling is written as extension
 * functions, and each has a plain wrapper with its own JVM name so Java callers can pass the view
 * as an argument.
 */
package com.welmenia.media.style.utils

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.Configuration
import com.welmenia.media.provider.center.startCenterInvitationCode
import com.welmenia.media.provider.main.startMain
import com.welmenia.media.provider.mall.startSignIn
import com.welmenia.media.style.R
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.model.EarnIntegralModel
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.ResourcesCompat

object IntegralHelper
{
    // Keyed by rule type. Codes 8–11 have no entry, so a lookup for them returns null.
    val taskIconMap  = mapOf(
            1 to R.mipmap.icon_mall_register,
            2 to R.mipmap.icon_mall_message,
            3 to R.mipmap.icon_mall_share,
            4 to R.mipmap.icon_mall_code,
            5 to R.mipmap.icon_mall_user_add,
            6 to R.mipmap.icon_mall_like,
            7 to R.mipmap.icon_mall_read,

            12 to R.mipmap.icon_mall_inquire,
        13 to R.mipmap.icon_mall_event,
        14 to R.mipmap.icon_mall_post,
    )
    // Holds intro texts only for types 2, 3, 4, 6 and 7. The strings are resolved once, when the
    // object is first initialized, and are not re-read afterwards.
    val taskIntroMap  = mapOf(
      2 to toText(R.string.mall_to_comment) ,
       3 to toText(R.string.mall_to_share),
        4 to toText(R.string.mall_to_trans),
       6 to toText(R.string.mall_to_dianzan) ,
      7 to toText(R.string.mall_to_read) )

    // A null item falls through to the else branch and yields null. Type 13 swaps the first
    // case-sensitive match of a fixed literal in the name for localized text. Type 14 uses the
    // localized posting title and falls back to the name only when that title is empty.
    fun getTaskTitle(item: EarnIntegralModel?) : String ?{
        return when(item?.ruleType){
           13 -> item!!.name.replaceFirst("爆料", toText(R.string.txt_report_text),false)
            14 -> {
                val postTitle = toText(R.string.txt_posting_string)
                if (postTitle.isNotEmpty()) postTitle.toString() else item!!.name
            }
            else -> {
                item?.name
            }
        }
    }
     fun getRuleText(context: Context,item: EarnIntegralModel?): CharSequence {
        // integralCount is parsed leniently: a null or non-numeric value becomes 0, so the text
        // shows "+0" rather than failing.
        val everyNumber = item?.integralCount?.toLongOrNull() ?:0L
        val everyHightest = item?.upperBound?.toLong() ?: 0L
        // For capped types the second figure is points per action times upperBound. For example,
        // integralCount "5" and upperBound 3 give "+5" and then "+15". Types without a branch, and
        // a null item, return an empty string.
        return  when(item?.ruleType){
          1 ->{
              val builder = SpanUtils().append(toText(R.string.mall_daily_sign))
                  .append("+$everyNumber").append(toText(R.string.mall_score))

              // item is known to be non-null here because its ruleType matched 1. The bonus clause
              // is added when either the sign-in days or the increment points are positive.
              if (item.signDays>0||item.incrementPoint>0){
                  builder.append(", ")
                 builder.append(context.getString(R.string.txt_increment_score,item.signDays.toString(),item.incrementPoint.toString()))
              }else{
                  builder.append("")
              }
              builder.create()
          }
            2 ->{
                SpanUtils().append(toText(R.string.mall_comments)).append("+$everyNumber")
                    .append(toText(R.string.mall_scores_higest))
                    .append("+${everyNumber*everyHightest}").append(toText(R.string.mall_score)).create()
                  }
            3 ->{
                SpanUtils().append(toText(R.string.mall_trans_content)).append("+$everyNumber")
                    .append(toText(R.string.mall_scores_higest))
                    .append("+${everyNumber*everyHightest}").append(toText(R.string.mall_score)).create()
            }
            4 ->{
                SpanUtils().append(toText(R.string.mall_share_success)).append("+$everyNumber")
                    .append(toText(R.string.mall_scores_higest))
                    .append("+${everyNumber*everyHightest}").append(toText(R.string.mall_score)).create()
            }
            // The new-user rule is one-off, so it shows only the per-action points and no daily
            // cap.
            5 ->{
                SpanUtils().append(toText(R.string.mall_new_user)).append("+$everyNumber")
                    .append(toText(R.string.mall_score)).create()
            }
            6 ->{
                SpanUtils().append(toText(R.string.mall_daily_dianzan)).append("+$everyNumber")
                    .append(toText(R.string.mall_scores_higest))
                    .append("+${everyNumber*everyHightest}").append(toText(R.string.mall_score)).create()
            }
            7 ->{
                val span =  SpanUtils().append(toText(R.string.mall_daily_read_news)).append("+$everyNumber")
                    .append(toText(R.string.mall_scores_higest))
                    .append("+${everyNumber*everyHightest}").append(toText(R.string.mall_score))
                // The stay-time clause comes from global configuration, not from the item, and is
                // appended only when that value is positive.
                if (Configuration.getInstance().stayTime > 0){
                    span.append(", ")
                    span.append(context.getString(R.string.mall_stay_time,Configuration.getInstance().stayTime.toString()))
                }else{
                    span.append("")
                }
               span.create()
            }
            12 ->{
                SpanUtils().append(toText(R.string.mall_daily_publish_apply)).append("+$everyNumber")
                    .append(toText(R.string.mall_scores_higest))
                    .append("+${everyNumber*everyHightest}").append(toText(R.string.mall_score)).create()
            }
            13 ->{
                // Unlike the other branches, this label is built by joining two localized strings.
                // The type 14 branch below takes its label from ResourcesCompat.
                SpanUtils().append(toText(R.string.everyday)).append(toText(R.string.mall_report)+toText(R.string.txt_report_text)).append("+$everyNumber")
                    .append(toText(R.string.mall_scores_higest))
                    .append("+${everyNumber*everyHightest}").append(toText(R.string.mall_score)).create()
            }
            14 ->{
                SpanUtils().append(toText(R.string.everyday)).append(ResourcesCompat.publishMallPostString()).append("+$everyNumber")
                    .append(toText(R.string.mall_scores_higest))
                    .append("+${everyNumber*everyHightest}").append(toText(R.string.mall_score)).create()
            }
            else ->{
                ""
            }
        }

         }

    // Covers record types 1–15 and 17. Types 8–11, 15 and 17 appear only in records, not in the
    // task list. Type 16 and any unknown code give an empty string.
    fun getIntegralRecordTitle(type: Int) = when(type){
        1 ->{ toText(R.string.mall_sign_in)}
        2 ->{ toText(R.string.mall_release_comment)}
        3 ->{ toText(R.string.mall_share)}
        4 ->{ toText(R.string.mall_code_share)}
        5 ->{ toText(R.string.mall_new_user_register)}
        6 ->{ toText(R.string.mall_dianzan)}
        7 ->{ toText(R.string.mall_read_news)}
        8 ->{ toText(R.string.mall_exchange_goods)}
        9 ->{ toText(R.string.mall_register)}
        10 ->{ toText(R.string.mall_exchange_cancel)}
        11 ->{ toText(R.string.mall_participate)}
        12 ->{ toText(R.string.mall_apply)}
        13 ->{ ResourcesCompat.myAdviceString()}
        14 ->{ ResourcesCompat.mallPostString()}
        15 ->{ toText(R.string.mall_third_part)}
        17 ->{ toText(R.string.mall_clent_stay_time)}
        else ->{""}
    }

    // Only types 1, 2, 3, 4, 6 and 7 navigate, and only while the task is not completed. Types 2,
    // 3, 6 and 7 all open the main screen. A null type, 5 or any other code does nothing.
    fun doTasks(type: Int?, completed: Boolean){
        when(type){
            1 ->{
                // 签到
                if (!completed){ startSignIn()}
            }
            4 ->{
                // 邀请码
                if (!completed){ startCenterInvitationCode()}
            }
            2,3, 6,7 ->{
                // 评论 阅读 点赞 立即转发
                if (!completed){ startMain()}
            }
        }
    }

    // The bar becomes a two-layer drawable: a grey rounded track, then the theme-colored fill
    // wrapped in a horizontal ClipDrawable anchored at the start. ProgressBar sets the clip level,
    // so only the finished fraction of the fill shows. alpha fades only the fill color.
    fun ProgressBar.setTaskProgressUI(alpha: Float = 1f) {
            val backGroundDrawable= DrawableCreator.Builder().setCornersRadius(dp2px(2f)
            ).setSolidColor(toColorInt(R.color.color_D0D0D0)).build()

        val progress = DrawableCreator.Builder().setCornersRadius(dp2px(2f)).setSolidColor(applyAlpha(SkinTheme.colorPrimary(),alpha)).build()



            progressDrawable = LayerDrawable(arrayOf(
               backGroundDrawable, ClipDrawable(progress, Gravity.START,
                ClipDrawable.HORIZONTAL)))
    }
    // max is set before progress because ProgressBar clamps progress to the current max. Setting
    // the value first could cut it down to a smaller, older max.
    fun ProgressBar.updateTaskProgress(value:Int,maxValue:Int) {
        max = maxValue
        progress = value
    }

    // The extension and the wrapper would compile to the same JVM signature (receiver first, then
    // parameters). The distinct JvmName avoids that clash.
    @JvmName("setTaskProgressUIOf") fun setTaskProgressUI(bar: ProgressBar, alpha: Float = 1f) = bar.setTaskProgressUI(alpha)
    @JvmName("updateTaskProgressOf") fun updateTaskProgress(bar: ProgressBar, value: Int, maxValue: Int) = bar.updateTaskProgress(value, maxValue)
    @JvmName("setTaskIntroViewBackgroundOf") fun setTaskIntroViewBackground(view: AppCompatTextView, completed: Boolean) = view.setTaskIntroViewBackground(completed)
    @JvmName("setStayTimeScaleBackgroundOf") fun setStayTimeScaleBackground(view: TextView, isFinished: Boolean) = view.setStayTimeScaleBackground(isFinished)

    // Only the 0.5 stroke changes with state: grey when completed, theme primary otherwise. The
    // fill stays opaque white.
    fun AppCompatTextView.setTaskIntroViewBackground(completed: Boolean) {
        val backGroundColor = if (completed) toColorInt(R.color.color_D3D3D3) else  SkinTheme.colorPrimary()
        drawableBackground(color = 0xFFFFFFFF.toInt(),strokeWidth = 0.5f, strokeColor = backGroundColor)
    }

    // Both states use 12dp corners. Finished uses a faint 0.08-alpha background with
    // primary-colored text. Unfinished uses a light grey fill with the 60 text color.
    fun TextView.setStayTimeScaleBackground(isFinished: Boolean) {
        if (isFinished){
            drawableBackground(
                alpha = 0.08f,
                cornersRadius = CornersRadius(dp2px(12f)))
            setTextColor(SkinTheme.colorPrimary())
        }else{
            drawableBackground(
                color = toColorInt(R.color.color_F0F0F0),
                cornersRadius =  CornersRadius(dp2px(12f)))
            setTextColor(toColorInt(R.color.app_main_text_color_60))
        }
    }
}
