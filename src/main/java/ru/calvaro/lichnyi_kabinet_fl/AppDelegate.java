/*
 * Application-wide hub that is created once per process and reached by screens through the static
 * getInstance(). Its startup sets up options, storage, theme and lifecycle tracking, then fetches
 * the latest published version code and refreshes a cached JSON file. On each resume it may switch
 * the user to the new personal-account scheme, and a resume of the same activity that last paused
 * also reruns the version and cache refresh. It keeps a server-derived current date that decides
 * whether the monthly submission window is open. It also builds the support menu and chat launch,
 * switches launcher icon aliases, and provides small URL-encoding and file helpers.
 */
package ru.calvaro.lichnyi_kabinet_fl;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Browser;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.FragmentManager;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import ru.calvaro.lichnyi_kabinet_fl.data.database.ErcProgressDatabase;
import ru.calvaro.lichnyi_kabinet_fl.data.database.Storage;
import ru.calvaro.lichnyi_kabinet_fl.data.event.GetTimeEvent;
import ru.calvaro.lichnyi_kabinet_fl.data.event.UpdatePeriodSendEvent;
import ru.calvaro.lichnyi_kabinet_fl.data.model.MessageResponse;
import ru.calvaro.lichnyi_kabinet_fl.data.model.PersonalAccount;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Region;
import ru.calvaro.lichnyi_kabinet_fl.data.receiver.NetworkReceiver;
import ru.calvaro.lichnyi_kabinet_fl.ui.help.ChatwootActivity;
import ru.calvaro.lichnyi_kabinet_fl.ui.help.PhoneHelpHelpDialog;
import ru.calvaro.lichnyi_kabinet_fl.utils.ApiUtils;
import ru.calvaro.lichnyi_kabinet_fl.utils.Options;
import ru.calvaro.lichnyi_kabinet_fl.utils.TimeUtils;

/**
 * Registered as the manifest's Application class, so Android creates it before any activity and
 * every static helper here relies on onCreate having run.
 */
public class AppDelegate extends MultiDexApplication {

    /**
     * Set in onCreate; getInstance() returns null before that, so static helpers must not run
     * earlier.
     */
    private static AppDelegate   mInstance;
    private Options              mOptions;
    private Storage              mStorage;
    /**
     * Null until a time result arrives, and reset to null while a fresh time request is pending;
     * readers treat null as "window closed" or "use device time".
     */
    private Calendar             mCurrentDate = null;

