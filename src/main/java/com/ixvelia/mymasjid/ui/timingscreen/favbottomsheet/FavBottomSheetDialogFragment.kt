/*
 * newInstance hands the sheet its presenter and dismiss callback. onCreateView observes the
 * presenter's favourites and then asks it to fetch them, so each result rebuilds the list. A tap
 * stores the masjid, sets the update flag and dismisses the sheet. The dismiss then runs the
 * callback, which sees the flag already set. Manage favourites also dismisses the sheet first and
 * then asks the presenter to navigate.
 */
package com.ixvelia.mymasjid.ui.timingscreen.favbottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.FragmentFavBottomSheetDialogBinding
import com.ixvelia.mymasjid.databinding.ItemBottomSheetDialogBinding
import com.ixvelia.mymasjid.models.MasjidModel
import com.ixvelia.mymasjid.repositories.local.AppElements
import com.ixvelia.mymasjid.ui.masjidselectionscreen.selectMasjid
import com.ixvelia.mymasjid.ui.timingscreen.MainActivityPresenter

/**
 * Lists the favourite mosques; tapping one makes it the selected masjid. onDismiss runs whenever
 * the sheet closes, so the timing screen can reload when AppElements.selectedMasjidUpdated is set.
 */
class FavBottomSheetDialogFragment : BottomSheetDialogFragment() {
    // Set again by MainActivity when the system restores the sheet, as a restored fragment has neither.
    var presenter: MainActivityPresenter? = null
    /**
     * A no-op by default, so a sheet built without newInstance can still close.
     */
    var onSheetDismissed: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFavBottomSheetDialogBinding.inflate(inflater, container, false)
        // With a null presenter nothing is observed or fetched. viewLifecycleOwner stops updates
        // once the view is destroyed, and each emission swaps in a new adapter, with a null list
        // shown as empty.
        presenter?.listItemFav?.observe(viewLifecycleOwner) { list ->
            binding.tvEmptyList.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.rvFavMosqueBottomSheet.adapter = FavMosqueAdapter(list.orEmpty()) { selectMasjid(it) }
        }
        binding.btnManageFavorites.setOnClickListener {
            dismiss()
            // Dismissing here also fires onSheetDismissed before the navigation starts.
            presenter?.onNavigationItemClick(R.id.llFavoriteMasjid)
        }
        presenter?.fetchAllFavoriteMosques()
        return binding.root
    }

    private fun selectMasjid(masjid: MasjidModel) {
        requireContext().selectMasjid(masjid)
        // Set before dismiss, because dismiss leads to onDismiss and the callback that reads this
        // flag.
        AppElements.selectedMasjidUpdated = true
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onSheetDismissed()
    }

    private class FavMosqueAdapter(
        private val mosques: List<MasjidModel>,
        private val onClick: (MasjidModel) -> Unit
    ) : RecyclerView.Adapter<FavMosqueAdapter.ViewHolder>() {
        class ViewHolder(val binding: ItemBottomSheetDialogBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ItemBottomSheetDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = mosques.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.textViewMasjidName.text = mosques[position].name
            // Reading position at bind time is enough, because each adapter's list never changes;
            // a new list brings a new adapter.
            holder.binding.root.setOnClickListener { onClick(mosques[position]) }
        }
    }

    companion object {
        /**
         * Both values are kept only on the instance, not in arguments.
         */
        fun newInstance(presenter: MainActivityPresenter?, onDismiss: () -> Unit) =
            FavBottomSheetDialogFragment().apply {
                this.presenter = presenter
                this.onSheetDismissed = onDismiss
            }
    }
}
