/*
 * Shows each certificate string as the text of its row; a null item leaves the row's text empty.
 */
package com.welmenia.media.center.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.center.databinding.CenterCertificateItemBinding

class CertificateAdapter : BaseBindingAdapter4<String, CenterCertificateItemBinding>() {
    override fun onBindViewHolder(
        binding: CenterCertificateItemBinding, position: Int, item: String?
    ) {
        binding.tvContent.text = item
    }
}
