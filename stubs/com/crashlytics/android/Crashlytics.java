// Stand-in for the crash reporting service's kit, the part that would report crashes. No reports
// are sent anywhere.
package com.crashlytics.android;

public class Crashlytics {
}
