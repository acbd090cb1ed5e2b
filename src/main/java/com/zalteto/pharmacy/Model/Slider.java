package com.zalteto.pharmacy.Model;

/**
 * One image of the home slider: the same shape as a banner (photo, and what a tap opens).
 */
public class Slider extends Banner {
}
