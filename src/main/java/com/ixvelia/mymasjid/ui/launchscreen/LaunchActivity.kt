/*
 * Decides where the app goes at launch by racing three lookups against a 200 ms timer: the
 * incoming Firebase dynamic link, the server app version through LaunchPresenter, and a Firebase
 * Remote Config fetch. Each lookup records its result in a DecisionModel pushed through
 * decisionLiveData. If both the server and Remote Config flags are set before the timer ends, the
 * observer cancels the timer and decides. Otherwise the timer decides, or linkRead does once a
 * still-running link lookup finishes. checkFireBaseRemoteValues then shows an update or data
 * dialog, opens maintenance, or starts the link, country selection or main screen, and finishes
 * this activity.
 */
package com.ixvelia.mymasjid.ui.launchscreen

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.helpers.alarmmanager.MyAlarmManager
import com.ixvelia.mymasjid.helpers.firebase.FirebaseProperties
import com.ixvelia.mymasjid.helpers.utils.DisplayUtils
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import com.ixvelia.mymasjid.ui.dynamiclinkscreen.DynamicLinksActivity
import com.ixvelia.mymasjid.ui.maintenancescreen.MaintenanceActivity
import com.ixvelia.mymasjid.ui.masjidselectionscreen.countryselection.CountrySelectionActivity
import com.ixvelia.mymasjid.ui.timingscreen.MainActivity
import com.ixvelia.mymasjid.ui.timingscreen.tv.MainActivityTv
import okhttp3.OkHttpClient

class LaunchActivity : AppCompatActivity(), LaunchView {

    private lateinit var handler: Handler
    private lateinit var presenter: LaunchPresenter
    private lateinit var decisionModel: DecisionModel

    /**
     * The update check sees this default of 1 when the server has not answered before the
     * decision.
     */
    private var serverVersionCode: Int = 1
    /**
     * Set when the timer fires before the observer has decided; once true, the observer no longer
     * decides.
     */
    private var handlerTimeElapsed: Boolean = false
    /**
     * Set when the observer decides, so neither the timer nor linkRead decides a second time.
     */
    private var liveDataTriggered: Boolean = false
    // Whether the dynamic link lookup of this resume has finished.
    private var dynamicLinkRead: Boolean = false



