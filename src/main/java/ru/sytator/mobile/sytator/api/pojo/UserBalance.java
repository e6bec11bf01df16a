/*
 * Gson model of the account balance reply. It holds the current balance, the bonus balance, a
 * total cost, the time of the last discount as a long and the account locale, exposed both as
 * public fields and through getters and setters.
 */
package ru.sytator.mobile.sytator.api.pojo;

import com.google.gson.annotations.SerializedName;

public class UserBalance {
    // Текущие баланс клиента
    @SerializedName("balance")
    public double balance;
    // Текущий бонусный баланс
    @SerializedName("bonus")
    public double bonus;
    @SerializedName("allcost")
    public double allCost;
    @SerializedName("last_discount_date")
    public long lastDiscountDate;
    // Локаль аккаунта
    @SerializedName("locale")
    public String locale;

    /**
     * Gson creates instances through this constructor, so keys missing from the reply leave
     * numbers at zero and locale null; allcost and last_discount_date map onto camel-case fields.
     */
    public UserBalance() {}

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public double getAllCost() {
        return allCost;
    }

    public void setAllCost(double allCost) {
        this.allCost = allCost;
    }

    public long getLastDiscountDate() {
        return lastDiscountDate;
    }

    public void setLastDiscountDate(long lastDiscountDate) {
        this.lastDiscountDate = lastDiscountDate;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
