/*
 * Inflates the member-rights dialog binding from a given LayoutInflater, exposed as a single
 * stateless function object that can be reused for every inflation.
 */
package com.welmenia.media.center.ui.fragment

import android.view.LayoutInflater

import com.welmenia.media.center.databinding.CenterDialogMemberRightsBinding

private object MemberRightsInflater : (LayoutInflater) -> CenterDialogMemberRightsBinding {
    override fun invoke(layoutInflater: LayoutInflater): CenterDialogMemberRightsBinding {
        return CenterDialogMemberRightsBinding.inflate(layoutInflater)
    }
}
