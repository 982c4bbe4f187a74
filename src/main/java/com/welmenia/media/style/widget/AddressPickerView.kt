/*
 * Three-level province, city and district picker. Picks are stored in selected, indexed by level,
 * and level is the level the list currently shows. Tapping a row calls onPick, which trims deeper
 * picks, adds the new one and either moves down a level or reports the three names. Tabs let the
 * user go back to any level already reached.
 */
package com.welmenia.media.style.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.theme.SkinTheme

/**
 * 省/市/区三级地址选择：顶部三个页签显示已选，列表显示当前级别的地区，选到区后回调。
 * 地区数据来自 assets/address.json：[{"name":"省","children":[{"name":"市","children":[{"name":"区"}]}]}]
 */
open class AddressPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnAddressPickerSureListener {
        fun onSureClick(province: String, city: String, district: String)
    }

    /**
     * A region whose children are null or empty is a leaf.
     */
    class Region(val name: String = "", val children: List<Region>? = null)

    /**
     * Loaded on the first showLevel call in init. A missing or malformed file leaves the list
     * empty.
     */
    private val regions: List<Region> by lazy {
        runCatching {
            context.assets.open("address.json").bufferedReader().use {
                Gson().fromJson<List<Region>>(it, object : TypeToken<List<Region>>() {}.type)
            }
        }.getOrNull().orEmpty()
    }

    private val tabs = List(3) { index ->
        TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 14f
            val pad = 12f.dp2px().toInt()
            setPadding(pad, pad, pad, pad)
            // Only reached levels open. After a province is picked, selected has size 1, so tabs 0
            // and 1 respond but tab 2 does not. This click handler reads selected, which is
            // declared below; that works because clicks happen only after construction.
            setOnClickListener { if (index <= selected.size) showLevel(index) }
        }
    }
    /**
     * Picks in order: province, city, district.
     */
    private val selected = mutableListOf<Region>()
    private var level = 0
    private var listener: OnAddressPickerSureListener? = null
    private val adapter = RegionAdapter()

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        addView(LinearLayout(context).apply {
            orientation = HORIZONTAL
            tabs.forEach { addView(it, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
        })
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AddressPickerView.adapter
        }, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300f.dp2px().toInt()))
        // Must come after the adapter and tabs are set up, because it fills both.
        showLevel(0)
    }

    fun setOnAddressPickerSure(listener: OnAddressPickerSureListener) {
        this.listener = listener
    }

    /**
     * Level 0 lists all provinces; any other level lists the children of the pick one level up, or
     * nothing.
     */
    private fun itemsOf(level: Int): List<Region> =
        if (level == 0) regions else selected.getOrNull(level - 1)?.children.orEmpty()

    private fun showLevel(level: Int) {
        this.level = level
        tabs.forEachIndexed { i, tab ->
            tab.text = selected.getOrNull(i)?.name ?: if (i == level) "请选择" else ""
            tab.setTextColor(if (i == level) SkinTheme.colorPrimary() else Color.DKGRAY)
        }
        adapter.items = itemsOf(level)
    }

    private fun onPick(region: Region) {
        // Picking again at a higher level drops the deeper picks. Choosing a new province clears
        // the city and the district.
        while (selected.size > level) selected.removeAt(selected.size - 1)
        selected.add(region)
        // Moves down while below district and the region has children. A city without children
        // ends the pick, and district is then reported as "".
        if (level < 2 && !region.children.isNullOrEmpty()) {
            showLevel(level + 1)
        } else {
            // Stays on this level but redraws, so the tab and row show the new pick.
            showLevel(level)
            listener?.onSureClick(
                selected.getOrNull(0)?.name.orEmpty(),
                selected.getOrNull(1)?.name.orEmpty(),
                selected.getOrNull(2)?.name.orEmpty()
            )
        }
    }

    /**
     * Inner class, so rows can read selected and level.
     */
    private inner class RegionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<Region> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val textView = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 44f.dp2px().toInt())
                gravity = Gravity.CENTER_VERTICAL
                setPadding(16f.dp2px().toInt(), 0, 0, 0)
                textSize = 15f
            }
            return object : RecyclerView.ViewHolder(textView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val region = items[position]
            (holder.itemView as TextView).apply {
                text = region.name
                // Identity comparison highlights the exact region object that is picked at the
                // shown level.
                setTextColor(if (selected.getOrNull(level) === region) SkinTheme.colorPrimary() else Color.BLACK)
                setOnClickListener { onPick(region) }
            }
        }

        override fun getItemCount() = items.size
    }
}
