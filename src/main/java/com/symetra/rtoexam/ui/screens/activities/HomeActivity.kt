/*
 * Runs the home screen: five cards and four toolbar views all report to onClick, which starts
 * other screens through result launchers registered during onCreate. Each launcher's result
 * handler posts a delayed rate prompt. The language and state dialogs write the choice to
 * HomeViewModel and recreate the activity so setup runs again. When remove-ads isn't purchased, a
 * consent check leads to ad initialization. Exam taps are counted, and once the count reaches the
 * interval a rewarded ad is offered; earning the reward resets the count and opens the exam.
 * setUpScreen must run first, because almost every method reads homeViewModel and other lateinit
 * fields it assigns.
 */
package com.symetra.rtoexam.ui.screens.activities

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.ump.ConsentInformation
import com.symetra.rtoexam.R
import com.symetra.rtoexam.model.Language
import com.symetra.rtoexam.model.SelectionModel
import com.symetra.rtoexam.model.State
import com.symetra.rtoexam.ui.adapter.LanguageAdapter
import consent.ConsentError
import databinding.HomeBinding
import databinding.LanguageDialogBinding
import dialogs.DialogHelper
import enums.ContentFilter
import enums.SelectionType
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rating.RateAppHelper
import startup.loader.AppLoader
import states.NearbySearchState
import utils.AdViewHelper
import utils.AnalyticsHelper
import utils.AnalyticsTracker
import utils.AppUpdater
import utils.AppUtils
import utils.ConnectionDetector
import utils.DebugLog
import utils.GoogleMobileAdsConsentManager
import viewmodel.HomeViewModel

