/*
 * Static shared values: two integer settings and a process-wide list of activities that any code
 * may add to or clear.
 */
package com.zx.amall.utils.photoutils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PublicWay {
	public static int num = 9;
	public static int num_=4;

	public static List<Activity> activityList = new ArrayList<Activity>();
}
