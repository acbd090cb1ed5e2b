package com.zalteto.pharmacy.Model;

/**
 * EventBus event. flag tells the cart and location screens which action to run; title carries the
 * search text for the order tabs.
 */
public class MessageEvent {
    /**
     * Receivers act on flag; title is read only for the order-tab search.
     */
    private int flag;
    private String title;

    public MessageEvent(int flag, String title) {
        this.flag = flag;
        this.title = title;
    }

    public int getFlag() {
        return flag;
    }

    public String getTitle() {
        return title;
    }
}
