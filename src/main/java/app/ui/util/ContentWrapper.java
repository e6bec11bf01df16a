package app.ui.util;

// staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): import net.ApiCallback;

// staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): import net.ApiResponse;

// staged (RxJava observer and combiner): import reactive.ResultObserver;

// staged (OkHttp connection pool): import app.device.ConnectionPool;
import ru.sytator.mobile.sytator.utils.analytics.MetricaManager;

// staged (RecyclerView bounds check and child helper): import widget.BoundsCallback;
// staged (RecyclerView bounds check and child helper): import widget.ListLayoutManager;
// staged (RecyclerView bounds check and child helper): import widget.ListLayoutParams;

// staged (RxJava observer and combiner): import stream.CombineOperator;

// staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): import app.camera.settings.CameraPresetFragment;

// staged (left-out twin app.alarms.CamerasFragment): import app.alarms.CamerasFragment;
import app.alarms.CamerasListener;

// staged (Crashlytics settings parser): import app.device.ComponentFactory;
// staged (Crashlytics settings parser): import app.device.JobSchedulerConfig;

import app.login.LoginFragment2;

// staged (RxJava observer and combiner): import helpers.ObjectHelper;

// staged (Crashlytics settings parser): import settings.SettingsData;
// staged (Crashlytics settings parser): import settings.SettingsSource;

// staged (hidden-string key derivation: crypto.KeyDeriver and encoding.Decoder are absent, and no decoder is written): import crypto.KeyDeriver;
// staged (hidden-string key derivation: crypto.KeyDeriver and encoding.Decoder are absent, and no decoder is written): import encoding.Decoder;
// staged (OkHttp connection pool): import scheduling.TaskRunner;
// staged (merged library view state; state.ViewState is absent): import state.ViewMode;
// staged (merged library view state; state.ViewState is absent): import state.ViewState;
// staged (merged library date formatter): import time.DateFormatter;
// staged (merged library date formatter): import time.FormatterBuilder;
// staged (play-services-tasks and work latches): import work.WorkTask;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;
import ru.sytator.mobile.sytator.ui.main.MainActivity;

/**
 * Shared callback and holder object; what each method does depends on the payload it was built with.
 */
// staged (library roles of the merged class, staged below): public final class ContentWrapper implements BoundsCallback, events.EventCallback, functions.ValueConsumer, functions.ValueFunction, tasks.TaskListener, listeners.SuccessListener, listeners.FailureListener, listeners.CompleteListener, ApiCallback, loaders.LoadListener, view.ContentSource, CamerasListener, com.yandex.metrica.ResultListener {
public final class ContentWrapper implements CamerasListener {

    /**
     * kind picks the role; each method casts payload to the type that role needs, so calling a
     * method that does not match the payload throws ClassCastException.
     */
    public final int kind;
    public Object payload;

    // staged (androidx.core ContentInfoCompat): @Override
    // staged (androidx.core ContentInfoCompat): public ClipData getClip() {
    // staged (androidx.core ContentInfoCompat): return ((ContentInfo) payload).getClip();
    // staged (androidx.core ContentInfoCompat): }

    // staged (RxJava observer and combiner): @Override
    // staged (RxJava observer and combiner): public void accept(Object value) {
    // staged (RxJava observer and combiner): Throwable error = (Throwable) value;
    // staged (RxJava observer and combiner): ((ResultObserver) payload).onError(error);
    // staged (RxJava observer and combiner): }

    // staged (RxJava observer and combiner): @Override
    // staged (RxJava observer and combiner): public Object apply(Object value) {
    // staged (RxJava observer and combiner): CombineOperator operator = (CombineOperator) payload;
    // staged (RxJava observer and combiner): // The combiner is always given a one-element array holding only the incoming value.
    // staged (RxJava observer and combiner): Object object = operator.combiner.apply(new Object[]{value});
    // staged (RxJava observer and combiner): ObjectHelper.requireNonNull(object, "The combiner returned a null value");
    // staged (RxJava observer and combiner): return object;
    // staged (RxJava observer and combiner): }

