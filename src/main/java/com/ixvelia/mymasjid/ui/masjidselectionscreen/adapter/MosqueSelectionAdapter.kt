/*
 * Shows a country, city or masjid list from one response object, and the runtime type of that
 * object decides which list is read and how its rows look. The row at the last index of the
 * response's model list becomes a register prompt, drawn by RegisterMasjidViewHolder. Every other
 * row uses ViewHolder, which reads its data straight from the response by position. The search
 * methods rebuild the response's own list in place from the full copies kept in the original*
 * fields, then refresh the whole list. Row clicks go to the listener.
 */
package com.ixvelia.mymasjid.ui.masjidselectionscreen.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.LayoutRegisterMasjidBinding
import com.ixvelia.mymasjid.databinding.ListitemMasjidSelectionNewBinding
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.models.CityModel
import com.ixvelia.mymasjid.models.CountriesModel
import com.ixvelia.mymasjid.models.MasjidSelectionModel
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import java.util.Locale

/**
 * Only CountriesModel, CityModel and MasjidSelectionModel responses are handled; any other type
 * yields zero items.
 */
class MosqueSelectionAdapter(private val context: Context, private val response: Any, private val listener: RVMosqueSelectionClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Full, unfiltered copies of the response list, used as the source for search filtering; at
     * most the one matching the response type is filled.
     */
    private var originalCountries = arrayListOf<CountriesModel.Model>()
    private var originalCities = arrayListOf<CityModel.Model>()
    private var originalMasajids = arrayListOf<MasjidSelectionModel.Model>()

    private val sharedPrefRepository: SharedPrefRepository

    init {
        // A null model list leaves the copy empty; the search methods then refill it on their
        // first call.
        if (response is CountriesModel && response.model != null) {
            originalCountries.addAll(response.model)
        }

        if (response is CityModel && response.model != null) {
            originalCities.addAll(response.model)
        }

        if (response is MasjidSelectionModel && response.model != null) {
            originalMasajids.addAll(response.model)
        }

        sharedPrefRepository = SharedPrefRepository(context)
    }

    /**
     * Nested rather than inner, so it gets the context as an argument instead of reading the
     * adapter's fields.
     */
    class RegisterMasjidViewHolder(val binding: LayoutRegisterMasjidBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(response: Any, context: Context) {

            if (response is MasjidSelectionModel) {
                // The same template string is reused for all three list kinds, with the masjid,
                // city or country word filled in.
                binding.tvRegisterTitle.text = String.format(Locale.getDefault(), context.getString(R.string.didn_t_find_your_country_on_the_list, context.getString(R.string.masjid)))

            } else if (response is CityModel) {

                binding.tvRegisterTitle.text = String.format(Locale.getDefault(), context.getString(R.string.didn_t_find_your_country_on_the_list, context.getString(R.string.city)))

            } else if (response is CountriesModel) {

                binding.tvRegisterTitle.text = String.format(Locale.getDefault(), context.getString(R.string.didn_t_find_your_country_on_the_list, context.getString(R.string.country)))

            }

            // The connection is checked before the browser intent is started; a failure to start
            // it, such as no app handling ACTION_VIEW, is caught and only printed.
            binding.btnRegister.setOnClickListener {
                if (Utils.isConnectingToInternet(context)) {
                    try {
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://mosque-registry.example/register/"))
                        context.startActivity(i)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else Utils.showErrorToast(context, R.string.internet_connection_is_required)
            }

        }
    }

    /**
     * Inner, so it can reach the adapter's context, listener and shared preference repository.
     */
    inner class ViewHolder(val binding: ListitemMasjidSelectionNewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(data: Any, position: Int) {

            // Rows are recycled across positions, so each branch resets the views it changes
            // rather than trusting what a previous bind left.
            if (data is MasjidSelectionModel) {
                binding.ivMasjidLogo.visibility = View.VISIBLE
                binding.tvPlaceAddress.visibility = View.VISIBLE
            } else {
                binding.ivMasjidLogo.visibility = View.GONE
                binding.tvPlaceAddress.visibility = View.GONE
            }

            if (data is CountriesModel) {
                binding.tvPlaceName.gravity = Gravity.CENTER
                binding.ivMasjidLogo.visibility = View.GONE
                binding.tvPlaceAddress.visibility = View.GONE
                binding.clMessageCount.visibility = View.GONE
                binding.llMasjidInfo.setPadding(0, 0, 0, 0)
                binding.tvPlaceName.setPadding(0,0,0,0)

                val country = data.model[position].name
                binding.tvPlaceName.text = country
            }

            if (data is CityModel) {
                binding.ivMasjidLogo.visibility = View.GONE
                binding.tvPlaceAddress.visibility = View.GONE
                binding.clMessageCount.visibility = View.GONE
                binding.tvPlaceName.gravity = Gravity.CENTER

                val city = data.model[position].name
                binding.tvPlaceName.text = city
            }

            if (data is MasjidSelectionModel) {

                // The badge appears only for a positive count: 3 shows "3", while 0 hides the
                // badge.
                if (data.model[position].messageCount > 0) {
                    binding.clMessageCount.visibility = View.VISIBLE
                    binding.tvMessageCount.text = data.model[position].messageCount.toString()
                } else {
                    binding.clMessageCount.visibility = View.GONE
                }
                binding.ivMasjidLogo.visibility = View.VISIBLE
                binding.tvPlaceAddress.visibility = View.VISIBLE

                binding.tvPlaceName.gravity = Gravity.START

                // setPadding takes pixels, so this 16 is not scaled by screen density.
                binding.llMasjidInfo.setPadding(16, 0, 0, 0)
                binding.tvPlaceName.setPadding(0,0,0,0)

                val masjidName = data.model[position].name
                val guidID = data.model[position].guidId
                val masjidAddress = data.model[position].address
                val masjidImage = data.model[position].image

                binding.tvPlaceName.text = masjidName

                // Highlight the currently selected masjid
                val selectedMasjidId = sharedPrefRepository.selectedMasjidId
                // The card colour is changed only when a selected id is stored. An id match that
                // ignores case gets one colour, and every other masjid row gets the other.
                if (!selectedMasjidId.equals("", true)) {
                    if (selectedMasjidId.equals(guidID, true)) {
                        binding.cvMasjidSelection.setCardBackgroundColor(Color.parseColor("#AA959595"))
                    } else {
                        binding.cvMasjidSelection.setCardBackgroundColor(Color.parseColor("#424242"))
                    }
                }

                // The logo URL is the stored server URL with the model's image path appended
                // directly.
                val imageUrl = SharedPrefRepository(context).serverURL + masjidImage
                Glide.with(context).load(imageUrl).placeholder(R.drawable.ic_cloud_download_black_24dp).error(R.drawable.broken_image).dontAnimate().into(binding.ivMasjidLogo)
                binding.tvPlaceAddress.text = masjidAddress

            }

            // The listener receives the whole response object, not the single row model, so it
            // must index the list with position itself.
            binding.llMasjidSelection.setOnClickListener { listener.onItemClicked(binding, position, data) }

            // Applies the binding changes now rather than on the next frame, so a recycled row
            // doesn't briefly show stale content.
            binding.executePendingBindings()
        }
    }

    companion object {
        const val NORMAL_CELL = 0
        const val REGISTER_CELL = 1
    }

    // The last item of each list is shown as the register prompt
    override fun getItemViewType(position: Int): Int {
        // With a list of size 5, position 4 returns REGISTER_CELL. For an empty list, size minus 1
        // is -1, so no position matches.
        if (response is CountriesModel) {
            return if (position == response.model.size - 1) REGISTER_CELL else NORMAL_CELL
        } else if (response is CityModel) {
            return if (position == response.model.size - 1) REGISTER_CELL else NORMAL_CELL
        } else if (response is MasjidSelectionModel) {
            return if (position == response.model.size - 1) REGISTER_CELL else NORMAL_CELL
        }
        // For other response types the default view type is 0, which equals NORMAL_CELL.
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Any view type other than NORMAL_CELL gets the register layout.
        if (viewType == NORMAL_CELL) {
            val binding = DataBindingUtil.inflate<ListitemMasjidSelectionNewBinding>(LayoutInflater.from(parent.context), R.layout.listitem_masjid_selection_new, parent, false)
            holder = ViewHolder(binding)

        } else {
            val binding = DataBindingUtil.inflate<LayoutRegisterMasjidBinding>(LayoutInflater.from(parent.context), R.layout.layout_register_masjid, parent, false)
            holder = RegisterMasjidViewHolder(binding)
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is recomputed here, and the holder's class is checked as well, so a
        // mismatched holder is left unbound.
        if (getItemViewType(position) == NORMAL_CELL) {
            if (holder is ViewHolder) {
                holder.onBind(response, position)
            }
        } else {
            if (holder is RegisterMasjidViewHolder) {
                holder.onBind(response, context)
            }
        }
    }

    override fun getItemCount(): Int {
        // The count is the size of whichever model list the response carries; this list includes
        // its trailing register row.
        val originalItemList = (response as? CountriesModel)?.model ?: (response as? CityModel)?.model
        return originalItemList?.size ?: (response as? MasjidSelectionModel)?.model?.size ?: 0
    }

    /**
     * The response list itself is cleared and refilled, because getItemCount, getItemViewType and
     * the view holders all read response.model.
     */
    fun doCitySearch(query: String) {
        if (response is CityModel) {
            // If nothing was copied at construction, the copy is taken from the current list
            // before that list is cleared.
            if (originalCities.isEmpty()) {
                originalCities.addAll(response.model)
            }

            response.model.clear()

            if (query.isEmpty()) {
                response.model.addAll(originalCities)
            } else {
                // A case-insensitive substring match on name: "la" over Lahore, Lagos and Paris
                // keeps Lahore and Lagos.
                response.model.addAll(originalCities.filter { it.name.contains(query, true) })
            }

            // A blank model is appended so the last position is again the register row: two
            // matches give three items, and the third is the prompt.
            response.model.add(CityModel.Model())

            notifyDataSetChanged()
        }
    }

    /**
     * A null query is treated like an empty one and restores the full list.
     */
    fun doMasjidSearch(query: String?) {
        if (response is MasjidSelectionModel) {
            if (originalMasajids.isEmpty()) {
                originalMasajids.addAll(response.model)
            }

            response.model.clear()

            if (!query.isNullOrEmpty()) {
                response.model.addAll(originalMasajids.filter { it.name.contains(query, true) })
            } else {
                response.model.addAll(originalMasajids)
            }

            // As in doCitySearch, this trailing blank entry is the row that getItemViewType turns
            // into the register prompt.
            response.model.add(MasjidSelectionModel.Model())

            notifyDataSetChanged()
        }
    }
}
