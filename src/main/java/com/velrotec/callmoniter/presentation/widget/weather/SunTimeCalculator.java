package com.velrotec.callmoniter.presentation.widget.weather;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import kotlin.NoWhenBranchMatchedException;

public abstract class SunTimeCalculator {
    // Computes the UTC sunrise (Morning) or sunset (Evening) time for the given latitude (d) and
    // longitude (d2); returns null when the sun does not reach the zenith of the mode that day.
    public static final Date calculateSunTime(SunPhase phase, Date date, double d, double d2, SunTimeMode model) {
        double d3;
        double d4;
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTime(date);
        // Field 6 is DAY_OF_YEAR, counted in UTC.
        int i = calendar.get(6);
        double d5 = 1;
        // Longitude in hours at 15 degrees per hour: 30°E gives 2.0.
        double d6 = d2 / 15;
        double d7 = (phase == SunPhase.Morning ? 6.0d : 18.0d) - d6;
        // Day of year plus the fraction for 06:00 or 18:00 local time: day 100 at 30°E, morning,
        // gives 100 + 4/24 ≈ 100.167.
        double d8 = (d7 / 24) + i;
        double d9 = (0.9856d * d8) - 3.289d;
        double d10 = d9 + Math.sin(Math.toRadians(d9)) * 1.916d + d5 * Math.sin(Math.toRadians(2 * d9)) * 0.02d + 282.634d;
        // The angle is kept in [0, 360] before the tangent and quadrant steps below.
        while (true) {
            d3 = 360.0d;
            if (d10 >= 0.0d) {
                break;
            }
            d10 += 360.0d;
        }
        while (d10 > 360.0d) {
            d10 -= 360.0d;
        }
        double dTan = Math.atan(Math.tan(Math.toRadians(d10)) * 0.91764d);
        double degrees = Math.toDegrees(dTan);
        while (true) {
            if (degrees < 0.0d) {
                degrees += d3;
            } else {
                while (degrees > d3) {
                    degrees -= d3;
                }
                // atan only returns the first or fourth quadrant; this moves the angle into the
                // same 90° quadrant as d10.
                double dFloor = ((Math.floor(d10 / 90.0d) * 90.0d) - (Math.floor(degrees / 90.0d) * 90.0d)) + degrees;
                double d11 = dFloor / 15;
                double dSin = Math.sin(Math.toRadians(d10)) * 0.39782d;
                double dCos = Math.cos(Math.asin(dSin));
                double zenith;
                if (model instanceof CivilSunTimeMode) {
                    zenith = -0.5833333333333334d;
                } else if (model instanceof OfficialSunTimeMode) {
                    zenith = -0.83d;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // The zenith angle is 90 minus the offset, e.g. 90.83° for the official mode. A
                // cosine outside [-1, 1] means no crossing that day.
                double dCos2 = (Math.cos(Math.toRadians(90 + ((-1) * zenith))) - (Math.sin(Math.toRadians(d)) * dSin)) / (Math.cos(Math.toRadians(d)) * dCos);
                if (dCos2 > 1.0d) {
                    return null;
                }
                if (dCos2 < -1.0d) {
                    return null;
                }
                if (phase == SunPhase.Morning) {
                    d4 = 360.0d - Math.toDegrees(Math.acos(dCos2));
                } else {
                    d4 = Math.toDegrees(Math.acos(dCos2));
                }
                double d12 = (d4 / 15.0d) + d11;
                double d13 = d12 - (0.06571d * d8);
                double d14 = d13 - 6.622d;
                double d15 = d14 - d6;
                while (true) {
                    if (d15 < 0.0d) {
                        d15 += 24.0d;
                    } else {
                        while (d15 > 24.0d) {
                            d15 -= 24.0d;
                        }
                        // Seconds are truncated, not rounded: 5.51 h becomes 05:30:36.
                        int iFloor = (int) Math.floor(d15);
                        double d16 = (d15 - iFloor) * 60.0d;
                        int iFloor2 = (int) Math.floor(d16);
                        int i2 = (int) ((d16 - iFloor2) * 60.0d);
                        // The hour is UTC, so an east-longitude sunrise after 12:00 belongs to the
                        // previous UTC day, and a west-longitude sunset before 12:00 to the next.
                        boolean z = d6 > 0.0d && d15 > 12.0d && phase == SunPhase.Morning;
                        boolean z2 = d6 < 0.0d && d15 < 12.0d && phase == SunPhase.Evening;
                        Calendar calendar2 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                        calendar2.setTime(date);
                        if (z) {
                            calendar2.add(6, -1);
                        }
                        if (z2) {
                            calendar2.add(6, 1);
                        }
                        calendar2.set(11, iFloor);
                        calendar2.set(12, iFloor2);
                        calendar2.set(13, i2);
                        calendar2.set(14, 0);
                        return calendar2.getTime();
                    }
                }
            }
        }
    }
}