    @Override
    public void onCreate() {
        super.onCreate();

        // Subscribes onGetTime to GetTimeEvent posts on the main thread; a network broadcast
        // receiver is registered for the lifetime of the process.
        EventBus.getDefault().register(this);
        registerReceiver(new NetworkReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // mInstance and mOptions are assigned before applicationDidBecomeActive, because its
        // callbacks and loadPrivetMirData go through getInstance().getOptions().
        mInstance = this;
        mOptions  = new Options();

        ErcProgressDatabase db = ErcProgressDatabase.getInstance(this);
        mStorage = new Storage(db.getDao());

        // The theme depends on the region that is stored before startup, so a region change only
        // takes effect at the next launch.
        if (Region.isUralsbyt())
            this.setTheme(R.style.AppThemeChe);
        else
            this.setTheme(R.style.AppTheme);

        // The callbacks drive the resume-time scheme check and the return-to-app refresh.
        registerActivityLifecycleCallbacks(new MyCallbacks());
        this.applicationDidBecomeActive();
    }

    /**
     * Only acts when the stored flag is off; it passes error 0 and no message, which leads to
     * changeNewLkValue(true, default text). Once the flag is on, later resumes do nothing.
     */
    void checkNewLK(Activity activity) {
        boolean newLk = getOptions().getNewLk();
        if (!newLk) {
            checkNewLKSuccess(activity, false, 0, null);
        }
    }

    /**
     * Overload that takes a server reply, logs its error code and forwards the error and message
     * to the core decision below.
     */
    private void checkNewLKSuccess(Activity activity, boolean newLk, MessageResponse response) {
        int error = response.getError();
        String message = response.getMessage();

        Log.i("checkNewLK", "response: " + error);

        checkNewLKSuccess(activity, newLk, error, message);
    }

    /**
     * The decision depends on the current flag: with the new scheme on, error 1 switches back to
     * the old one; with it off, error 0 switches to the new one. An empty or null message is
     * replaced by a built-in default notice. Any other combination leaves the flag unchanged.
     */
    private void checkNewLKSuccess(Activity activity, boolean newLk, int error, String message) {
        if (newLk) {
            if (error == 1) {
                if (message == null)
                    message = "";
                changeNewLkValue(false, message.isEmpty() ?
                        "К сожалению, работа нового личного кабинет приостановлена по техническим причинам, и мы вынуждены переключиться на предыдущую версию.\n\n" +
                                "Для использования мобильного приложения необходимо повторно авторизоваться (ввести логин и пароль) в мобильном приложении."
                        : message, activity);
            }
        }
        else {
            if (error == 0) {
                if (message == null)
                    message = "";
                changeNewLkValue(true, message.isEmpty() ?
                        "В данный момент произошло отключение старого личного кабинета.\n\n" +
                                "Для использования нового личного кабинета необходимо повторно авторизоваться (логин и пароль подходит от старого кабинета) в мобильном приложении."
                        : message, activity);
            }
        }
    }

    /**
     * Either asks the user to log out before the flag changes or changes it at once, depending on
     * region and the current screen.
     */
    private void changeNewLkValue(final boolean value, String message, Activity activity) {
        String localClassName = activity.getLocalClassName();

        // newLkScheme(true) is false for the nux, sveNT, che and che_test regions, so those
        // regions and the login screen get a silent flag change with no dialog.
        if (newLkScheme(true)
                && !localClassName.toLowerCase(Locale.ROOT).contains("LoginActivity".toLowerCase(Locale.ROOT)))
        {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogTheme);
                builder.setTitle("Здравствуйте!");
                builder.setMessage(message);
                // The dialog cannot be dismissed, so the only way forward is the logout button.
                builder.setCancelable(false);

                // The flag is written only in the completion callback of removeCurrentSession, so
                // it changes after the session has been removed.
                DialogInterface.OnClickListener logOutClickListener = (dialog, which) -> {
                    AppDelegate.getInstance().getOptions().removeCurrentSession(() -> {
                        AppDelegate.getInstance().getOptions().setNewLk(value);
                    });
                };

                builder.setPositiveButton("Выйти", logOutClickListener);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
            catch (Exception e) {
            }
        }
        else {
            getInstance().getOptions().setNewLk(value);
        }
    }

    /**
     * Cache location of the downloaded JSON; it lives in the cache directory, so the system may
     * delete it, which simply causes a fresh download.
     */
    public static File getPrivetMirFile() {
        return new File(AppDelegate.getInstance().getCacheDir(), "privetMir.json");
    }

    /**
     * Downloads at most once per calendar day. The file's modification date and today's date are
     * both formatted as month-day-year strings, and the download only happens when they differ or
     * the file is missing (an empty string never matches).
     */
    void loadPrivetMirData() {
        try {
            // The format uses the device's default time zone, so "today" follows local midnight; a
            // file written late yesterday formats to a different string and is refreshed.
            DateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
            String curdate = dateFormat.format(System.currentTimeMillis());
            String filedate = "";

            File file = getPrivetMirFile();
            if (file.exists())
                filedate = dateFormat.format(file.lastModified());

            if (!filedate.equals(curdate)) {
                Single<ResponseBody> privetMirData = ApiUtils.getApi().loadPrivetMirData();
                privetMirData.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onSuccess(ResponseBody responseBody) {
                                try {
                                    String jsonString = responseBody.string();
                                    try {
                                        // Parsing serves only as validation: a reply that is not a
                                        // JSON object throws and is not written, so a previously
                                        // saved valid file survives a bad response.
                                        new JSONObject(jsonString);
                                        writeFile(AppDelegate.getPrivetMirFile(), jsonString);
                                    } catch (Exception e) {
                                    }
                                } catch (IOException e) {
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        });
            }
        }
        catch (Exception e) {
        }
    }

