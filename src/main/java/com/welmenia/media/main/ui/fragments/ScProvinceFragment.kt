/*
 * Shows a province map and, when a city is chosen, slides up a horizontal list of that city's
 * tenants with the current tenant first. The city list comes in through the arguments set by
 * create, and lazyInit reads it back to preselect the city that holds the current tenant. init
 * wires the map listeners, the zoom buttons and the list adapter. showCounty relies on mAdapter,
 * which init assigns, and showCounty and dismissCounty move the same two views over 400 ms.
 */
package com.welmenia.media.main.ui.fragments

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.welmenia.mapview.view.MapView
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.base64Encode
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainFragmentScProvinceBinding
import com.welmenia.media.main.model.CityModel
import com.welmenia.media.main.model.SwitchCity
import com.welmenia.media.main.ui.adapter.SwitchTenantAdapter
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground

class ScProvinceFragment : BaseLazyFragment(R.layout.main_fragment_sc_province) {
    /**
     * The binding is looked up from the fragment's view, so it can only be read while that view
     * exists.
     */
    private val binding: MainFragmentScProvinceBinding by ScProvinceBindingDelegate(this)

    private var citys: List<CityModel>? = null
    private lateinit var mAdapter: SwitchTenantAdapter

    override fun lazyInit() {
        citys = arguments?.getParcelableArrayList(KEY_DATA)

        // Takes the first city with a tenant whose base64-encoded code equals
        // GlobalConfig.curTenant, and falls back to "成都" when nothing matches or no arguments were
        // given.
        val cur = citys?.firstOrNull {
            it.switchTenantList?.any { tenant ->tenant.code.base64Encode() == GlobalConfig.curTenant } == true
        }?.label ?: "成都"

        showCounty(cur)
        binding.map.setDefaultSelectedCity(cur)
    }

    override fun init() {
        binding.map.apply {
            scaleMin = 1
            scaleMax = 4
            onCityClickListener = object : MapView.OnCityClickListener {
                override fun onSelected(name: String?) {
                    showCounty(name ?: "成都")
                }

                override fun onCanceled() {
                    dismissCounty()
                }
            }
            onMapScaleListener = {
                binding.tvMapScale.text = "${it}X"
            }
        }
        binding.apply {
            ivReset.onClick {
                binding.tvMapScale.text = "1.3X"
                binding.map.resetMap()
            }
            ivEnlargeMap.onClick {
                binding.map.enlargeScale()
            }
            ivNarrowMap.onClick {
                binding.map.narrowScale()
            }
        }
        binding.rlCountyList.drawableBackground(R.color.white.toColorInt(), cornersRadius = CornersRadius(0f, 0f, 12f,12f))

        binding.rec.addItemDecoration(ProvinceItemDecoration())
        binding.rec.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL, false)
        mAdapter = SwitchTenantAdapter(viewLifecycleOwner)
        binding.rec.adapter = mAdapter
    }

    private fun showCounty(selectedCityName: String) {
        // A city matches when its label contains the given name, and only the first match is used.
        val city = citys?.filter {
            it.label?.contains(selectedCityName) == true
        }
        // An unmatched name or a city without tenants hides the panel instead of showing an empty
        // list.
        if (city.isNullOrEmpty() || city[0].switchTenantList.isNullOrEmpty()) {
            return dismissCounty()
        }

        // The current tenant is listed first
        mAdapter.setNewInstance(city[0].switchTenantList?.sortedWith { t1, t2 ->
            when {
                // sortedWith is stable, so the tenants other than the current one keep their
                // original order.
                t1.code.base64Encode() == GlobalConfig.curTenant -> -1
                t2.code.base64Encode() == GlobalConfig.curTenant -> 1
                else -> 0
            }
        } as MutableList<SwitchCity>)
        // The panel and the handle rise 129 dp together; dismissCounty returns both to 0.
        binding.rlCountyList.animate().translationY((-129f).dp2px()).setDuration(400)
        binding.llHandle.animate().translationY((-129f).dp2px()).setDuration(400)
    }

    private fun dismissCounty() {
        binding.rlCountyList.animate().translationY(0f).setDuration(400)
        binding.llHandle.animate().translationY(0f).setDuration(400)
    }

    companion object {
        private const val KEY_DATA = "key_data"

        /**
         * The list is stored under KEY_DATA, which lazyInit reads back.
         */
        fun create(list: ArrayList<CityModel>): ScProvinceFragment {
            return ScProvinceFragment().apply {
                arguments = bundleOf(KEY_DATA to list)
            }
        }
    }
}
