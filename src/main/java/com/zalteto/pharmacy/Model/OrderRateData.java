package com.zalteto.pharmacy.Model;

import java.io.Serializable;

/**
 * An entry of an order's "rate_data" list. No caller reads its content, so it declares no fields.
 * It must stay Serializable: Order writes the list with writeList and OrderDetails is passed with
 * putSerializable.
 */
public class OrderRateData implements Serializable {
}
