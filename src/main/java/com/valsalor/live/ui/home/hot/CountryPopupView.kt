/*
 * Shows a partial-shadow popup listing the areas from Configs.areaMoreList, each row with its name
 * and flag. All rows share one click listener. Each bound row stores its Area as the view tag, and
 * a click dismisses the popup and then passes that Area to onItemClickedListener. When the list is
 * empty no adapter is set, so the list stays blank. The close icon only dismisses.
 */
package com.valsalor.live.ui.home.hot

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.valsalor.live.R
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.utils.PrettyUtils
import com.valsalor.live.data.Area
import com.valsalor.live.data.Configs
import com.valsalor.live.databinding.CustomPopupCountryBinding
import com.valsalor.live.databinding.ItemCountryMoreBinding

class CountryPopupView(private val viewContext: Context) : PartShadowPopupView(viewContext) {
    var onItemClickedListener: ((Area) -> Unit)? = null

    /**
     * The tag is read at click time, so a recycled row reports the Area it was last bound to.
     */
    private val itemClicked = OnClickListener {
        dismiss()
        onItemClickedListener?.invoke(it.tag as Area)
    }

    override fun onCreate() {
        super.onCreate()
        val binding = CustomPopupCountryBinding.bind(attachPopupContainer)

        if (Configs.areaMoreList.isNotEmpty()) {
            binding.rvCountry.adapter = CountryAdapter(viewContext, Configs.areaMoreList, itemClicked)
        }
        binding.ivClose.setOnClickListener { dismiss() }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.custom_popup_country
    }


    /**
     * Adapter over a fixed list, where every holder gets the same shared click listener.
     */
    class CountryAdapter(
            context: Context,
            val areas: List<Area>,
            val itemClick: OnClickListener
    ) : RecyclerView.Adapter<CountryViewHolder>() {
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
            val itemView = inflater.inflate(R.layout.item_country_more, parent, false)
            return CountryViewHolder(itemView, itemClick)
        }

        override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
            holder.bindData(areas[position])
        }

        override fun getItemCount(): Int {
            return areas.size
        }
    }


    class CountryViewHolder(
            val item: View,
            val itemClick: OnClickListener
    ) : RecyclerView.ViewHolder(item) {
        val binding: ItemCountryMoreBinding = ItemCountryMoreBinding.bind(itemView)


        var area: Area? = null

        init {
            binding.root.setOnClickListener(itemClick)
        }

        fun bindData(area: Area) {
            this.area = area
            // The popup's click listener reads this tag, not the area field.
            item.tag = area

            binding.tvCountry.text = area.name
            // The flag drawable is looked up by the area's code and sized to 33 dp.
            binding.ivCountry.setImageDrawable(PrettyUtils.getFlags(item.context, area.code, 33.dp))
        }
    }
}
