package app.ui.util;

// staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment):
/*
import net.ApiCallback;

import net.ApiResponse;
*/

// staged (RxJava observer and combiner): import reactive.ResultObserver;

// staged (OkHttp connection pool): import app.device.ConnectionPool;
import app.device.Dispatcher;

// staged (RecyclerView bounds check and child helper):
/*
import widget.BoundsCallback;
import widget.ListLayoutManager;
import widget.ListLayoutParams;
*/

// staged (RxJava observer and combiner): import stream.CombineOperator;

// staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment): import app.camera.settings.CameraPresetFragment;

// staged (left-out twin app.alarms.CamerasFragment): import app.alarms.CamerasFragment;
import app.alarms.CamerasListener;

// staged (Crashlytics settings parser):
/*
import app.device.ComponentFactory;
import app.device.JobSchedulerConfig;
*/

import app.login.LoginFragment2;

// staged (RxJava observer and combiner): import helpers.ObjectHelper;

// staged (Crashlytics settings parser):
/*
import settings.SettingsData;
import settings.SettingsSource;
*/

// staged (hidden-string key derivation: crypto.KeyDeriver and encoding.Decoder are absent, and no decoder is written):
/*
import crypto.KeyDeriver;
import encoding.Decoder;
*/
// staged (OkHttp connection pool): import scheduling.TaskRunner;
// staged (merged library view state; state.ViewState is absent):
/*
import state.ViewMode;
import state.ViewState;
*/
// staged (merged library date formatter):
/*
import time.DateFormatter;
import time.FormatterBuilder;
*/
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

    // staged (androidx.core ContentInfoCompat):
    /*
    @Override
    public ClipData getClip() {
        return ((ContentInfo) payload).getClip();
    }
    */

    // staged (RxJava observer and combiner):
    /*
    @Override
    public void accept(Object value) {
        Throwable error = (Throwable) value;
        ((ResultObserver) payload).onError(error);
    }

    @Override
    public Object apply(Object value) {
        CombineOperator operator = (CombineOperator) payload;
        // The combiner is always given a one-element array holding only the incoming value.
        Object object = operator.combiner.apply(new Object[]{value});
        ObjectHelper.requireNonNull(object, "The combiner returned a null value");
        return object;
    }
    */

    // staged (play-services-tasks and work latches):
    /*
    @Override
    public void onComplete() {
        // Only kind 10 holds a WorkTask; every other kind is assumed to hold a CountDownLatch
        // here.
        switch (kind) {
            default:
                ((CountDownLatch) payload).countDown();
                return;
            case 10:
                ((WorkTask) payload).finish();
                return;
        }
    }
    */

    // staged (RecyclerView bounds check and child helper):
    /*
    @Override
    public int getParentEnd() {
        // Example: width 1080 with right padding 24 gives a parent end of 1056.
        return ((ListLayoutManager) payload).width - ((ListLayoutManager) payload).getPaddingRight();
    }
    */

    // staged (left-out twin app.alarms.CamerasFragment):
    /*
    @Override
    public void onRefresh() {
        CamerasFragment camerasFragment = (CamerasFragment) payload;
        camerasFragment.refreshCameras();
    }
    */

    // staged (play-services-tasks and work latches):
    /*
    @Override
    public void onError(Exception exc) {
        ((CountDownLatch) payload).countDown();
    }
    */

    // staged (RecyclerView bounds check and child helper):
    /*
    @Override
    public int getChildStart(View view) {
        ListLayoutParams params = (ListLayoutParams) view.getLayoutParams();
        ((ListLayoutManager) payload).getClass();
        ListLayoutParams decorParams = (ListLayoutParams) view.getLayoutParams();
        // Start includes the left decoration inset and margin. Example: left 100, inset 4, margin
        // 8 gives 88.
        return (view.getLeft() - decorParams.decorInsets.left) - ((ViewGroup.MarginLayoutParams) params).leftMargin;
    }
    */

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
                                    Dispatcher.getInstance().getClass();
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

    // staged (androidx.core ContentInfoCompat):
    /*
    @Override
    public int getFlags() {
        return ((ContentInfo) payload).getFlags();
    }
    */

    @Override
    public void onLoadFailed() {
        Log.e("checkFromPush", "getCameras() error LoginPagerFragment");
        if (((LoginFragment2) payload).isAdded()) {
            ((LoginFragment2) payload).hideProgress();
        }
    }

    // staged (androidx.core ContentInfoCompat):
    /*
    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) payload;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) payload).getSource();
    }
    */

    // staged (merged library view state; state.ViewState is absent):
    /*
    public ViewState getState() {
        return (ViewState) payload;
    }
    */

    // staged (RecyclerView bounds check and child helper):
    /*
    @Override
    public View getChildAt(int index) {
        return ((ListLayoutManager) payload).getChildAt(index);
    }

    @Override
    public int getParentStart() {
        return ((ListLayoutManager) payload).getPaddingLeft();
    }

    @Override
    public int getChildEnd(View view) {
        ListLayoutParams params = (ListLayoutParams) view.getLayoutParams();
        ((ListLayoutManager) payload).getClass();
        ListLayoutParams decorParams = (ListLayoutParams) view.getLayoutParams();
        // End includes the right margin and decoration inset. Example: right 500, margin 8, inset
        // 4 gives 512.
        return view.getRight() + ((ViewGroup.MarginLayoutParams) params).rightMargin + decorParams.decorInsets.right;
    }
    */

    // staged (settings screen app.camera.settings.CameraPresetFragment, absent; its menu is the left-out twin CameraSettingsMenuFragment):
    /*
    @Override
    public void onFailure(Call call, Throwable error) {
        CameraPresetFragment cameraPresetFragment = (CameraPresetFragment) payload;
        View view = cameraPresetFragment.progressView;
        if (view != null) {
            // 8 is View.GONE, so the progress view is removed from layout on failure as well as on
            // response.
            view.setVisibility(8);
        }
        TextView textView = cameraPresetFragment.resultText;
        if (textView != null) {
            // 0 is View.VISIBLE.
            textView.setVisibility(0);
            cameraPresetFragment.resultText.setText(2131952719);
        }
    }

    @Override
    public void onResponse(Call call, ApiResponse response) {
        CameraPresetFragment cameraPresetFragment = (CameraPresetFragment) payload;
        View view = cameraPresetFragment.progressView;
        if (view != null) {
            view.setVisibility(8);
        }
        if (response.raw.isSuccessful()) {
            String body = (String) response.body;
            if (body != null) {
                // Only the text between the first and second "=" is kept. Example: "preset= 5 "
                // gives "5", and "a=b=c" gives "b".
                String[] split = body.split("=");
                // A body with no "=" leaves resultText hidden and resultValue unchanged.
                if (cameraPresetFragment.resultText != null && split.length > 1) {
                    String trim = split[1].trim();
                    cameraPresetFragment.resultValue = trim;
                    cameraPresetFragment.resultText.setVisibility(0);
                    cameraPresetFragment.resultText.setText(cameraPresetFragment.resultValue);
                }
            }
        } else {
            TextView textView = cameraPresetFragment.resultText;
            if (textView != null) {
                textView.setVisibility(0);
                cameraPresetFragment.resultText.setText(2131952719);
            }
        }
    }
    */

    // staged (play-services-tasks and work latches):
    /*
    @Override
    public void onSuccess() {
        ((CountDownLatch) payload).countDown();
    }
    */

    // staged (left-out twin app.alarms.CameraListLoader's listener; MainActivity has no settingsTab or secondTabItem):
    /*
    public void setSettingsTabVisible(boolean z) {
        MainActivity mainActivity = (MainActivity) payload;
        if (z) {
            // The size check stops repeated show calls from adding the settings tab more than
            // once.
            if (mainActivity.tabFragments.size() < 3) {
                mainActivity.tabTitles.add(mainActivity.getString(2131952513));
                mainActivity.tabFragments.add(mainActivity.settingsTab);
                mainActivity.bottomNavigation.addItem(mainActivity.secondTabItem);
                return;
            }
            return;
        }
        // Removal is keyed on the title string. The bottom-navigation item at index 1 is dropped
        // only while more than one item exists.
        if (mainActivity.tabTitles.contains(mainActivity.getString(2131952513))) {
            mainActivity.tabTitles.remove(mainActivity.getString(2131952513));
            mainActivity.tabFragments.remove(mainActivity.settingsTab);
            AHBottomNavigation navigation = mainActivity.bottomNavigation;
            ArrayList items = navigation.items;
            if (1 < items.size()) {
                items.remove(1);
                // createItems rebuilds the bar so the removed item disappears.
                navigation.createItems();
            }
        }
    }
    */

    // staged (Crashlytics settings parser):
    /*
    public SettingsData parseSettings(JSONObject json) throws JSONException {
        // getInt throws JSONException if settings_version is missing.
        int version = json.getInt("settings_version");
        SettingsSource transform;
        // Only version 3 gets its own transform; any other version is logged and built with the
        // default transform.
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
            transform = (SettingsSource) new ComponentFactory(15);
        } else {
            transform = (SettingsSource) new Dispatcher(16);
        }
        SettingsData settingsData = transform.buildFromJson((JobSchedulerConfig) payload, json);
        return settingsData;
    }
    */

    // staged (RecyclerView bounds check and child helper):
    /*
    public void removeChildAt(int index) {
        View childAt = ((RecyclerView) payload).getChildAt(index);
        // A null child, such as an index out of range, skips the detach step but still reaches
        // removeViewAt.
        if (childAt != null) {
            // The detach notice and the animation clearing happen before removal, while the view
            // is still a child.
            RecyclerView.dispatchChildDetached(childAt);
            childAt.clearAnimation();
        }
        ((RecyclerView) payload).removeViewAt(index);
    }
    */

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
                // staged (merged library date formatter):
                /*
                Locale locale = Locale.getDefault();
                DateFormatter NORMAL = DateFormatter.DEFAULT;
                FormatterBuilder builder = new FormatterBuilder();
                builder.appendPattern("d");
                payload = builder.toFormatter(locale);
                */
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
                // staged (merged library view state; state.ViewState is absent):
                /*
                ViewState viewState = new ViewState();
                viewState.mode = ViewMode.DEFAULT;
                new Rect();
                new Rect();
                payload = viewState;
                */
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

    // staged (hidden-string key derivation: crypto.KeyDeriver and encoding.Decoder are absent, and no decoder is written):
    /*
    public ContentWrapper(String sec1, String sec2, String salt1, String salt2) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // kind is fixed at 6 for this constructor; the int-only constructor has no case for it.
        this.kind = 6;
        this.payload = KeyDeriver.derive(Decoder.decode(sec1), Decoder.decode(sec2), Decoder.decode(salt1), Decoder.decode(salt2), 5000);
    }
    */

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
