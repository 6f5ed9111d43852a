/*
 * Computes a sunrise or sunset instant from a date and a position, using a closed-form solar
 * approximation in a static function with no shared state. The date fixes both the UTC day of year
 * and the calendar day of the result. Latitude and longitude are in degrees, with longitude
 * positive to the east. The phase picks the rising or setting branch, and the mode picks the
 * zenith offset. Any mode other than the two known subclasses, including null, throws.
 */
package com.velrotec.callmoniter.presentation.widget.weather;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import kotlin.NoWhenBranchMatchedException;

public abstract class SunTimeCalculator {
    // Computes the UTC sunrise (Morning) or sunset (Evening) time for the given latitude and
    // longitude; returns null when the sun does not reach the zenith of the mode that day.
    public static final Date calculateSunTime(SunPhase phase, Date date, double latitude, double longitude, SunTimeMode mode) {
        double hourAngle;
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTime(date);
        // Counted in UTC.
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        // Converts degrees to hours at 15° per hour; e.g. longitude 30 gives 2.0, so a Morning
        // approxTime is dayOfYear + (6 − 2)/24 ≈ dayOfYear + 0.167.
        double longitudeHours = longitude / 15;
        double approxTime = (((phase == SunPhase.Morning ? 6.0d : 18.0d) - longitudeHours) / 24) + dayOfYear;
        double meanAnomaly = (0.9856d * approxTime) - 3.289d;
        double trueLongitude = meanAnomaly + Math.sin(Math.toRadians(meanAnomaly)) * 1.916d + Math.sin(Math.toRadians(2 * meanAnomaly)) * 0.02d + 282.634d;
        // Wraps trueLongitude into the range 0 to 360; a value of exactly 360 is kept as is.
        while (true) {
            if (trueLongitude >= 0.0d) {
                break;
            }
            trueLongitude += 360.0d;
        }
        while (trueLongitude > 360.0d) {
            trueLongitude -= 360.0d;
        }
        double rightAscensionRad = Math.atan(Math.tan(Math.toRadians(trueLongitude)) * 0.91764d);
        double rightAscension = Math.toDegrees(rightAscensionRad);
        while (true) {
            if (rightAscension < 0.0d) {
                rightAscension += 360.0d;
            } else {
                while (rightAscension > 360.0d) {
                    rightAscension -= 360.0d;
                }
                // atan only returns the first or fourth quadrant; this moves the angle into the
                // same 90° quadrant as the true longitude.
                double rightAscensionInQuadrant = ((Math.floor(trueLongitude / 90.0d) * 90.0d) - (Math.floor(rightAscension / 90.0d) * 90.0d)) + rightAscension;
                double rightAscensionHours = rightAscensionInQuadrant / 15;
                double sinDeclination = Math.sin(Math.toRadians(trueLongitude)) * 0.39782d;
                double cosDeclination = Math.cos(Math.asin(sinDeclination));
                double zenith;
                if (mode instanceof CivilSunTimeMode) {
                    zenith = -0.5833333333333334d;
                } else if (mode instanceof OfficialSunTimeMode) {
                    zenith = -0.83d;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                double cosHourAngle = (Math.cos(Math.toRadians(90 + ((-1) * zenith))) - (Math.sin(Math.toRadians(latitude)) * sinDeclination)) / (Math.cos(Math.toRadians(latitude)) * cosDeclination);
                // A value above 1 means the sun stays below the threshold all day and one below −1
                // means it stays above it, so neither case has a crossing.
                if (cosHourAngle > 1.0d) {
                    return null;
                }
                if (cosHourAngle < -1.0d) {
                    return null;
                }
                // Morning takes 360 − acos so the rising crossing lies on the eastern side before
                // transit; Evening uses acos directly.
                if (phase == SunPhase.Morning) {
                    hourAngle = 360.0d - Math.toDegrees(Math.acos(cosHourAngle));
                } else {
                    hourAngle = Math.toDegrees(Math.acos(cosHourAngle));
                }
                double localMeanTime = (hourAngle / 15.0d) + rightAscensionHours - (0.06571d * approxTime) - 6.622d;
                double utcHours = localMeanTime - longitudeHours;
                // Wraps the UTC hour into the range 0 to 24 before it is split into hour, minute
                // and a truncated second.
                while (true) {
                    if (utcHours < 0.0d) {
                        utcHours += 24.0d;
                    } else {
                        while (utcHours > 24.0d) {
                            utcHours -= 24.0d;
                        }
                        int hour = (int) Math.floor(utcHours);
                        double minutes = (utcHours - hour) * 60.0d;
                        int minute = (int) Math.floor(minutes);
                        int second = (int) ((minutes - minute) * 60.0d);
                        // Local 6:00 east of Greenwich can fall on the previous UTC day: longitude
                        // 150 gives longitudeHours 10, so a sunrise near 20:00 UTC belongs to the
                        // day before. West of Greenwich an evening near 02:00 UTC belongs to the
                        // next day, e.g. longitude −120 gives −8 and 18 + 8 = 26 wraps to 2.
                        boolean previousUtcDay = longitudeHours > 0.0d && utcHours > 12.0d && phase == SunPhase.Morning;
                        boolean nextUtcDay = longitudeHours < 0.0d && utcHours < 12.0d && phase == SunPhase.Evening;
                        // Starts again from the input date in UTC, so only the day shift and the
                        // computed time of day differ from it; milliseconds are zeroed.
                        Calendar result = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                        result.setTime(date);
                        if (previousUtcDay) {
                            result.add(Calendar.DAY_OF_YEAR, -1);
                        }
                        if (nextUtcDay) {
                            result.add(Calendar.DAY_OF_YEAR, 1);
                        }
                        result.set(Calendar.HOUR_OF_DAY, hour);
                        result.set(Calendar.MINUTE, minute);
                        result.set(Calendar.SECOND, second);
                        result.set(Calendar.MILLISECOND, 0);
                        return result.getTime();
                    }
                }
            }
        }
    }
}
