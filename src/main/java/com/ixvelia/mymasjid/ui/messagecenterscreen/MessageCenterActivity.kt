/*
 * Shows the message center list and acts as the presenter's view. onCreate binds the layout and
 * sets up the presenter. onResume and pull-to-refresh both ask the presenter to fetch messages.
 * The presenter reports back through the MessageCenterView callbacks. setLiveData pushes each
 * result into the message LiveData, and its observer rebuilds the filter and message adapters in
 * populateRecyclerView. The font-size menu item works only once a message adapter exists. Image
 * taps from the adapter open a full-screen viewer.
 */
package com.ixvelia.mymasjid.ui.messagecenterscreen

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.ActivityMessageCenterBinding
import com.ixvelia.mymasjid.helpers.utils.DisplayUtils
import com.ixvelia.mymasjid.helpers.utils.PermissionUtil
import com.ixvelia.mymasjid.models.MessageCenterModel
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.revamp.ui.extensions.gone
import com.ixvelia.mymasjid.revamp.ui.extensions.visible
import com.ixvelia.mymasjid.ui.messagecenterscreen.adapter.MessageCenterAdapter
import com.ixvelia.mymasjid.ui.messagecenterscreen.adapter.MessageFilterAdapter
import com.ixvelia.mymasjid.ui.messagecenterscreen.adapter.RVFilterListener
import com.ixvelia.mymasjid.ui.messagecenterscreen.adapter.RVMessageCenterListener

/** This screen displays the message center list.
 * The messages are delivered as [MessageCenterModel] items through a LiveData instance
 * and displayed in the RecyclerView.
 *
 * The MessageCenterActivity acts as a View which holds 3 things: a filter list,
 * a SwipeRefreshLayout and the RecyclerView
 */
