package com.lorletro.jinjin.pigeonracing.widget.moneyview;

/**
 * A recharge choice: the amount and the coupons given with it.
 */
public class ReChargeMoney {
    private final int money;
    private final int ticket;

    public ReChargeMoney(int money, int ticket) {
        this.money = money;
        this.ticket = ticket;
    }

    public int getMoney() {
        return money;
    }

    public int getTicket() {
        return ticket;
    }
}