    private var decisionLiveData: MutableLiveData<DecisionModel> = MutableLiveData()
    /**
     * True only when a link names a masjid other than the stored one; the link screen then opens
     * instead of the usual one.
     */
    private var isDynamicLink : Boolean = false
    private var previousSelectedMasjid : Boolean = false
    /**
     * Assigned only when the link segment contains "_", the same branch that can set
     * isDynamicLink, which is the only case in which these two are read.
     */
    private lateinit var dynamicLinkGuidId: String
    private lateinit var dynamicLinkMasjidName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.launch_activity)

        val OkHttp = OkHttpClient.Builder()
        // Add the interceptor to OkHttpClient
        OkHttp.addInterceptor(ChuckerInterceptor(applicationContext)).build()

        presenter = LaunchPresenter(this)
    }



    override fun onResume() {
        super.onResume()

        readDynamicLinkUrl()

        // A fresh model on each resume, so flags from an earlier resume do not carry over.
        decisionModel = DecisionModel()
        decisionLiveData.value = decisionModel
        // Dropping earlier observers keeps repeated resumes from stacking several deciders on the
        // same LiveData.
        decisionLiveData.removeObservers(this)
        decisionLiveData.observe(this, {
            if (it.isFirebaseFetchedSuccessful && it.isServerResponseSuccessful && !handlerTimeElapsed) {
                try {
                    // Cancels the pending 200 ms fallback so it cannot also decide; the catch
                    // keeps a failure here from stopping the decision.
                    handler.removeCallbacksAndMessages(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Log.e("Triggerd", "triggered from livedata")
                liveDataTriggered = true
                checkFireBaseRemoteValues()
            }
        })

        // The answer comes back through updateServerAppVersion or proceed.
        presenter.fetchAppVersion(this)

        // Initialize the handler
        handler = Handler()
        // After 200 ms the decision is made with whatever is known. serverVersionCode then keeps
        // its default of 1 if the server has not replied. A link lookup still running makes the
        // decision itself when it ends, so a link is not missed.
        handler.postDelayed({
            if (!liveDataTriggered) {
                Log.e("Triggerd", "triggered handler")
                handlerTimeElapsed = true
                if (dynamicLinkRead) checkFireBaseRemoteValues()
            }
        }, 200)

    }

    /**
     * Records the server version and reassigns the model, which makes the observer check both
     * flags again.
     */
    override fun updateServerAppVersion(serverAppVersion: Int) {
        decisionModel.isServerResponseSuccessful = true
        serverVersionCode = serverAppVersion
        decisionLiveData.value = decisionModel
    }

    /**
     * Marks both lookups done at once, so the observer can decide without waiting for Remote
     * Config.
     */
    override fun proceed() {
        decisionModel.isServerResponseSuccessful = true
        decisionModel.isFirebaseFetchedSuccessful = true
        decisionLiveData.value = decisionModel
    }

    private fun readDynamicLinkUrl() {
        // Cleared first so the timer waits for this lookup rather than relying on the result of an
        // earlier resume.
        dynamicLinkRead = false
        //The below code is for reading dynamic link which was clicked by user outside the app and will receive the link in the below intent
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                // Get deep link from result (may be null if no link is found)
                val deepLink: Uri? = pendingDynamicLinkData?.link
                if (deepLink != null) {
                    var data = deepLink.getLastPathSegment()
                    // A segment with several underscores uses only its first two parts, so "a_b_c"
                    // gives name "a" and guid "b".
                    if (!data.isNullOrEmpty() && data.contains("_")) {

                        // the last path segment has the form "<masjid-name>_<guid>"
                        dynamicLinkMasjidName = data.split("_")[0]
                        // "Masjid-Name_abc123" gives guid "abc123" and, after the hyphen
                        // replacement below, name "Masjid Name". A segment without "_" is
                        // skipped above.
                        dynamicLinkGuidId = data.split("_")[1]

                        Log.e("LaunchActivity", "guid of faisal mosque is $dynamicLinkGuidId")
                        Log.e("LaunchActivity", "name of  mosque is $dynamicLinkMasjidName")

                        dynamicLinkMasjidName = dynamicLinkMasjidName.replace("-", " ")

                        // A masjid counts as previously chosen when any id is stored, and this
                        // flag is passed on to the link screen.
                        if (SharedPrefRepository(this).selectedMasjidId.length > 0)
                            previousSelectedMasjid = true

                        // The comparison ignores case, so a link to the masjid already selected
                        // starts the app normally.
                        if (!SharedPrefRepository(this).selectedMasjidId
                                .equals(dynamicLinkGuidId, ignoreCase = true)
                        ) {
                            isDynamicLink = true
                        } else {
                            isDynamicLink = false
                        }
                    }
                } else {
                    isDynamicLink = false
                    Log.d("LaunchActivity", "getDynamicLink: no link found")
                }
                // Remote Config is fetched whether or not a link was found.
                linkRead()
                fetchValuesFromFireBase()
            }.addOnFailureListener(
                this
            ) { e -> Log.w("LaunchActivity", "getDynamicLink:onFailure", e)
                // A failed lookup is handled like a missing link: the timer gate is released and
                // Remote Config is still fetched.
                linkRead()
                fetchValuesFromFireBase()
            }
    }

    /**
     * If the timer has already fired and the observer has not decided, the decision was held back
     * for this lookup and is made now.
     */
    private fun linkRead() {
        dynamicLinkRead = true
        if (handlerTimeElapsed && !liveDataTriggered) checkFireBaseRemoteValues()
    }

    /**
     * Runs only after the link lookup ends, so the observer cannot see the Firebase flag set
     * before the link is known, unless proceed has set it.
     */
    private fun fetchValuesFromFireBase() {
        var remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        var configSettings = FirebaseRemoteConfigSettings.Builder()
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Set default Remote Config parameter values.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // Values fetched less than this many seconds ago are reused instead of being fetched
        // again.
        val cacheExpiration: Long = 3600 // 1 hour in seconds.

        remoteConfig.fetch(cacheExpiration)
            .addOnCompleteListener { task ->
                if (task.isComplete) {
                    decisionModel.isFirebaseFetchedSuccessful = true
                    remoteConfig.fetchAndActivate()
                    decisionLiveData.value = decisionModel
                }
            }
    }

    /**
     * Check Firebase remote values and handle actions.
     */
    private fun checkFireBaseRemoteValues() {

        var remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        var remoteConfigVersionCode = remoteConfig.getString(FirebaseProperties.VERSION_CODE)
        var showMaintenanceDialog = remoteConfig.getBoolean(FirebaseProperties.SHOW_MAINTENANCE_DIALOG)

        // An empty string falls back to 1. For example, a remote "" and a server default of 1 give
        // 1 and 1, so no update prompt appears.
        var remoteVersionInInt =
            if (remoteConfigVersionCode.isNotEmpty()) Integer.parseInt(remoteConfigVersionCode) else {
                1
            }

        // The flag is stored at each decision, so the alarms it silences come back once
        // maintenance is over.
        SharedPrefRepository(this).saveMaintenanceBit(showMaintenanceDialog)
        // ask for an update when a version newer than 106 is announced
        if (remoteVersionInInt > 106 || serverVersionCode > 106) {
            val builder1 = AlertDialog.Builder(this)
            builder1.setTitle(R.string.update_info)
                .setMessage(R.string.update_message).setCancelable(false)
                .setPositiveButton(
                    R.string.update,
                    DialogInterface.OnClickListener { dialog, which ->
                        try {
                            // The store app link is tried first, and when no activity handles it,
                            // the web page for the same package opens.
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=$packageName")
                                )
                            )
                        } catch (anfe: ActivityNotFoundException) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                                )
                            )
                        }
                        dialog.dismiss()
                        // Both buttons finish this activity, so launch does not continue past the
                        // prompt.
                        finish()
                    }).setNegativeButton(R.string.close,
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    finish()
                })
            builder1.show()

        } else if (showMaintenanceDialog) {
            startActivity(Intent(this, MaintenanceActivity::class.java))
            finish()
        }else if(!SharedPrefRepository(this).isDbInitialized){
            val builder = AlertDialog.Builder(this)
            builder.setMessage(getString(R.string.clear_app_data))
            builder.setCancelable(false)
            builder.setPositiveButton(getString(R.string.app_settings), DialogInterface.OnClickListener{dialogInterface, i ->

                val intent = Intent()
                // Opens this app's system details page, identified by a package URI.
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)

                dialogInterface.dismiss()
                finish()
            })
            builder.setNegativeButton(getString(R.string.cancel),DialogInterface.OnClickListener{dialogInterface, i ->
                dialogInterface.dismiss()
                finish()
            })
            builder.show()
        } else {
            val repository = SharedPrefRepository(this)
            var intent: Intent
            // An empty stored id sends the user to country selection; otherwise the TV or phone
            // main screen is chosen.
            if (repository.selectedMasjidId.equals("")) {
                intent = Intent(this, CountrySelectionActivity::class.java)
            } else {
                // to identify between TV app and Phone/Tablet app and load the relavent acvitity
                if (DisplayUtils.isAndroidTV()) {
                    intent = Intent(this, MainActivityTv::class.java)
                } else {
                    intent = Intent(this, MainActivity::class.java)
                }
            }
            // A link to another masjid replaces the chosen screen; the link screen receives the
            // prior-selection flag, guid and name as extras.
            if (isDynamicLink) {
                startActivity(Intent(this, DynamicLinksActivity::class.java).putExtra("previousMosqueSelected",previousSelectedMasjid).putExtra("masjidGuidId", dynamicLinkGuidId).putExtra("masjidName",dynamicLinkMasjidName))
            } else {
                startActivity(intent)
                // Only the normal path leaves without a transition animation.
                overridePendingTransition(0, 0);
            }
            // The day change alarm is scheduled only when the stored flag is false.
            if(!SharedPrefRepository(this).dayChangeAlarm)
            MyAlarmManager(this).setDayChangeAlarm()

            finish()
        }

    }

    /**
     * Mutable flags: each reassignment to decisionLiveData.value re-runs the observer, which needs
     * both flags true before it decides.
     */
    data class DecisionModel(
        var isServerResponseSuccessful: Boolean = false,
        var isFirebaseFetchedSuccessful: Boolean = false
    )

}
