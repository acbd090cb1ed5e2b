package com.zalteto.pharmacy.Model;

/**
 * Lookup entry "0" (categories). No caller reads its content, so it declares no fields and Gson
 * skips the entry's keys.
 */
public class CategoryLookUp {
}
