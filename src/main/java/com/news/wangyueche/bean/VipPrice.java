/*
 * One VIP price option. It stores prices as floats built from int arguments and formats them for
 * display and for payment.
 */
package com.news.wangyueche.bean;

public class VipPrice {

    /**
     * The constructor never sets this, so getId returns 0 unless something else writes the field.
     */
    private int vipPriceId;
    private String timeMsg;
    private float price;
    private float oldPrice;
    private String bottomMsg;
    private String leftTopMsg;

    /**
     * The int prices widen to float, so the stored values are whole numbers.
     */
    public VipPrice(String timeMsg, int price, int oldPrice, String bottomMsg, String leftTopMsg) {
        this.timeMsg = timeMsg;
        this.price = price;
        this.oldPrice = oldPrice;
        this.bottomMsg = bottomMsg;
        this.leftTopMsg = leftTopMsg;
    }

    public String getBottomMsg() {
        return bottomMsg == null ? "" : bottomMsg;
    }

    public int getId() {
        return vipPriceId;
    }

    public String getLeftTopMsg() {
        return leftTopMsg == null ? "" : leftTopMsg;
    }

    public float getOldPrice() {
        return oldPrice;
    }

    /**
     * Values below 1 keep the float form, so 0 gives "0.0"; otherwise the value is truncated to an
     * int, so 30 gives "30".
     */
    public String getOldPriceInt() {
        if (oldPrice < 1) {
            return String.valueOf(oldPrice);
        } else {
            return String.valueOf((int) oldPrice);
        }
    }

    /**
     * Multiplies by 100 and truncates, so a price of 30 gives 3000.
     */
    public int getPayPrice() {
        return (int) (price * 100);
    }

    public float getPrice() {
        return price;
    }

    public String getPriceInt() {
        if (price < 1) {
            return String.valueOf(price);
        } else {
            return String.valueOf((int) price);
        }
    }

    public String getTimeMsg() {
        return timeMsg == null ? "" : timeMsg;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