    /**
     * Runs at process start and on every return to the app detected by MyCallbacks.
     */
    private void applicationDidBecomeActive() {

        AppDelegate.isUpdateAvailable( getPackageName(), new CheckAppVersionListener() {
            @Override
            public void versionCodeLoaded(int versionCode) {
                Log.i("MyCallbacks", "versionCodeLoaded");
                // The stored code is what hasNewAppVersion later compares with the build's own
                // version code.
                getOptions().setAppVersion(versionCode);
            }
        });

        loadPrivetMirData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTime(GetTimeEvent event) {
        // With a connection, the old date is cleared so the send window reads as closed until the
        // request finishes. Without one, device time is used only if no date has been set yet.
        if (event.getInternetConnection() ) {
            mCurrentDate = null;

            Call call = TimeUtils.createYandexTimeRequest();
            // OkHttp runs these callbacks on a background thread, so setStartEndDate and its event
            // post happen off the main thread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On a network failure the code falls back to device time, so the window check
                    // still gets a date.
                    setStartEndDate(System.currentTimeMillis());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    ResponseBody body = response.body();
                    if( body != null ) {
                        String json = body.string();
                        // TimeUtils decides between the server time in the body and the device
                        // time.
                        setStartEndDate( TimeUtils.getYandexTimeOrSystemTime(json));
                    }
                    else
                        setStartEndDate(System.currentTimeMillis());
                }
            });
        }
        else if (mCurrentDate == null) {
            setStartEndDate(System.currentTimeMillis());
        }
    }

    //region Методы для определения доступности дней отправки ПД

    private void setStartEndDate(long millis) {
        // The calendar is fixed to GMT+5, so DAY_OF_MONTH is the day in that zone regardless of
        // device settings.
        Calendar calendar  = Calendar.getInstance(TimeZone.getTimeZone("GMT+5"));
        calendar.setTimeInMillis(millis);

        mCurrentDate = calendar;

        // Subscribers receive this event after every time update and can re-query
        // isPeriodSendAvailable.
        UpdatePeriodSendEvent event = new UpdatePeriodSendEvent(true);
        EventBus.getDefault().post(event);
    }

    /**
     * Returns submission-window day bounds for the current region: the test region gives one start
     * day, and the other cases give a first and last day.
     */
    public static int[] getDaysForSend() {
        Region region = Region.getCurrent();
        if (region == Region.test) {
            return new int[]{1};
        } else if (Region.isUralsbyt(region)) {
            return new int[]{1, 24, 20};
        } else if (region == Region.nric) {
            return new int[]{5, 25};
        } else {
            return new int[]{15, 25};
        }
    }

    /**
     * Example with the default {15, 25}: day 14 gives false, and days 15 through 25 give true. The
     * test region's {1} is true on every day. The Uralsbyt array {1, 24, 20} yields days 1 to 24,
     * because only the first two entries are compared.
     */
    public boolean isPeriodSendAvailable() {
        if (mCurrentDate == null)
            return false;

        int day = mCurrentDate.get(Calendar.DAY_OF_MONTH);

        int[] daysForSend = AppDelegate.getDaysForSend();
        if (daysForSend.length > 1) {
            // С первого по второй указанный день включительно
            return day >= daysForSend[0] && day <= daysForSend[1];
        } else {
            // Начиная с указанного дня месяца
            return day >= daysForSend[0];
        }
    }

    /**
     * Compares "now" (the absolute time, which does not depend on the calendar's zone) with a
     * half-open interval [start, end).
     */
    public static boolean checkPeriod(Date startDate, Date endDate) {

        Calendar c = Calendar.getInstance( TimeZone.getTimeZone( "GMT+5" ));

        // A null start becomes the epoch, making the lower bound always pass. A null end also
        // becomes the epoch, so the result is false for a missing end date.
        if (startDate == null)
            startDate = new Date(0);
        if (endDate == null)
            endDate = new Date(0);
        long curTimeInMs = c.getTimeInMillis();

        return curTimeInMs >= startDate.getTime() &&  curTimeInMs < endDate.getTime();
    }

    //endregion

    public static boolean newLkScheme(boolean newLk) {
        // Regions that never use the new scheme return false whatever flag is passed; every other
        // region returns the flag as given.
        Region r = Region.getCurrent();
        if (r == Region.nux) return false;
        if (r == Region.sveNT) return false;
        if (r == Region.che) return false;
        if (r == Region.che_test) return false;
        return newLk;
    }

    /**
     * Applies the same region filter to the flag stored in options.
     */
    public static boolean newLkScheme() {
        return newLkScheme(getInstance().getOptions().getNewLk());
    }

    //region Методы для проверки обновления версии приложения
    public static void checkAppVersion(Activity activity) {

        // The check only reads the stored code from the last fetch and does no network work
        // itself.
        if (hasNewAppVersion()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Версия приложения устарела!");
            builder.setMessage("Для правильной работы, пожалуйста, обновите приложение");
            builder.setPositiveButton("Ok", (dialog, which) -> {
                String packageName = activity.getPackageName();
                try {
                    // Tries the store app's market link first, and falls back to the web store
                    // page when no app handles that scheme.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException ignore) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            });
            builder.setNegativeButton("Отмена", (dialog, which) -> dialog.dismiss());
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    public static boolean hasNewAppVersion() {

        int appVersion = getInstance().getOptions().getAppVersion();
        // A stored version code above this build's makes checkAppVersion show the dialog.
        return appVersion > BuildConfig.VERSION_CODE;
    }

    public interface CheckAppVersionListener {
        void versionCodeLoaded(int versionCode);
    }

    /**
     * Errors are logged only, and the listener is never called. It is also skipped when the
     * reply's error is not 0, so the stored version keeps its previous value.
     */
    public static void isUpdateAvailable(String packageName, CheckAppVersionListener checkAppVersionListener) {

        ApiUtils.getApi()
                .checkAppVersion(packageName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{ Log.i("checkAppVersion", "doFinally"); } )
                .subscribe(response -> {
                        Log.i("checkAppVersion", "response: " + response.getError());
                        if (response.getError() == 0)
                        {
                            try {
                                // A NumberFormatException raised while reading the version code is
                                // swallowed, which leaves the stored version unchanged.
                                checkAppVersionListener.versionCodeLoaded(response.getVersionCode());
                            }
                            catch(NumberFormatException e) {}
                        }
                    }, e -> Log.i("checkAppVersion", e.toString()));
    }

    //endregion

    public boolean isFlashSupported() {
        // The camera flash feature must be present and the device must run API 23 or later.
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
                && Build.VERSION.SDK_INT >= 23;
    }

    /**
     * Restarts navigation at the active launcher alias (index 0) as a fresh task, clearing every
     * existing activity.
     */
    public void segueToController() {
        Intent intent = new Intent();
        intent.setClassName(this, AppDelegate.getLauncherClassNames()[0]);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Sticky events are removed first so screens in the new task do not receive state posted
        // for the old one.
        EventBus.getDefault().removeAllStickyEvents();
        startActivity(intent);
    }

    //region Getters & Setters
    public static AppDelegate getInstance() {
        return mInstance;
    }

    public Options getOptions() {
        return mOptions;
    }

    public Storage getStorage() {
        return mStorage;
    }

    public Date getCurrentDate() {
        if (mCurrentDate == null)
            return new Date();
        return mCurrentDate.getTime();
    }

    /**
     * Switches the launcher icon to the alias at index 0 and disables index 1; nothing happens
     * when index 0 is already explicitly enabled.
     */
    public static void updateIconColor(Activity activity, boolean uralDisabled) {
        PackageManager pm = activity.getPackageManager();
        String[] list = AppDelegate.getLauncherClassNames();
        ComponentName cn0 = new ComponentName(BuildConfig.APPLICATION_ID, list[0]);
        ComponentName cn1 = new ComponentName(BuildConfig.APPLICATION_ID, list[1]);

        // Any state other than explicitly enabled, including the manifest default state, triggers
        // the switch.
        if (pm.getComponentEnabledSetting(cn0) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
        {
            pm.setComponentEnabledSetting(cn0,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);

            try {
                // The current screen is finished and the enabled alias is started with a cleared
                // task, so the app reopens through the new icon's entry point.
                activity.finish(); // kill current activity
                Intent i = new Intent();
                i.setClassName(activity, list[0]);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Only one of the two extras is set, telling the started screen whether to show
                // the Uralsbyt-disabled dialog or to treat the launch as an icon change.
                if (uralDisabled)
                    i.putExtra("showDialogDisableUralsbyt", true);
                else
                    i.putExtra("changeIconEvent", true);
                activity.startActivity(i); // startNewActivity
            }
            catch (android.content.ActivityNotFoundException ex) {
                // not found class
                String message = ex.getMessage();
                if( message == null )
                    message = "AppDelegate.updateIconColor() ActivityNotFoundException";
                Log.e("Vostok", message);
            }

            // The other alias is disabled even when starting the activity failed; DONT_KILL_APP
            // keeps the process running during both component changes.
            pm.setComponentEnabledSetting(cn1,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * Index 0 is the alias to show and index 1 the one to hide. For example, outside Uralsbyt the
     * result is the application id plus ".LoginActivityAliasBlue", then plus
     * ".LoginActivityAliasGreen"; Uralsbyt swaps the two.
     */
    public static String[] getLauncherClassNames() {

        boolean isUral = Region.isUralsbyt();

        String alias1 = ".LoginActivityAliasBlue", alias2 = ".LoginActivityAliasGreen";

        if (isUral) {
            String tmp = alias1;
            alias1 = alias2;
            alias2 = tmp;
        }
        String base = BuildConfig.APPLICATION_ID;
        return new String[]{base + alias1, base + alias2};
    }
    //endregion

    static String urlEncodeUTF8(String s) {
        // UTF-8 is always supported on the platform, so the wrapped exception is not expected in
        // practice.
        try {
            return URLEncoder.encode(s,"UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException(e);
        }
    }
    /**
     * Builds a form-style query string and skips entries whose value is null. For example, {lss:
     * "1|2", region: "3"} gives "lss=1%7C2&region=3"; pair order follows the map's iteration
     * order, which a HashMap does not fix.
     */
    static String urlEncodeUTF8(Map<?,?> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?,?> entry : map.entrySet()) {
            if (entry.getValue() == null)
                continue;
            if (sb.length() > 0)
                sb.append("&");
            sb.append(String.format("%s=%s",
                    urlEncodeUTF8(entry.getKey().toString()),
                    urlEncodeUTF8(entry.getValue().toString())));
        }
        return sb.toString();
    }

    /**
     * Most regions get a popup with a messenger bot, a web chat and a call option. Uralsbyt, sveNT
     * and nric skip the menu and open the phone dialog directly.
     */
    public static void createSupportMenu(final AppCompatActivity activity, View button) {

        final Region r = Region.getCurrent();

        if (!Region.isUralsbyt(r) && r != Region.sveNT && r != Region.nric) {
            PopupMenu popup = new PopupMenu(activity, button);
            popup.inflate(R.menu.popup_menu);

            popup.setOnMenuItemClickListener(item -> {
                int id = item.getItemId();
                if (id == R.id.max) {
                    openMaxChat(activity);
                    return true;
                }
                if (id == R.id.chat) {
                    Map<String, String> args = new HashMap<>();
                    // The chat opens only after fillChatwootArguments finishes its asynchronous
                    // steps, through the onFinally action.
                    fillChatwootArguments(args, () -> buildChatAndShow(activity, args));
                    return true;
                }
                if (id == R.id.call) {
                    showPhoneDialog(activity);
                    return true;
                }
                return false;
            });

            // MenuPopupHelper is used in place of popup.show() so that item icons are forced to
            // display.
            MenuPopupHelper menuHelper = new MenuPopupHelper(activity, (MenuBuilder) popup.getMenu(), button);
            menuHelper.setForceShowIcon(true);
            menuHelper.show();
        } else {
            showPhoneDialog(activity);
        }
    }

    /**
     * Fills args in steps: first the accounts string and region, then, asynchronously, the push
     * token and the user's phone and email. onFinally runs once the user-data request ends,
     * whether it succeeded or failed.
     */
    public static void fillChatwootArguments(Map<String, String> args, Action onFinally) {

        args.put("lss", getLss());

        Region r = Region.getCurrent();
        // A missing region maps to -101 and any negative code is left out, so "region" is only
        // sent when a region has a non-negative code.
        int region = r == null ? -101 : r.getChatwootCode();
        if (region >= 0)
            args.put("region", String.valueOf(region));

        // The completion listener runs whether or not the token was obtained; on failure
        // "fb_token" is just omitted and the user-data request still proceeds.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                tokenTask -> {
                    if (tokenTask.isSuccessful()) {
                        args.put("fb_token", tokenTask.getResult());
                    }
                    // Because doFinally runs after the success handler returns, phone and email
                    // are already in args when onFinally opens the chat; on an error or non-zero
                    // code they are absent.
                    ApiUtils.getOneApi(2).getUserData()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(onFinally)
                            .subscribe(userData -> {
                                        if (userData.getError() == 0) {
                                            args.put("phone", userData.getPhone());
                                            args.put("email", userData.getEmail());
                                        }
                                    },
                                    Throwable::printStackTrace);
                });
    }

    /**
     * Sends the arguments three ways: URL-encoded in the query string, unencoded as a Cookie
     * request header, and as cookies set for the chat host.
     */
    private static void buildChatAndShow(AppCompatActivity activity, Map<String, String> args) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF);
        builder.setUrlBarHidingEnabled(false);

        CustomTabsIntent intent = builder.build();
        String query = urlEncodeUTF8(args);

        String url = ChatwootActivity.getUrl();

        // Параметры передаются браузеру как заголовок Cookie
        Bundle headers = new Bundle();
        // Header format is "k1=v1; k2=v2", with values not URL-encoded, unlike the query string
        // built above.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> param : args.entrySet()) {
            if (param.getValue() == null)
                continue;
            if (sb.length() > 0)
                sb.append("; ");
            sb.append(String.format("%s=%s", param.getKey(), param.getValue()));
        }
        headers.putString("Cookie", sb.toString());
        // The headers bundle goes through Browser.EXTRA_HEADERS so the custom tab's browser can
        // send them with the first request.
        intent.intent.putExtra(Browser.EXTRA_HEADERS, headers);

        // И дублируются в cookie для домена чата
        CookieManager cm = CookieManager.getInstance();
        try {
            // Cookies are keyed by the chat URL's host; a malformed URL skips cookie setup but
            // still launches the tab.
            String domain = new URL(url).getHost();
            for (Map.Entry<String, String> param : args.entrySet()) {
                if (param.getValue() == null)
                    continue;
                String cookie = String.format("%s=%s;", param.getKey(), param.getValue());
                cm.setCookie(domain, cookie);
            }
        } catch (MalformedURLException ignore) {
        }

        intent.launchUrl(activity, Uri.parse(url + "?" + query));
    }

    /**
     * Returns the personal accounts as their toString forms joined by "|", for example "A|B"; it
     * is empty when the authorization string is empty or no accounts are stored.
     */
    public static String getLss() {
        StringBuilder result = new StringBuilder();
        AppDelegate app = AppDelegate.getInstance();
        String auth = app.getOptions().getAuthorization();
        if (!auth.isEmpty()) {
            List<PersonalAccount> all = app.getStorage().getAllPersonalAccount();
            for (PersonalAccount pa: all) {
                if (result.length() != 0)
                    result.append("|");
                result.append(pa.toString());
            }
        }
        return result.toString();
    }

    /**
     * Opens a fixed support-bot link in whatever app handles it.
     */
    private static void openMaxChat(AppCompatActivity activity) {
        Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://max.ru/example_support_bot"));
        activity.startActivity(i);
    }

    private static void showPhoneDialog(AppCompatActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The running-dialog check prevents a second copy of the phone dialog from being stacked
        // on repeated taps.
        if (!PhoneHelpHelpDialog.Companion.checkDialogRunning(fragmentManager)) {
            PhoneHelpHelpDialog.newInstance().showDialog(
                    fragmentManager,
                    PhoneHelpHelpDialog.Companion.getTAG());
        }
    }

    /**
     * Returns null when the file is missing or cannot be opened; read failures inside the stream
     * overload return an empty string instead.
     */
    public static String readFile(File file) {
        if (file.exists()) {
                try {
                    return readFile(new FileInputStream(file));
                } catch (Exception ignore) {
                }
        }
        return null;
    }

    /**
     * Reads the stream fully in 4096-byte chunks and always closes it. A read error returns "",
     * and a failure while closing resets the buffer so the result is also "". Bytes are decoded
     * with the platform default charset.
     */
    public static String readFile(InputStream inputStream) {
            String ret = "";
            try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
                try {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = inputStream.read(buffer)) != -1)
                        bos.write(buffer, 0, n);
                } finally {
                    try {
                        if (inputStream != null)
                            inputStream.close();
                    }
                    catch (IOException e) {
                        bos.reset();
                    }
                }
                ret = bos.toString();
                bos.close();
            } catch (IOException e) {
                return ret;
            }
            return ret;
    }

    /**
     * Overwrites the file rather than appending.
     */
    public static boolean writeFile(File file, String data) {
        return writeFile(file, data, false);
    }

    /**
     * Creates missing parent directories. Returns false when there is no parent, when directories
     * cannot be made, or on any write or other exception, including null data. Text is written as
     * UTF-8.
     */
    public static boolean writeFile(File file, String data, boolean append) {
        try {
            File parent = file.getParentFile();
            if (parent == null)
                return false;
            if (!parent.exists() && !parent.mkdirs())
                return false;
            try (OutputStream  os = new FileOutputStream(file, append)) {
                os.write(data.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                return false;
            }
            return true;
        }
        catch(Exception e) {
            return false;
        }
    }

    /**
     * Constant true; callers get no runtime switch from this method.
     */
    public static boolean disableUralsbyt() {
        return true;
    }

    /**
     * Tracks the last paused activity so that a resume of that same activity is treated as the app
     * coming back to the foreground.
     */
    private class MyCallbacks implements ActivityLifecycleCallbacks {

        /**
         * It starts empty, so the very first resume never counts as a return.
         */
        private String lastActivityName = "";

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            Log.i("MyCallbacks", activity.getLocalClassName()+" Created.");
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            Log.i("MyCallbacks", activity.getLocalClassName()+" onActivityStarted");
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            // The scheme check runs on every resume of any activity, not only on returns.
            AppDelegate.getInstance().checkNewLK(activity);

            String curActivityName = activity.getLocalClassName();
            Log.i("MyCallbacks", activity.getLocalClassName() + " onActivityResumed");
            // For example, if MainActivity pauses and then MainActivity resumes, the version and
            // cache refresh rerun. If a different activity resumes in between, the names differ
            // and nothing is refreshed.
            if (lastActivityName.equals(curActivityName)) {
                Log.i("MyCallbacks", curActivityName + " onAppResumed");
                applicationDidBecomeActive();
            }
        }

        @Override public void onActivityPaused(@NonNull Activity activity) {
            Log.i("MyCallbacks", activity.getLocalClassName() + " onActivityPaused");
            // Recorded on pause so that the next resume can compare against it.
            lastActivityName = activity.getLocalClassName();
        }

        @Override public void onActivityStopped(@NonNull Activity activity) {
            Log.i("MyCallbacks", activity.getLocalClassName() + " onActivityStopped");
        }

        @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            Log.i("MyCallbacks", activity.getLocalClassName() + " onActivitySaveInstanceState");
        }

        @Override public void onActivityDestroyed(@NonNull Activity activity) {
            Log.i("MyCallbacks", activity.getLocalClassName() + " onActivityDestroyed");
        }
    }
}