class MessageCenterActivity : AppCompatActivity(), MessageCenterView, RVMessageCenterListener {
    private lateinit var binding: ActivityMessageCenterBinding
    private lateinit var presenter: MessageCenterPresenter
    private lateinit var manager: LinearLayoutManager
    private lateinit var sharedPrefRepository: SharedPrefRepository
    /**
     * Written only by setLiveData and observed with this activity as owner, so new lists are
     * delivered only while the activity is started.
     */
    private val message = MutableLiveData<List<MessageCenterModel>>()
    /**
     * Captured in onPrepareOptionsMenu so populateRecyclerView can enable it later; it stays null
     * until the menu has been prepared.
     */
    private var actionFontSize: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_center)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupUi()
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The refresh spinner is cleared at once, because progress is shown by the separate
            // progress bar instead.
            binding.swipeRefreshLayout.isRefreshing = false
            presenter.fetchMessages()
        }

        message.observe(this) { list ->
            populateRecyclerView(list)
        }
    }

    private fun setupUi() {
        sharedPrefRepository = SharedPrefRepository(this)
        // trigger distance is a third of the screen height, negated
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // For a 1920-pixel-high display this gives 1920 / -3 = -640.
        val distanceToTrigger = displayMetrics.heightPixels / -3
        binding.swipeRefreshLayout.setDistanceToTriggerSync(distanceToTrigger)
        // With transparent colours the pull gesture shows no visible spinner.
        binding.swipeRefreshLayout.setColorSchemeColors(Color.TRANSPARENT)

        binding.tvEmptyList.visibility = View.GONE
        // The list and the empty text stay hidden until the presenter reports either data or an
        // empty response.
        binding.rvMessageCenter.visibility = View.GONE
        binding.rvFilter.visibility = View.VISIBLE

        // Created in onCreate so it is initialised before onResume calls fetchMessages.
        presenter = MessageCenterPresenter(this)

        // show the notification permission request dialog
        PermissionUtil.startNotificationPermissionRequestFlow(
            this,
            R.string.message_notification_permission
        )
    }

    override fun onResume() {
        super.onResume()
        // Fetches on every resume, including when returning from the full-screen image screen.
        presenter.fetchMessages()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_message_center, menu)
        return true
    }

    // disable the font-size option until the list is populated
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        actionFontSize = menu?.findItem(R.id.action_font_size)
        // The adapter is non-null only after populateRecyclerView has run at least once.
        actionFontSize?.isEnabled = binding.rvMessageCenter.adapter != null
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()

            // The presenter handles the font-size change and is given the preferences repository
            // to use for it.
            R.id.action_font_size -> presenter.circleFontSize(sharedPrefRepository)

            else -> return super.onOptionsItemSelected(item)
        }
        // Returning true marks the home and font-size items as handled.
        return true
    }

    override fun getContext(): Context {
        return this
    }

    override fun setLiveData(results: List<MessageCenterModel>) {
        // Setting value directly requires the main thread; the observer registered in onCreate
        // then receives the list.
        message.value = results
    }

    override fun showProgressDialog() {
        // Both progress methods also stop the refresh spinner, so it cannot stay visible after a
        // load.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.layoutProgressBar.progressBar.visible()
    }

    override fun dismissProgressDialog() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.layoutProgressBar.progressBar.gone()
    }

    /** Handles any validation regarding the contents of the listItems parameter
     * and instantiates the adapters. */
    private fun populateRecyclerView(listItems: List<MessageCenterModel>) {
        dismissProgressDialog()
        // This does nothing if the menu has not been prepared yet; onPrepareOptionsMenu will
        // enable the item later from the adapter check.
        actionFontSize?.isEnabled = true

        // The presenter derives the filter entries from the messages themselves.
        val masjidList = presenter.getMasjidsList(listItems)

        // show the filters only if there are more than two entries
        if (masjidList.size > 2) {
            binding.rvFilter.visibility = View.VISIBLE
            binding.rvFilter.adapter = MessageFilterAdapter(
                this,
                object : RVFilterListener {
                    // A tapped filter passes its masjidGuid to the message adapter's Filter, which
                    // narrows the list shown.
                    override fun itemClicked(filterModel: MessageCenterPresenter.FilterModel) {
                        (binding.rvMessageCenter.adapter as MessageCenterAdapter).filter.filter(
                            filterModel.masjidGuid
                        )
                    }
                },
                masjidList
            )

            // apply android TV specific changes to the recycler view
            if (DisplayUtils.isAndroidTV()) {
                // Item animations are switched off on TV for the filter list.
                binding.rvFilter.itemAnimator = null
            }
        } else {
            binding.rvFilter.visibility = View.GONE
        }
        binding.rvMessageCenter.visibility = View.VISIBLE
        binding.tvEmptyList.visibility = View.GONE

        // Each delivery replaces both the layout manager and the adapter, so the list is rebuilt
        // rather than updated in place.
        manager = LinearLayoutManager(this)
        binding.rvMessageCenter.layoutManager = manager
        // This activity is passed both as the context and as the listener that receives image
        // clicks.
        binding.rvMessageCenter.adapter = MessageCenterAdapter(
            this,
            this,
            listItems,
            presenter
        )

        // apply android TV specific changes to the recycler view
        if (DisplayUtils.isAndroidTV()) {
            binding.rvMessageCenter.itemAnimator = null
        }
    }

    override fun showEmptyResponse() {
        // Only the visibility and the text change; the adapter currently attached is left as it
        // is.
        binding.rvMessageCenter.visibility = View.GONE
        binding.tvEmptyList.visibility = View.VISIBLE

        // please note that this does not lead to new messages being displayed,
        // it only replaces the current no messages string
        binding.tvEmptyList.setText(R.string.no_message_center)
    }

    override fun showLoadingMessage() {
        binding.rvMessageCenter.visibility = View.GONE
        binding.tvEmptyList.visibility = View.VISIBLE
        // The empty-list text view is reused to show the loading text.
        binding.tvEmptyList.setText(R.string.loading_messages)
    }

    override fun updateRecyclerView() {
        // Does nothing if no adapter has been attached yet.
        binding.rvMessageCenter.adapter?.notifyDataSetChanged()
    }

    override fun onImageClicked(imagePath: String) {
        // The image path travels to the full-screen screen under the "imagePath" extra key.
        startActivity(Intent(this, FullScreenImageActivity::class.java).putExtra("imagePath", imagePath))
    }
}