class HomeActivity : BaseActivity(), View.OnClickListener,
    LanguageAdapter.LanguageClickListener {

    /**
     * Assigned in setUpScreen. It supplies the counters, language and state ids, purchase checks
     * and remote-style settings read across this class, so no handler may run before setup.
     */
    lateinit var homeViewModel: HomeViewModel
    /**
     * Comes from the saved instance state, or else from the launching intent's "recreate" extra.
     * When true, back press finishes the activity instead of the default behaviour. It is written
     * back in onSaveInstanceState.
     */
    private var recreateOnResume = false

    /**
     * Set true before states load and cleared only when the state dialog reports dismissal, so
     * repeated taps while loading or while the dialog is open do nothing.
     */
    private var statesLoading = false

    /**
     * Rebuilt on every showLanguageDialog call. onLanguageClick reads isShowing on it, which works
     * because that callback only comes from the adapter placed inside this dialog.
     */
    private lateinit var langSelectionDialog: Dialog
    lateinit var connectionDetector: ConnectionDetector
    private lateinit var fah: AnalyticsHelper
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    private lateinit var handler: Handler
    /**
     * Set by the reward listener while the ad is on screen and read once in the dismissal callback
     * to choose between opening the exam and reloading an ad.
     */
    private var rewardEarned = false
    private var statusBarColor: Int = 0
    /**
     * Null until the callback of loadRewardedAd supplies an ad, and cleared again after a
     * dismissal or a failed show. canShowRewardedAd requires it to be non-null.
     */
    private var rewardedAd: RewardedAd? = null
    private lateinit var appUpdater: AppUpdater
    private lateinit var rateApp: RateAppHelper
    /**
     * Built in setUpScreen and posted 600 ms after each return from a child screen. onDestroy
     * removes it from the latest handler.
     */
    private lateinit var rateRunnable: Runnable
    lateinit var binding: HomeBinding
    /**
     * Becomes true in setUpScreen when rateCount is at least rateInterval minus one. For example,
     * interval 5 and count 4 set it.
     */
    private var showRateFlag: Boolean = false
    /**
     * Set in setUpScreen when rewardAdCount is at least rewardAdInterval. It decides whether
     * initializeAds preloads a rewarded ad and whether the nearby-success branch shows the
     * progress dialog. That branch clears it after 200 ms.
     */
    private var adIntervalReached: Boolean = false
    /**
     * All seven launchers are registered in registerActivityLaunchers during onCreate. AndroidX
     * requires registerForActivityResult to be called before the activity reaches STARTED.
     */
    private lateinit var examScreenLauncher: ActivityResultLauncher<Intent>
    private lateinit var questionScreenLauncher: ActivityResultLauncher<Intent>
    private lateinit var practiceScreenLauncher: ActivityResultLauncher<Intent>
    private lateinit var moreScreenLauncher: ActivityResultLauncher<Intent>
    private lateinit var settingScreenLauncher: ActivityResultLauncher<Intent>
    private lateinit var cityScreenLauncher: ActivityResultLauncher<Intent>
    private lateinit var schoolScreenLauncher: ActivityResultLauncher<Intent>
    /**
     * Prepended to log messages with no separator, so the output reads like "HomeActivityAd was
     * clicked."
     */
    private val logTag = "HomeActivity"
    /**
     * Builds a fresh dialog holding the language list. The given id goes to LanguageAdapter
     * together with this activity as listener, so a tap arrives in onLanguageClick. Callers pass
     * either the current language id or, after a state pick, that state's stateId. The dialog
     * ignores outside touches but can still be cancelled with back.
     */
    private fun showLanguageDialog(currentLanguageId: Int) {
        langSelectionDialog = Dialog(this, R.style.CustomDialogTheme)
        val languageBinding = LanguageDialogBinding.inflate(layoutInflater)
        langSelectionDialog.setContentView(languageBinding.root)
        // The close icon is looked up on the dialog itself, not through languageBinding, and it
        // closes the dialog through dismissLanguageDialog.
        langSelectionDialog.findViewById<View>(R.id.ivClose).setOnClickListener { dismissLanguageDialog(it) }
        languageBinding.rvLanguages.adapter = LanguageAdapter(this, currentLanguageId, this)
        langSelectionDialog.setCanceledOnTouchOutside(false)
        langSelectionDialog.setCancelable(true)
        langSelectionDialog.show()
    }

    /**
     * Closes the dialog built by the most recent showLanguageDialog call.
     */
    private fun dismissLanguageDialog(view: View) {
        langSelectionDialog.dismiss()
    }

    /**
     * When canShowRewardedAd passes, installs the full-screen callbacks and then shows the ad;
     * otherwise it starts a load and logs that no ad was ready. On dismissal, an earned reward
     * resets the exam counter and launches ExamActivity through questionScreenLauncher, so the
     * result goes to onQuestionBankResult. Without a reward, a new ad is loaded.
     */
    private fun showRewardedAd() {
        if (canShowRewardedAd()) {

            rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    // Called when a click is recorded for an ad.
                    DebugLog.log(logTag + "Ad was clicked.")
                }

                override fun onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    // Set the ad reference to null to avoid showing the ad a second time.
                    DebugLog.log(logTag + "Ad dismissed fullscreen content.")
                    rewardedAd = null

                    if (rewardEarned) {
                        // Resetting to zero hides the reward icon on the next onResume and makes
                        // the next offer wait for another full interval of exam taps.
                        homeViewModel.setRewardAdCount(0)
                        rewardEarned = false  // reset flag
                        // The activity's own intent is replaced with the exam intent, and that
                        // same object is then launched.
                        setIntent(Intent(this@HomeActivity, ExamActivity::class.java))
                        getIntent()!!.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        questionScreenLauncher.launch(getIntent())
                    } else {
                        // Reload a fresh ad
                        loadRewardedAd()
                    }
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when ad fails to show.
                    DebugLog.logError(logTag + "Ad failed to show fullscreen content.")
                    // No reload happens here, so the next showRewardedAd call takes the else
                    // branch and starts loading.
                    rewardedAd = null
                }

                override fun onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    DebugLog.log(logTag + "Ad recorded an impression.")
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    DebugLog.log(logTag + "Ad showed fullscreen content.")
                }
            }
            rewardedAd?.show(this, OnUserEarnedRewardListener { rewardItem ->
                // User earned reward
                DebugLog.log(logTag + "The user earned the reward.")
                // Only sets the flag. The exam opens later, in onAdDismissedFullScreenContent,
                // after the ad closes.
                rewardEarned = true
            })
        } else {
            loadRewardedAd()
            DebugLog.log(logTag + "The rewarded ad wasn't ready yet.")
        }
    }

    /**
     * Loads the states through the view model and shows them in a list dialog marked with the
     * current language id. Choosing a state opens the language dialog with that state's stateId as
     * the adapter's current id.
     */
    private fun showStateSelection() {
        if (!statesLoading) {
            statesLoading = true
            homeViewModel.loadStates { states ->
                DialogHelper.showLanguageDialog(
                    this,
                    layoutInflater,
                    states,
                    homeViewModel.currentLanguageId(),
                    object : DialogHelper.StateSelectionListener {
                        override fun onStateDismissed() {
                            statesLoading = false
                        }

                        override fun onStateSelected(state: State) {
                            showLanguageDialog(state.stateId)
                        }
                    })
            }
        }
    }

    /**
     * Shows a two-option dialog titled with the current language title and state name. The primary
     * choice opens the language list and the secondary choice opens the state list.
     */
    private fun showFeedbackDialog() {
        DialogHelper.showSelectionDialog(
            this,
            layoutInflater,
            homeViewModel.getLanguageTitle(homeViewModel.languageCode),
            homeViewModel.getStateName(homeViewModel.languageCode),
            object : DialogHelper.FeedbackListener {
                override fun onPrimary() {
                    showLanguageDialog(homeViewModel.currentLanguageId())
                }

                override fun onSecondary() {
                    showStateSelection()
                }
            })
    }

    /**
     * Shown from the driving-schools card when the installed version code is below
     * minSchoolVersionCode. Denial is only logged.
     */
    private fun showUpdateDialog() {
        DialogHelper.showUpdateDialog(
            this,
            layoutInflater,
            getString(R.string.update_rto_exam),
            getString(R.string.update_rto_exam_message),
            getString(R.string.update_now),
            getString(R.string.cancel),
            false,
            true,
            object : DialogHelper.UpdateListener {
                override fun onDenied() {
                    super.onDenied()
                    fah.log("Version Update", "Denied", "Clicked in app")

                }

                override fun onAgreed() {
                    super.onAgreed()
                    // When online, opens this package's store listing through a market: URI;
                    // offline, it shows a snackbar. Any exception, such as no activity handling
                    // the URI, produces the store-error snackbar instead.
                    try {
                        if (connectionDetector.isConnected) {
                            fah.log("Version Update", "Agreed", "Clicked in app")
                            setIntent(
                                Intent(
                                    Intent.ACTION_VIEW
                                )
                            )
                            getIntent()!!.data =
                                Uri.parse("market://details?id=" + applicationContext.packageName)
                            startActivity(getIntent())
                        } else {
                            AppUtils.showSnackbar(
                                this@HomeActivity,
                                binding.rootLayout,
                                getString(R.string.no_internet_message),
                                homeViewModel.languageCode
                            )
                        }
                    } catch (e: Exception) {
                        AppUtils.showSnackbar(
                            this@HomeActivity,
                            binding.rootLayout,
                            getString(R.string.play_store_error),
                            homeViewModel.languageCode
                        )

                    }
                }
            })
    }

    /**
     * Every card and toolbar view shares this activity as click listener, and onClick tells them
     * apart by view identity.
     */
    private fun setupHomeButtons() {
        binding.layoutQuestionBank.cardItem.setOnClickListener(this)
        binding.layoutPractice.cardItem.setOnClickListener(this)
        binding.layoutExam.cardItem.setOnClickListener(this)
        binding.layoutDrivingSchools.cardItem.setOnClickListener(this)
        binding.layoutMoreInfo.cardItem.setOnClickListener(this)
        binding.layoutToolbar.ivShare.setOnClickListener(this)
        binding.layoutToolbar.ivSettings.setOnClickListener(this)
        binding.layoutToolbar.ivLanguage.setOnClickListener(this)
        binding.layoutToolbar.tvLanguage.setOnClickListener(this)

        // Reward Ad Start

        if (homeViewModel.rewardAdInterval != 0) {
            if (homeViewModel.rewardAdCount >= homeViewModel.rewardAdInterval) {
                binding.layoutExam.ivReward.visibility = View.VISIBLE
            } else {
                binding.layoutExam.ivReward.visibility = View.GONE
            }

        } else {
            binding.layoutExam.ivReward.visibility = View.GONE
        }
    }

    /**
     * Staggers five scale-in animations with start offsets of 200 to 1000 ms, each lasting 800 ms.
     * The first animation's start makes all five cards unclickable, and the fourth animation's
     * end, at 1600 ms, makes them clickable again. The driving-schools visibility must already be
     * set, because it decides which card receives the fourth animation.
     */
    private fun startHomeAnimations() {
        val scaleAnimation1: ScaleAnimation = createScaleAnimation(200)
        val scaleAnimation2: ScaleAnimation = createScaleAnimation(400)
        val scaleAnimation3: ScaleAnimation = createScaleAnimation(600)
        val scaleAnimation4: ScaleAnimation = createScaleAnimation(800)
        val scaleAnimation5: ScaleAnimation = createScaleAnimation(1000)
        scaleAnimation1.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.layoutQuestionBank.cardItem.isClickable = false
                binding.layoutPractice.cardItem.isClickable = false
                binding.layoutExam.cardItem.isClickable = false
                binding.layoutDrivingSchools.cardItem.isClickable = false
                binding.layoutMoreInfo.cardItem.isClickable = false
            }
            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })

        scaleAnimation4.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.layoutQuestionBank.cardItem.isClickable = true
                binding.layoutPractice.cardItem.isClickable = true
                binding.layoutExam.cardItem.isClickable = true
                binding.layoutDrivingSchools.cardItem.isClickable = true
                binding.layoutMoreInfo.cardItem.isClickable = true
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.layoutQuestionBank.cardItem.startAnimation(scaleAnimation1)
        binding.layoutPractice.cardItem.startAnimation(scaleAnimation2)
        binding.layoutExam.cardItem.startAnimation(scaleAnimation3)
        // When the schools card is hidden, the more-info card takes scaleAnimation4 instead of
        // scaleAnimation5, so the listener that restores clickability still runs on a visible
        // card.
        if (binding.layoutDrivingSchools.cardItem.visibility == View.VISIBLE) {
            binding.layoutDrivingSchools.cardItem.startAnimation(scaleAnimation4)
            binding.layoutMoreInfo.cardItem.startAnimation(scaleAnimation5)
        } else {
            binding.layoutMoreInfo.cardItem.startAnimation(scaleAnimation4)
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
     * request entirely. The request uses code 1 and is made only while the permission is not
     * granted.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    // Permission is not granted
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        1  // request code
                    )
                }

            }
        }
    }

    /**
     * Turns the nearby-search state into progress-dialog changes. Loading shows the dialog, and
     * success or failure first refresh the schools card and then dismiss it.
     */
    private fun observeAdState() {
        homeViewModel.observeAdState { adState ->
            when (adState) {
                NearbySearchState.Loading -> {
                    showDialog()
                }

                is NearbySearchState.NearbySearchSuccess -> {
                    updateSchoolVisibility()
                    dismissDialog()
                    // When the ad interval was reached at setup, the flag is cleared 200 ms after
                    // success, and the progress dialog is shown again if no rewarded ad has
                    // arrived. The callback of loadRewardedAd dismisses it.
                    if (adIntervalReached) {
                        val dialogHandler = Handler(Looper.getMainLooper())
                        dialogHandler.postDelayed({
                            adIntervalReached = false
                            if (rewardedAd == null) showDialog()
                        }, 200)

                    }
                }

                is NearbySearchState.Failure -> {
                    updateSchoolVisibility()
                    dismissDialog()
                }

                else -> {}
            }
        }
    }

    /**
     * Reads extras from the intent that launched the screen, and only while the view model reports
     * a pending message. A "message" extra shows a dialog whose callback clears the pending flag.
     * A "sqlQuery" extra goes to the view model and clears the flag at once. Any exception is
     * printed and ignored.
     */
    private fun handleIntentExtras() {
        try {
            val bundle = intent
            if (bundle != null && bundle.extras != null && homeViewModel.hasMessage()) {
                if (bundle.hasExtra("message")) {
                    val serverMessage = bundle.getStringExtra("message")
                    DialogHelper.showMessageDialog(serverMessage, this, layoutInflater,homeViewModel.hasMessage()) {
                        homeViewModel.setHasMessage(false)
                    }
                }

                if (bundle.hasExtra("sqlQuery")) {
                    val sqlQuery = bundle.getStringExtra("sqlQuery")
                    homeViewModel.setSqlQuery(sqlQuery)
                    homeViewModel.setHasMessage(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ensures the synchronous initialize call below runs only once for this activity instance.
     */
    private val adInitStarted = AtomicBoolean(false)

    /**
     * The first call initializes the SDK directly. Every call then also starts an IO coroutine
     * that calls initialize with a completion listener and posts a rewarded-ad load to the UI
     * thread when adIntervalReached is set. That post runs as soon as initialize returns; it does
     * not wait for the listener.
     */
    private fun initializeAds() {
        if (!adInitStarted.get()) {
            adInitStarted.set(true)
            MobileAds.initialize(this)
        }
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(this@HomeActivity) { initializationStatus ->
                // Adapters are ready, now it's safe to call ad requests
            }

            runOnUiThread {
                if (adIntervalReached) {
                    loadRewardedAd()
                }
            }
        }
    }

    /**
     * Each launcher routes its result to a matching handler. Registration must happen during
     * onCreate, before any launch.
     */
    private fun registerActivityLaunchers() {
        examScreenLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> onExamResult(result) }
        questionScreenLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> onQuestionBankResult(result) }
        schoolScreenLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> onSchoolSelectionResult(result) }
        practiceScreenLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> onPracticeResult(result) }
        settingScreenLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> onSettingsResult(result) }
        cityScreenLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> onCitySelectionResult(result) }
        moreScreenLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> onMoreResult(result) }
    }

    /**
     * The result is ignored. Returning from the exam, question bank, school list or practice
     * screen only schedules the rate prompt.
     */
    private fun onExamResult(result: ActivityResult) {
        scheduleRateRunnable()
    }

    private fun onQuestionBankResult(result: ActivityResult) {
        scheduleRateRunnable()
    }

    private fun onSchoolSelectionResult(result: ActivityResult) {
        scheduleRateRunnable()
    }

    private fun onPracticeResult(result: ActivityResult) {
        scheduleRateRunnable()
    }

    /**
     * Recreates the activity when settings returns RESULT_OK with a true "recreate" extra. Because
     * hasExtra is checked first, the default true applies only if the extra isn't a boolean. The
     * rate prompt is scheduled whatever the result code.
     */
    private fun onSettingsResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK && result.data != null) {
            if (result.data!!.hasExtra("recreate")) {
                if (result.data!!.getBooleanExtra(
                        "recreate",
                        true
                    )
                ) recreate()
            }
        }
        scheduleRateRunnable()
    }

    private fun onCitySelectionResult(result: ActivityResult) {
        /*
        If city set then jump to schools activity otherwise do nothing
        */
        if (result.resultCode == RESULT_OK && result.data != null) {
            if (result.data!!.hasExtra("selectionModel")) {
                // The chosen city id is stored, and the school list opens straight away, so the
                // user goes from city choice to schools in one step.
                val selectionModel = result.data!!.getParcelableExtra<SelectionModel>(
                    "selectionModel"
                )
                homeViewModel.setCityId(selectionModel!!.id)
                setIntent(Intent(this, SchoolListActivity::class.java))
                getIntent()!!.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                schoolScreenLauncher.launch(getIntent())
            }
        }
        scheduleRateRunnable()
    }


    /**
     * Same recreate rule as onSettingsResult, but here the rate prompt is scheduled only on
     * RESULT_OK.
     */
    private fun onMoreResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            if (result.data != null) {
                if (result.data!!.hasExtra("recreate")) {
                    if (result.data!!.getBooleanExtra(
                            "recreate",
                            true
                        )
                    ) recreate()
                }
            }
            scheduleRateRunnable()
        }
    }

    /**
     * All three must hold: remove-ads not purchased, a connection present, and a loaded ad.
     */
    private fun canShowRewardedAd(): Boolean {
        return !homeViewModel.isPurchased("rto_exam.iap.remove_ads") && connectionDetector.isConnected && rewardedAd != null
    }

    /**
     * Binds the toolbar title observer and then sets the icon, title, colour bar and description
     * for each of the five cards. A Resources.NotFoundException stops the remaining bindings at
     * that line but is caught, so the screen still opens.
     */
    private fun updateBannerAd() {
        try {
            observeTitle()
            binding.layoutQuestionBank.ivIcon.setImageResource(R.drawable.ic_question_bank)
            binding.layoutPractice.ivIcon.setImageResource(R.drawable.ic_practice)
            binding.layoutExam.ivIcon.setImageResource(R.drawable.ic_exam)
            binding.layoutDrivingSchools.ivIcon.setImageResource(R.drawable.ic_driving_schools)
            binding.layoutMoreInfo.ivIcon.setImageResource(R.drawable.ic_more_info)
            binding.layoutQuestionBank.tvTitle.setText(R.string.question_bank)
            binding.layoutPractice.tvTitle.setText(R.string.practice)
            binding.layoutExam.tvTitle.setText(R.string.exam)
            binding.layoutDrivingSchools.tvTitle.setText(R.string.driving_schools)
            binding.layoutMoreInfo.tvTitle.setText(R.string.settings_and_help)
            binding.layoutQuestionBank.viewColor.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.home_item1_color
                )
            )
            binding.layoutPractice.viewColor.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.home_item2_color
                )
            )
            binding.layoutExam.viewColor.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.home_item3_color
                )
            )
            binding.layoutDrivingSchools.viewColor.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.home_item4_color
                )
            )
            binding.layoutMoreInfo.viewColor.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.home_item5_color
                )
            )

            binding.layoutQuestionBank.tvDescription.setText(R.string.question_bank_description)
            binding.layoutPractice.tvDescription.setText(R.string.practice_description)
            binding.layoutExam.tvDescription.setText(R.string.exam_description)
            binding.layoutDrivingSchools.tvDescription.setText(R.string.driving_schools_description)
            binding.layoutMoreInfo.tvDescription.setText(R.string.more_info_description)

        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
    }


    /**
     * Each call creates a new main-looper handler, stores it in the field and posts rateRunnable
     * 600 ms later.
     */
    private fun scheduleRateRunnable() {
        handler = Handler(Looper.getMainLooper())
        handler.postDelayed(rateRunnable, 600)
    }

    /**
     * A known status other than REQUIRED ends here: ads are initialized only if requests are
     * allowed, and gathering is skipped. Otherwise the progress dialog is shown and consent is
     * gathered, with initialization on success and dialog dismissal on a consent error. Right
     * after gatherConsent returns, the dialog is dismissed and ads are initialized if
     * canRequestAds already allows it. Any exception dismisses the dialog and initializes ads
     * anyway.
     */
    private fun checkConsentAndLoadAds() {
        try {
            DebugLog.log("Consent status : " + googleMobileAdsConsentManager.consentInformation.consentStatus)

            if (googleMobileAdsConsentManager.consentInformation.consentStatus != ConsentInformation.ConsentStatus.UNKNOWN && googleMobileAdsConsentManager.consentInformation.consentStatus != ConsentInformation.ConsentStatus.REQUIRED) {
                if (googleMobileAdsConsentManager.canRequestAds) {
                    initializeAds()
                }
                return
            }
            showDialog()

            googleMobileAdsConsentManager.gatherConsent(this,object : GoogleMobileAdsConsentManager.Listener {
                override fun onSuccess() {
                    if (googleMobileAdsConsentManager.canRequestAds) {
                        initializeAds()
                    }
                }

                override fun onLoadError(formError: ConsentError?) {
                    if (formError != null) {
                        DebugLog.logError("loadAndShowError " + String.format("%s: %s", formError.errorCode, formError.message))
                    }
                }

                override  fun onConsentError(formError: ConsentError?) {
                    dismissDialog()
                    if (formError != null) {
                        DebugLog.logError("requestConsentError " + String.format("%s: %s", formError.errorCode, formError.message))
                    }
                }

            })

            dismissDialog()
            if (googleMobileAdsConsentManager.canRequestAds) {
                initializeAds()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            dismissDialog()
            initializeAds()

        }
    }

    /**
     * Requests an ad for the view model's unit id. The callback stores whatever it receives and
     * dismisses the progress dialog, printing and ignoring any exception from that.
     */
    private fun loadRewardedAd() {
        homeViewModel.loadRewardedAd(this, homeViewModel.rewardedAdUnitId()) { ad ->
            rewardedAd = ad
            try {
                dismissDialog()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The callback is empty; progress and results arrive through the observer set in
     * observeAdState.
     */
    private fun fetchNearbyData() {
        homeViewModel.fetchNearbyData { }
    }

    /**
     * Grows a view from zero to full size around a pivot at its horizontal centre and 20% down its
     * height. The offset is the start delay in milliseconds, so an offset of 600 runs from 600 to
     * 1400 ms.
     */
    private fun createScaleAnimation(offset: Int): ScaleAnimation {
        // Create a new ScaleAnimation
        val scaleAnimation = ScaleAnimation(
            0.0f, 1.0f,  // Start and end scale values along the X axis
            0.0f, 1.0f,  // Start and end scale values along the Y axis
            Animation.RELATIVE_TO_SELF, 0.5f,  // Pivot point for scaling along the X axis
            Animation.RELATIVE_TO_SELF, 0.2f
        ) // Pivot point for scaling along the Y axis

        // Set the start offset for the delay
        scaleAnimation.startOffset = offset.toLong()
        scaleAnimation.duration = 800
        return scaleAnimation
    }

    /**
     * Keeps the toolbar language text in step with the title the view model emits for the current
     * language code.
     */
    private fun observeTitle() {
        homeViewModel.observeTitle(this, homeViewModel.languageCode) { title ->
            binding.layoutToolbar.tvLanguage.text = title
        }
    }

    /**
     * Shows the schools card only if the current language id appears in the comma-separated
     * schoolStateIds. For "3, 7," the trailing empty entry is dropped, and " 7" is trimmed and
     * parsed as 7. An empty setting hides the card. Every remaining entry must parse as an Int, or
     * toInt throws. Nothing runs while the activity is finishing.
     */
    private fun updateSchoolVisibility() {
        if (!isFinishing) {
            val exceptionLanguagesList = homeViewModel.schoolStateIds().split(",".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            var containsLanguage = false
            for (language in exceptionLanguagesList) {
                if (homeViewModel.currentLanguageId() == language.trim { it <= ' ' }.toInt()) {
                    containsLanguage = true
                    break
                }
            }
            binding.layoutDrivingSchools.cardItem.visibility =
                if (containsLanguage) View.VISIBLE else View.GONE
        }
    }

    /**
     * The custom banner appears only when remove-ads isn't purchased, customBannerStatus is 1 and
     * the density is at least 2.0. Banner types rotate 11, 12, 13 and back to 11: the stored type
     * is shown and the next one is saved, so each resume shows the next banner. For example, a
     * stored 12 shows the A-to-Z banner and saves 13. Any other stored value hides the banner and
     * is never advanced.
     */
    private fun setBannerVisibility() {
        // Only visible for Screen Density of 2dp or Above
        val screenDensity = resources.displayMetrics.density
        if (!homeViewModel.isPurchased("rto_exam.iap.remove_ads")) {
            val republicBannerEnabled = homeViewModel.customBannerStatus() == 1

            if (republicBannerEnabled && screenDensity >= 2.0) {
                when (homeViewModel.bannerType()) {
                    11 -> {
                        binding.ivCustomBanner.visibility = View.VISIBLE
                        binding.ivCustomBanner.setBackgroundResource(R.drawable.draw_anim_banner_math_master)
                        // The cast requires the drawable resource to be an animation list; start
                        // begins cycling its frames.
                        val animationDrawable = binding.ivCustomBanner.background as AnimationDrawable
                        animationDrawable.start()
                        binding.ivCustomBanner.setOnClickListener { onMathMasterBannerClick(it) }
                        homeViewModel.setBannerType(12)
                    }

                    12 -> {
                        binding.ivCustomBanner.visibility = View.VISIBLE
                        binding.ivCustomBanner.setBackgroundResource(R.drawable.draw_anim_banner_a_to_z)
                        val animationDrawable = binding.ivCustomBanner.background as AnimationDrawable
                        animationDrawable.start()
                        binding.ivCustomBanner.setOnClickListener { onAtoZBannerClick(it) }
                        homeViewModel.setBannerType(13)
                    }

                    13 -> {
                        binding.ivCustomBanner.visibility = View.VISIBLE
                        binding.ivCustomBanner.setBackgroundResource(R.drawable.draw_anim_banner_quoted)
                        val animationDrawable = binding.ivCustomBanner.background as AnimationDrawable
                        animationDrawable.start()
                        binding.ivCustomBanner.setOnClickListener { onQuotedBannerClick(it) }
                        homeViewModel.setBannerType(11)
                    }

                    else -> {
                        binding.ivCustomBanner.visibility = View.GONE
                    }
                }
            } else {
                binding.ivCustomBanner.visibility = View.GONE
            }
        } else {
            binding.ivCustomBanner.visibility = View.GONE
        }
    }

    /**
     * When online, logs the click and opens another app's store listing through a market: URI;
     * offline, it shows the no-internet snackbar. Any exception from starting the view intent
     * shows the store-error snackbar. The A-to-Z and quoted handlers below do the same with their
     * own labels and listings.
     */
    private fun onMathMasterBannerClick(view: View) {
        try {
            if (connectionDetector.isConnected) {
                fah.log(
                    "Custom Banner Ad",
                    "Banner Math Master",
                    "Redirected to Play Store"
                )
                setIntent(Intent(Intent.ACTION_VIEW))
                getIntent()!!.data = Uri.parse("market://details?id=com.example.appone")
                startActivity(getIntent())
            } else {
                AppUtils.showSnackbar(
                    this,
                    binding.rootLayout,
                    getString(R.string.no_internet_message),
                    homeViewModel.languageCode
                )
            }
        } catch (e: Exception) {
            AppUtils.showSnackbar(
                this,
                binding.rootLayout,
                getString(R.string.play_store_error),
                homeViewModel.languageCode
            )
        }
    }

    /**
     * Same flow as onMathMasterBannerClick, with the A-to-Z analytics label and listing.
     */
    private fun onAtoZBannerClick(view: View) {
        try {
            if (connectionDetector.isConnected) {
                fah.log(
                    "Custom Banner Ad",
                    "Banner A to Z Converter",
                    "Redirected to Play Store"
                )
                setIntent(Intent(Intent.ACTION_VIEW))
                getIntent()!!.data = Uri.parse("market://details?id=com.example.apptwo")
                startActivity(getIntent())
            } else {
                AppUtils.showSnackbar(
                    this,
                    binding.rootLayout,
                    getString(R.string.no_internet_message),
                    homeViewModel.languageCode
                )
            }
        } catch (e: Exception) {
            AppUtils.showSnackbar(
                this,
                binding.rootLayout,
                getString(R.string.play_store_error),
                homeViewModel.languageCode
            )
        }
    }
    /**
     * Same flow as onMathMasterBannerClick, with the quoted analytics label and listing.
     */
    private fun onQuotedBannerClick(view: View) {
        try {
            if (connectionDetector.isConnected) {
                fah.log("Custom Banner Ad", "Banner Quoted", "Redirected to Play Store")
                setIntent(Intent(Intent.ACTION_VIEW))
                getIntent()!!.data = Uri.parse("market://details?id=com.example.appthree")
                startActivity(getIntent())
            } else {
                AppUtils.showSnackbar(
                    this,
                    binding.rootLayout,
                    getString(R.string.no_internet_message),
                    homeViewModel.languageCode
                )
            }
        } catch (e: Exception) {
            AppUtils.showSnackbar(
                this,
                binding.rootLayout,
                getString(R.string.play_store_error),
                homeViewModel.languageCode
            )
        }
    }

    /**
     * Declining the policy stores false and closes the screen; accepting stores true. Opening a
     * document requires a connection, otherwise a toast appears. The document opens in
     * WebViewActivity with a title, a screenId of 5 for terms or 4 for privacy, and a URL carrying
     * query parameters for the platform, current language id, language code and app version.
     */
    private fun showPolicyDialog() {
        DialogHelper.showPolicyDialog(this, layoutInflater, object : DialogHelper.PolicyListener {
            override fun onDecline() {
                homeViewModel.setPolicyAccepted(false)
                finish()
            }

            override fun onAccept() {
                homeViewModel.setPolicyAccepted(true)
            }

            override fun onOpen(TermsAndConditions: Boolean) {
                if (connectionDetector.isConnected) {
                    var menuAnalytics = "Privacy Policy"
                    var btnAnalytics = "View"
                    if (TermsAndConditions) {
                        menuAnalytics = "Terms and Conditions"
                        btnAnalytics = "Send"
                    }
                    fah.log(
                        "Home",
                        menuAnalytics,
                        btnAnalytics
                    )
                    val intent = Intent(this@HomeActivity, WebViewActivity::class.java)
                    var url = "http://www.quizapp.example/privacy-policy"
                    if (TermsAndConditions) {
                        intent.putExtra(
                            "title",
                            ContextCompat.getString(
                                this@HomeActivity,
                                R.string.terms_and_conditions
                            )
                        )
                        intent.putExtra("screenId", 5)
                        url = "http://www.quizapp.example/terms-conditions"
                    } else {
                        intent.putExtra(
                            "title",
                            ContextCompat.getString(this@HomeActivity, R.string.privacy_policy)
                        )
                        intent.putExtra("screenId", 4)
                    }
                    intent.putExtra(
                        "url", url + "?type=Android&s=" + homeViewModel.currentLanguageId() + "&l=" + homeViewModel.languageCode + "&version=" + AppUtils.getVersionName(
                            this@HomeActivity
                        )
                    )
                    startActivity(intent)
                } else {
                    Toast.makeText(
                        this@HomeActivity, ContextCompat.getString(
                            this@HomeActivity,
                            R.string.no_internet_message
                        ), Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    /**
     * The comparison uses the clicked languageId before anything is stored, and the city is reset
     * to 0 only when that id changed. The clicked id goes to setLanguageType, while the list
     * item's languageId goes to setLanguageId. Filters return to their defaults on every pick. The
     * analytics label looks like "State >> Language : 12". The activity is then recreated with no
     * transition, so setup runs again with the new locale.
     */
    override fun onLanguageClick(
        position: Int,
        languageId: Int,
        languageList: java.util.ArrayList<Language>
    ) {
        if (langSelectionDialog.isShowing) langSelectionDialog.dismiss()
        val languageChanged = homeViewModel.currentLanguageId() != languageId
        homeViewModel.setLanguageType(languageId)
        homeViewModel.setLanguageId(languageList[position].languageId)
        AnalyticsTracker.setLanguage(AppUtils.getLanguageName(languageList[position].languageId))
        AnalyticsTracker.setState(
            homeViewModel.getStateName(
                languageList[position].languageId
            )
        )
        homeViewModel.setFilterEnabled(false)
        homeViewModel.setFilter(1)
        homeViewModel.setContentFilter(ContentFilter.All)
        if (languageChanged) homeViewModel.setCityId(0)
        val languageCode: Int = languageList[position].languageId
        val stateName: String = homeViewModel.getStateName(languageCode)
        val language: String = AppUtils.getLanguageName(languageCode)
        val label: String = "$stateName >> $language : $languageCode"
        fah.log(
            "Home",
            "Language", label
        )
        recreate()
        overridePendingTransition(0, 0)
    }

    /**
     * AppLoader.attach runs before super.onCreate. The layout is inflated before setUpScreen
     * because almost every setup step touches binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AppLoader.attach(this)
        super.onCreate(savedInstanceState)
        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.logScreen("Home Activity")
        setUpScreen(savedInstanceState)
    }

    /**
     * The order of the steps matters. The view model comes first. The rate runnable is built
     * before any launcher result can post it. The launchers are registered inside onCreate. The
     * schools-card visibility is set before the animations pick their targets. adIntervalReached
     * is set before the consent check, which may call initializeAds, and the consent manager is
     * assigned just before that check.
     */
    private fun setUpScreen(savedInstanceState: Bundle?) {
        homeViewModel = ViewModelProvider(this).get(
            HomeViewModel::class.java)
        connectionDetector = ConnectionDetector(this)
        fah = AnalyticsHelper(this)
        progressDialog = AppUtils.createProgressDialog(this, false)

        rateApp = RateAppHelper(this)
        rateRunnable = Runnable { triggerRateApp() }

        // The updater is built with an ad-view helper for the update type. onResume checks for
        // updates, and onDestroy unregisters its listener.
        appUpdater = AppUpdater(this, AdViewHelper.create(homeViewModel.updateType()))
        statusBarColor = Color.parseColor("#00000000")
        updateBannerAd()
        setupHomeButtons()
        registerActivityLaunchers()
        // update strings.xml to support selected language
        AppUtils.setLocale(baseContext, homeViewModel.appLocale())

        // Policy prompt

        Handler(Looper.getMainLooper()).postDelayed({
            showExitPromptIfNeeded()
        }, 500)


        // update display for selected language
        val exceptionLanguagesList = homeViewModel.schoolStateIds().split(",".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()
        var containsLanguage = false
        for (language in exceptionLanguagesList) {
            if (homeViewModel.currentLanguageId() == language.trim { it <= ' ' }.toInt()) {
                containsLanguage = true
                break
            }
        }
        binding.layoutDrivingSchools.cardItem.visibility =
            if (containsLanguage) View.VISIBLE else View.GONE
        startHomeAnimations()
        handleIntentExtras()

        // Nearby data is fetched only when it isn't loaded yet, a search key is set and the device
        // is online. observeAdState then reflects its state.
        if (!homeViewModel.isNearbyLoaded() && homeViewModel.nearbySearchKey() != "") {
            if (connectionDetector.isConnected) fetchNearbyData()
        }

        observeAdState()

        try {
            if (connectionDetector.isConnected) homeViewModel.connectToIAP(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With interval 5, a count of 4 or more sets the flag; an interval of 0 turns this off.
        if (homeViewModel.rateInterval() != 0) {
            if (homeViewModel.rateCount() >= homeViewModel.rateInterval() - 1) showRateFlag =
                true
        }

        // With interval 3, a count of 3 or more sets the flag. It has to be set here, before
        // checkConsentAndLoadAds, because initializeAds reads it.
        if (homeViewModel.rewardAdInterval != 0) {
            if (homeViewModel.rewardAdCount >= homeViewModel.rewardAdInterval) adIntervalReached =
                true
        }

        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this)


        // Buyers of remove-ads skip the consent check and ad initialization entirely.
        if (!homeViewModel.isPurchased("rto_exam.iap.remove_ads")) checkConsentAndLoadAds()

        // The saved state takes precedence over the launching intent's extra. Each default of true
        // applies only if the stored value isn't a boolean.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("recreate")) recreateOnResume =
                savedInstanceState.getBoolean("recreate", true)
        } else if (intent.hasExtra("recreate")) recreateOnResume =
            intent.getBooleanExtra("recreate", true)

        requestNotificationPermission()
    }

    /**
     * Shows the policy dialog when the view model asks for it, unless the activity began finishing
     * during the 500 ms delay.
     */
    private fun showExitPromptIfNeeded() {
        if (homeViewModel.shouldShowPolicy() && !isFinishing) {
            showPolicyDialog()
        }
    }

    private fun triggerRateApp() {
        rateApp.showRatePrompt()
    }

    /**
     * Handles request codes that don't go through the registered launchers. For code 777, a result
     * other than OK shows a toast and, when updateType is 1, closes the whole task with
     * finishAffinity. Code 1001 is passed to the rate helper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            777 -> if (resultCode != RESULT_OK) {
                Toast.makeText(
                    this,
                    "Update failed",
                    Toast.LENGTH_LONG
                ).show()
                if (homeViewModel.updateType() == 1) finishAffinity()
            }

            1001 -> rateApp.onRateResult()
            else -> {}
        }
    }

    override fun onBackPressed() {
        if (recreateOnResume) finish() else super.onBackPressed()
    }

    /**
     * Both the question bank and practice cards increase the practice count before opening their
     * screens. Each destination replaces this activity's intent and launches that same object.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.layoutQuestionBank.cardItem -> {
                homeViewModel.setPracticeCount(homeViewModel.practiceCount() + 1)
                setIntent(Intent(this, QuestionBankActivity::class.java))
                getIntent()!!.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                questionScreenLauncher.launch(getIntent())
            }

            binding.layoutPractice.cardItem -> {
                homeViewModel.setPracticeCount(homeViewModel.practiceCount() + 1)
                setIntent(Intent(this, PracticeActivity::class.java))
                getIntent()!!.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                practiceScreenLauncher.launch(getIntent())
            }

            binding.layoutExam.cardItem -> {
                // Offer the rewarded ad once the exam count reaches the interval
                if (homeViewModel.rewardAdInterval != 0 && canShowRewardedAd() && homeViewModel.rewardAdCount >= homeViewModel.rewardAdInterval) {
                    DialogHelper.showAdRewardPrompt(this, layoutInflater) {
                        showRewardedAd()
                    }
                    return
                }

                // Increment Ad count every time exam tap
                homeViewModel.setRewardAdCount(homeViewModel.rewardAdCount + 1)
                loadRewardedAd()

                setIntent(Intent(this, ExamActivity::class.java))
                getIntent()!!.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                examScreenLauncher.launch(getIntent())


            }

            // The settings icon and the more-info card open the same screen with "recreate" false,
            // but through different launchers. Their results differ only in when the rate prompt
            // is scheduled.
            binding.layoutToolbar.ivSettings -> {
                setIntent(Intent(this, SettingsActivity::class.java))
                getIntent()!!.putExtra("recreate", false)
                getIntent()!!.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                settingScreenLauncher.launch(
                    getIntent()
                )
            }

            binding.layoutMoreInfo.cardItem -> {
                setIntent(Intent(this, SettingsActivity::class.java))
                getIntent()!!.putExtra("recreate", false)
                getIntent()!!.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                moreScreenLauncher.launch(getIntent())
            }

            // Builds plain-text share content: the share message, then the Play and App Store
            // labels, each followed by a listing link. trimIndent removes the common leading
            // whitespace and a blank first or last line.
            binding.layoutToolbar.ivShare -> {
                fah.log("share", "Share App", "Send")
                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    (
                        "\n " +
                                "\t" + getString(R.string.share_app_message) +
                                "\n " +
                                "\t" + getString(R.string.google_play) +
                                "https://play.google.com/store/apps/details?id=" + applicationContext.packageName +
                                "\n " +
                                "\t" + "\n " +
                                "\t" + getString(R.string.app_store) +
                                "https://apps.apple.com/in/app/sample-app/idYOUR_APP_ID" + "\n " +
                                "\t"
                    ).trimIndent()
                )
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_rto_exam)))
            }

            binding.layoutDrivingSchools.cardItem -> {
                // driving schools
                when {
                    AppUtils.getVersionCode(this@HomeActivity) < homeViewModel.minSchoolVersionCode() -> {
                        showUpdateDialog()
                        return
                    }

                    homeViewModel.cityId() == 0 -> {
                        // load city screen
                        setIntent(Intent(this, SelectionActivity::class.java))
                        getIntent()!!.putExtra(
                            "selectionType",
                            SelectionType.SELECTION_TYPE_CITY.value
                        )
                        getIntent()!!.putExtra("parentId", homeViewModel.currentLanguageId())
                        cityScreenLauncher.launch(getIntent())
                    }

                    else -> {
                        setIntent(Intent(this, SchoolListActivity::class.java))
                        getIntent()!!.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        schoolScreenLauncher.launch(getIntent())
                    }
                }
            }

            // Both the language icon and its text open the two-option language and state dialog.
            binding.layoutToolbar.ivLanguage, binding.layoutToolbar.tvLanguage -> showFeedbackDialog()

            else -> {

            }
        }
    }

    /**
     * Runs on every return to the screen, so the custom banner advances and an update check starts
     * each time. The reward icon is updated with the same rule as in setupHomeButtons, so it
     * reflects counter changes from the exam or a rewarded ad.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.logScreen("Home Activity")
        setBannerVisibility()

        appUpdater.checkForUpdates()
        if (homeViewModel.rewardAdInterval != 0) {
            if (homeViewModel.rewardAdCount >= homeViewModel.rewardAdInterval) {
                binding.layoutExam.ivReward.visibility = View.VISIBLE
            } else {
                binding.layoutExam.ivReward.visibility = View.GONE
            }
        } else {
            binding.layoutExam.ivReward.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Remove the pending rate prompt.
        if (::handler.isInitialized && ::rateRunnable.isInitialized) {
            handler.removeCallbacks(rateRunnable)
        }

        super.onDestroy()
        appUpdater.unregisterListener()

        dismissDialog()
    }

    /**
     * Keeps recreateOnResume across recreation; setUpScreen reads it back from the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("recreate", recreateOnResume)
        super.onSaveInstanceState(outState)
    }

}