    // staged (play-services-tasks and work latches): @Override
    // staged (play-services-tasks and work latches): public void onComplete() {
    // staged (play-services-tasks and work latches): // Only kind 10 holds a WorkTask; every other kind is assumed to hold a CountDownLatch
    // staged (play-services-tasks and work latches): // here.
    // staged (play-services-tasks and work latches): switch (kind) {
    // staged (play-services-tasks and work latches): default:
    // staged (play-services-tasks and work latches): ((CountDownLatch) payload).countDown();
    // staged (play-services-tasks and work latches): return;
    // staged (play-services-tasks and work latches): case 10:
    // staged (play-services-tasks and work latches): ((WorkTask) payload).finish();
    // staged (play-services-tasks and work latches): return;
    // staged (play-services-tasks and work latches): }
    // staged (play-services-tasks and work latches): }

    // staged (RecyclerView bounds check and child helper): @Override
    // staged (RecyclerView bounds check and child helper): public int getParentEnd() {
    // staged (RecyclerView bounds check and child helper): // Example: width 1080 with right padding 24 gives a parent end of 1056.
    // staged (RecyclerView bounds check and child helper): return ((ListLayoutManager) payload).width - ((ListLayoutManager) payload).getPaddingRight();
    // staged (RecyclerView bounds check and child helper): }

    // staged (left-out twin app.alarms.CamerasFragment): @Override
    // staged (left-out twin app.alarms.CamerasFragment): public void onRefresh() {
    // staged (left-out twin app.alarms.CamerasFragment): CamerasFragment camerasFragment = (CamerasFragment) payload;
    // staged (left-out twin app.alarms.CamerasFragment): camerasFragment.refreshCameras();
    // staged (left-out twin app.alarms.CamerasFragment): }

    // staged (play-services-tasks and work latches): @Override
    // staged (play-services-tasks and work latches): public void onError(Exception exc) {
    // staged (play-services-tasks and work latches): ((CountDownLatch) payload).countDown();
    // staged (play-services-tasks and work latches): }

    // staged (RecyclerView bounds check and child helper): @Override
    // staged (RecyclerView bounds check and child helper): public int getChildStart(View view) {
    // staged (RecyclerView bounds check and child helper): ListLayoutParams params = (ListLayoutParams) view.getLayoutParams();
    // staged (RecyclerView bounds check and child helper): ((ListLayoutManager) payload).getClass();
    // staged (RecyclerView bounds check and child helper): ListLayoutParams decorParams = (ListLayoutParams) view.getLayoutParams();
    // staged (RecyclerView bounds check and child helper): // Start includes the left decoration inset and margin. Example: left 100, inset 4, margin
    // staged (RecyclerView bounds check and child helper): // 8 gives 88.
    // staged (RecyclerView bounds check and child helper): return (view.getLeft() - decorParams.decorInsets.left) - ((ViewGroup.MarginLayoutParams) params).leftMargin;
    // staged (RecyclerView bounds check and child helper): }

