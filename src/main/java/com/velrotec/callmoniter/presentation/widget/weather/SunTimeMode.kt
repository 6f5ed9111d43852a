package com.velrotec.callmoniter.presentation.widget.weather

/** Which sun altitude counts as "on the horizon" for SunTimeCalculator. */
sealed class SunTimeMode

object CivilSunTimeMode : SunTimeMode()

object OfficialSunTimeMode : SunTimeMode()
