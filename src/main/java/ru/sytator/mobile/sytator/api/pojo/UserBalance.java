package ru.sytator.mobile.sytator.api.pojo;

import v6.b_2;

/**
 * Amounts are doubles, so sums can carry rounding error. Absent keys leave the numbers at 0 and
 * locale null.
 */
public class UserBalance {
    // Текущие баланс клиента
    @b_2("balance")
    public double balance;
    // Текущий бонусный баланс
    @b_2("bonus")
    public double bonus;
    @b_2("allcost")
    public double allCost;
    @b_2("last_discount_date")
    public long lastDiscountDate;
    // Локаль аккаунта
    @b_2("locale")
    public String locale;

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
