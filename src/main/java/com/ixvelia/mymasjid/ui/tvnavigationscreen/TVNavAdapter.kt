/*
 * Shows a fixed set of navigation entries for a TV screen and turns a click on each one into
 * navigation. The host activity builds the ListModel list and passes it in. onCreateViewHolder
 * inflates the data-bound item layout, and onBindViewHolder hands each entry, with the adapter's
 * context, to ViewHolder.bind. What an entry does depends on its adapter position. Position 1
 * shows a message count badge, position 0 opens masjid selection only when online, and class-less
 * entries at positions 3 and 4 open web pages. The context must be an Activity, because click
 * handling casts it.
 */
package com.ixvelia.mymasjid.ui.tvnavigationscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.ItemTvNavBinding
import com.ixvelia.mymasjid.helpers.utils.Utils
import com.ixvelia.mymasjid.repositories.database.DataBaseRepository
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.core.utils.canHandleIntent
import com.ixvelia.mymasjid.ui.masjidselectionscreen.masjidselection.MasjidSelectionActivity

class TVNavAdapter(
    val context: Context,
    private val listItems: ArrayList<ListModel>
) :
    RecyclerView.Adapter<TVNavAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemTvNavBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Fills the item views and badge, then attaches a click listener that branches on whether
         * the entry carries an activity class and on its position.
         */
        fun bind(context: Context, listModel: ListModel) {
            binding.listItem = listModel
            binding.imageView.setImageResource(listModel.resId)
            // Applies the binding at once instead of on the next frame, so a recycled holder does
            // not briefly show the previous entry's title.
            binding.executePendingBindings()
            // The badge is tied to position 1, not to the entry itself. Reordering the host's list
            // changes which entry shows the count.
            if (adapterPosition == 1) {
                // Reads the selected masjid id from shared preferences and queries the database
                // synchronously on every bind of this position.
                val activeMessageCountFromDB: Int =
                    getActiveMessageCountFromDB(
                        SharedPrefRepository(
                            binding.root.context
                        ).selectedMasjidId
                    )
                if (activeMessageCountFromDB > 0) {
                    binding.tvMessageCount.visibility = View.VISIBLE
                    binding.tvMessageCount.text = activeMessageCountFromDB.toString()
                } else {
                    // Hidden explicitly because holders are recycled: without this, a badge set
                    // for an earlier bind would stay visible.
                    binding.tvMessageCount.visibility = View.GONE
                }
            } else {
                binding.tvMessageCount.visibility = View.GONE
            }
            // adapterPosition is read when the click happens, not when the item was bound.
            binding.clList.setOnClickListener {
                if (listModel.intentClass != null) {
                    // Throws ClassCastException if the adapter was built with a non-Activity
                    // context.
                    val activity = context as Activity
                    // At position 0 the entry's own class is used only as a non-null marker. This
                    // branch always starts MasjidSelectionActivity with the nav flag and request
                    // code 11.
                    if (adapterPosition == 0) {
                        if (Utils.isConnectingToInternet(context)) {
                            activity.startActivityForResult(
                                Intent(
                                    context,
                                    MasjidSelectionActivity::class.java
                                ).putExtra("isSelectingFromNav", true),
                                11
                            )
                            activity.finish()
                        } else {
                            Utils.showErrorToast(
                                context,
                                R.string.internet_connection_is_required
                            )
                        }
                    } else {
                        // Every other entry with a class starts that class and closes the
                        // navigation screen.
                        activity.startActivity(
                            Intent(
                                context,
                                listModel.intentClass
                            )
                        )
                        activity.finish()
                    }
                } else {
                    // Class-less entries are dispatched by position. Any position other than 3 or
                    // 4 does nothing on click.
                    when (adapterPosition) {
                        // Register mosque item
                        3 -> {
                            if (Utils.isConnectingToInternet(context)) {
                                val intentGoToWeb = Intent(
                                    Intent.ACTION_VIEW, Uri.parse(
                                        "https://masjid-app.example/register-your-masjid/"
                                    )
                                )
                                // The browser is started only when canHandleIntent returns true.
                                // Otherwise the click has no visible effect and shows no toast.
                                if (context.canHandleIntent(intentGoToWeb)) context.startActivity(
                                    intentGoToWeb
                                )
                            } else {
                                Utils.showErrorToast(
                                    context,
                                    R.string.internet_connection_is_required
                                )
                            }
                        }
                        // Privacy policy item
                        4 -> {
                            if (Utils.isConnectingToInternet(context)) {
                                val intentPrivacy = Intent(
                                    Intent.ACTION_VIEW, Uri.parse(
                                        "https://masjid-app.example/privacy/"
                                    )
                                )
                                if (context.canHandleIntent(intentPrivacy)) context.startActivity(
                                    intentPrivacy
                                )
                            } else {
                                Utils.showErrorToast(
                                    context,
                                    R.string.internet_connection_is_required
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemTvNavBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_tv_nav,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(context, listItems[position])
    }

    /**
     * Looks up the favourite mosques other than the given one, then passes both to the
     * repository's count query. Both calls run on the calling thread, which for binding is the
     * main thread.
     */
    fun getActiveMessageCountFromDB(masjidId: String): Int {
        val allFavoriteMosques =
            DataBaseRepository.allFavoriteMosquesExceptActive(
                masjidId
            )
        return DataBaseRepository.getMessageCount(
            masjidId,
            allFavoriteMosques
        )
    }

    /**
     * A null intentClass means the adapter handles the click by position instead of launching an
     * activity.
     */
    data class ListModel(val title: String, val resId: Int, val intentClass: Class<out Activity?>?)
}
