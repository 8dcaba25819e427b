/*
 * Shows one row per sound, with a radio button and, for bundled sounds, a play/pause icon.
 * soundList and soundValues are read at the same index, so they must have the same length and
 * order. Selecting a row either stores the bundled sound or asks the presenter to pick a file.
 * Either way, only that row is then marked selected. Play/pause keeps at most one row playing.
 */
package com.ixvelia.mymasjid.helpers.utils

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.ixvelia.mymasjid.databinding.ItemSoundSelectionBinding
import com.ixvelia.mymasjid.helpers.MediaPlaybackHelper
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.settingscreen.PreferenceActivityPresenter

/**
 * The rows of the sound selection dialog. soundValues holds, row by row, the bundled sound's asset
 * name without ".mp3"; a value with no such asset is the row that picks a sound file from the
 * device, whose result comes back under intentRequest. Choosing a bundled sound stores it under
 * both preference keys and shows its name as the preference's summary.
 */
class SoundSelectionAdapter(
    private val soundList: ArrayList<SoundSelection>,
    private val soundValues: Array<String>,
    private val prefVariableName: String,
    private val prefVariableUri: String,
    private val sharedPrefRepository: SharedPrefRepository,
    private val presenter: PreferenceActivityPresenter?,
    private val preference: Preference,
    private val isPopupEnabled: Boolean,
    private val intentRequest: Int,
    private val soundSelectionDialogError: DialogUtils.SoundSelectionDialogError?,
    private val mainDialogListener: DialogUtils.MainDialogListener
) : RecyclerView.Adapter<SoundSelectionAdapter.ViewHolder>() {

    /**
     * The click handlers change isSelected and isPlaying in place, and each refresh redraws them.
     */
    data class SoundSelection(val name: String, var isSelected: Boolean, var isPlaying: Boolean)

    class ViewHolder(val binding: ItemSoundSelectionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSoundSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = soundList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = soundList[position]
        holder.binding.listItem = item
        holder.binding.executePendingBindings()
        // Lists the assets on each bind; rows without a bundled sound hide their play button.
        val bundled = StringUtils.isSoundInDefaultSounds(soundValues[position])
        // INVISIBLE, not GONE, keeps the icon's space in the row.
        holder.binding.ivPlayPause.visibility = if (bundled) View.VISIBLE else View.INVISIBLE
        holder.binding.ivPlayPause.isSelected = item.isPlaying
        // The position is read at click time, not bind time, so a recycled holder acts on the row
        // it now shows.
        holder.binding.radioButton.setOnClickListener { onSoundSelected(holder.bindingAdapterPosition) }
        holder.binding.ivPlayPause.setOnClickListener { onPlayPauseClicked(holder.bindingAdapterPosition) }
    }

    private fun onSoundSelected(position: Int) {
        val value = soundValues[position]
        if (StringUtils.isSoundInDefaultSounds(value)) {
            // A value v is stored as "v.mp3" under both the name key and the URI key.
            sharedPrefRepository.setString(prefVariableName, "$value.mp3")
            sharedPrefRepository.setString(prefVariableUri, "$value.mp3")
            preference.summary = soundList[position].name
        } else {
            // With no presenter nothing is picked, yet the row is still marked selected below.
            presenter?.pickSoundFile(intentRequest)
        }
        // Exactly one row, this one, stays selected.
        soundList.forEachIndexed { index, sound -> sound.isSelected = index == position }
        notifyDataSetChanged()
        mainDialogListener.onChangeButtonText()
    }

    private fun onPlayPauseClicked(position: Int) {
        // Read before every row is reset, so tapping the playing row only stops it, while tapping
        // another row switches playback to that row.
        val wasPlaying = soundList[position].isPlaying
        MediaPlaybackHelper.stopMediaPlayback()
        soundList.forEach { it.isPlaying = false }
        if (!wasPlaying) {
            MediaPlaybackHelper.playMedia(preference.context, Uri.parse("${soundValues[position]}.mp3"))
            soundList[position].isPlaying = true
        }
        notifyDataSetChanged()
    }
}
