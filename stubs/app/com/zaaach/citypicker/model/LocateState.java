package com.zaaach.citypicker.model;

/** Stand-in for CityPicker (zaaach): the states of the located-city row. */
public class LocateState {
    public static final int LOCATING = 123;
    public static final int SUCCESS = 132;
    public static final int FAILURE = 321;
}
