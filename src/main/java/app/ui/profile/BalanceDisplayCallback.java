/*
 * Receives the result of the user-balance request started in MainProfileFragment.onResume and
 * writes it into the fragment's balance view, hiding the progress bar first. A failed request, a
 * missing balance or a negative balance shows a fixed string resource. Otherwise the text is the
 * balance plus a currency string, followed, for a bonus of at least 1, by the bonus and a suffix
 * chosen by the plural form of the number.
 */
package app.ui.profile;

import android.view.View;
import android.widget.TextView;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.UserBalance;

public final class BalanceDisplayCallback implements MobileRetrofitService.OnMobileRestHandler.OnUserBalanceCallback {
    public final MainProfileFragment fragment;

    public BalanceDisplayCallback(MainProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUserBalanceCallback(RestState state, UserBalance userBalance) {
        MainProfileFragment fragment = this.fragment;
        View view = fragment.progressBar;
        if (view != null) {
            // 8 is View.GONE.
            view.setVisibility(8);
        }
        if (state == RestState.SUCCESS) {
            // The negated comparison also sends a NaN balance to the fallback text.
            if (userBalance == null || !(userBalance.getBalance() >= 0.0d)) {
                TextView textView = fragment.balanceView;
                if (textView != null) {
                    textView.setText(2131952283);
                    return;
                }
                return;
            }
            String bonusText = "";
            // When the fragment is not attached, bonusText stays empty, so the view is cleared.
            if (fragment.isAdded()) {
                StringBuilder acc = new StringBuilder(userBalance.getBalance() + " " + fragment.requireActivity().getString(2131951840));
                if (userBalance.getBonus() >= 1.0d) {
                    acc.append(", ");
                    acc.append(userBalance.getBonus());
                    double bonus = userBalance.getBonus();
                    fragment.getClass();
                    // the suffix depends on the plural form of the bonus amount
                    long count = (long) bonus;
                    if (count % 100 < 11 || count % 100 > 14) {
                        long lastDigit = count % 10;
                        if (lastDigit == 1) {
                            acc.append(fragment.getString(2131952548));
                        } else {
                            if (lastDigit < 2 || lastDigit > 4) {
                                acc.append(fragment.getString(2131951850));
                            } else {
                                acc.append(fragment.getString(2131951849));
                            }
                        }
                    } else {
                        acc.append(fragment.getString(2131951848));
                    }
                }
                bonusText = acc.toString();
            }
            TextView textView2 = fragment.balanceView;
            if (textView2 != null) {
                textView2.setText(bonusText);
            }
        } else {
            TextView textView3 = fragment.balanceView;
            if (textView3 != null) {
                textView3.setText(2131952283);
            }
        }
    }
}
