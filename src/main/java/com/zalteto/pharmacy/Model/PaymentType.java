package com.zalteto.pharmacy.Model;

/**
 * Lookup entry "11" (payment types). No caller reads its content, so it declares no fields and Gson
 * skips the entry's keys.
 */
public class PaymentType {
}
