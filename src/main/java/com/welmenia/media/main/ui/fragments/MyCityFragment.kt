/*
 * Shows a city map and a horizontal list of switchable tenants for the city that contains the
 * current tenant. create packs the city list into the arguments. init styles the panel and sets up
 * the list and its adapter. lazyInit reads the arguments, picks the map image by area code, and
 * fills the adapter with the current tenant first. lazyInit uses mAdapter, so init must have run
 * before it.
 */
package com.welmenia.media.main.ui.fragments

import android.graphics.Rect
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.base64Encode
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainFragmentMyCityBinding
import com.welmenia.media.main.model.CityModel
import com.welmenia.media.main.model.SwitchCity
import com.welmenia.media.main.ui.adapter.SwitchTenantAdapter
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground

class MyCityFragment : BaseLazyFragment(R.layout.main_fragment_my_city) {

    companion object {
        private const val KEY_DATA = "key_data"
        fun create(data: ArrayList<CityModel>): MyCityFragment {
            val fragment = MyCityFragment()
            fragment.arguments = bundleOf(KEY_DATA to data)
            return fragment
        }
    }

    private val binding: MainFragmentMyCityBinding by MyCityBindingDelegate(this)
    private var citys: List<CityModel>? = null
    private lateinit var mAdapter: SwitchTenantAdapter

    override fun lazyInit() {
        citys = arguments?.getParcelableArrayList(KEY_DATA)
        var switchCityList: List<SwitchCity>? = null
        // Fallback area code, used when no city holds the current tenant or the matching city has
        // no areaCode.
        var switchCity: String = "510100"
        // Find the city that contains the current tenant; its area code selects the map
        run {
            citys?.forEach { city ->
                switchCityList = city.switchTenantList
                // Codes are base64-encoded before comparison with GlobalConfig.curTenant; the ==
                // true check treats a null tenant list as no match.
                if (switchCityList?.any { it.code.base64Encode() == GlobalConfig.curTenant } == true) {
                    switchCity = city.areaCode ?: "510100"
                    // Leaving the run block here skips the reset below, so switchCityList keeps
                    // the matching city's list; with no match it ends null and no list is shown.
                    return@run
                }
            }
            switchCityList = null
        }
        binding.ivCityMap.loadImage("http://privacy.citymedia.example/map/cityMap_$switchCity.png")
        binding.ivCityMap.setZoomable(false)
        // Current tenant is listed first
        (switchCityList?.sortedWith { a, b ->
            when {
                // Moves the current tenant to the front while the others keep their order, e.g.
                // [A, B, cur] becomes [cur, A, B].
                a.code.base64Encode() == GlobalConfig.curTenant -> -1
                b.code.base64Encode() == GlobalConfig.curTenant -> 1
                else -> 0
            }
        } as? MutableList<SwitchCity>)?.let {
            mAdapter.setNewInstance(it)
            // The county panel slides up by 129 dp over 400 ms, only when there is a list to show.
            binding.rlCountyList.animate().translationY((-129f).dp2px().toFloat()).setDuration(400L)
        }
    }

    override fun init() {
        binding.rlCountyList.drawableBackground(toColorInt(R.color.white), cornersRadius = CornersRadius(0f, 0f, 12f, 12f))
        binding.rec.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Each item except the first gets a 10 dp left gap, so the row has no leading
                // offset.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = 10f.dp2px().toInt()
                }
            }
        })
        binding.rec.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mAdapter = SwitchTenantAdapter(viewLifecycleOwner)
        binding.rec.adapter = mAdapter
    }
}