    @Override
    public void onCamerasLoaded(List list) {
        // An empty camera list always opens MainActivity, with no fragment-state check and no
        // progress hiding.
        if (list.isEmpty()) {
            LoginFragment2 loginFragment2 = (LoginFragment2) payload;
            loginFragment2.getClass();
            loginFragment2.startActivity(new Intent(loginFragment2.requireActivity(), MainActivity.class));
            return;
        }
        // A detached fragment or a missing activity ends here with nothing shown and the progress
        // left as is.
        if (((LoginFragment2) payload).isAdded()) {
            Activity activity = ((LoginFragment2) payload).getActivity();
            if (activity != null) {
                Intent intent = activity.getIntent();
                if (intent != null && intent.getExtras() != null) {
                    String string = intent.getExtras().getString("devcode");
                    if (string != null) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            CameraInfo cameraInfo = (CameraInfo) it.next();
                            // Only the first camera whose devcode matches is used; the break stops
                            // the scan.
                            if (string.equals(cameraInfo.getDevcode())) {
                                Bundle extras = ((LoginFragment2) payload).getActivity().getIntent().getExtras();
                                if (extras != null && extras.getBoolean("isFromPush", false)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("MobileRetrofitService.user_id", extras.getInt("MobileRetrofitService.user_id"));
                                    bundle.putString("devcode", extras.getString("devcode"));
                                    bundle.putParcelable("camera_info", cameraInfo);
                                    bundle.putBoolean("isFromPush", true);
                                    // Missing startOf or duration sends both as 0. If both are
                                    // present but either is not positive, neither key is added.
                                    if (extras.get("startOf") == null || extras.get("duration") == null) {
                                        bundle.putLong("startOf", 0L);
                                        bundle.putLong("duration", 0L);
                                    } else {
                                        long startOf = extras.getLong("startOf");
                                        long duration = extras.getLong("duration");
                                        if (startOf > 0 && duration > 0) {
                                            bundle.putLong("startOf", startOf);
                                            bundle.putLong("duration", duration);
                                        }
                                    }
                                    Intent cameraIntent = new Intent(((LoginFragment2) payload).requireActivity(), CameraActivity.class);
                                    cameraIntent.putExtras(bundle);
                                    ((LoginFragment2) payload).startActivity(cameraIntent);
                                    MetricaManager.getInstance().getClass();
                                } else {
                                    LoginFragment2 fragment = (LoginFragment2) payload;
                                    fragment.startActivity(new Intent(fragment.requireActivity(), MainActivity.class));
                                }
                                break;
                            }
                        }
                    }
                    ((LoginFragment2) payload).hideProgress();
                    return;
                }
                ((LoginFragment2) payload).hideProgress();
            }
        }
    }

    // staged (androidx.core ContentInfoCompat): @Override
    // staged (androidx.core ContentInfoCompat): public int getFlags() {
    // staged (androidx.core ContentInfoCompat): return ((ContentInfo) payload).getFlags();
    // staged (androidx.core ContentInfoCompat): }

    @Override
    public void onLoadFailed() {
        Log.e("checkFromPush", "getCameras() error LoginPagerFragment");
    }

    // staged (androidx.core ContentInfoCompat): @Override
    // staged (androidx.core ContentInfoCompat): public ContentInfo getWrapped() {
    // staged (androidx.core ContentInfoCompat): return (ContentInfo) payload;
    // staged (androidx.core ContentInfoCompat): }

    // staged (androidx.core ContentInfoCompat): @Override
    // staged (androidx.core ContentInfoCompat): public int getSource() {
    // staged (androidx.core ContentInfoCompat): return ((ContentInfo) payload).getSource();
    // staged (androidx.core ContentInfoCompat): }

    // staged (merged library view state; state.ViewState is absent): public ViewState getState() {
    // staged (merged library view state; state.ViewState is absent): return (ViewState) payload;
    // staged (merged library view state; state.ViewState is absent): }

    // staged (RecyclerView bounds check and child helper): @Override
    // staged (RecyclerView bounds check and child helper): public View getChildAt(int index) {
    // staged (RecyclerView bounds check and child helper): return ((ListLayoutManager) payload).getChildAt(index);
    // staged (RecyclerView bounds check and child helper): }

    // staged (RecyclerView bounds check and child helper): @Override
    // staged (RecyclerView bounds check and child helper): public int getParentStart() {
    // staged (RecyclerView bounds check and child helper): return ((ListLayoutManager) payload).getPaddingLeft();
    // staged (RecyclerView bounds check and child helper): }

    // staged (RecyclerView bounds check and child helper): @Override
    // staged (RecyclerView bounds check and child helper): public int getChildEnd(View view) {
    // staged (RecyclerView bounds check and child helper): ListLayoutParams params = (ListLayoutParams) view.getLayoutParams();
    // staged (RecyclerView bounds check and child helper): ((ListLayoutManager) payload).getClass();
    // staged (RecyclerView bounds check and child helper): ListLayoutParams decorParams = (ListLayoutParams) view.getLayoutParams();
    // staged (RecyclerView bounds check and child helper): // End includes the right margin and decoration inset. Example: right 500, margin 8, inset
    // staged (RecyclerView bounds check and child helper): // 4 gives 512.
    // staged (RecyclerView bounds check and child helper): return view.getRight() + ((ViewGroup.MarginLayoutParams) params).rightMargin + decorParams.decorInsets.right;
    // staged (RecyclerView bounds check and child helper): }

    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): @Override
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): public void onFailure(Call call, Throwable error) {
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): CameraPresetFragment cameraPresetFragment = (CameraPresetFragment) payload;
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): View view = cameraPresetFragment.progressView;
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): if (view != null) {
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): // 8 is View.GONE, so the progress view is removed from layout on failure as well as on
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): // response.
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): view.setVisibility(8);
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): }
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): TextView textView = cameraPresetFragment.resultText;
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): if (textView != null) {
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): // 0 is View.VISIBLE.
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): textView.setVisibility(0);
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): cameraPresetFragment.resultText.setText(2131952719);
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): }
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): }

    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): @Override
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): public void onResponse(Call call, ApiResponse response) {
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): CameraPresetFragment cameraPresetFragment = (CameraPresetFragment) payload;
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): View view = cameraPresetFragment.progressView;
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): if (view != null) {
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): view.setVisibility(8);
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): }
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): if (response.raw.isSuccessful()) {
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): String body = (String) response.body;
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): if (body != null) {
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): // Only the text between the first and second "=" is kept. Example: "preset= 5 "
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): // gives "5", and "a=b=c" gives "b".
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): String[] split = body.split("=");
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): // A body with no "=" leaves resultText hidden and resultValue unchanged.
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): if (cameraPresetFragment.resultText != null && split.length > 1) {
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): String trim = split[1].trim();
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): cameraPresetFragment.resultValue = trim;
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): cameraPresetFragment.resultText.setVisibility(0);
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): cameraPresetFragment.resultText.setText(cameraPresetFragment.resultValue);
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): }
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): }
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): } else {
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): TextView textView = cameraPresetFragment.resultText;
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): if (textView != null) {
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): textView.setVisibility(0);
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): cameraPresetFragment.resultText.setText(2131952719);
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): }
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): }
    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): }

    // staged (play-services-tasks and work latches): @Override
    // staged (play-services-tasks and work latches): public void onSuccess() {
    // staged (play-services-tasks and work latches): ((CountDownLatch) payload).countDown();
    // staged (play-services-tasks and work latches): }

    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): public void setSettingsTabVisible(boolean z) {
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): MainActivity mainActivity = (MainActivity) payload;
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): if (z) {
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): // The size check stops repeated show calls from adding the settings tab more than
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): // once.
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): if (mainActivity.tabFragments.size() < 3) {
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): mainActivity.tabTitles.add(mainActivity.getString(2131952513));
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): mainActivity.tabFragments.add(mainActivity.settingsTab);
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): mainActivity.bottomNavigation.addItem(mainActivity.secondTabItem);
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): return;
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): }
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): return;
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): }
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): // Removal is keyed on the title string. The bottom-navigation item at index 1 is dropped
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): // only while more than one item exists.
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): if (mainActivity.tabTitles.contains(mainActivity.getString(2131952513))) {
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): mainActivity.tabTitles.remove(mainActivity.getString(2131952513));
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): mainActivity.tabFragments.remove(mainActivity.settingsTab);
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): AHBottomNavigation navigation = mainActivity.bottomNavigation;
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): ArrayList items = navigation.items;
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): if (1 < items.size()) {
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): items.remove(1);
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): // createItems rebuilds the bar so the removed item disappears.
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): navigation.createItems();
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): }
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): }
    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem): }

    // staged (Crashlytics settings parser): public SettingsData parseSettings(JSONObject json) throws JSONException {
    // staged (Crashlytics settings parser): // getInt throws JSONException if settings_version is missing.
    // staged (Crashlytics settings parser): int version = json.getInt("settings_version");
    // staged (Crashlytics settings parser): SettingsSource transform;
    // staged (Crashlytics settings parser): // Only version 3 gets its own transform; any other version is logged and built with the
    // staged (Crashlytics settings parser): // default transform.
    // staged (Crashlytics settings parser): if (version != 3) {
    // staged (Crashlytics settings parser): Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
    // staged (Crashlytics settings parser): transform = (SettingsSource) new ComponentFactory(15);
    // staged (Crashlytics settings parser): } else {
    // staged (Crashlytics settings parser): transform = (SettingsSource) new Dispatcher(16);
    // staged (Crashlytics settings parser): }
    // staged (Crashlytics settings parser): SettingsData settingsData = transform.buildFromJson((JobSchedulerConfig) payload, json);
    // staged (Crashlytics settings parser): return settingsData;
    // staged (Crashlytics settings parser): }

    // staged (RecyclerView bounds check and child helper): public void removeChildAt(int index) {
    // staged (RecyclerView bounds check and child helper): View childAt = ((RecyclerView) payload).getChildAt(index);
    // staged (RecyclerView bounds check and child helper): // A null child, such as an index out of range, skips the detach step but still reaches
    // staged (RecyclerView bounds check and child helper): // removeViewAt.
    // staged (RecyclerView bounds check and child helper): if (childAt != null) {
    // staged (RecyclerView bounds check and child helper): // The detach notice and the animation clearing happen before removal, while the view
    // staged (RecyclerView bounds check and child helper): // is still a child.
    // staged (RecyclerView bounds check and child helper): RecyclerView.dispatchChildDetached(childAt);
    // staged (RecyclerView bounds check and child helper): childAt.clearAnimation();
    // staged (RecyclerView bounds check and child helper): }
    // staged (RecyclerView bounds check and child helper): ((RecyclerView) payload).removeViewAt(index);
    // staged (RecyclerView bounds check and child helper): }

    @Override
    public String toString() {
        switch (kind) {
            default:
                return super.toString();
            case 21:
                // Only kind 21 wraps a ContentInfo; other kinds use Object.toString.
                return "ContentInfoCompat{" + ((ContentInfo) payload) + "}";
        }
    }

    public ContentWrapper(int kind) {
        this.kind = kind;
        // Kinds not listed leave payload null until a caller assigns it.
        switch (kind) {
            default:
                return;
            case 3:
                // The default locale is captured once, so later locale changes do not affect this
                // formatter.
                // staged (merged library date formatter): Locale locale = Locale.getDefault();
                // staged (merged library date formatter): DateFormatter NORMAL = DateFormatter.DEFAULT;
                // staged (merged library date formatter): FormatterBuilder builder = new FormatterBuilder();
                // staged (merged library date formatter): builder.appendPattern("d");
                // staged (merged library date formatter): payload = builder.toFormatter(locale);
                return;
            case 9:
                // Iteration works on a snapshot, so entries can be added or removed while the list
                // is being iterated.
                payload = new CopyOnWriteArrayList();
                return;
            case 11:
                // A count of 1 means the first countDown from onComplete, onError or onSuccess
                // releases waiters; later calls have no effect.
                payload = new CountDownLatch(1);
                return;
            case 12:
                // staged (merged library view state; state.ViewState is absent): ViewState viewState = new ViewState();
                // staged (merged library view state; state.ViewState is absent): viewState.mode = ViewMode.DEFAULT;
                // staged (merged library view state; state.ViewState is absent): new Rect();
                // staged (merged library view state; state.ViewState is absent): new Rect();
                // staged (merged library view state; state.ViewState is absent): payload = viewState;
                return;
            case 23:
                payload = null;
                return;
            case 24:
                // staged (OkHttp connection pool): payload = new ConnectionPool(TaskRunner.INSTANCE, TimeUnit.MINUTES);
                return;
            case 28:
                payload = new LinkedHashSet();
                return;
        }
    }

    // staged (hidden-string key derivation: crypto.KeyDeriver and encoding.Decoder are absent, and no decoder is written): public ContentWrapper(String sec1, String sec2, String salt1, String salt2) throws NoSuchAlgorithmException, InvalidKeySpecException {
    // staged (hidden-string key derivation: crypto.KeyDeriver and encoding.Decoder are absent, and no decoder is written): // kind is fixed at 6 for this constructor; the int-only constructor has no case for it.
    // staged (hidden-string key derivation: crypto.KeyDeriver and encoding.Decoder are absent, and no decoder is written): this.kind = 6;
    // staged (hidden-string key derivation: crypto.KeyDeriver and encoding.Decoder are absent, and no decoder is written): this.payload = KeyDeriver.derive(Decoder.decode(sec1), Decoder.decode(sec2), Decoder.decode(salt1), Decoder.decode(salt2), 5000);
    // staged (hidden-string key derivation: crypto.KeyDeriver and encoding.Decoder are absent, and no decoder is written): }

    public ContentWrapper(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public ContentWrapper(ContentInfo contentInfo) {
        this.kind = 21;
        // A null contentInfo throws NullPointerException here, not on first use.
        contentInfo.getClass();
        this.payload = (ContentInfo) contentInfo;
    }
}
