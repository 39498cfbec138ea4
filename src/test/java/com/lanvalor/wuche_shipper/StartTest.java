package com.lanvalor.wuche_shipper;

/**
 * The start in the suite (surefire runs *Test classes): the same tour as StartTour, whose test
 * asserts that a new user reaches the main screen and its three tabs.
 */
public class StartTest extends StartTour {
}
