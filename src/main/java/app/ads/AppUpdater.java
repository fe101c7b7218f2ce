/*
 * Drives an in-app update for one activity through AppUpdateManager. The constructor creates the
 * manager, fetches an update-info task, registers an install-state listener and then checks
 * whether an update flow should start. When the info arrives, isUpdateAllowed decides, and if it
 * passes, the flow is started for the activity in the stored mode. Whenever an install reaches
 * DOWNLOADED, either through the registered listener or through the re-query in onResume, an
 * indefinite snackbar offers a restart that calls completeUpdate. The owning activity should
 * forward onResume and onDestroy, the latter removing the listener registered at construction.
 */
package app.ads;

import android.app.Activity;
import android.content.IntentSender;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.symetra.rtoexam.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppUpdater {

    public static final Companion INSTANCE = new Companion(null);

    private final Activity activity;

    private final AnalyticsLogger tracker;

    /**
     * The same instance is passed to registerListener in the constructor and to unregisterListener
     * in onDestroy, so the removal matches the registration.
     */
    private final InstallStateUpdatedListener installListener;
    private AppUpdateManager appUpdateManager;

    /**
     * Holds AppUpdateType.IMMEDIATE only when the constructor was given it; otherwise it keeps its
     * default 0, which is AppUpdateType.FLEXIBLE, and isUpdateAllowed then applies the staleness
     * rule.
     */
    private int updateMode;

    /**
     * Supplies the staleness threshold in days for flexible updates and is written when the user
     * taps RESTART.
     */
    private RtoPreferences settings;

    private NetworkChecker notifier;

    /**
     * Created once in the constructor and listened to only by checkForUpdate; onResume asks the
     * manager for a fresh task instead.
     */
    private Task<AppUpdateInfo> appUpdateInfoTask;

    public AppUpdater(Activity activity, int updateMode) {

        Intrinsics.checkNotNullParameter(activity, "activity");

        this.activity = activity;
        this.notifier = new NetworkChecker(activity);
        this.settings = new RtoPreferences(activity);

        this.tracker = new AnalyticsLogger(activity);


        // Routes install-state events to onInstallStateChanged, so the restart snackbar can appear
        // as soon as a background download finishes.
        this.installListener = state -> onInstallStateChanged(this, state);


        // Example: passing AppUpdateType.IMMEDIATE (1) stores 1, while passing FLEXIBLE (0) or any
        // other number such as 5 leaves the field at 0, so the flexible path is used.
        if (updateMode == AppUpdateType.IMMEDIATE) {
            this.updateMode = updateMode;
        }

        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);
        Intrinsics.checkNotNullExpressionValue(appUpdateManager, "create(activity)");
        this.appUpdateManager = appUpdateManager;

        AppUpdateManager appUpdateManager1 = this.appUpdateManager;
        if (appUpdateManager1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            appUpdateManager1 = null;
        }

        Task<AppUpdateInfo> returnAppUpdateInfo = appUpdateManager1.getAppUpdateInfo();
        Intrinsics.checkNotNullExpressionValue(returnAppUpdateInfo, "appUpdateManager.appUpdateInfo");
        this.appUpdateInfoTask = returnAppUpdateInfo;

        AppUpdateManager appUpdateManager2 = this.appUpdateManager;
        if (appUpdateManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            appUpdateManager2 = null;
        }
        // Registered before checkForUpdate can start a flow, so DOWNLOADED states from that flow
        // reach the listener.
        appUpdateManager2.registerListener(this.installListener);

        // Runs last, so every field it reads, including updateMode, the manager and the info task,
        // is already set.
        checkForUpdate();
    }

    /**
     * These static accessors let the local listener classes in checkForUpdate and onResume reach
     * this instance's private members.
     */
    public static final void access$onUpdateDownloaded(AppUpdater appUpdater) {
        appUpdater.showRestartSnackbar();
    }

    public static final Activity access$getActivity$p(AppUpdater appUpdater) {
        return appUpdater.activity;
    }

    public static final AppUpdateManager access$getAppUpdateManager$p(AppUpdater appUpdater) {
        return appUpdater.appUpdateManager;
    }

    public static final int access$getUpdateMode$p(AppUpdater appUpdater) {
        return appUpdater.updateMode;
    }

    /**
     * Public static entry to isUpdateAllowed, called from the update-info listener.
     */
    public static final boolean canStartUpdate(AppUpdater appUpdater, AppUpdateInfo appUpdateInfo) {
        return appUpdater.isUpdateAllowed(appUpdateInfo);
    }

    /**
     * Only attaches a callback: the decision happens later, when the info task succeeds, and
     * nothing runs if that task fails.
     */
    private final void checkForUpdate() {
        Task<AppUpdateInfo> task = this.appUpdateInfoTask;
        if (task == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateInfoTask");
            task = null;
        }

        final class $checkForUpdate$listener$1 extends Lambda implements Function1 {
            final AppUpdater this$0;

            $checkForUpdate$listener$1(AppUpdater appUpdater) {
                super(1);
                this.this$0 = appUpdater;
            }

            /**
             * Starts the flow only when isUpdateAllowed accepts the info. A SendIntentException
             * from starting it is logged rather than thrown, and the two diagnostic logs below
             * still run afterwards.
             */
            public final void handleUpdateInfo(AppUpdateInfo appUpdateInfo) {
                AppUpdater appUpdater = this.this$0;
                Intrinsics.checkNotNullExpressionValue(appUpdateInfo, "appUpdateInfo");
                if (AppUpdater.canStartUpdate(appUpdater, appUpdateInfo)) {
                    try {
                        AppUpdateManager appUpdateManager = AppUpdater.access$getAppUpdateManager$p(this.this$0);
                        if (appUpdateManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                            appUpdateManager = null;
                        }
                        // 777 is the request code the activity receives with the flow's result.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdater.access$getUpdateMode$p(this.this$0),
                                AppUpdater.access$getActivity$p(this.this$0), 777);
                    } catch (IntentSender.SendIntentException exception) {
                        Logger.logInfo("AppUpdater : Error in app update : " + exception);
                    }
                    Logger.logInfo("AppUpdater : Update availability: " + appUpdateInfo.updateAvailability());
                    Logger
                            .logInfo("AppUpdater : Update Type allowed: " +
                                    appUpdateInfo.isUpdateTypeAllowed(AppUpdater.access$getUpdateMode$p(this.this$0)));
                }
            }

            @Override
            public Object invoke(Object obj) {
                handleUpdateInfo((AppUpdateInfo) obj);
                return Unit.INSTANCE;
            }
        }

        $checkForUpdate$listener$1 listener = new $checkForUpdate$listener$1(this);

        // The lambda adapts the task's success callback to the Function1 listener through
        // invokeUpdateListener.
        task.addOnSuccessListener(o -> {
            invokeUpdateListener(listener, o);
        });
    }

    /**
     * Checks that the function is non-null and calls it with the task result; invokeResumeListener
     * does the same for onResume.
     */
    private static final void invokeUpdateListener(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private final void showRestartSnackbar() {
        // The activity's root content view anchors the snackbar.
        View view = this.activity.findViewById(android.R.id.content);
        // -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until it is dismissed or its action
        // is tapped.
        Snackbar snackbar = Snackbar.make(view, "Update has just been downloaded.", -2);
        Intrinsics.checkNotNullExpressionValue(snackbar, "make(\n            activi…NGTH_INDEFINITE\n        )");

        // Tapping RESTART goes to onRestartClicked, which asks the manager to complete the
        // downloaded update.
        snackbar.setAction("RESTART", view1 -> onRestartClicked(this, view1));
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorPrimary));

        snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.appColorBlack));
        snackbar.show();
    }

    private static final void onRestartClicked(AppUpdater this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppUpdateManager appUpdateManager = this$0.appUpdateManager;
        if (appUpdateManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            appUpdateManager = null;
        }
        // completeUpdate acts on an update that has reached DOWNLOADED; the update type stored in
        // preferences is set to 0 right after the call.
        appUpdateManager.completeUpdate();
        this$0.settings.setUpdateType(0);
    }

    /**
     * Ignores every install status except DOWNLOADED, so pending, downloading, installing or
     * failed states show no UI.
     */
    private static final void onInstallStateChanged(final AppUpdater this$0, InstallState it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.installStatus() == InstallStatus.DOWNLOADED) {
            this$0.showRestartSnackbar();
        }
    }

    /**
     * Both modes require UPDATE_AVAILABLE and that the update info allows the mode; only flexible
     * mode adds the staleness check.
     */
    private final boolean isUpdateAllowed(AppUpdateInfo appUpdateInfo) {

        if (this.updateMode == AppUpdateType.FLEXIBLE) {
            // With a threshold of 3 from settings, a value of 3 or 5 from
            // VersionUtils.stalenessDays passes and 2 fails, even when a flexible update is
            // available.
            return appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    VersionUtils.stalenessDays(appUpdateInfo.clientVersionStalenessDays()) >= this.settings.getForceUpdateDays() &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE);

        }
        // Immediate mode ignores staleness entirely.
        return appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(this.updateMode);
    }

    /**
     * Unregisters the install listener; an exception from the manager is logged here instead of
     * reaching the activity.
     */
    public final void onDestroy() {
        try {
            AppUpdateManager appUpdateManager = this.appUpdateManager;
            if (appUpdateManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                appUpdateManager = null;
            }
            appUpdateManager.unregisterListener(this.installListener);
        } catch (Exception exception) {
            Logger.logInfo("AppUpdater : Error in Destroy: " + exception);
        }
    }

    /**
     * Requests fresh info on each resume, so an update that finished downloading while the
     * activity was in the background still gets the restart prompt. Only errors raised while
     * requesting the info or attaching the callback are caught here.
     */
    public final void onResume() {
        try {
            AppUpdateManager appUpdateManager = this.appUpdateManager;
            if (appUpdateManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                appUpdateManager = null;
            }
            Task<AppUpdateInfo> task = appUpdateManager.getAppUpdateInfo();


            final class $onResume$1 extends Lambda implements Function1 {
                final AppUpdater this$0;

                $onResume$1(AppUpdater appUpdater) {
                    super(1);
                    this.this$0 = appUpdater;
                }


                /**
                 * Mirrors onInstallStateChanged, but reads the status from AppUpdateInfo instead
                 * of from an InstallState event.
                 */
                public final void handleInstallStatus(AppUpdateInfo it) {
                    if (it.installStatus() == InstallStatus.DOWNLOADED) {
                        AppUpdater.access$onUpdateDownloaded(this.this$0);
                    }
                }


                @Override
                public Object invoke(Object obj) {
                    handleInstallStatus((AppUpdateInfo) obj);
                    return Unit.INSTANCE;
                }
            }

            $onResume$1 listener = new $onResume$1(this);

            task.addOnSuccessListener(o -> {
                invokeResumeListener(listener, o);
            });


        } catch (Exception exception) {
            Logger.logInfo("AppUpdater : Error in Resume: " + exception);
        }
    }

    private static final void invokeResumeListener(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
