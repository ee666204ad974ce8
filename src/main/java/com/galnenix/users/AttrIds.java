/*
 * Holds two fixed tables of integer ids as public static arrays: sixteen entries in sliderAttrIds
 * and ten in indicatorAttrIds.
 */
package com.galnenix.users;

public final class AttrIds {

	public static final int[] sliderAttrIds ={
	2130968905, 2130968912, 2130968952, 2130969056, 2130969074, 2130969470, 2130969471,
	2130969523, 2130969524, 2130969525, 2130969788, 2130969789, 2130969790, 2130969839,
	2130969840, 2130969908};

	public static final int[] indicatorAttrIds ={
	2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515,
	2130969516, 2130969517, 2130969518};
	
}
