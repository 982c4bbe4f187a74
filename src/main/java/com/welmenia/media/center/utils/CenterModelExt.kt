/*
 * Maps server-provided personal-center entries, keyed by code, onto the main screen. Entries
 * control visibility and labels, and are filtered and ordered into the entry-button list.
 */
package com.welmenia.media.center.utils

import android.view.View
import com.welmenia.media.center.databinding.CenterFragmentMainBinding
import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.utils.UserSaved

fun Pair<CenterFragmentMainBinding,List<PersonalCenterModel>>.setItemVisible(code:String){
    val (binding,data) = this
    // A missing code gives a null model, which hides the view and clears its text, except in the
    // PF14 branch.
    val model = data.firstOrNull { it.code == code }
    // Codes not listed here leave the binding untouched.
    when(code){
        "PF01"->{
            binding.tvAppointment.visibility = if(model?.isEnable==true) View.VISIBLE else View.GONE
            binding.tvAppointment.text = model?.introName
        }
        "PF02"->{
            binding.tvFavorites.visibility = if(model?.isEnable==true) View.VISIBLE else View.GONE
            binding.tvFavorites.text = model?.introName
        }
        "PF03"->{
            binding.tvComment.visibility = if(model?.isEnable==true) View.VISIBLE else View.GONE
            binding.tvComment.text = model?.introName
        }
        "PF04"->{
            binding.tvHistory.visibility = if(model?.isEnable==true) View.VISIBLE else View.GONE
            binding.tvHistory.text = model?.introName
        }
        "PF13"->{
            binding.btnIntegral.visibility = if(model?.isEnable==true) View.VISIBLE else View.GONE
            binding.btnIntegral.text = model?.introName
        }
        "PF14"->{
            // Unlike the other branches, a missing model or null isEnable leaves this icon
            // visible.
            binding.ivInform.visibility = if(model?.isEnable?:true) View.VISIBLE else View.GONE
        }
        "PF15"->{
            binding.btnEarnIntegral.visibility = if(model?.isEnable==true) View.VISIBLE else View.GONE
            binding.btnEarnIntegral.text = model?.introName
        }
        "PF16"->{
            binding.ivSign.visibility = if(model?.isEnable==true) View.VISIBLE else View.GONE
        }
        "PF17"->{
            // Shown only when the entry is enabled and the user is logged in.
            binding.tvCurrentIntegral.visibility = if(model?.isEnable==true && UserSaved.isLogin) View.VISIBLE else View.GONE
        }
    }
}

fun List<PersonalCenterModel>.getItemByCode(code:String): PersonalCenterModel? {
    return this.firstOrNull {
        it.code == code
    }
}
fun List<PersonalCenterModel>.getNameByCode(code:String): String? {
    return this.getItemByCode(code)?.introName
}
/**
 * 入口按钮显示
 */
fun List<PersonalCenterModel>.getDisplayListEntry():List<PersonalCenterModel>{
    val newList = arrayListOf<PersonalCenterModel>()
    forEach {
        if(it.code =="PF05" && it.isEnable
            ||it.code =="PF06" && it.isEnable
            ||it.code =="PF08" && it.isEnable
            ||it.code =="PF09" && it.isEnable
            ||it.code =="PF10" && it.isEnable
            ||it.code =="PF11" && it.isEnable
            ||it.code =="PF12" && it.isEnable){
            newList.add(it)
        }
    }
    // Sorts by the number after the "PF" prefix, with PF12 forced to 0 so it comes first. For
    // example, PF08, PF12 and PF05 become PF12, PF05, PF08.
    return newList.sortedWith { o1, o2 ->
        compareValues(if (o1.code =="PF12") 0 else o1.code.substring(2).toInt(), if (o2.code =="PF12") 0 else o2.code.substring(2).toInt())
    }
}
