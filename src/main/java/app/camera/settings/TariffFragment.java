/*
 * Shows the tariff screen for one camera. onCreateView binds the progress bar, the list and the
 * apply button, starts the button disabled and reads camera_info. Every onResume shows the
 * progress bar and requests devices and groups through MobileRetrofitService, with a
 * TariffsCallback bound to this fragment. Button clicks go to ViewClickHandler with code 12, and
 * messages reach the host activity if it implements StringConsumer, otherwise a Toast.
 */
package app.camera.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.clicks.ViewClickHandler;
import app.ui.overlay.StringConsumer;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.api.pojo.TariffDetail;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public class TariffFragment extends Fragment {

    public ProgressBar progressBar;

    public ArrayList items;

    public CameraInfo cameraInfo;

    public RecyclerView recyclerView;

    public double balance;

    public TariffDetail selectedTariff, activeTariff;

    public int position;

    public Button retryButton;
    public StringConsumer listener;

    public TariffFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof StringConsumer) {
            listener = (StringConsumer) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        View view = paramLayoutInflater.inflate(
                R.layout.fragment_tariffs, paramViewGroup, false);
        progressBar = view.findViewById(R.id.tariffs_progress_bar);
        recyclerView = view.findViewById(R.id.tariffs_rv);
        retryButton = view.findViewById(R.id.apply_tariff_btn);
        retryButton.setOnClickListener(
                new ViewClickHandler(12, this));
        // The button starts disabled here, before any tariff data has been requested.
        disableButton();
        if (getArguments() != null) {
            cameraInfo = getArguments().getParcelable("camera_info");

        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Guarded so that a missing view only skips the spinner; the request below still goes out.
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);

        // Sent on every resume, so returning to this screen reloads the data.
        MobileRetrofitService.getInstance().getDevAndGroups(new TariffsCallback(this));
    }

    public final String getStringSafe(int resId) {
        // Fragment.getString needs an attached context; after detach, the application context
        // resolves the resource.
        if (isAdded()) {
            return getString(resId);
        }
        return SYTATORApplication.appContext.getString(resId);
    }

    public final void showMessage(String message) {
        if (listener == null) {
            Toast.makeText(SYTATORApplication.appContext, message, Toast.LENGTH_SHORT).show();
        } else {
            listener.accept(message);
        }
    }

    public final void disableButton() {
        // The null check makes this a no-op until onCreateView has bound the button.
        if (retryButton != null) {
            retryButton.setBackground(ContextCompat.getDrawable(SYTATORApplication.appContext, R.drawable.button_gray_round_stroke));
            retryButton.setTextColor(ContextCompat.getColor(SYTATORApplication.appContext, R.color.light_gray));
            retryButton.setEnabled(false);
        }
    }
}
